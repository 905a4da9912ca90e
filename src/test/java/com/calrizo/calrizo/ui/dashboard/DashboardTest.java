/*
 * Checks how the dashboard launcher behaves with and without a session, against a StubBackend
 * started before each test. When logged out, it starts the login screen for a result and passes
 * along the tenant taken from the calrizo.tenant system property. It finishes if that result is
 * cancelled, and after a login driven through StartApp it shows the module list. When already
 * logged in, it starts nothing and lists the modules directly. Each test begins with an empty
 * Realm.
 */
package com.calrizo.calrizo.ui.dashboard;

import static com.calrizo.calrizo.StartApp.modulesLoaded;
import static com.calrizo.calrizo.StartApp.settle;
import static com.calrizo.calrizo.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calrizo.calrizo.StartApp;
import com.calrizo.calrizo.ui.loginapp.LoginAppActivityPlaceholder;
import com.calrizo.digicomp.R;
import com.calrizo.stub.backend.StubBackend;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DashboardTest {
    /**
     * What StartApp.texts is expected to read off the loaded dashboard: the heading, then the
     * texts of the three modules in screen order. Both tests compare against this one list.
     */
    private static final List<String> MODULE_LIST_TEXTS = List.of("Modules", "Biology Basics", "Certificate", "Science", "Lab",
            "Chemistry", "Science", "Lab", "Marine Biology", "Science");
    private StubBackend backend;

    @Before
    public void start() throws Exception {
        backend = StartApp.startBackend();
        // The tenant is set as a system property, and the first test expects it to reappear as the
        // tenantSubdomain extra of the login intent.
        System.setProperty("calrizo.tenant", "globex");
        try (Realm realm = Realm.getDefaultInstance()) {
            // Removes anything an earlier test stored, so the module list can only come from the
            // backend after login.
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    @After
    public void stop() {
        backend.stop();
        // Cleared so the tenant does not carry over into other tests running in the same JVM.
        System.clearProperty("calrizo.tenant");
    }

    @Test
    public void loggedOutTheLauncherLogsInForTheTenantThenShowsTheModules() throws Exception {
        ActivityController<DashboardActivity> cancelled = Robolectric.buildActivity(DashboardActivity.class).setup();
        // The first launcher's login request is answered with RESULT_CANCELED and no data, and the
        // launcher must then finish.
        shadowOf(cancelled.get()).receiveResult(shadowOf(cancelled.get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.get().isFinishing());

        ActivityController<DashboardActivity> launcher = Robolectric.buildActivity(DashboardActivity.class).setup();
        // peek reads the pending login intent without removing it from the shadow's queue of
        // started activities.
        Intent login = shadowOf(launcher.get()).peekNextStartedActivityForResult().intent;
        assertEquals(LoginAppActivityPlaceholder.class.getName(), login.getComponent().getClassName());
        assertEquals("globex", login.getStringExtra("tenantSubdomain"));
        // No fragment is placed in the container until login has succeeded.
        assertNull(launcher.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        StartApp.driveLogin(launcher, StartApp.openLogin(launcher), "refresh-ann");
        // Module loading is asynchronous, so the assertion waits until StartApp.modulesLoaded
        // reports the list is present.
        settle(() -> modulesLoaded(launcher.get()));
        assertEquals(MODULE_LIST_TEXTS, texts(launcher.get()));
    }

    @Test
    public void loggedInTheLauncherShowsTheModulesAtOnce() throws Exception {
        StartApp.logIn();
        ActivityController<DashboardActivity> launcher = Robolectric.buildActivity(DashboardActivity.class).setup();
        // With a session already stored, the launcher starts no activity at all, not even the
        // login screen.
        assertNull(shadowOf(launcher.get()).peekNextStartedActivity());
        settle(() -> modulesLoaded(launcher.get()));
        assertEquals(MODULE_LIST_TEXTS, texts(launcher.get()));
    }
}

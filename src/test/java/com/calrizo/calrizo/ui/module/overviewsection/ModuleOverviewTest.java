/*
 * Tests ModuleOverviewFragment inside the empty Host activity, against a StubBackend and a Realm
 * seeded with modules 10 to 12. Their names start with "stored" and only 11 is e-learning. Each
 * test adds the fragment with commitNow and waits for backend answers to replace the stored
 * values. It then checks which layout was bound, what the views show and how many requests each
 * path received. A second request on a module's path is how a reload is detected.
 */
package com.calrizo.calrizo.ui.module.overviewsection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.calrizo.calrizo.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.core.permissions.GroupPermissions;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.h.base.BaseActivity;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewActivity;
import com.calrizo.calrizo.ui.responsible.ResponsibleActivity;
import com.calrizo.calrizo.StartApp;
import com.calrizo.digicomp.R;
import com.calrizo.stub.backend.StubBackend;

import io.realm.Realm;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The module overview section against the stand-in, hosted by a plain screen. */
@RunWith(RobolectricTestRunner.class)
public class ModuleOverviewTest {
    /**
     * A plain BaseActivity subclass, so the fragment runs on the app's base screen without any
     * screen logic of its own. It is public and static so Robolectric can create it.
     */
    public static class Host extends BaseActivity {
    }

    private StubBackend backend;
    private Host host;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        StartApp.logIn();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.deleteAll();
                for (int id = 10; id <= 12; id++) {
                    ModuleDb module = new ModuleDb();
                    module.setId(id);
                    // The "stored" prefix lets a test tell a value read from Realm apart from one
                    // sent by the backend.
                    module.setModuleName("stored " + id);
                    module.setELearning(id == 11);
                    r.copyToRealmOrUpdate(module);
                }
            });
        }
        // The host is built only after Realm is filled, so the fragments added to it find the
        // seeded modules.
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ModuleOverviewFragment open(int moduleId) {
        ModuleOverviewFragment fragment = ModuleOverviewFragment.newInstance(moduleId);
        // commitNow attaches the fragment synchronously, so requireView and the bindings work
        // right after open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private long requests(String path) {
        // Counts recorded requests whose path matches exactly; a refresh shows up as a count of 2.
        return backend.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheModuleWithResponsiblesAndZoomAndRefreshes() throws Exception {
        ModuleOverviewFragment fragment = open(10);
        View view = fragment.requireView();
        // With the default permission setting, the new overview layout is bound and the legacy one
        // stays null.
        assertNotNull(fragment.overviewView);
        assertNull(fragment.legacyOverviewView);
        // Both the status and the zoom view depend on backend answers, so the test waits until
        // each has arrived.
        waitFor(() -> "Active".equals(text(view, R.id.module_status)) && view.findViewById(R.id.zoom_view).isShown());
        assertEquals("Biology Basics", text(view, R.id.module_title));
        assertEquals("2024-09-02", text(view, R.id.module_start_date));
        assertEquals("2025-01-31", text(view, R.id.module_end_date));
        assertEquals("<p>Cells and membranes</p>",
                shadowOf((WebView) view.findViewById(R.id.module_description_description)).getLastLoadData().data);
        ViewGroup tags = view.findViewById(R.id.tags_placeholder);
        assertEquals("Lab", text(tags.getChildAt(1), R.id.tag_name));
        assertEquals("Weekly Q&A", text(view, R.id.zoom_topic));
        assertFalse(fragment.binding.swipeRefresh.isRefreshing());
        // Not an e-learning module: no metrics are shown or asked for.
        assertFalse(view.findViewById(R.id.module_metrics_view).isShown());
        // A count of 0 shows that metrics were never requested for a module that is not
        // e-learning.
        assertEquals(0, requests("e-learning/modules/10/registration-metrics/participant"));

        ViewGroup responsibles = view.findViewById(R.id.responsibles_placeholder);
        assertEquals(1, responsibles.getChildCount());
        responsibles.getChildAt(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ResponsibleActivity.class.getName(), intent.getComponent().getClassName());
        ViewGroup details = Robolectric.buildActivity(ResponsibleActivity.class, intent).setup().get()
                .findViewById(android.R.id.content);
        assertTrue(shadowOf(details).innerText().contains("Hanna Berg"));
        assertTrue(shadowOf(details).innerText().contains("teacher"));
        assertTrue(shadowOf(details).innerText().contains("hanna.berg@example.org"));

        // The refresh listener is held in a private SwipeRefreshLayout field, so it is read by
        // reflection to trigger a pull without touch events.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.binding.swipeRefresh)).onRefresh();
        // The spinner starts at once and must stop only after the second module request completes.
        assertTrue(fragment.binding.swipeRefresh.isRefreshing());
        waitFor(() -> requests("modules/10") == 2 && !fragment.binding.swipeRefresh.isRefreshing());
    }

    @Test
    public void anElearningModuleInTheLegacyLayoutShowsMetricsAndStartsTheCourse() throws Exception {
        // Disabling the new overview must happen before open, since the choice of layout is made
        // when the fragment builds its view.
        new GroupPermissions(RuntimeEnvironment.getApplication()).setNewOverviewEnabled(false);
        ModuleOverviewFragment fragment = open(11);
        View view = fragment.requireView();
        assertNull(fragment.overviewView);
        assertNotNull(fragment.legacyOverviewView);
        // Until the metrics answer arrives, the status shows elearning_not_started.
        assertEquals(fragment.getString(R.string.elearning_not_started), text(view, R.id.metrics_status));
        waitFor(() -> "incomplete, score 75".equals(text(view, R.id.metrics_status))
                && "Chemistry".equals(text(view, R.id.module_title)));
        // No meeting: the webinar shows.
        waitFor(() -> "Lab safety".equals(text(view, R.id.zoom_topic)));
        // Module 11 comes back with no responsibles, so the empty text is shown instead of rows.
        assertEquals(fragment.getString(R.string.no_responsibles), text(view, R.id.empty_responsibles));

        view.findViewById(R.id.elearning_button).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ScormWebViewActivity.class.getName(), intent.getComponent().getClassName());
        ScormWebViewActivity course = Robolectric.buildActivity(ScormWebViewActivity.class, intent).setup().get();
        waitFor(() -> "https://scorm.example/courses/5?user=1".equals(shadowOf((WebView) ((ViewGroup) course.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl()));

        // Delivering the course's result to the host makes the fragment reload module 11, seen as
        // a second request.
        shadowOf(host).receiveResult(intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> requests("modules/11") == 2);
    }

    @Test
    public void aLoadErrorShowsTheMessageAndAZoomErrorSetsNoZoom() throws Exception {
        // With modulesUsers removed from the backend data, the module load fails. The fragment
        // shows the error toast and keeps the title it read from Realm.
        backend.data().remove("modulesUsers");
        ModuleOverviewFragment fragment = open(12);
        View view = fragment.requireView();
        waitFor(() -> requests("modules/12") == 1 && requests("zoom/modules/12/webinar") == 1
                && fragment.getString(R.string.error_loading_module_details).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fragment.binding.swipeRefresh.isRefreshing());
        assertEquals("stored 12", text(view, R.id.module_title));
        // The zoom request was made once, but its error leaves the zoom view hidden.
        assertFalse(view.findViewById(R.id.zoom_view).isShown());
    }
}

/*
 * Runs the app under Robolectric against a StubBackend and prints each screen's visible texts.
 * start() launches the backend and points the three base-URL properties at it. It then either
 * seeds a logged-in session or drives the login page's redirect through the launcher's for-result
 * activity, and waits for the module list. The public static helpers are shared with the service
 * tests. startBackend runs first in every caller shown, openLogin needs the launcher to have
 * queued its login activity, and settle or waitFor pump the main looper so posted work finishes
 * before views are read.
 */
package com.calrizo.calrizo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.di.component.AppGraph;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.loginapp.LoginAppActivityPlaceholder;
import com.calrizo.digicomp.R;
import com.calrizo.stub.backend.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The README's start: the stand-in backend with its seeded data, the base URLs pointed at it, the
 * launcher under Robolectric; prints each screen's visible texts in order. Logged out it shows the
 * tenant's login, drives the login page's redirect for the seeded user (Ann) and shows the module
 * list; -Dcalrizo.loggedIn=true starts logged in as Ann.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The finally block stops the backend even when a step throws, so a failed run leaves
        // nothing listening.
        StubBackend backend = startBackend();
        try {
            // Boolean.getBoolean is false when the property is unset or not "true", so by default
            // the run goes through the login page; logged in, no login activity is opened.
            if (Boolean.getBoolean("calrizo.loggedIn")) {
                logIn();
            }
            // setup() takes the activity through create, start and resume; logged out, the
            // launcher has queued the login activity for a result by then, which openLogin picks
            // up.
            ActivityController<DashboardActivity> launcher = Robolectric.buildActivity(DashboardActivity.class).setup();
            if (!Boolean.getBoolean("calrizo.loggedIn")) {
                ActivityController<LoginAppActivityPlaceholder> login = openLogin(launcher);
                System.out.println("Login screen: " + texts(login.get()) + " "
                        + shadowOf((WebView) login.get().findViewById(R.id.web_view)).getLastLoadedUrl());
                // Passes the same refresh token that logIn() seeds, so both paths end with the
                // same user.
                driveLogin(launcher, login, "refresh-ann");
            }
            settle(() -> modulesLoaded(launcher.get()));
            System.out.println("Module list: " + texts(launcher.get()));
        } finally {
            backend.stop();
        }
    }

    /**
     * Every base URL is set to the one backend URL; System.setProperty is process-wide, so the
     * most recently started backend wins for later code in the same JVM.
     */
    public static StubBackend startBackend() throws Exception {
        StubBackend backend = StubBackend.start();
        for (String key : new String[] {"calrizo.api.url", "calrizo.login.url", "calrizo.auth.url"}) {
            System.setProperty(key, backend.url());
        }
        return backend;
    }

    /**
     * Casts the application component to AppGraph; any other component type throws
     * ClassCastException here.
     */
    public static UserSession session() {
        return ((AppGraph) CalriZoEduApp.getInstance().getAppComponent()).getUserSession();
    }

    /** The session the seeded user's login leaves. */
    public static void logIn() {
        session().setAccessToken("access-ann");
        session().setRefreshToken("refresh-ann");
        session().setUserId(1);
        session().setLoggedIn(true);
    }

    /** Builds the activity the launcher started for a result. */
    public static ActivityController<LoginAppActivityPlaceholder> openLogin(ActivityController<DashboardActivity> launcher) {
        // Peeking leaves the queued intent in place so driveLogin can pop it later; if nothing was
        // started for a result, peek yields null and .intent throws.
        Intent intent = shadowOf(launcher.get()).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(LoginAppActivityPlaceholder.class, intent).setup();
    }

    /** Does what the login page does: redirects with the refresh token; the result goes back to the launcher. */
    public static void driveLogin(ActivityController<DashboardActivity> launcher,
            ActivityController<LoginAppActivityPlaceholder> login, String refreshToken) throws Exception {
        WebView webView = login.get().findViewById(R.id.web_view);
        String url = "https://" + DashboardActivity.getTenant(webView.getContext())
                + ".portal.example/login/success?refresh_token=" + refreshToken;
        // No page is loaded, so the client's shouldOverrideUrlLoading is called directly with a
        // hand-built main-frame GET redirect without a user gesture.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        // The login activity finishes once it has handled the redirect; its result code and intent
        // are read only after that.
        settle(login.get()::isFinishing);
        ShadowActivity shadow = shadowOf(login.get());
        // getNextStartedActivityForResult removes the intent peeked in openLogin, and
        // receiveResult hands the login's result to the launcher as onActivityResult would.
        shadowOf(launcher.get()).receiveResult(shadowOf(launcher.get()).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * False while no refresh_layout is in the tree, so settle keeps waiting; a view with that id
     * that is not a SwipeRefreshLayout throws ClassCastException.
     */
    public static boolean modulesLoaded(Activity activity) {
        View refresh = activity.findViewById(R.id.refresh_layout);
        return refresh != null && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) refresh).isRefreshing();
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of idle plus a 20 ms sleep give the roughly 5 s bound; reaching it fails
        // nothing, the loop just ends.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                break;
            }
            Thread.sleep(20);
        }
        // Afterwards the looper clock moves on 100 ms, so tasks delayed within that window run
        // whether or not the condition held.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before the first idle, allows 500 rounds of 20 ms, and turns a
        // timeout into an assertion failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        org.junit.Assert.assertTrue(condition.getAsBoolean());
    }

    /** The texts shown on the activity's screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit texts count too, being TextViews; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, which is the layout order of the
            // printed list.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

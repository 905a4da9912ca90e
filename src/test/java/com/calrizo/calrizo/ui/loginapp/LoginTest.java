/*
 * Exercises the login activity and its web fragment: loading the tenant's login page, turning a
 * redirect that carries a refresh token into a stored session, and rejecting redirects that break
 * any rule. It also covers back navigation through web history and the fragment's callbacks and
 * cleanup. open starts the activity from createIntent for a tenant and returns the fragment found
 * by its tag. redirect feeds a URL straight to the WebView's client as a main-frame redirect, and
 * settle pumps the main looper until the activity finishes or about two seconds pass. A
 * StubBackend is started and stopped around every test.
 */
package com.calrizo.calrizo.ui.loginapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.calrizo.calrizo.StartApp.session;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import com.calrizo.calrizo.h.base.BaseCallback;
import com.calrizo.stub.backend.StubBackend;
import com.calrizo.calrizo.StartApp;
import com.calrizo.digicomp.R;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubBackend backend;
    private ActivityController<LoginAppActivityPlaceholder> controller;

    @Before
    public void startBackend() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private LoginWebFragment open(String tenant) {
        Context context = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(LoginAppActivityPlaceholder.class,
                LoginAppActivityPlaceholder.createIntent(context, tenant)).setup();
        // Returns null when the activity did not add the fragment, as happens for an empty tenant.
        return (LoginWebFragment) controller.get().getSupportFragmentManager().findFragmentByTag(LoginWebFragment.TAG);
    }

    private static boolean redirect(WebView webView, String url) {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The return value is the client's decision: true means the app took over the URL, false
        // leaves it to the WebView.
        return client.shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    private void settle(Activity activity) throws InterruptedException {
        // At most 100 rounds of 20 ms, about two seconds. The loop ends early once the activity is
        // finishing, so a test that expects no finish always waits the full time.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aRedirectWithAKnownRefreshTokenLogsInAndFinishesWithOk() throws Exception {
        LoginWebFragment fragment = open("acme");
        WebView webView = fragment.binding.webView;
        assertEquals("https://login.vendor.example/login/acme", shadowOf(webView).getLastLoadedUrl());
        // The fragment registers itself as the activity's current callback while running; the last
        // test sees this replaced by BaseCallback.EMPTY after stopping.
        assertSame(fragment, controller.get().getCurrentCallback());

        assertTrue(redirect(webView, "https://acme.portal.example/login/success?refresh_token=refresh-ann"));
        settle(controller.get());
        assertTrue(session().isLoggedIn());
        // The session must hold an access token issued for user 1, whose refresh token the
        // redirect carried.
        assertTrue(session().getToken().startsWith("access-1-"));
        assertEquals(1, session().getUserId());
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void urlsBreakingARedirectRuleAreLeftToTheWebView() {
        WebView webView = open("acme").binding.webView;
        // Each URL breaks one rule in turn: a plain http scheme, another tenant subdomain, another
        // host domain, user info before the host, a path other than the success path, and the
        // token marker placed in the path instead of the query.
        for (String url : new String[] {
                "http://acme.portal.example/login/success?refresh_token=R1",
                "https://other.portal.example/login/success?refresh_token=R1",
                "https://acme.other.example/login/success?refresh_token=R1",
                "https://user@acme.portal.example/login/success?refresh_token=R1",
                "https://acme.portal.example/login/failure?refresh_token=R1",
                "https://acme.portal.example/refresh_token=/login/success?refresh_token=R1"}) {
            assertFalse(url, redirect(webView, url));
        }
    }

    @Test
    public void anUnknownRefreshTokenLeavesTheSessionLoggedOut() throws Exception {
        WebView webView = open("acme").binding.webView;
        assertTrue(redirect(webView, "https://acme.portal.example/login/success?refresh_token=nope"));
        settle(controller.get());
        // An unknown token must store no session and must leave the activity open.
        assertFalse(session().isLoggedIn());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void noTenantFinishesAtOnce() {
        // An empty tenant, and an intent with no tenant at all, both make the activity finish
        // without adding the fragment.
        assertNull(open(""));
        assertTrue(controller.get().isFinishing());
        assertTrue(Robolectric.buildActivity(LoginAppActivityPlaceholder.class).setup().get().isFinishing());
    }

    @Test
    public void backReloadsTheLoginPageWhileThereIsHistoryElseLeaves() {
        LoginWebFragment fragment = open("acme");
        WebView webView = fragment.binding.webView;
        shadowOf(webView).pushEntryToHistory("https://login.vendor.example/help");
        shadowOf(webView).pushEntryToHistory("https://login.vendor.example/other");
        // With history present, back does not step through it: the login page is loaded again and
        // the activity stays open.
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());
        assertEquals("https://login.vendor.example/login/acme", shadowOf(webView).getLastLoadedUrl());
        webView.clearHistory();
        controller.get().onBackPressed();
        // Once the history is cleared, back closes the activity.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theFragmentReportsToItsHostAndLetsGoWhenStoppedOrDestroyed() throws Exception {
        LoginWebFragment fragment = open("acme");
        View progress = fragment.requireView().findViewById(R.id.progress_view);
        fragment.showLoading();
        assertEquals(View.VISIBLE, progress.getVisibility());
        // postToast goes through the main looper, so the toast only appears after idle.
        fragment.postToast(R.string.login);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fragment.getString(R.string.login), ShadowToast.getTextOfLatestToast());
        // Re-attaching to the host lets showMessage reach the activity, which shows the text as a
        // toast at once.
        fragment.onAttach((Context) controller.get());
        fragment.showMessage("to the host");
        assertEquals("to the host", ShadowToast.getTextOfLatestToast());
        FragmentManager manager = controller.get().getSupportFragmentManager();
        LoginWebFragment recreated = new LoginWebFragment();
        // A new fragment given the old one's saved state must rebuild the same login URL, so the
        // tenant survives recreation.
        recreated.setInitialSavedState(manager.saveFragmentInstanceState(fragment));
        manager.beginTransaction().add(recreated, "recreated").commitNow();
        assertEquals("https://login.vendor.example/login/acme", recreated.presenter.getLoginUrl());

        controller.pause().stop();
        // Stopping unhooks the fragment from the host, which falls back to BaseCallback.EMPTY.
        assertSame(BaseCallback.EMPTY, controller.get().getCurrentCallback());
        Bundle saved = new Bundle();
        fragment.onSaveInstanceState(saved);
        // The tenant is saved inside the arg_base_bundle bundle under the tenantSubdomain key.
        assertEquals("acme", saved.getBundle("arg_base_bundle").getString("tenantSubdomain"));
        controller.destroy();
        // The presenter's subscriptions are held in a private field, so reflection reads it to
        // check that destroy disposed them.
        Field disposables = LoginPresenterImpl.class.getDeclaredField("disposables");
        disposables.setAccessible(true);
        assertTrue(((CompositeDisposable) disposables.get(fragment.presenter)).isDisposed());
    }
}

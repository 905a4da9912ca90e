/*
 * Tests the HTTP client against a StubBackend. Every call carries client headers, plus a Bearer
 * header when a token is given. A 401 triggers one token refresh and a retry. A refresh that
 * cannot connect leaves the session as it was, while a rejected refresh clears the session and
 * broadcasts a logout. It also pages the user's modules and checks that AnalyticsTracker posts a
 * screen event in the background.
 */
package com.calrizo.calrizo.api.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.calrizo.calrizo.core.analytics.AnalyticsTracker;
import com.calrizo.calrizo.network.models.GetModulesRequest;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.stub.backend.StubBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Headers, 401 refresh, give-up with the logout broadcast; the module and analytics calls. */
@RunWith(RobolectricTestRunner.class)
public class NetworkingTest {
    private StubGraph stub;

    @After
    public void stop() {
        stub.backend.stop();
    }

    @Test
    public void callsCarryBearerAndClientHeadersAndNoAuthorizationWithoutToken() throws Exception {
        stub = new StubGraph("access-ann", "refresh-ann");
        Response<UserResponse> me = stub.graph.getMainApi().getCurrentUser(stub.session.getToken()).execute();
        assertEquals("Ann", me.body().getFirstName());
        StubBackend.Recorded request = stub.last();
        assertEquals("Bearer access-ann", request.headers.getFirst("Authorization"));
        assertEquals("Android", request.headers.getFirst("X-Client-Type"));
        assertEquals("2.3.14", request.headers.getFirst("X-Client-Version"));

        // A null token sends no Authorization header at all; the backend answers 401 while the
        // client headers are still sent.
        assertEquals(401, stub.graph.getMainApi().getCurrentUser(null).execute().code());
        assertFalse(stub.last().headers.containsKey("Authorization"));
        assertEquals("Android", stub.last().headers.getFirst("X-Client-Type"));
    }

    @Test
    public void staleTokenIsRefreshedAndTheCallRetried() throws Exception {
        stub = new StubGraph("stale-token", "refresh-ann");
        // The backend rejects stale-token; the client trades the refresh token for a new access
        // token, stores it in the session and repeats the call.
        Response<UserResponse> me = stub.graph.getMainApi().getCurrentUser(stub.session.getToken()).execute();
        assertEquals(200, me.code());
        assertEquals(Integer.valueOf(1), me.body().getId());
        String newToken = stub.session.getToken();
        assertNotEquals("stale-token", newToken);
        assertEquals("Bearer " + newToken, stub.last().headers.getFirst("Authorization"));
        // Request 0 is the rejected call and request 1 the refresh, sent without Authorization;
        // the last is the retry.
        assertEquals("oauth/token", stub.backend.requests().get(1).path);
        assertFalse(stub.backend.requests().get(1).headers.containsKey("Authorization"));
        assertTrue(stub.session.isLoggedIn());
    }

    @Test
    public void aRefreshThatCannotConnectKeepsTheSession() throws Exception {
        stub = new StubGraph("stale-token", "refresh-ann");
        // Nothing answers on port 1, so the refresh fails to connect; the original 401 is returned
        // and the session keeps its stale token and logged-in flag.
        System.setProperty("calrizo.login.url", "http://127.0.0.1:1/");
        assertEquals(401, stub.graph.getMainApi().getCurrentUser(stub.session.getToken()).execute().code());
        assertTrue(stub.session.isLoggedIn());
        assertEquals("stale-token", stub.session.getToken());
    }

    @Test
    public void failedRefreshClearsSessionAndBroadcastsLogout() throws Exception {
        stub = new StubGraph("stale-token", "revoked-refresh");
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        // The receiver is registered not exported and collects every unauthorized broadcast.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("com.calrizo.calrizo.UNAUTHORIZED_ACTION"), Context.RECEIVER_NOT_EXPORTED);

        assertEquals(401, stub.graph.getMainApi().getCurrentUser(stub.session.getToken()).execute().code());
        // The broadcast is delivered through the main looper, so it is idled before the receipts
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertTrue(received.get(0).getBooleanExtra("argIsLogout", false));
        assertFalse(stub.session.isLoggedIn());
        assertNull(stub.session.getToken());
    }

    @Test
    public void moduleServicePagesTheUsersModulesAndTrackerPostsScreens() throws Throwable {
        stub = new StubGraph("access-ann", "refresh-ann");
        // Id -1 returns all three of user 1's modules on one page, while 11 returns only that
        // module.
        ModuleUserWrapper page = stub.graph.getModuleService().fetchModules(new GetModulesRequest("access-ann", -1, 1));
        assertEquals(3, page.getModuleUsers().size());
        assertEquals(1, page.getPageCount());
        assertEquals("1", stub.last().query.get("user"));
        ModuleUserWrapper one = stub.graph.getModuleService().fetchModules(new GetModulesRequest("access-ann", 11, 1));
        assertEquals("Chemistry", one.getModuleUsers().get(0).getModule().getName());

        // trackScreen posts in the background, so the test polls every 50 ms for up to about 5 s;
        // the recorded name is the passed object's simple class name.
        AnalyticsTracker.trackScreen(RuntimeEnvironment.getApplication(), this, 42);
        for (int i = 0; i < 100 && stub.backend.data().getAsJsonArray("analyticsEvents").size() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(42, stub.backend.data().getAsJsonArray("analyticsEvents").get(0).getAsJsonObject().get("screenId").getAsInt());
        assertEquals("NetworkingTest", stub.backend.data().getAsJsonArray("analyticsEvents").get(0).getAsJsonObject().get("screenName").getAsString());
    }
}

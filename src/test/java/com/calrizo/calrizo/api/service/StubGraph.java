/*
 * Prepares one test's network setup: it starts a StubBackend through StartApp.startBackend, builds
 * a new AppGraph on the Robolectric application and seeds its session as user 1 with the given
 * tokens. Each test stops the backend itself.
 */
package com.calrizo.calrizo.api.service;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.calrizo.calrizo.StartApp;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.di.component.AppGraph;
import com.calrizo.stub.backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in, points the three base URLs at it and builds a graph with a logged-in session. */
final class StubGraph {
    final StubBackend backend;
    final AppGraph graph;
    final UserSession session;

    StubGraph(String accessToken, String refreshToken) throws Exception {
        backend = StartApp.startBackend();
        graph = new AppGraph(RuntimeEnvironment.getApplication());
        session = graph.getUserSession();
        session.setAccessToken(accessToken);
        session.setRefreshToken(refreshToken);
        session.setLoggedIn(true);
        session.setUserId(1);
    }

    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is what makes calls throw NoNetworkException; it lasts for the
        // rest of the test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Throws IndexOutOfBoundsException when no request has been recorded.
     */
    StubBackend.Recorded last() {
        return backend.requests().get(backend.requests().size() - 1);
    }
}

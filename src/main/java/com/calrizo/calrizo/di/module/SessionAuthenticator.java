/*
 * Handles 401 responses to requests that carried a Bearer token. It trades the stored refresh
 * token for a new access token and returns the request rebuilt with that token. If the refresh
 * returns null, it clears the session and sends a local unauthorized broadcast; a network error
 * just gives up without clearing anything. sessionStore and loginService are not set by the
 * constructor and must be assigned before the first authenticate call.
 */
package com.calrizo.calrizo.di.module;

import android.content.Context;
import android.content.Intent;

import com.calrizo.calrizo.api.service.login.LoginService;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.network.models.login.LoginAppResponse;
import com.calrizo.calrizo.util.broadcast.LocalBroadcaster;

import javax.inject.Provider;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class SessionAuthenticator implements Authenticator {

    Provider<UserSession> sessionStore;

    Provider<LoginService> loginService;

    private final LocalBroadcaster localBroadcaster;

    public SessionAuthenticator(Context context) {
        localBroadcaster = new LocalBroadcaster(context);
    }

    // Refreshes the access token and retries; if the server refuses the refresh, the session is cleared
    @Override
    public Request authenticate(Route route, Response response) {
        // Returning null tells OkHttp to stop and hand the 401 to the caller. A request with no
        // Authorization header, or with an empty one that the header interceptor left alone, also
        // ends here.
        if (sessionStore.get().isLoggedIn() && hasBearerToken(response)) {

            LoginAppResponse loginAppResponse = null;
            try {
                loginAppResponse = loginService.get().refreshToken(sessionStore.get().getRefreshToken());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            if (loginAppResponse != null) {
                return response.request()
                        .newBuilder()
                        .header("Authorization", "Bearer " + loginAppResponse.getAccessToken())
                        .build();
            }
            else {
                broadcastUnauthorized();
            }

        }
        return null;
    }

    private boolean hasBearerToken(Response response) {
        String token = response.request().header("Authorization");
        return (token != null) && token.startsWith("Bearer");
    }

    private void broadcastUnauthorized() {
        // The session is cleared before the broadcast, so receivers already see a logged-out
        // session.
        sessionStore.get().clearSession();
        Intent broadcast = new Intent("com.calrizo.calrizo.UNAUTHORIZED_ACTION");
        broadcast.putExtra("argIsLogout", true);
        localBroadcaster.sendBroadcast(broadcast);
    }

}

/*
 * Wraps the whole login in Single.fromCallable. The blocking steps then run only on subscription,
 * on the subscriber's scheduler, and any thrown exception becomes the Single's error.
 */
package com.calrizo.calrizo.domain.repository.auth;

import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.api.service.login.LoginService;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.network.models.UserResponse;

import io.reactivex.Single;
import retrofit2.Response;

/**
 * Logs in with a refresh token: LoginService trades it for tokens (and stores them), then the
 * signed-in user is read and the session marked logged in.
 */
public class AuthRepositoryImpl implements AuthRepository {
    private final LoginService loginService;
    private final CalriZoApi api;
    private final UserSession session;

    public AuthRepositoryImpl(LoginService loginService, CalriZoApi api, UserSession session) {
        this.loginService = loginService;
        this.api = api;
        this.session = session;
    }

    @Override
    public Single<Boolean> loginWithRefreshToken(String refreshToken) {
        return Single.fromCallable(() -> {
            // A null result is the only refusal checked here. Exceptions from refreshToken
            // propagate as they are.
            if (loginService.refreshToken(refreshToken) == null) {
                throw new IllegalStateException("The refresh token was refused");
            }
            // This must follow the refresh, because it reads the token from the session. The
            // execute call is synchronous.
            Response<UserResponse> response = api.getCurrentUser(session.getToken()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                // Clears the session before failing, so a failed user read does not leave a
                // half-set-up login.
                session.clearSession();
                throw new IllegalStateException("The signed-in user could not be read");
            }
            // The user id is stored before the logged-in flag is set.
            session.setUserId(response.body().getId());
            session.setLoggedIn(true);
            return true;
        });
    }
}

/*
 * Trades a refresh token at the token endpoint synchronously. On a 2xx with a body, it writes both
 * new tokens into the session before returning the response.
 */
package com.calrizo.calrizo.api.service.login;

import com.calrizo.calrizo.api.LoginApi;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.network.models.login.LoginAppResponse;

import java.io.IOException;

import retrofit2.Response;

public class LoginServiceImpl implements LoginService {
    private final LoginApi loginApi;
    private final UserSession session;

    public LoginServiceImpl(LoginApi loginApi, UserSession session) {
        this.loginApi = loginApi;
        this.session = session;
    }

    @Override
    public LoginAppResponse refreshToken(String refreshToken) throws IOException {
        // execute blocks, so Android forbids this call on the main thread; an IOException from it
        // propagates.
        Response<LoginAppResponse> response = loginApi.refreshToken("refresh_token", refreshToken).execute();
        LoginAppResponse loginAppResponse = response.body();
        // A non-2xx status or an empty body yields null and leaves the session unchanged.
        if (!response.isSuccessful() || loginAppResponse == null) {
            return null;
        }
        session.setAccessToken(loginAppResponse.getAccessToken());
        session.setRefreshToken(loginAppResponse.getRefreshToken());
        return loginAppResponse;
    }
}

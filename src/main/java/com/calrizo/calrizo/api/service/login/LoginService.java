/*
 * Declares a blocking token refresh: it runs on the calling thread, and network failures surface
 * as IOException.
 */
package com.calrizo.calrizo.api.service.login;

import com.calrizo.calrizo.network.models.login.LoginAppResponse;

import java.io.IOException;

public interface LoginService {
    /**
     * Trades the refresh token for new tokens and stores them in the session; null when the token
     * endpoint refuses it.
     */
    LoginAppResponse refreshToken(String refreshToken) throws IOException;
}

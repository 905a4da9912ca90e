package com.calrizo.calrizo.domain.repository.auth;

import io.reactivex.Single;

/** Signs the user in. */
public interface AuthRepository {
    /**
     * Exchanges the refresh token for an access token and stores the session; emits true once
     * logged in, errors when the token is refused.
     */
    Single<Boolean> loginWithRefreshToken(String refreshToken);
}

package com.calrizo.calrizo.network.models.login;

import com.google.gson.annotations.SerializedName;

public class LoginAppResponse {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}

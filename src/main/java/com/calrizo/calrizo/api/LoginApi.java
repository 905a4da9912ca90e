/*
 * Declares the form-encoded POST to oauth/token that LoginServiceImpl uses to trade a refresh
 * token for new tokens.
 */
package com.calrizo.calrizo.api;

import com.calrizo.calrizo.network.models.login.LoginAppResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    @FormUrlEncoded
    @POST("oauth/token")
    Call<LoginAppResponse> refreshToken(@Field("grant_type") String grantType,
                                        @Field("refresh_token") String refreshToken);
}

/*
 * Builds the HTTP stack the app's API interfaces run on, and maps service interfaces to their
 * implementations. createOkHttpClient makes a client that sets client-identification headers,
 * prefixes any Authorization value with Bearer, runs the logging interceptor and hands 401
 * responses to SessionAuthenticator. createRetrofitBuilder wraps that client with Gson conversion,
 * and each provide method then sets a base URL on the given builder and creates one API interface
 * from it. The bind methods return their argument unchanged so the factory classes can expose an
 * implementation under its interface type.
 */
package com.calrizo.calrizo.di.module;

import android.text.TextUtils;
import android.util.Log;

import com.calrizo.calrizo.api.AdvancedSearchApi;
import com.calrizo.calrizo.api.Auth0Api;
import com.calrizo.calrizo.api.LoginApi;
import com.calrizo.calrizo.api.MainApi;
import com.calrizo.calrizo.api.files.FileApi;
import com.calrizo.calrizo.api.files.FileApiImpl;
import com.calrizo.calrizo.api.service.calendar.CalendarService;
import com.calrizo.calrizo.api.service.calendar.CalendarServiceImpl;
import com.calrizo.calrizo.api.service.chat.ChatService;
import com.calrizo.calrizo.api.service.chat.ChatServiceImpl;
import com.calrizo.calrizo.community.CommunityService;
import com.calrizo.calrizo.community.CommunityServiceImpl;
import com.calrizo.calrizo.files.FileService;
import com.calrizo.calrizo.files.FileServiceImpl;
import com.calrizo.calrizo.groups.GroupService;
import com.calrizo.calrizo.api.service.group.GroupServiceImpl;
import com.calrizo.calrizo.api.service.login.LoginService;
import com.calrizo.calrizo.api.service.login.LoginServiceImpl;
import com.calrizo.calrizo.api.service.module.ModuleService;
import com.calrizo.calrizo.api.service.module.ModuleServiceImpl;
import com.calrizo.calrizo.api.service.participant.ParticipantService;
import com.calrizo.calrizo.api.service.participant.ParticipantServiceImpl;
import com.calrizo.calrizo.api.service.profile.ProfileService;
import com.calrizo.calrizo.api.service.profile.ProfileServiceImpl;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    /**
     * Only the converter and the client are set here. The base URL and any call adapter are left
     * to the provide methods, so this builder cannot build until one of them sets a base URL.
     */
    Retrofit.Builder createRetrofitBuilder(OkHttpClient okHttpClient) {
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.addConverterFactory(GsonConverterFactory.create());
        retrofit.client(okHttpClient);
        return retrofit;
    }

    OkHttpClient createOkHttpClient(SessionAuthenticator authenticator) {
        // Add LoggingInterceptor

        LoggingInterceptor.Builder loggingInterceptorBuilder = new LoggingInterceptor.Builder();
        // With loggable set to false the interceptor prints nothing, whatever level, tag or labels
        // are set below.
        loggingInterceptorBuilder.loggable(false);
        loggingInterceptorBuilder.setLevel(Level.BASIC);
        loggingInterceptorBuilder.log(Log.INFO);

        loggingInterceptorBuilder.tag("LoggingOkHttp");
        loggingInterceptorBuilder.request("REQUEST");
        loggingInterceptorBuilder.response("RESPONSE");

        LoggingInterceptor loggingInterceptor = loggingInterceptorBuilder.build();

        // Add Authorization header
        String authorizationHeader = "Authorization";
        String clientTypeHeader = "X-Client-Type";
        String clientVersionHeader = "X-Client-Version";
        String clientTypeHeaderValue = "Android";
        String clientVersionHeaderValue = "2.3.14";

        // A non-empty Authorization value is replaced by Bearer plus that value, so a header of
        // abc123 goes out as Bearer abc123. An absent or empty header is left as it is. The two
        // client headers are always set and overwrite any value the caller sent.
        final Interceptor defaultHeadersInterceptor =
                chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    if (!TextUtils.isEmpty(chain.request().header(authorizationHeader))) {
                        builder.header(authorizationHeader, "Bearer " + chain.request().header(authorizationHeader));
                    }
                    builder.header(clientTypeHeader, clientTypeHeaderValue);
                    builder.header(clientVersionHeader, clientVersionHeaderValue);
                    return chain.proceed(builder.build());
                };

        try {
            OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder();

            // Application interceptors run in the order they are added, so the logger sees the
            // headers after they are rewritten. They also run once per call and not again for the
            // authenticator's retry, which is why SessionAuthenticator writes the full Bearer
            // value itself.
            okClientBuilder.addInterceptor(defaultHeadersInterceptor);
            okClientBuilder.addInterceptor(loggingInterceptor);
            okClientBuilder.authenticator(authenticator);
            // Connecting may take 20 seconds, and reads and writes 30 seconds each. A timeout
            // shows up as an IOException on the call.
            okClientBuilder.connectTimeout(20, TimeUnit.SECONDS);
            okClientBuilder.readTimeout(30, TimeUnit.SECONDS);
            okClientBuilder.writeTimeout(30, TimeUnit.SECONDS);

            return okClientBuilder.build();
        } catch (Exception e) {
            // Any builder failure is rethrown unchecked, so this method never returns a partly
            // built client.
            throw new RuntimeException(e);
        }
    }

    /**
     * Only MainApi gets the RxJava2 adapter, so only its methods may return Rx types; the other
     * APIs get just Retrofit's built-in adapters. The base URL comes from the calrizo.api.url
     * system property, or from the default shown if that property is not set.
     */
    MainApi provideMainApi(Retrofit.Builder retrofitBuilder) {
        String baseUrl = System.getProperty("calrizo.api.url", "https://api.example/");

        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return retrofitBuilder.build().create(MainApi.class);
    }

    LoginApi provideLoginApi(Retrofit.Builder retrofitBuilder) {
        String baseUrl = System.getProperty("calrizo.login.url", "https://login.example/");
        retrofitBuilder.baseUrl(baseUrl);
        return retrofitBuilder.build().create(LoginApi.class);
    }

    // Uses the base URL stored in the session, if there is one
    AdvancedSearchApi provideApiServiceForBaseUrl(Retrofit.Builder retrofitBuilder, UserSession userSession) {
        // TextUtils.isEmpty is true for both null and empty, so either case keeps whatever base
        // URL the builder already has. If it has none, Retrofit's build throws
        // IllegalStateException.
        String baseUrl = userSession.getBaseUrl();
        if (!TextUtils.isEmpty(baseUrl)) {
            retrofitBuilder.baseUrl(baseUrl);
        }
        return retrofitBuilder.build().create(AdvancedSearchApi.class);
    }

    Auth0Api provideAuth0Api(Retrofit.Builder retrofitBuilder) {
        String baseUrl = System.getProperty("calrizo.auth.url", "https://auth.example/");
        retrofitBuilder.baseUrl(baseUrl);
        return retrofitBuilder.build().create(Auth0Api.class);
    }

    /**
     * Each bind method returns its argument unchanged. Its only job is to type an implementation
     * as its interface for the factory classes in this package.
     */
    CalendarService bindCalendarService(CalendarServiceImpl service) {
        return service;
    }

    CommunityService bindCommunityService(CommunityServiceImpl service) {
        return service;
    }

    FileService bindFileService(FileServiceImpl service) {
        return service;
    }

    FileApi bindFileApi(FileApiImpl api) {
        return api;
    }

    GroupService bindGroupService(GroupServiceImpl service) {
        return service;
    }

    LoginService bindLoginService(LoginServiceImpl service) {
        return service;
    }

    ModuleService bindModuleService(ModuleServiceImpl service) {
        return service;
    }

    ChatService bindChatService(ChatServiceImpl service) {
        return service;
    }

    ParticipantService bindParticipantService(ParticipantServiceImpl service) {
        return service;
    }

    ProfileService bindProfileService(ProfileServiceImpl service) {
        return service;
    }
}

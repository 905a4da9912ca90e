/*
 * Static pass-throughs let Dagger-style code outside NetworkModule's package call its
 * package-private provide and bind methods, and set the provider fields of SessionAuthenticator,
 * which shares this package because it is referenced without an import. The methods mirror the
 * module's wiring: an authenticator goes into createOkHttpClient, that client into
 * createRetrofitBuilder, and the builder into each API provider. Every method only forwards to the
 * module instance it is given, so results, nulls and exceptions all come from NetworkModule.
 */
package com.calrizo.calrizo.di.module;

import com.calrizo.calrizo.api.AdvancedSearchApi;
import com.calrizo.calrizo.api.Auth0Api;
import com.calrizo.calrizo.api.LoginApi;
import com.calrizo.calrizo.api.MainApi;
import com.calrizo.calrizo.api.files.FileApi;
import com.calrizo.calrizo.api.files.FileApiImpl;
import com.calrizo.calrizo.api.service.group.GroupServiceImpl;
import com.calrizo.calrizo.api.service.login.LoginService;
import com.calrizo.calrizo.api.service.login.LoginServiceImpl;
import com.calrizo.calrizo.community.CommunityService;
import com.calrizo.calrizo.community.CommunityServiceImpl;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.files.FileService;
import com.calrizo.calrizo.files.FileServiceImpl;
import com.calrizo.calrizo.groups.GroupService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Reaches NetworkModule's package-private provide and bind methods and SessionAuthenticator's
 * fields from the graph, as generated factories and members injectors would.
 */
public final class NetworkModuleProxies {
    /**
     * Private so the class is never instantiated; all members are static.
     */
    private NetworkModuleProxies() {
    }

    public static OkHttpClient createOkHttpClient(NetworkModule module, SessionAuthenticator authenticator) {
        return module.createOkHttpClient(authenticator);
    }

    public static Retrofit.Builder createRetrofitBuilder(NetworkModule module, OkHttpClient okHttpClient) {
        return module.createRetrofitBuilder(okHttpClient);
    }

    public static MainApi provideMainApi(NetworkModule module, Retrofit.Builder retrofitBuilder) {
        return module.provideMainApi(retrofitBuilder);
    }

    public static LoginApi provideLoginApi(NetworkModule module, Retrofit.Builder retrofitBuilder) {
        return module.provideLoginApi(retrofitBuilder);
    }

    /**
     * Unlike the other API providers, this one also receives the UserSession, which it hands to
     * the module unchanged.
     */
    public static AdvancedSearchApi provideApiServiceForBaseUrl(NetworkModule module,
                                                                Retrofit.Builder retrofitBuilder,
                                                                UserSession session) {
        return module.provideApiServiceForBaseUrl(retrofitBuilder, session);
    }

    public static Auth0Api provideAuth0Api(NetworkModule module, Retrofit.Builder retrofitBuilder) {
        return module.provideAuth0Api(retrofitBuilder);
    }

    /**
     * The bind methods return whatever the module returns for the implementation, typed as its
     * interface.
     */
    public static CommunityService bindCommunityService(NetworkModule module, CommunityServiceImpl service) {
        return module.bindCommunityService(service);
    }

    public static FileService bindFileService(NetworkModule module, FileServiceImpl service) {
        return module.bindFileService(service);
    }

    public static FileApi bindFileApi(NetworkModule module, FileApiImpl api) {
        return module.bindFileApi(api);
    }

    public static GroupService bindGroupService(NetworkModule module, GroupServiceImpl service) {
        return module.bindGroupService(service);
    }

    public static LoginService bindLoginService(NetworkModule module, LoginServiceImpl service) {
        return module.bindLoginService(service);
    }

    /**
     * Assigns Provider objects, not resolved instances. Each call overwrites both fields, and null
     * arguments are stored as they are.
     */
    public static void injectProviders(SessionAuthenticator authenticator, Provider<UserSession> sessionStore,
                                       Provider<LoginService> loginService) {
        authenticator.sessionStore = sessionStore;
        authenticator.loginService = loginService;
    }
}

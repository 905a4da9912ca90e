package com.calrizo.calrizo.di.component;

import android.content.Context;

import com.calrizo.calrizo.api.AdvancedSearchApi;
import com.calrizo.calrizo.api.Auth0Api;
import com.calrizo.calrizo.api.LoginApi;
import com.calrizo.calrizo.api.MainApi;
import com.calrizo.calrizo.api.files.FileApi;
import com.calrizo.calrizo.api.files.FileApiImpl;
import com.calrizo.calrizo.api.service.BaseNetworkService;
import com.calrizo.calrizo.api.service.BaseNetworkServiceInjector;
import com.calrizo.calrizo.api.service.calendar.CalendarService;
import com.calrizo.calrizo.api.service.calendar.CalendarServiceImpl;
import com.calrizo.calrizo.api.service.chat.ChatService;
import com.calrizo.calrizo.api.service.chat.ChatServiceImpl;
import com.calrizo.calrizo.api.service.login.LoginService;
import com.calrizo.calrizo.api.service.login.LoginServiceImpl;
import com.calrizo.calrizo.api.service.module.ModuleService;
import com.calrizo.calrizo.api.service.module.ModuleServiceImpl;
import com.calrizo.calrizo.api.service.participant.ParticipantService;
import com.calrizo.calrizo.api.service.participant.ParticipantServiceImpl;
import com.calrizo.calrizo.api.service.profile.ProfileService;
import com.calrizo.calrizo.api.service.profile.ProfileServiceImpl;
import com.calrizo.calrizo.community.CommunityService;
import com.calrizo.calrizo.community.CommunityServiceImplFactory;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.di.module.CalendarServiceFactory;
import com.calrizo.calrizo.di.module.ChatServiceFactory;
import com.calrizo.calrizo.di.module.ModuleServiceFactory;
import com.calrizo.calrizo.di.module.NetworkModule;
import com.calrizo.calrizo.di.module.NetworkModuleProxies;
import com.calrizo.calrizo.di.module.ParticipantServiceFactory;
import com.calrizo.calrizo.di.module.ProfileServiceFactory;
import com.calrizo.calrizo.di.module.SessionAuthenticator;
import com.calrizo.calrizo.files.FileService;
import com.calrizo.calrizo.files.FileServiceImplFactory;
import com.calrizo.calrizo.gradebook.GradebookService;
import com.calrizo.calrizo.gradebook.GradebookServiceImplFactory;
import com.calrizo.calrizo.util.NetworkUtils;

import okhttp3.OkHttpClient;

/**
 * The network part of the object graph: one instance of each, created on first use through
 * NetworkModule and the first-commit factories.
 */
public class AppGraph {
    private static AppGraph instance;

    private final Context context;
    private final NetworkModule networkModule = new NetworkModule();

    private UserSession userSession;
    private NetworkUtils networkUtils;
    private SessionAuthenticator sessionAuthenticator;
    private OkHttpClient okHttpClient;
    private MainApi mainApi;
    private LoginApi loginApi;
    private AdvancedSearchApi advancedSearchApi;
    private Auth0Api auth0Api;
    private FileApi fileApi;
    private LoginService loginService;
    private CommunityService communityService;
    private FileService fileService;
    private GradebookService gradebookService;
    private ModuleService moduleService;
    private CalendarService calendarService;
    private ChatService chatService;
    private ParticipantService participantService;
    private ProfileService profileService;

    public AppGraph(Context context) {
        this.context = context.getApplicationContext();
        instance = this;
    }

    /**
     * The graph built last, for code the graph does not create (AnalyticsTracker).
     */
    public static AppGraph getInstance() {
        return instance;
    }

    public synchronized UserSession getUserSession() {
        if (userSession == null) {
            userSession = new UserSession(context);
        }
        return userSession;
    }

    public synchronized NetworkUtils getNetworkUtils() {
        if (networkUtils == null) {
            networkUtils = new NetworkUtils(context);
        }
        return networkUtils;
    }

    public synchronized SessionAuthenticator getSessionAuthenticator() {
        if (sessionAuthenticator == null) {
            sessionAuthenticator = new SessionAuthenticator(context);
            NetworkModuleProxies.injectProviders(sessionAuthenticator, this::getUserSession, this::getLoginService);
        }
        return sessionAuthenticator;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = NetworkModuleProxies.createOkHttpClient(networkModule, getSessionAuthenticator());
        }
        return okHttpClient;
    }

    private retrofit2.Retrofit.Builder newRetrofitBuilder() {
        return NetworkModuleProxies.createRetrofitBuilder(networkModule, getOkHttpClient());
    }

    public synchronized MainApi getMainApi() {
        if (mainApi == null) {
            mainApi = NetworkModuleProxies.provideMainApi(networkModule, newRetrofitBuilder());
        }
        return mainApi;
    }

    public synchronized LoginApi getLoginApi() {
        if (loginApi == null) {
            loginApi = NetworkModuleProxies.provideLoginApi(networkModule, newRetrofitBuilder());
        }
        return loginApi;
    }

    public synchronized AdvancedSearchApi getAdvancedSearchApi() {
        if (advancedSearchApi == null) {
            advancedSearchApi = NetworkModuleProxies.provideApiServiceForBaseUrl(networkModule, newRetrofitBuilder(),
                    getUserSession());
        }
        return advancedSearchApi;
    }

    public synchronized Auth0Api getAuth0Api() {
        if (auth0Api == null) {
            auth0Api = NetworkModuleProxies.provideAuth0Api(networkModule, newRetrofitBuilder());
        }
        return auth0Api;
    }

    public synchronized FileApi getFileApi() {
        if (fileApi == null) {
            fileApi = NetworkModuleProxies.bindFileApi(networkModule, new FileApiImpl());
        }
        return fileApi;
    }

    public synchronized LoginService getLoginService() {
        if (loginService == null) {
            loginService = NetworkModuleProxies.bindLoginService(networkModule,
                    new LoginServiceImpl(getLoginApi(), getUserSession()));
        }
        return loginService;
    }

    private <T extends BaseNetworkService> T inject(T service, boolean withCommunityApi) {
        return BaseNetworkServiceInjector.inject(service, getMainApi(),
                withCommunityApi ? getAdvancedSearchApi() : null, getNetworkUtils(), getUserSession());
    }

    public synchronized CommunityService getCommunityService() {
        if (communityService == null) {
            communityService = NetworkModuleProxies.bindCommunityService(networkModule,
                    inject(CommunityServiceImplFactory.newInstance(), true));
        }
        return communityService;
    }

    public synchronized FileService getFileService() {
        if (fileService == null) {
            fileService = NetworkModuleProxies.bindFileService(networkModule,
                    inject(FileServiceImplFactory.newInstance(), false));
        }
        return fileService;
    }

    public synchronized GradebookService getGradebookService() {
        if (gradebookService == null) {
            gradebookService = inject(GradebookServiceImplFactory.newInstance(), false);
        }
        return gradebookService;
    }

    public synchronized ModuleService getModuleService() {
        if (moduleService == null) {
            moduleService = ModuleServiceFactory.create(networkModule,
                    () -> inject(new ModuleServiceImpl(), false)).get();
        }
        return moduleService;
    }

    public synchronized CalendarService getCalendarService() {
        if (calendarService == null) {
            calendarService = CalendarServiceFactory.create(networkModule, CalendarServiceImpl::new).get();
        }
        return calendarService;
    }

    public synchronized ChatService getChatService() {
        if (chatService == null) {
            chatService = ChatServiceFactory.create(networkModule, ChatServiceImpl::new).get();
        }
        return chatService;
    }

    public synchronized ParticipantService getParticipantService() {
        if (participantService == null) {
            participantService = ParticipantServiceFactory.create(networkModule, ParticipantServiceImpl::new).get();
        }
        return participantService;
    }

    public synchronized ProfileService getProfileService() {
        if (profileService == null) {
            profileService = ProfileServiceFactory.create(networkModule, ProfileServiceImpl::new).get();
        }
        return profileService;
    }
}

/*
 * Builds and caches the app's shared services on demand, through synchronized getters that create
 * their object on the first call and return that same object afterwards. The network chain runs
 * from SessionAuthenticator to OkHttpClient, then to Retrofit builders, the APIs and the services.
 * Each getter pulls what it needs through the getters before it, so any entry point builds the
 * chain. The component methods return small component objects; those that inject run their getters
 * only when the component is used. They build new presenters, repositories and helpers each time
 * while sharing the cached services.
 */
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
import com.calrizo.calrizo.api.service.group.GroupServiceImpl;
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
import com.calrizo.calrizo.core.permissions.GroupPermissions;
import com.calrizo.calrizo.gateway.groups.remote.storage.LocalStore;
import com.calrizo.calrizo.groupmembers.GroupMemberRepository;
import com.calrizo.calrizo.groupmembers.GroupMemberRepositoryFactory;
import com.calrizo.calrizo.groups.GroupCacheStore;
import com.calrizo.calrizo.groups.GroupService;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersPresenter;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersViewInjector;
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
import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.bg.fileactions.copy.CopyFileComponent;
import com.calrizo.calrizo.bg.fileactions.copy.CopyFileModule;
import com.calrizo.calrizo.bg.fileactions.delete.DeleteFileComponent;
import com.calrizo.calrizo.bg.fileactions.delete.DeleteFileModule;
import com.calrizo.calrizo.bg.fileactions.move.MoveFileComponent;
import com.calrizo.calrizo.bg.fileactions.move.MoveFileModule;
import com.calrizo.calrizo.bg.fileactions.rename.RenameFileComponent;
import com.calrizo.calrizo.bg.fileactions.rename.RenameFileModule;
import com.calrizo.calrizo.bg.fileactions.upload.UploadFileComponent;
import com.calrizo.calrizo.bg.fileactions.upload.UploadFileModule;
import com.calrizo.calrizo.bg.language.LanguageWorkerComponent;
import com.calrizo.calrizo.bg.language.LanguageWorkerModule;
import com.calrizo.calrizo.bg.modules.ModulesWorkerComponent;
import com.calrizo.calrizo.bg.modules.ModulesWorkerModule;
import com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsComponent;
import com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsModule;
import com.calrizo.calrizo.bg.participants.ParticipantsWorkerComponent;
import com.calrizo.calrizo.bg.participants.ParticipantsWorkerModule;
import com.calrizo.calrizo.bg.profile.ProfileWorkerComponent;
import com.calrizo.calrizo.bg.profile.ProfileWorkerModule;
import com.calrizo.calrizo.bg.schedule.ScheduleWorkerComponent;
import com.calrizo.calrizo.bg.schedule.ScheduleWorkerModule;
import com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncComponent;
import com.calrizo.calrizo.bg.synchronize.autosync.AutoSyncModule;
import com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncComponent;
import com.calrizo.calrizo.bg.synchronize.filebadgesync.FileBadgeSyncModule;
import com.calrizo.calrizo.bg.synchronize.filesync.FileSyncComponent;
import com.calrizo.calrizo.bg.synchronize.filesync.FileSyncModule;
import com.calrizo.calrizo.main.home.HomeComponent;
import com.calrizo.calrizo.main.home.HomeModule;
import com.calrizo.calrizo.main.navigation.NavigationComponent;
import com.calrizo.calrizo.main.navigation.NavigationModule;
import com.calrizo.calrizo.main.navigation.drawer.DrawerComponent;
import com.calrizo.calrizo.main.navigation.drawer.DrawerModule;
import com.calrizo.calrizo.main.settings.SettingsComponent;
import com.calrizo.calrizo.main.settings.SettingsModule;
import com.calrizo.calrizo.ui.chat.ChatComponent;
import com.calrizo.calrizo.ui.chat.ChatModule;
import com.calrizo.calrizo.ui.chat.list.ChatListComponent;
import com.calrizo.calrizo.ui.chat.list.ChatListModule;
import com.calrizo.calrizo.ui.chat.list.search.ChatSearchComponent;
import com.calrizo.calrizo.ui.chat.list.search.ChatSearchModule;
import com.calrizo.calrizo.ui.chat.room.ChatRoomComponent;
import com.calrizo.calrizo.ui.chat.room.ChatRoomModule;
import com.calrizo.calrizo.ui.common.views.dialog.DialogViewComponent;
import com.calrizo.calrizo.ui.common.views.dialog.DialogViewModule;
import com.calrizo.calrizo.ui.community.filter.CommunityFilterComponent;
import com.calrizo.calrizo.ui.community.filter.CommunityFilterModule;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewComponent;
import com.calrizo.calrizo.ui.community.filter.filteroverview.FilterOverviewModule;
import com.calrizo.calrizo.ui.community.filter.options.FilterOptionsComponent;
import com.calrizo.calrizo.ui.community.filter.options.FilterOptionsModule;
import com.calrizo.calrizo.ui.config.ConfigComponent;
import com.calrizo.calrizo.ui.config.ConfigModule;
import com.calrizo.calrizo.ui.dashboard.DashboardComponent;
import com.calrizo.calrizo.ui.dashboard.DashboardModule;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarComponent;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarModule;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupActivityComponent;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupActivityModule;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewComponent;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewModule;
import com.calrizo.calrizo.ui.groups.groupoverview.feed.GroupFeedComponent;
import com.calrizo.calrizo.ui.groups.groupoverview.feed.GroupFeedModule;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersComponent;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersModule;
import com.calrizo.calrizo.ui.loginapp.LoginAppComponent;
import com.calrizo.calrizo.ui.loginapp.LoginAppModule;
import com.calrizo.calrizo.ui.module.ModuleComponent;
import com.calrizo.calrizo.ui.module.ModuleModule;
import com.calrizo.calrizo.ui.module.ModuleFolderProvider;
import com.calrizo.calrizo.ui.module.ModuleIdProvider;
import com.calrizo.calrizo.ui.module.ModuleOverviewInjector;
import com.calrizo.calrizo.ui.module.ModuleOverviewInjectorComponent;
import com.calrizo.calrizo.ui.module.ModuleOverviewModule;
import com.calrizo.calrizo.ui.module.ModuleOverviewPresenterImpl;
import com.calrizo.calrizo.ui.module.ModuleSectionIdProvider;
import com.calrizo.calrizo.ui.module.calendar.ModuleCalendarComponent;
import com.calrizo.calrizo.ui.module.calendar.ModuleCalendarModule;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationComponent;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationModule;
import com.calrizo.calrizo.ui.module.collaboration.posts.CollaborationPostsComponent;
import com.calrizo.calrizo.ui.module.collaboration.posts.CollaborationPostsModule;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivityComponent;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivityModule;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizViewComponent;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizViewModule;
import com.calrizo.calrizo.ui.module.content.textcontent.views.CustomWebView;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.CourseWebViewComponent;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.CourseWebViewModule;
import com.calrizo.calrizo.ui.module.eventdetails.EventDetailsComponent;
import com.calrizo.calrizo.ui.module.eventdetails.EventDetailsModule;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileComponent;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileModule;
import com.calrizo.calrizo.ui.module.fileactions.importfile.destination.ImportDestinationComponent;
import com.calrizo.calrizo.ui.module.fileactions.importfile.destination.ImportDestinationModule;
import com.calrizo.calrizo.ui.module.fileactions.importfile.source.ImportSourceComponent;
import com.calrizo.calrizo.ui.module.fileactions.importfile.source.ImportSourceModule;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsComponent;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsModule;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryComponent;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryModule;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewComponent;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewModule;
import com.calrizo.calrizo.ui.module.filepreview.office.OfficePreviewComponent;
import com.calrizo.calrizo.ui.module.filepreview.office.OfficePreviewModule;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewComponent;
import com.calrizo.calrizo.ui.module.filepreview.videopreview.VideoPreviewModule;
import com.calrizo.calrizo.ui.module.grades.GradesComponent;
import com.calrizo.calrizo.ui.module.grades.GradesModule;
import com.calrizo.calrizo.ui.module.grades.item.GradeItemComponent;
import com.calrizo.calrizo.ui.module.grades.item.GradeItemModule;
import com.calrizo.calrizo.ui.module.info.ModuleInfoComponent;
import com.calrizo.calrizo.ui.module.info.ModuleInfoModule;
import com.calrizo.calrizo.ui.module.media.player.MediaPlayerComponent;
import com.calrizo.calrizo.ui.module.media.player.MediaPlayerModule;
import com.calrizo.calrizo.ui.module.participants.ModuleParticipantsComponent;
import com.calrizo.calrizo.ui.module.participants.ModuleParticipantsModule;
import com.calrizo.calrizo.ui.module.tabs.events.EventsTabComponent;
import com.calrizo.calrizo.ui.module.tabs.events.EventsTabModule;
import com.calrizo.calrizo.ui.module.tabs.files.FilesTabComponent;
import com.calrizo.calrizo.ui.module.tabs.files.FilesTabModule;
import com.calrizo.calrizo.ui.module.tabs.members.MembersTabComponent;
import com.calrizo.calrizo.ui.module.tabs.members.MembersTabModule;
import com.calrizo.calrizo.ui.module.tabs.notes.NotesTabComponent;
import com.calrizo.calrizo.ui.module.tabs.notes.NotesTabModule;
import com.calrizo.calrizo.ui.module.tabs.overview.OverviewTabComponent;
import com.calrizo.calrizo.ui.module.tabs.overview.OverviewTabModule;
import com.calrizo.calrizo.ui.module.tabs.tasks.TasksTabComponent;
import com.calrizo.calrizo.ui.module.tabs.tasks.TasksTabModule;
import com.calrizo.calrizo.ui.module.tabs.tasks.detail.TaskDetailComponent;
import com.calrizo.calrizo.ui.module.tabs.tasks.detail.TaskDetailModule;
import com.calrizo.calrizo.ui.modulelist.filter.ModuleListFilterComponent;
import com.calrizo.calrizo.ui.modulelist.filter.ModuleListFilterModule;
import com.calrizo.calrizo.ui.officeview.viewer.OfficeViewComponent;
import com.calrizo.calrizo.ui.officeview.viewer.OfficeViewModule;
import com.calrizo.calrizo.ui.participant.ParticipantComponent;
import com.calrizo.calrizo.ui.participant.ParticipantModule;
import com.calrizo.calrizo.ui.participants.ParticipantsComponent;
import com.calrizo.calrizo.ui.participants.ParticipantsModule;
import com.calrizo.calrizo.ui.profile.ProfileComponent;
import com.calrizo.calrizo.ui.profile.ProfileModule;
import com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordComponent;
import com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordModule;
import com.calrizo.calrizo.ui.profile.edit.EditProfileComponent;
import com.calrizo.calrizo.ui.profile.edit.EditProfileModule;
import com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewComponent;
import com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewModule;
import com.calrizo.calrizo.ui.profile.selection.ProfileSelectionComponent;
import com.calrizo.calrizo.ui.profile.selection.ProfileSelectionModule;
import com.calrizo.calrizo.ui.profile.settings.ProfileSettingsComponent;
import com.calrizo.calrizo.ui.profile.settings.ProfileSettingsModule;
import com.calrizo.calrizo.ui.pspdfkit.PspdfkitComponent;
import com.calrizo.calrizo.ui.pspdfkit.PspdfkitModule;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesComponent;
import com.calrizo.calrizo.ui.recentfiles.RecentFilesModule;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordComponent;
import com.calrizo.calrizo.ui.resetpassword.ResetPasswordModule;
import com.calrizo.calrizo.ui.splash.SplashComponent;
import com.calrizo.calrizo.ui.splash.SplashModule;
import com.calrizo.calrizo.ui.tenant.TenantComponent;
import com.calrizo.calrizo.ui.tenant.TenantModule;
import com.calrizo.calrizo.domain.repository.auth.AuthRepository;
import com.calrizo.calrizo.domain.repository.chat.ChatRepository;
import com.calrizo.calrizo.fcm.FcmServiceInjector;
import com.calrizo.calrizo.fcm.MyFirebaseMessagingService;
import com.calrizo.calrizo.ui.dashboard.manager.ChatManager;
import com.calrizo.calrizo.domain.repository.auth.AuthRepositoryImpl;
import com.calrizo.calrizo.ui.loginapp.LoginPresenterFactory;
import com.calrizo.calrizo.ui.loginapp.LoginPresenterProvider;
import com.calrizo.calrizo.ui.loginapp.LoginViewProvider;
import com.calrizo.calrizo.ui.loginapp.LoginWebFragmentInjector;
import com.calrizo.calrizo.ui.loginapp.TenantSubdomainProvider;
import com.calrizo.calrizo.domain.certificate.local.CertificateStore;
import com.calrizo.calrizo.domain.modules.data.sync.FileCleaner;
import com.calrizo.calrizo.domain.modules.data.sync.ModuleCache;
import com.calrizo.calrizo.modulelist.di.ModuleListComponent;
import com.calrizo.calrizo.modulelist.di.ModuleListModule;
import com.calrizo.calrizo.modulelist.di.ModuleListPresenterInjector;
import com.calrizo.calrizo.modulelist.di.ModuleListPresenterProvider;
import com.calrizo.calrizo.modulelist.di.ModuleListViewProvider;
import com.calrizo.calrizo.modulelist.di.ModulePresenterFactory;
import com.calrizo.calrizo.modulelist.di.ModulePresenterImpl;
import com.calrizo.calrizo.modulelist.di.ModulePresenterSessionInjector;
import com.calrizo.calrizo.ui.modulelist.filter.data.ModuleFilter;
import com.calrizo.calrizo.core.repository.elearning.MetricsRepository;
import com.calrizo.calrizo.core.repository.elearning.sync.ElearningSync;
import com.calrizo.calrizo.core.repository.zoom.ZoomRepository;
import com.calrizo.calrizo.ui.module.overviewsection.ModuleFragmentBinder;
import com.calrizo.calrizo.ui.module.overviewsection.ModuleFragmentModule;
import com.calrizo.calrizo.ui.module.overviewsection.ModuleIdProviderFactory;
import com.calrizo.calrizo.ui.module.overviewsection.ModuleInteractorImpl;
import com.calrizo.calrizo.ui.module.overviewsection.ModulePresenterInjector;
import com.calrizo.calrizo.ui.module.overviewsection.PresenterImplFactory;
import com.calrizo.calrizo.ui.module.overviewsection.PresenterProviderFactory;
import com.calrizo.calrizo.ui.module.overviewsection.ViewProviderFactory;

/**
 * The hand-written object graph behind AppComponent. It creates each object once, on first use,
 * through NetworkModule and the project's factories, providers and injectors, as Dagger's
 * generated component would. Child components whose screens inject nothing are empty.
 */
public class AppGraph implements AppComponent {
    /**
     * Set by every constructor call, so after two graphs are built it points at the second; it is
     * null before the first.
     */
    private static AppGraph instance;

    private final Context context;
    /**
     * One NetworkModule instance is passed to every provider and binding call below.
     */
    private final NetworkModule networkModule = new NetworkModule();

    /**
     * Each cached field stays null until its getter first runs. The getters lock this graph, so
     * two threads asking at once get the same object. The lock is reentrant, which lets one getter
     * call another while holding it.
     */
    private UserSession userSession;
    private NetworkUtils networkUtils;
    private SessionAuthenticator sessionAuthenticator;
    private OkHttpClient okHttpClient;
    private MainApi mainApi;
    private LoginApi loginApi;
    private AdvancedSearchApi advancedSearchApi;
    /** The builder the main API was built with: it keeps the API's base URL. */
    private retrofit2.Retrofit.Builder mainRetrofitBuilder;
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
        // Stores the application context, not the caller's, so the long-lived graph never keeps an
        // Activity or Service alive.
        this.context = context.getApplicationContext();
        // Assigned before any getter runs, so getInstance() returns this graph as soon as the
        // constructor finishes.
        instance = this;
    }

    /** The graph built last, for code the graph does not create (AnalyticsTracker). */
    public static AppGraph getInstance() {
        return instance;
    }

    /**
     * Every service, repository and presenter built below receives this one session.
     */
    public synchronized UserSession getUserSession() {
        if (userSession == null) {
            userSession = new UserSession(context);
        }
        return userSession;
    }

    /**
     * Created once per graph and handed to every service that goes through inject.
     */
    public synchronized NetworkUtils getNetworkUtils() {
        if (networkUtils == null) {
            networkUtils = new NetworkUtils(context);
        }
        return networkUtils;
    }

    public synchronized SessionAuthenticator getSessionAuthenticator() {
        if (sessionAuthenticator == null) {
            sessionAuthenticator = new SessionAuthenticator(context);
            // The authenticator gets method references, not objects, so getUserSession and
            // getLoginService run only when it calls them later. This breaks the cycle in which
            // getLoginService needs getLoginApi, getLoginApi needs getOkHttpClient, and
            // getOkHttpClient needs this authenticator.
            NetworkModuleProxies.injectProviders(sessionAuthenticator, this::getUserSession, this::getLoginService);
        }
        return sessionAuthenticator;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Built once with the authenticator, so every Retrofit builder below shares this one
            // client.
            okHttpClient = NetworkModuleProxies.createOkHttpClient(networkModule, getSessionAuthenticator());
        }
        return okHttpClient;
    }

    private retrofit2.Retrofit.Builder newRetrofitBuilder() {
        // Returns a new builder on each call, so each API is built from its own builder over the
        // shared client.
        return NetworkModuleProxies.createRetrofitBuilder(networkModule, getOkHttpClient());
    }

    public synchronized MainApi getMainApi() {
        if (mainApi == null) {
            // The assignment inside the argument keeps the builder the main API was made from. It
            // happens only on the first call, together with creating mainApi.
            mainApi = NetworkModuleProxies.provideMainApi(networkModule, mainRetrofitBuilder = newRetrofitBuilder());
        }
        return mainApi;
    }

    public synchronized LoginApi getLoginApi() {
        if (loginApi == null) {
            // Built from a fresh builder, not from mainRetrofitBuilder.
            loginApi = NetworkModuleProxies.provideLoginApi(networkModule, newRetrofitBuilder());
        }
        return loginApi;
    }

    public synchronized AdvancedSearchApi getAdvancedSearchApi() {
        if (advancedSearchApi == null) {
            // Called for its side effect: it fills mainRetrofitBuilder, which would still be null
            // if advanced search were requested before the main API.
            getMainApi();
            // The session goes in together with the main API's builder.
            advancedSearchApi = NetworkModuleProxies.provideApiServiceForBaseUrl(networkModule, mainRetrofitBuilder,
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
            // FileApiImpl is created with no arguments, so it takes nothing from the network chain
            // here.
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

    /**
     * Fills a BaseNetworkService with the main API, the network utils and the session. The
     * advanced-search API is added only when withCommunityApi is true; otherwise null is passed.
     * Only getCommunityService passes true.
     */
    private <T extends BaseNetworkService> T inject(T service, boolean withCommunityApi) {
        return BaseNetworkServiceInjector.inject(service, getMainApi(),
                withCommunityApi ? getAdvancedSearchApi() : null, getNetworkUtils(), getUserSession());
    }

    public synchronized CommunityService getCommunityService() {
        if (communityService == null) {
            // The one service injected with the advanced-search API, so its first call also builds
            // mainApi and advancedSearchApi.
            communityService = NetworkModuleProxies.bindCommunityService(networkModule,
                    inject(CommunityServiceImplFactory.newInstance(), true));
        }
        return communityService;
    }

    public synchronized FileService getFileService() {
        if (fileService == null) {
            // Injected without the advanced-search API and then passed through the module's
            // binding, whose result is what gets cached.
            fileService = NetworkModuleProxies.bindFileService(networkModule,
                    inject(FileServiceImplFactory.newInstance(), false));
        }
        return fileService;
    }

    public synchronized GradebookService getGradebookService() {
        if (gradebookService == null) {
            // Unlike the other injected services, this one does not pass through a
            // NetworkModuleProxies binding; the injected object is cached as it is.
            gradebookService = inject(GradebookServiceImplFactory.newInstance(), false);
        }
        return gradebookService;
    }

    public synchronized ModuleService getModuleService() {
        if (moduleService == null) {
            // The factory gets a supplier; get() is called once here, and its result is cached in
            // moduleService for later calls.
            moduleService = ModuleServiceFactory.create(networkModule,
                    () -> inject(new ModuleServiceImpl(), false)).get();
        }
        return moduleService;
    }

    public synchronized CalendarService getCalendarService() {
        if (calendarService == null) {
            // A bare constructor reference is passed, so unlike getModuleService these services do
            // not go through inject here.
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

    private GroupService groupService;
    private GroupPermissions groupPermissions;

    public synchronized GroupService getGroupService() {
        if (groupService == null) {
            // Each GroupService gets its own GroupCacheStore; because the service is cached, the
            // graph keeps one such store.
            groupService = NetworkModuleProxies.bindGroupService(networkModule,
                    inject(new GroupServiceImpl(new GroupCacheStore()), false));
        }
        return groupService;
    }

    public synchronized GroupPermissions getGroupPermissions() {
        if (groupPermissions == null) {
            // One GroupPermissions per graph, shared by moduleFragmentBinder and
            // groupMembersComponent.
            groupPermissions = new GroupPermissions(context);
        }
        return groupPermissions;
    }

    private AuthRepository authRepository;

    public synchronized AuthRepository authRepository() {
        if (authRepository == null) {
            // Built from the cached login service, main API and session, so it shares them with
            // every other user of the graph.
            authRepository = new AuthRepositoryImpl(getLoginService(), getMainApi(), getUserSession());
        }
        return authRepository;
    }

    /**
     * Nothing is injected into the application object or the web view; both overrides do nothing.
     */
    @Override
    public void inject(CalriZoEduApp app) {
    }

    @Override
    public void inject(CustomWebView customWebView) {
    }

    /** The injector AndroidInjection reaches through the Application. */
    public void injectAndroid(Object target) {
        // Only MyFirebaseMessagingService is handled: it gets the cached chat repository and chat
        // manager. Any other target throws IllegalArgumentException, and a null target throws
        // NullPointerException at getClass().
        if (target instanceof MyFirebaseMessagingService) {
            FcmServiceInjector.setChatRepository((MyFirebaseMessagingService) target, getChatRepository());
            FcmServiceInjector.setChatManager((MyFirebaseMessagingService) target, getChatManager());
            // Returning here keeps a handled service from falling through to the exception below.
            return;
        }
        throw new IllegalArgumentException("No injector for " + target.getClass().getName());
    }

    private ChatRepository chatRepository;
    private ChatManager chatManager;

    /**
     * Cached, so the messaging service and any other caller share one chat repository;
     * getChatManager below works the same way.
     */
    public synchronized ChatRepository getChatRepository() {
        if (chatRepository == null) {
            chatRepository = new ChatRepository();
        }
        return chatRepository;
    }

    public synchronized ChatManager getChatManager() {
        if (chatManager == null) {
            // The chat manager is created with no arguments and takes nothing from the graph.
            chatManager = new ChatManager();
        }
        return chatManager;
    }

    @Override
    public LoginAppComponent loginAppComponent(LoginAppModule module) {
        // The lambda runs once per injected fragment. Each fragment gets a new presenter built
        // from the module's tenant subdomain and view, while the auth repository is the graph's
        // cached one.
        return fragment -> LoginWebFragmentInjector.injectPresenter(fragment,
                LoginPresenterProvider.providePresenter(module, LoginPresenterFactory.newInstance(
                        TenantSubdomainProvider.provideTenantSubdomain(module), authRepository(),
                        LoginViewProvider.provideView(module))));
    }

    private ModuleFilter moduleFilter;

    /** The module list's tag filter, shared by the list and the filter screen. */
    public synchronized ModuleFilter getModuleFilter() {
        if (moduleFilter == null) {
            moduleFilter = new ModuleFilter();
        }
        return moduleFilter;
    }

    @Override
    public ModuleListComponent moduleListComponent(ModuleListModule module) {
        return fragment -> {
            // Each injected fragment gets a new presenter, CertificateStore, ModuleCache and
            // FileCleaner. It also gets a new GroupPermissions, not the cached
            // getGroupPermissions(). The services, session and filter are the shared ones.
            ModulePresenterImpl presenter = ModulePresenterFactory.newInstance(ModuleListViewProvider.provideView(module),
                    getUserSession(), new GroupPermissions(context), new CertificateStore(getGradebookService()),
                    getModuleService(), new ModuleCache(), new FileCleaner(), getModuleFilter());
            // The same session is set again through the injector after construction, before the
            // presenter is handed to the fragment.
            ModulePresenterSessionInjector.setSession(presenter, getUserSession());
            ModuleListPresenterInjector.injectPresenter(fragment, ModuleListPresenterProvider.providePresenter(module, presenter));
        };
    }

    @Override
    public ModuleFragmentBinder moduleFragmentBinder(ModuleFragmentModule module) {
        // For each fragment, a new ModuleInteractorImpl, MetricsRepository, ZoomRepository and
        // ElearningSync are built over the shared main API and session. ElearningSync also gets
        // the application context, and the module id comes from the module.
        return fragment -> ModulePresenterInjector.injectPresenter(fragment,
                PresenterProviderFactory.providePresenter(module, PresenterImplFactory.newInstance(
                        ViewProviderFactory.provideView(module), new ModuleInteractorImpl(getMainApi(), getUserSession()),
                        new MetricsRepository(getMainApi(), getUserSession()), new ZoomRepository(getMainApi(), getUserSession()),
                        new ElearningSync(getMainApi(), getUserSession(), context), getGroupPermissions(),
                        ModuleIdProviderFactory.provideModuleId(module))));
    }

    @Override
    public ModuleOverviewInjectorComponent moduleOverviewComponent(ModuleOverviewModule module) {
        // The presenter is given the activity itself, along with the module id, folder and section
        // id that the module provides.
        return activity -> ModuleOverviewInjector.injectPresenter(activity, new ModuleOverviewPresenterImpl(activity,
                ModuleIdProvider.provideModuleId(module), ModuleFolderProvider.provideFolder(module),
                ModuleSectionIdProvider.provideSectionId(module), getMainApi(), getFileService(), getUserSession()));
    }

    @Override
    public TasksTabComponent tasksTabComponent(TasksTabModule module) {
        // Nothing is injected here: a new empty anonymous component is returned on every call, the
        // module argument is not read, and nothing in the graph is built.
        return new TasksTabComponent() {
        };
    }

    @Override
    public ImportSourceComponent importSourceComponent(ImportSourceModule module) {
        return new ImportSourceComponent() {
        };
    }

    @Override
    public ParticipantComponent participantComponent(ParticipantModule module) {
        return new ParticipantComponent() {
        };
    }

    @Override
    public NotesTabComponent notesTabComponent(NotesTabModule module) {
        return new NotesTabComponent() {
        };
    }

    @Override
    public ResetPasswordComponent resetPasswordComponent(ResetPasswordModule module) {
        return new ResetPasswordComponent() {
        };
    }

    @Override
    public ChatRoomComponent chatRoomComponent(ChatRoomModule module) {
        return new ChatRoomComponent() {
        };
    }

    @Override
    public MoveFileComponent moveFileComponent(MoveFileModule module) {
        return new MoveFileComponent() {
        };
    }

    @Override
    public CommunityFilterComponent communityFilterComponent(CommunityFilterModule module) {
        return new CommunityFilterComponent() {
        };
    }

    @Override
    public EditProfileComponent editProfileComponent(EditProfileModule module) {
        return new EditProfileComponent() {
        };
    }

    @Override
    public EventsTabComponent eventsTabComponent(EventsTabModule module) {
        // The lambda body runs only when the component injects, so getMainApi and getUserSession,
        // and the network chain behind them, are built then rather than when this method is
        // called.
        return fragment -> fragment.setServices(getMainApi(), getUserSession());
    }

    @Override
    public DrawerComponent drawerComponent(DrawerModule module) {
        return new DrawerComponent() {
        };
    }

    @Override
    public EventDetailsComponent eventDetailsComponent(EventDetailsModule module) {
        return new EventDetailsComponent() {
        };
    }

    @Override
    public ModuleInfoComponent moduleInfoComponent(ModuleInfoModule module) {
        return new ModuleInfoComponent() {
        };
    }

    @Override
    public FileSyncComponent fileSyncComponent(FileSyncModule module) {
        // Like tasksTabComponent, this returns a new component with no members on each call.
        return new FileSyncComponent() {
        };
    }

    @Override
    public TenantComponent tenantComponent(TenantModule module) {
        return new TenantComponent() {
        };
    }

    @Override
    public OverviewTabComponent overviewTabComponent(OverviewTabModule module) {
        return new OverviewTabComponent() {
        };
    }

    @Override
    public VideoPreviewComponent videoPreviewComponent(VideoPreviewModule module) {
        return new VideoPreviewComponent() {
        };
    }

    @Override
    public LanguageWorkerComponent languageWorkerComponent(LanguageWorkerModule module) {
        // Nothing here touches the cached fields, so asking for this component never starts the
        // network setup.
        return new LanguageWorkerComponent() {
        };
    }

    @Override
    public FilterOptionsComponent filterOptionsComponent(FilterOptionsModule module) {
        return new FilterOptionsComponent() {
        };
    }

    @Override
    public CopyFileComponent copyFileComponent(CopyFileModule module) {
        return new CopyFileComponent() {
        };
    }

    @Override
    public ChatSearchComponent chatSearchComponent(ChatSearchModule module) {
        return new ChatSearchComponent() {
        };
    }

    @Override
    public NavigationComponent navigationComponent(NavigationModule module) {
        // The module argument goes unused, and the returned object is not kept by the graph.
        return new NavigationComponent() {
        };
    }

    @Override
    public OfficeViewComponent officeViewComponent(OfficeViewModule module) {
        return new OfficeViewComponent() {
        };
    }

    @Override
    public ProfileComponent profileComponent(ProfileModule module) {
        return new ProfileComponent() {
        };
    }

    @Override
    public DialogViewComponent dialogViewComponent(DialogViewModule module) {
        return new DialogViewComponent() {
        };
    }

    @Override
    public HomeComponent homeComponent(HomeModule module) {
        return new HomeComponent() {
        };
    }

    @Override
    public ConfigComponent configComponent(ConfigModule module) {
        return new ConfigComponent() {
        };
    }

    @Override
    public RecentFilesComponent recentFilesComponent(RecentFilesModule module) {
        // As with the other empty components, the result is not cached, so two calls give two
        // distinct instances.
        return new RecentFilesComponent() {
        };
    }

    @Override
    public ProfileWorkerComponent profileWorkerComponent(ProfileWorkerModule module) {
        return new ProfileWorkerComponent() {
        };
    }

    @Override
    public RenameFileComponent renameFileComponent(RenameFileModule module) {
        return new RenameFileComponent() {
        };
    }

    @Override
    public SplashComponent splashComponent(SplashModule module) {
        return new SplashComponent() {
        };
    }

    @Override
    public SettingsComponent settingsComponent(SettingsModule module) {
        return new SettingsComponent() {
        };
    }

    @Override
    public GroupMembersComponent groupMembersComponent(GroupMembersModule module) {
        return fragment -> {
            // The one repository is given both to the presenter and, below, to the fragment, so
            // both act on the same instance. A new LocalStore is made for each injection, while
            // the group service and permissions are the cached ones.
            GroupMemberRepository repository = GroupMemberRepositoryFactory.newInstance(getGroupService(),
                    new LocalStore(), getUserSession(), getGroupPermissions());
            GroupMembersViewInjector.injectPresenter(fragment, new GroupMembersPresenter(module.provideView(),
                    module.provideGroup(), repository, getGroupPermissions()));
            // Injected after the presenter, so by this call the fragment already holds the
            // presenter built over this same repository.
            GroupMembersViewInjector.injectRepository(fragment, repository);
        };
    }

    @Override
    public CollaborationPostsComponent collaborationPostsComponent(CollaborationPostsModule module) {
        return new CollaborationPostsComponent() {
        };
    }

    @Override
    public ImportFileComponent importFileComponent(ImportFileModule module) {
        // The same deferred pattern as eventsTabComponent, here for an activity.
        return activity -> activity.setServices(getMainApi(), getUserSession());
    }

    @Override
    public ProfileSelectionComponent profileSelectionComponent(ProfileSelectionModule module) {
        return new ProfileSelectionComponent() {
        };
    }

    @Override
    public GradesComponent gradesComponent(GradesModule module) {
        // The cached gradebook service is the same one inside the CertificateStore that
        // moduleListComponent builds.
        return activity -> activity.setGradebookService(getGradebookService());
    }

    @Override
    public DashboardComponent dashboardComponent(DashboardModule module) {
        // The method reference makes the component's single method return the cached session,
        // which is built on its first call.
        return this::getUserSession;
    }

    @Override
    public ContentActivityComponent contentActivityComponent(ContentActivityModule module) {
        return new ContentActivityComponent() {
        };
    }

    @Override
    public TaskDetailComponent taskDetailComponent(TaskDetailModule module) {
        return new TaskDetailComponent() {
        };
    }

    @Override
    public ModuleListFilterComponent moduleListFilterComponent(ModuleListFilterModule module) {
        // Hands the filter screen the same ModuleFilter that the module list presenter was given.
        return this::getModuleFilter;
    }

    @Override
    public MembersTabComponent membersTabComponent(MembersTabModule module) {
        return new MembersTabComponent() {
        };
    }

    @Override
    public FileBadgeSyncComponent fileBadgeSyncComponent(FileBadgeSyncModule module) {
        return new FileBadgeSyncComponent() {
        };
    }

    @Override
    public FilePreviewComponent filePreviewComponent(FilePreviewModule module) {
        return new FilePreviewComponent() {
        };
    }

    @Override
    public ParticipantsWorkerComponent participantsWorkerComponent(ParticipantsWorkerModule module) {
        return new ParticipantsWorkerComponent() {
        };
    }

    @Override
    public UploadFileComponent uploadFileComponent(UploadFileModule module) {
        // An empty component: none of the graph's services reaches the caller through here.
        return new UploadFileComponent() {
        };
    }

    @Override
    public ParticipantsComponent participantsComponent(ParticipantsModule module) {
        // Another activity that receives the main API and session only when its component injects.
        return activity -> activity.setServices(getMainApi(), getUserSession());
    }

    @Override
    public FilesTabComponent filesTabComponent(FilesTabModule module) {
        // The files tab also gets the cached file service, the same one the module overview
        // presenter uses.
        return fragment -> fragment.setServices(getFileService(), getMainApi(), getUserSession());
    }

    @Override
    public ModuleComponent moduleComponent(ModuleModule module) {
        // The fragment counterpart of participantsComponent, with the same two shared services.
        return fragment -> fragment.setServices(getMainApi(), getUserSession());
    }

    @Override
    public LoadModuleDetailsComponent loadModuleDetailsComponent(LoadModuleDetailsModule module) {
        return new LoadModuleDetailsComponent() {
        };
    }

    @Override
    public DeleteFileComponent deleteFileComponent(DeleteFileModule module) {
        return new DeleteFileComponent() {
        };
    }

    @Override
    public CourseWebViewComponent courseWebViewComponent(CourseWebViewModule module) {
        return new CourseWebViewComponent() {
        };
    }

    @Override
    public CollaborationComponent collaborationComponent(CollaborationModule module) {
        return new CollaborationComponent() {
        };
    }

    @Override
    public ModulesWorkerComponent modulesWorkerComponent(ModulesWorkerModule module) {
        return new ModulesWorkerComponent() {
        };
    }

    @Override
    public AutoSyncComponent autoSyncComponent(AutoSyncModule module) {
        return new AutoSyncComponent() {
        };
    }

    @Override
    public ProfileSettingsComponent profileSettingsComponent(ProfileSettingsModule module) {
        return new ProfileSettingsComponent() {
        };
    }

    @Override
    public ItemDetailsComponent itemDetailsComponent(ItemDetailsModule module) {
        // Item details share the cached file service and session with the files tab.
        return activity -> activity.setServices(getFileService(), getUserSession());
    }

    @Override
    public ChangePasswordComponent changePasswordComponent(ChangePasswordModule module) {
        return new ChangePasswordComponent() {
        };
    }

    @Override
    public MediaPlayerComponent mediaPlayerComponent(MediaPlayerModule module) {
        return new MediaPlayerComponent() {
        };
    }

    @Override
    public ChatComponent chatComponent(ChatModule module) {
        // Unlike MyFirebaseMessagingService, which injectAndroid gives the chat repository and
        // manager, this component hands nothing over.
        return new ChatComponent() {
        };
    }

    @Override
    public GroupActivityComponent groupActivityComponent(GroupActivityModule module) {
        return new GroupActivityComponent() {
        };
    }

    @Override
    public OfficePreviewComponent officePreviewComponent(OfficePreviewModule module) {
        return new OfficePreviewComponent() {
        };
    }

    @Override
    public ModuleCalendarComponent moduleCalendarComponent(ModuleCalendarModule module) {
        return new ModuleCalendarComponent() {
        };
    }

    @Override
    public GradeItemComponent gradeItemComponent(GradeItemModule module) {
        return new GradeItemComponent() {
        };
    }

    @Override
    public GroupFeedComponent groupFeedComponent(GroupFeedModule module) {
        // The group feed, like the group overview below, receives nothing from the graph, unlike
        // groupMembersComponent.
        return new GroupFeedComponent() {
        };
    }

    @Override
    public ChatListComponent chatListComponent(ChatListModule module) {
        return new ChatListComponent() {
        };
    }

    @Override
    public VersionHistoryComponent versionHistoryComponent(VersionHistoryModule module) {
        return new VersionHistoryComponent() {
        };
    }

    @Override
    public GlobalCalendarComponent globalCalendarComponent(GlobalCalendarModule module) {
        return new GlobalCalendarComponent() {
        };
    }

    @Override
    public ScheduleWorkerComponent scheduleWorkerComponent(ScheduleWorkerModule module) {
        return new ScheduleWorkerComponent() {
        };
    }

    @Override
    public ModuleParticipantsComponent moduleParticipantsComponent(ModuleParticipantsModule module) {
        return new ModuleParticipantsComponent() {
        };
    }

    @Override
    public FilterOverviewComponent filterOverviewComponent(FilterOverviewModule module) {
        return new FilterOverviewComponent() {
        };
    }

    @Override
    public GroupOverviewComponent groupOverviewComponent(GroupOverviewModule module) {
        // The group overview itself gets an empty component; only its members screen is wired with
        // a repository and presenter.
        return new GroupOverviewComponent() {
        };
    }

    @Override
    public ProfileOverviewComponent profileOverviewComponent(ProfileOverviewModule module) {
        return new ProfileOverviewComponent() {
        };
    }

    @Override
    public PspdfkitComponent pspdfkitComponent(PspdfkitModule module) {
        return new PspdfkitComponent() {
        };
    }

    @Override
    public QuizViewComponent quizViewComponent(QuizViewModule module) {
        return new QuizViewComponent() {
        };
    }

    @Override
    public ImportDestinationComponent importDestinationComponent(ImportDestinationModule module) {
        // The last of the empty components: a fresh instance on each call, and nothing cached in
        // the graph.
        return new ImportDestinationComponent() {
        };
    }
}

/*
 * Declares how screens, dialogs, views and worker classes across the app get their dependency
 * components. Almost every method has the same shape: the caller builds a feature's module object,
 * passes it in and gets that feature's component back. Any per-feature input therefore travels
 * only through the module argument. Two inject methods take an object that already exists instead
 * of returning one: the application class and a custom web view. The interface sets no call order
 * between its methods, and no signature takes another feature's component.
 */
package com.calrizo.calrizo.di.component;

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
import com.calrizo.calrizo.modulelist.di.ModuleListComponent;
import com.calrizo.calrizo.modulelist.di.ModuleListModule;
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
import com.calrizo.calrizo.ui.module.overviewsection.ModuleFragmentBinder;
import com.calrizo.calrizo.ui.module.overviewsection.ModuleFragmentModule;
import com.calrizo.calrizo.ui.module.ModuleComponent;
import com.calrizo.calrizo.ui.module.ModuleModule;
import com.calrizo.calrizo.ui.module.ModuleOverviewInjectorComponent;
import com.calrizo.calrizo.ui.module.ModuleOverviewModule;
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

/**
 * The methods follow no grouping order, so related features such as the tab screens, the file
 * actions and the sync and worker components are spread through the list. Search by type name, not
 * by position, when adding or removing one.
 */
public interface AppComponent {
    /**
     * The module passed here is the only per-call input. Anything the tasks tab needs when its
     * component is built must be carried on TasksTabModule.
     */
    TasksTabComponent tasksTabComponent(TasksTabModule module);

    /**
     * This is one of three import pieces, with importFileComponent and importDestinationComponent.
     * Each takes its own module, so building one does not build the others.
     */
    ImportSourceComponent importSourceComponent(ImportSourceModule module);

    ParticipantComponent participantComponent(ParticipantModule module);

    /**
     * The tab screens (tasks, notes, events, overview, members, files) each get a separate
     * factory. No tab's component is reachable through another's.
     */
    NotesTabComponent notesTabComponent(NotesTabModule module);

    ResetPasswordComponent resetPasswordComponent(ResetPasswordModule module);

    ChatRoomComponent chatRoomComponent(ChatRoomModule module);

    /**
     * Move, copy, rename, delete and upload each have their own component and module. None of
     * these signatures accepts another file action's component, so each action is wired on its
     * own.
     */
    MoveFileComponent moveFileComponent(MoveFileModule module);

    CommunityFilterComponent communityFilterComponent(CommunityFilterModule module);

    EditProfileComponent editProfileComponent(EditProfileModule module);

    /**
     * The events tab is separate from eventDetailsComponent, which takes its own module. Opening
     * details from the tab means building a second component.
     */
    EventsTabComponent eventsTabComponent(EventsTabModule module);

    DrawerComponent drawerComponent(DrawerModule module);

    EventDetailsComponent eventDetailsComponent(EventDetailsModule module);

    ModuleInfoComponent moduleInfoComponent(ModuleInfoModule module);

    /**
     * Unlike the methods around it, this one returns a binder type rather than one named
     * Component. It is still obtained the same way, from a module instance.
     */
    ModuleFragmentBinder moduleFragmentBinder(ModuleFragmentModule module);

    /**
     * The method name and the return type differ: moduleOverviewComponent returns
     * ModuleOverviewInjectorComponent. Callers go by the method name, so a rename must be made on
     * both sides together.
     */
    ModuleOverviewInjectorComponent moduleOverviewComponent(ModuleOverviewModule module);

    /**
     * File sync, file badge sync and auto sync are three separate factories. Each call builds only
     * the component for the module passed in.
     */
    FileSyncComponent fileSyncComponent(FileSyncModule module);

    TenantComponent tenantComponent(TenantModule module);

    /**
     * Takes the application object rather than returning one, because that object exists before
     * this call. It returns nothing.
     */
    void inject(CalriZoEduApp app);

    OverviewTabComponent overviewTabComponent(OverviewTabModule module);

    VideoPreviewComponent videoPreviewComponent(VideoPreviewModule module);

    /**
     * The worker components for language, profile, participants, modules and schedule each take a
     * matching worker module. They follow the same per-call pattern as the screen factories.
     */
    LanguageWorkerComponent languageWorkerComponent(LanguageWorkerModule module);

    FilterOptionsComponent filterOptionsComponent(FilterOptionsModule module);

    CopyFileComponent copyFileComponent(CopyFileModule module);

    ChatSearchComponent chatSearchComponent(ChatSearchModule module);

    NavigationComponent navigationComponent(NavigationModule module);

    OfficeViewComponent officeViewComponent(OfficeViewModule module);

    ProfileComponent profileComponent(ProfileModule module);

    /**
     * The dialog view component is reached through its own module, the same way as full screens.
     */
    DialogViewComponent dialogViewComponent(DialogViewModule module);

    HomeComponent homeComponent(HomeModule module);

    ConfigComponent configComponent(ConfigModule module);

    RecentFilesComponent recentFilesComponent(RecentFilesModule module);

    ProfileWorkerComponent profileWorkerComponent(ProfileWorkerModule module);

    RenameFileComponent renameFileComponent(RenameFileModule module);

    SplashComponent splashComponent(SplashModule module);

    /**
     * Settings has two entries. This one uses the settings module from the main package, and
     * profileSettingsComponent uses a separate module under profile.
     */
    SettingsComponent settingsComponent(SettingsModule module);

    GroupMembersComponent groupMembersComponent(GroupMembersModule module);

    CollaborationPostsComponent collaborationPostsComponent(CollaborationPostsModule module);

    ImportFileComponent importFileComponent(ImportFileModule module);

    ProfileSelectionComponent profileSelectionComponent(ProfileSelectionModule module);

    /**
     * Grades and gradeItemComponent take different modules, so a grade item's component is not
     * derived from the grades component.
     */
    GradesComponent gradesComponent(GradesModule module);

    DashboardComponent dashboardComponent(DashboardModule module);

    ContentActivityComponent contentActivityComponent(ContentActivityModule module);

    TaskDetailComponent taskDetailComponent(TaskDetailModule module);

    ModuleListFilterComponent moduleListFilterComponent(ModuleListFilterModule module);

    MembersTabComponent membersTabComponent(MembersTabModule module);

    FileBadgeSyncComponent fileBadgeSyncComponent(FileBadgeSyncModule module);

    FilePreviewComponent filePreviewComponent(FilePreviewModule module);

    ParticipantsWorkerComponent participantsWorkerComponent(ParticipantsWorkerModule module);

    /**
     * The second inject method, for a view. The view is passed in already built, so whatever this
     * call supplies is only in place once it returns.
     */
    void inject(CustomWebView customWebView);

    UploadFileComponent uploadFileComponent(UploadFileModule module);

    ParticipantsComponent participantsComponent(ParticipantsModule module);

    /**
     * The parameter here is named loginModule rather than module, as globalCalendarModule is
     * further down. Parameter names do not affect callers.
     */
    LoginAppComponent loginAppComponent(LoginAppModule loginModule);

    /**
     * The module list component comes from a di package, while its filter,
     * moduleListFilterComponent, comes from the ui filter package. The two are separate factories.
     */
    ModuleListComponent moduleListComponent(ModuleListModule module);

    FilesTabComponent filesTabComponent(FilesTabModule module);

    /**
     * ModuleComponent and loadModuleDetailsComponent take different modules. Loading module
     * details does not go through the module screen's component.
     */
    ModuleComponent moduleComponent(ModuleModule module);

    LoadModuleDetailsComponent loadModuleDetailsComponent(LoadModuleDetailsModule module);

    DeleteFileComponent deleteFileComponent(DeleteFileModule module);

    CourseWebViewComponent courseWebViewComponent(CourseWebViewModule module);

    CollaborationComponent collaborationComponent(CollaborationModule module);

    ModulesWorkerComponent modulesWorkerComponent(ModulesWorkerModule module);

    AutoSyncComponent autoSyncComponent(AutoSyncModule module);

    ProfileSettingsComponent profileSettingsComponent(ProfileSettingsModule module);

    ItemDetailsComponent itemDetailsComponent(ItemDetailsModule module);

    ChangePasswordComponent changePasswordComponent(ChangePasswordModule module);

    MediaPlayerComponent mediaPlayerComponent(MediaPlayerModule module);

    /**
     * Chat has four entries: chat, chat list, chat search and chat room. Each is built from its
     * own module.
     */
    ChatComponent chatComponent(ChatModule module);

    /**
     * The group activity, group overview, group feed and group members factories are independent
     * of one another.
     */
    GroupActivityComponent groupActivityComponent(GroupActivityModule module);

    OfficePreviewComponent officePreviewComponent(OfficePreviewModule module);

    ModuleCalendarComponent moduleCalendarComponent(ModuleCalendarModule module);

    GradeItemComponent gradeItemComponent(GradeItemModule module);

    GroupFeedComponent groupFeedComponent(GroupFeedModule module);

    ChatListComponent chatListComponent(ChatListModule module);

    VersionHistoryComponent versionHistoryComponent(VersionHistoryModule module);

    GlobalCalendarComponent globalCalendarComponent(GlobalCalendarModule globalCalendarModule);

    ScheduleWorkerComponent scheduleWorkerComponent(ScheduleWorkerModule module);

    ModuleParticipantsComponent moduleParticipantsComponent(ModuleParticipantsModule module);

    FilterOverviewComponent filterOverviewComponent(FilterOverviewModule module);

    GroupOverviewComponent groupOverviewComponent(GroupOverviewModule module);

    ProfileOverviewComponent profileOverviewComponent(ProfileOverviewModule module);

    /**
     * The PDF viewer and the office and video previews each have their own component, apart from
     * filePreviewComponent.
     */
    PspdfkitComponent pspdfkitComponent(PspdfkitModule module);

    QuizViewComponent quizViewComponent(QuizViewModule module);

    ImportDestinationComponent importDestinationComponent(ImportDestinationModule module);
}

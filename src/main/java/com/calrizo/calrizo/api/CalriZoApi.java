package com.calrizo.calrizo.api;

import com.calrizo.calrizo.data.realmmodels.elearningmodels.LaunchLinkResponse;
import com.calrizo.calrizo.network.models.CreateFolderRequest;
import com.calrizo.calrizo.network.models.FeatureResponse;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.network.models.ModuleResponse;
import com.calrizo.calrizo.network.models.ModuleUser;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.PasswordReset;
import com.calrizo.calrizo.network.models.ProfileRequest;
import com.calrizo.calrizo.network.models.QuizSessionAnswers;
import com.calrizo.calrizo.network.models.QuizSessionUrl;
import com.calrizo.calrizo.network.models.RenameFileRequest;
import com.calrizo.calrizo.network.models.ScheduleEventResponse;
import com.calrizo.calrizo.network.models.SectionInfoResponse;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.network.models.analytics.AnalyticsEventRequest;
import com.calrizo.calrizo.network.models.chat.ConversationsPageResponse;
import com.calrizo.calrizo.network.models.elearning.ElearningMetricsResponse;
import com.calrizo.calrizo.network.models.gradebook.FinalGradeResponse;
import com.calrizo.calrizo.network.models.gradebook.GradedUnitsResponse;
import com.calrizo.calrizo.network.models.gradebook.GradingSchemeWrapperResponse;
import com.calrizo.calrizo.network.models.gradebook.PartialGradesResponse;
import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;
import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;
import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;
import com.calrizo.calrizo.network.models.groups.requests.AssignAdminRequest;
import com.calrizo.calrizo.network.models.groups.requests.CreateGroupRequest;
import com.calrizo.calrizo.network.models.groups.requests.PatchGroupRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.AddMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.UserWrapper;
import com.calrizo.calrizo.network.models.misc.AttachmentResponse;
import com.calrizo.calrizo.network.models.pushnotifications.RegistrationIdRequest;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkRequest;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkResponse;
import com.calrizo.calrizo.network.models.tenant.TenantModel;
import com.calrizo.calrizo.network.models.translations.TranslationsResponse;
import com.calrizo.calrizo.network.models.zoom.ZoomResponse;

import io.reactivex.Completable;
import io.reactivex.d0;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.x.a;
import retrofit2.x.f_2;
import retrofit2.x.i_2;
import retrofit2.x.k;
import retrofit2.x.l;
import retrofit2.x.n;
import retrofit2.x.o;
import retrofit2.x.p;
import retrofit2.x.q;
import retrofit2.x.s;
import retrofit2.x.t;

/**
 * Almost every call takes the Authorization value as its first argument; config and password-reset
 * take EDU-SUBDOMAIN instead. Several paths appear twice, once returning Call and once d0, so
 * callers can use either style against the same endpoint.
 */
public interface CalriZoApi {
    @f_2("me")
    Call<UserResponse> getCurrentUser(@i_2("Authorization") String authToken);

    /**
     * Root node of a general group. getModuleGroupRootNode is the module-group counterpart.
     */
    @f_2("general/groups/{group}/nodes/root")
    Call<NodeResponse> getGroupRootNode(@i_2("Authorization") String authToken, @s("group")
            Integer groupId);

    @f_2("/modules/groups/{group}/nodes/root")
    Call<NodeResponse> getModuleGroupRootNode(@i_2("Authorization") String authToken, @s("group") Integer groupId);

    @f_2("nodes/{node}")
    Call<ResponseBody> downloadNode(@i_2("Authorization") String authToken, @s("node") String nodeId);

    /**
     * Takes the parent node as a RequestBody next to the file. uploadFile instead puts the node id
     * in the path.
     */
    @l
    @o("nodes/files")
    Call<FileMetadataResponse> uploadNodeFile(@i_2("Authorization") String authToken,
                                              @q("node") RequestBody parentNodeId,
                                              @q("rename_on_conflict") Boolean overwrite,
                                              @q MultipartBody.Part file);

    /**
     * Same path as updateProfile, but returns Call instead of d0.
     */
    @n("profile")
    Call<UserResponse> updateProfileCall(@i_2("Authorization") String authToken,
                                         @a ProfileRequest profileRequest);

    /**
     * Uses page_number and page_size, not the page and limit names the other list calls send.
     */
    @f_2("nodes/{node}/search")
    Call<List<FileMetadataResponse>> searchNodes(@i_2("Authorization") String authToken, @s("node")
            String nodeId,
                                                 @t("query") String search,
                                                 @t("sort_field") String sortField,
                                                 @t("sort_direction") String sortOrder,
                                                 @t("page_number") Integer page,
                                                 @t("page_size") Integer limit);

    @o("nodes/folders")
    Call<FileMetadataResponse> createFolder(@i_2("Authorization") String authToken,
                                            @a CreateFolderRequest folder);

    @n("nodes/{node}/rename")
    Call<FileMetadataResponse> renameNode(@i_2("Authorization") String authToken,
                                          @s("node") String nodeId,
                                          @a RenameFileRequest folder);

    @retrofit2.x.b_2("nodes/{node}")
    Call<ResponseBody> deleteNode(@i_2("Authorization") String authToken, @s("node") String nodeId);

    @f_2("e-learning/modules/{id}/registration-metrics/participant")
    d0<ElearningMetricsResponse> getElearningModuleMetrics(@i_2("Authorization") String authToken,
                                                           @s("id") Integer id);

    @n("profile")
    d0<UserResponse> updateProfile(@i_2("Authorization") String authToken, @a ProfileRequest profileRequest);

    /**
     * General-group members. getGroupUsers is the module-group variant and adds a module filter.
     */
    @f_2("general/groups/groups-users")
    d0<GroupUserPagingWrapper> getGeneralGroupUsers(@i_2("Authorization") String authToken, @t("user") Integer userId, @t("group") Integer groupId, @t("page") Integer page, @t("limit") Integer limit, @t("sortBy") String sortBy, @t("sortOrder") String sortOrder, @t("search") String search);



    /**
     * Shared root of a module. getPrivateRootNode returns the private one for the same module id.
     */
    @f_2("modules/{module}/nodes/shared-root")
    Call<NodeResponse> getSharedRootNode(@i_2("Authorization") String authToken, @s("module") Integer moduleId);


    @f_2("modules/{module}/nodes/private-root")
    Call<NodeResponse> getPrivateRootNode(@i_2("Authorization") String authToken, @s("module") Integer moduleId);



    @f_2("nodes/{node}/tree")
    Call<NodeResponse> getNodeTree(@i_2("Authorization") String authToken, @s("node") String nodeId);

    @l
    @o("nodes/{node}/files")
    Call<FileMetadataResponse> uploadFile(@i_2("Authorization") String authToken, @s("node") String nodeId,
                                          @q MultipartBody.Part file);

    /**
     * Takes a primitive int, so a null id cannot be passed, unlike the Integer ids elsewhere.
     */
    @f_2("modules/{module}/sections/nodes/private-root")
    Call<NodeResponse> getSectionPrivateRootNode(@i_2("Authorization") String authToken, @s("module")
            int moduleId);

    @f_2("modules/groups/groups-users")
    d0<GroupUserPagingWrapper> getGroupUsers(@i_2("Authorization") String authToken, @t("user")
            Integer userId, @t("group") Integer groupId,
                                             @t("module") Integer moduleId, @t("page") Integer page, @t("limit") Integer limit, @t("sortBy")
                                                     String sortBy, @t("sortOrder") String order, @t("search") String searchTerm);


    /**
     * Three methods share modules-users. This one and fetchModuleUsers send paging, sort and
     * search values. getModuleUsersList sends only the user, module and role filters and gets a
     * bare list.
     */
    @f_2("modules-users")
    d0<ModuleUserWrapper> getModuleUsers(@i_2("Authorization") String authToken, @t("user")
            Integer userId, @t("module") Integer moduleId,
                                         @t("isManager") Boolean isManager,
                                         @t("isParticipant") Boolean isParticipant,
                                         @t("page") Integer page,
                                         @t("limit") Integer limit, @t("sortBy") String sortBy,
                                         @t("sortOrder") String sortOrder, @t("search") String search);

    @f_2("modules-users")
    Call<List<ModuleUser>> getModuleUsersList(@i_2("Authorization") String authToken, @t("user")
            Integer userId, @t("module") Integer moduleId,
                                              @t("isManager") Boolean isManager,
                                              @t("isParticipant") Boolean isParticipant);

    /**
     * Same query as getModuleUsers, but returns Call instead of d0.
     */
    @f_2("modules-users")
    Call<ModuleUserWrapper> fetchModuleUsers(@i_2("Authorization") String authToken, @t("user")
            Integer userId, @t("module") Integer moduleId,
                                             @t("isManager") Boolean isManager,
                                             @t("isParticipant") Boolean isParticipant,
                                             @t("page") Integer page,
                                             @t("limit") Integer limit, @t("sortBy") String sortBy,
                                             @t("sortOrder") String sortOrder, @t("search") String search);

    @o("groups/groups-users")
    Completable addGroupMember(@i_2("Authorization") String authToken, @a AddMemberRequest addMemberRequest);

    @f_2("modules/{module}/events")
    Call<List<ScheduleEventResponse>> getModuleEvents(@i_2("Authorization") String authToken, @s(
            "module") Integer moduleId);

    /**
     * Meeting and webinar lookups take the same module id.
     */
    @f_2("/zoom/modules/{id}/meeting")
    d0<ZoomResponse> getZoomMeeting(@i_2("Authorization") String authToken, @s("id") Integer moduleId);

    @f_2("/zoom/modules/{id}/webinar")
    d0<ZoomResponse> getZoomWebinar(@i_2("Authorization") String authToken, @s("id") Integer moduleId);

    @f_2("modules/{id}/partial-grades/participant")
    d0<List<PartialGradesResponse>> getPartialGrades(@i_2("Authorization") String authToken, @s(
            "id") Integer moduleId);

    @f_2("modules/{id}/final-grade/participant")
    d0<FinalGradeResponse> getFinalGrade(@i_2("Authorization") String authToken, @s("id") Integer moduleId);

    /**
     * Module groups and general groups (createGeneralGroup) are created from the same
     * CreateGroupRequest.
     */
    @o("modules/groups")
    d0<GroupsModelResponse> createModuleGroup(@i_2("Authorization") String authToken, @a
            CreateGroupRequest createGroupRequest);

    @f_2("translations")
    d0<List<TranslationsResponse>> getTranslations(@i_2("Authorization") String authToken,
                                                   @t("locale") String locale);

    /**
     * The tenant is identified by subdomain here, not by a user token. fetchTenantConfig hits the
     * same path and returns d0.
     */
    @f_2("config")
    Call<TenantModel> getTenantConfig(@i_2("EDU-SUBDOMAIN") String eduSubDomain);

    @f_2("config")
    d0<TenantModel> fetchTenantConfig(@i_2("EDU-SUBDOMAIN") String eduSubDomain);

    /**
     * Keyed by subdomain only, with no Authorization value.
     */
    @o("password-reset")
    Completable resetPassword(@i_2("EDU-SUBDOMAIN") String eduSubDomain, @a PasswordReset passwordReset);

    /**
     * The id is a primitive int and so never null.
     */
    @retrofit2.x.b_2("/modules/groups/{id}")
    Completable deleteModuleGroup(@i_2("Authorization") String authToken, @s("id") int id);

    @f_2("modules/{id}/grading-scheme")
    Call<GradingSchemeWrapperResponse> getGradingScheme(@i_2("Authorization") String authToken,
                                                        @s("id") int id);

    /**
     * Same path as getGradingScheme, but returns d0 instead of Call.
     */
    @f_2("modules/{id}/grading-scheme")
    d0<GradingSchemeWrapperResponse> getGradingSchemeObservable(@i_2("Authorization") String authToken,
                                                           @s("id") int id);

    @n("general/groups/{id}")
    d0<GroupsModelResponse> updateGroup(@i_2("Authorization") String authToken, @s("id") int id,
                                        @a PatchGroupRequest patchGroupRequest);


    /**
     * Takes the same PatchGroupRequest as the other group updates, but returns a
     * GroupModelWrapper.
     */
    @n("groups/{id}/is-favourite")
    d0<GroupModelWrapper> updateGroupFavourite(@i_2("Authorization") String authToken, @s("id") int id,
                                       @a PatchGroupRequest patchGroupRequest);


    @retrofit2.x.b_2("groups/groups-users/{id}")
    Completable deleteGroupUser(@i_2("Authorization") String authToken, @s("id") int userId);//actual id of record in grop_user tables, adnot the userId

    @n("modules/groups/{id}")
    d0<GroupsModelResponse> updateModuleGroup(@i_2("Authorization") String authToken, @s("id") int id,
                                              @a PatchGroupRequest patchGroupRequest);


    @o("general/groups")
    d0<GroupsModelResponse> createGeneralGroup(@i_2("Authorization") String authToken,
                                               @a CreateGroupRequest createGroupRequest);

    @retrofit2.x.b_2("/general/groups/{id}")
    Completable deleteGeneralGroup(@i_2("Authorization") String authToken, @s("id") int id);

    @l
    @o("users/{id}/profile-picture")
    Call<UserResponse> uploadProfilePicture(@i_2("Authorization") String authToken, @s("id")
            Integer id, @q MultipartBody.Part image);

    @o("/node/sharable-link")
    d0<SharedLinkResponse> createSharedLink(@i_2("Authorization") String authToken
            , @a SharedLinkRequest sharedLinkRequest);

    @l
    @o("attachments")
    d0<AttachmentResponse> uploadAttachment(@i_2("Authorization") String authToken
            , @q MultipartBody.Part file);

    /**
     * Pages by a timestamp cursor (offsetTs, a nullable Long) rather than by page number. The path
     * carries a v1 prefix, unlike the others here.
     */
    @f_2("v1/chat/users/conversations")
    d0<ConversationsPageResponse> getConversations(@i_2("Authorization") String authToken,
                                                   @t("limit") int limit, @t("search") String search,
                                                   @t("offsetTs") Long offset);

    @p("chat/users/{id}/conversations")
    Completable updateUserConversations(@i_2("Authorization") String authToken,
                                        @s("id") Integer id);

    /**
     * Same path as getChatParticipants, which adds group, paging and search values and returns a
     * wrapper instead of a list.
     */
    @f_2("users/participant")
    d0<List<UserResponse>> getParticipants(@i_2("Authorization") String authToken);

    /**
     * The only call here that sets Accept and Content-Type explicitly.
     */
    @o("analytics/event")
    @k({"Accept: application/json", "Content-Type: application/json"})
    Completable logAnalyticsEvent(@i_2("Authorization") String authToken , @retrofit2.x.a AnalyticsEventRequest request);

    /**
     * sendNotification is a primitive boolean, so a value must always be given.
     */
    @n("/groups/groups-users/{id}")
    d0<GroupModelWrapper> assignGroupAdmin(@i_2("Authorization") String authToken ,
                                      @s("id") int id, @t("sendNotification") boolean sendNotification,
                                      @retrofit2.x.a AssignAdminRequest assignAdminRequest);

    @o("sections/{id}/mark-complete")
    Call<List<SectionInfoResponse>> markSectionComplete(@i_2("Authorization") String authToken ,
                                      @s("id") Integer id);

    @f_2("events")
    Call<List<ScheduleEventResponse>> getEvents(@i_2("Authorization") String authToken);

    @f_2("modules/{id}/sections")
    Call<List<SectionInfoResponse>> getSections(@i_2("Authorization") String authToken , @s(
            "id") Integer moduleId);

    @retrofit2.x.b_2("/groups/{id}/leave-group")
    Completable leaveGroup(@i_2("Authorization") String authToken, @s("id") int groupId);

    @f_2("features")
    d0<List<FeatureResponse>> fetchFeatures(@i_2("Authorization") String authToken);

    /**
     * Same path as fetchFeatures, but returns Call instead of d0.
     */
    @f_2("features")
    Call<List<FeatureResponse>> getFeatures(@i_2("Authorization") String authToken);

    @f_2("e-learning/modules/{id}/launch-link")
    d0<LaunchLinkResponse> getElearningModuleLaunchLink(@i_2("Authorization") String authToken ,
                                                        @s("id") Integer moduleId);

    /**
     * Section counterpart of getElearningModuleMetrics. The id here is a section id.
     */
    @f_2("e-learning/sections/{id}/registration-metrics/participant")
    d0<ElearningMetricsResponse> getElearningSectionMetrics(@i_2("Authorization") String authToken
            , @s("id") Integer sectionId);

    @f_2("e-learning/sections/{id}/launch-link")
    d0<LaunchLinkResponse> getElearningSectionLaunchLink(@i_2("Authorization") String authToken ,
                                                         @s("id") Integer sectionId);

    /**
     * Keyed by section and user, as is getQuizSessionAnswers.
     */
    @f_2("classtime/session")
    Call<QuizSessionUrl> getQuizSessionUrl(@i_2("Authorization") String authToken , @t(
            "sectionId") Integer sectionId,
                                           @t("userId") Integer userId);
    @f_2("classtime/session-answers")
    Call<QuizSessionAnswers> getQuizSessionAnswers(@i_2("Authorization") String authToken
            , @t("sectionId") Integer sectionId,
                                           @t("userId") Integer userId);

    @o("devices/register")
    Completable registerDevice(@i_2("Authorization") String authToken ,
                     @retrofit2.x.a RegistrationIdRequest registrationIdRequest);

    @f_2("modules/{id}/graded-units")
    d0<List<GradedUnitsResponse>> getGradedUnits(@i_2("Authorization") String authToken ,
                                                 @s("id") Integer moduleId);

    /**
     * Same path as getFinalGrade, but returns Call instead of d0.
     */
    @f_2("modules/{id}/final-grade/participant")
    Call<FinalGradeResponse> fetchFinalGrade(@i_2("Authorization") String authToken ,
                                                                         @s("id") Integer moduleId);

    @f_2("users")
    d0<UserWrapper> getUsers(@i_2("Authorization") String authToken, @t("entityId") Integer entityId, @t("page") Integer page, @t("role") String role, @t("limit") Integer limit, @t("sortBy") String sortBy, @t("sortOrder") String sortOrder, @t("search") String search);

    @f_2("users/participant")
    d0<UserWrapper> getChatParticipants(@i_2("Authorization") String authToken, @t("groupId") Integer groupId, @t("page") Integer page, @t("limit") Integer limit, @t("sortBy") String sortBy, @t("sortOrder") String sortOrder, @t("search") String search);

    /**
     * The module id goes in the path. Like getUsers and getChatParticipants, this returns a
     * UserWrapper.
     */
    @f_2("modules/{id}/participants-and-responsibles")
    d0<UserWrapper> getParticipantsAndResponsibles(@i_2("Authorization") String authToken, @s("id") Integer entityId, @t("groupId") Integer groupId, @t("page") Integer page, @t("limit") Integer limit, @t("sortBy") String sortBy, @t("sortOrder") String sortOrder, @t("search") String search);


    @f_2("modules/{id}")
    Call<ModuleResponse> getModule(@i_2("Authorization") String authToken, @s("id") Integer moduleId);
}

/*
 * Retrofit declarations for the app's REST backend. They cover the current user and profile, file
 * nodes, modules and their members, groups, grades, e-learning, quiz sessions, chat, analytics,
 * device registration, features and tenant config. Retrofit builds the implementation, and each
 * method maps to one HTTP request with no state kept between calls. Call methods run when the
 * caller invokes execute or enqueue. Single and Completable methods run on subscription and depend
 * on an RxJava2 call adapter registered with Retrofit. Paths without a leading slash resolve
 * against the base URL's path, while paths with one resolve against its host root.
 */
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
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Almost every call takes the Authorization value as its first argument; config and password-reset
 * take EDU-SUBDOMAIN instead. Several paths appear twice, once returning Call and once Single, so
 * callers can use either style against the same endpoint.
 */
public interface CalriZoApi {
    /**
     * Takes no id, so the server identifies the user only from the token.
     */
    @GET("me")
    Call<UserResponse> getCurrentUser(@Header("Authorization") String authToken);

    @GET("general/groups/{group}/nodes/root")
    Call<NodeResponse> getGroupRootNode(@Header("Authorization") String authToken, @Path("group")
            Integer groupId);

    /**
     * The leading slash sends this to the host root, so any path segment in the base URL is
     * dropped, unlike the relative general/groups path above.
     */
    @GET("/modules/groups/{group}/nodes/root")
    Call<NodeResponse> getModuleGroupRootNode(@Header("Authorization") String authToken, @Path("group") Integer groupId);

    @GET("nodes/{node}")
    Call<ResponseBody> downloadNode(@Header("Authorization") String authToken, @Path("node") String nodeId);

    /**
     * The parent node id travels as a RequestBody part, so it carries its own content type. The
     * Boolean goes into the part named rename_on_conflict through the registered converter. The
     * unnamed file part supplies its own name and filename headers.
     */
    @Multipart
    @POST("nodes/files")
    Call<FileMetadataResponse> uploadNodeFile(@Header("Authorization") String authToken,
                                              @Part("node") RequestBody parentNodeId,
                                              @Part("rename_on_conflict") Boolean overwrite,
                                              @Part MultipartBody.Part file);

    /**
     * Same path as updateProfile, but returns Call instead of Single.
     */
    @PATCH("profile")
    Call<UserResponse> updateProfileCall(@Header("Authorization") String authToken,
                                         @Body ProfileRequest profileRequest);

    /**
     * Any null argument is omitted from the query. For example, a null search sends no query
     * parameter. Paging is one-based or zero-based as the server defines, through page_number and
     * page_size.
     */
    @GET("nodes/{node}/search")
    Call<List<FileMetadataResponse>> searchNodes(@Header("Authorization") String authToken, @Path("node")
            String nodeId,
                                                 @Query("query") String search,
                                                 @Query("sort_field") String sortField,
                                                 @Query("sort_direction") String sortOrder,
                                                 @Query("page_number") Integer page,
                                                 @Query("page_size") Integer limit);

    /**
     * The request body is serialized by the registered converter, and the response is the metadata
     * of the created folder.
     */
    @POST("nodes/folders")
    Call<FileMetadataResponse> createFolder(@Header("Authorization") String authToken,
                                            @Body CreateFolderRequest folder);

    /**
     * Renames in place with PATCH, and the returned metadata reflects the new name.
     */
    @PATCH("nodes/{node}/rename")
    Call<FileMetadataResponse> renameNode(@Header("Authorization") String authToken,
                                          @Path("node") String nodeId,
                                          @Body RenameFileRequest folder);

    /**
     * The raw response body is unused, but it should still be closed to release the connection.
     */
    @DELETE("nodes/{node}")
    Call<ResponseBody> deleteNode(@Header("Authorization") String authToken, @Path("node") String nodeId);

    /**
     * A Single emits one metrics object, or an error for a non-2xx response.
     */
    @GET("e-learning/modules/{id}/registration-metrics/participant")
    Single<ElearningMetricsResponse> getElearningModuleMetrics(@Header("Authorization") String authToken,
                                                           @Path("id") Integer id);

    @PATCH("profile")
    Single<UserResponse> updateProfile(@Header("Authorization") String authToken, @Body ProfileRequest profileRequest);

    /**
     * Every filter is a boxed type. Passing null omits that parameter, so only the filters the
     * caller sets reach the server.
     */
    @GET("general/groups/groups-users")
    Single<GroupUserPagingWrapper> getGeneralGroupUsers(@Header("Authorization") String authToken, @Query("user") Integer userId, @Query("group") Integer groupId, @Query("page") Integer page, @Query("limit") Integer limit, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("search") String search);



    /**
     * Returns the module's shared root. The private-root call below uses the same module id for
     * the private tree.
     */
    @GET("modules/{module}/nodes/shared-root")
    Call<NodeResponse> getSharedRootNode(@Header("Authorization") String authToken, @Path("module") Integer moduleId);


    @GET("modules/{module}/nodes/private-root")
    Call<NodeResponse> getPrivateRootNode(@Header("Authorization") String authToken, @Path("module") Integer moduleId);



    /**
     * Returns the node together with its subtree in one response instead of fetching children
     * separately.
     */
    @GET("nodes/{node}/tree")
    Call<NodeResponse> getNodeTree(@Header("Authorization") String authToken, @Path("node") String nodeId);

    /**
     * Unlike uploadNodeFile, the target node is in the path and no conflict flag is sent.
     */
    @Multipart
    @POST("nodes/{node}/files")
    Call<FileMetadataResponse> uploadFile(@Header("Authorization") String authToken, @Path("node") String nodeId,
                                          @Part MultipartBody.Part file);

    /**
     * A primitive int cannot be null, so the path is always filled.
     */
    @GET("modules/{module}/sections/nodes/private-root")
    Call<NodeResponse> getSectionPrivateRootNode(@Header("Authorization") String authToken, @Path("module")
            int moduleId);

    /**
     * Same filters as getGeneralGroupUsers, plus a module parameter that scopes the groups to one
     * module.
     */
    @GET("modules/groups/groups-users")
    Single<GroupUserPagingWrapper> getGroupUsers(@Header("Authorization") String authToken, @Query("user")
            Integer userId, @Query("group") Integer groupId,
                                             @Query("module") Integer moduleId, @Query("page") Integer page, @Query("limit") Integer limit, @Query("sortBy")
                                                     String sortBy, @Query("sortOrder") String order, @Query("search") String searchTerm);


    /**
     * isManager and isParticipant are nullable. A null omits the filter, while a value is sent as
     * "true" or "false".
     */
    @GET("modules-users")
    Single<ModuleUserWrapper> getModuleUsers(@Header("Authorization") String authToken, @Query("user")
            Integer userId, @Query("module") Integer moduleId,
                                         @Query("isManager") Boolean isManager,
                                         @Query("isParticipant") Boolean isParticipant,
                                         @Query("page") Integer page,
                                         @Query("limit") Integer limit, @Query("sortBy") String sortBy,
                                         @Query("sortOrder") String sortOrder, @Query("search") String search);

    /**
     * Sends no paging or sorting parameters and expects a plain list rather than the paged
     * wrapper.
     */
    @GET("modules-users")
    Call<List<ModuleUser>> getModuleUsersList(@Header("Authorization") String authToken, @Query("user")
            Integer userId, @Query("module") Integer moduleId,
                                              @Query("isManager") Boolean isManager,
                                              @Query("isParticipant") Boolean isParticipant);

    /**
     * Same query as getModuleUsers, but returns Call instead of Single.
     */
    @GET("modules-users")
    Call<ModuleUserWrapper> fetchModuleUsers(@Header("Authorization") String authToken, @Query("user")
            Integer userId, @Query("module") Integer moduleId,
                                             @Query("isManager") Boolean isManager,
                                             @Query("isParticipant") Boolean isParticipant,
                                             @Query("page") Integer page,
                                             @Query("limit") Integer limit, @Query("sortBy") String sortBy,
                                             @Query("sortOrder") String sortOrder, @Query("search") String search);

    /**
     * A Completable discards the response body. It completes on 2xx and signals an error
     * otherwise.
     */
    @POST("groups/groups-users")
    Completable addGroupMember(@Header("Authorization") String authToken, @Body AddMemberRequest addMemberRequest);

    /**
     * Returns events for one module. getEvents below takes no module id.
     */
    @GET("modules/{module}/events")
    Call<List<ScheduleEventResponse>> getModuleEvents(@Header("Authorization") String authToken, @Path(
            "module") Integer moduleId);

    /**
     * The leading slash resolves at the host root. The module id selects the meeting, and the next
     * call fetches the webinar for the same id.
     */
    @GET("/zoom/modules/{id}/meeting")
    Single<ZoomResponse> getZoomMeeting(@Header("Authorization") String authToken, @Path("id") Integer moduleId);

    @GET("/zoom/modules/{id}/webinar")
    Single<ZoomResponse> getZoomWebinar(@Header("Authorization") String authToken, @Path("id") Integer moduleId);

    /**
     * Returns a list of partial grades for the current participant in the module.
     */
    @GET("modules/{id}/partial-grades/participant")
    Single<List<PartialGradesResponse>> getPartialGrades(@Header("Authorization") String authToken, @Path(
            "id") Integer moduleId);

    @GET("modules/{id}/final-grade/participant")
    Single<FinalGradeResponse> getFinalGrade(@Header("Authorization") String authToken, @Path("id") Integer moduleId);

    /**
     * The server answers with the created group, which gives the caller its new id.
     */
    @POST("modules/groups")
    Single<GroupsModelResponse> createModuleGroup(@Header("Authorization") String authToken, @Body
            CreateGroupRequest createGroupRequest);

    /**
     * The locale is sent as a query parameter, so a null locale omits it.
     */
    @GET("translations")
    Single<List<TranslationsResponse>> getTranslations(@Header("Authorization") String authToken,
                                                   @Query("locale") String locale);

    /**
     * The tenant is identified by subdomain here, not by a user token. fetchTenantConfig hits the
     * same path and returns Single.
     */
    @GET("config")
    Call<TenantModel> getTenantConfig(@Header("EDU-SUBDOMAIN") String eduSubDomain);

    @GET("config")
    Single<TenantModel> fetchTenantConfig(@Header("EDU-SUBDOMAIN") String eduSubDomain);

    /**
     * Sends no Authorization header, because the tenant is chosen by subdomain.
     */
    @POST("password-reset")
    Completable resetPassword(@Header("EDU-SUBDOMAIN") String eduSubDomain, @Body PasswordReset passwordReset);

    /**
     * The leading slash resolves at the host root.
     */
    @DELETE("/modules/groups/{id}")
    Completable deleteModuleGroup(@Header("Authorization") String authToken, @Path("id") int id);

    @GET("modules/{id}/grading-scheme")
    Call<GradingSchemeWrapperResponse> getGradingScheme(@Header("Authorization") String authToken,
                                                        @Path("id") int id);

    /**
     * Same path as getGradingScheme, but returns Single instead of Call.
     */
    @GET("modules/{id}/grading-scheme")
    Single<GradingSchemeWrapperResponse> getGradingSchemeObservable(@Header("Authorization") String authToken,
                                                           @Path("id") int id);

    /**
     * updateGroup, updateGroupFavourite and updateModuleGroup share the PatchGroupRequest body
     * type but hit different paths, and not all return the same type.
     */
    @PATCH("general/groups/{id}")
    Single<GroupsModelResponse> updateGroup(@Header("Authorization") String authToken, @Path("id") int id,
                                        @Body PatchGroupRequest patchGroupRequest);


    /**
     * Returns GroupModelWrapper, not GroupsModelResponse as updateGroup does.
     */
    @PATCH("groups/{id}/is-favourite")
    Single<GroupModelWrapper> updateGroupFavourite(@Header("Authorization") String authToken, @Path("id") int id,
                                       @Body PatchGroupRequest patchGroupRequest);


    @DELETE("groups/groups-users/{id}")
    Completable deleteGroupUser(@Header("Authorization") String authToken, @Path("id") int userId);//actual id of record in grop_user tables, adnot the userId

    @PATCH("modules/groups/{id}")
    Single<GroupsModelResponse> updateModuleGroup(@Header("Authorization") String authToken, @Path("id") int id,
                                              @Body PatchGroupRequest patchGroupRequest);


    /**
     * Creates a group outside any module. The module variant is createModuleGroup.
     */
    @POST("general/groups")
    Single<GroupsModelResponse> createGeneralGroup(@Header("Authorization") String authToken,
                                               @Body CreateGroupRequest createGroupRequest);

    /**
     * The leading slash resolves at the host root.
     */
    @DELETE("/general/groups/{id}")
    Completable deleteGeneralGroup(@Header("Authorization") String authToken, @Path("id") int id);

    /**
     * The path id is the user whose picture changes, and the image part brings its own form-data
     * headers.
     */
    @Multipart
    @POST("users/{id}/profile-picture")
    Call<UserResponse> uploadProfilePicture(@Header("Authorization") String authToken, @Path("id")
            Integer id, @Part MultipartBody.Part image);

    /**
     * The leading slash resolves at the host root, and the body describes the node to share.
     */
    @POST("/node/sharable-link")
    Single<SharedLinkResponse> createSharedLink(@Header("Authorization") String authToken
            , @Body SharedLinkRequest sharedLinkRequest);

    /**
     * The unnamed part carries its own name and filename. The Single emits the server's record of
     * the stored attachment.
     */
    @Multipart
    @POST("attachments")
    Single<AttachmentResponse> uploadAttachment(@Header("Authorization") String authToken
            , @Part MultipartBody.Part file);

    /**
     * Pages by timestamp. A null offsetTs omits the parameter, while limit is a primitive and is
     * always sent.
     */
    @GET("v1/chat/users/conversations")
    Single<ConversationsPageResponse> getConversations(@Header("Authorization") String authToken,
                                                   @Query("limit") int limit, @Query("search") String search,
                                                   @Query("offsetTs") Long offset);

    /**
     * A PUT with no request body, so the user id in the path is the only input.
     */
    @PUT("chat/users/{id}/conversations")
    Completable updateUserConversations(@Header("Authorization") String authToken,
                                        @Path("id") Integer id);

    /**
     * Same path as getChatParticipants, but with no paging parameters and a plain list as the
     * result.
     */
    @GET("users/participant")
    Single<List<UserResponse>> getParticipants(@Header("Authorization") String authToken);

    @POST("analytics/event")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Completable logAnalyticsEvent(@Header("Authorization") String authToken , @Body AnalyticsEventRequest request);

    /**
     * The leading slash resolves at the host root. Because sendNotification is a primitive
     * boolean, it is always sent as "true" or "false".
     */
    @PATCH("/groups/groups-users/{id}")
    Single<GroupModelWrapper> assignGroupAdmin(@Header("Authorization") String authToken ,
                                      @Path("id") int id, @Query("sendNotification") boolean sendNotification,
                                      @Body AssignAdminRequest assignAdminRequest);

    /**
     * Answers with a list of section info rather than an empty body.
     */
    @POST("sections/{id}/mark-complete")
    Call<List<SectionInfoResponse>> markSectionComplete(@Header("Authorization") String authToken ,
                                      @Path("id") Integer id);

    @GET("events")
    Call<List<ScheduleEventResponse>> getEvents(@Header("Authorization") String authToken);

    /**
     * The module id is a primitive int, so the query parameter is always present.
     */
    @GET("modules/groups")
    Call<List<GroupsModelResponse>> getModuleGroups(@Header("Authorization") String authToken, @Query("module") int moduleId);

    @GET("modules/{id}/sections")
    Call<List<SectionInfoResponse>> getSections(@Header("Authorization") String authToken , @Path(
            "id") Integer moduleId);

    /**
     * The leading slash resolves at the host root. The group id in the path identifies the group
     * the current user leaves.
     */
    @DELETE("/groups/{id}/leave-group")
    Completable leaveGroup(@Header("Authorization") String authToken, @Path("id") int groupId);

    @GET("features")
    Single<List<FeatureResponse>> fetchFeatures(@Header("Authorization") String authToken);

    /**
     * Same path as fetchFeatures, but returns Call instead of Single.
     */
    @GET("features")
    Call<List<FeatureResponse>> getFeatures(@Header("Authorization") String authToken);

    /**
     * Returns the launch link for a whole module. getElearningSectionLaunchLink does the same per
     * section.
     */
    @GET("e-learning/modules/{id}/launch-link")
    Single<LaunchLinkResponse> getElearningModuleLaunchLink(@Header("Authorization") String authToken ,
                                                        @Path("id") Integer moduleId);

    /**
     * The section-level counterpart of getElearningModuleMetrics, with the same response type.
     */
    @GET("e-learning/sections/{id}/registration-metrics/participant")
    Single<ElearningMetricsResponse> getElearningSectionMetrics(@Header("Authorization") String authToken
            , @Path("id") Integer sectionId);

    @GET("e-learning/sections/{id}/launch-link")
    Single<LaunchLinkResponse> getElearningSectionLaunchLink(@Header("Authorization") String authToken ,
                                                         @Path("id") Integer sectionId);

    /**
     * The section and user ids are both query parameters, and nulls are omitted.
     */
    @GET("classtime/session")
    Call<QuizSessionUrl> getQuizSessionUrl(@Header("Authorization") String authToken , @Query(
            "sectionId") Integer sectionId,
                                           @Query("userId") Integer userId);
    /**
     * Same parameters as getQuizSessionUrl, but returns the recorded answers for that session.
     */
    @GET("classtime/session-answers")
    Call<QuizSessionAnswers> getQuizSessionAnswers(@Header("Authorization") String authToken
            , @Query("sectionId") Integer sectionId,
                                           @Query("userId") Integer userId);

    /**
     * Completes on 2xx. The registration id travels in the JSON body.
     */
    @POST("devices/register")
    Completable registerDevice(@Header("Authorization") String authToken ,
                     @Body RegistrationIdRequest registrationIdRequest);

    @GET("modules/{id}/graded-units")
    Single<List<GradedUnitsResponse>> getGradedUnits(@Header("Authorization") String authToken ,
                                                 @Path("id") Integer moduleId);

    /**
     * Same path as getFinalGrade, but returns Call instead of Single.
     */
    @GET("modules/{id}/final-grade/participant")
    Call<FinalGradeResponse> fetchFinalGrade(@Header("Authorization") String authToken ,
                                                                         @Path("id") Integer moduleId);

    /**
     * Every filter, including role, is boxed, and any null parameter is omitted.
     */
    @GET("users")
    Single<UserWrapper> getUsers(@Header("Authorization") String authToken, @Query("entityId") Integer entityId, @Query("page") Integer page, @Query("role") String role, @Query("limit") Integer limit, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("search") String search);

    /**
     * Same path as getParticipants, but paged and filtered by group, with the wrapper as the
     * result.
     */
    @GET("users/participant")
    Single<UserWrapper> getChatParticipants(@Header("Authorization") String authToken, @Query("groupId") Integer groupId, @Query("page") Integer page, @Query("limit") Integer limit, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("search") String search);

    /**
     * The module id goes in the path, while the group id is an optional query filter.
     */
    @GET("modules/{id}/participants-and-responsibles")
    Single<UserWrapper> getParticipantsAndResponsibles(@Header("Authorization") String authToken, @Path("id") Integer entityId, @Query("groupId") Integer groupId, @Query("page") Integer page, @Query("limit") Integer limit, @Query("sortBy") String sortBy, @Query("sortOrder") String sortOrder, @Query("search") String search);


    @GET("modules/{id}")
    Call<ModuleResponse> getModule(@Header("Authorization") String authToken, @Path("id") Integer moduleId);

    /**
     * These node lookups take an Integer id while download and rename take a String. Retrofit
     * writes either into the path through toString.
     */
    @GET("nodes/{node}/metadata")
    Call<NodeResponse> fetchFileNode(@Header("Authorization") String authToken, @Path("node") Integer nodeId);

    @GET("nodes/{node}/info")
    Call<NodeResponse> fetchFileNodeInfo(@Header("Authorization") String authToken, @Path("node") Integer nodeId);

    @GET("nodes/{node}/archive")
    Call<ResponseBody> fetchArchive(@Header("Authorization") String authToken, @Path("node") String nodeId);

    /**
     * The node path is sent as a query value. Retrofit encodes it, so callers pass it unencoded.
     */
    @GET("nodes/by-path")
    Call<NodeResponse> fetchNodeByPath(@Header("Authorization") String authToken, @Query("path") String path);

    @GET("nodes/{node}/parent")
    Call<NodeResponse> fetchNodeParent(@Header("Authorization") String authToken, @Path("node") Integer nodeId);

    /**
     * Returns a NodeResponse for the node's children rather than a list.
     */
    @GET("nodes/{node}/children")
    Call<NodeResponse> fetchNodeChildren(@Header("Authorization") String authToken, @Path("node") Integer nodeId);
}

/*
 * Wraps the group endpoints of CalriZoApi as Rx streams. Most methods get a token from
 * getAuthToken when they are called and build a request body. Many then map the response through a
 * save callback bound to the GroupCacheStore before turning it into the model they emit. The
 * observe and search methods take the caller's token instead. Deleting a member also removes it
 * from the store; the other deletes, leaving and addMember make no store call here.
 */
package com.calrizo.calrizo.api.service.group;

import com.calrizo.calrizo.api.service.BaseNetworkService;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.domain.model.group.GroupUpdate;
import com.calrizo.calrizo.groups.GroupCacheStore;
import com.calrizo.calrizo.groups.GroupService;
import com.calrizo.calrizo.groups.GroupUserPagingSaveCallback;
import com.calrizo.calrizo.groups.GroupWrapperSaveCallback;
import com.calrizo.calrizo.groups.GroupsListSaveCallback;
import com.calrizo.calrizo.groups.GroupsPageSaveCallback;
import com.calrizo.calrizo.groups.GroupsResultSaveCallback;
import com.calrizo.calrizo.groups.GroupsSaveCallback;
import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;
import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;
import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;
import com.calrizo.calrizo.network.models.groups.requests.AssignAdminRequest;
import com.calrizo.calrizo.network.models.groups.requests.CreateGroupRequest;
import com.calrizo.calrizo.network.models.groups.requests.PatchGroupRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.AddMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.UserWrapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The group endpoints of the API; each response passes through its save callback into the store.
 * General groups (module id -1) and module groups have endpoints of their own.
 */
public class GroupServiceImpl extends BaseNetworkService implements GroupService {
    private final GroupCacheStore store;

    public GroupServiceImpl(GroupCacheStore store) {
        this.store = store;
    }

    @Override
    public Completable deleteModuleGroup(int groupId) {
        // The token is read, and refreshed if needed, when this method runs rather than when the
        // Completable is subscribed; the same holds for every getAuthToken call below.
        return api.deleteModuleGroup(getAuthToken(), groupId);
    }

    @Override
    public Single<GroupDb> createGroup(String name) {
        // The save callback sees the response first, so the group is stored before toGroupDb
        // builds the emitted value. The cast throws ClassCastException if the callback returns
        // anything but a GroupsModelResponse.
        return api.createGeneralGroup(getAuthToken(), new CreateGroupRequest(name))
                .map(new GroupsSaveCallback(store)).map(response -> ((GroupsModelResponse) response).toGroupDb());
    }

    @Override
    public Completable deleteGeneralGroup(int groupId) {
        return api.deleteGeneralGroup(getAuthToken(), groupId);
    }

    @Override
    public Single<GroupDb> updateGeneralGroup(int groupId, String name, Integer privacy) {
        // The third request field, the one setGroupActive fills, is null here. The endpoint is the
        // one renameGroup uses, but the response goes through GroupsListSaveCallback.
        return api.updateGroup(getAuthToken(), groupId, new PatchGroupRequest(name, privacy, null))
                .map(new GroupsListSaveCallback(store)).map(response -> ((GroupsModelResponse) response).toGroupDb());
    }

    @Override
    public Single<GroupDb> updateGroup(GroupDb group, GroupUpdate update) {
        // Module id -1 marks a general group. Example: a group with moduleId 12 goes to
        // updateModuleGroup, while one with -1 goes to updateGeneralGroup.
        return group.getModuleId() == -1 ? updateGeneralGroup(group.getId(), update.getName(), update.getPrivacy())
                : updateModuleGroup(group.getId(), update.getName(), update.getPrivacy());
    }

    /** Removes the member (the group-user record) from its group. */
    @Override
    public Completable deleteGroupUser(GroupUserDb groupUser) {
        // doOnComplete runs only after the server call completes, so a failed delete leaves the
        // member in the store.
        return api.deleteGroupUser(getAuthToken(), groupUser.getId())
                .doOnComplete(() -> store.removeGroupUser(groupUser.getId()));
    }

    @Override
    public Observable<GroupUserPagingWrapper> observeGroupUsers(String authToken, Integer userId, Integer groupId,
                                                                Integer page, Integer limit, String sortBy,
                                                                String sortOrder, String search) {
        // Uses the caller's token, so no refresh happens here. The Single becomes an Observable
        // that emits one page and then completes.
        return api.getGeneralGroupUsers(authToken, userId, groupId, page, limit, sortBy, sortOrder, search)
                .map(new GroupUserPagingSaveCallback(store)).map(GroupUserPagingWrapper.class::cast).toObservable();
    }

    @Override
    public Observable<GroupUserPagingWrapper> observeGroupMembers(String authToken, Integer userId, Integer groupId,
                                                                  Integer moduleId, Integer page, Integer limit,
                                                                  String sortBy, String sortOrder, String search) {
        // Like observeGroupUsers, but also narrowed by module id through the getGroupUsers
        // endpoint.
        return api.getGroupUsers(authToken, userId, groupId, moduleId, page, limit, sortBy, sortOrder, search)
                .map(new GroupUserPagingSaveCallback(store)).map(GroupUserPagingWrapper.class::cast).toObservable();
    }

    /** A page of the module's users that can join the module group. */
    @Override
    public Single<UserWrapper> getGroupUsers(String authToken, Integer moduleId, int groupId, Integer page,
                                             Integer limit, String sortBy, String sortOrder, String search) {
        // Nothing from this page is stored; the caller gets the wrapper as returned.
        return api.getParticipantsAndResponsibles(authToken, moduleId, groupId, page, limit, sortBy, sortOrder, search);
    }

    /** A page of the users that can join the general group. */
    @Override
    public Single<UserWrapper> searchGroupUsers(String authToken, int groupId, Integer page, Integer limit,
                                                String sortBy, String sortOrder, String search) {
        // The null after page leaves that API parameter unset; nothing is stored.
        return api.getUsers(authToken, groupId, page, null, limit, sortBy, sortOrder, search);
    }

    @Override
    public Completable addMember(AddMemberRequest memberRequest) {
        return api.addGroupMember(getAuthToken(), memberRequest);
    }

    /** Marks the group as a favourite or not; emits the stored group. */
    @Override
    public Single<GroupDb> setGroupActive(int groupId, boolean active) {
        // Only the favourite flag is set in the patch. After the save callback, the group is read
        // back through GroupQueries by id. If no such group is found, the null map result becomes
        // an error in RxJava.
        return api.updateGroupFavourite(getAuthToken(), groupId, new PatchGroupRequest(null, null, active))
                .map(new GroupWrapperSaveCallback(store)).map(wrapper -> GroupQueries.getGroup(groupId));
    }

    /** Sets a member's admin flag, with or without a notification; emits the changed member. */
    @Override
    public Single<GroupUserDb> assignGroupAdmin(int groupUserId, boolean admin, boolean sendNotification) {
        // sendNotification travels apart from the body, which carries only the admin flag. The
        // emitted GroupUserDb is built from the response wrapper, not read from storage.
        return api.assignGroupAdmin(getAuthToken(), groupUserId, sendNotification, new AssignAdminRequest(admin))
                .map(new GroupWrapperSaveCallback(store)).map(wrapper -> new GroupUserDb((GroupModelWrapper) wrapper));
    }

    @Override
    public Single<GroupDb> renameGroup(int groupId, String name) {
        // Sends only the name and stores the response through GroupsResultSaveCallback.
        return api.updateGroup(getAuthToken(), groupId, new PatchGroupRequest(name, null, null))
                .map(new GroupsResultSaveCallback(store)).map(response -> ((GroupsModelResponse) response).toGroupDb());
    }

    /** Leaves the group (deletes the signed-in user's membership). */
    @Override
    public Completable leaveGroup(int groupId) {
        return api.leaveGroup(getAuthToken(), groupId);
    }

    @Override
    public Single<GroupDb> updateModuleGroup(int groupId, String name, Integer privacy) {
        // Module groups have their own endpoint and are stored through GroupsPageSaveCallback.
        return api.updateModuleGroup(getAuthToken(), groupId, new PatchGroupRequest(name, privacy, null))
                .map(new GroupsPageSaveCallback(store)).map(response -> ((GroupsModelResponse) response).toGroupDb());
    }
}

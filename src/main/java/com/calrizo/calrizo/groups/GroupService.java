/*
 * Declares group management in RxJava types: Completable for deletions, adding a member and
 * leaving; Single for calls that return one GroupDb, GroupUserDb or UserWrapper; and Observable
 * streams of paged group users. updateGroup and deleteGroupUser take GroupDb or GroupUserDb
 * objects, while the other group changes take ids or names.
 */
package com.calrizo.calrizo.groups;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.domain.model.group.GroupUpdate;
import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;
import com.calrizo.calrizo.network.models.groups.requests.addmember.AddMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.UserWrapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface GroupService {
    /**
     * Module groups and general groups each have their own delete and update method.
     */
    Completable deleteModuleGroup(int groupId);

    /**
     * Only a name is needed to create a group; the new group comes back as a GroupDb.
     */
    Single<GroupDb> createGroup(String name);

    Completable deleteGeneralGroup(int groupId);

    /**
     * The boxed privacy argument may be null; the int and String parameters are passed as given.
     */
    Single<GroupDb> updateGeneralGroup(int groupId, String name, Integer privacy);

    /**
     * Takes the current GroupDb with a GroupUpdate, rather than an id and separate fields as
     * updateGeneralGroup does.
     */
    Single<GroupDb> updateGroup(GroupDb existingGroup, GroupUpdate groupUpdate);

    Completable deleteGroupUser(GroupUserDb groupUser);

    /**
     * Every argument after the token is a boxed Integer or a String, so each may be null at
     * compile time.
     */
    Observable<GroupUserPagingWrapper> observeGroupUsers(String authToken,
                                                         Integer groupId,
                                                         Integer status,
                                                         Integer type,
                                                         Integer role,
                                                         String name,
                                                         String state,
                                                         String sortBy);

    /**
     * Unlike observeGroupUsers, this variant takes pageSize, pageNumber, a query and a
     * sortDirection.
     */
    Observable<GroupUserPagingWrapper> observeGroupMembers(String authToken,
                                                           Integer groupId,
                                                           Integer pageSize,
                                                           Integer pageNumber,
                                                           Integer status,
                                                           Integer type,
                                                           String query,
                                                           String sortBy,
                                                           String sortDirection);

    /**
     * type is a primitive int here and can never be null, while status, roles and limit are boxed.
     */
    Single<UserWrapper> getGroupUsers(String authToken,
                                      Integer status,
                                      int type,
                                      Integer roles,
                                      Integer limit,
                                      String search,
                                      String personalText,
                                      String invite);

    /**
     * page is a primitive int while size and role are boxed Integers that may be null.
     */
    Single<UserWrapper> searchGroupUsers(String authToken,
                                           int page,
                                           Integer size,
                                           Integer role,
                                           String search,
                                           String invite,
                                           String functionText);

    Completable addMember(AddMemberRequest memberRequest);

    /**
     * active is a primitive boolean, so the wanted state must always be given.
     */
    Single<GroupDb> setGroupActive(int groupId, boolean active);

    /**
     * admin and sendNotification are primitive booleans, so both must always be given.
     */
    Single<GroupUserDb> assignGroupAdmin(int groupUserId, boolean admin, boolean sendNotification);

    /**
     * Takes only an id and a name, where the update methods also take privacy.
     */
    Single<GroupDb> renameGroup(int groupId, String name);

    Completable leaveGroup(int groupId);

    /**
     * Takes the same parameters as updateGeneralGroup, and privacy may likewise be null.
     */
    Single<GroupDb> updateModuleGroup(int groupId, String name, Integer privacy);
}

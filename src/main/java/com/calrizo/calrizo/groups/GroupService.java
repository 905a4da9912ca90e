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

/**
 * Reactive group operations. Completable methods signal only completion or an error; Single
 * methods emit exactly one value or an error.
 */
public interface GroupService {
    Completable archiveGroup(int groupId);

    Single<GroupDb> createGroup(String name);

    Completable removeGroup(int groupId);

    /**
     * The boxed members argument may be null; the int and String parameters are passed as given.
     */
    Single<GroupDb> fetchGroup(int groupId, String condition, Integer members);

    Single<GroupDb> updateGroup(GroupDb existingGroup, GroupUpdate groupUpdate);

    Completable saveGroupUser(GroupUserDb groupUser);

    /**
     * The boxed filter parameters accept null; the meaning of null is left to the implementation.
     */
    Observable<GroupUserPagingWrapper> observeGroupUsers(String authToken,
                                                         Integer groupId,
                                                         Integer status,
                                                         Integer type,
                                                         Integer role,
                                                         String name,
                                                         String state,
                                                         String sortBy);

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
     * type is a primitive int here, so it must always be supplied, unlike the boxed filters next
     * to it.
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
     * page is a primitive int and cannot be null; size and role are boxed and can be.
     */
    Single<UserWrapper> searchGroupUsers(String authToken,
                                           int page,
                                           Integer size,
                                           Integer role,
                                           String search,
                                           String invite,
                                           String functionText);

    Completable addMember(AddMemberRequest memberRequest);

    Single<GroupDb> setGroupActive(int groupId, boolean active);

    /**
     * toOne and toCommunity are primitive booleans, so both must always be given.
     */
    Single<GroupUserDb> getGroupUser(int groupId, boolean toOne, boolean toCommunity);

    Single<GroupDb> renameGroup(int groupId, String name);

    Completable deleteUser(int userId);

    /**
     * Takes the same parameters as fetchGroup, and members may likewise be null.
     */
    Single<GroupDb> fetchGroupDetails(int groupId, String condition, Integer members);
}

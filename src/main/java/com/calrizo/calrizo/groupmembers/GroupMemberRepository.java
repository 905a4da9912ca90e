/*
 * Declares group and member operations as RxJava types: one-shot actions return Single or
 * Completable, while loading, editability, selection, completion and error states are exposed as
 * Observable streams. The void methods refreshCanEdit, updateAvatar and updateSelection return
 * nothing, so in GroupMemberRepositoryImpl their results reach callers only through
 * observeEditable, observeGroupLoading and observeSelected.
 */
package com.calrizo.calrizo.groupmembers;

import com.calrizo.calrizo.model.CallbackEvent;
import com.calrizo.calrizo.domain.model.group.GroupUpdate;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface GroupMemberRepository {
    Single<GroupDb> fetchGroupByLink(String url);

    /**
     * GroupMemberRepositoryImpl names the second parameter moduleId and forwards both arguments to
     * GroupService.renameGroup.
     */
    Single<GroupDb> fetchGroupByName(String name, int groupId);

    void refreshCanEdit();

    Single<GroupDb> updateGroupSettings(GroupDb group, String name, Integer privacy);

    Completable removeGroup(GroupDb group);

    Single<GroupUserDb> updateMemberAdmin(GroupUserDb member, boolean allow);

    Completable removeMember(GroupUserDb member);

    void updateAvatar(int id);

    Completable leaveGroup(int groupId);

    void updateSelection(int id, boolean check);

    Observable<Boolean> observeGroupLoading();

    Observable<Boolean> observeEditable();

    Observable<Boolean> observeSelected();

    /**
     * In the implementation a request moduleId of -1 loads general-group members and any other
     * value loads module members; searchMembers branches on the same value.
     */
    Observable<List<GroupUserDb>> loadMembers(PagingMemberRequest request);

    Observable<List<MemberItem>> searchMembers(PagingMemberRequest request);

    Observable<Boolean> observeSearchLoading();

    Observable<Boolean> observeMembersLoading();

    Observable<CallbackEvent> observeErrors();

    boolean canManageMembers();

    Single<GroupDb> fetchGroup(int groupId, boolean dirtyCheck);

    Observable<CallbackEvent> observeSaveErrors();

    Completable addMembers(GroupDb group, List<MemberItem> members);

    Observable<Boolean> observeAddingMembers();

    int getCurrentUserId();

    Observable<Boolean> observeCompletion();

    Single<GroupDb> updateGroup(GroupDb group, GroupUpdate update);
}

/*
 * Implements GroupMemberRepository over GroupService, keeping UI state in RxJava subjects that the
 * observe methods expose read-only through hide(). Member lists and searches are paged by feeding
 * page numbers into a BehaviorSubject consumed by concatMap: each page response's doOnNext pushes
 * the next number or completes the subject, so pages are fetched one after another until the page
 * equal to the reported page count. Member pages are collected and handed to LocalStore once a
 * load completes, while searches only build MemberItem lists in memory. A moduleId of -1 selects
 * the general-group service calls; any other value selects the module-group ones.
 */
package com.calrizo.calrizo.groupmembers;

import android.text.TextUtils;

import com.calrizo.calrizo.model.CallbackEvent;
import com.calrizo.calrizo.domain.model.group.GroupUpdate;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.core.permissions.GroupPermissions;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.groups.SaveMembersAction;
import com.calrizo.calrizo.groups.GroupService;
import com.calrizo.calrizo.gateway.groups.remote.storage.LocalStore;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;
import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;
import com.calrizo.calrizo.network.models.groups.requests.addmember.AddMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.SimpleIdMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.UserWrapper;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberItem;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GroupMemberRepositoryImpl implements GroupMemberRepository {
    private final GroupService groupService;
    private final LocalStore localStore;

    /**
     * Fed by updateAvatar; starts false and replays its latest value to each new subscriber.
     */
    private final BehaviorSubject<Boolean> groupLoading = BehaviorSubject.createDefault(false);

    private final BehaviorSubject<Boolean> selection = BehaviorSubject.createDefault(false);

    /**
     * Set by refreshCanEdit; starts false.
     */
    private final BehaviorSubject<Boolean> editable = BehaviorSubject.createDefault(false);

    /**
     * Set true when a member load is subscribed and back to false by saveMembers or by a load
     * error.
     */
    private final BehaviorSubject<Boolean> membersLoading = BehaviorSubject.createDefault(false);

    /**
     * Receives true after each addMembers completion, including one with an empty selection.
     */
    private final BehaviorSubject<Boolean> savingMembers = BehaviorSubject.createDefault(false);

    /**
     * Errors from member loads; as a PublishSubject it delivers only errors raised after a
     * subscriber joins.
     */
    private final PublishSubject<CallbackEvent> errorSubject = PublishSubject.create();

    /**
     * Not final: every members load replaces it with its own subject, and that load's page
     * callbacks push to that subject only, so loads that overlap keep their own paging.
     */
    private BehaviorSubject<Integer> pageSubject = BehaviorSubject.createDefault(1);

    /**
     * Emits false when leaveGroup is subscribed and true when it completes; nothing is emitted on
     * failure, and no value is kept for late subscribers.
     */
    private final PublishSubject<Boolean> removingSubject = PublishSubject.create();
    private final BehaviorSubject<Boolean> searchLoading = BehaviorSubject.createDefault(false);

    /**
     * Search errors, exposed through observeSaveErrors rather than observeErrors.
     */
    private final PublishSubject<CallbackEvent> groupErrorSubject = PublishSubject.create();
    /**
     * Null until the first searchMembers call, which replaces it; onSearchPageLoaded pushes to
     * whatever subject this field holds at that moment.
     */
    private BehaviorSubject<Integer> searchPageSubject;
    private final UserSession userSession;
    private final GroupPermissions permissions;

    /**
     * The session is refreshed once here and again by getSessionToken each time a load or search
     * is built.
     */
    GroupMemberRepositoryImpl(GroupService groupService, LocalStore localStore, UserSession session, GroupPermissions permissions) {
        this.groupService = groupService;
        this.localStore = localStore;
        this.userSession = session;
        this.permissions = permissions;
        session.refreshIfNeeded();
    }

    private void onLoadingStarted(Disposable disposable) throws Exception {
        membersLoading.onNext(true);
    }

    /**
     * memberTOs collects every page of one load and is only saved on completion. The list emitted
     * downstream is the GroupQueries.findMembers result for the request, not memberTOs.
     */
    private Observable<List<GroupUserDb>> loadMembersPage(String sessionToken, PagingMemberRequest request, List memberTOs, Integer page, BehaviorSubject<Integer> pages) throws Exception {
        // requestMembersPage has already pushed the next page number by the time this map runs,
        // because its doOnNext comes before the map.
        return requestMembersPage(sessionToken, request, page, pages).map(groupUserPagingWrapper -> {
            for (GroupModelWrapper groupUser : groupUserPagingWrapper.getGroupModelWrappers()) {
                // A wrapper that fails to convert is logged and skipped; the rest of the page is
                // still collected.
                try {
                    memberTOs.add(new GroupUserDb(groupUser));
                } catch (Throwable e) {
                    Timber.e(e, "Error saving group");
                }
            }
            return GroupQueries.findMembers(request.getGroupId(), request.getUserId(), request.getModuleId(), request.getSearch());
        });
    }

    /**
     * Runs only after the page subject has completed and the last page's inner stream has
     * finished.
     */
    private void onMembersComplete(PagingMemberRequest request, List memberTOs) throws Exception {
        saveMembers(request, memberTOs);
    }

    /**
     * saveMembers never runs after an error, so the loading flag is cleared here instead.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        errorSubject.onNext(new CallbackEvent(throwable));
        membersLoading.onNext(false);
    }

    // requests the next page until the last one has been loaded
    private void onPageLoaded(BehaviorSubject<Integer> pageSubject, int page, GroupUserPagingWrapper wrapper) throws Exception {
        // Example: a page count of 3 and a start page of 1 push 2, then 3, and page 3 completes
        // the subject, which lets the concatMap chain complete.
        if (page == wrapper.getPageCount()) {
            pageSubject.onComplete();
        } else {
            pageSubject.onNext(page + 1);
        }
    }

    private void onMemberLoadingStarted(Disposable disposable) throws Exception {
        membersLoading.onNext(true);
    }

    /**
     * Same paging and collecting as loadMembersPage, but each emitted list may get a module
     * summary entry first.
     */
    private Observable<List<GroupUserDb>> loadModuleMembersPage(String sessionToken, PagingMemberRequest request, List memberTOs, Integer page, BehaviorSubject<Integer> pages) throws Exception {
        return requestModuleMembersPage(sessionToken, request, page, pages).map(groupUserPagingWrapper -> {
            for (GroupModelWrapper groupUser : groupUserPagingWrapper.getGroupModelWrappers()) {
                try {
                    memberTOs.add(new GroupUserDb(groupUser));
                } catch (Throwable e) {
                    Timber.e(e, "Error saving group");
                }
            }
            List<GroupUserDb> participants = GroupQueries.findMembers(request.getGroupId(), request.getUserId(), request.getModuleId(), request.getSearch());
            if (request.getGroupId() == null) {
                //the module members list, identified with null groupId, starts with a summary entry of the module
                ModuleDb moduleDb = GroupQueries.getModule(request.getModuleId());
                // The list from findMembers must be modifiable for add(0, ...); the summary is
                // rebuilt from the module's participant count and image URL on every page
                // emission.
                participants.add(0, new GroupUserDb(moduleDb.getParticipantCount(), moduleDb.getImageUrl()));
            }
            return participants;
        });
    }

    private void onModuleMembersComplete(PagingMemberRequest request, List memberTOs) throws Exception {
        saveMembers(request, memberTOs);
    }

    private void onModuleLoadError(Throwable throwable) throws Exception {
        errorSubject.onNext(new CallbackEvent(throwable));
        membersLoading.onNext(false);
    }

    /**
     * Same end-of-paging rule as onPageLoaded, applied to the module member requests.
     */
    private void onModulePageLoaded(BehaviorSubject<Integer> pageSubject, int page, GroupUserPagingWrapper wrapper) throws Exception {
        if (page == wrapper.getPageCount()) {
            pageSubject.onComplete();
        } else {
            pageSubject.onNext(page + 1);
        }
    }

    /**
     * Searched loads are never stored; every load sets membersLoading back to false.
     */
    private void saveMembers(PagingMemberRequest request, List<GroupUserDb> memberTOs) {
        //don't save filtered members
        if (!TextUtils.isEmpty(request.getSearch())) {
            membersLoading.onNext(false);
            return;
        }
        // A storage failure is only printed, so the load still ends normally and the flag below is
        // cleared.
        try {
            localStore.execute(new SaveMembersAction(memberTOs, request.getIntModuleId(), request.getUserId(), request.getGroupId(), request.getSearch()));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        membersLoading.onNext(false);
    }

    private Completable deleteGroup(int groupId) {
        // onErrorComplete turns a failed delete into normal completion, so callers of removeGroup
        // see completion either way.
        return groupService.deleteGeneralGroup(groupId).onErrorComplete();
    }

    private Completable deleteModule(int groupId) {
        return groupService.deleteModuleGroup(groupId).onErrorComplete();
    }

    /**
     * Called when a load or search is built, not when it is subscribed; that one token then serves
     * every page of the stream.
     */
    private String getSessionToken() {
        userSession.refreshIfNeeded();
        return userSession.getToken();
    }

    private Observable<List<GroupUserDb>> loadGroupMembers(PagingMemberRequest request) {
        String sessionToken = getSessionToken();
        // Example: request page 2 with a page count of 4 fetches pages 2, 3 and 4, then completes.
        BehaviorSubject<Integer> pages = pageSubject = BehaviorSubject.createDefault(request.getPage());
        // Shared by every page of this stream; subscribing the returned Observable twice would
        // share this list and page subject between both subscriptions.
        List memberTOs = new ArrayList<>();
        // concatMap finishes each page request before taking the next number pushed into the
        // subject, so page requests never overlap.
        return pageSubject.hide().doOnSubscribe(this::onLoadingStarted)
                .concatMap(page -> loadMembersPage(sessionToken, request, memberTOs, page, pages))
                .doOnComplete(() -> onMembersComplete(request, memberTOs)).doOnError(this::onLoadError);
    }

    private Observable<GroupUserPagingWrapper> requestMembersPage(String sessionToken, PagingMemberRequest request, int page, BehaviorSubject<Integer> pages) {
        // doOnNext schedules the next page as soon as this page's response arrives.
        return groupService.observeGroupUsers(sessionToken, request.getUserId(),
                request.getGroupId(), page, request.getLimit(), request.getSortBy(),
                request.getSortOrder(), request.getSearch()).doOnNext(wrapper -> onPageLoaded(pages, page, wrapper));
    }

    private Observable<List<GroupUserDb>> loadModuleMembers(PagingMemberRequest request) {
        String sessionToken = getSessionToken();
        BehaviorSubject<Integer> pages = pageSubject = BehaviorSubject.createDefault(request.getPage());
        List memberTOs = new ArrayList<>();
        return pageSubject.hide().doOnSubscribe(this::onMemberLoadingStarted)
                .concatMap(page -> loadModuleMembersPage(sessionToken, request, memberTOs, page, pages))
                .doOnComplete(() -> onModuleMembersComplete(request, memberTOs)).doOnError(this::onModuleLoadError);
    }

    private Observable<GroupUserPagingWrapper> requestModuleMembersPage(String sessionToken, PagingMemberRequest request, int page, BehaviorSubject<Integer> pages) {
        return groupService.observeGroupMembers(sessionToken,
                request.getUserId(),
                request.getGroupId(), request.getModuleId(), page, request.getLimit(), request.getSortBy(), request.getSortOrder(), request.getSearch()).doOnNext(wrapper -> onModulePageLoaded(pages, page, wrapper));

    }

    private CompletableSource addMembersRequest(GroupDb group, List<SimpleIdMemberRequest> requests) throws Exception {
        // The group id is wrapped in the same SimpleIdMemberRequest type as the member ids.
        return groupService.addMember(new AddMemberRequest(new SimpleIdMemberRequest(group.getId()), requests));
    }

    private void onAddMembersSuccess() throws Exception {
        savingMembers.onNext(true);
    }

    private void onRemoveStarted(Disposable disposable) throws Exception {
        removingSubject.onNext(false);
    }

    private void onSearchStarted(Disposable disposable) throws Exception {
        searchLoading.onNext(true);
    }

    private void onRemoveFinished() throws Exception {
        removingSubject.onNext(true);
    }

    private Observable<List<MemberItem>> loadSearchPage(PagingMemberRequest request, String sessionToken, List searchResultTOs, Integer page) throws Exception {
        // A moduleId of -1 searches the group's users without a module; any other value queries
        // that module's users in the group. The Single is turned into an Observable so concatMap
        // can consume it.
        return (request.getModuleId() == -1 ? groupService.searchGroupUsers(sessionToken, request.getGroupId(),
                page, request.getLimit(),
                request.getSortBy(), request.getSortOrder(), request.getSearch()) :
                groupService.getGroupUsers(sessionToken, request.getModuleId(), request.getGroupId(),
                        page, request.getLimit(), request.getSortBy(), request.getSortOrder(), request.getSearch())).toObservable()
                .doOnNext(searchResultTOUserWrapper -> onSearchPageLoaded(page, searchResultTOUserWrapper))
                .map(searchResultTOUserWrapper -> {
                    // onSearchPageLoaded has already run for this page. Every emission returns the
                    // same growing list: after page 2 it holds the items of pages 1 and 2.
                    for (UserResponse user : searchResultTOUserWrapper.getUsers()) {
                        searchResultTOs.add(new MemberItem(user));
                    }
                    return searchResultTOs;
                });
    }

    private void onSearchPageLoaded(Integer page, UserWrapper searchResultTOUserWrapper) throws Exception {
        // Same end-of-paging rule as onPageLoaded, but applied to the searchPageSubject field
        // rather than a captured subject.
        if (page == searchResultTOUserWrapper.getPageCount()) {
            searchPageSubject.onComplete();
        } else {
            searchPageSubject.onNext(page + 1);
        }
    }

    private void onSearchError(Throwable throwable) throws Exception {
        groupErrorSubject.onNext(new CallbackEvent(throwable));
    }

    /**
     * Runs from doFinally, so the flag clears on completion, error or disposal.
     */
    private void onSearchFinished() throws Exception {
        searchLoading.onNext(false);
    }

    @Override
    public Single<GroupDb> fetchGroupByLink(String url) {
        return groupService.createGroup(url);
    }

    @Override
    public void refreshCanEdit() {
        // editable becomes true only when the user may both edit groups and manage members.
        boolean canEditGroup = permissions.canEditGroups();
        editable.onNext(canEditGroup && canManageMembers());
     }

    @Override
    public Single<GroupDb> updateGroupSettings(GroupDb group, String name, Integer privacy) {
        // -1 marks a general group; any other module id is treated as a module group.
        return group.getModuleId() == -1
                ? groupService.updateGeneralGroup(group.getId(), name, privacy)
                : groupService.updateModuleGroup(group.getId(), name, privacy);
    }

    @Override
    public Completable removeGroup(GroupDb group) {
        return group.getModuleId() == -1
                ? deleteGroup(group.getId())
                : deleteModule(group.getId());
    }

    @Override
    public Observable<Boolean> observeGroupLoading() {
        return groupLoading.hide();
    }

    @Override
    public Observable<Boolean> observeEditable() {
        return editable.hide();
    }

    @Override
    public Observable<Boolean> observeSelected() {
        return selection.hide();
    }

    @Override
    public Observable<List<GroupUserDb>> loadMembers(PagingMemberRequest request) {
        // Any moduleId other than -1 takes the module path, where a null groupId also adds a
        // module summary entry at the head of each list.
        return request.getModuleId() == -1 ? loadGroupMembers(request)
                : loadModuleMembers(request);
    }

    @Override
    public Observable<List<MemberItem>> searchMembers(PagingMemberRequest request) {
        // Each call starts from request.getPage() with a fresh page subject and result list.
        String sessionToken = getSessionToken();
        searchPageSubject = BehaviorSubject.createDefault(request.getPage());
        List searchResultTOs = new ArrayList<>();
        return searchPageSubject.hide().doOnSubscribe(this::onSearchStarted)
                .concatMap(page -> loadSearchPage(request, sessionToken, searchResultTOs, page))
                .doOnError(this::onSearchError)
                .doFinally(this::onSearchFinished);
    }

    @Override
    public Observable<Boolean> observeSearchLoading() {
        return searchLoading.hide();
    }

    @Override
    public Single<GroupUserDb> updateMemberAdmin(GroupUserDb member, boolean allow) {
        // The new admin flag is the opposite of the member's current one, so each call toggles it;
        // allow is passed through unchanged.
        return groupService.assignGroupAdmin(member.getId(), !member.isAdmin(), allow);
    }

    @Override
    public Observable<Boolean> observeMembersLoading() {
        return membersLoading.hide();
    }

    @Override
    public Observable<CallbackEvent> observeErrors() {
        return errorSubject.hide();
    }

    @Override
    public Completable removeMember(GroupUserDb member) {
        return groupService.deleteGroupUser(member);
    }

    @Override
    public void updateAvatar(int id) {
        // System admins always get true; id -1 asks whether the user manages any module, any other
        // id whether they manage that module.
        if (permissions.isSystemAdmin()) {
            groupLoading.onNext(true);
        } else if (id == -1) {
            groupLoading.onNext(GroupQueries.isManagerOfAnyModule());
        } else {
            groupLoading.onNext(GroupQueries.isModuleManager(id));
        }
    }

    @Override
    public Observable<Boolean> observeCompletion() {
        return removingSubject.hide();
    }

    @Override
    public Completable leaveGroup(int groupId) {
        // Bracketed by onRemoveStarted and onRemoveFinished, which drive observeCompletion.
        return groupService.leaveGroup(groupId)
                .doOnSubscribe(this::onRemoveStarted).doOnComplete(this::onRemoveFinished);
    }

    @Override
    public boolean canManageMembers() {
        return permissions.canManageMembers();
    }

    @Override
    public Single<GroupDb> fetchGroup(int id, boolean forceRefresh) {
        // forceRefresh goes straight to setGroupActive as its second argument.
        return groupService.setGroupActive(id, forceRefresh);
    }

    @Override
    public Observable<CallbackEvent> observeSaveErrors() {
        return groupErrorSubject.hide();
    }

    @Override
    public Completable addMembers(GroupDb group, List<MemberItem> selection) {
        // Each selected item is reduced to its id before the request is built. An empty list fails
        // the isEmpty predicate passed to filter.
        return Single.just(selection).map(members -> {
            List requests = new ArrayList<>();
            // Each MemberItem is read as a Participant and only its id is kept.
            for (Participant member : members) {
                requests.add(new SimpleIdMemberRequest(member.getId()));
            }
            return requests;
        }).filter(requests -> !requests.isEmpty()).flatMapCompletable(requests -> {
            return addMembersRequest(group, requests);
        }).doOnComplete(this::onAddMembersSuccess);
    }

    @Override
    public Observable<Boolean> observeAddingMembers() {
        return savingMembers.hide();
    }

    @Override
    public void updateSelection(int id, boolean checked) {
        // System admins always get true; id -1 passes the checked flag through, and any other id
        // yields whether the user manages that module.
        if (permissions.isSystemAdmin()) {
            selection.onNext(true);
        } else if (id == -1) {
            selection.onNext(checked);
        } else {
            selection.onNext(GroupQueries.isModuleManager(id));
        }
    }

    @Override
    public int getCurrentUserId() {
        return userSession.getUserId();
    }

    @Override
    public Single<GroupDb> fetchGroupByName(String name, int moduleId) {
        // Arguments go to renameGroup in the order module id, then name.
        return groupService.renameGroup(moduleId, name);
    }

    @Override
    public Single<GroupDb> updateGroup(GroupDb group, GroupUpdate update) {
        return groupService.updateGroup(group, update);
    }
}

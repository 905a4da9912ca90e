/*
 * Drives the group member list: members load through the repository on the IO scheduler and are
 * shown on the main thread, typed search text is debounced and answered from the local database,
 * and admin changes, removal and leaving each run as one tracked subscription that switches the
 * view's progress or loading state. The current search text is kept between calls, so a reload
 * after a removal, an admin change or an added member keeps the filter. attach must run first,
 * since it creates the containers the other calls add to, and cancel ends them. subscribeToUpdates
 * keeps its own container, which cancel only clears.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import androidx.appcompat.widget.SearchView;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.common.rx.SearchViewEvents;
import com.calrizo.calrizo.model.CallbackEvent;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.core.permissions.GroupPermissions;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.groupmembers.GroupMemberRepository;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GroupMembersPresenter implements GroupMembersContract {

    /**
     * Holds the search, load, admin, remove and leave subscriptions. After cancel disposes it,
     * RxJava's CompositeDisposable disposes anything added to it at once, so these actions do
     * nothing until attach makes a new one.
     */
    private CompositeDisposable loadDisposables = new CompositeDisposable();
    private CompositeDisposable memberChangeDisposables = new CompositeDisposable();
    /**
     * Final and only cleared by cancel, so subscribeToUpdates can be called again without calling
     * attach.
     */
    private final CompositeDisposable adminDisposables = new CompositeDisposable();
    private final GroupMembersView view;
    private final GroupMemberRepository memberRepository;
    private final GroupDb group;
    /**
     * Empty means no filter; loadMembers sends the last search text, so reloads keep it.
     */
    private String searchQuery = "";
    private final GroupPermissions permissions;

    public GroupMembersPresenter(final GroupMembersView view,
                                 final GroupDb group,
                                 final GroupMemberRepository memberRepository,
                                 final GroupPermissions permissions) {
        this.view = view;
        this.group = group;
        this.memberRepository = memberRepository;
        this.permissions = permissions;
    }

    /**
     * The flag is ignored because the filter in attach only lets true through.
     */
    private void reloadOnChange(Boolean isAdding) throws Exception {
        loadMembers();
    }

    /**
     * Queries the local database directly rather than the repository, and runs on the main thread
     * because of observeOn in observeSearch.
     */
    private void searchMembers(String searchQuery) throws Exception {
        this.searchQuery = searchQuery;
        view.showItems(GroupQueries.findMembers(group.getId(), null, group.getModuleId(), this.searchQuery));
    }

    /**
     * Typing 'a' then 'ab' within 300 ms yields only 'ab'. Repeated equal text is dropped, and
     * skip(1) discards the first query that gets through, so that query triggers no search.
     */
    private Disposable observeSearch(SearchView searchView) {
        return SearchViewEvents.queryTextChanges(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .skip(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::searchMembers);
    }

    @Override
    public void bindSearch(SearchView searchView) {
        loadDisposables.add(observeSearch(searchView));
    }

    @Override
    public void attach() {
        // Fresh containers let a presenter be attached again after cancel disposed the old ones,
        // so bindSearch must come after attach for cancel to end it.
        loadDisposables = new CompositeDisposable();
        memberChangeDisposables = new CompositeDisposable();
        // Reloads from the repository whenever it reports that members are being added; false
        // values are filtered out.
        memberChangeDisposables.add(memberRepository.observeAddingMembers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(isAdding -> isAdding)
                .subscribe(this::reloadOnChange));
    }

    @Override
    public void cancel() {
        // Dispose is final for the two replaceable containers, while adminDisposables is only
        // cleared so it stays usable.
        if (!loadDisposables.isDisposed())
            loadDisposables.dispose();
        if (!memberChangeDisposables.isDisposed())
            memberChangeDisposables.dispose();
        if (!adminDisposables.isDisposed())
            adminDisposables.clear();
    }

    @Override
    public void loadMembers() {
        // Always asks for page 1 with the current search text. Progress shows on subscribe, and
        // doFinally hides it after success, error or disposal. Any error becomes the fixed
        // participants-error string.
        loadDisposables.add(memberRepository.loadMembers(new PagingMemberRequest(group.getId(), null, group.getModuleId(), 1, searchQuery))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideProgress)
                .subscribe(view::showItems, this::showParticipantsError));
    }

    @Override
    public void setMemberAdmin(GroupUserDb member, boolean isAdmin) {
        // doOnError shows the error, and the empty error consumer keeps it from reaching RxJava's
        // global error handler. On success, onMemberLoaded decides between showing the member and
        // reloading the list.
        loadDisposables.add(memberRepository.updateMemberAdmin(member, isAdmin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgressOnUpdate)
                .doFinally(view::hideProgress)
                .doOnError(this::showActionError)
                .subscribe(this::onMemberLoaded, throwable -> {})
        );
    }

    @Override
    public void leaveGroup(GroupUserDb member) {
        loadDisposables.add(subscribeLeaveGroup(member.getGroupDb().getId()));
    }

    @Override
    public void removeMember(GroupUserDb member) {
        // A completed removal reloads the list through loadMembers; an error is forwarded to the
        // view as a CallbackEvent.
        loadDisposables.add(memberRepository.removeMember(member)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgressOnRemove)
                .doFinally(view::hideProgress)
                .doOnError(this::showRemoveError)
                .doOnComplete(this::loadMembers)
                .subscribe(() -> {}, throwable -> {}));
    }

    @Override
    public void subscribeToUpdates() {
        // Clearing first keeps at most one selection subscription when this is called repeatedly.
        adminDisposables.clear();
        // doOnSubscribe sits above subscribeOn, so watchAdminStatus runs on the IO thread as the
        // subscription starts.
        adminDisposables.add(memberRepository.observeSelected()
                .doOnSubscribe(this::watchAdminStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onGroupUpdated));
    }

    private void watchAdminStatus(Disposable disposable) throws Exception {
        // Uses the group object held since construction, unlike isGroupAdmin, which reads the
        // group again from the database.
        memberRepository.updateSelection(group.getModuleId(), group.isAdmin(memberRepository.getCurrentUserId()));
    }

    private void showProgress(Disposable disposable) throws Exception {
        view.showProgress();
    }

    // Shows the updated member when it is the current user, otherwise reloads the list
    private void onMemberLoaded(GroupUserDb member) {
        // A null member falls to the reload branch.
        if (member != null && member.getUserDb().getId() == memberRepository.getCurrentUserId())
            view.showMember(member);
        else
            loadMembers();
    }

    private Disposable subscribeLeaveGroup(int id) {
        // subscribeOn still moves the leave call to IO even though it follows observeOn, and
        // results arrive on the main thread. This path uses the loading indicator, not progress.
        return memberRepository.leaveGroup(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnLeave)
                .doFinally(view::hideLoading)
                .subscribe(view::onGroupLeft, this::showActionError);
    }

    private void showLoadingOnLeave(Disposable ignore) throws Exception {
        view.showLoading();
    }

    private void showProgressOnUpdate(Disposable disposable) throws Exception {
        view.showProgress();
    }

    private void showActionError(Throwable throwable) throws Exception {
        view.forwardEvent(new CallbackEvent(throwable));
    }

    private void showParticipantsError(Throwable throwable) throws Exception {
        view.showError(R.string.error_loading_participants);
    }

    private void showProgressOnRemove(Disposable disposable) throws Exception {
        view.showProgress();
    }

    private void showRemoveError(Throwable e) throws Exception {
        view.forwardEvent(new CallbackEvent(e));
    }

    @Override
    public GroupDb getGroup() {
        return group;
    }

    @Override
    public boolean isSystemAdmin() {
        return permissions.isSystemAdmin();
    }

    @Override
    public boolean isGroupAdmin() {
        // Reads the group again from the database so a recent admin change is seen; a group that
        // is no longer stored yields false.
        GroupDb group = GroupQueries.getGroup(this.group.getId());
        if (group == null)
            return false;

        return group.isAdmin(memberRepository.getCurrentUserId());
    }
}

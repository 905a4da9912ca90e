/*
 * Shows a group's members in a list and routes the add button and the row buttons to the
 * presenter. injectComponent hands a GroupMembersModule built around this fragment to the app
 * component, so the presenter receives membersView and pushes rows, progress, errors and group
 * changes back through it. onViewCreated finds the views first, then attaches the presenter, binds
 * search, subscribes to updates and loads members, in that order. Each row's buttons depend on
 * whether the member is the signed-in user and on the presenter's admin checks.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.data.realmmodels.UserDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.groupmembers.GroupMemberRepository;
import com.calrizo.calrizo.h.base.BaseFragment;
import com.calrizo.calrizo.h.base.BasePresenter;
import com.calrizo.calrizo.h.base.ListAdapter;
import com.calrizo.calrizo.model.CallbackEvent;
import com.calrizo.digicomp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's members: search, admin/remove actions for group admins, leave on the user's own row,
 * and the add-members screen (a child fragment). Hosted by any activity: add newInstance(groupId,
 * moduleId) to a container; leaving the group finishes the host.
 */
public class GroupMembersFragment extends BaseFragment {
    /**
     * Read back by GroupMembersModule.provideGroup, so both sides must use the same keys.
     */
    static final String ARG_GROUP_ID = "groupId";
    static final String ARG_MODULE_ID = "moduleId";

    /**
     * Both are set by injectComponent before the view exists; onViewCreated and the row binding
     * use them without null checks.
     */
    GroupMembersContract presenter;
    GroupMemberRepository repository;

    /**
     * One adapter for the fragment's lifetime; showItems replaces its rows and showMember patches
     * them.
     */
    private final MembersAdapter adapter = new MembersAdapter();
    private View progress;
    private TextView message;
    private View addButton;

    public static GroupMembersFragment newInstance(int groupId, int moduleId) {
        GroupMembersFragment fragment = new GroupMembersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_GROUP_ID, groupId);
        args.putInt(ARG_MODULE_ID, moduleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        appComponent.groupMembersComponent(new GroupMembersModule(this)).inject(this);
    }

    @Override
    protected void addPresenters(List<BasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_members;
    }

    @Override
    protected int getAnalyticsScreenId() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.progress_view);
        message = view.findViewById(R.id.members_message);
        addButton = view.findViewById(R.id.add_members);
        RecyclerView list = view.findViewById(R.id.rv_group_members);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The add screen goes into group_members_container through the child fragment manager, and
        // the back stack entry lets back remove it again.
        addButton.setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                .add(R.id.group_members_container, new AddGroupMembersFragment()).addToBackStack(null).commit());
        // The views are looked up first because presenter callbacks such as onGroupUpdated and
        // showError write to addButton and message directly.
        presenter.attach();
        presenter.bindSearch(view.findViewById(R.id.search_members));
        presenter.subscribeToUpdates();
        presenter.loadMembers();
    }

    private void setProgress(boolean visible) {
        // Posting queues the change on the main thread, so showProgress and hideProgress can be
        // called from any thread.
        progress.post(() -> progress.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    /**
     * The view that GroupMembersModule hands to the presenter; every callback writes to this
     * fragment's views, adapter or host.
     */
    final GroupMembersView membersView = new GroupMembersView() {
        @Override
        public void showItems(List<GroupUserDb> items) {
            adapter.replaceItems(items);
        }

        @Override
        public void showMember(GroupUserDb member) {
            // Replaces every row whose id matches, then resubmits the list. A member with no
            // matching row is not added. Example: with ids [3, 7, 9], an update for 7 swaps only
            // the middle row and keeps the order.
            List<GroupUserDb> members = adapter.getItems();
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getId() == member.getId()) {
                    members.set(i, member);
                }
            }
            adapter.replaceItems(members);
        }

        @Override
        public void showProgress() {
            setProgress(true);
        }

        @Override
        public void hideProgress() {
            setProgress(false);
        }

        @Override
        public void showLoading() {
            GroupMembersFragment.this.showLoading();
        }

        @Override
        public void hideLoading() {
            GroupMembersFragment.this.hideLoading();
        }

        @Override
        public void onGroupUpdated(boolean canAdd) {
            // canAdd comes from the presenter; hiding the button is the only thing here that keeps
            // the add screen closed.
            addButton.setVisibility(canAdd ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onGroupLeft() {
            // Leaving ends the whole host activity, not just this fragment; once the fragment is
            // detached getActivity is null and the callback does nothing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        @Override
        public void showError(int messageRes) {
            // Nothing in this fragment hides the message again once it has been shown.
            message.setText(messageRes);
            message.setVisibility(View.VISIBLE);
        }

        @Override
        public void forwardEvent(CallbackEvent event) {
            GroupMembersFragment.this.forwardEvent(event);
        }
    };

    /**
     * Each holder wires its buttons at bind time, using the member and flags of the row being
     * bound.
     */
    private class MembersAdapter extends ListAdapter<GroupUserDb> {
        MembersAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_group_member, parent, false)) {
                // Admins of the group (and system admins) may change others; the user's own row offers leave.
                @Override
                protected void bind(GroupUserDb member, List<Object> payloads) {
                    UserDb user = member.getUserDb();
                    TextView name = itemView.findViewById(R.id.member_name);
                    Button admin = itemView.findViewById(R.id.member_admin);
                    Button remove = itemView.findViewById(R.id.member_remove);
                    // A row without a user shows a participant count and hides both buttons,
                    // because neither own nor manage can be worked out.
                    if (user == null) {
                        name.setText(getString(R.string.group_members_count, member.getParticipantCount()));
                        admin.setVisibility(View.GONE);
                        remove.setVisibility(View.GONE);
                        return;
                    }
                    String fullName = user.getFirstName() + " " + user.getLastName();
                    name.setText(member.isAdmin() ? getString(R.string.member_admin, fullName) : fullName);
                    // Marks the signed-in user's own row by comparing with the repository's
                    // current user id.
                    boolean own = user.getId() == repository.getCurrentUserId();
                    // Example: a group admin or a system admin gets the admin toggle on other rows
                    // but never on their own.
                    boolean manage = !own && (presenter.isSystemAdmin() || presenter.isGroupAdmin());
                    admin.setVisibility(manage ? View.VISIBLE : View.GONE);
                    admin.setText(member.isAdmin() ? R.string.member_remove_admin : R.string.member_make_admin);
                    // Sends the opposite of the flag the row was bound with.
                    admin.setOnClickListener(v -> presenter.setMemberAdmin(member, !member.isAdmin()));
                    // Remove doubles as leave. Example: a plain member sees only Leave on their
                    // own row and no buttons on anyone else's.
                    remove.setVisibility(own || manage ? View.VISIBLE : View.GONE);
                    remove.setText(own ? R.string.member_leave : R.string.member_remove);
                    remove.setOnClickListener(v -> {
                        if (own) {
                            presenter.leaveGroup(member);
                        } else {
                            presenter.removeMember(member);
                        }
                    });
                }
            };
        }
    }
}

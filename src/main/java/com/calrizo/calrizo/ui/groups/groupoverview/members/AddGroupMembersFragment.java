package com.calrizo.calrizo.ui.groups.groupoverview.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrizo.calrizo.binding.FragmentAddGroupMembersBinding;
import com.calrizo.calrizo.common.rx.SearchViewEvents;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.groupmembers.GroupMemberRepository;
import com.calrizo.calrizo.h.base.ListAdapter;
import com.calrizo.calrizo.model.CallbackEvent;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;
import com.calrizo.calrizo.ui.groups.addmembers.adapter.MemberItem;
import com.calrizo.digicomp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Searches the users that can join the group and adds the checked ones. A child of
 * GroupMembersFragment, whose repository it shares: an addition makes the members list reload.
 */
public class AddGroupMembersFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FragmentAddGroupMembersBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddGroupMembersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        GroupMembersFragment members = (GroupMembersFragment) requireParentFragment();
        GroupMemberRepository repository = members.repository;
        GroupDb group = members.presenter.getGroup();
        binding.membersList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.membersList.setAdapter(adapter);
        disposables.add(SearchViewEvents.queryTextChanges(view.findViewById(R.id.add_members_search))
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMap(query -> repository.searchMembers(new PagingMemberRequest(group.getId(), null, group.getModuleId(), 1, query))
                        .onErrorResumeNext(Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showUsers));
        disposables.add(repository.observeSearchLoading().observeOn(AndroidSchedulers.mainThread())
                .subscribe(binding.refreshMembers::setRefreshing));
        disposables.add(repository.observeSaveErrors().observeOn(AndroidSchedulers.mainThread())
                .subscribe(members::forwardEvent));
        view.findViewById(R.id.add_members_done).setOnClickListener(v -> {
            List<MemberItem> checked = new ArrayList<>();
            for (MemberItem user : adapter.getItems()) {
                if (user.isChecked()) {
                    checked.add(user);
                }
            }
            disposables.add(repository.addMembers(group, checked)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> getParentFragmentManager().popBackStack(),
                            error -> members.forwardEvent(new CallbackEvent(error))));
        });
    }

    private void showUsers(List<MemberItem> found) {
        adapter.replaceItems(found);
        binding.emptyText.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    private final ListAdapter<MemberItem> adapter = new ListAdapter<MemberItem>(new ArrayList<>()) {
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(new CheckBox(parent.getContext())) {
                @Override
                protected void bind(MemberItem user, List<Object> payloads) {
                    CheckBox box = (CheckBox) itemView;
                    box.setOnCheckedChangeListener(null);
                    box.setText(user.getName());
                    box.setChecked(user.isChecked());
                    box.setOnCheckedChangeListener((button, checked) -> user.setChecked(checked));
                }
            };
        }
    };
}

package com.calrizo.calrizo.ui.module.content.section;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.binding.SectionListBinding;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.h.base.ListAdapter;
import com.calrizo.calrizo.network.models.SectionInfoResponse;
import com.calrizo.calrizo.ui.module.ModuleModule;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.filebrowser.list.FileListFragment;
import com.calrizo.calrizo.ui.module.ModuleChromeListener;
import com.calrizo.digicomp.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

/**
 * The content page: the module's sections; a section opens its folder in the file list, which
 * back leaves folder by folder and then closes.
 */
public class SectionFragment extends Fragment implements SectionNavigator {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CalriZoApi api;
    private UserSession session;
    private SectionListBinding binding;
    private ListAdapter<SectionInfoResponse> adapter;
    /** The open section's folder node, -1 while the sections show. */
    private int openNode = -1;
    private boolean openCompleted;
    private int pendingSection;

    public static SectionFragment newInstance(int moduleId, String folderGuid, int sectionId) {
        Bundle args = new Bundle();
        args.putInt("arg_module", moduleId);
        args.putString("arg_folder", folderGuid);
        args.putInt("arg_section_id", sectionId);
        SectionFragment fragment = new SectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setServices(CalriZoApi api, UserSession session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        CalriZoEduApp.getInstance().getAppComponent().moduleComponent(new ModuleModule()).inject(this);
        ((ModuleOverviewActivity) context).setOverviewFragmentHost(this);
    }

    @Override
    public void onDetach() {
        ((ModuleOverviewActivity) getActivity()).setOverviewFragmentHost(SectionNavigator.EMPTY);
        super.onDetach();
    }

    /** Only the shown page has a menu, so this names the shown page. */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((ModuleChromeListener) requireActivity()).setTitle(getString(R.string.content));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SectionListBinding.bind(inflater.inflate(R.layout.section_list, container, false));
        adapter = new ListAdapter<SectionInfoResponse>(new ArrayList<>()) {
            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(new TextView(parent.getContext())) {
                    @Override
                    protected void bind(SectionInfoResponse section, List<Object> payloads) {
                        ((TextView) itemView).setText(section.getName());
                        itemView.setOnClickListener(v -> openSection(section));
                    }
                };
            }
        };
        binding.sectionList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.sectionList.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(this::refresh);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pendingSection = getArguments().getInt("arg_section_id", -1);
        String folder = getArguments().getString("arg_folder");
        if (folder != null && GroupQueries.getFileByGuid(folder) != null) {
            openFolder(GroupQueries.getFileByGuid(folder));
        }
        loadSections();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /** Reloads the open folder, or else the sections. */
    public void refresh() {
        FileListFragment files = files();
        if (files != null) {
            files.refreshFiles();
            binding.swipeRefresh.setRefreshing(false);
        } else {
            loadSections();
        }
    }

    private void loadSections() {
        int moduleId = getArguments().getInt("arg_module");
        disposables.add(Single.fromCallable(() -> api.getSections(session.getToken(), moduleId).execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> binding.swipeRefresh.setRefreshing(false))
                .subscribe(sections -> {
                    adapter.replaceItems(sections);
                    binding.empty.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
                    if (pendingSection != -1) {
                        selectSection(pendingSection);
                        pendingSection = -1;
                    }
                }, e -> binding.empty.setVisibility(View.VISIBLE)));
    }

    public void selectSection(int sectionId) {
        for (SectionInfoResponse section : adapter.getItems()) {
            if (section.getId() == sectionId) {
                openSection(section);
            }
        }
    }

    /** Stores the section's folder so the file list can open it. */
    private void openSection(SectionInfoResponse section) {
        FileModel folder = new FileModel();
        folder.setId(section.getNode());
        folder.setGuid(String.valueOf(section.getNode()));
        folder.setName(section.getName());
        folder.setFolder(true);
        folder.setModuleId(getArguments().getInt("arg_module"));
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(folder));
        }
        openFolder(folder);
        openCompleted = section.isCompleted();
    }

    @Override
    public void openFolder(FileModel folder) {
        if (folder == null) {
            closeSection();
            return;
        }
        openNode = folder.getId();
        openCompleted = false;
        binding.swipeRefresh.setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.section_files).setVisibility(View.VISIBLE);
        getParentFragmentManager().beginTransaction().replace(R.id.section_files, FileListFragment.newInstance(
                getArguments().getInt("arg_module"), false, folder.getGuid(), false), FileListFragment.TAG).commitNow();
    }

    private void closeSection() {
        if (files() != null) {
            getParentFragmentManager().beginTransaction().remove(files()).commitNow();
        }
        openNode = -1;
        binding.getRoot().findViewById(R.id.section_files).setVisibility(View.GONE);
        binding.swipeRefresh.setVisibility(View.VISIBLE);
    }

    private FileListFragment files() {
        return (FileListFragment) getParentFragmentManager().findFragmentByTag(FileListFragment.TAG);
    }

    @Override
    public boolean isSectionOpen() {
        return openNode != -1;
    }

    @Override
    public boolean isSectionCompleted() {
        return openCompleted;
    }

    @Override
    public boolean canGoBack() {
        return isSectionOpen();
    }

    /** Up one folder inside the section, else back to the sections. */
    @Override
    public boolean goBack() {
        if (files() != null && files().getCurrentFolderId() != openNode) {
            files().navigateUp();
        } else {
            closeSection();
        }
        return true;
    }
}

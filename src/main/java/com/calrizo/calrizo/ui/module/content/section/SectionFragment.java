/*
 * Lists a module's sections from the API and, when one is picked, swaps in a FileListFragment for
 * that section's folder. onAttach registers this fragment with ModuleOverviewActivity as its
 * SectionNavigator and onDetach puts EMPTY back, so the activity reaches goBack only while the
 * page is attached. openNode records the folder the section opened at: goBack walks up the file
 * list until it reaches that folder, then removes the list and shows the sections again. A section
 * id passed in the arguments is opened once the first load of sections arrives.
 */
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
import com.calrizo.digicomp.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

/**
 * The content page: the module's sections. A section opens its folder in the file list; back goes
 * up its folders, then closes it.
 */
public class SectionFragment extends Fragment implements SectionNavigator {
    /**
     * Holds the sections request; cleared in onDestroy so that a late response stops reaching the
     * binding.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Supplied through setServices; the sections request reads both when it runs on the io thread.
     */
    private CalriZoApi api;
    private UserSession session;
    private SectionListBinding binding;
    private ListAdapter<SectionInfoResponse> adapter;
    /**
     * Id of the folder the open section started at, or -1 while the section list is showing.
     */
    private int openNode = -1;
    /**
     * Completion flag of the open section; showFolder clears it and openSection sets it
     * afterwards.
     */
    private boolean openCompleted;
    /**
     * Section id to open after the first successful load, then set to -1 so later refreshes open
     * nothing.
     */
    private int pendingSection;

    /**
     * These argument keys are read back in onCreateView, refresh, openSection and showFolder.
     */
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
        // Any host other than ModuleOverviewActivity makes this cast throw ClassCastException.
        CalriZoEduApp.getInstance().getAppComponent().moduleComponent(new ModuleModule()).inject(this);
        ((ModuleOverviewActivity) context).setOverviewFragmentHost(this);
    }

    @Override
    public void onDetach() {
        ((ModuleOverviewActivity) getActivity()).setOverviewFragmentHost(SectionNavigator.EMPTY);
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((ModuleOverviewActivity) requireActivity()).setTitle(getString(R.string.content));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SectionListBinding.bind(inflater.inflate(R.layout.section_list, container, false));
        adapter = new ListAdapter<SectionInfoResponse>(new ArrayList<>()) {
            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is a bare TextView, and clicking it opens that section.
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
        pendingSection = getArguments().getInt("arg_section_id");
        // A missing guid becomes the text "null" before the lookup, so getFileByGuid never
        // receives null.
        FileModel folder = GroupQueries.getFileByGuid(String.valueOf(getArguments().getString("arg_folder")));
        if (folder != null) { // once the page is in place
            binding.getRoot().post(() -> showFolder(folder));
        }
        refresh();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /** Reloads the open folder, else the sections. */
    public void refresh() {
        // An open folder takes priority: its list reloads itself and the refresh spinner stops at
        // once.
        if (files() != null) {
            files().refreshFiles();
            binding.swipeRefresh.setRefreshing(false);
            return;
        }
        disposables.add(Single.fromCallable(() -> api.getSections(session.getToken(), getArguments().getInt("arg_module")).execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> binding.swipeRefresh.setRefreshing(false))
                .subscribe(sections -> {
                    adapter.replaceItems(sections);
                    binding.empty.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
                    // pendingSection starts from the argument, which is 0 when none was passed.
                    // Example: arguments with section 12 open section 12 after the first load, and
                    // later refreshes look for -1.
                    selectSection(pendingSection);
                    pendingSection = -1;
                }, e -> binding.empty.setVisibility(View.VISIBLE)));
    }

    /**
     * Opens every section with a matching id; if ids repeat, the last one opened stays on screen.
     */
    public void selectSection(int sectionId) {
        for (SectionInfoResponse section : adapter.getItems()) {
            if (section.getId() == sectionId) {
                openSection(section);
            }
        }
    }

    /** Stores the section's folder, which the file list opens by guid. */
    private void openSection(SectionInfoResponse section) {
        // The section's node becomes both the id and the guid of a folder record, so the file list
        // can open it by guid.
        FileModel folder = new FileModel();
        folder.setId(section.getNode());
        folder.setGuid(String.valueOf(section.getNode()));
        folder.setName(section.getName());
        folder.setFolder(true);
        folder.setModuleId(getArguments().getInt("arg_module"));
        // Saved before showFolder, which opens the list by this guid.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(folder));
        }
        showFolder(folder);
        // Set after showFolder because showFolder clears the flag; in the other order it would
        // always end false.
        openCompleted = section.isCompleted();
    }

    @Override
    public void openFolder(FileModel folder) {
        if (folder != null) { // once the page is in place
            binding.getRoot().post(() -> showFolder(folder));
        } else if (files() != null) {
            getParentFragmentManager().beginTransaction().remove(files()).commitNow();
            openNode = -1;
            show(false);
        }
    }

    private void showFolder(FileModel folder) {
        // The folder that goBack stops at.
        openNode = folder.getId();
        openCompleted = false;
        show(true);
        // replace under the same tag swaps out any open list, and commitNow makes files() return
        // the new one at once.
        getParentFragmentManager().beginTransaction().replace(R.id.section_files, FileListFragment.newInstance(
                getArguments().getInt("arg_module"), false, folder.getGuid(), false), FileListFragment.TAG).commitNow();
    }

    private void show(boolean files) {
        binding.swipeRefresh.setVisibility(files ? View.GONE : View.VISIBLE);
        binding.getRoot().findViewById(R.id.section_files).setVisibility(files ? View.VISIBLE : View.GONE);
    }

    private FileListFragment files() {
        // Looks in the parent fragment manager, where showFolder adds the list, not in this
        // fragment's child manager.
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

    @Override
    public boolean goBack() {
        // Example: with openNode 5 and the list showing subfolder 8, back moves up one folder;
        // once the current folder is 5, back closes the section. Back is always reported as
        // handled, and canGoBack only allows it while a section is open.
        if (files().getCurrentFolderId() != openNode) {
            files().navigateUp();
        } else {
            openFolder(null);
        }
        return true;
    }
}

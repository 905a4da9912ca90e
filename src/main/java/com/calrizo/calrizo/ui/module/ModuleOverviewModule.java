/*
 * Dagger module that reads the module id, section id and optional folder GUID from the activity's
 * launch intent, and binds the activity as the view and ModuleOverviewPresenterImpl as the
 * presenter.
 */
package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.database.queries.GroupQueries;

import dagger.Provides;

@dagger.Module
public class ModuleOverviewModule {
    private final ModuleOverviewView view;
    private final ModuleOverviewActivity activity;

    /**
     * The same activity is kept as both the view and the intent source.
     */
    ModuleOverviewModule(ModuleOverviewActivity activity) {
        this.view = activity;
        this.activity = activity;
    }

    @Provides
    @androidx.annotation.Nullable
    FileModel provideFolder() {
        // The folder is optional: with no extras or no "arg_folder" GUID, null is returned without
        // querying the database.
        String folderGuid = null;
        if(activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null)
            folderGuid = activity.getIntent().getExtras().getString("arg_folder", null);

        return folderGuid == null ? null : GroupQueries.getFileByGuid(folderGuid);
    }

    /**
     * Returns -1 when the intent or its extras are missing, or the key is absent.
     */
    @Provides
    int provideModuleId() {
        if(activity != null &&
                activity.getIntent() != null &&
                activity.getIntent().getExtras() != null) {
            return activity.getIntent().getExtras().getInt("arg_module", -1);
        }

        return -1;
    }

    /**
     * Same -1 fallback as the module id; intents from newIntent always produce -1 here.
     */
    @Provides
    int provideSectionId() {
            if (activity != null &&
                    activity.getIntent() != null &&
                    activity.getIntent().getExtras() != null) {
                return activity.getIntent().getExtras().getInt("arg_section_id", -1);
            }

        return -1;
    }

    @Provides
    ModuleOverviewView provideView() {
        return view;
    }

    /**
     * Binds the presenter interface to its implementation, which Dagger constructs and passes in.
     */
    @Provides
    ModuleOverviewPresenter providePresenter(ModuleOverviewPresenterImpl presenter) {
        return presenter;
    }
}

/*
 * Hosts a file list for one module, opened at its root or at the folder whose guid arrives in the
 * intent. newIntent packs the module id through the base class's createArgs and adds the folder
 * guid. onCreate sets the title from the stored folder and adds FileListFragment under its tag
 * only on first creation, so a recreated activity keeps the restored fragment and does not stack a
 * second one.
 */
package com.calrizo.calrizo.ui.module.collaboration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.binding.ActivityModuleBinding;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.ui.module.base.BaseModuleActivity;
import com.calrizo.calrizo.ui.module.base.BaseModulePresenter;
import com.calrizo.calrizo.ui.module.filebrowser.list.FileListFragment;
import com.calrizo.digicomp.R;

/** The module's shared folder, opened at its root or at the folder with the given guid. */
public class CollaborationActivity extends BaseModuleActivity<ActivityModuleBinding> {
    private static final String ARG_FOLDER = "arg_folder";

    public static Intent newIntent(Context context, int moduleId, String folderGuid) {
        return new Intent(context, CollaborationActivity.class).putExtras(createArgs(moduleId))
                .putExtra(ARG_FOLDER, folderGuid);
    }

    @Override
    protected int getModuleId() {
        // Defaults to 0 when the intent has no module id.
        return getIntent().getIntExtra(ARG_MODULE_ID, 0);
    }

    @Override
    protected BaseModulePresenter createPresenter() {
        // An anonymous subclass that adds nothing to the base presenter.
        return new BaseModulePresenter(this, getModuleId()) {
        };
    }

    @Override
    protected ActivityModuleBinding createBinding() {
        return ActivityModuleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_module;
    }

    @Override
    public Fragment getCurrentFragment() {
        // Finds the list by the same tag that onCreate uses when adding it.
        return getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        String folderGuid = getIntent().getStringExtra(ARG_FOLDER);
        // With no guid the title gets null and the store is not queried.
        updateTitle(folderGuid == null ? null : GroupQueries.getFileByGuid(folderGuid));
        if (savedInstanceState == null) {
            // commitNow adds the list at once, so getCurrentFragment can find it as soon as
            // onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.container,
                    FileListFragment.newInstance(getModuleId(), false, folderGuid, false), FileListFragment.TAG).commitNow();
        }
    }
}

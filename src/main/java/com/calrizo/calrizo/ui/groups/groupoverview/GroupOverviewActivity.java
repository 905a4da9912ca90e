package com.calrizo.calrizo.ui.groups.groupoverview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.binding.ActivityModuleBinding;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersFragment;
import com.calrizo.calrizo.ui.module.base.BaseModuleActivity;
import com.calrizo.calrizo.ui.module.base.BaseModulePresenter;
import com.calrizo.calrizo.ui.module.filebrowser.list.FileListFragment;
import com.calrizo.digicomp.R;

/** A group's files, from the group's root folder, and its members. */
public class GroupOverviewActivity extends BaseModuleActivity<ActivityModuleBinding> {

    public static Intent newIntent(Context context, int groupId) {
        return new Intent(context, GroupOverviewActivity.class).putExtras(createArgs(groupId));
    }

    @Override
    protected int getModuleId() {
        return getIntent().getIntExtra(ARG_MODULE_ID, 0);
    }

    @Override
    protected BaseModulePresenter createPresenter() {
        return new GroupOverviewPresenter(this, getModuleId());
    }

    @Override
    protected ActivityModuleBinding createBinding() {
        return ActivityModuleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_group_overview;
    }

    /** Members replaces the files until back. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_members) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    GroupMembersFragment.newInstance(getModuleId(), -1)).addToBackStack(null).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        updateTitle(null);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container,
                    FileListFragment.newInstance(getModuleId(), true, null, false), FileListFragment.TAG).commitNow();
        }
    }
}

/*
 * Supplies the module screen's four pages to a ViewPager and remembers each fragment the pager
 * instantiates, keyed by position. setData must run before the pager first asks for pages, because
 * getItem builds new fragments from the stored module id, folder and section id; the ModuleDb
 * argument is not kept. Once a position has been instantiated, getItem and getRegisteredFragment
 * both return that same fragment.
 */
package com.calrizo.calrizo.ui.module.pager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.ui.module.content.section.SectionFragment;
import com.calrizo.calrizo.ui.module.overviewsection.ModuleOverviewFragment;
import com.calrizo.calrizo.ui.module.schedule.ScheduleFragment;

/** The pages: 0 overview, 1 content, 2 schedule, 3 more. getItem gives the live page once it exists. */
public class ModulePagerAdapter extends FragmentPagerAdapter {
    /**
     * instantiateItem fills this array. This class only adds or overwrites entries and never
     * removes them.
     */
    private final SparseArray<Fragment> registered = new SparseArray<>();
    private int moduleId;
    private FileModel folder;
    private int sectionId;

    public ModulePagerAdapter(FragmentManager fragmentManager) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the lifecycle in which offscreen pages are also
        // resumed and receive setUserVisibleHint calls.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void setData(int moduleId, FileModel folder, ModuleDb module, int sectionId) {
        this.moduleId = moduleId;
        this.folder = folder;
        this.sectionId = sectionId;
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment already registered for this position is returned instead of a new one.
        if (registered.get(position) != null) {
            return registered.get(position);
        }
        switch (position) {
            case 0:
                return ModuleOverviewFragment.newInstance(moduleId);
            case 1:
                // Without a folder, the section page receives a null guid.
                return SectionFragment.newInstance(moduleId, folder == null ? null : folder.getGuid(), sectionId);
            case 2:
                return ScheduleFragment.newInstance(moduleId);
            // Position 3 gets the more page. getCount keeps positions in the range 0 to 3.
            default:
                return new MorePageFragment();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment the FragmentManager already holds for this position when
        // there is one, so after a restore the array points at the restored instance rather than a
        // new one.
        registered.put(position, (Fragment) super.instantiateItem(container, position));
        return registered.get(position);
    }

    @Override
    public int getCount() {
        return 4;
    }

    public Fragment getRegisteredFragment(int position) {
        return registered.get(position);
    }
}

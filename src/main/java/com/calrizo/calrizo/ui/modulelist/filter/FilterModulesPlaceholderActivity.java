/*
 * A one-screen tag picker. initViews loads every stored module, gathers their tag names into a
 * sorted set without repeats, and lists them. Tapping a name adds a new ModuleTagsDb with that
 * name to the ModuleFilter obtained in injectComponent, then finishes the activity.
 * injectComponent must have run before any tap, because the click handler reads moduleFilter.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrizo.calrizo.binding.FilterListBinding;
import com.calrizo.calrizo.binding.ModuleTagNewBinding;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.h.base.BaseActivity;
import com.calrizo.calrizo.h.base.ListAdapter;
import com.calrizo.calrizo.ui.modulelist.filter.data.ModuleFilter;
import com.calrizo.calrizo.ui.modulelist.views.ModuleListViewModelFactory;
import com.calrizo.digicomp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Lists the tags of the stored modules; choosing one adds it to the module filter and closes. */
public class FilterModulesPlaceholderActivity extends BaseActivity {
    private ModuleFilter moduleFilter;

    public static Intent newIntent(Context context) {
        return new Intent(context, FilterModulesPlaceholderActivity.class);
    }

    @Override
    protected void injectComponent(AppComponent component) {
        moduleFilter = component.moduleListFilterComponent(new ModuleListFilterModule()).moduleFilter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.filter_list;
    }

    @Override
    protected void initViews() {
        // TreeSet sorts the names in natural String order and drops repeats, so tag sets {B, A}
        // and {A} give the rows A, B.
        TreeSet<String> names = new TreeSet<>();
        // -1 makes the factory return all stored modules instead of one id.
        for (ModuleDb module : new ModuleListViewModelFactory(-1).loadModules()) {
            names.addAll(module.getTagNames());
        }
        // The binding wraps the first child of the window's content frame rather than inflating a
        // new view.
        FilterListBinding binding = FilterListBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Swipe refresh is switched off because the list is built once here and is never reloaded.
        binding.swipeFilters.setEnabled(false);
        binding.filterList.setLayoutManager(new LinearLayoutManager(this));
        binding.filterList.setAdapter(new ListAdapter<String>(new ArrayList<>(names)) {
            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(ModuleTagNewBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                    @Override
                    protected void bind(String name, List<Object> payloads) {
                        // Text and click handler are both set on every bind, so a recycled row
                        // shows, and submits, the name it now holds.
                        ModuleTagNewBinding.bind(itemView).tagName.setText(name);
                        itemView.setOnClickListener(v -> {
                            moduleFilter.addTag(new ModuleTagsDb(name));
                            finish();
                        });
                    }
                };
            }
        });
    }
}

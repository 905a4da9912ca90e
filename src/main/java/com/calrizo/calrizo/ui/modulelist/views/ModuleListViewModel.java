/*
 * Rebuilds the whole item list on every setter call. update reloads the modules from the current
 * source, keeps those that pass both the query and the filter state, puts a header built from tags
 * in front, and posts the result to modules. Nothing is posted until loadForCourse or
 * refreshModules has set a source.
 */
package com.calrizo.calrizo.ui.modulelist.views;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.ui.modulelist.adapter.items.ModuleListItem;
import com.calrizo.calrizo.ui.modulelist.filter.data.ModuleFilterState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The module list's items: the course's stored modules whose name holds the search query and that
 * pass the filter, after a header naming the selected tags. Main thread only.
 */
public class ModuleListViewModel extends ViewModel {
    public final MutableLiveData<List<ModuleListItem>> modules = new MutableLiveData<>();

    private ModuleListViewModelFactory source;
    private String query = "";
    private ModuleFilterState filterState = new ModuleFilterState(Collections.emptyList());
    /**
     * Separate from filterState: these tags only build the header text and play no part in
     * matching.
     */
    private List<ModuleTagsDb> tags = Collections.emptyList();

    public void loadForCourse(ModuleListViewModelFactory source) {
        this.source = source;
        update();
    }

    public void refreshModules(int courseId) {
        loadForCourse(new ModuleListViewModelFactory(courseId));
    }

    public void setSearchQuery(String query) {
        // Null is stored as empty text, so update and isFiltered never dereference null.
        this.query = query == null ? "" : query;
        update();
    }

    public void setFilterState(ModuleFilterState filterState) {
        this.filterState = filterState;
        update();
    }

    public void setTags(List<ModuleTagsDb> tags) {
        this.tags = tags;
        update();
    }

    /**
     * True when a query is set or a filter tag is selected. The header tags do not count.
     */
    public boolean isFiltered() {
        return !query.isEmpty() || filterState.getFilterCount() > 0;
    }

    private void update() {
        // A setter may run before a source exists, in which case it only stores its value.
        if (source == null) {
            return;
        }
        List<ModuleListItem> items = new ArrayList<>();
        for (ModuleDb module : source.loadModules()) {
            // Case is ignored by lowering both sides in Locale.ROOT, so the query java matches the
            // module name Intro to Java.
            if (module.getModuleName().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))
                    && filterState.matches(module)) {
                items.add(new ModuleListItem(module));
            }
        }
        // The header is added only when at least one module passed and tags is non-empty. For tags
        // A and B it reads "A, B".
        if (!items.isEmpty() && !tags.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (ModuleTagsDb tag : tags) {
                names.add(tag.getName());
            }
            items.add(0, new ModuleListItem(String.join(", ", names)));
        }
        // setValue must be called on the main thread.
        modules.setValue(items);
    }
}

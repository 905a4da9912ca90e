/*
 * Keeps the selected tags in a BehaviorSubject seeded with an empty state. addTag publishes a
 * whole new ModuleFilterState, and each observe method hands out either the subject itself or a
 * mapped view of it.
 */
package com.calrizo.calrizo.ui.modulelist.filter.data;

import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The module list's tag filter, shared by the list and the filter screen; each stream starts with
 * the current value.
 */
public class ModuleFilter {
    private final BehaviorSubject<ModuleFilterState> state =
            BehaviorSubject.createDefault(new ModuleFilterState(new ArrayList<>()));

    /** Adds the tag unless a tag of that name is selected already. */
    public void addTag(ModuleTagsDb tag) {
        // Copies the current list so that states already emitted never change after subscribers
        // have seen them.
        List<ModuleTagsDb> tags = new ArrayList<>(state.getValue().getTags());
        for (ModuleTagsDb selected : tags) {
            // Names are compared exactly, case included, so adding the name Java twice keeps a
            // single entry.
            if (selected.getName().equals(tag.getName())) {
                return;
            }
        }
        tags.add(tag);
        state.onNext(new ModuleFilterState(tags));
    }

    public boolean hasActiveFilter() {
        // Reads the latest state synchronously. That state is never null, because the subject
        // starts with a default.
        return state.getValue().getFilterCount() > 0;
    }

    public Observable<ModuleFilterState> observeFilterState() {
        return state;
    }

    public Observable<List<ModuleTagsDb>> observeTags() {
        return state.map(ModuleFilterState::getTags);
    }

    public Observable<Integer> observeFilterCount() {
        return state.map(ModuleFilterState::getFilterCount);
    }
}

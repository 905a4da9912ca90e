/*
 * Keeps one list of presenters for a fragment, where load and clear work on the same list
 * instance.
 */
package com.calrizo.calrizo.h.base;

import java.util.ArrayList;
import java.util.List;

/** Holds a fragment's presenters: load() hands out the list the fragment fills, clear() cancels them. */
public class ListLoader {
    private final List<BasePresenter> presenters = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so presenters the caller adds are the ones clear
     * later cancels.
     */
    public List<BasePresenter> load() {
        return presenters;
    }

    public void clear() {
        for (BasePresenter presenter : presenters) {
            if (presenter != null) {
                presenter.cancel();
            }
        }
        // Emptying after cancel lets the loader be filled again without cancelling old presenters
        // twice.
        presenters.clear();
    }
}

/*
 * Declares a callback for results, cancellation and option picks from a title-check list, plus a
 * shared no-op instance that hosts can hold in place of a live listener.
 */
package com.calrizo.calrizo.h.base;

import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckItem;

public interface BaseCallback {
    /**
     * Every method does nothing, so a host holding this instance can call it without a null check;
     * BaseFragment installs it on its host when it stops.
     */
    BaseCallback EMPTY = new BaseCallback() {
        @Override
        public void onResult(final Object data) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onOptionSelected(final TitleCheckItem item, final int position) {

        }
    };

    void onResult(final Object data);

    void onCancel();

    void onOptionSelected(final TitleCheckItem item, final int position);
}

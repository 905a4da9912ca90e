/*
 * attach has an empty default and may be skipped. cancel is the one method that BaseActivity and
 * ListLoader call on teardown.
 */
package com.calrizo.calrizo.h.base;

/** A screen's presenter. The screen attaches it once its view is ready and cancels it when the view goes away. */
public interface BasePresenter {
    default void attach() {
    }

    void cancel();
}

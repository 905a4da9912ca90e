/*
 * Extends ViewCallback with toasts and event forwarding. Its defaults route showLoading,
 * hideLoading and showError(CallbackEvent) to showLoading2, hideLoading2 and forwardEvent.
 */
package com.calrizo.calrizo.h.base;

import com.calrizo.calrizo.model.CallbackEvent;

/**
 * The view side of a screen. Loading and errors go through the screen's view callbacks unless the
 * view shows them itself.
 */
public interface BaseView extends ViewCallback {
    void postToast(int status);

    void forwardEvent(CallbackEvent event);

    default void showLoading() {
        showLoading2();
    }

    default void hideLoading() {
        hideLoading2();
    }

    /**
     * Overloads ViewCallback's showError(String). An event goes through forwardEvent, while a
     * plain string goes straight to the view.
     */
    default void showError(CallbackEvent event) {
        forwardEvent(event);
    }
}

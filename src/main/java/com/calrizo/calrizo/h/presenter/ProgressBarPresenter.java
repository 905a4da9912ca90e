/*
 * Drives a single ProgressBar. showLoading2 shows it as indeterminate, and hideLoading2 fills it
 * and hides it a second later. showError and onProgressChanged both just show loading and ignore
 * their arguments. Status, error code, intent, failure and message callbacks do nothing.
 */
package com.calrizo.calrizo.h.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.calrizo.calrizo.h.base.ViewCallback;
import com.calrizo.calrizo.model.ResultData;
import com.calrizo.calrizo.model.StatusData;
import com.calrizo.calrizo.ui.common.views.status.StatusView;

public class ProgressBarPresenter implements ViewCallback {
    private final ProgressBar bar;
    /**
     * The handler is bound to the main looper, so the delayed hide runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressBarPresenter(final ProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onStatusUpdate(final StatusData newStatus) {

    }

    private void hideProgress() {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onErrorCode(final int code) {

    }

    @Override
    public void hideLoading2() {
        if (bar != null) {
            bar.setIndeterminate(false);
            // With max 1 and progress 1, the bar shows as completely filled before it disappears.
            bar.setMax(1);
            bar.setProgress(1);
            // The hide runs 1000 ms later unless showLoading2 cancels it first.
            handler.postDelayed(this::hideProgress, 1000L);
        }
    }

    @Override
    public void showLoading2() {
        if (bar != null) {
            // An indeterminate bar is shown until hideLoading2 fills it; a pending hide is dropped.
            handler.removeCallbacksAndMessages(null);
            bar.setIndeterminate(true);
            bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onIntentResult(final StatusView.StatusViewListener listener, final Intent intent) {

    }

    @Override
    public void showError(final String message) {
        // An error restarts the indeterminate indicator; the message text is not shown.
        showLoading2();
    }

    @Override
    public void onFailure(final ResultData result) {

    }

    @Override
    public void showMessage(final String message) {

    }

    @Override
    public void onProgressChanged(final int progress) {
        // The progress value is ignored, and the bar simply returns to indeterminate loading.
        showLoading2();
    }
}

/*
 * Implements ViewCallback with a StatusView built from the given context, mapping each callback
 * onto one StatusView call. showLoading2 hides the text and then reuses showError with an empty
 * string, so the text stays hidden. Text is made visible only for a non-empty error or a progress
 * value other than -1.
 */
package com.calrizo.calrizo.h.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calrizo.calrizo.h.base.ViewCallback;
import com.calrizo.calrizo.model.ResultData;
import com.calrizo.calrizo.model.StatusData;
import com.calrizo.calrizo.ui.common.views.status.StatusView;

public class MessagePresenter implements ViewCallback {
    private final StatusView view;

    public MessagePresenter(final Context context) {
        view = new StatusView(context);
    }

    @Override
    public void onStatusUpdate(final StatusData newStatus) {
        view.showStatus(newStatus);
    }

    @Override
    public void onErrorCode(final int code) {
        view.showErrorCode(code);
    }

    @Override
    public void hideLoading2() {
        view.dismiss();
    }

    @Override
    public void showLoading2() {
        view.setTextVisible(false);
        // Because the string is empty, showError skips making the text visible and leaves the
        // hidden state just set.
        showError("");
    }

    @Override
    public void onIntentResult(final StatusView.StatusViewListener listener, final Intent intent) {
        view.setListener(listener);
        view.setIntent(intent);
    }

    @Override
    public void showError(final String error) {
        // A null or empty error leaves text visibility unchanged, but the value is still passed to
        // setText and showText.
        if (!TextUtils.isEmpty(error)) {
            view.setTextVisible(true);
        }
        view.setText(error);
        view.showText(error);
    }

    @Override
    public void onFailure(final ResultData result) {
        view.showResult(result);
    }

    @Override
    public void showMessage(final String message) {
        view.showMessage(message);
    }

    @Override
    public void onProgressChanged(final int progress) {
        // A value of -1 leaves visibility as it was, yet it is still passed to setTextRes and
        // showTextRes.
        if (progress != -1) {
            view.setTextVisible(true);
        }
        view.setTextRes(progress);
        view.showTextRes(progress);
    }
}

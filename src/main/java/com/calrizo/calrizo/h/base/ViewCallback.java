/*
 * Declares the message, status and loading callbacks. BaseActivity implements each one by
 * forwarding it to a MessagePresenter, and BaseView extends this set.
 */
package com.calrizo.calrizo.h.base;

import android.content.Intent;

import com.calrizo.calrizo.model.ResultData;
import com.calrizo.calrizo.model.StatusData;
import com.calrizo.calrizo.ui.common.views.status.StatusView;

/** The status and loading callbacks a screen hands to whoever shows them. */
public interface ViewCallback {
    void showMessage(String message);

    void onIntentResult(StatusView.StatusViewListener listener, Intent intent);

    void showError(String message);

    void onFailure(ResultData result);

    void onStatusUpdate(StatusData status);

    void onErrorCode(int code);

    /**
     * showLoading2 and hideLoading2 are the targets of BaseView's default showLoading and
     * hideLoading.
     */
    void showLoading2();

    void hideLoading2();

    void onProgressChanged(int status);
}

package com.calrizo.calrizo.ui.common.views.status;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.calrizo.calrizo.model.ResultData;
import com.calrizo.calrizo.model.StatusData;
import com.calrizo.digicomp.R;

/**
 * A status line: it holds the text last shown and pops it up as a toast while its text is visible.
 * Tapping it hands its intent to its listener.
 */
public class StatusView extends AppCompatTextView {
    private StatusViewListener listener;
    private Intent intent;

    public StatusView(Context context) {
        super(context);
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (listener != null && intent != null) {
                listener.onActionIntent(intent);
            }
        });
    }

    public void setListener(StatusViewListener listener) {
        this.listener = listener;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setTextVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTextRes(int res) {
        setText(res > 0 ? getContext().getString(res) : "");
    }

    public void showTextRes(int res) {
        showText(res > 0 ? getContext().getString(res) : "");
    }

    public void showText(String text) {
        setText(text);
        if (getVisibility() == View.VISIBLE && !TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String message) {
        setTextVisible(true);
        showText(message);
    }

    public void showStatus(StatusData status) {
        showMessage(status.getText());
    }

    public void showResult(ResultData result) {
        showMessage(result.getMessage());
    }

    public void showErrorCode(int code) {
        showMessage(getContext().getString(R.string.error_code, code));
    }

    public void dismiss() {
        setTextVisible(false);
    }

    /** Gets the intent of the status view's action. */
    public interface StatusViewListener {
        void onActionIntent(Intent intent);
    }
}

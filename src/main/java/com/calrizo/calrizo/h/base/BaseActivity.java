/*
 * The base screen's lifecycle runs in a fixed order. onCreate builds the MessagePresenter and then
 * calls the subclass hooks for injection, layout and views. The logout receiver listens only
 * between onResume and onPause. onDestroy asks the subclass for its presenters, then cancels and
 * discards them. Every ViewCallback method forwards to the MessagePresenter, so none of them may
 * be called before onCreate.
 */
package com.calrizo.calrizo.h.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.h.presenter.MessagePresenter;
import com.calrizo.calrizo.model.CallbackEvent;
import com.calrizo.calrizo.model.ResultData;
import com.calrizo.calrizo.model.StatusData;
import com.calrizo.calrizo.ui.common.views.status.StatusView;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for screens: injects, inflates its layout and menu, shows status through a MessagePresenter,
 * routes results to the current fragment's callback and cancels its presenters when destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Filled only in onDestroy through addPresenters, and emptied right after the presenters are
     * cancelled.
     */
    private final List<BasePresenter> presenters = new ArrayList<>();
    /**
     * Starts as BaseCallback.EMPTY rather than null, so getCurrentCallback returns a usable
     * callback until a fragment sets its own.
     */
    private BaseCallback currentCallback = BaseCallback.EMPTY;
    private ViewCallback messages;
    /** While the screen is shown: a logout takes the user back to the launcher, which opens the login. */
    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // NEW_TASK with CLEAR_TASK finishes every activity in the task, so pressing back
            // cannot return to a screen of the logged-out session.
            startActivity(DashboardActivity.getStartIntent(context)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    };

    /**
     * Returning 0 means the subclass sets its content itself, and inflateLayout then skips
     * setContentView.
     */
    protected int getLayoutResId() {
        return 0;
    }

    /** The module the screen shows, for screens of a module. */
    protected int getModuleId() {
        return 0;
    }

    /** Shows a page's title; screens with a title view of their own override this. */
    public void setTitle(String title) {
        super.setTitle(title);
    }

    /**
     * Returning 0 adds no menu items.
     */
    protected int getMenuResId() {
        return 0;
    }

    /**
     * Runs after the MessagePresenter exists and before the layout is inflated. Injected fields
     * are therefore ready in initViews.
     */
    protected void injectComponent(AppComponent component) {
    }

    /**
     * Called once from onDestroy with this activity's list. A subclass adds its presenters here so
     * that they are cancelled, and null entries are skipped.
     */
    protected void addPresenters(List<BasePresenter> presenters) {
    }

    protected void inflateLayout() {
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
    }

    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first so that any hook below can already show messages through the ViewCallback
        // methods.
        messages = new MessagePresenter(this);
        injectComponent(CalriZoEduApp.getInstance().getAppComponent());
        inflateLayout();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and removed on every pause, so only the screen in front
        // reacts to the broadcast.
        registerReceiver(logoutReceiver, new IntentFilter("com.calrizo.calrizo.UNAUTHORIZED_ACTION"));
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause. Each pause follows a resume, so the receiver is always
        // registered at this point.
        unregisterReceiver(logoutReceiver);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getMenuResId() != 0) {
            getMenuInflater().inflate(getMenuResId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Presenters are collected only now and cleared after cancel, so each one is cancelled
        // once per onDestroy call.
        addPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            if (presenter != null) {
                presenter.cancel();
            }
        }
        presenters.clear();
        super.onDestroy();
    }

    public BaseCallback getCurrentCallback() {
        return currentCallback;
    }

    public void setCurrentCallback(BaseCallback callback) {
        this.currentCallback = callback;
    }

    /** Shows the event's message: its resource when it has one, else its error's message. */
    public void handleEvent(CallbackEvent event) {
        // A message resource takes priority over the error. For example, an event with resource 0
        // and an error saying "timeout" shows "timeout". An event with neither gives null, and
        // nothing is shown.
        String message = event.getMessageRes() != 0 ? getString(event.getMessageRes())
                : event.getError() != null ? event.getError().getMessage() : null;
        if (!TextUtils.isEmpty(message)) {
            messages.showMessage(message);
        }
    }

    @Override
    public void postToast(int status) {
        // The toast is posted to the UI thread, so postToast may be called from any thread. status
        // is a string resource id.
        runOnUiThread(() -> Toast.makeText(this, getString(status), Toast.LENGTH_SHORT).show());
    }

    @Override
    public void forwardEvent(CallbackEvent event) {
        // BaseView's default showError(CallbackEvent) ends up here through forwardEvent.
        handleEvent(event);
    }

    @Override
    public void showMessage(String message) {
        messages.showMessage(message);
    }

    @Override
    public void onIntentResult(StatusView.StatusViewListener listener, Intent intent) {
        messages.onIntentResult(listener, intent);
    }

    @Override
    public void showError(String message) {
        messages.showError(message);
    }

    @Override
    public void onFailure(ResultData result) {
        messages.onFailure(result);
    }

    @Override
    public void onStatusUpdate(StatusData status) {
        messages.onStatusUpdate(status);
    }

    @Override
    public void onErrorCode(int code) {
        messages.onErrorCode(code);
    }

    @Override
    public void showLoading2() {
        messages.showLoading2();
    }

    @Override
    public void hideLoading2() {
        messages.hideLoading2();
    }

    @Override
    public void onProgressChanged(int status) {
        messages.onProgressChanged(status);
    }
}

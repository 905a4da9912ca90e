/*
 * Provides a base fragment that forwards loading, error, status, progress and message calls to a
 * swappable ViewCallback delegate. The delegate starts as a no-op, becomes the host activity when
 * that host is a BaseView, and falls back to the no-op when the view is destroyed. onCreate
 * restores arguments from saved state, runs injection and then hands the loader's presenter list
 * to subclasses. Between onStart and onStop the fragment is the host BaseActivity's current
 * callback. Screen analytics fire from onResume.
 */
package com.calrizo.calrizo.h.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.core.analytics.AnalyticsTracker;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.model.CallbackEvent;
import com.calrizo.calrizo.model.ResultData;
import com.calrizo.calrizo.model.StatusData;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckListener;
import com.calrizo.calrizo.ui.common.views.status.StatusView;

import java.util.List;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment implements
        BaseView, StatusView.StatusViewListener, TitleCheckListener, BaseCallback {

    /**
     * Its list is passed to addPresenters in onCreate, and it is cleared in onDestroyView.
     */
    private final ListLoader loader = new ListLoader();
    /** The host, while it is a BaseActivity. */
    protected BaseActivity baseActivity;
    /**
     * Used before onAttach and after onDestroyView, so forwarded view calls in those windows do
     * nothing instead of reaching a null or a torn-down delegate.
     */
    private static final ViewCallback EMPTY_CALLBACK = new ViewCallback() {
        @Override
        public void showMessage(String message) {

        }

        @Override
        public void onIntentResult(StatusView.StatusViewListener listener, Intent intent) {

        }

        @Override
        public void showError(String message) {

        }

        @Override
        public void onFailure(ResultData result) {

        }

        @Override
        public void onStatusUpdate(StatusData status) {

        }

        @Override
        public void onErrorCode(int code) {

        }

        @Override
        public void showLoading2() {

        }

        @Override
        public void hideLoading2() {

        }

        @Override
        public void onProgressChanged(int status) {

        }
    };
    /**
     * Returns null when detached or when the host has no support action bar; the cast assumes any
     * host is an AppCompatActivity.
     */
    protected ActionBar getActionBarCompat() {
        if (getActivity() == null) return null;
        if (((AppCompatActivity) getActivity()).getSupportActionBar() == null) return null;

        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Every ViewCallback method in this class forwards to this field, so replacing it redirects
     * all of them at once.
     */
    private ViewCallback delegate = EMPTY_CALLBACK;
    private void showToast(int resourceId) {
        Toast.makeText(getContext(), getString(resourceId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void postToast(final int status) {
        // The toast is posted to the UI thread so postToast can be called from a background
        // thread; requireActivity throws if the fragment is not attached.
        requireActivity().runOnUiThread(() -> BaseFragment.this.showToast(status));
    }

    @Override
    public void onTitleChecked(TitleCheckItem item, int position) {

    }

    @Override
    public void onActionIntent(Intent intent) {

    }

    @Override
    public void onOptionSelected(TitleCheckItem item, int position) {

    }

    @Override
    public void onResult(Object data) {

    }

    @Override
    public void forwardEvent(CallbackEvent event) {
        // Events are delivered only when the host is a BaseActivity and are dropped otherwise.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handleEvent(event);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onStatusUpdate(final StatusData status) {
        // This method and the following view methods only forward to the current delegate, so what
        // they show depends on whether the host, a setDelegate value or the no-op is installed.
        delegate.onStatusUpdate(status);
    }

    @Override
    public void onErrorCode(final int status) {
        delegate.onErrorCode(status);
    }

    @Override
    public void showLoading2() {
        delegate.showLoading2();
    }

    @Override
    public void hideLoading2() {
        delegate.hideLoading2();
    }

    @Override
    public void onIntentResult(final StatusView.StatusViewListener listener, final Intent intent) {
        delegate.onIntentResult(listener, intent);
    }

    @Override
    public void showError(final String message) {
        delegate.showError(message);
    }

    @Override
    public void onFailure(final ResultData result) {
        delegate.onFailure(result);
    }

    @Override
    public void showMessage(final String message) {
        delegate.showMessage(message);
    }

    @Override
    public void onProgressChanged(final int progress) {
        delegate.onProgressChanged(progress);
    }

    @Override
    public void onAttach(final Context activity) {
        super.onAttach(activity);
        // A BaseView host is cast to ViewCallback and replaces any delegate set earlier, so
        // setDelegate must be called after onAttach for its value to stick.
        if (activity instanceof BaseView) {
            this.delegate = (ViewCallback) activity;
        }
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
    }

    protected abstract void injectComponent(final AppComponent appComponent);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are restored only when none exist; the key matches the one written in
        // onSaveInstanceState.
        if (savedInstanceState != null && getArguments() == null) {
            Timber.d("Need to load data");
            setArguments(savedInstanceState.getBundle("arg_base_bundle"));
        }
        // Injection runs before addPresenters so subclasses can use injected fields inside it.
        injectComponent(CalriZoEduApp.getInstance().getAppComponent());
        // Injection has already run at this point, so subclasses can use injected objects while
        // filling the list.
        addPresenters(loader.load());
    }

    protected abstract void addPresenters(final List<BasePresenter> presenters);

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the menu has a search item whose action view is a SearchView, it is configured before
        // the superclass handles the menu.
        MenuItem item = menu.findItem(R.id.action_search);
        if (item != null && item.getActionView() instanceof SearchView) {
            SearchViewHelper.setUp((SearchView) item.getActionView());
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The saved-state bundle is not used here. Layout creation goes through createContentView,
        // which subclasses can override.
        return createContentView(layoutInflater, viewGroup);
    }

    @Override
    public void onDestroyView() {
        // The order matters. Loading is hidden through the still-installed delegate, so the real
        // indicator is dismissed; only then is the delegate reset, so late calls after the view is
        // gone do nothing.
        loader.clear();
        hideLoading2();
        this.delegate = EMPTY_CALLBACK;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackIfResumed();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The arguments are saved under the key that onCreate reads back when the fragment is
        // recreated without arguments.
        if (getArguments() != null) {
            Timber.d("Saving instance state");
            outState.putBundle("arg_base_bundle", getArguments());
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // From here until onStop, the host BaseActivity routes its current callback to this
        // fragment.
        registerHost();
    }

    private void registerHost() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setCurrentCallback(this);
        }
    }

    @Override
    public void onStop() {
        // The fragment unregisters before the superclass stops, putting BaseCallback.EMPTY in its
        // place so the host never calls a stopped fragment.
        unregisterHost();
        super.onStop();
    }

    private void unregisterHost() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setCurrentCallback(EMPTY);
        }
    }

    private void trackIfResumed() {
        // The screen is tracked only while the fragment is resumed, which it is inside onResume.
        if (isLifecycleResumed()) {
            sendAnalyticsEvent();
        }
    }

    /**
     * This is a hook for the resumed check that gates analytics, and it can be overridden.
     */
    protected boolean isLifecycleResumed() {
        return isResumed();
    }

    protected abstract int getLayoutResId();

    protected abstract int getAnalyticsScreenId();

    /**
     * By default this inflates getLayoutResId with attachToRoot false, so the container only
     * supplies layout parameters.
     */
    protected View createContentView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        return layoutInflater.inflate(getLayoutResId(), viewGroup, false);
    }

    public void sendAnalyticsEvent() {
        // Any exception from tracking is logged and swallowed, so an analytics failure cannot
        // break onResume.
        try {
            AnalyticsTracker.trackScreen(CalriZoEduApp.getInstance(), this, getAnalyticsScreenId());
        } catch (Exception ex) {
            Timber.e(ex, "Couldn't send analytics event");
        }
    }

    /**
     * Set the delegate that handles the fragment's view callbacks, e.g. loading and error.
     *
     * @param delegate A modified {@link ViewCallback}
     */
    protected void setDelegate(final ViewCallback delegate) {
        // A delegate set here is replaced with the no-op in onDestroyView.
        this.delegate = delegate;
    }

    protected void bindSearchMenu(final SearchView searchView, final Menu menu) {
        // While the search view is attached, every menu item is hidden. On detach, every item is
        // made visible again, including items that were hidden before the search opened.
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            /**
             * Hide the other menu items while the search view is shown
             */
            @Override
            public void onViewAttachedToWindow(final View view) {
                for (int i = 0; i < menu.size(); i++) {
                    final MenuItem item = menu.getItem(i);
                    item.setVisible(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(final View view) {
                for (int i = 0; i < menu.size(); i++) {
                    final MenuItem item = menu.getItem(i);
                    item.setVisible(true);
                }
            }

        });
    }
}

/*
 * Checks the shared screen helpers. MessagePresenter reports through toasts, ProgressBarPresenter
 * drives a horizontal ProgressBar, and BaseActivity turns CallbackEvents into toasts and cancels
 * its presenters when it is destroyed. Toasts are read through ShadowToast, and the bar's delayed
 * hiding is driven by idling Robolectric's main looper for set durations.
 */
package com.calrizo.calrizo.h.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.calrizo.calrizo.h.presenter.MessagePresenter;
import com.calrizo.calrizo.h.presenter.ProgressBarPresenter;
import com.calrizo.calrizo.model.CallbackEvent;
import com.calrizo.digicomp.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenKitTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void messagePresenterShowsTextOnlyOnceMadeVisible() {
        MessagePresenter presenter = new MessagePresenter(context);
        // Showing loading produces no toast. Errors do, and an error code is shown as "Error 404".
        presenter.showLoading2();
        assertEquals(0, ShadowToast.shownToastCount());
        presenter.showError("Boom");
        assertEquals("Boom", ShadowToast.getTextOfLatestToast());
        presenter.onErrorCode(404);
        assertEquals("Error 404", ShadowToast.getTextOfLatestToast());
        // Hiding loading and a progress value of -1 add no toast, so the count stays at two. A
        // string resource id passed as progress is shown as that string's text.
        presenter.hideLoading2();
        presenter.onProgressChanged(-1);
        assertEquals(2, ShadowToast.shownToastCount());
        presenter.onProgressChanged(R.string.login);
        assertEquals(context.getString(R.string.login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void progressBarPresenterFillsTheBarThenHidesItAfterASecond() {
        // A horizontal style, so the bar can be both indeterminate and determinate.
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        ProgressBarPresenter presenter = new ProgressBarPresenter(bar);
        presenter.showLoading2();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(bar.isIndeterminate());
        // Hiding switches the bar to determinate with progress 1. It stays visible until a full
        // second has passed: still visible at 999 ms, gone at 1000 ms.
        presenter.hideLoading2();
        assertFalse(bar.isIndeterminate());
        assertEquals(1, bar.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, bar.getVisibility());
    }

    /**
     * A minimal BaseActivity that registers one presenter whose cancel records "presenter", so the
     * destroy step can be observed.
     */
    public static class Screen extends BaseActivity {
        final List<String> cancelled = new ArrayList<>();

        @Override
        protected void addPresenters(List<BasePresenter> presenters) {
            presenters.add(new BasePresenter() {
                @Override
                public void attach() {
                }

                @Override
                public void cancel() {
                    cancelled.add("presenter");
                }
            });
        }
    }

    @Test
    public void activityShowsEventMessagesAndCancelsItsPresentersWhenDestroyed() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        // An event that carries a message resource shows that resource's text instead of the
        // exception message; without one, the exception message is shown.
        screen.forwardEvent(new CallbackEvent(new RuntimeException("x"), R.string.login));
        assertEquals(screen.getString(R.string.login), ShadowToast.getTextOfLatestToast());
        screen.handleEvent(new CallbackEvent(new RuntimeException("Offline")));
        assertEquals("Offline", ShadowToast.getTextOfLatestToast());
        // After an event has been handled, the current callback is BaseCallback.EMPTY.
        assertSame(BaseCallback.EMPTY, screen.getCurrentCallback());
        // Running the lifecycle down to destroy must cancel each registered presenter exactly
        // once.
        controller.pause().stop().destroy();
        assertEquals(List.of("presenter"), screen.cancelled);
    }
}

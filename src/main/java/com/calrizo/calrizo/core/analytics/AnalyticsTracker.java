/*
 * Sends a screen-view event through the app graph's API, naming the screen by the simple name of
 * its runtime class.
 */
package com.calrizo.calrizo.core.analytics;

import android.content.Context;

import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.di.component.AppGraph;
import com.calrizo.calrizo.network.models.analytics.AnalyticsEventRequest;

import io.reactivex.schedulers.Schedulers;

public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    /**
     * Posts a screen view of the given screen to the analytics endpoint, off the calling thread;
     * a failure is only logged.
     */
    public static void trackScreen(Context context, Object screen, int screenId) {
        AppGraph graph = AppGraph.getInstance();
        UserSession session = graph.getUserSession();
        // The refresh and the token read run on the caller's thread; only the network call moves
        // to the io scheduler.
        session.refreshIfNeeded();
        graph.getMainApi()
                .logAnalyticsEvent(session.getToken(), new AnalyticsEventRequest(screen.getClass().getSimpleName(), screenId))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, e -> timber.log.Timber.e(e, "Couldn't send analytics event"));
    }
}

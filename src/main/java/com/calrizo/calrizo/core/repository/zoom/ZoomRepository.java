/*
 * Turns a module's zoom meeting, or failing that its webinar, into an OverviewZoom of topic, join
 * URL and start time.
 */
package com.calrizo.calrizo.core.repository.zoom;

import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.ui.module.overview.views.OverviewZoom;

import io.reactivex.Single;

/** A module's zoom session from the API. */
public class ZoomRepository {
    private final CalriZoApi api;
    private final UserSession session;

    public ZoomRepository(CalriZoApi api, UserSession session) {
        this.api = api;
        this.session = session;
    }

    /** The module's zoom meeting, else its webinar; fails when it has neither. */
    public Single<OverviewZoom> getZoom(int moduleId) {
        // defer builds the requests at subscription, so each subscribe reads the current token;
        // any meeting error, not only a missing meeting, triggers the webinar request, and that
        // request's error reaches the subscriber.
        return Single.defer(() -> api.getZoomMeeting(session.getToken(), moduleId)
                .onErrorResumeNext(error -> api.getZoomWebinar(session.getToken(), moduleId)))
                .map(zoom -> new OverviewZoom(zoom.getTopic(), zoom.getJoinUrl(), zoom.getStartTime()));
    }
}

/*
 * An immutable analytics request body holding a screen name and a numeric screen id.
 */
package com.calrizo.calrizo.network.models.analytics;

public class AnalyticsEventRequest {
    private final String screenName;
    private final int screenId;

    public AnalyticsEventRequest(String screenName, int screenId) {
        this.screenName = screenName;
        this.screenId = screenId;
    }
}

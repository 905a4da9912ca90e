/*
 * Holds a zoom session's topic, join link and start time as immutable strings. ZoomView.setZoom
 * reads them to fill its three text views, and none of them is checked for null.
 */
package com.calrizo.calrizo.ui.module.overview.views;

/** The zoom session the overview shows. */
public class OverviewZoom {
    private final String topic;
    private final String joinUrl;
    private final String startTime;

    public OverviewZoom(String topic, String joinUrl, String startTime) {
        this.topic = topic;
        this.joinUrl = joinUrl;
        this.startTime = startTime;
    }

    public String getTopic() {
        return topic;
    }

    public String getJoinUrl() {
        return joinUrl;
    }

    public String getStartTime() {
        return startTime;
    }
}

package com.calrizo.calrizo.network.models.zoom;

/** A module's zoom meeting or webinar. */
public class ZoomResponse {
    private String topic;
    private String joinUrl;
    private String startTime;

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

/*
 * Passes each request down the chain and, when loggable is set and the level is not NONE, writes
 * one request line and one status line through android.util.Log; every level other than NONE logs
 * the same two lines here, unlike the library, whose levels decide whether headers and bodies are
 * printed.
 */
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the logging interceptor library (not served). Passes each request on and, when
 * logging is on, logs its request line and the response status through android.util.Log. Built
 * through its Builder.
 */
public class LoggingInterceptor implements Interceptor {
    private final boolean enabled;
    private final Level level;
    private final int priority;
    private final String tag;
    private final String requestLabel;
    private final String responseLabel;

    LoggingInterceptor(Builder builder) {
        enabled = builder.enabled;
        level = builder.level;
        priority = builder.priority;
        tag = builder.tag;
        requestLabel = builder.requestLabel;
        responseLabel = builder.responseLabel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean logging = enabled && level != Level.NONE;
        if (logging) {
            Log.println(priority, tag, requestLabel + ": " + request.method() + " " + request.url());
        }
        Response response = chain.proceed(request);
        if (logging) {
            Log.println(priority, tag, responseLabel + ": " + response.code() + " " + request.url());
        }
        return response;
    }

    /** The builder: logging on, level, log priority, tag, request and response labels. */
    public static class Builder {
        boolean enabled;
        Level level = Level.BASIC;
        int priority = Log.INFO;
        String tag = "OkHttp";
        String requestLabel = "Request";
        String responseLabel = "Response";

        public Builder loggable(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder request(String requestLabel) {
            this.requestLabel = requestLabel;
            return this;
        }

        public Builder response(String responseLabel) {
            this.responseLabel = responseLabel;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}

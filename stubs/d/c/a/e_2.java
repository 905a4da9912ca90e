package d.c.a;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the logging interceptor library (not served); names kept as NetworkModule calls
 * them. Passes each request on and, when logging is on, logs its request line and the response
 * status through android.util.Log. Built through e_3.
 */
public class e_2 implements Interceptor {
    private final boolean enabled;
    private final c_2 level;
    private final int priority;
    private final String tag;
    private final String requestLabel;
    private final String responseLabel;

    e_2(e_3 builder) {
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
        boolean logging = enabled && level != c_2.NONE;
        if (logging) {
            Log.println(priority, tag, requestLabel + ": " + request.method() + " " + request.url());
        }
        Response response = chain.proceed(request);
        if (logging) {
            Log.println(priority, tag, responseLabel + ": " + response.code() + " " + request.url());
        }
        return response;
    }

    /** The builder: o = logging on, r = level, n = log priority, s = tag, p/q = request/response labels, f = build. */
    public static class e_3 {
        boolean enabled;
        c_2 level = c_2.BASIC;
        int priority = Log.INFO;
        String tag = "OkHttp";
        String requestLabel = "Request";
        String responseLabel = "Response";

        public e_3 o(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public e_3 r(c_2 level) {
            this.level = level;
            return this;
        }

        public e_3 n(int priority) {
            this.priority = priority;
            return this;
        }

        public e_3 s(String tag) {
            this.tag = tag;
            return this;
        }

        public e_3 p(String requestLabel) {
            this.requestLabel = requestLabel;
            return this;
        }

        public e_3 q(String responseLabel) {
            this.responseLabel = responseLabel;
            return this;
        }

        public e_2 f() {
            return new e_2(this);
        }
    }
}

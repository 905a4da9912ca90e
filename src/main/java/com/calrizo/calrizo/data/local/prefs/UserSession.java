/*
 * Keeps login state and identifiers in the private "user_session" preferences file. Only the
 * access token is cached in a field; every other getter reads the file on each call. apply writes
 * to disk asynchronously, but SharedPreferences updates its in-memory copy first, so later reads
 * in this process see the new value.
 */
package com.calrizo.calrizo.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's session, kept in SharedPreferences. The values are read into memory;
 * refreshIfNeeded reads them again when another writer has changed them.
 */
public class UserSession {
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String LOGGED_IN = "logged_in";
    private static final String BASE_URL = "base_url";
    private static final String COURSE_ID = "course_id";
    private static final String USER_ID = "user_id";
    private static final String TENANT_SUBDOMAIN = "tenant_subdomain";

    private final SharedPreferences preferences;
    private String accessToken;

    public UserSession(Context context) {
        preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
        accessToken = preferences.getString(ACCESS_TOKEN, null);
    }

    public void refreshIfNeeded() {
        // Reads the token again unconditionally, picking up a value another UserSession instance
        // stored in the same file.
        accessToken = preferences.getString(ACCESS_TOKEN, null);
    }

    public String getToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        // The field is set before the write, so getToken returns the new token immediately.
        this.accessToken = accessToken;
        preferences.edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    public String getRefreshToken() {
        return preferences.getString(REFRESH_TOKEN, null);
    }

    public void setRefreshToken(String refreshToken) {
        preferences.edit().putString(REFRESH_TOKEN, refreshToken).apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    public String getBaseUrl() {
        return preferences.getString(BASE_URL, null);
    }

    public void setBaseUrl(String baseUrl) {
        preferences.edit().putString(BASE_URL, baseUrl).apply();
    }

    public Integer getCourseId() {
        // contains lets a missing id come back as null instead of the -1 default.
        return preferences.contains(COURSE_ID) ? preferences.getInt(COURSE_ID, -1) : null;
    }

    public int getUserId() {
        // Without a stored id this returns -1, not null.
        return preferences.getInt(USER_ID, -1);
    }

    public void setUserId(int userId) {
        preferences.edit().putInt(USER_ID, userId).apply();
    }

    public String getTenantSubdomain() {
        return preferences.getString(TENANT_SUBDOMAIN, null);
    }

    public void clearSession() {
        // Clearing removes every key, so isLoggedIn then returns false and every string getter
        // returns null.
        accessToken = null;
        preferences.edit().clear().apply();
    }
}

/*
 * Clears one SharedPreferences entry and then refills it with a module's launch link fetched from
 * CalriZoApi using the session's token. sync runs the request on the RxJava io scheduler and
 * writes the link from the success callback, so readers of the "elearning" file find the key
 * missing until the response arrives.
 */
package com.calrizo.calrizo.core.repository.elearning.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrizo.calrizo.api.CalriZoApi;
import com.calrizo.calrizo.data.local.prefs.UserSession;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Fetches an e-learning module's launch link and keeps it where ScormWebViewActivity reads it. */
public class ElearningSync {
    public static final String PREFERENCES = "elearning";
    /** The key of the launch link the course screen shows. */
    public static final String LAUNCH_LINK = "url";

    private final CalriZoApi api;
    private final UserSession session;
    private final SharedPreferences preferences;

    public ElearningSync(CalriZoApi api, UserSession session, Context context) {
        this.api = api;
        this.session = session;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Drops the link of an earlier course at once, then stores this module's link when it comes. */
    public Disposable sync(int moduleId) {
        // Removing the link before the request means a failed request leaves the key absent rather
        // than holding another module's link.
        preferences.edit().remove(LAUNCH_LINK).apply();
        // The token is read now, when sync is called, not when the request is subscribed;
        // disposing the returned Disposable drops a result that has not arrived yet.
        return api.getElearningModuleLaunchLink(session.getToken(), moduleId)
                .subscribeOn(Schedulers.io())
                .subscribe(link -> preferences.edit().putString(LAUNCH_LINK, link.getLaunchLink()).apply(),
                        error -> timber.log.Timber.e(error, "Couldn't get the launch link"));
    }
}

/*
 * Shows one e-learning link in a full-screen WebView and keeps following the ElearningSync
 * preferences file for it. onCreate registers the activity as that file's change listener, then
 * calls the listener by hand with the intent's key. A link that is already stored loads at once,
 * and one written later loads when it arrives. The listener stays registered until onDestroy, so
 * each new value under the key reloads the page.
 */
package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrizo.calrizo.core.repository.elearning.sync.ElearningSync;

/**
 * Shows an e-learning course: the launch link ElearningSync stores under the given key, loaded
 * as soon as it is there. Closing it returns to the caller.
 */
public class ScormWebViewActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Intent extra that holds the preferences key the link is stored under, not the link itself.
     */
    private static final String EXTRA_KEY = "extra_link_key";

    private SharedPreferences preferences;
    private String key;
    private WebView webView;

    /**
     * Callers pass a key rather than a link, so the link can be written before or after this
     * screen starts.
     */
    public static Intent newIntent(Context context, String linkKey) {
        return new Intent(context, ScormWebViewActivity.class).putExtra(EXTRA_KEY, linkKey);
    }

    /**
     * Builds the WebView in code as the whole content view, with JavaScript on for every page it
     * loads.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        key = getIntent().getStringExtra(EXTRA_KEY);
        preferences = getSharedPreferences(ElearningSync.PREFERENCES, MODE_PRIVATE);
        // Registering before the manual call below means a write between the two steps is not
        // missed.
        preferences.registerOnSharedPreferenceChangeListener(this);
        // Passing key as the changed key makes the check below pass, so a stored link loads now;
        // with none stored the view stays blank until one is written.
        onSharedPreferenceChanged(preferences, key);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changed) {
        String link = sharedPreferences.getString(key, null);
        // Writes to other keys are ignored, and a missing or removed link leaves the current page
        // as it is.
        if (key.equals(changed) && link != null) {
            webView.loadUrl(link);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops change callbacks from reaching a WebView that is being torn
        // down.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}

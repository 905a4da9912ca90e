/*
 * Hosts the tenant login web fragment. It reads the subdomain from the intent and closes at once
 * when it is missing or empty; otherwise it sets up the toolbar and places the fragment under a
 * tag. Back and Up presses go first to the fragment's web view and leave the activity only when
 * the web view declines.
 */
package com.calrizo.calrizo.ui.loginapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.h.base.BaseActivity;
import com.calrizo.calrizo.h.base.BasePresenter;
import com.calrizo.calrizo.core.util.theme.ThemeResolver;

import java.util.List;

/**
 * Placeholder activity for displaying the login application web page
 */
public class LoginAppActivityPlaceholder extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_container_placeholder;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected void injectComponent(AppComponent component) {}

    @Override
    protected void addPresenters(List<BasePresenter> presenters) {}

    @Override
    public void onBackPressed() {
        // With no fragment found, or when the web view has no history, the default back behavior
        // runs.
        final LoginWebFragment fragment = (LoginWebFragment) getSupportFragmentManager().findFragmentByTag(LoginWebFragment.TAG);
        if (fragment == null || !fragment.goBackInWebView())
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before any views are created.
        setTheme(ThemeResolver.resolveTheme(this));
        super.onCreate(savedInstanceState);
        // A missing extra becomes an empty string, so a missing and an empty subdomain both close
        // the activity below.
        final String subdomain = getIntent().getStringExtra("tenantSubdomain") != null ? getIntent().getStringExtra("tenantSubdomain") : "";
        if (TextUtils.isEmpty(subdomain)) {
            finish();
            return;
        }

        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.login);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        showLoginFragment(subdomain);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up acts like back, so it also restarts the web login instead of closing when the web
        // view has history.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private void showLoginFragment(String subdomain) {
        LoginWebFragment fragment = LoginWebFragment.newInstance(subdomain);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The tag lets onBackPressed find this fragment later.
        ft.replace(R.id.fragment_container, fragment, LoginWebFragment.TAG);
        try {
            // A failed commit, such as one made after the state is saved, is logged and leaves the
            // container empty.
            ft.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", LoginWebFragment.TAG);
        }
    }

    /**
     * Stores the subdomain under the key that onCreate reads; a null or empty value makes the
     * activity finish right away.
     */
    public static Intent createIntent(Context context, String subdomain) {
        Intent intent = new Intent(context, LoginAppActivityPlaceholder.class);
        Bundle extras = new Bundle();
        extras.putString("tenantSubdomain", subdomain);
        intent.putExtras(extras);
        return intent;
    }
}

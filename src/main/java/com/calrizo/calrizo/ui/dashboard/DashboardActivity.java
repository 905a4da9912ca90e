package com.calrizo.calrizo.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.di.component.AppComponent;
import com.calrizo.calrizo.h.base.BaseActivity;
import com.calrizo.calrizo.modulelist.di.ModuleListFragment;
import com.calrizo.calrizo.ui.loginapp.LoginAppActivityPlaceholder;
import com.calrizo.digicomp.R;

import io.realm.Realm;

/**
 * The launcher. Logged out it opens the tenant's login; logged in, or once the login returns OK, it
 * shows the module list.
 */
public class DashboardActivity extends BaseActivity {
    static final int REQUEST_LOGIN = 1;

    private UserSession session;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, DashboardActivity.class);
    }

    /** The tenant subdomain: the system property calrizo.tenant, else the tenant_subdomain string. */
    public static String getTenant(Context context) {
        return System.getProperty("calrizo.tenant", context.getString(R.string.tenant_subdomain));
    }

    @Override
    protected void injectComponent(AppComponent component) {
        session = component.dashboardComponent(new DashboardModule()).userSession();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_container_placeholder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (savedInstanceState != null) {
            return;
        }
        if (session.isLoggedIn()) {
            showModules();
        } else {
            startActivityForResult(LoginAppActivityPlaceholder.createIntent(this, getTenant(this)), REQUEST_LOGIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                showModules();
            } else {
                finish();
            }
        }
    }

    /** Stores the tenant as the current domain (module links point there) and shows the list. */
    private void showModules() {
        FilePathDb domain = new FilePathDb();
        domain.setId(1);
        domain.setSubdomainName(getTenant(this));
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(domain));
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ModuleListFragment.newInstance())
                .commit();
    }
}

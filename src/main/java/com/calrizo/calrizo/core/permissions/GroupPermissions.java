/*
 * Reads the user's permission flags from the private "permissions" preferences file, each with a
 * default when unset. Only the new-overview flag can be written here.
 */
package com.calrizo.calrizo.core.permissions;

import android.content.Context;
import android.content.SharedPreferences;

/** What the signed-in user may do, kept in SharedPreferences. */
public class GroupPermissions {
    private final SharedPreferences preferences;

    public GroupPermissions(Context context) {
        preferences = context.getSharedPreferences("permissions", Context.MODE_PRIVATE);
    }

    /** Whether modules may be kept for offline use; off unless enabled. */
    public boolean canUseOffline() {
        return preferences.getBoolean("offline_mode", false);
    }

    /** Whether the module overview uses the new layout; on unless turned off. */
    public boolean isNewOverviewEnabled() {
        return preferences.getBoolean("new_overview", true);
    }

    public void setNewOverviewEnabled(boolean enabled) {
        // apply writes to disk in the background, but the next read already sees the new value.
        preferences.edit().putBoolean("new_overview", enabled).apply();
    }

    /**
     * A missing key counts as false, so a user without stored flags gets no admin, group-edit or
     * member-management rights.
     */
    public boolean isSystemAdmin() {
        return preferences.getBoolean("systemAdmin", false);
    }

    public boolean canEditGroups() {
        return preferences.getBoolean("editGroups", false);
    }

    public boolean canManageMembers() {
        return preferences.getBoolean("manageMembers", false);
    }
}

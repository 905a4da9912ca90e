package com.calrizo.calrizo.domain.group;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's rights, as stored in the "permissions" preferences.
 */
public class GroupPermissions {
    private final SharedPreferences preferences;

    public GroupPermissions(Context context) {
        preferences = context.getSharedPreferences("permissions", Context.MODE_PRIVATE);
    }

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

/*
 * A group from the group endpoints. toGroupDb returns a new unmanaged GroupDb on every call, which
 * GroupCacheStore.save then upserts by id.
 */
package com.calrizo.calrizo.network.models.groups;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;

/** A group as the group endpoints return it; module is -1 for a plain group. */
public class GroupsModelResponse {
    private int id;
    private String name;
    private int module = -1;
    private int admin;

    public GroupDb toGroupDb() {
        GroupDb group = new GroupDb();
        group.setId(id);
        group.setName(name);
        group.setModuleId(module);
        // The int admin value is copied as given, and it is 0 when the response leaves it out.
        group.setAdminId(admin);
        return group;
    }
}

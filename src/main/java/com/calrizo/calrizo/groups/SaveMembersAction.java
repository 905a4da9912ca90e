/*
 * Replaces the stored members of one list with a freshly loaded list, inside a transaction that
 * the caller opens, as LocalStore.execute does. The constructor keeps only the members, the module
 * and the group. The userId and search arguments are accepted but not stored.
 */
package com.calrizo.calrizo.groups;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;

import io.realm.Realm;

import java.util.List;

/** Replaces the stored members of a group, or of the module when groupId is null, with the loaded ones. */
public class SaveMembersAction {
    private final List<GroupUserDb> members;
    private final int moduleId;
    private final Integer groupId;

    /** userId and search are the request's filters; only unfiltered loads are saved. */
    public SaveMembersAction(List<GroupUserDb> members, int moduleId, Integer userId, Integer groupId, String search) {
        this.members = members;
        this.moduleId = moduleId;
        this.groupId = groupId;
    }

    public void run(Realm realm) {
        int storedGroupId = groupId == null ? -1 : groupId;
        // Deletes first, so members that are missing from the new load disappear. The delete
        // matches both the group key and the module, which leaves other modules' lists untouched.
        realm.where(GroupUserDb.class).equalTo("groupId", storedGroupId).equalTo("moduleId", moduleId).findAll().deleteAllFromRealm();
        GroupDb group = groupId == null ? null : realm.where(GroupDb.class).equalTo("id", groupId).findFirst();
        // When the group is not stored yet, a stub holding only id and module is created so
        // members have a managed object to link to.
        if (groupId != null && group == null) {
            group = new GroupDb();
            group.setId(groupId);
            group.setModuleId(moduleId);
            group = realm.copyToRealmOrUpdate(group);
        }
        for (GroupUserDb member : members) {
            // Each member is stamped with the same keys used in the delete above, so the next run
            // for this list finds and replaces it.
            member.setGroupId(storedGroupId);
            member.setModuleId(moduleId);
            member.setGroupDb(group);
            realm.copyToRealmOrUpdate(member);
        }
    }
}

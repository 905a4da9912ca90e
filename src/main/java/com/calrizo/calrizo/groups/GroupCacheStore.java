/*
 * Writes the results of the group endpoints into the default Realm. Each public method opens its
 * own Realm instance, does all its work in one write transaction and closes the instance. Group
 * lists go through save, which upserts the GroupDb built by the response. Member pages link each
 * member to a GroupDb and create a stub group when none is stored yet. The admin flag is only
 * changed on members that are already stored.
 */
package com.calrizo.calrizo.groups;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;
import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;
import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;

import io.realm.Realm;
import io.realm.RealmModel;

/** Stores what the group endpoints return in the local store: groups, member users, admin flags. */
public class GroupCacheStore {

    /** Stores each member of the page under its group (-1: the module's list), with its user. */
    public void cacheGroupUsers(GroupUserPagingWrapper wrapper) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // An empty page still opens and commits a transaction, but it writes nothing.
                for (GroupModelWrapper entry : wrapper.getGroupModelWrappers()) {
                    GroupUserDb member = new GroupUserDb(entry);
                    // -1 is the key for a module's member list, the same key SaveMembersAction
                    // uses. A member saved here therefore replaces or is replaced by members from
                    // either writer.
                    member.setGroupId(entry.getGroup() == null ? -1 : entry.getGroup());
                    member.setModuleId(entry.getModule());
                    // Only members with a group get a link. For example, an entry with group 7 and
                    // module 3 links to stored group 7, or to a new stub with id 7 and module 3.
                    member.setGroupDb(entry.getGroup() == null ? null : group(r, entry.getGroup(), entry.getModule()));
                    // copyToRealmOrUpdate matches on the primary key, so an entry already stored
                    // is overwritten rather than duplicated.
                    r.copyToRealmOrUpdate(member);
                }
            });
        }
    }

    /**
     * Must run inside an open transaction. The copy that copyToRealmOrUpdate returns is the
     * managed object, and that is the one a member must link to. The stub carries only id and
     * module until a groups response fills in the rest.
     */
    private static GroupDb group(Realm realm, int groupId, int moduleId) {
        GroupDb group = realm.where(GroupDb.class).equalTo("id", groupId).findFirst();
        if (group == null) {
            group = new GroupDb();
            group.setId(groupId);
            group.setModuleId(moduleId);
            group = realm.copyToRealmOrUpdate(group);
        }
        return group;
    }

    /**
     * Deletes every stored member with this id. When no member matches, nothing is deleted and no
     * error is raised.
     */
    public void removeGroupUser(int groupUserId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.where(GroupUserDb.class).equalTo("id", groupUserId).findAll().deleteAllFromRealm());
        }
    }

    /** Sets the stored member's admin flag to the one returned. */
    public void cacheGroup(GroupModelWrapper wrapper) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                GroupUserDb member = r.where(GroupUserDb.class).equalTo("id", wrapper.getId()).findFirst();
                // A member that is not stored yet is not created here, so the returned flag is
                // dropped until the member is cached by cacheGroupUsers or SaveMembersAction.
                if (member != null) {
                    member.setAdmin(wrapper.isAdmin());
                }
            });
        }
    }

    /**
     * cacheGroupsList, cacheGroupsPage, cacheGroupsResult and cacheGroups all do the same upsert.
     * They differ only in which caller uses them.
     */
    public void cacheGroupsList(GroupsModelResponse response) {
        save(response.toGroupDb());
    }

    public void cacheGroupsPage(GroupsModelResponse response) {
        save(response.toGroupDb());
    }

    public void cacheGroupsResult(GroupsModelResponse response) {
        save(response.toGroupDb());
    }

    public void cacheGroups(GroupsModelResponse response) {
        save(response.toGroupDb());
    }

    /**
     * Upserts one object by primary key in its own transaction.
     */
    private void save(RealmModel object) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(object));
        }
    }
}

/*
 * Static, read-only lookups over the default Realm for modules, groups, group members, files,
 * responsibles, the stored domain and manager rights. Single-row lookups end in first, which
 * returns null when nothing matches; list lookups return an empty list in that case. The count and
 * boolean queries copy nothing, because only a number leaves the realm. No method writes or keeps
 * state, so calls need no order, but Realm must already have a default configuration, since each
 * method starts with Realm.getDefaultInstance().
 */
package com.calrizo.calrizo.database.queries;

import android.text.TextUtils;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleUserDb;
import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.digicomp.R;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

import java.util.List;

/**
 * The app's queries on the local store. Each opens the realm, runs one query and hands back detached
 * copies, so results stay readable after the realm is closed.
 */
public final class GroupQueries {
    /** The sync status of a file that waits to be synced. */
    private static final int SYNC_PENDING = 1;

    private GroupQueries() {
    }

    /**
     * If several rows share the id, findFirst keeps the first match; when none matches, the result
     * is null.
     */
    public static ModuleDb getModule(int moduleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return first(realm, realm.where(ModuleDb.class).equalTo("id", moduleId));
        }
    }

    public static GroupDb getGroup(int groupId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return first(realm, realm.where(GroupDb.class).equalTo("id", groupId));
        }
    }

    /** The stored groups of the module. */
    public static List<GroupDb> getModuleGroups(int moduleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(GroupDb.class).equalTo("moduleId", moduleId).findAll());
        }
    }

    /**
     * Members of the group, or of the module when groupId is null; userId, when given, keeps only
     * that user; a search keeps members whose first or last name contains it.
     */
    public static List<GroupUserDb> findMembers(Integer groupId, Integer userId, int moduleId, String search) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // A null groupId becomes -1, the value that rows for module-wide members carry. So
            // findMembers(null, null, 7, null) returns the rows with groupId -1 and moduleId 7,
            // not every member of module 7 across its groups.
            RealmQuery<GroupUserDb> query = realm.where(GroupUserDb.class)
                    .equalTo("groupId", groupId == null ? -1 : groupId)
                    .equalTo("moduleId", moduleId);
            if (userId != null) {
                // The dotted path filters through the linked UserDb rather than a column of
                // GroupUserDb itself.
                query.equalTo("userDb.id", userId);
            }
            // TextUtils.isEmpty treats null and "" alike, so either one skips the name filter.
            // beginGroup and endGroup keep the OR together, so the query reads groupId AND
            // moduleId AND (first OR last name). For the search "an", a member named Anna or
            // Jordan matches in any letter case.
            if (!TextUtils.isEmpty(search)) {
                query.beginGroup()
                        .contains("userDb.firstName", search, Case.INSENSITIVE)
                        .or()
                        .contains("userDb.lastName", search, Case.INSENSITIVE)
                        .endGroup();
            }
            // The results are copied before the try block closes the realm, because the live
            // results cannot be read after that.
            return realm.copyFromRealm(query.findAll());
        }
    }

    public static FileModel getFileById(int fileId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return first(realm, realm.where(FileModel.class).equalTo("id", fileId));
        }
    }

    /** The stored nodes inside a folder. */
    public static List<FileModel> getFiles(int parentId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // A parentId with no children gives an empty list, not null.
            return realm.copyFromRealm(realm.where(FileModel.class).equalTo("parentId", parentId).findAll());
        }
    }

    public static FileModel getFileByGuid(String guid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return first(realm, realm.where(FileModel.class).equalTo("guid", guid));
        }
    }

    public static List<Responsible> getResponsibles(int moduleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(Responsible.class).equalTo("moduleId", moduleId).findAll());
        }
    }

    /** The signed-in tenant's domain; the store keeps one. */
    public static FilePathDb getCurrentDomain() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // There is no filter: the first FilePathDb row that findFirst meets is returned, or
            // null when none is stored.
            return first(realm, realm.where(FilePathDb.class));
        }
    }

    public static int countSyncItems(int syncStatus, int moduleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // count() returns a long, which is narrowed to int for callers.
            return (int) realm.where(FileModel.class).equalTo("syncStatus", syncStatus).equalTo("moduleId", moduleId).count();
        }
    }

    /** The sync icon's colour: the accent while a file of either module waits to be synced. */
    public static int getSyncStatusColor(int moduleId, int ownerModuleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The group ORs the two module ids, and the whole group is ANDed with the pending
            // status. With moduleId 5 and ownerModuleId 9, one pending file in module 9 is enough.
            // Passing the same id twice matches just that one module.
            long pending = realm.where(FileModel.class).equalTo("syncStatus", SYNC_PENDING)
                    .beginGroup().equalTo("moduleId", moduleId).or().equalTo("moduleId", ownerModuleId).endGroup()
                    .count();
            // Returns a colour resource id, not a colour value, so the caller still has to resolve
            // it.
            return pending > 0 ? R.color.accent : android.R.color.white;
        }
    }

    /** Whether the signed-in user manages the module (the stored module users are the user's). */
    public static boolean isModuleManager(int moduleId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // True when at least one stored ModuleUserDb row for the module has isManager set.
            return realm.where(ModuleUserDb.class).equalTo("moduleId", moduleId).equalTo("isManager", true).count() > 0;
        }
    }

    /** Whether the signed-in user manages any module. */
    public static boolean isManagerOfAnyModule() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(ModuleUserDb.class).equalTo("isManager", true).count() > 0;
        }
    }

    /**
     * findFirst gives null when nothing matches, and copyFromRealm cannot copy a missing object,
     * so null is returned directly.
     */
    private static <E extends RealmModel> E first(Realm realm, RealmQuery<E> query) {
        E found = query.findFirst();
        return found == null ? null : realm.copyFromRealm(found);
    }
}

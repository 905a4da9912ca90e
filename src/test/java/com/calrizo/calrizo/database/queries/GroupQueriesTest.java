/*
 * Checks that module and group-member rows written by ModuleCache, and by LocalStore running
 * SaveMembersAction, can be read back through GroupQueries' static lookups. A @Before step empties
 * the default Realm, so rows from an earlier test never show up in a lookup. Member fixtures are
 * parsed from JSON with Gson and wrapped as GroupUserDb rows before saving. Results are compared
 * as lists of ids, so the assertions also fix the order in which findMembers returns rows.
 */
package com.calrizo.calrizo.database.queries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.domain.modules.data.sync.ModuleCache;
import com.calrizo.calrizo.gateway.groups.remote.storage.LocalStore;
import com.calrizo.calrizo.groups.SaveMembersAction;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;
import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;
import com.google.gson.Gson;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What ModuleCache and LocalStore store, read back through GroupQueries. */
@RunWith(RobolectricTestRunner.class)
public class GroupQueriesTest {
    private static final Gson GSON = new Gson();

    @Before
    public void clearStore() {
        // try-with-resources closes the Realm instance after the transaction, and deleteAll
        // removes every stored type, not only group rows.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    private static List<GroupUserDb> members(String json) {
        List<GroupUserDb> members = new ArrayList<>();
        // Gson accepts the lenient JSON used here (unquoted keys, single-quoted strings) and
        // yields an array; each wrapper becomes one GroupUserDb, in input order.
        for (GroupModelWrapper groupUser : GSON.fromJson(json, GroupModelWrapper[].class)) {
            members.add(new GroupUserDb(groupUser));
        }
        return members;
    }

    private static List<Integer> ids(List<GroupUserDb> members) {
        List<Integer> ids = new ArrayList<>();
        for (GroupUserDb member : members) {
            ids.add(member.getId());
        }
        return ids;
    }

    @Test
    public void savedModulesAreFoundById() {
        // Two module-user rows are saved. Id 11 is never saved, so getModule(11) must return null,
        // and each row's isManager flag decides isModuleManager for its module id.
        new ModuleCache().saveModules(GSON.fromJson("{moduleUsers: ["
                + "{id: 100, module: {id: 10, name: 'Biology Basics'}, isManager: false},"
                + "{id: 102, module: {id: 12, name: 'Marine Biology'}, isManager: true}]}", ModuleUserWrapper.class));

        assertEquals("Biology Basics", GroupQueries.getModule(10).getModuleName());
        assertEquals("Marine Biology", GroupQueries.getModule(12).getModuleName());
        assertNull(GroupQueries.getModule(11));
        assertTrue(GroupQueries.isModuleManager(12));
        assertFalse(GroupQueries.isModuleManager(10));
    }

    @Test
    public void membersSavedThroughLocalStoreAreFoundWithAndWithoutSearch() {
        LocalStore localStore = new LocalStore();
        // Three members are saved for group 7 of module 10. The second save passes null where the
        // first passed 7, so Carla is stored without that group and only findMembers(null, …)
        // returns her.
        localStore.execute(new SaveMembersAction(members("["
                + "{id: 1, user: {id: 1, firstName: 'Ann', lastName: 'Meier'}, isAdmin: true},"
                + "{id: 2, user: {id: 5, firstName: 'Luis', lastName: 'Annen'}},"
                + "{id: 3, user: {id: 2, firstName: 'Bruno', lastName: 'Keller'}}]"), 10, null, 7, null));
        localStore.execute(new SaveMembersAction(members("[{id: 4, user: {id: 3, firstName: 'Carla', lastName: 'Rossi'}}]"),
                10, null, null, null));

        // Group 7's members come back in id order 1, 2, 3, and the first row links to its user,
        // its admin flag and group 7.
        List<GroupUserDb> groupMembers = GroupQueries.findMembers(7, null, 10, null);
        assertEquals(Arrays.asList(1, 2, 3), ids(groupMembers));
        assertEquals("Ann", groupMembers.get(0).getUserDb().getFirstName());
        assertTrue(groupMembers.get(0).isAdmin());
        assertEquals(7, groupMembers.get(0).getGroupDb().getId());
        // The search "ann" matches first name Ann and last name Annen regardless of case, which
        // gives ids 1 and 2.
        assertEquals(Arrays.asList(1, 2), ids(GroupQueries.findMembers(7, null, 10, "ann")));
        // An empty search behaves like no search. Passing 2 as the second argument leaves only
        // member 3, the one whose user id is 2.
        assertEquals(Arrays.asList(3), ids(GroupQueries.findMembers(7, 2, 10, "")));
        // With null as the group, only the row saved without a group is returned.
        assertEquals(Arrays.asList(4), ids(GroupQueries.findMembers(null, null, 10, "")));

        // A later load replaces the group's stored members.
        localStore.execute(new SaveMembersAction(members("[{id: 3, user: {id: 2, firstName: 'Bruno', lastName: 'Keller'}}]"),
                10, null, 7, null));
        assertEquals(Arrays.asList(3), ids(GroupQueries.findMembers(7, null, 10, null)));
    }
}

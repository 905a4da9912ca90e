package com.calrizo.calrizo.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.di.component.AppGraph;
import com.calrizo.calrizo.domain.model.group.GroupUpdate;
import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;
import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;
import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;
import com.calrizo.calrizo.network.models.groups.requests.addmember.AddMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.SimpleIdMemberRequest;
import com.calrizo.stub.backend.StubBackend;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Function;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13: the save callbacks and the group service's calls against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupServiceTest {
    private StubBackend backend;

    @Before
    public void start() throws Exception {
        backend = StubBackend.start();
        System.setProperty("calrizo.api.url", backend.url());
        UserSession session = ((AppGraph) CalriZoEduApp.getInstance().getAppComponent()).getUserSession();
        session.setAccessToken("access-ann");
        session.setUserId(1);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    @After
    public void stop() {
        backend.stop();
    }

    private JsonObject row(String table, int id) {
        for (Object row : backend.data().getAsJsonArray(table)) {
            if (((JsonObject) row).get("id").getAsInt() == id) {
                return (JsonObject) row;
            }
        }
        return null;
    }

    @Test
    public void eachSaveCallbackStoresWhatItPassesOnUnchanged() throws Exception {
        Gson gson = new Gson();
        GroupCacheStore store = new GroupCacheStore();
        List<Function> groupCallbacks = Arrays.asList(new GroupsSaveCallback(store), new GroupsListSaveCallback(store),
                new GroupsPageSaveCallback(store), new GroupsResultSaveCallback(store));
        for (int i = 0; i < groupCallbacks.size(); i++) {
            Object response = gson.fromJson("{\"id\": " + (30 + i) + ", \"name\": \"G" + i + "\", \"module\": 10}", GroupsModelResponse.class);
            assertSame(response, groupCallbacks.get(i).apply(response));
            assertEquals("G" + i, GroupQueries.getGroup(30 + i).getName());
            assertEquals(10, GroupQueries.getGroup(30 + i).getModuleId());
        }
        Object page = gson.fromJson("{\"pageCount\": 1, \"groupsUsers\": [{\"id\": 500, \"group\": 40, \"module\": -1,"
                + " \"isAdmin\": false, \"user\": {\"id\": 7, \"firstName\": \"Eva\", \"lastName\": \"Stone\"}}]}", GroupUserPagingWrapper.class);
        assertSame(page, new GroupUserPagingSaveCallback(store).apply(page));
        GroupUserDb member = GroupQueries.findMembers(40, null, -1, null).get(0);
        assertEquals("Eva", member.getUserDb().getFirstName());
        assertEquals(40, member.getGroupDb().getId());
        Object admin = gson.fromJson("{\"id\": 500, \"isAdmin\": true}", GroupModelWrapper.class);
        assertSame(admin, new GroupWrapperSaveCallback(store).apply(admin));
        assertTrue(GroupQueries.findMembers(40, null, -1, null).get(0).isAdmin());
    }

    @Test
    public void theServiceCallsReachTheirEndpoints() {
        GroupService service = ((AppGraph) CalriZoEduApp.getInstance().getAppComponent()).getGroupService();
        GroupDb general = new GroupDb();
        general.setId(20);
        general.setModuleId(-1);
        GroupDb module = new GroupDb();
        module.setId(21);
        module.setModuleId(10);
        assertEquals("Renamed", service.updateGroup(general, new GroupUpdate("Renamed", 1)).blockingGet().getName());
        assertEquals("Renamed", row("groups", 20).get("name").getAsString());
        assertEquals("Renamed", GroupQueries.getGroup(20).getName());
        service.updateGroup(module, new GroupUpdate("Lab", null)).blockingGet();
        assertEquals("Lab", row("groups", 21).get("name").getAsString());
        assertEquals("PATCH modules/groups/21", backend.requests().get(1).method + " " + backend.requests().get(1).path);

        assertTrue(service.getGroupUser(201, true, false).blockingGet().isAdmin());
        assertTrue(row("groupsUsers", 201).get("isAdmin").getAsBoolean());
        service.addMember(new AddMemberRequest(new SimpleIdMemberRequest(20), Arrays.asList(new SimpleIdMemberRequest(3)))).blockingAwait();
        assertEquals(3, service.observeGroupUsers("access-ann", null, 20, 1, 10, "id", "asc", null).blockingFirst().getGroupModelWrappers().size());
        GroupUserDb bruno = new GroupUserDb();
        bruno.setId(201);
        service.saveGroupUser(bruno).blockingAwait();
        assertEquals(null, row("groupsUsers", 201));
        service.deleteUser(20).blockingAwait();
        assertEquals(null, row("groupsUsers", 200));
        service.removeGroup(20).blockingAwait();
        service.archiveGroup(21).blockingAwait();
        assertEquals(0, backend.data().getAsJsonArray("groups").size());
    }
}

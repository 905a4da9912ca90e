/*
 * Tests the group layer against a StubBackend started by GroupMembersTest.startBackend, using the
 * app graph from GroupMembersTest.graph(). Each test builds a GroupMemberRepository from the
 * graph's GroupService, a new LocalStore, the user session and the group permissions. The recorded
 * HTTP calls are read through requests(), which formats and then clears them, so each assertion
 * sees only the calls made since the previous one. Coverage spans the save callbacks that write
 * responses into the local store, the raw service endpoints, the repository's paging and its
 * choice between module and general endpoints, and how backend errors reach
 * GroupMembersPresenter's view as CallbackEvents.
 */
package com.calrizo.calrizo.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.di.component.AppGraph;
import com.calrizo.calrizo.domain.model.group.GroupUpdate;
import com.calrizo.calrizo.gateway.groups.remote.storage.LocalStore;
import com.calrizo.calrizo.groupmembers.GroupMemberRepository;
import com.calrizo.calrizo.groupmembers.GroupMemberRepositoryFactory;
import com.calrizo.calrizo.model.CallbackEvent;
import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;
import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;
import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;
import com.calrizo.calrizo.network.models.groups.requests.addmember.AddMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.SimpleIdMemberRequest;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersPresenter;
import com.calrizo.calrizo.StartApp;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersTest;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersView;
import com.calrizo.stub.backend.StubBackend;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Save callbacks, service endpoints, and the member repository's paging, branch and error rules. */
@RunWith(RobolectricTestRunner.class)
public class GroupServiceTest {
    private StubBackend backend;
    private AppGraph graph;
    private GroupMemberRepository repository;

    @Before
    public void start() throws Exception {
        backend = GroupMembersTest.startBackend(3, 5);
        graph = GroupMembersTest.graph();
        repository = GroupMemberRepositoryFactory.newInstance(graph.getGroupService(), new LocalStore(),
                graph.getUserSession(), graph.getGroupPermissions());
    }

    @After
    public void stop() {
        // Stopping the backend here lets the next test start its own in start().
        backend.stop();
    }

    private List<String> requests() {
        List<String> lines = new ArrayList<>();
        for (StubBackend.Recorded request : backend.requests()) {
            // Each entry is the method and the path, plus the page value when the query has one,
            // for example "GET general/groups/groups-users 2". Other query parameters are left
            // out.
            lines.add(request.method + " " + request.path + (request.query.containsKey("page") ? " " + request.query.get("page") : ""));
        }
        // Clearing the recorded list means the next call returns only newer requests; two calls in
        // a row give an empty list the second time.
        backend.requests().clear();
        return lines;
    }

    /**
     * Builds an unmanaged GroupDb with only an id and a module id. The tests pass -1 for groups
     * that must use the general endpoints.
     */
    private static GroupDb group(int id, int moduleId) {
        GroupDb group = new GroupDb();
        group.setId(id);
        group.setModuleId(moduleId);
        return group;
    }

    @Test
    public void eachSaveCallbackStoresWhatItPassesOnUnchanged() throws Exception {
        Gson gson = new Gson();
        GroupCacheStore store = new GroupCacheStore();
        // A raw Function array lets one loop call apply with an Object on each callback. All four
        // callbacks share one GroupCacheStore, and each must return the same response instance it
        // was given.
        Function[] callbacks = {new GroupsSaveCallback(store), new GroupsListSaveCallback(store),
                new GroupsPageSaveCallback(store), new GroupsResultSaveCallback(store)};
        for (int i = 0; i < callbacks.length; i++) {
            // Ids 30 to 33 keep the four saved groups apart, so each getGroup read checks that
            // callback's own write.
            Object response = gson.fromJson("{id: " + (30 + i) + ", name: G" + i + ", module: 10}", GroupsModelResponse.class);
            assertSame(response, callbacks[i].apply(response));
            assertEquals("G" + i, GroupQueries.getGroup(30 + i).getName());
        }
        Object page = gson.fromJson("{pageCount: 1, groupsUsers: [{id: 500, group: 40, user: {id: 7, firstName: Eva}}]}",
                GroupUserPagingWrapper.class);
        // The paging callback stores the member under group 40, taken from the row's group field,
        // together with the nested user.
        assertSame(page, new GroupUserPagingSaveCallback(store).apply(page));
        GroupUserDb member = GroupQueries.findMembers(40, null, -1, null).get(0);
        assertEquals("Eva", member.getUserDb().getFirstName());
        assertEquals(40, member.getGroupDb().getId());
        // The wrapper carries only id 500 and isAdmin. The member read back at index 0 must then
        // report admin, so the update applies to the stored row.
        Object admin = gson.fromJson("{id: 500, isAdmin: true}", GroupModelWrapper.class);
        assertSame(admin, new GroupWrapperSaveCallback(store).apply(admin));
        assertTrue(GroupQueries.findMembers(40, null, -1, null).get(0).isAdmin());
    }

    @Test
    public void theServiceCallsReachTheirEndpoints() {
        GroupService service = graph.getGroupService();
        // updateGroup returns the renamed group and also writes it into the local store, as
        // getGroup(20) shows.
        assertEquals("Renamed", service.updateGroup(group(20, -1), new GroupUpdate("Renamed", 1)).blockingGet().getName());
        assertEquals("Renamed", GroupQueries.getGroup(20).getName());
        assertEquals("Again", service.renameGroup(20, "Again").blockingGet().getName());
        assertTrue(service.assignGroupAdmin(201, true, false).blockingGet().isAdmin());
        service.addMember(new AddMemberRequest(new SimpleIdMemberRequest(21), List.of(new SimpleIdMemberRequest(2)))).blockingAwait();
        GroupUserDb bruno = new GroupUserDb();
        bruno.setId(201);
        service.deleteGroupUser(bruno).blockingAwait();
        service.leaveGroup(20).blockingAwait();
        // Both rename calls hit the same PATCH path. Assigning admin patches the groups-users row,
        // adding a member posts to that collection, deleting targets the row's id, and leaving
        // uses the group's leave-group path.
        assertEquals(List.of("PATCH general/groups/20", "PATCH general/groups/20", "PATCH groups/groups-users/201", "POST groups/groups-users",
                "DELETE groups/groups-users/201", "DELETE groups/20/leave-group"), requests());
        // The backend data confirms the effects: rows 201 and 200 are gone, and row 306 exists in
        // group 21.
        assertNull(GroupMembersTest.row(backend, 201));
        assertNull(GroupMembersTest.row(backend, 200));
        assertEquals(21, GroupMembersTest.row(backend, 306).get("group").getAsInt());
    }

    @Test
    public void pagesRunFromTheRequestedOneToThePageCount() {
        // Starting at page 1, five members fit on one page, so only page 1 is fetched and
        // blockingLast yields all five.
        assertEquals(5, repository.loadMembers(new PagingMemberRequest(20, null, -1, 1, null)).blockingLast().size());
        assertEquals(List.of("GET general/groups/groups-users 1"), requests());
        GroupMembersTest.addMember(backend, 6, "Zora", 20);
        // After a sixth member is added, loading continues to page 2 and emits two lists. toList
        // counts the emissions, not the members.
        assertEquals(2, repository.loadMembers(new PagingMemberRequest(20, null, -1, 1, null)).toList().blockingGet().size());
        assertEquals(List.of("GET general/groups/groups-users 1", "GET general/groups/groups-users 2"), requests());
        // Starting at page 2 fetches only page 2; earlier pages are not requested again.
        repository.loadMembers(new PagingMemberRequest(20, null, -1, 2, null)).blockingLast();
        assertEquals(List.of("GET general/groups/groups-users 2"), requests());
        // The search "ann" narrows the loaded members to three.
        assertEquals(3, repository.loadMembers(new PagingMemberRequest(20, null, -1, 1, "ann")).blockingLast().size());
    }

    @Test
    public void moduleGroupsTakeTheModuleCallsAndGeneralGroupsTheGeneralOnes() {
        // With module id 10, loading, searching, updating and removing all go to module endpoints,
        // and the search asks for the module's participants and responsibles.
        repository.loadMembers(new PagingMemberRequest(21, null, 10, 1, null)).blockingLast();
        // Users of module 10 outside group 21: Bruno and Hanna; every user is in group 20.
        assertEquals(2, repository.searchMembers(new PagingMemberRequest(21, null, 10, 1, "")).blockingLast().size());
        repository.updateGroupSettings(group(21, 10), "Lab", null).blockingGet();
        repository.removeGroup(group(21, 10)).blockingAwait();
        assertEquals(List.of("GET modules/groups/groups-users 1", "GET modules/10/participants-and-responsibles 1",
                "PATCH modules/groups/21", "DELETE modules/groups/21"), requests());
        // For general group 20 the search goes to the users endpoint, and since every user is
        // already in group 20, nobody is offered.
        assertEquals(0, repository.searchMembers(new PagingMemberRequest(20, null, -1, 1, "")).blockingLast().size());
        repository.updateGroupSettings(group(20, -1), "Study", 1).blockingGet();
        repository.removeGroup(group(20, -1)).blockingAwait();
        assertEquals(List.of("GET users 1", "PATCH general/groups/20", "DELETE general/groups/20"), requests());
        // After the delete the backend holds no groups, so the next removeGroup targets a missing
        // group and must still complete.
        assertEquals(0, backend.data().getAsJsonArray("groups").size());
        repository.removeGroup(group(20, -1)).blockingAwait(); // gone at the stand-in: completes anyway
    }

    @Test
    public void standInErrorsReachTheViewAsErrorEvents() throws Exception {
        List<Object> events = new ArrayList<>();
        // A dynamic proxy implements GroupMembersView, records only the arguments of forwardEvent
        // and returns null from every method.
        GroupMembersView view = (GroupMembersView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {GroupMembersView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("forwardEvent")) {
                        events.add(args[0]);
                    }
                    return null;
                });
        GroupMembersPresenter presenter = new GroupMembersPresenter(view, group(20, -1), repository, graph.getGroupPermissions());
        presenter.attach();
        GroupUserDb unknown = new GroupUserDb();
        unknown.setId(999);
        // Member 999 does not exist on the backend, so both the removal and the admin change fail.
        // Each failure must reach the view as a CallbackEvent whose error message contains 404.
        presenter.removeMember(unknown);
        presenter.setMemberAdmin(unknown, true);
        // The calls complete asynchronously, so the test waits until both events have arrived
        // before checking them.
        StartApp.waitFor(() -> events.size() == 2);
        for (Object event : events) {
            assertTrue(((CallbackEvent) event).getError().getMessage().contains("404"));
        }
    }
}

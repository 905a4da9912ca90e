package com.calrizo.calrizo.groupmembers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.di.component.AppGraph;
import com.calrizo.calrizo.gateway.groups.remote.storage.LocalStore;
import com.calrizo.calrizo.model.CallbackEvent;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersPresenter;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersView;
import com.calrizo.stub.backend.StubBackend;
import com.google.gson.JsonObject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member loads' paging, the module-group/general-group branches and the error paths. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberRulesTest {
    private StubBackend backend;
    private AppGraph graph;
    private GroupMemberRepository repository;

    @Before
    public void start() throws Exception {
        backend = StubBackend.start();
        System.setProperty("calrizo.api.url", backend.url());
        graph = (AppGraph) CalriZoEduApp.getInstance().getAppComponent();
        graph.getUserSession().setAccessToken("access-ann");
        graph.getUserSession().setUserId(1);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
        for (int user = 3; user <= 5; user++) {
            addMember(user);
        }
        repository = GroupMemberRepositoryFactory.newInstance(graph.getGroupService(), new LocalStore(),
                graph.getUserSession(), graph.getGroupPermissions());
    }

    private void addMember(int user) {
        JsonObject row = new JsonObject();
        row.addProperty("id", 300 + user);
        row.addProperty("group", 20);
        row.addProperty("user", user);
        row.addProperty("isAdmin", false);
        backend.data().getAsJsonArray("groupsUsers").add(row);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private List<String> requests() {
        List<String> lines = new ArrayList<>();
        for (StubBackend.Recorded request : backend.requests()) {
            lines.add(request.method + " " + request.path + (request.query.containsKey("page") ? " " + request.query.get("page") : ""));
        }
        backend.requests().clear();
        return lines;
    }

    private static GroupDb group(int id, int moduleId) {
        GroupDb group = new GroupDb();
        group.setId(id);
        group.setModuleId(moduleId);
        return group;
    }

    @Test
    public void pagesAreRequestedFromTheFirstPageUntilThePageCount() {
        // 5 members, 5 a page: one page.
        assertEquals(5, repository.loadMembers(new PagingMemberRequest(20, null, -1, 1, null)).blockingLast().size());
        assertEquals(List.of("GET general/groups/groups-users 1"), requests());
        JsonObject user = new JsonObject();
        user.addProperty("id", 6);
        user.addProperty("firstName", "Zora");
        user.addProperty("lastName", "Zell");
        backend.data().getAsJsonArray("users").add(user);
        addMember(6);
        // 6 members: two pages, emitted page by page; a load seeded at page 2 asks for page 2 only.
        List<List<GroupUserDb>> pages = repository.loadMembers(new PagingMemberRequest(20, null, -1, 1, null)).toList().blockingGet();
        assertEquals(2, pages.size());
        assertEquals(List.of("GET general/groups/groups-users 1", "GET general/groups/groups-users 2"), requests());
        repository.loadMembers(new PagingMemberRequest(20, null, -1, 2, null)).blockingLast();
        assertEquals(List.of("GET general/groups/groups-users 2"), requests());
        // A searched load asks for the search and shows only the matches.
        assertEquals(3, repository.loadMembers(new PagingMemberRequest(20, null, -1, 1, "ann")).blockingLast().size());
        assertEquals("ann", backend.requests().get(0).query.get("search"));
    }

    @Test
    public void moduleGroupsTakeTheModuleCallsAndGeneralGroupsTheGeneralOnes() {
        repository.loadMembers(new PagingMemberRequest(21, null, 10, 1, null)).blockingLast();
        assertEquals(1, repository.searchMembers(new PagingMemberRequest(21, null, 10, 1, "")).blockingLast().size());
        repository.updateGroupSettings(group(21, 10), "Lab", null).blockingGet();
        repository.removeGroup(group(21, 10)).blockingAwait();
        assertEquals(List.of("GET modules/groups/groups-users 1", "GET modules/10/participants-and-responsibles 1",
                "PATCH modules/groups/21", "DELETE modules/groups/21"), requests());
        assertEquals(0, repository.searchMembers(new PagingMemberRequest(20, null, -1, 1, "")).blockingLast().size());
        repository.updateGroupSettings(group(20, -1), "Study", 1).blockingGet();
        repository.removeGroup(group(20, -1)).blockingAwait();
        assertEquals(List.of("GET users 1", "PATCH general/groups/20", "DELETE general/groups/20"), requests());
        // A group the stand-in no longer has: the removal completes anyway.
        repository.removeGroup(group(20, -1)).blockingAwait();
    }

    @Test
    public void standInErrorsReachTheViewAsErrorEvents() throws Exception {
        List<Object> events = new ArrayList<>();
        GroupMembersView view = (GroupMembersView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {GroupMembersView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("forwardEvent") || method.getName().equals("showError")) {
                        events.add(args[0]);
                    }
                    return null;
                });
        GroupMembersPresenter presenter = new GroupMembersPresenter(view, group(20, -1), repository, graph.getGroupPermissions());
        presenter.attach();
        GroupUserDb unknown = new GroupUserDb();
        unknown.setId(999);
        presenter.removeMember(unknown);
        presenter.setMemberAdmin(unknown, true);
        for (int i = 0; i < 250 && events.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, events.size());
        assertTrue(((CallbackEvent) events.get(0)).getError().getMessage().contains("404"));
        assertTrue(((CallbackEvent) events.get(1)).getError().getMessage().contains("404"));
    }
}

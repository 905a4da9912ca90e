package com.calrizo.calrizo.ui.groups.groupoverview.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.di.component.AppGraph;
import com.calrizo.calrizo.groups.GroupService;
import com.calrizo.stub.backend.StubBackend;
import com.calrizo.digicomp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J8: the members screen hosted in a plain activity, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {
    private StubBackend backend;

    @Before
    public void start() throws Exception {
        backend = StubBackend.start();
        System.setProperty("calrizo.api.url", backend.url());
        UserSession session = graph().getUserSession();
        session.setAccessToken("access-ann");
        session.setLoggedIn(true);
        session.setUserId(1);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
        // Ten more members of group 20 (Ann and Bruno are in it) and two users outside it.
        JsonArray users = backend.data().getAsJsonArray("users");
        for (int id = 6; id <= 14; id++) {
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("firstName", id > 12 ? "Newcomer" : "Member");
            user.addProperty("lastName", "No" + id);
            users.add(user);
        }
        for (int user = 3; user <= 12; user++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", 300 + user);
            row.addProperty("group", 20);
            row.addProperty("user", user);
            row.addProperty("isAdmin", false);
            backend.data().getAsJsonArray("groupsUsers").add(row);
        }
    }

    @After
    public void stop() {
        backend.stop();
    }

    static AppGraph graph() {
        return (AppGraph) CalriZoEduApp.getInstance().getAppComponent();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static GroupMembersFragment open(AppCompatActivity activity, int groupId, int moduleId) {
        GroupMembersFragment fragment = GroupMembersFragment.newInstance(groupId, moduleId);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The rows' views, after laying the list out tall enough for all of them. */
    static List<View> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static View row(View root, String name) {
        for (View row : rows(root, R.id.rv_group_members)) {
            if (((TextView) row.findViewById(R.id.member_name)).getText().toString().startsWith(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private int pageRequests() {
        int count = 0;
        for (StubBackend.Recorded request : backend.requests()) {
            count += request.path.equals("general/groups/groups-users") ? 1 : 0;
        }
        return count;
    }

    private JsonObject member(int rowId) {
        for (Object row : backend.data().getAsJsonArray("groupsUsers")) {
            if (((JsonObject) row).get("id").getAsInt() == rowId) {
                return (JsonObject) row;
            }
        }
        return null;
    }

    @Test
    public void listSearchAdminAddRemoveLeave() throws Exception {
        GroupDb group = new GroupDb();
        group.setId(20);
        group.setName("Study group");
        group.setModuleId(-1);
        group.setAdminId(1);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(group));
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = open(activity, 20, -1).requireView();
        RecyclerView list = root.findViewById(R.id.rv_group_members);

        // 12 members in pages of 5: three requests, all listed and stored.
        await(() -> list.getAdapter().getItemCount() == 12 && pageRequests() == 3);
        StubBackend.Recorded last = backend.requests().get(backend.requests().size() - 1);
        assertEquals("3", last.query.get("page"));
        assertEquals("5", last.query.get("limit"));
        assertEquals(12, GroupQueries.findMembers(20, null, -1, null).size());
        assertEquals(View.VISIBLE, root.findViewById(R.id.add_members).getVisibility());

        // The search filters the stored members after the debounce, without a request.
        SearchView search = root.findViewById(R.id.search_members);
        search.setQuery("ann", false);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, pageRequests());
        search.setQuery("", false);
        await(() -> list.getAdapter().getItemCount() == 12);

        // Making Bruno admin sends the flag and the reloaded list shows it.
        row(root, "Bruno").findViewById(R.id.member_admin).performClick();
        await(() -> pageRequests() == 6 && row(root, "Bruno").isShown()
                && ((TextView) row(root, "Bruno").findViewById(R.id.member_name)).getText().toString().equals("Bruno Keller (admin)"));
        assertTrue(member(201).get("isAdmin").getAsBoolean());

        // The add screen searches the users outside the group and adds the two checked ones.
        root.findViewById(R.id.add_members).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddGroupMembersFragment add = (AddGroupMembersFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        ((SearchView) add.requireView().findViewById(R.id.add_members_search)).setQuery("new", false);
        RecyclerView found = add.requireView().findViewById(R.id.rv_members);
        await(() -> found.getAdapter().getItemCount() == 2);
        for (View box : rows(add.requireView(), R.id.rv_members)) {
            ((CheckBox) box).setChecked(true);
        }
        add.requireView().findViewById(R.id.add_members_done).performClick();
        await(() -> list.getAdapter().getItemCount() == 14);
        assertEquals(14, backend.data().getAsJsonArray("groupsUsers").size() - 1);

        // Removing Carla deletes her at the stand-in and from the list.
        row(root, "Carla").findViewById(R.id.member_remove).performClick();
        await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(null, member(303));

        // Ann's own row offers leave: the stand-in drops her and the host is told (finishes).
        TextView leave = row(root, "Ann").findViewById(R.id.member_remove);
        assertEquals("Leave", leave.getText().toString());
        assertFalse(row(root, "Ann").findViewById(R.id.member_admin).isShown());
        leave.performClick();
        await(activity::isFinishing);
        assertEquals(null, member(200));
    }

    @Test
    public void aLoadingErrorShowsTheParticipantsMessage() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = open(activity, 99, -1).requireView();
        TextView message = root.findViewById(R.id.members_message);
        await(message::isShown);
        assertEquals(activity.getString(R.string.error_loading_participants), message.getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.add_members).getVisibility());
    }
}

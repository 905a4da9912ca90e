/*
 * Runs the group members screen inside a bare AppCompatActivity and checks listing, search, admin
 * toggling, adding, removing and leaving. It works against a StubBackend whose JSON data the tests
 * extend and inspect. startBackend signs in user 1 and seeds memberships through addMember; start
 * then stores group 20 with user 1 as its admin, and open adds the fragment for a group id. The
 * helpers rows and rowView lay the RecyclerView out at full height so every row exists as a child
 * view. pageRequests counts calls to the members endpoint to show when pages were or were not
 * fetched again.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.calrizo.calrizo.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.StartApp;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.di.component.AppGraph;
import com.calrizo.calrizo.groupmembers.GroupMemberRepository;
import com.calrizo.calrizo.network.models.groups.requests.addmember.PagingMemberRequest;
import com.calrizo.stub.backend.StubBackend;
import com.calrizo.digicomp.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The members screen hosted in a plain activity, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {
    private StubBackend backend;
    private AppCompatActivity activity;

    /** The stand-in, Ann signed in, an empty store, and users from..to (from 3) added to group 20. */
    public static StubBackend startBackend(int from, int to) throws Exception {
        StubBackend backend = StartApp.startBackend();
        // The session gets user id 1, the same id that start stores as the group's admin, so the
        // screen treats the signed-in user as an admin.
        graph().getUserSession().setAccessToken("access-ann");
        graph().getUserSession().setUserId(1);
        try (Realm realm = Realm.getDefaultInstance()) {
            // Empties Realm so that members cached by an earlier test cannot be counted.
            realm.executeTransaction(Realm::deleteAll);
        }
        for (int user = from; user <= to; user++) {
            // Worked through for start's call with 3 to 14: users 3 to 12 become Member rows in
            // group 20 (ten rows). Users 13 and 14 become Newcomer users with no membership, and
            // they are the two that the later add-members search for "new" finds.
            addMember(backend, user, user > 12 ? "Newcomer" : "Member", user > 12 ? 0 : 20);
        }
        return backend;
    }

    /** Adds the user (unless the data set has it) and, for a group id other than 0, its membership. */
    public static void addMember(StubBackend backend, int userId, String firstName, int groupId) {
        // For start's range, users 3 to 5 get only a membership row, which points at users from
        // the backend's data set.
        if (userId > 5) {
            JsonObject user = new JsonObject();
            user.addProperty("id", userId);
            user.addProperty("firstName", firstName);
            user.addProperty("lastName", "No" + userId);
            backend.data().getAsJsonArray("users").add(user);
        }
        if (groupId != 0) {
            JsonObject row = new JsonObject();
            // Membership rows get id 300 plus the user id, so user 3's row is 303, the id the
            // remove step looks up.
            row.addProperty("id", 300 + userId);
            row.addProperty("group", groupId);
            row.addProperty("user", userId);
            row.addProperty("isAdmin", false);
            backend.data().getAsJsonArray("groupsUsers").add(row);
        }
    }

    /**
     * Linear search of the groupsUsers array by row id. It returns null when no row has that id,
     * which the remove and leave checks use to prove the backend deleted the row.
     */
    public static JsonObject row(StubBackend backend, int rowId) {
        for (JsonElement row : backend.data().getAsJsonArray("groupsUsers")) {
            if (row.getAsJsonObject().get("id").getAsInt() == rowId) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Casts the application's component to AppGraph to reach the user session; a different
     * component type would throw ClassCastException here.
     */
    public static AppGraph graph() {
        return (AppGraph) CalriZoEduApp.getInstance().getAppComponent();
    }

    @Before
    public void start() throws Exception {
        backend = startBackend(3, 14);
        GroupDb group = new GroupDb(); // as the group screen stored it
        group.setId(20);
        // Module id -1 matches the -1 passed to newInstance and to the PagingMemberRequest calls
        // below.
        group.setModuleId(-1);
        group.setAdminId(1);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(group));
        }
        // A plain host activity; open adds the fragment to its content view.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private View open(int groupId) {
        GroupMembersFragment fragment = GroupMembersFragment.newInstance(groupId, -1);
        // commitNow runs the transaction synchronously, so the view exists before requireView is
        // called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    /** The rows, after laying the list out tall enough for all of them. */
    private static List<View> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // RecyclerView only creates child views for rows inside its bounds, so measuring it 20000
        // pixels tall makes every member a child. With a normal height, rows below the first
        // screen would be missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static TextView rowView(View root, String name, int id) {
        for (View row : rows(root, R.id.rv_group_members)) {
            // startsWith rather than equals, because an admin's name gets a suffix appended, as
            // the admin assertion shows.
            if (((TextView) row.findViewById(R.id.member_name)).getText().toString().startsWith(name)) {
                return row.findViewById(id);
            }
        }
        // Fails the test when no laid-out row matches the name.
        throw new AssertionError("no row " + name);
    }

    private int pageRequests() {
        int count = 0;
        for (StubBackend.Recorded request : backend.requests()) {
            // Counts every recorded request to the paged members path, whatever its query.
            count += request.path.equals("general/groups/groups-users") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void listSearchAdminAddRemoveLeave() throws Exception {
        View root = open(20);
        RecyclerView list = root.findViewById(R.id.rv_group_members);
        // Twelve members at a page limit of 5 need three requests (5, 5 and 2), so the test waits
        // for both the adapter count and exactly three page calls. The next line then checks that
        // each of them asked for limit 5.
        waitFor(() -> list.getAdapter().getItemCount() == 12 && pageRequests() == 3);
        backend.requests().stream().filter(r -> r.path.equals("general/groups/groups-users")).forEach(r -> assertEquals("5", r.query.get("limit")));
        // The same twelve must also have been written to Realm, where findMembers reads them.
        assertEquals(12, GroupQueries.findMembers(20, null, -1, null).size());

        SearchView search = root.findViewById(R.id.search_members);
        Thread.sleep(400); // the presenter skips the first debounced value (the empty initial query)
        search.setQuery("ann", false);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Still three, so the search result must be produced without fetching further pages.
        assertEquals(3, pageRequests());
        search.setQuery("", false);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        rowView(root, "Bruno", R.id.member_admin).performClick();
        View progress = root.findViewById(R.id.progress_view);
        // Toggling admin reloads all three pages, bringing the count to six, and the progress view
        // must be hidden again before the name is checked.
        waitFor(() -> pageRequests() == 6 && progress.getVisibility() == View.GONE);
        assertEquals("Bruno Keller (admin)", rowView(root, "Bruno", R.id.member_name).getText().toString());
        // Row 201 is not one that addMember made, so it comes from the backend's data set.
        assertTrue(row(backend, 201).get("isAdmin").getAsBoolean());

        root.findViewById(R.id.add_members).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add-members screen is a child fragment of the members fragment, which is itself the
        // activity's first fragment.
        View add = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).requireView();
        ((SearchView) add.findViewById(R.id.add_members_search)).setQuery("new", false);
        // Only the two Newcomer users (13 and 14) match "new"; both are checked and added, taking
        // the list from 12 to 14.
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.rv_members)).getAdapter().getItemCount() == 2);
        for (View box : rows(add, R.id.rv_members)) {
            ((CheckBox) box).setChecked(true);
        }
        add.findViewById(R.id.add_members_done).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 14);

        rowView(root, "Carla", R.id.member_remove).performClick();
        // Removing user 3 shrinks the list to 13 and deletes membership row 303 in the backend.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertNull(row(backend, 303));

        TextView leave = rowView(root, "Ann", R.id.member_remove);
        // For the signed-in user, the remove button reads Leave and the admin toggle is hidden.
        // Leaving finishes the host activity and deletes row 200.
        assertEquals("Leave", leave.getText().toString());
        assertFalse(rowView(root, "Ann", R.id.member_admin).isShown());
        leave.performClick();
        waitFor(activity::isFinishing);
        assertNull(row(backend, 200));
    }

    @Test
    public void aViewMadeAgainLearnsTheAdminRightsAgainAndEachResumeIsTracked() throws Exception {
        open(20);
        Fragment members = activity.getSupportFragmentManager().getFragments().get(0);
        // Detaching and attaching destroys and recreates the fragment's view. The add button
        // showing again means admin rights were fetched for the new view, and two analytics events
        // are expected, one for each resume.
        activity.getSupportFragmentManager().beginTransaction().detach(members).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(members).commitNow();
        waitFor(() -> members.requireView().findViewById(R.id.add_members).isShown());
        waitFor(() -> backend.data().getAsJsonArray("analyticsEvents").size() == 2);
    }

    @Test
    public void aLoadingErrorShowsTheParticipantsMessageAndEveryLoadEndsLoading() throws Exception {
        // Group 99 was not stored in Realm by start and has no seeded memberships, so its load
        // ends in the participants error message.
        TextView message = open(99).findViewById(R.id.members_message);
        waitFor(message::isShown);
        assertEquals(activity.getString(R.string.error_loading_participants), message.getText().toString());
        // The fragment's repository field is read directly, so loads can be driven outside the UI.
        GroupMemberRepository repository = ((GroupMembersFragment) activity.getSupportFragmentManager().getFragments().get(0)).repository;
        // After the failed load, the loading flag is already false; a blocking load searching
        // "ann" must leave it false as well.
        assertFalse(repository.observeMembersLoading().blockingFirst());
        repository.loadMembers(new PagingMemberRequest(20, null, -1, 1, "ann")).blockingSubscribe();
        assertFalse(repository.observeMembersLoading().blockingFirst());
        // ignoreElements turns the first load into a Completable that is only subscribed by
        // blockingAwait, after a second load with the same request has been made; it must still
        // complete within five seconds.
        io.reactivex.Completable first = repository.loadMembers(new PagingMemberRequest(20, null, -1, 1, "")).ignoreElements();
        repository.loadMembers(new PagingMemberRequest(20, null, -1, 1, ""));
        assertTrue(first.blockingAwait(5, java.util.concurrent.TimeUnit.SECONDS));
    }
}

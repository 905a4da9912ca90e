/*
 * Runs DashboardActivity against StubBackend to check the module list screen from start to finish.
 * It covers paged loading of module users, storing modules in Realm, rendering, clicks, search,
 * tag filtering, pull-to-refresh, the empty state, a rejected token, and grid columns on tablets.
 * Before every test, start() adds four modules with matching user rows to the backend data,
 * empties the local store and logs in, so each run sees the same seven modules listed in ALL.
 * Screen contents are read as visible texts through StartApp.texts and narrowed to module names by
 * names(); HTTP traffic is read from the backend's recorded requests. The class-wide h1200dp
 * qualifier gives a 1200dp-high screen.
 */
package com.calrizo.calrizo.modulelist.di;

import static com.calrizo.calrizo.StartApp.modulesLoaded;
import static com.calrizo.calrizo.StartApp.settle;
import static com.calrizo.calrizo.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.StartApp;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleTagsDb;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.di.component.AppGraph;
import com.calrizo.calrizo.presentation.util.DrawableTintUtils;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.modulelist.filter.FilterModulesPlaceholderActivity;
import com.calrizo.digicomp.R;
import com.calrizo.stub.backend.StubBackend;
import com.google.gson.JsonParser;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ModuleListTest {
    /**
     * names() keeps the on-screen order, so comparing it with this list also checks the displayed
     * order of the modules.
     */
    private static final List<String> ALL = List.of("Biology Basics", "Chemistry", "Marine Biology", "Biochemistry",
            "Art History", "Physics", "Statistics");
    private StubBackend backend;
    private ActivityController<DashboardActivity> launcher;

    @Before
    public void start() throws Exception {
        backend = StartApp.startBackend();
        // Each entry is the rest of a module JSON after "{id: ". Its first two characters are the
        // module id, which is reused to build a user row whose id is 1 followed by that id. For
        // example, "13" gives row 113, linking user 1 to module 13.
        String[] added = {"13, name: 'Biochemistry', type: 'course', tags: ['Science']", "14, name: 'Art History', type: 'course'",
                "15, name: 'Physics', type: 'course', tags: ['Science', 'Lab']", "16, name: 'Statistics', type: 'external'"};
        for (String module : added) {
            backend.data().getAsJsonArray("modules").add(JsonParser.parseString("{id: " + module + "}"));
            backend.data().getAsJsonArray("modulesUsers").add(JsonParser.parseString(
                    "{id: 1" + module.substring(0, 2) + ", user: 1, module: " + module.substring(0, 2) + "}"));
        }
        // Emptying Realm here means every module shown must come from the load triggered in
        // open(), not from rows left by an earlier test.
        clearStore();
        StartApp.logIn();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static void clearStore() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    private ModuleListFragment open() throws Exception {
        launcher = Robolectric.buildActivity(DashboardActivity.class).setup();
        // Waits until StartApp.modulesLoaded reports that loading has finished, then returns the
        // fragment in the container.
        settle(() -> modulesLoaded(launcher.get()));
        return (ModuleListFragment) launcher.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>(texts(launcher.get()));
        // retainAll keeps the screen order and drops headers and other texts, leaving only module
        // names.
        names.retainAll(ALL);
        return names;
    }

    private List<String> pagesRequested() {
        List<String> pages = new ArrayList<>();
        for (StubBackend.Recorded request : backend.requests()) {
            if (request.path.equals("modules-users")) {
                // Only module-users requests are kept, each written as page/limit; for example
                // "2/5" is the second page with a limit of five.
                pages.add(request.query.get("page") + "/" + request.query.get("limit"));
            }
        }
        return pages;
    }

    private View find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings regardless of case, so the loop keeps only an exact
        // match. Callers click its parent, the row.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private Menu menu() {
        return ((Toolbar) launcher.get().findViewById(R.id.toolbar)).getMenu();
    }

    private void search(String query) throws Exception {
        ((SearchView) menu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
        settle(() -> true);
    }

    @Test
    public void everyPageIsFetchedMarkedStoredAndEachModuleOpens() throws Exception {
        ModuleListFragment fragment = open();
        // Seven modules with a limit of five take two pages.
        assertEquals(List.of("1/5", "2/5"), pagesRequested());
        assertEquals(ALL, names());
        List<String> texts = texts(launcher.get());
        // Exactly one Certificate label is shown, right after Biology Basics.
        assertEquals(1, texts.stream().filter("Certificate"::equals).count());
        assertEquals("Certificate", texts.get(texts.indexOf("Biology Basics") + 1));
        // On this phone-sized configuration the list is not a grid.
        assertFalse(fragment.binding.recyclerView.getLayoutManager() instanceof GridLayoutManager);

        ModuleDb stored = GroupQueries.getModule(10);
        assertEquals("Biology Basics", stored.getModuleName());
        assertTrue(stored.isCertificateAdded() && stored.isSupportedModuleType());
        assertEquals(List.of("Science", "Lab"), stored.getTagNames());
        // Module 16 was added with type 'external' and is stored as unsupported.
        assertFalse(GroupQueries.getModule(16).isSupportedModuleType());
        assertTrue(GroupQueries.getModule(11).isELearning() && GroupQueries.isModuleManager(12) && !GroupQueries.isModuleManager(10));

        ((View) find(launcher.get(), "Biology Basics").getParent()).performClick();
        Intent overview = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals("com.calrizo.calrizo.ui.module.ModuleOverviewActivity", overview.getComponent().getClassName());
        assertEquals(10, overview.getIntExtra("arg_module", -1));
        // After the default locale is switched to Persian, the link must still contain the ASCII
        // digits 12.
        Locale.setDefault(new Locale("fa")); // digits of its own
        ((View) find(launcher.get(), "Marine Biology").getParent()).performClick();
        Intent portal = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals("https://acme.portal.example/modules/12", portal.getDataString());
    }

    @Test
    public void searchAndTagFilterNarrowTheList() throws Exception {
        open();
        search("bio");
        // The search matches module names regardless of case, and the matches keep the list's
        // order.
        assertEquals(List.of("Biology Basics", "Marine Biology", "Biochemistry"), names());
        search("zzz");
        // With no match, the screen shows only the header and the no-results text.
        assertEquals(List.of("Modules", launcher.get().getString(R.string.no_filter_search_results)), texts(launcher.get()));
        search("");
        assertEquals(ALL, names());

        menu().performIdentifierAction(R.id.action_filter_tag, 0);
        Intent intent = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(FilterModulesPlaceholderActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FilterModulesPlaceholderActivity> filter = Robolectric.buildActivity(FilterModulesPlaceholderActivity.class, intent).setup();
        // The filter screen lists the stored tags in sorted order, Lab before Science.
        assertEquals(List.of("Lab", "Science"), texts(filter.get()));
        ((View) find(filter.get(), "Lab").getParent()).performClick();
        // Picking a tag finishes the filter screen. The dashboard then shows only modules tagged
        // Lab, with a Lab entry after the header, and the filter icon's badge counts one active
        // tag.
        assertTrue(filter.get().isFinishing());
        settle(() -> true);
        assertEquals(List.of("Biology Basics", "Chemistry", "Physics"), names());
        assertEquals(List.of("Modules", "Lab", "Biology Basics"), texts(launcher.get()).subList(0, 3));
        LayerDrawable icon = (LayerDrawable) menu().findItem(R.id.action_filter_tag).getIcon();
        assertEquals(1, ((DrawableTintUtils.CountBadge) icon.getDrawable(1)).count);

        // Search and tag filter combine: "chem" within Lab leaves Chemistry, while "bioch" matches
        // only Biochemistry, which has no Lab tag, so nothing is shown.
        search("chem");
        assertEquals(List.of("Chemistry"), names());
        search("bioch");
        assertEquals(List.of("Modules", launcher.get().getString(R.string.no_filter_search_results)), texts(launcher.get()));
    }

    @Test
    public void pullToRefreshFetchesAgainNoModulesShowsEmptyAndA401StopsLoading() throws Exception {
        ModuleListFragment fragment = open();
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection
        // reads it and calls onRefresh directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.binding.refreshLayout)).onRefresh();
        settle(() -> modulesLoaded(launcher.get()));
        // The refresh fetches both pages again.
        assertEquals(List.of("1/5", "2/5", "1/5", "2/5"), pagesRequested());

        clearStore();
        // With modulesUsers replaced by an empty array and the store emptied, the list has no
        // modules and shows the empty text.
        backend.data().add("modulesUsers", new com.google.gson.JsonArray());
        open();
        assertEquals(List.of("Modules", launcher.get().getString(R.string.modules_empty)), texts(launcher.get()));

        // With an invalid access token and an unknown refresh token, exactly one more module-users
        // request is made, the refresh indicator stops, and DashboardActivity is started again.
        StartApp.session().setAccessToken("stale");
        StartApp.session().setRefreshToken("unknown");
        int before = pagesRequested().size();
        fragment = open();
        assertFalse(fragment.binding.refreshLayout.isRefreshing());
        assertEquals(before + 1, pagesRequested().size());
        assertEquals(DashboardActivity.class.getName(), shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "sw600dp-port")
    public void onATabletTheGridHasTwoColumnsInPortraitAndThreeInLandscape() throws Exception {
        ((AppGraph) CalriZoEduApp.getInstance().getAppComponent()).getModuleFilter().addTag(new ModuleTagsDb("Lab"));
        GridLayoutManager grid = (GridLayoutManager) open().binding.recyclerView.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        assertEquals(List.of(2, 1), List.of(grid.getSpanSizeLookup().getSpanSize(0), grid.getSpanSizeLookup().getSpanSize(1)));

        // The configuration change recreates the fragment, so it is looked up again instead of
        // reusing the old reference.
        RuntimeEnvironment.setQualifiers("+land");
        launcher.configurationChange();
        settle(() -> true);
        ModuleListFragment fragment = (ModuleListFragment) launcher.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        grid = (GridLayoutManager) fragment.binding.recyclerView.getLayoutManager();
        assertEquals(3, grid.getSpanCount());
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(0));
    }
}

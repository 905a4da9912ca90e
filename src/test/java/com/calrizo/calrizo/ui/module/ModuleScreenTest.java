package com.calrizo.calrizo.ui.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.database.queries.GroupQueries;
import com.calrizo.calrizo.di.component.AppGraph;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckItem;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListActivity;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivity;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivity;
import com.calrizo.calrizo.ui.module.filebrowser.list.FileListFragment;
import com.calrizo.calrizo.ui.module.grades.ModuleGradesActivity;
import com.calrizo.calrizo.ui.module.overviewsection.ModuleOverviewFragment;
import com.calrizo.calrizo.ui.participants.ParticipantsActivity;
import com.calrizo.digicomp.R;
import com.calrizo.stub.backend.StubBackend;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J5: the module screen against the stand-in; its page, selection and back rules. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreenTest {
    private StubBackend backend;
    private File pending;

    @Before
    public void setUp() throws Exception {
        backend = StubBackend.start();
        System.setProperty("calrizo.api.url", backend.url());
        UserSession session = ((AppGraph) CalriZoEduApp.getInstance().getAppComponent()).getUserSession();
        session.setAccessToken("access-ann");
        session.setLoggedIn(true);
        session.setUserId(1);
        pending = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pending/notes.txt");
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.deleteAll();
                for (int id = 10; id <= 12; id++) {
                    ModuleDb module = new ModuleDb();
                    module.setId(id);
                    module.setModuleName("Module " + id);
                    module.setELearning(id == 11);
                    r.copyToRealmOrUpdate(module);
                }
                FileModel file = new FileModel();
                file.setId(13);
                file.setName("notes.txt");
                file.setModuleId(10);
                file.setSyncStatus(1);
                file.setAbsoluteFilePath(pending.getPath());
                r.copyToRealmOrUpdate(file);
            });
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ModuleOverviewActivity open(int moduleId) {
        return Robolectric.buildActivity(ModuleOverviewActivity.class,
                ModuleOverviewActivity.newIntent(RuntimeEnvironment.getApplication(), moduleId)).setup().get();
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String texts(ViewGroup group) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            all.append(child instanceof ViewGroup ? texts((ViewGroup) child) : child instanceof TextView
                    ? ((TextView) child).getText() + "|" : "");
        }
        return all.toString();
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static View row(FileListFragment list, String name) {
        RecyclerView view = (RecyclerView) list.getView();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getFiles().size(); i++) {
            if (list.getFiles().get(i).getName().equals(name)) {
                return view.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void pagesSyncBadgeAndTargets() throws Exception {
        ModuleOverviewActivity activity = open(10);
        assertTrue(activity.getCurrentFragment() instanceof ModuleOverviewFragment);
        assertEquals("Overview", activity.binding.selectToolbar.pageTitle.getText().toString());
        // The sync downloads the pending file and stores the module's groups; the badge goes at zero.
        waitFor(() -> pending.exists() && GroupQueries.countSyncItems(1, 10) == 0
                && activity.binding.bottomNavigation.getBadge(R.id.action_content) == null);
        assertEquals("Bring a lab coat", new String(Files.readAllBytes(pending.toPath())));
        activity.updateSyncCount(3);
        assertEquals(3, activity.binding.bottomNavigation.getBadge(R.id.action_content).getNumber());
        activity.updateSyncCount(0);
        assertNull(activity.binding.bottomNavigation.getBadge(R.id.action_content));

        String[] titles = {"Overview", "Content", "Schedule", "More"};
        int[] items = {R.id.action_overview, R.id.action_content, R.id.action_schedule, R.id.action_more};
        for (int page = 3; page >= 0; page--) {
            activity.binding.bottomNavigation.setSelectedItemId(items[page]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, activity.binding.viewPager.getCurrentItem());
            assertEquals(titles[page], activity.binding.selectToolbar.pageTitle.getText().toString());
        }
        activity.binding.viewPager.setCurrentItem(2); // a swipe
        assertTrue(activity.binding.bottomNavigation.getMenu().getItem(2).isChecked());
        ViewGroup months = (ViewGroup) ((ViewGroup) activity.getFragmentAt(2).requireView()).getChildAt(0);
        waitFor(() -> months.getChildCount() == 2);
        assertEquals("September 2024|2024-09-12  Lab day|October 2024|2024-10-20  Exam|", texts(months));
        assertEquals("Course", open(11).binding.bottomNavigation.getMenu().getItem(1).getTitle().toString());

        activity.setFullScreen(true);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        activity.setFullScreen(false);
        assertEquals(0, activity.getWindow().getAttributes().flags
                & (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));

        // More: participants, collaboration (groups, else the shared folder), grades.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.action_more);
        ViewGroup more = (ViewGroup) activity.getFragmentAt(3).requireView();
        more.getChildAt(0).performClick();
        ParticipantsActivity participants = start(activity, ParticipantsActivity.class);
        waitFor(() -> texts(content(participants)).startsWith("HB|Hanna Berg||hanna.berg@example.org|||BK|Bruno Keller|"));
        assertTrue(texts(content(participants)).contains("|AM|Ann Meier|"));
        more.getChildAt(1).performClick();
        GroupListActivity groups = start(activity, GroupListActivity.class);
        assertEquals("Lab group|", texts(content(groups)));
        more.getChildAt(2).performClick();
        ModuleGradesActivity grades = start(activity, ModuleGradesActivity.class);
        waitFor(() -> texts(content(grades)).equals("Final grade: 5.5|Quiz 1: 5|Lab report: 6|"));
        ModuleOverviewActivity noGroups = open(12);
        noGroups.showCollaboration();
        start(noGroups, CollaborationActivity.class);
    }

    @Test
    public void contentSelectionActionsAndBackOrder() throws Exception {
        ModuleOverviewActivity activity = open(10);
        activity.binding.bottomNavigation.setSelectedItemId(R.id.action_content);
        RecyclerView sections = ((View) activity.getFragmentAt(1).requireView()).findViewById(R.id.rv_section_list);
        waitFor(() -> sections.getAdapter().getItemCount() == 2);
        activity.onTitleCheckItemClicked(new TitleCheckItem(2, "Week 2", true), 1);
        assertEquals(activity.getString(R.string.section_disabled), ShadowToast.getTextOfLatestToast());
        activity.onTitleCheckItemClicked(new TitleCheckItem(1, "Week 1", false), 0);
        assertEquals("Week 1", activity.binding.selectToolbar.pageTitle.getText().toString());
        FileListFragment list = (FileListFragment) activity.getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
        waitFor(() -> list.getFiles().size() == 3);

        row(list, "intro.pdf").performClick();
        row(list, "intro.pdf").performLongClick();
        row(list, "notes.txt").performClick();
        assertEquals(View.VISIBLE, activity.binding.selectionBar.getVisibility());
        assertEquals(View.GONE, activity.binding.bottomNavigation.getVisibility());
        assertEquals("2 selected", activity.binding.selectToolbar.selectedCount.getText().toString());
        ViewGroup bar = activity.binding.selectionBar;
        bar.getChildAt(5).performClick();
        assertEquals(ImportFileActivity.COPY, shadowOf(activity).getNextStartedActivity().getIntExtra("arg_action", 0));
        bar.getChildAt(6).performClick();
        assertEquals(ImportFileActivity.MOVE, shadowOf(activity).getNextStartedActivity().getIntExtra("arg_action", 0));
        bar.getChildAt(3).performClick();
        waitFor(() -> new File(list.getFiles().get(2).getAbsoluteFilePath()).exists());
        // Back leaves selection mode first.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.binding.selectionBar.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.getVisibility());

        row(list, "notes.txt").performLongClick();
        bar.getChildAt(2).performClick();
        assertEquals(ItemDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onVersionHistory(list.getSelectedFile());
        assertEquals(VersionHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        bar.getChildAt(1).performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("lab.txt");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getFiles().stream().anyMatch(f -> f.getName().equals("lab.txt")));
        row(list, "lab.txt").performLongClick();
        bar.getChildAt(7).performClick();
        waitFor(() -> list.getFiles().size() == 2);

        // Then up the folder, then out of the section, then the screen.
        row(list, "Handouts").performClick();
        waitFor(() -> list.getFiles().size() == 1 && list.getFiles().get(0).getName().equals("week-2.txt"));
        activity.onBackPressed();
        waitFor(() -> list.getFiles().size() == 2);
        activity.onBackPressed();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG));
        assertEquals(View.VISIBLE, sections.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

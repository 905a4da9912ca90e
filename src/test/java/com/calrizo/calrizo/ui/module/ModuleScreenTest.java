/*
 * Drives the module screen activity for modules stored in Realm before each test. It covers the
 * four bottom-navigation pages and their titles, the sync badge, the targets reached from the last
 * page, file selection with its action bar, and the order in which back leaves a selection, a
 * folder, a section and the screen. setUp starts a StubBackend, logs in, and stores modules 10 to
 * 12 with differing flags plus one file of module 10. open builds the activity for a module id,
 * start launches whatever activity was started next and returns its content view, texts flattens a
 * view tree into text, and row finds a file row by name.
 */
package com.calrizo.calrizo.ui.module;

import static org.junit.Assert.*;
import static com.calrizo.calrizo.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckItem;
import com.calrizo.calrizo.ui.groups.groupactivity.GroupListActivity;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivity;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivity;
import com.calrizo.calrizo.ui.module.filebrowser.list.FileListFragment;
import com.calrizo.calrizo.ui.module.grades.ModuleGradesActivity;
import com.calrizo.calrizo.ui.participants.ParticipantsActivity;
import com.calrizo.calrizo.StartApp;
import com.calrizo.digicomp.R;
import com.calrizo.calrizo.ui.module.overviewsection.ModuleOverviewFragment;
import com.calrizo.stub.backend.StubBackend;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The module screen against the stand-in; its page, selection and back rules. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreenTest {
    private StubBackend backend;
    /**
     * Local path given to file 13; the first test waits for the sync to write that file's contents
     * here.
     */
    private final File pending = new File(RuntimeEnvironment.getApplication().getFilesDir(), "p/notes.txt");

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        StartApp.logIn();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.deleteAll();
                for (int id = 10; id <= 12; id++) {
                    ModuleDb module = new ModuleDb();
                    module.setId(id);
                    // Only module 11 is e-learning and only module 10 has section completion; the
                    // tests tell the modules apart by tab title and by isSectionCompletionEnabled.
                    module.setELearning(id == 11);
                    module.setSectionCompletion(id == 10);
                    r.copyToRealmOrUpdate(module);
                }
                FileModel file = new FileModel();
                file.setId(13);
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

    private static ModuleOverviewActivity open(int moduleId) {
        return Robolectric.buildActivity(ModuleOverviewActivity.class,
                ModuleOverviewActivity.newIntent(RuntimeEnvironment.getApplication(), moduleId)).setup().get();
    }

    private static String started(Activity from) {
        // Returns only the class name of the next started activity and removes it from the queue;
        // it throws if nothing was started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static String texts(View view) {
        if (!(view instanceof ViewGroup)) {
            // A leaf adds its text and a bar when it is a TextView, and nothing otherwise. An
            // empty TextView still adds its bar, which is where the double bars in expected
            // strings come from: a group holding TextViews "A" and "" yields "A||".
            return view instanceof TextView ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static View start(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The started activity is actually built from the same intent, so its screen content can
        // be checked.
        return Robolectric.buildActivity(type, intent).setup().get().findViewById(android.R.id.content);
    }

    private static View row(FileListFragment list, String name) {
        RecyclerView view = (RecyclerView) list.getView();
        // OR-ing each size with EXACTLY builds the same MeasureSpec as makeMeasureSpec for these
        // sizes, because the mode sits in bits above the size.
        view.measure(1080 | View.MeasureSpec.EXACTLY, 1920 | View.MeasureSpec.EXACTLY);
        view.layout(0, 0, 1080, 1920);
        // There is no bound on i, so a name missing from the list ends in an
        // IndexOutOfBoundsException from the list's get, failing the test.
        for (int i = 0; ; i++) {
            if (list.getFiles().get(i).getName().equals(name)) {
                return view.findViewHolderForAdapterPosition(i).itemView;
            }
        }
    }

    @Test
    public void pagesSyncBadgeAndTargets() throws Exception {
        ModuleOverviewActivity activity = open(10);
        TextView title = activity.binding.selectToolbar.pageTitle;
        assertEquals("Overview", title.getText().toString());
        // The overview page is first, and its title is shown on opening.
        assertTrue(activity.getFragmentAt(0) instanceof ModuleOverviewFragment);
        // Module 10 was stored with section completion and module 12 without.
        assertTrue(activity.presenter.isSectionCompletionEnabled());
        assertFalse(open(12).presenter.isSectionCompletionEnabled());
        // The sync saves the pending file and stores the module's groups; the badge goes at zero.
        waitFor(() -> pending.exists() && activity.binding.bottomNavigation.getBadge(R.id.action_content) == null);
        assertEquals("Bring a lab coat", new String(Files.readAllBytes(pending.toPath())));
        // With the badge cleared at zero, a count of 3 must bring it back showing 3.
        activity.updateSyncCount(3);
        assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_LABELED, activity.binding.bottomNavigation.getLabelVisibilityMode());
        assertEquals(activity.getColor(R.color.primary), ((ColorDrawable) activity.binding.selectToolbar.toolbar.getBackground()).getColor());
        assertEquals(3, activity.binding.bottomNavigation.getBadge(R.id.action_content).getNumber());

        String[] titles = {"Overview", "Content", "Schedule", "More"};
        int[] items = {R.id.action_overview, R.id.action_content, R.id.action_schedule, R.id.action_more};
        // Going from the last page down to the first makes every selection a real change, since
        // the pager starts at page 0. idle lets each selection reach the pager before it is
        // checked.
        for (int page = 3; page >= 0; page--) {
            activity.binding.bottomNavigation.setSelectedItemId(items[page]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, activity.binding.viewPager.getCurrentItem());
            assertEquals(titles[page], title.getText().toString());
        }
        activity.binding.viewPager.setCurrentItem(2); // a swipe
        // Moving the pager directly must check the matching navigation item as well.
        assertTrue(activity.binding.bottomNavigation.getMenu().getItem(2).isChecked());
        View schedule = activity.getFragmentAt(2).requireView();
        waitFor(() -> texts(schedule).equals("September 2024|2024-09-12  Lab day|October 2024|2024-10-20  Exam|"));
        // For e-learning module 11, the second tab is titled Course instead of Content.
        assertEquals("Course", open(11).binding.bottomNavigation.getMenu().getItem(1).getTitle().toString());

        activity.setFullScreen(true);
        // setFullScreen sets and then clears FLAG_FULLSCREEN on the window.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        activity.setFullScreen(false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ViewGroup more = (ViewGroup) activity.getFragmentAt(3).requireView();
        more.getChildAt(1).performClick(); // collaboration: the module has groups
        assertEquals("Lab group|", texts(start(activity, GroupListActivity.class)));
        // Child 0 of the last page opens participants and child 2 opens grades; each is checked by
        // the texts its activity loads.
        more.getChildAt(0).performClick();
        View participants = start(activity, ParticipantsActivity.class);
        waitFor(() -> texts(participants).startsWith("HB|Hanna Berg||hanna.berg@example.org|||BK|"));
        more.getChildAt(2).performClick();
        View grades = start(activity, ModuleGradesActivity.class);
        waitFor(() -> texts(grades).equals("Final grade: 5.5|Quiz 1: 5|Lab report: 6|"));
        // Module 12 has no groups, so the collaboration entry opens CollaborationActivity instead
        // of the group list.
        ModuleOverviewActivity noGroups = open(12);
        noGroups.showCollaboration();
        assertEquals(CollaborationActivity.class.getName(), started(noGroups));
    }

    @Test
    public void contentSelectionActionsAndBackOrder() throws Exception {
        ModuleOverviewActivity activity = open(10);
        activity.binding.bottomNavigation.setSelectedItemId(R.id.action_content);
        RecyclerView sections = activity.getFragmentAt(1).requireView().findViewById(R.id.rv_section_list);
        // Module 10 has two sections.
        waitFor(() -> sections.getAdapter().getItemCount() == 2);
        // The item built with true only shows the section-disabled toast. The item built with
        // false opens its file list and sets the page title.
        activity.onTitleCheckItemClicked(new TitleCheckItem(2, "Week 2", true), 1);
        assertEquals(activity.getString(R.string.section_disabled), ShadowToast.getTextOfLatestToast());
        activity.onTitleCheckItemClicked(new TitleCheckItem(1, "Week 1", false), 0);
        assertEquals("Week 1", activity.binding.selectToolbar.pageTitle.getText().toString());
        FileListFragment list = (FileListFragment) activity.getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG);
        waitFor(() -> list.getFiles().size() == 3);

        // A long click starts selection and a plain click adds a second file. The bar then shows
        // two selected and replaces the bottom navigation.
        row(list, "intro.pdf").performLongClick();
        row(list, "notes.txt").performClick();
        ViewGroup bar = activity.binding.selectionBar;
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, activity.binding.bottomNavigation.getVisibility());
        assertEquals("2 selected", activity.binding.selectToolbar.selectedCount.getText().toString());
        // Bar children 5 and 6 start the import screen with the COPY and MOVE actions
        // respectively.
        bar.getChildAt(5).performClick();
        assertEquals(ImportFileActivity.COPY, shadowOf(activity).getNextStartedActivity().getIntExtra("arg_action", 0));
        bar.getChildAt(6).performClick();
        assertEquals(ImportFileActivity.MOVE, shadowOf(activity).getNextStartedActivity().getIntExtra("arg_action", 0));
        // After child 3 is clicked, the test waits until the third file exists at its local path.
        bar.getChildAt(3).performClick();
        waitFor(() -> new File(list.getFiles().get(2).getAbsoluteFilePath()).exists());
        activity.onBackPressed(); // leaves selection mode first
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.getVisibility());

        row(list, "notes.txt").performLongClick();
        // Child 2 opens item details; version history is opened through the activity's row action
        // instead.
        bar.getChildAt(2).performClick();
        assertEquals(ItemDetailsActivity.class.getName(), started(activity));
        activity.onVersionHistory(list.getSelectedFile()); // a row's action
        assertEquals(VersionHistoryActivity.class.getName(), started(activity));
        // Child 1 opens a rename dialog, and confirming a new name renames the file in the list.
        bar.getChildAt(1).performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("lab.txt");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getFiles().stream().anyMatch(f -> f.getName().equals("lab.txt")));
        row(list, "lab.txt").performLongClick();
        // Child 7 deletes the selected file, and onDeleteFile then deletes another, leaving one
        // entry.
        bar.getChildAt(7).performClick();
        waitFor(() -> list.getFiles().size() == 2);
        activity.onDeleteFile(list.getFiles().get(1)); // a row's action
        waitFor(() -> list.getFiles().size() == 1);

        // Then up the folder, out of the section, and off the screen.
        row(list, "Handouts").performClick();
        // Handouts is a folder holding one file; back returns to its parent, whose first entry is
        // a folder.
        waitFor(() -> list.getFiles().size() == 1);
        activity.onBackPressed();
        waitFor(() -> list.getFiles().get(0).isFolder());
        // The next back closes the file list and shows the section list again, and the last back
        // finishes the activity.
        activity.onBackPressed();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(FileListFragment.TAG));
        assertEquals(View.VISIBLE, ((View) sections.getParent()).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives the module file screens through Robolectric against a StubBackend started fresh for each
 * test, with Realm holding one module (10) and one group (21) of that module. Each test opens a
 * screen and waits with waitFor until its FileListFragment has loaded. It then acts on rows by
 * forcing a layout of the RecyclerView and clicking the matching view holder. Screens that an
 * action starts are only recorded by the shadow, so the test reads the recorded Intent and builds
 * that screen itself. Copy and move run through ImportFileActivity and are checked against the
 * backend's own node data rather than the list.
 */
package com.calrizo.calrizo.ui.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.calrizo.calrizo.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.ui.groups.groupoverview.GroupOverviewActivity;
import com.calrizo.calrizo.ui.groups.groupoverview.members.GroupMembersFragment;
import com.calrizo.calrizo.ui.module.collaboration.CollaborationActivity;
import com.calrizo.calrizo.ui.module.fileactions.importfile.ImportFileActivity;
import com.calrizo.calrizo.ui.module.fileactions.itemdetails.ItemDetailsActivity;
import com.calrizo.calrizo.ui.module.fileactions.versionhistory.VersionHistoryActivity;
import com.calrizo.calrizo.ui.module.filebrowser.list.FileListFragment;
import com.calrizo.calrizo.StartApp;
import com.calrizo.digicomp.R;
import com.calrizo.stub.backend.StubBackend;
import com.google.gson.JsonElement;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The module file screens against the stand-in, and the rules BaseModuleActivity rests on. */
@RunWith(RobolectricTestRunner.class)
public class FileScreensTest {
    /**
     * Replaced in start() and stopped in stop(); it holds the node data and the request log that
     * the assertions read.
     */
    private StubBackend backend;

    @Before
    public void start() throws Exception {
        // The backend is started before the session is set and before any screen is built, because
        // screens begin loading from it as soon as they are set up.
        backend = StartApp.startBackend();
        UserSession session = StartApp.session();
        session.setAccessToken("access-ann");
        session.setLoggedIn(true);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // deleteAll clears rows left by an earlier test, so module 10 and group 21 are the
                // only rows the screens can find.
                r.deleteAll();
                ModuleDb module = new ModuleDb();
                module.setId(10);
                module.setModuleName("Biology Basics");
                r.copyToRealmOrUpdate(module);
                GroupDb group = new GroupDb();
                group.setId(21);
                group.setModuleId(10);
                group.setName("Lab group");
                r.copyToRealmOrUpdate(group);
            });
        }
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and its
        // current fragment exist when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static FileListFragment list(BaseModuleActivity<?> activity) {
        // The cast assumes the screen's current fragment is a FileListFragment and throws
        // ClassCastException otherwise.
        return (FileListFragment) activity.getCurrentFragment();
    }

    private static List<String> names(List<FileModel> files) {
        List<String> names = new ArrayList<>();
        for (FileModel file : files) {
            names.add(file.getName());
        }
        return names;
    }

    private static View row(FileListFragment list, String name) {
        RecyclerView view = (RecyclerView) list.getView();
        // The RecyclerView has no real window here, so it is measured and laid out at a fixed 1080
        // by 1920 to make it bind view holders. Only rows that fit in that area get a holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        // The row is found by the name's index in getFiles(), which must equal its adapter
        // position. A missing name gives -1, no view holder, and a NullPointerException on
        // itemView.
        return view.findViewHolderForAdapterPosition(names(list.getFiles()).indexOf(name)).itemView;
    }

    private static void fileAction(FileListFragment list, String name, int action) {
        // Clicking the row's more button builds a popup menu. The shadow's listener is then called
        // directly with the item for action, because no real menu is shown to tap.
        row(list, name).findViewById(R.id.more).performClick();
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(action));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The parent of each node of that name at the stand-in. */
    private List<Integer> parents(String name) {
        List<Integer> parents = new ArrayList<>();
        // Reads the backend's current nodes array, so the result reflects server state after a
        // request, not what the list shows, and keeps the array's order.
        for (JsonElement element : backend.data().getAsJsonArray("nodes")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(name)) {
                parents.add(element.getAsJsonObject().get("parent").getAsInt());
            }
        }
        return parents;
    }

    /** Copies or moves through ImportFileActivity into the folder it opens there. */
    private void importInto(Intent intent, String folder) throws Exception {
        ImportFileActivity importer = open(ImportFileActivity.class, intent);
        FileListFragment folders = list(importer);
        // The importer opens at the top, showing the single folder to pick. Waiting for that one
        // row keeps the click from landing before the list has loaded.
        waitFor(() -> folders.getFiles().size() == 1);
        assertEquals(importer.getString(R.string.shared_folder), text(importer, R.id.title_text));
        row(folders, folder).performClick();
        importer.findViewById(R.id.confirm_button).performClick();
        // The confirm click sends the copy or move. Waiting for the importer to finish makes sure
        // the request is done before the caller reads parents().
        waitFor(importer::isFinishing);
    }

    @Test
    public void collaborationListsOpensSelectsDownloadsAndActsOnFiles() throws Exception {
        // Opens module 10's shared files, passing null as the last argument. The root holds the
        // Handouts folder and two files, in the order asserted below.
        CollaborationActivity activity = open(CollaborationActivity.class, CollaborationActivity.newIntent(RuntimeEnvironment.getApplication(), 10, null));
        FileListFragment list = list(activity);
        waitFor(() -> list.getFiles().size() == 3);
        assertEquals(Arrays.asList("Handouts", "intro.pdf", "notes.txt"), names(list.getFiles()));
        assertEquals(activity.getString(R.string.shared_folder), text(activity, R.id.title_text));
        assertEquals("Biology Basics", text(activity, R.id.path_text));

        // Into a folder and out again.
        row(list, "Handouts").performClick();
        waitFor(() -> names(list.getFiles()).equals(Collections.singletonList("week-2.txt")));
        assertEquals("Handouts", text(activity, R.id.title_text));
        // Inside a folder, back returns to the parent listing instead of finishing. The list is
        // checked at once with no waitFor, so the parent's three rows are already back in place.
        activity.onBackPressed();
        assertEquals(3, list.getFiles().size());
        assertEquals(activity.getString(R.string.shared_folder), text(activity, R.id.title_text));

        // Not saved yet: a toast.
        row(list, "notes.txt").performClick();
        assertEquals(activity.getString(R.string.file_not_exist), ShadowToast.getTextOfLatestToast());

        // Select two, download them.
        ViewGroup editToolbar = activity.findViewById(R.id.edit_mode_toolbar);
        // The long click enters edit mode and selects intro.pdf. The next tap then toggles
        // notes.txt into the selection instead of opening it, which gives "2 selected".
        row(list, "intro.pdf").performLongClick();
        row(list, "notes.txt").performClick();
        assertEquals("2 selected", text(activity, R.id.selected_count_text));
        assertEquals(View.VISIBLE, editToolbar.getVisibility());
        // The download button is found by its label among the toolbar's children, and the cast
        // assumes every child is a Button.
        for (int i = 0; i < editToolbar.getChildCount(); i++) {
            Button button = (Button) editToolbar.getChildAt(i);
            if (button.getText().toString().equals(activity.getString(R.string.download))) {
                button.performClick();
            }
        }
        // Indexes 1 and 2 are intro.pdf and notes.txt, per the order asserted earlier. Their
        // absolute paths are where the downloads are written.
        File intro = new File(list.getFiles().get(1).getAbsoluteFilePath());
        File notes = new File(list.getFiles().get(2).getAbsoluteFilePath());
        // The download must both write the two files and leave edit mode, which also hides the
        // edit toolbar.
        waitFor(() -> intro.exists() && notes.exists() && !list.isInEditMode());
        assertEquals("%PDF-1.4 intro", new String(Files.readAllBytes(intro.toPath())));
        assertEquals("Bring a lab coat", new String(Files.readAllBytes(notes.toPath())));
        assertEquals(View.GONE, editToolbar.getVisibility());

        // A saved file opens in a viewer for its type.
        row(list, "intro.pdf").performClick();
        // Now that a local copy exists, the same tap starts ACTION_VIEW with the file's MIME type
        // instead of showing a toast.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());

        // Details and version history.
        fileAction(list, "intro.pdf", R.id.action_details);
        ItemDetailsActivity details = open(ItemDetailsActivity.class, shadowOf(activity).getNextStartedActivity());
        // The details text fills in only after a backend answer, so the test waits for it to be
        // non-empty before comparing the whole text.
        waitFor(() -> text(details, R.id.details_text).length() > 0);
        assertEquals("Name: intro.pdf\nType: file\nSize: 14 B\nModified: 2024-03-02", text(details, R.id.details_text));
        fileAction(list, "intro.pdf", R.id.action_version_history);
        VersionHistoryActivity history = open(VersionHistoryActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("intro.pdf", history.getSupportActionBar().getTitle().toString());
        history.findViewById(R.id.go_to_version_file).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(history).getNextStartedActivity().getAction());

        // Copy leaves the file where it was, move takes it away.
        fileAction(list, "intro.pdf", R.id.action_copy);
        importInto(shadowOf(activity).getNextStartedActivity(), "Handouts");
        // The copy leaves the original under parent 10 and adds one under 11, the Handouts folder
        // just picked. The move then leaves notes.txt only under 11.
        assertEquals(Arrays.asList(10, 11), parents("intro.pdf"));
        fileAction(list, "notes.txt", R.id.action_move);
        importInto(shadowOf(activity).getNextStartedActivity(), "Handouts");
        assertEquals(Arrays.asList(11), parents("notes.txt"));

        // Delete at the server and from the list.
        list.refreshFiles();
        waitFor(() -> list.getFiles().size() == 2);
        fileAction(list, "intro.pdf", R.id.action_delete);
        waitFor(() -> list.getFiles().size() == 1);
        // Delete removes only the root copy of intro.pdf at the backend; the copy under 11 is
        // still there.
        assertEquals(Arrays.asList(11), parents("intro.pdf"));

        // At the root with nothing selected, back finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void groupOverviewShowsTheGroupsFiles() throws Exception {
        // Opens group 21. Its root list is served from the group's own nodes path, which the
        // request log confirms below.
        GroupOverviewActivity activity = open(GroupOverviewActivity.class, GroupOverviewActivity.newIntent(RuntimeEnvironment.getApplication(), 21));
        FileListFragment list = list(activity);
        waitFor(() -> list.getFiles().size() == 2);
        fileAction(list, "plan.txt", R.id.action_move);
        importInto(shadowOf(activity).getNextStartedActivity(), "Minutes");
        // Moving plan.txt into the group's Minutes folder leaves it only under parent 15.
        assertEquals(Arrays.asList(15), parents("plan.txt"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("modules/groups/21/nodes/root")));
        assertEquals(activity.getString(R.string.group_files), text(activity, R.id.title_text));
        assertEquals("Lab group", text(activity, R.id.path_text));
        shadowOf(activity).clickMenuItem(R.id.action_members);
        // executePendingTransactions applies the fragment swap from the members action at once, so
        // the container can be checked straight away.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GroupMembersFragment);
    }

    @Test
    public void titlesOnlyFilesBackOrderAndCopyMoveValues() throws Exception {
        CollaborationActivity activity = open(CollaborationActivity.class, CollaborationActivity.newIntent(RuntimeEnvironment.getApplication(), 10, null));
        // These models exist only in memory; nothing loads them. Only setFolder(true) sets the two
        // apart.
        FileModel file = new FileModel();
        file.setId(12);
        file.setName("intro.pdf");
        FileModel folder = new FileModel();
        folder.setName("Handouts");
        folder.setFolder(true);

        // The title: the folder's name, else the screen type's label.
        activity.updateTitle(folder);
        assertEquals("Handouts", text(activity, R.id.title_text));
        // With a null folder, the title falls back to the label for the collaboration screen.
        activity.updateTitle(null);
        assertEquals(activity.getString(R.string.shared_folder), text(activity, R.id.title_text));

        // Only files: an empty list or any folder says no.
        assertFalse(activity.containsOnlyFiles(Collections.emptyList()));
        assertTrue(activity.containsOnlyFiles(Arrays.asList(file, file)));
        assertFalse(activity.containsOnlyFiles(Arrays.asList(file, folder)));

        // Copy and move hand ImportFileActivity its two distinct values.
        assertFalse(ImportFileActivity.COPY == ImportFileActivity.MOVE);
        activity.onCopyFile(file);
        Intent copy = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImportFileActivity.class.getName(), copy.getComponent().getClassName());
        assertEquals(ImportFileActivity.COPY, copy.getIntExtra("arg_action", 0));
        activity.onMoveFile(file);
        assertEquals(ImportFileActivity.MOVE, shadowOf(activity).getNextStartedActivity().getIntExtra("arg_action", 0));

        // Back leaves edit mode, then the folder, then the screen.
        FileListFragment list = list(activity);
        waitFor(() -> list.getFiles().size() == 3);
        row(list, "Handouts").performClick();
        waitFor(() -> list.getFiles().size() == 1);
        // The long click puts the list in edit mode inside Handouts, so the three backs below each
        // undo one level.
        row(list, "week-2.txt").performLongClick();
        assertTrue(list.isInEditMode());
        activity.onBackPressed();
        assertFalse(list.isInEditMode());
        assertEquals("Handouts", text(activity, R.id.title_text));
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.shared_folder), text(activity, R.id.title_text));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests two processing pieces against Robolectric. The first is PageInsertionTask, which shows a
 * dialog fragment through a FragmentManager and reports either a NewPage or a cancel to a
 * PageProcessor.Callback. The same task cancels when the manager cannot show the dialog or has
 * been cleared. The second is PopupToolbarItemClickListener, which starts an annotation creation
 * when allowed and hides the popup toolbar on the create item. Results records callbacks in order,
 * so each test compares the exact sequence.
 */
package com.pspdfkit.internal.pages.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.ItemIds;
import com.pspdfkit.document.processor.NewPage;
import com.pspdfkit.internal.AnnotationCreator;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.PopupToolbarItemClickListener;
import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem;
import com.pspdfkit.utils.Size;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PspdfkitPiecesTest {

    /**
     * Records each callback in arrival order: the string "cancelled" for a cancel, or the NewPage
     * itself.
     */
    static class Results implements PageProcessor.Callback {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onCancelled() {
            got.add("cancelled");
        }

        @Override
        public void onNewPageReady(NewPage newPage) {
            got.add(newPage);
        }
    }

    private AlertDialog showDialog(FragmentManager fm, Size size, Results results) {
        new PageInsertionTask(fm, size).process(results);
        // process only queues the fragment. executePendingTransactions adds it, and idling the
        // main looper lets it build its dialog, so getDialog is not null.
        fm.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) fm.findFragmentByTag(PageProcessorHelper.FRAGMENT_TAG);
        assertNotNull(fragment);
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void pageInsertionShowsTheDialogAndRelaysPageOrCancel() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        Size size = new Size(595f, 842f);

        Results confirmed = new Results();
        // The positive button yields exactly one NewPage that holds the very Size instance passed
        // in.
        showDialog(fm, size, confirmed).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed.got.size());
        assertSame(size, ((NewPage) confirmed.got.get(0)).getPageSize());

        Results dismissed = new Results();
        // The negative button yields only the cancel marker and no page.
        showDialog(fm, size, dismissed).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancelled"), dismissed.got);
    }

    @Test
    public void pageInsertionCancelsWhenTheManagerCannotShowIt() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        // Once the activity is stopped, its manager no longer takes the dialog. The task cancels
        // at once and adds no fragment.
        controller.pause().stop();
        Results results = new Results();
        new PageInsertionTask(fm, new Size(1f, 1f)).process(results);
        assertEquals(List.of("cancelled"), results.got);
        assertNull(fm.findFragmentByTag(PageProcessorHelper.FRAGMENT_TAG));

        PageInsertionTask collected = new PageInsertionTask(fm, new Size(1f, 1f));
        // fragmentManagerRef is a WeakReference, and clearing it by reflection acts as if the
        // manager had been collected; process then cancels.
        Field reference = PageInsertionTask.class.getDeclaredField("fragmentManagerRef");
        reference.setAccessible(true);
        ((WeakReference<?>) reference.get(collected)).clear();
        Results afterCollection = new Results();
        collected.process(afterCollection);
        assertEquals(List.of("cancelled"), afterCollection.got);
    }

    @Test
    public void popupToolbarClickCreatesWhenAllowedAndAlwaysHides() {
        DocumentView documentView = new DocumentView();
        AnnotationCreator allowed = new AnnotationCreator(true);
        documentView.getPopupToolbar().show();
        assertTrue(new PopupToolbarItemClickListener(allowed, documentView, 3f, 4f, 2)
                .onItemClicked(new PopupToolbarMenuItem(ItemIds.CREATE_ANNOTATION)));
        // The click passes page index 2 and point (3, 4) through unchanged, and the creation is
        // started.
        AnnotationCreator.Creation creation = allowed.getCreated().get(0);
        assertEquals(2, creation.pageIndex);
        assertEquals(3f, creation.point.x, 0f);
        assertEquals(4f, creation.point.y, 0f);
        assertTrue(creation.isStarted());
        assertFalse(documentView.getPopupToolbar().isShowing());

        // When creation is refused, nothing is recorded, yet the toolbar still hides.
        AnnotationCreator refused = new AnnotationCreator(false);
        documentView.getPopupToolbar().show();
        new PopupToolbarItemClickListener(refused, documentView, 0f, 0f, 0)
                .onItemClicked(new PopupToolbarMenuItem(ItemIds.CREATE_ANNOTATION));
        assertTrue(refused.getCreated().isEmpty());
        assertFalse(documentView.getPopupToolbar().isShowing());

        documentView.getPopupToolbar().show();
        // Any other item id still returns true, but it creates nothing and leaves the toolbar
        // showing.
        assertTrue(new PopupToolbarItemClickListener(allowed, documentView, 0f, 0f, 0)
                .onItemClicked(new PopupToolbarMenuItem(ItemIds.CREATE_ANNOTATION + 1)));
        assertTrue(documentView.getPopupToolbar().isShowing());
        assertEquals(1, allowed.getCreated().size());
    }
}

package com.pspdfkit.internal.views.document

import android.graphics.PointF
import com.pspdfkit.ItemIds
import com.pspdfkit.internal.AnnotationCreator
import com.pspdfkit.ui.PopupToolbar
import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem

/**
 * When the create-annotation item is clicked, creates an annotation at the stored point
 * (if allowed) and then hides the popup toolbar.
 */
internal class PopupToolbarItemClickListener(
    private val annotationCreator: AnnotationCreator,
    private val documentView: DocumentView,
    private val pointX: Float,
    private val pointY: Float,
    private val pageIndex: Int,
) : PopupToolbar.OnItemClickedListener {

    override fun onItemClicked(popupToolbarMenuItem: PopupToolbarMenuItem): Boolean {
        if (popupToolbarMenuItem.id == ItemIds.CREATE_ANNOTATION) {
            if (annotationCreator.canCreateAnnotation()) {
                annotationCreator.createAnnotation(pageIndex, PointF(pointX, pointY)).start()
            }
            // The toolbar is hidden even when creation was not allowed, so the item never leaves
            // it open.
            documentView.getPopupToolbar().apply { hide() }
        }
        // Returns true for every item id, including ids other than create-annotation.
        return true
    }
}

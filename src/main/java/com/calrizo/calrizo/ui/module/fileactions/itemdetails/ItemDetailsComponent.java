/*
 * Declares the single injection point for ItemDetailsActivity.
 */
package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

/** Child component of AppComponent: gives the screen its services. */
public interface ItemDetailsComponent {
    void inject(ItemDetailsActivity activity);
}

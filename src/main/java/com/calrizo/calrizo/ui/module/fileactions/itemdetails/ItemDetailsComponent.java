package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

/**
 * Child component of AppComponent; nothing injects through it yet.
 */
public interface ItemDetailsComponent {
}

// Stand-in for PSPDFKit (not served by the registry): plain code written from the project's calls.
package com.pspdfkit;

/** Ids of the popup toolbar's menu items. */
public final class ItemIds {
    public static final int CREATE_ANNOTATION = 1;

    private ItemIds() {
    }
}

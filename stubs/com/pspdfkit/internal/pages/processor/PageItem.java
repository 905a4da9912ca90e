// Stand-in for PSPDFKit (not served by the registry): plain code written from the project's calls.
package com.pspdfkit.internal.pages.processor;

/** A page offered as a template in the page-creation dialog. */
public class PageItem {
}

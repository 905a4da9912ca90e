/*
 * An interface with no methods, so implementing it requires nothing and adds no behaviour.
 */
package com.calrizo.calrizo.ui.module.filepreview.office;

public interface OfficePreviewComponent {
}

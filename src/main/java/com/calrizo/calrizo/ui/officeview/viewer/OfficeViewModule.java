/*
 * A class with no fields or methods beyond its default constructor.
 */
package com.calrizo.calrizo.ui.officeview.viewer;

public class OfficeViewModule {
}

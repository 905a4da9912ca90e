/*
 * An empty class: it declares no fields or methods.
 */
package com.calrizo.calrizo.bg.synchronize.filebadgesync;

public class FileBadgeSyncModule {
}

/*
 * An empty class: it declares no fields or methods.
 */
package com.calrizo.calrizo.bg.synchronize.filesync;

public class FileSyncModule {
}

/*
 * An empty class: it declares no fields or methods.
 */
package com.calrizo.calrizo.bg.synchronize.autosync;

public class AutoSyncModule {
}

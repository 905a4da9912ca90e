/*
 * Holds only the Listener callbacks a screen implements to ask for a module sync and for a recount
 * of pending items; the class itself cannot be instantiated.
 */
package com.calrizo.calrizo.core.utils;

/** Sync of a module's files, as a screen takes part in it. */
public final class SyncManager {
    private SyncManager() {
    }

    public interface Listener {
        /** A sync of the module is asked for. */
        void onRefreshRequested();

        /** The pending items are to be counted again. */
        void refreshSyncCount();
    }
}

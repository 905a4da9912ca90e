/*
 * Screen operations the module presenter drives: navigation targets, the syncing indicator and the
 * pending item count.
 */
package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.h.base.BaseView;

/** The module screen: its targets and the sync state. */
public interface ModuleOverviewView extends BaseView {
    void showParticipants();

    void showCollaboration();

    void showGrades();

    void setSyncing(boolean enabled);

    void updateSyncCount(int number);
}

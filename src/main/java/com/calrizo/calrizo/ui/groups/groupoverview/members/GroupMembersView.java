/*
 * Callbacks the members presenter uses to update the screen; GroupMembersFragment implements them
 * in its membersView field.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.members;

import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.model.CallbackEvent;

import java.util.List;

/** What the members presenter shows. */
public interface GroupMembersView {
    void showItems(List<GroupUserDb> members);

    /**
     * Updates a member already in the list, matched by id.
     */
    void showMember(GroupUserDb member);

    void showProgress();

    void hideProgress();

    void showLoading();

    void hideLoading();

    /** Whether the signed-in user may add members. */
    void onGroupUpdated(boolean canAdd);

    /**
     * GroupMembersFragment finishes its host activity when this is called.
     */
    void onGroupLeft();

    void showError(int messageRes);

    void forwardEvent(CallbackEvent event);
}

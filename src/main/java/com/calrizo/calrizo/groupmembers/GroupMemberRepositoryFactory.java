/*
 * Builds the GroupMemberRepository from its four collaborators, and callers see only the interface
 * type.
 */
package com.calrizo.calrizo.groupmembers;

import com.calrizo.calrizo.data.local.prefs.UserSession;
import com.calrizo.calrizo.core.permissions.GroupPermissions;
import com.calrizo.calrizo.gateway.groups.remote.storage.LocalStore;
import com.calrizo.calrizo.groups.GroupService;

/** Creates the repository for the graph (its constructor is package-private). */
public final class GroupMemberRepositoryFactory {
    private GroupMemberRepositoryFactory() {
    }

    public static GroupMemberRepository newInstance(GroupService groupService, LocalStore localStore,
                                                    UserSession session, GroupPermissions permissions) {
        // Arguments pass straight through in the constructor's order, so any change to
        // GroupMemberRepositoryImpl's parameter list must be mirrored here.
        return new GroupMemberRepositoryImpl(groupService, localStore, session, permissions);
    }
}

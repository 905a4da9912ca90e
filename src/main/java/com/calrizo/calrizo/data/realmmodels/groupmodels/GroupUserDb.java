/*
 * Realm model for one membership row: a linked UserDb and GroupDb, an admin flag, and the group
 * and module ids that GroupQueries.findMembers filters on, with groupId -1 marking a member of a
 * whole module. Every public getter and setter goes through the realmGet$/realmSet$ pair, so the
 * object's implementation of that pair decides where the value lives; on a plain instance it is
 * the Java field. Two extra fields, participantCount and imageUrl, bypass that pair and serve only
 * the summary entry built by the two-argument constructor.
 */
package com.calrizo.calrizo.data.realmmodels.groupmodels;

import com.calrizo.calrizo.data.realmmodels.UserDb;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;

import io.realm.RealmObject;
import io.realm.g1;
import io.realm.internal.RealmObjectProxy;

/** A member of a group, or of a module when groupId is -1; its proxy is f1. */
public class GroupUserDb extends RealmObject implements g1 {
    private int id;
    private UserDb userDb;
    private GroupDb groupDb;
    private boolean isAdmin;
    private int groupId;
    private int moduleId;

    // Not stored: set only on the summary entry that heads a module's member list.
    private int participantCount;
    /**
     * Like participantCount, it has no setter and no realmGet$ accessor, so only the two-argument
     * constructor ever assigns it; on every other instance it stays null.
     */
    private String imageUrl;

    public GroupUserDb() {
        // Realm's bytecode step puts this in every model constructor: a proxy takes its row here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).c();
        }
    }

    /**
     * Builds an unmanaged row from a network response, copying only the user's id, first name and
     * last name into a fresh UserDb. groupDb, groupId and moduleId keep their defaults (null, 0,
     * 0) until a caller sets them, and findMembers matches on both ids. A null getUser() throws
     * NullPointerException at the first setId call.
     */
    public GroupUserDb(GroupModelWrapper groupUser) {
        UserResponse user = groupUser.getUser();
        UserDb userDb = new UserDb();
        userDb.setId(user.getId());
        userDb.setFirstName(user.getFirstName());
        userDb.setLastName(user.getLastName());
        setId(groupUser.getId());
        setUserDb(userDb);
        setAdmin(groupUser.isAdmin());
    }

    /** The summary entry that heads a module's member list; it is shown, never stored. */
    public GroupUserDb(int participantCount, String imageUrl) {
        // Every stored field keeps its default here: getId() is 0, isAdmin() is false and
        // getUserDb() is null, so code that reads a member's name from this entry would throw.
        this.participantCount = participantCount;
        this.imageUrl = imageUrl;
    }

    public int getParticipantCount() {
        return participantCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Reading through realmGet$id rather than the field lets an object that overrides the pair
     * answer from its database row instead.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public UserDb getUserDb() {
        return realmGet$userDb();
    }

    public void setUserDb(UserDb userDb) {
        realmSet$userDb(userDb);
    }

    public GroupDb getGroupDb() {
        return realmGet$groupDb();
    }

    public void setGroupDb(GroupDb groupDb) {
        realmSet$groupDb(groupDb);
    }

    public boolean isAdmin() {
        return realmGet$isAdmin();
    }

    public void setAdmin(boolean isAdmin) {
        realmSet$isAdmin(isAdmin);
    }

    public int getGroupId() {
        return realmGet$groupId();
    }

    public void setGroupId(int groupId) {
        realmSet$groupId(groupId);
    }

    public int getModuleId() {
        return realmGet$moduleId();
    }

    public void setModuleId(int moduleId) {
        realmSet$moduleId(moduleId);
    }


    /**
     * On an unmanaged instance these bodies are the whole storage: they only read and write the
     * Java fields declared above.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public UserDb realmGet$userDb() {
        return userDb;
    }

    @Override
    public void realmSet$userDb(UserDb value) {
        userDb = value;
    }

    @Override
    public GroupDb realmGet$groupDb() {
        return groupDb;
    }

    @Override
    public void realmSet$groupDb(GroupDb value) {
        groupDb = value;
    }

    @Override
    public boolean realmGet$isAdmin() {
        return isAdmin;
    }

    @Override
    public void realmSet$isAdmin(boolean value) {
        isAdmin = value;
    }

    @Override
    public int realmGet$groupId() {
        return groupId;
    }

    @Override
    public void realmSet$groupId(int value) {
        groupId = value;
    }

    @Override
    public int realmGet$moduleId() {
        return moduleId;
    }

    @Override
    public void realmSet$moduleId(int value) {
        moduleId = value;
    }
}

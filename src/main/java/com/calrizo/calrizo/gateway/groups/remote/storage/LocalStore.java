/*
 * Wraps one SaveMembersAction in a write transaction on the default Realm. Try-with-resources
 * closes that Realm instance even when the action throws.
 */
package com.calrizo.calrizo.gateway.groups.remote.storage;

import com.calrizo.calrizo.groups.SaveMembersAction;

import io.realm.Realm;

/** Runs a store action in one write transaction on the local store. */
public class LocalStore {

    public void execute(SaveMembersAction action) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // executeTransaction commits when run returns and cancels the whole write if it
            // throws, so a failed action leaves no stored members deleted.
            realm.executeTransaction(action::run);
        }
    }
}

/*
 * Holds one user id, fixed at construction; a plain object, not a Realm model.
 */
package com.calrizo.calrizo.data.realmmodels;

/** A user who can be added to a group. */
public class Participant {
    private final int id;

    public Participant(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

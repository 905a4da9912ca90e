/*
 * A module section. Every field is primitive, so a section left out of the response reads as id 0,
 * node 0 and not completed.
 */
package com.calrizo.calrizo.network.models;

/** A section of a module; node is the folder that holds its files. */
public class SectionInfoResponse {
    private int id;
    private String name;
    private int node;
    private boolean completed;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNode() {
        return node;
    }

    public boolean isCompleted() {
        return completed;
    }
}

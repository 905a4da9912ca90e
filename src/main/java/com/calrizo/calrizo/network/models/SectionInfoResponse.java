package com.calrizo.calrizo.network.models;

/**
 * A section of a module; node is the folder that holds its files.
 */
public class SectionInfoResponse {
    private int id;
    private String name;
    private int node;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNode() {
        return node;
    }
}

/*
 * An immutable request body with a folder name and a parent id. The parent is an Integer and may
 * be null.
 */
package com.calrizo.calrizo.network.models;

public class CreateFolderRequest {
    private final String name;
    private final Integer parent;

    public CreateFolderRequest(String name, Integer parent) {
        this.name = name;
        this.parent = parent;
    }
}

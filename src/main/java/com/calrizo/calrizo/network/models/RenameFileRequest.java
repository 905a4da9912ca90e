/*
 * An immutable request body that carries the new name for a file.
 */
package com.calrizo.calrizo.network.models;

public class RenameFileRequest {
    private final String name;

    public RenameFileRequest(String name) {
        this.name = name;
    }
}

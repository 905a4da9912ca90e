/*
 * Metadata for one file node. Every field is a reference type, so any of them is null when the
 * response leaves it out.
 */
package com.calrizo.calrizo.network.models;

public class FileMetadataResponse {
    private Integer id;
    private String name;
    private String type;
    private Integer parent;
    private Integer version;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Integer getParent() {
        return parent;
    }

    public Integer getVersion() {
        return version;
    }
}

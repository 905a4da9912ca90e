/*
 * A node in a file tree. children holds further NodeResponse objects, so one response can nest
 * folders to any depth. Every field is a reference type and is null when absent, including
 * children for a node with no listed contents.
 */
package com.calrizo.calrizo.network.models;

import java.util.List;

public class NodeResponse {
    private Integer id;
    private String name;
    private String type;
    private Integer parent;
    private String path;
    private Integer size;
    private String modified;
    private List<NodeResponse> children;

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

    public String getPath() {
        return path;
    }

    public Integer getSize() {
        return size;
    }

    public String getModified() {
        return modified;
    }

    public List<NodeResponse> getChildren() {
        return children;
    }
}

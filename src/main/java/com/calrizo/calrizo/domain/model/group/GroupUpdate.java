/*
 * Immutable holder read through two getters. Privacy is a boxed Integer, so unlike an int it can
 * be null.
 */
package com.calrizo.calrizo.domain.model.group;

/** What a group update changes: its name and privacy (null leaves a value as it is). */
public class GroupUpdate {
    private final String name;
    private final Integer privacy;

    public GroupUpdate(String name, Integer privacy) {
        this.name = name;
        this.privacy = privacy;
    }

    public String getName() {
        return name;
    }

    public Integer getPrivacy() {
        return privacy;
    }
}

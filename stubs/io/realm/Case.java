// Stand-in for Realm's Case: whether a string condition tells upper from lower case.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}

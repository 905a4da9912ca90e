// Stand-in for Realm's ImportFlag: the in-memory store writes every value, so no flag changes a write.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}

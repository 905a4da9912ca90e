// Stand-in for Realm's RealmFieldType: the column types the stored models use.
package io.realm;

public enum RealmFieldType {
    /**
     * Only four of Realm's column types; Realm's enum has many more, such as DATE, DOUBLE and
     * LIST.
     */
    INTEGER, BOOLEAN, STRING, OBJECT
}

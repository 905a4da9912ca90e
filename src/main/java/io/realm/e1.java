/*
 * Declares get and set pairs for an int id, moduleId and adminId and a String name, each setter
 * taking its getter's type.
 */
package io.realm;

/** Field accessors of GroupDb, which the model and its proxy d1 both implement. */
public interface e1 {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$name();
    void realmSet$name(String value);
    int realmGet$moduleId();
    void realmSet$moduleId(int value);
    int realmGet$adminId();
    void realmSet$adminId(int value);
}

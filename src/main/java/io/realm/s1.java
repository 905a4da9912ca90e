/*
 * Declares get and set pairs for five properties: int id and moduleId, and String name, role and
 * email.
 */
package io.realm;

/** Field accessors of Responsible, which the model and its proxy r1 both implement. */
public interface s1 {
    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$moduleId();
    void realmSet$moduleId(int value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$role();
    void realmSet$role(String value);
    String realmGet$email();
    void realmSet$email(String value);
}

/*
 * Declares paired get and set accessors for an int id and two String name fields.
 */
package io.realm;

/** Field accessors of UserDb, which the model and its proxy v1 both implement. */
public interface w1 {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$firstName();
    void realmSet$firstName(String value);
    String realmGet$lastName();
    void realmSet$lastName(String value);
}

/*
 * Declares a get and set pair for an int id and for a String subdomainName.
 */
package io.realm;

/** Field accessors of FilePathDb, which the model and its proxy p1 both implement. */
public interface q1 {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$subdomainName();
    void realmSet$subdomainName(String value);
}

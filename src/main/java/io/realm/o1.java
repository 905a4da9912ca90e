/*
 * Declares paired get and set methods for eight properties, mixing int, String and boolean values,
 * so any code holding this type can read or write a FileModel field without knowing which of the
 * two implementations it holds.
 */
package io.realm;

/** Field accessors of FileModel, which the model and its proxy n1 both implement. */
public interface o1 {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$guid();
    void realmSet$guid(String value);
    String realmGet$name();
    void realmSet$name(String value);
    int realmGet$parentId();
    void realmSet$parentId(int value);
    int realmGet$moduleId();
    void realmSet$moduleId(int value);
    boolean realmGet$isFolder();
    void realmSet$isFolder(boolean value);
    String realmGet$absoluteFilePath();
    void realmSet$absoluteFilePath(String value);
    int realmGet$syncStatus();
    void realmSet$syncStatus(int value);
}

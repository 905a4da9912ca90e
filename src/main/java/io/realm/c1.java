/*
 * Declares a getter and setter pair for each of the sixteen ModuleDb properties. b1 implements
 * them against a table row, and b1's copy methods call them on any ModuleDb, managed or not.
 */
package io.realm;

/** Field accessors of ModuleDb, which the model and its proxy b1 both implement. */
public interface c1 {
    int realmGet$id();
    /**
     * In b1 this setter never stores a value: it either throws RealmException or returns without
     * effect.
     */
    void realmSet$id(int value);
    String realmGet$moduleName();
    /**
     * String accessors may carry null; the int and boolean accessors cannot.
     */
    void realmSet$moduleName(String value);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String value);
    int realmGet$participantCount();
    void realmSet$participantCount(int value);
    boolean realmGet$isELearning();
    void realmSet$isELearning(boolean value);
    boolean realmGet$isSupportedModuleType();
    void realmSet$isSupportedModuleType(boolean value);
    int realmGet$courseImportJobId();
    void realmSet$courseImportJobId(int value);
    boolean realmGet$certificateAdded();
    void realmSet$certificateAdded(boolean value);
    boolean realmGet$sectionCompletion();
    void realmSet$sectionCompletion(boolean value);
    String realmGet$tags();
    void realmSet$tags(String value);
    String realmGet$status();
    void realmSet$status(String value);
    String realmGet$startDate();
    void realmSet$startDate(String value);
    String realmGet$endDate();
    void realmSet$endDate(String value);
    String realmGet$duration();
    void realmSet$duration(String value);
    String realmGet$expectedDuration();
    void realmSet$expectedDuration(String value);
    String realmGet$description();
    void realmSet$description(String value);
}

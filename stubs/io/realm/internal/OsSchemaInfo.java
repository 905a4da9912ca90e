// Stand-in for Realm's OsSchemaInfo (Realm's native engine has no JVM build): the schemas of all
// stored classes by class name.
package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> classes = new LinkedHashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfos) {
        for (OsObjectSchemaInfo info : objectSchemaInfos) {
            classes.put(info.getClassName(), info);
        }
    }

    /** getObjectSchemaInfo */
    public OsObjectSchemaInfo b(String className) {
        return classes.get(className);
    }

    public Collection<OsObjectSchemaInfo> getObjectSchemaInfos() {
        return classes.values();
    }
}

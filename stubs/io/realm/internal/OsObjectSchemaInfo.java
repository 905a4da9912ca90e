// Stand-in for Realm's OsObjectSchemaInfo (Realm's native engine has no JVM build): one class's
// properties in column order; a column key is the property's index.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OsObjectSchemaInfo {
    private final String className;
    private final List<String> names = new ArrayList<>();
    private final List<RealmFieldType> types = new ArrayList<>();
    private final Map<Long, String> linkedClassNames = new HashMap<>();
    private long primaryKeyColumn = -1;

    private OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public long getColumnKey(String name) {
        return names.indexOf(name);
    }

    public int getColumnCount() {
        return names.size();
    }

    public RealmFieldType getColumnType(long columnKey) {
        return types.get((int) columnKey);
    }

    /** The class a link column points to. */
    public String getLinkedClassName(long columnKey) {
        return linkedClassNames.get(columnKey);
    }

    public long getPrimaryKeyColumn() {
        return primaryKeyColumn;
    }

    public static final class Builder {
        private final OsObjectSchemaInfo info;

        /**
         * This stub ignores embedded and both counts, while Realm's builder passes them to the
         * native schema.
         */
        public Builder(String className, boolean embedded, int propertyCount, int computedPropertyCount) {
            info = new OsObjectSchemaInfo(className);
        }

        /** addPersistedProperty */
        public Builder b(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            // This stub ignores isIndexed and isRequired, while Realm records both on the
            // property.
            if (isPrimaryKey) {
                info.primaryKeyColumn = info.names.size();
            }
            info.names.add(name);
            info.types.add(type);
            return this;
        }

        /** addPersistedLinkProperty */
        public Builder a(String name, RealmFieldType type, String linkedClassName) {
            info.linkedClassNames.put((long) info.names.size(), linkedClassName);
            return b(name, type, false, false, false);
        }

        /** build */
        public OsObjectSchemaInfo d() {
            return info;
        }
    }
}

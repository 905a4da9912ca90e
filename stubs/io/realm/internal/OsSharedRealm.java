// Stand-in for Realm's OsSharedRealm (Realm's native engine has no JVM build): one realm file kept in
// memory (its tables) and its write lock; one write transaction at a time, undone on cancel.
package io.realm.internal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> files = new HashMap<>();

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private volatile Thread writer;

    private OsSharedRealm(String path, OsSchemaInfo schemaInfo) {
        this.path = path;
        for (OsObjectSchemaInfo info : schemaInfo.getObjectSchemaInfos()) {
            tables.put(info.getClassName(), new Table(this, info));
        }
    }

    /**
     * This stub keeps each path's tables in memory for the life of the JVM and ignores schemaInfo
     * after the first call for a path, while Realm opens a file and checks its schema.
     */
    public static synchronized OsSharedRealm getInstance(String path, OsSchemaInfo schemaInfo) {
        OsSharedRealm sharedRealm = files.get(path);
        if (sharedRealm == null) {
            sharedRealm = new OsSharedRealm(path, schemaInfo);
            files.put(path, sharedRealm);
        }
        return sharedRealm;
    }

    public String getPath() {
        return path;
    }

    public Table getTable(String className) {
        return tables.get(className);
    }

    public Iterable<Table> getTables() {
        return tables.values();
    }

    /** Waits while another thread writes; the tables keep a copy to go back to on cancel. */
    public synchronized void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        writer = Thread.currentThread();
        for (Table table : tables.values()) {
            table.saveRows();
        }
    }

    public synchronized void commitTransaction() {
        checkInTransaction();
        endTransaction();
    }

    public synchronized void cancelTransaction() {
        checkInTransaction();
        for (Table table : tables.values()) {
            table.restoreRows();
        }
        endTransaction();
    }

    public boolean isInTransaction() {
        return writer == Thread.currentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private void endTransaction() {
        writer = null;
        notifyAll();
    }
}

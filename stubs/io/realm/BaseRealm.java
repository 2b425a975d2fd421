// Stand-in for the Realm Java database library, written for this project: the real library
// (with its native part) cannot be had here, so this replacement keeps the app's data store.
package io.realm;

import java.io.Closeable;
import java.util.List;

/** What the typed Realm and the DynamicRealm share: configuration, store, transactions, closing. */
public abstract class BaseRealm implements Closeable {
    final RealmConfiguration configuration;
    final Store store;
    private final boolean counted;
    volatile boolean closed;

    BaseRealm(RealmConfiguration configuration, Store store, boolean counted) {
        this.configuration = configuration;
        this.store = store;
        this.counted = counted;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    /** The schema version the realm is stored at. */
    public long getVersion() {
        return store.version;
    }

    public abstract void beginTransaction();

    public abstract void commitTransaction();

    public abstract void cancelTransaction();

    /** True while this thread is in a write transaction on this realm file. */
    public boolean isInTransaction() {
        return store.txn == Thread.currentThread();
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes this instance; a write transaction it began and left open is cancelled. */
    @Override
    public void close() {
        if (closed) return;
        if (store.txnRealm == this && isInTransaction()) cancelTransaction();
        closed = true;
        if (counted) store.release();
    }

    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    void checkInTransaction() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The stored rows of a class: a Class for the typed realm, a class name for the dynamic one. */
    abstract List<?> rows(Object cls);

    /** The stored field of a class, or null. */
    abstract Store.Def def(Object cls, String field);
}

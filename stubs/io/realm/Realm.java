// Stand-in for the Realm Java database library, written for this project: the real library
// (with its native part) cannot be had here, so this replacement keeps the app's data store.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmMigrationNeededException;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A typed realm: model objects of one realm file. Instances of the same file share one store
 * (see Store); a write transaction locks it against other threads.
 */
public class Realm extends BaseRealm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, Store store) {
        super(configuration, store, true);
    }

    /** Remembers the application context: realm files go to its files folder. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    static synchronized File filesDir() {
        if (applicationContext == null) throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        return applicationContext.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    /** The default configuration; after init without one set, "default.realm" at version 0. */
    public static synchronized RealmConfiguration getDefaultConfiguration() {
        if (defaultConfiguration == null && applicationContext != null) defaultConfiguration = new RealmConfiguration.Builder().build();
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return getInstance(configuration);
    }

    /**
     * Opens the realm: a realm never stored runs the configuration's initial data in a transaction
     * and is stored at the configuration's version; one stored at a lower version is migrated.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        Store store = Store.acquire(configuration.getPath());
        Realm realm = new Realm(configuration, store);
        store.lock.lock();
        try {
            if (store.version < 0) {
                store.version = configuration.getSchemaVersion();
                Transaction initialData = configuration.getInitialDataTransaction();
                try {
                    realm.executeTransaction(initialData != null ? initialData : r -> { });
                } catch (RuntimeException | Error e) {
                    store.version = -1;
                    throw e;
                }
            } else if (store.version < configuration.getSchemaVersion()) {
                migrate(configuration, store);
            } else if (store.version > configuration.getSchemaVersion()) {
                throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                        + " is less than last set version " + store.version + ".");
            }
        } catch (RuntimeException | Error e) {
            realm.close();
            throw e;
        } finally {
            store.lock.unlock();
        }
        return realm;
    }

    /** Migrates a stored realm to the configuration's version (nothing when already there). */
    public static void migrateRealm(RealmConfiguration configuration) throws FileNotFoundException {
        Store store = Store.acquire(configuration.getPath());
        store.lock.lock();
        try {
            if (store.version < 0) throw new FileNotFoundException("Cannot migrate a Realm file that doesn't exist: " + configuration.getPath());
            if (store.version < configuration.getSchemaVersion()) migrate(configuration, store);
        } finally {
            store.lock.unlock();
            store.release();
        }
    }

    /** Runs the migration once, in one transaction, on the stored rows; then stores the new version. */
    private static void migrate(RealmConfiguration configuration, Store store) {
        RealmMigration migration = configuration.getMigration();
        if (migration == null) {
            throw new RealmMigrationNeededException(configuration.getPath(), "Migration is required due to schema version change: stored "
                    + store.version + ", configured " + configuration.getSchemaVersion() + ", and no migration is set.");
        }
        DynamicRealm dynamic = new DynamicRealm(configuration, store, false);
        try {
            dynamic.beginTransaction();
            migration.migrate(dynamic, store.version, configuration.getSchemaVersion());
            dynamic.commitTransaction();
        } finally {
            dynamic.close();
        }
    }

    @Override
    List<?> rows(Object cls) {
        return store.table((Class<?>) cls);
    }

    @Override
    Store.Def def(Object cls, String field) {
        return Store.info((Class<?>) cls).defs.get(field);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    @Override
    public void beginTransaction() {
        checkOpen();
        store.begin(this);
    }

    /** Writes the realm to its file, then updates live results and calls listeners. */
    @Override
    public void commitTransaction() {
        checkOpen();
        store.commit();
    }

    /** Puts back the tables and the field values of every managed object as they were at begin. */
    @Override
    public void cancelTransaction() {
        store.cancel();
    }

    /** Runs the transaction and commits it; if it throws, cancels and rethrows. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        return (E) store.create(clazz, primaryKeyValue);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        if (Store.info(clazz).pk != null) throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        return (E) store.create(clazz, null);
    }

    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, String json) {
        checkInTransaction();
        store.importJson(clazz, json, false);
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        checkInTransaction();
        store.importJson(clazz, json, true);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return (E) store.copyIn((RealmObject) object, false, new IdentityHashMap<Object, RealmObject>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return (E) store.copyIn((RealmObject) object, true, new IdentityHashMap<Object, RealmObject>());
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    /** A detached deep copy of a stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        RealmObject o = (RealmObject) object;
        if (!o.isManaged() || !o.isValid()) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        synchronized (store) {
            return (E) Store.copyOut(o, new IdentityHashMap<Object, RealmObject>());
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, RealmObject> done = new IdentityHashMap<>();
        synchronized (store) {
            for (E object : objects) out.add((E) Store.copyOut((RealmObject) object, done));
        }
        return out;
    }
}

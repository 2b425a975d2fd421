// Stand-in for the Realm Java database library, written for this project: the real library
// (with its native part) cannot be had here, so this replacement keeps the app's data store.
package io.realm;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.json.JSONObject;

import java.util.List;

/**
 * A realm seen through class and field names (used by migrations). It works on its own copy of
 * the stored data (the schema with its rows); a commit stores that copy at the configuration's
 * schema version, and the typed side then reloads its objects from it.
 */
public class DynamicRealm extends BaseRealm {
    private final RealmSchema schema;
    private JSONObject before;

    public interface Transaction {
        void execute(DynamicRealm realm);
    }

    DynamicRealm(RealmConfiguration configuration, Store store, boolean counted) {
        super(configuration, store, counted);
        schema = new RealmSchema(this);
        schema.load(store.toJson());
    }

    /** Opens a realm file without migrating it (a realm never stored starts empty). */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(configuration, Store.acquire(configuration.getPath()), true);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    @Override
    List<?> rows(Object cls) {
        return objectSchema((String) cls).rows;
    }

    @Override
    Store.Def def(Object cls, String field) {
        return objectSchema((String) cls).fields.get(field);
    }

    private RealmObjectSchema objectSchema(String className) {
        RealmObjectSchema s = schema.get(className);
        if (s == null) throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        return s;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkOpen();
        objectSchema(className);
        return new RealmQuery<>(this, className);
    }

    /** A new row with the given primary key and default values. */
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        checkInTransaction();
        RealmObjectSchema s = objectSchema(className);
        String pk = s.getPrimaryKey();
        if (pk == null) throw new IllegalArgumentException(className + " has no primary key.");
        Object key = DynamicRealmObject.convert(s.fields.get(pk), primaryKeyValue);
        for (DynamicRealmObject o : s.rows) {
            if (RealmQuery.eq(o.values.get(pk), key)) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue + " .(" + className + ")");
            }
        }
        DynamicRealmObject o = s.newRow();
        o.values.put(pk, key);
        return o;
    }

    /** A new row of a class without primary key. */
    public DynamicRealmObject createObject(String className) {
        checkInTransaction();
        RealmObjectSchema s = objectSchema(className);
        if (s.getPrimaryKey() != null) throw new IllegalArgumentException(className + " has a primary key; use createObject(String, Object).");
        return s.newRow();
    }

    @Override
    public void beginTransaction() {
        checkOpen();
        store.begin(this);
        before = schema.toJson(store.version);
    }

    /** Stores the realm at the configuration's schema version. */
    @Override
    public void commitTransaction() {
        checkOpen();
        store.commitJson(schema.toJson(configuration.getSchemaVersion()));
        before = null;
    }

    @Override
    public void cancelTransaction() {
        store.cancel();
        schema.load(before);
        before = null;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }
}

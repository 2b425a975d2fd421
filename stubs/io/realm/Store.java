// Stand-in for the Realm Java database library, written for this project: the real library
// (with its native part) cannot be had here, so this replacement keeps the app's data store.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The data of one realm file, shared by every Realm and DynamicRealm open on that path in the
 * process. Stored classes not yet used by the typed side stay as their JSON ("raw"); a model class
 * is loaded into model instances (its "table") on first use. The managed objects are those
 * instances. Every commit writes the whole realm to the file. The store is dropped from memory
 * when its last instance closes, so the next open reads the file again.
 */
final class Store {
    private static final Map<String, Store> OPEN = new HashMap<>();
    private static final Map<Class<?>, Info> INFOS = new ConcurrentHashMap<>();

    final File file;
    /** Held for the whole of a write transaction (and while a realm is being opened). */
    final ReentrantLock lock = new ReentrantLock();
    private int refs;
    /** Stored schema version; -1 while the realm has never been stored. */
    long version = -1;
    private final Map<String, JSONObject> raw = new LinkedHashMap<>();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    /**
     * The thread in a write transaction, or null. As in Realm (one instance per thread), every
     * instance of this store on that thread is in the transaction; txnRealm is the one that began it.
     */
    volatile Thread txn;
    BaseRealm txnRealm;
    private Snapshot snapshot;
    private final List<WeakReference<RealmResults<?>>> results = new ArrayList<>();

    private Store(File file) {
        this.file = file;
    }

    static Store acquire(String path) {
        synchronized (OPEN) {
            Store s = OPEN.get(path);
            if (s == null) {
                s = new Store(new File(path));
                s.load();
                OPEN.put(path, s);
            }
            s.refs++;
            return s;
        }
    }

    void release() {
        synchronized (OPEN) {
            if (--refs == 0 && OPEN.get(file.getPath()) == this) OPEN.remove(file.getPath());
        }
    }

    // ---------------------------------------------------------------- file

    private void load() {
        if (!file.exists()) return;
        try {
            reset(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new RealmException("Could not read the realm file " + file, e);
        }
    }

    private synchronized void reset(JSONObject root) throws JSONException {
        version = root.getLong("version");
        raw.clear();
        tables.clear();
        JSONObject classes = root.getJSONObject("classes");
        for (Iterator<String> it = classes.keys(); it.hasNext(); ) {
            String name = it.next();
            raw.put(name, classes.getJSONObject(name));
        }
    }

    /** The whole realm as it would be stored: {"version": n, "classes": {name: {fields, rows}}}. */
    synchronized JSONObject toJson() {
        try {
            JSONObject classes = new JSONObject();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                Info in = info(e.getKey());
                classes.put(in.name, tableJson(in, e.getValue()));
            }
            for (Map.Entry<String, JSONObject> e : raw.entrySet()) {
                if (!classes.has(e.getKey())) classes.put(e.getKey(), e.getValue());
            }
            return new JSONObject().put("version", version).put("classes", classes);
        } catch (JSONException e) {
            throw new RealmException("Could not encode the realm", e);
        }
    }

    private JSONObject tableJson(Info in, List<RealmObject> rows) throws JSONException {
        JSONObject fields = new JSONObject();
        for (Field f : in.fields) fields.put(f.getName(), in.defs.get(f.getName()).toJson());
        JSONArray array = new JSONArray();
        for (RealmObject o : rows) {
            JSONObject row = new JSONObject();
            for (Field f : in.fields) {
                Object v = get(o, f);
                if (v instanceof List) {
                    JSONArray list = new JSONArray();
                    for (Object e : (List<?>) v) {
                        Object key = linkKey(e);
                        if (key != JSONObject.NULL) list.put(key);
                    }
                    v = list;
                } else if (v instanceof RealmObject) {
                    v = linkKey(v);
                } else if (v instanceof Date) {
                    v = ((Date) v).getTime();
                }
                row.put(f.getName(), v == null ? JSONObject.NULL : v);
            }
            array.put(row);
        }
        return new JSONObject().put("fields", fields).put("rows", array);
    }

    private Object linkKey(Object target) {
        if (!(target instanceof RealmObject)) return JSONObject.NULL;
        RealmObject t = (RealmObject) target;
        if (t.realmStore != this || t.realmDeleted) return JSONObject.NULL;
        Info ti = info(t.getClass());
        if (ti.pk != null) {
            Object key = get(t, ti.pk);
            return key == null ? JSONObject.NULL : key;
        }
        List<RealmObject> rows = tables.get(t.getClass());
        for (int i = 0; rows != null && i < rows.size(); i++) if (rows.get(i) == t) return i;
        return JSONObject.NULL;
    }

    private void write(JSONObject root) {
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) dir.mkdirs();
            File tmp = new File(file.getPath() + ".tmp");
            // Each commit rewrites the whole realm as one JSON text file, first to a ".tmp" file
            // and then moved over the realm file; Realm itself stores data in its own binary file
            // format.
            Files.write(tmp.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new RealmException("Could not write the realm file " + file, e);
        }
    }

    /** Ends a dynamic write transaction: the realm becomes root (written to the file). */
    void commitJson(JSONObject root) {
        checkOwner();
        try {
            synchronized (this) {
                write(root);
                reset(root);
            }
        } catch (JSONException e) {
            throw new RealmException("Could not decode the realm", e);
        } finally {
            end();
        }
        notifyChanges(Collections.<RealmObject>emptySet());
    }

    // ---------------------------------------------------------------- transactions

    void begin(BaseRealm realm) {
        lock.lock();
        if (txn != null) {
            lock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction in " + file);
        }
        txn = Thread.currentThread();
        txnRealm = realm;
        if (realm instanceof Realm) {
            synchronized (this) {
                snapshot = new Snapshot();
                for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) snapshot.add(e.getKey(), e.getValue());
            }
        }
    }

    private void checkOwner() {
        if (txn != Thread.currentThread()) {
            throw new IllegalStateException("Changes cannot be committed or cancelled outside a write transaction.");
        }
    }

    private void end() {
        snapshot = null;
        txn = null;
        txnRealm = null;
        lock.unlock();
    }

    void commit() {
        checkOwner();
        Set<RealmObject> changed;
        try {
            synchronized (this) {
                normalize();
                write(toJson());
                changed = changedSince(snapshot);
            }
        } finally {
            end();
        }
        notifyChanges(changed);
    }

    void cancel() {
        checkOwner();
        try {
            if (snapshot != null) {
                synchronized (this) {
                    for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                        for (RealmObject o : e.getValue()) if (!snapshot.values.containsKey(o)) o.realmDeleted = true;
                        List<RealmObject> before = snapshot.rows.get(e.getKey());
                        e.getValue().clear();
                        if (before != null) e.getValue().addAll(before);
                    }
                    for (Map.Entry<RealmObject, Object[]> e : snapshot.values.entrySet()) restore(e.getKey(), e.getValue());
                }
            }
        } finally {
            end();
        }
    }

    /** The field values of every managed object at the start of a write transaction. */
    private static final class Snapshot {
        final Map<Class<?>, List<RealmObject>> rows = new HashMap<>();
        final IdentityHashMap<RealmObject, Object[]> values = new IdentityHashMap<>();

        void add(Class<?> c, List<RealmObject> table) {
            rows.put(c, new ArrayList<>(table));
            Info in = info(c);
            for (RealmObject o : table) {
                Object[] a = new Object[in.fields.size()];
                for (int i = 0; i < a.length; i++) {
                    Object v = get(o, in.fields.get(i));
                    a[i] = v instanceof List ? new ListValue((List<?>) v) : v;
                }
                values.put(o, a);
            }
        }
    }

    /** A list field: the list instance and its elements. */
    private static final class ListValue {
        final List<?> list;
        final List<Object> items;

        ListValue(List<?> list) {
            this.list = list;
            this.items = new ArrayList<>(list);
        }
    }

    @SuppressWarnings("unchecked")
    private static void restore(RealmObject o, Object[] values) {
        Info in = info(o.getClass());
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (v instanceof ListValue) {
                List<Object> list = (List<Object>) ((ListValue) v).list;
                list.clear();
                list.addAll(((ListValue) v).items);
                v = list;
            }
            set(o, in.fields.get(i), v);
        }
        o.realmDeleted = false;
    }

    private Set<RealmObject> changedSince(Snapshot s) {
        Set<RealmObject> changed = Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
        Set<RealmObject> live = Collections.newSetFromMap(new IdentityHashMap<RealmObject, Boolean>());
        for (List<RealmObject> t : tables.values()) {
            for (RealmObject o : t) {
                live.add(o);
                Object[] old = s == null ? null : s.values.get(o);
                if (old == null || !same(o, old)) changed.add(o);
            }
        }
        if (s != null) for (RealmObject o : s.values.keySet()) if (!live.contains(o)) changed.add(o);
        return changed;
    }

    private static boolean same(RealmObject o, Object[] old) {
        Info in = info(o.getClass());
        for (int i = 0; i < old.length; i++) {
            Object v = get(o, in.fields.get(i));
            if (old[i] instanceof ListValue) {
                ListValue lv = (ListValue) old[i];
                if (v != lv.list || !lv.items.equals(v)) return false;
            } else if (!Objects.equals(v, old[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Before writing: links to deleted objects become null (removed from lists), unmanaged linked
     * objects are copied in (or update the stored object of their key), and null lists become empty.
     */
    @SuppressWarnings("unchecked")
    private void normalize() {
        IdentityHashMap<Object, RealmObject> done = new IdentityHashMap<>();
        for (List<RealmObject> table : new ArrayList<>(tables.values())) {
            for (RealmObject o : new ArrayList<>(table)) {
                Info in = info(o.getClass());
                for (Field f : in.fields) {
                    String type = in.defs.get(f.getName()).type;
                    if (type.equals("object")) {
                        RealmObject v = (RealmObject) get(o, f);
                        if (v == null) continue;
                        RealmObject n = v.realmStore != this ? copyIn(v, true, done) : v.realmDeleted ? null : v;
                        if (n != v) set(o, f, n);
                    } else if (type.equals("list")) {
                        List<Object> list = (List<Object>) get(o, f);
                        if (list == null) {
                            set(o, f, new RealmList<>());
                            continue;
                        }
                        for (int i = list.size() - 1; i >= 0; i--) {
                            RealmObject v = (RealmObject) list.get(i);
                            if (v == null || (v.realmStore == this && v.realmDeleted)) list.remove(i);
                            else if (v.realmStore != this) list.set(i, copyIn(v, true, done));
                        }
                    }
                }
            }
        }
    }

    /** Refreshes the live results, then calls the listeners of the results and objects that changed. */
    private void notifyChanges(Set<RealmObject> changed) {
        List<RealmResults<?>> live = new ArrayList<>();
        synchronized (this) {
            for (Iterator<WeakReference<RealmResults<?>>> it = results.iterator(); it.hasNext(); ) {
                RealmResults<?> r = it.next().get();
                if (r == null || r.realm.isClosed()) it.remove();
                else live.add(r);
            }
        }
        for (RealmResults<?> r : live) r.refresh(changed);
        for (RealmObject o : changed) o.notifyListeners();
    }

    synchronized void register(RealmResults<?> r) {
        results.add(new WeakReference<RealmResults<?>>(r));
    }

    // ---------------------------------------------------------------- typed tables

    /** The managed objects of a model class, loaded from the stored rows on first use. */
    synchronized List<RealmObject> table(Class<?> c) {
        List<RealmObject> t = tables.get(c);
        if (t != null) return t;
        Info in = info(c);
        t = new ArrayList<>();
        tables.put(c, t);
        JSONObject stored = raw.get(in.name);
        try {
            JSONArray rows = stored == null ? null : stored.optJSONArray("rows");
            // Keys first: links (also those of a cycle back to this class) resolve by primary key.
            for (int i = 0; rows != null && i < rows.length(); i++) {
                RealmObject o = newInstance(c);
                Object key = in.pk == null ? null : rows.getJSONObject(i).opt(in.pk.getName());
                if (key != null && key != JSONObject.NULL) set(o, in.pk, key);
                t.add(o);
            }
            for (int i = 0; rows != null && i < rows.length(); i++) fill(t.get(i), in, rows.getJSONObject(i));
        } catch (JSONException e) {
            throw new RealmException("Could not decode class " + in.name, e);
        }
        for (RealmObject o : t) initLists(o, in);
        if (snapshot != null) snapshot.add(c, t);
        return t;
    }

    private void fill(RealmObject o, Info in, JSONObject row) throws JSONException {
        for (Field f : in.fields) {
            if (!row.has(f.getName())) continue;
            Object v = row.get(f.getName());
            Def d = in.defs.get(f.getName());
            if (v == JSONObject.NULL) {
                set(o, f, null);
            } else if (d.type.equals("object")) {
                set(o, f, resolve(d.targetClass, v));
            } else if (d.type.equals("list")) {
                RealmList<Object> list = new RealmList<>();
                JSONArray a = (JSONArray) v;
                for (int i = 0; i < a.length(); i++) {
                    RealmObject e = resolve(d.targetClass, a.get(i));
                    if (e != null) list.add(e);
                }
                set(o, f, list);
            } else if (d.type.equals("date")) {
                set(o, f, new Date(((Number) v).longValue()));
            } else {
                set(o, f, v);
            }
        }
    }

    /** The stored object a link key names: its primary key, or its row index without one. */
    private RealmObject resolve(Class<?> c, Object key) {
        if (key == null || key == JSONObject.NULL) return null;
        if (info(c).pk != null) return find(c, key);
        List<RealmObject> t = table(c);
        int i = ((Number) key).intValue();
        return i >= 0 && i < t.size() ? t.get(i) : null;
    }

    synchronized RealmObject find(Class<?> c, Object key) {
        Field pk = info(c).pk;
        // Looking up a primary key scans the whole table in this stub; Realm indexes primary key
        // fields. @Index is only recorded in the schema here and builds no index.
        for (RealmObject o : table(c)) if (RealmQuery.eq(get(o, pk), key)) return o;
        return null;
    }

    private void initLists(RealmObject o, Info in) {
        for (Field f : in.fields) {
            if (in.defs.get(f.getName()).type.equals("list") && get(o, f) == null) set(o, f, new RealmList<>());
        }
        o.realmStore = this;
    }

    /** A new managed object (pk == null for a class without primary key). */
    synchronized RealmObject create(Class<?> c, Object pk) {
        Info in = info(c);
        if (in.pk == null && pk != null) throw new RealmException("'" + in.name + "' does not have a primary key.");
        if (in.pk != null && find(c, pk) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + pk + " .(" + in.name + ")");
        }
        RealmObject o = newInstance(c);
        if (in.pk != null) set(o, in.pk, pk);
        initLists(o, in);
        table(c).add(o);
        return o;
    }

    synchronized void delete(RealmObject o) {
        List<RealmObject> t = table(o.getClass());
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i) == o) {
                t.remove(i);
                break;
            }
        }
        o.realmDeleted = true;
    }

    /**
     * Stores an unmanaged object (with its unmanaged links and lists). With update, an object whose
     * key is stored has its values copied into the stored object; without, that throws.
     */
    @SuppressWarnings("unchecked")
    synchronized RealmObject copyIn(RealmObject src, boolean update, IdentityHashMap<Object, RealmObject> done) {
        if (src.realmStore == this) return src;
        RealmObject m = done.get(src);
        if (m != null) return m;
        Class<?> c = src.getClass();
        Info in = info(c);
        if (in.pk != null) {
            Object key = get(src, in.pk);
            m = find(c, key);
            if (m != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .(" + in.name + ")");
            }
            if (m == null) m = create(c, key);
        } else {
            m = create(c, null);
        }
        done.put(src, m);
        for (Field f : in.fields) {
            if (f == in.pk) continue;
            Object v = get(src, f);
            String type = in.defs.get(f.getName()).type;
            if (type.equals("object")) {
                v = v == null ? null : copyIn((RealmObject) v, update, done);
            } else if (type.equals("list")) {
                RealmList<Object> list = new RealmList<>();
                if (v != null) for (Object e : (List<Object>) v) if (e != null) list.add(copyIn((RealmObject) e, update, done));
                v = list;
            } else if (v instanceof Date) {
                v = new Date(((Date) v).getTime());
            }
            set(m, f, v);
        }
        return m;
    }

    /** A detached deep copy (links and lists copied too; cycles keep their shape). */
    @SuppressWarnings("unchecked")
    static RealmObject copyOut(RealmObject src, IdentityHashMap<Object, RealmObject> done) {
        RealmObject m = done.get(src);
        if (m != null) return m;
        Info in = info(src.getClass());
        m = newInstance(src.getClass());
        done.put(src, m);
        for (Field f : in.fields) {
            Object v = get(src, f);
            String type = in.defs.get(f.getName()).type;
            if (type.equals("object")) {
                v = v == null ? null : copyOut((RealmObject) v, done);
            } else if (type.equals("list")) {
                RealmList<Object> list = new RealmList<>();
                if (v != null) for (Object e : (List<Object>) v) list.add(e == null ? null : copyOut((RealmObject) e, done));
                v = list;
            } else if (v instanceof Date) {
                v = new Date(((Date) v).getTime());
            }
            set(m, f, v);
        }
        return m;
    }

    /** createAllFromJson / createOrUpdateAllFromJson. */
    synchronized void importJson(Class<?> c, String json, boolean update) {
        if (update && info(c).pk == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + c);
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) importObject(c, array.getJSONObject(i), update, true);
        } catch (JSONException e) {
            throw new RealmException("Could not create JSON array from string", e);
        }
    }

    private RealmObject importObject(Class<?> c, JSONObject o, boolean update, boolean top) throws JSONException {
        Info in = info(c);
        RealmObject m = null;
        if (in.pk != null) {
            if (!o.has(in.pk.getName())) throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + in.pk.getName() + "'.");
            Object key = o.get(in.pk.getName());
            key = key == JSONObject.NULL ? null : key;
            m = find(c, key);
            if (m != null && !update) {
                if (top) throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .(" + in.name + ")");
                return m;
            }
            if (m == null) m = create(c, key);
        } else {
            m = create(c, null);
        }
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String name = it.next();
            Field f = in.byName.get(name);
            if (f == null || f == in.pk) continue;
            Object v = o.get(name);
            Def d = in.defs.get(name);
            if (v == JSONObject.NULL) {
                v = d.type.equals("list") ? new RealmList<>() : null;
            } else if (d.type.equals("object")) {
                v = importObject(d.targetClass, (JSONObject) v, update, false);
            } else if (d.type.equals("list")) {
                RealmList<Object> list = new RealmList<>();
                JSONArray a = (JSONArray) v;
                for (int i = 0; i < a.length(); i++) list.add(importObject(d.targetClass, a.getJSONObject(i), update, false));
                v = list;
            } else if (d.type.equals("date")) {
                // Date strings must be plain digits in this stub, so a string in the form
                // "/Date(ms)/" throws a NumberFormatException, while Realm also accepts that form.
                v = new Date(v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString()));
            } else if (d.type.equals("string")) {
                v = v.toString();
            }
            set(m, f, v);
        }
        return m;
    }

    // ---------------------------------------------------------------- reflection

    static Info info(Class<?> c) {
        Info in = INFOS.get(c);
        if (in == null) {
            in = new Info(c);
            INFOS.put(c, in);
        }
        return in;
    }

    static RealmObject newInstance(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return (RealmObject) k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + c, e);
        }
    }

    static Object get(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + f, e);
        }
    }

    /** Sets a field, converting numbers to its type; null leaves a primitive field unchanged. */
    static void set(Object o, Field f, Object v) {
        Class<?> t = f.getType();
        if (v == null && t.isPrimitive()) return;
        if (v instanceof Number) {
            Number n = (Number) v;
            if (t == int.class || t == Integer.class) v = n.intValue();
            else if (t == long.class || t == Long.class) v = n.longValue();
            else if (t == double.class || t == Double.class) v = n.doubleValue();
            else if (t == float.class || t == Float.class) v = n.floatValue();
            else if (t == short.class || t == Short.class) v = n.shortValue();
            else if (t == byte.class || t == Byte.class) v = n.byteValue();
        }
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not write " + f, e);
        }
    }

    /** A field value of a typed or dynamic object. */
    static Object read(Object o, String field) {
        if (o instanceof DynamicRealmObject) return ((DynamicRealmObject) o).values.get(field);
        Field f = info(o.getClass()).byName.get(field);
        if (f == null) throw new IllegalArgumentException("Invalid field name: '" + field + "' in " + o.getClass().getSimpleName());
        return get(o, f);
    }

    /** The stored fields of a model class. */
    static final class Info {
        final Class<?> cls;
        final String name;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        final Map<String, Def> defs = new LinkedHashMap<>();
        Field pk;

        Info(Class<?> c) {
            cls = c;
            name = c.getSimpleName();
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) chain.add(0, k);
            for (Class<?> k : chain) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    Class<?> t = f.getType();
                    Def d;
                    if (RealmModel.class.isAssignableFrom(t)) {
                        d = new Def("object", t.getSimpleName());
                        d.targetClass = t;
                    } else if (List.class.isAssignableFrom(t)) {
                        Class<?> e = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                        d = new Def("list", e.getSimpleName());
                        d.targetClass = e;
                    } else {
                        d = Def.of(t);
                        // A byte[] field ends up here and throws in this stub, because Def.of has
                        // no binary type, while Realm supports byte[] fields.
                        if (d == null) throw new IllegalArgumentException("Field type not supported: " + f);
                    }
                    if (f.isAnnotationPresent(Required.class)) d.required = true;
                    if (f.isAnnotationPresent(Index.class)) d.indexed = true;
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        d.primaryKey = true;
                        pk = f;
                    }
                    fields.add(f);
                    byName.put(f.getName(), f);
                    defs.put(f.getName(), d);
                }
            }
        }
    }

    /** A stored field: its type (integer, boolean, float, double, string, date, object, list) and attributes. */
    static final class Def {
        final String type;
        final String target;
        Class<?> targetClass;
        boolean required, primaryKey, indexed;

        Def(String type, String target) {
            this.type = type;
            this.target = target;
        }

        /** The field type of a plain Java type, or null. Primitive types are required. */
        static Def of(Class<?> t) {
            String type = null;
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == byte.class || t == Byte.class) type = "integer";
            else if (t == boolean.class || t == Boolean.class) type = "boolean";
            else if (t == float.class || t == Float.class) type = "float";
            else if (t == double.class || t == Double.class) type = "double";
            else if (t == String.class) type = "string";
            else if (t == Date.class) type = "date";
            if (type == null) return null;
            Def d = new Def(type, null);
            d.required = t.isPrimitive();
            return d;
        }

        /** The value of this field in a new dynamic row. */
        Object defaultValue() {
            switch (type) {
                case "integer": return required ? 0L : null;
                case "boolean": return required ? false : null;
                case "float": return required ? 0f : null;
                case "double": return required ? 0d : null;
                case "string": return required ? "" : null;
                case "list": return new RealmList<>();
                default: return null;
            }
        }

        JSONObject toJson() throws JSONException {
            JSONObject o = new JSONObject().put("type", type);
            if (target != null) o.put("target", target);
            if (required) o.put("required", true);
            if (primaryKey) o.put("primaryKey", true);
            if (indexed) o.put("indexed", true);
            return o;
        }

        static Def fromJson(JSONObject o) throws JSONException {
            Def d = new Def(o.getString("type"), o.has("target") ? o.getString("target") : null);
            d.required = o.optBoolean("required");
            d.primaryKey = o.optBoolean("primaryKey");
            d.indexed = o.optBoolean("indexed");
            return d;
        }
    }
}

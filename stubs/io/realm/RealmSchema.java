// Stand-in for the Realm Java database library, written for this project: the real library
// (with its native part) cannot be had here, so this replacement keeps the app's data store.
package io.realm;

import io.realm.exceptions.RealmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The classes of a dynamic realm, each with its fields and rows. */
public class RealmSchema {
    private final DynamicRealm realm;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(DynamicRealm realm) {
        this.realm = realm;
    }

    /** The class of that name, or null. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    /**
     * Any name not already present is accepted here, null and empty ones included, unlike Realm,
     * which rejects a null or empty class name with IllegalArgumentException.
     */
    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema s = new RealmObjectSchema(realm, className);
        classes.put(className, s);
        return s;
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public Set<RealmObjectSchema> getAll() {
        return new LinkedHashSet<>(classes.values());
    }

    /** Replaces the classes by those of a stored realm (Store.toJson format). */
    void load(JSONObject root) {
        classes.clear();
        try {
            JSONObject stored = root.getJSONObject("classes");
            Map<DynamicRealmObject, JSONObject> source = new HashMap<>();
            for (Iterator<String> it = stored.keys(); it.hasNext(); ) {
                String name = it.next();
                JSONObject c = stored.getJSONObject(name);
                RealmObjectSchema s = create(name);
                JSONObject fields = c.getJSONObject("fields");
                for (Iterator<String> f = fields.keys(); f.hasNext(); ) {
                    String field = f.next();
                    s.fields.put(field, Store.Def.fromJson(fields.getJSONObject(field)));
                }
                JSONArray rows = c.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) source.put(s.newRow(), rows.getJSONObject(i));
            }
            // Plain values first, links second: links resolve by the target's primary key.
            for (int pass = 0; pass < 2; pass++) {
                for (RealmObjectSchema s : classes.values()) {
                    for (DynamicRealmObject o : s.rows) {
                        load(o, s, source.get(o), pass == 1);
                    }
                }
            }
        } catch (JSONException e) {
            throw new RealmException("Could not decode the realm", e);
        }
    }

    private void load(DynamicRealmObject o, RealmObjectSchema s, JSONObject row, boolean links) throws JSONException {
        for (Map.Entry<String, Store.Def> e : s.fields.entrySet()) {
            Store.Def d = e.getValue();
            if (!row.has(e.getKey()) || links != (d.type.equals("object") || d.type.equals("list"))) continue;
            Object v = row.get(e.getKey());
            if (v == JSONObject.NULL) {
                v = d.type.equals("list") ? new RealmList<>() : null;
            } else if (d.type.equals("object")) {
                v = resolve(d.target, v);
            } else if (d.type.equals("list")) {
                RealmList<DynamicRealmObject> list = new RealmList<>();
                JSONArray a = (JSONArray) v;
                for (int i = 0; i < a.length(); i++) {
                    DynamicRealmObject t = resolve(d.target, a.get(i));
                    if (t != null) list.add(t);
                }
                v = list;
            } else if (d.type.equals("date")) {
                v = new Date(((Number) v).longValue());
            } else {
                v = DynamicRealmObject.convert(d, v);
            }
            o.values.put(e.getKey(), v);
        }
    }

    private DynamicRealmObject resolve(String className, Object key) {
        RealmObjectSchema t = classes.get(className);
        if (t == null) return null;
        String pk = t.getPrimaryKey();
        if (pk == null) {
            int i = ((Number) key).intValue();
            return i >= 0 && i < t.rows.size() ? t.rows.get(i) : null;
        }
        for (DynamicRealmObject o : t.rows) if (RealmQuery.eq(o.values.get(pk), key)) return o;
        return null;
    }

    /** The realm in the stored format, at that schema version. */
    JSONObject toJson(long version) {
        try {
            JSONObject out = new JSONObject();
            for (RealmObjectSchema s : classes.values()) {
                JSONObject fields = new JSONObject();
                for (Map.Entry<String, Store.Def> e : s.fields.entrySet()) fields.put(e.getKey(), e.getValue().toJson());
                JSONArray rows = new JSONArray();
                for (DynamicRealmObject o : s.rows) {
                    JSONObject row = new JSONObject();
                    for (String field : s.fields.keySet()) {
                        Object v = o.values.get(field);
                        if (v instanceof List) {
                            JSONArray a = new JSONArray();
                            for (Object t : (List<?>) v) {
                                Object key = key(t);
                                if (key != JSONObject.NULL) a.put(key);
                            }
                            v = a;
                        } else if (v instanceof DynamicRealmObject) {
                            v = key(v);
                        } else if (v instanceof Date) {
                            v = ((Date) v).getTime();
                        }
                        row.put(field, v == null ? JSONObject.NULL : v);
                    }
                    rows.put(row);
                }
                out.put(s.getClassName(), new JSONObject().put("fields", fields).put("rows", rows));
            }
            return new JSONObject().put("version", version).put("classes", out);
        } catch (JSONException e) {
            throw new RealmException("Could not encode the realm", e);
        }
    }

    private static Object key(Object target) {
        if (!(target instanceof DynamicRealmObject) || !((DynamicRealmObject) target).isValid()) return JSONObject.NULL;
        DynamicRealmObject t = (DynamicRealmObject) target;
        String pk = t.schema.getPrimaryKey();
        if (pk != null) {
            Object key = t.values.get(pk);
            return key == null ? JSONObject.NULL : key;
        }
        int i = t.schema.rows.indexOf(t);
        return i < 0 ? JSONObject.NULL : (Object) i;
    }
}

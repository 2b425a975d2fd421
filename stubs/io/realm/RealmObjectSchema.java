// Stand-in for the Realm Java database library, written for this project: the real library
// (with its native part) cannot be had here, so this replacement keeps the app's data store.
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One class of a dynamic realm: its fields and its rows. Changes apply to every row. */
public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final DynamicRealm realm;
    private final String className;
    final Map<String, Store.Def> fields = new LinkedHashMap<>();
    final List<DynamicRealmObject> rows = new ArrayList<>();

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /** Adds a field of a plain type; every row gets its default (0, false, "" when REQUIRED, else null). */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        Store.Def d = Store.Def.of(fieldType);
        if (d == null) throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        for (FieldAttribute a : attributes) {
            if (a == FieldAttribute.PRIMARY_KEY) {
                if (getPrimaryKey() != null) throw new IllegalStateException(className + " already has a primary key.");
                d.primaryKey = true;
            } else if (a == FieldAttribute.REQUIRED) {
                d.required = true;
            } else {
                d.indexed = true;
            }
        }
        return add(fieldName, d);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, new Store.Def("object", objectSchema.getClassName()));
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, new Store.Def("list", objectSchema.getClassName()));
    }

    private RealmObjectSchema add(String fieldName, Store.Def d) {
        if (fields.containsKey(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        fields.put(fieldName, d);
        for (DynamicRealmObject o : rows) o.values.put(fieldName, d.defaultValue());
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (!fields.containsKey(fieldName)) throw new IllegalStateException(fieldName + " does not exist.");
        fields.remove(fieldName);
        for (DynamicRealmObject o : rows) o.values.remove(fieldName);
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(fields.keySet());
    }

    public boolean hasPrimaryKey() {
        return getPrimaryKey() != null;
    }

    /** The primary key field name, or null. */
    public String getPrimaryKey() {
        for (Map.Entry<String, Store.Def> e : fields.entrySet()) if (e.getValue().primaryKey) return e.getKey();
        return null;
    }

    /** Calls the function on every row (those present when it starts). */
    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject o : new ArrayList<>(rows)) function.apply(o);
        return this;
    }

    /** A new row with default values. */
    DynamicRealmObject newRow() {
        DynamicRealmObject o = new DynamicRealmObject(realm, this);
        for (Map.Entry<String, Store.Def> e : fields.entrySet()) o.values.put(e.getKey(), e.getValue().defaultValue());
        rows.add(o);
        return o;
    }
}

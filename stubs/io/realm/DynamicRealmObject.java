// Stand-in for the Realm Java database library, written for this project: the real library
// (with its native part) cannot be had here, so this replacement keeps the app's data store.
package io.realm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A row of a dynamic realm, read and written by field name. Integer fields hold Long values,
 * links hold DynamicRealmObjects and list fields RealmLists of them.
 */
public class DynamicRealmObject implements RealmModel {
    private final DynamicRealm realm;
    final RealmObjectSchema schema;
    final Map<String, Object> values = new HashMap<>();
    private boolean valid = true;

    DynamicRealmObject(DynamicRealm realm, RealmObjectSchema schema) {
        this.realm = realm;
        this.schema = schema;
    }

    public DynamicRealm getDynamicRealm() {
        return realm;
    }

    public String getType() {
        return schema.getClassName();
    }

    public boolean hasField(String fieldName) {
        return schema.fields.containsKey(fieldName);
    }

    public String[] getFieldNames() {
        return schema.fields.keySet().toArray(new String[0]);
    }

    private Store.Def def(String fieldName) {
        Store.Def d = schema.fields.get(fieldName);
        if (d == null) throw new IllegalArgumentException("Field not found: '" + fieldName + "' in class " + schema.getClassName());
        return d;
    }

    /**
     * The raw value: Long for integer fields, DynamicRealmObject for links, RealmList for lists.
     * This form serves Kotlin's index operator (obj["x"]), whose type cannot be inferred from a
     * generic method; the generic form obj.get&lt;T&gt;("x") resolves to get(CharSequence).
     */
    public Object get(String fieldName) {
        def(fieldName);
        return values.get(fieldName);
    }

    /** The raw value, typed as the caller asks. */
    @SuppressWarnings("unchecked")
    public <T> T get(CharSequence fieldName) {
        return (T) get(fieldName.toString());
    }

    public boolean isNull(String fieldName) {
        return get(fieldName) == null;
    }

    public int getInt(String fieldName) {
        return ((Number) get(fieldName)).intValue();
    }

    public long getLong(String fieldName) {
        return ((Number) get(fieldName)).longValue();
    }

    public double getDouble(String fieldName) {
        return ((Number) get(fieldName)).doubleValue();
    }

    public float getFloat(String fieldName) {
        return ((Number) get(fieldName)).floatValue();
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) get(fieldName);
    }

    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    public Date getDate(String fieldName) {
        return (Date) get(fieldName);
    }

    public DynamicRealmObject getObject(String fieldName) {
        return (DynamicRealmObject) get(fieldName);
    }

    /** The stored list itself: adding to it changes the row. */
    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return (RealmList<DynamicRealmObject>) get(fieldName);
    }

    /** Sets a field, converting the value to the field's type (a list is copied, without nulls). */
    public void set(String fieldName, Object value) {
        values.put(fieldName, convert(def(fieldName), value));
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        set(fieldName, value);
    }

    public void setFloat(String fieldName, float value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        set(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        set(fieldName, value);
    }

    public void setList(String fieldName, RealmList<?> list) {
        set(fieldName, list);
    }

    static Object convert(Store.Def d, Object v) {
        if (v == null) return d.type.equals("list") ? new RealmList<DynamicRealmObject>() : null;
        switch (d.type) {
            case "integer": return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString());
            case "double": return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString());
            case "float": return v instanceof Number ? ((Number) v).floatValue() : Float.parseFloat(v.toString());
            case "boolean": return v instanceof Boolean ? v : Boolean.parseBoolean(v.toString());
            case "string": return v.toString();
            case "list":
                RealmList<DynamicRealmObject> list = new RealmList<>();
                for (Object o : (Iterable<?>) v) if (o != null) list.add((DynamicRealmObject) o);
                return list;
            default: return v;
        }
    }

    public boolean isValid() {
        return valid;
    }

    public void deleteFromRealm() {
        schema.rows.remove(this);
        valid = false;
    }

}

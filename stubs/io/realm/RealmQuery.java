// Stand-in for the Realm Java database library, written for this project: the real library
// (with its native part) cannot be had here, so this replacement keeps the app's data store.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/**
 * A query over the objects of one class. Predicates are ANDed unless or() stands between them;
 * not() negates the next predicate or group. Field paths may go through links ("level.training.id");
 * a null link on the way makes the predicate false (true for isNull).
 */
public class RealmQuery<E> {
    static final Object MISSING = new Object();

    final BaseRealm realm;
    /** The model class (typed realm) or the class name (dynamic realm). */
    final Object target;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(BaseRealm realm, Object target) {
        this.realm = realm;
        this.target = target;
        groups.push(new Group());
    }

    private static final class Group {
        final List<List<Predicate<Object>>> ors = new ArrayList<>();
        boolean notNext;
        boolean negated;

        Group() {
            ors.add(new ArrayList<Predicate<Object>>());
        }

        Predicate<Object> build() {
            List<List<Predicate<Object>>> copy = new ArrayList<>();
            for (List<Predicate<Object>> and : ors) copy.add(new ArrayList<>(and));
            final boolean neg = negated;
            return row -> {
                boolean any = false;
                for (List<Predicate<Object>> and : copy) {
                    boolean all = true;
                    for (Predicate<Object> p : and) {
                        if (!p.test(row)) {
                            all = false;
                            break;
                        }
                    }
                    if (all) {
                        any = true;
                        break;
                    }
                }
                return any != neg;
            };
        }
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        Group g = groups.peek();
        if (g.notNext) {
            p = p.negate();
            g.notNext = false;
        }
        g.ors.get(g.ors.size() - 1).add(p);
        return this;
    }

    /** Checks the field path against the schema (IllegalArgumentException as Realm) and returns its last field. */
    private Store.Def check(String path) {
        Object cls = target;
        String[] segs = path.split("\\.");
        Store.Def d = null;
        for (int i = 0; i < segs.length; i++) {
            d = realm.def(cls, segs[i]);
            if (d == null) throw new IllegalArgumentException("Invalid query: field '" + segs[i] + "' not found in class '" + name(cls) + "'.");
            if (i < segs.length - 1) {
                if (!d.type.equals("object")) throw new IllegalArgumentException("Invalid query: '" + path + "' does not go through a link.");
                cls = d.targetClass != null ? d.targetClass : d.target;
            }
        }
        return d;
    }

    private static String name(Object cls) {
        return cls instanceof Class ? ((Class<?>) cls).getSimpleName() : String.valueOf(cls);
    }

    /** The value at a field path of a row, or MISSING when a link on the way is null. */
    static Object value(Object row, String[] segs) {
        Object v = row;
        for (int i = 0; i < segs.length; i++) {
            if (v == null) return MISSING;
            v = Store.read(v, segs[i]);
        }
        return v;
    }

    private RealmQuery<E> field(String path, Predicate<Object> test) {
        check(path);
        final String[] segs = path.split("\\.");
        return add(row -> {
            Object v = value(row, segs);
            return v != MISSING && test.test(v);
        });
    }

    static boolean eq(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return a == b || a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    // ---------------------------------------------------------------- predicates

    private RealmQuery<E> equal(String field, Object value) {
        return field(field, v -> eq(v, value));
    }

    private RealmQuery<E> notEqual(String field, Object value) {
        return field(field, v -> !eq(v, value));
    }

    private RealmQuery<E> order(String field, Object value, int sign, boolean orEqual) {
        return field(field, v -> {
            if (v == null) return false;
            int c = compare(v, value);
            return (orEqual && c == 0) || Integer.signum(c) == sign;
        });
    }

    private RealmQuery<E> range(String field, Object from, Object to) {
        if (from == null || to == null) throw new IllegalArgumentException("Non-null 'from' and 'to' values are required.");
        return field(field, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    /**
     * An empty values array here just matches no row, unlike Realm, whose in() throws
     * IllegalArgumentException when the values are null or empty.
     */
    private RealmQuery<E> anyOf(String field, Object[] values) {
        return field(field, v -> {
            for (Object o : values) if (eq(v, o)) return true;
            return false;
        });
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Float value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return equal(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return notEqual(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return notEqual(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return notEqual(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Double value) {
        return notEqual(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return notEqual(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Date value) {
        return notEqual(field, value);
    }

    public RealmQuery<E> greaterThan(String field, int value) {
        return order(field, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return order(field, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String field, double value) {
        return order(field, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String field, Date value) {
        return order(field, value, 1, false);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, int value) {
        return order(field, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return order(field, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, double value) {
        return order(field, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        return order(field, value, 1, true);
    }

    public RealmQuery<E> lessThan(String field, int value) {
        return order(field, value, -1, false);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return order(field, value, -1, false);
    }

    public RealmQuery<E> lessThan(String field, double value) {
        return order(field, value, -1, false);
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        return order(field, value, -1, false);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, int value) {
        return order(field, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return order(field, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, double value) {
        return order(field, value, -1, true);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        return order(field, value, -1, true);
    }

    /** Both bounds included. */
    public RealmQuery<E> between(String field, int from, int to) {
        return range(field, from, to);
    }

    public RealmQuery<E> between(String field, long from, long to) {
        return range(field, from, to);
    }

    public RealmQuery<E> between(String field, double from, double to) {
        return range(field, from, to);
    }

    public RealmQuery<E> between(String field, Date from, Date to) {
        return range(field, from, to);
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return anyOf(field, values);
    }

    public RealmQuery<E> in(String field, Long[] values) {
        return anyOf(field, values);
    }

    public RealmQuery<E> in(String field, String[] values) {
        return anyOf(field, values);
    }

    public RealmQuery<E> isNull(String field) {
        check(field);
        final String[] segs = field.split("\\.");
        return add(row -> {
            Object v = value(row, segs);
            return v == null || v == MISSING;
        });
    }

    public RealmQuery<E> isNotNull(String field) {
        return field(field, v -> v != null);
    }

    private static boolean empty(Object v) {
        return (v instanceof String && ((String) v).isEmpty()) || (v instanceof List && ((List<?>) v).isEmpty());
    }

    public RealmQuery<E> isEmpty(String field) {
        return field(field, RealmQuery::empty);
    }

    public RealmQuery<E> isNotEmpty(String field) {
        return field(field, v -> !empty(v));
    }

    public RealmQuery<E> contains(String field, String value) {
        return field(field, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> beginGroup() {
        Group parent = groups.peek();
        Group g = new Group();
        g.negated = parent.notNext;
        parent.notNext = false;
        groups.push(g);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new IllegalStateException("endGroup() without beginGroup()");
        Group g = groups.pop();
        Group parent = groups.peek();
        parent.ors.get(parent.ors.size() - 1).add(g.build());
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().ors.add(new ArrayList<Predicate<Object>>());
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().notNext = true;
        return this;
    }

    // ---------------------------------------------------------------- sort and results

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        check(field);
        sortFields.add(field);
        sortOrders.add(order);
        return this;
    }

    /**
     * The two array lengths are not compared here. Extra entries in an orders array longer than
     * fields are ignored, and a shorter one fails with ArrayIndexOutOfBoundsException. Realm
     * instead throws IllegalArgumentException when the numbers of fields and sort orders differ.
     */
    public RealmQuery<E> sort(String[] fields, Sort[] orders) {
        for (int i = 0; i < fields.length; i++) sort(fields[i], orders[i]);
        return this;
    }

    private Predicate<Object> predicate() {
        if (groups.size() != 1) throw new IllegalStateException("A group was begun but not ended.");
        return groups.peek().build();
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, target, predicate(), new ArrayList<>(sortFields), new ArrayList<>(sortOrders));
    }

    /** Old API: sort then findAll. */
    public RealmResults<E> findAllSorted(String field, Sort order) {
        return sort(field, order).findAll();
    }

    public RealmResults<E> findAllSorted(String field) {
        return findAllSorted(field, Sort.ASCENDING);
    }

    /** The first match, or null. */
    public E findFirst() {
        realm.checkOpen();
        List<E> all = evaluate(realm, target, predicate(), sortFields, sortOrders);
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        realm.checkOpen();
        return evaluate(realm, target, predicate(), sortFields, sortOrders).size();
    }

    private List<Object> values(String field) {
        Store.Def d = check(field);
        if (!d.type.equals("integer") && !d.type.equals("float") && !d.type.equals("double") && !d.type.equals("date")) {
            throw new IllegalArgumentException("Field '" + field + "' is not a number or date.");
        }
        String[] segs = field.split("\\.");
        List<Object> out = new ArrayList<>();
        for (Object row : RealmQuery.<Object>evaluate(realm, target, predicate(), sortFields, sortOrders)) {
            Object v = value(row, segs);
            if (v != null && v != MISSING) out.add(v);
        }
        return out;
    }

    private Object extreme(String field, int sign) {
        Object best = null;
        for (Object v : values(field)) if (best == null || Integer.signum(compare(v, best)) == sign) best = v;
        if (best instanceof Double || best instanceof Float) return ((Number) best).doubleValue();
        if (best instanceof Number) return ((Number) best).longValue();
        return best;
    }

    /** The largest value (Long for integer fields, Double for float/double), or null when none. */
    public Number max(String field) {
        return (Number) extreme(field, 1);
    }

    public Number min(String field) {
        return (Number) extreme(field, -1);
    }

    public Date maximumDate(String field) {
        return (Date) extreme(field, 1);
    }

    public Date minimumDate(String field) {
        return (Date) extreme(field, -1);
    }

    public Number sum(String field) {
        long l = 0;
        double d = 0;
        boolean real = false;
        for (Object v : values(field)) {
            if (v instanceof Double || v instanceof Float) real = true;
            l += ((Number) v).longValue();
            d += ((Number) v).doubleValue();
        }
        return real ? (Number) d : (Number) l;
    }

    /** The rows of the class that match, sorted. */
    @SuppressWarnings("unchecked")
    static <E> List<E> evaluate(BaseRealm realm, Object target, Predicate<Object> p, List<String> sortFields, List<Sort> sortOrders) {
        List<E> out = new ArrayList<>();
        synchronized (realm.store) {
            for (Object row : realm.rows(target)) if (p.test(row)) out.add((E) row);
            if (!sortFields.isEmpty()) {
                Comparator<Object> c = null;
                for (int i = 0; i < sortFields.size(); i++) {
                    final String[] segs = sortFields.get(i).split("\\.");
                    Comparator<Object> one = (a, b) -> {
                        Object x = value(a, segs), y = value(b, segs);
                        if (x == MISSING) x = null;
                        if (y == MISSING) y = null;
                        if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
                        return compare(x, y);
                    };
                    if (sortOrders.get(i) == Sort.DESCENDING) one = one.reversed();
                    c = c == null ? one : c.thenComparing(one);
                }
                out.sort(c);
            }
        }
        return out;
    }
}

// Stand-in for the Realm Java database library, written for this project: the real library
// (with its native part) cannot be had here, so this replacement keeps the app's data store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * The result of a query: a live list. It keeps its query and is evaluated again after every commit
 * on its realm file; its change listeners are then called (on the committing thread) if the list
 * or one of its objects changed. Iterating goes over the list as it was when the iteration
 * started. (Results of a DynamicRealm are evaluated once.)
 */
public class RealmResults<E> extends AbstractList<E> {
    final BaseRealm realm;
    private final Object target;
    private final Predicate<Object> predicate;
    private final List<String> sortFields;
    private final List<Sort> sortOrders;
    private volatile List<E> items;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(BaseRealm realm, Object target, Predicate<Object> predicate, List<String> sortFields, List<Sort> sortOrders) {
        this.realm = realm;
        this.target = target;
        this.predicate = predicate;
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
        this.items = RealmQuery.evaluate(realm, target, predicate, sortFields, sortOrders);
        if (realm instanceof Realm) realm.store.register(this);
    }

    void refresh(Set<RealmObject> changed) {
        List<E> old = items;
        items = RealmQuery.evaluate(realm, target, predicate, sortFields, sortOrders);
        boolean fire = old.size() != items.size();
        for (int i = 0; !fire && i < old.size(); i++) fire = old.get(i) != items.get(i) || changed.contains(items.get(i));
        if (fire) for (RealmChangeListener<RealmResults<E>> l : listeners) l.onChange(this);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(items).iterator();
    }

    /** The same query with this sort, as new live results. */
    public RealmResults<E> sort(String field, Sort order) {
        return sort(new String[]{field}, new Sort[]{order});
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String[] fields, Sort[] orders) {
        RealmQuery<E> check = new RealmQuery<>(realm, target);
        check.sort(fields, orders);
        return new RealmResults<>(realm, target, predicate, Arrays.asList(fields), Arrays.asList(orders));
    }

    public E first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(0);
    }

    public E last() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(items.size() - 1);
    }

    public E first(E defaultValue) {
        return items.isEmpty() ? defaultValue : items.get(0);
    }

    public E last(E defaultValue) {
        return items.isEmpty() ? defaultValue : items.get(items.size() - 1);
    }

    /** Deletes every object of the results (inside a write transaction). */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> all = items;
        for (E o : all) {
            if (o instanceof DynamicRealmObject) ((DynamicRealmObject) o).deleteFromRealm();
            else if (((RealmObject) o).isValid()) realm.store.delete((RealmObject) o);
        }
        items = new ArrayList<>();
        return !all.isEmpty();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isManaged() {
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }
}

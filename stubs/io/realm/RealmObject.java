// Stand-in for the Realm Java database library, written for this project: the real library
// (with its native part) cannot be had here, so this replacement keeps the app's data store.
package io.realm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base class of the models. A managed object is the model instance itself, kept in its realm's
 * table; its fields are the stored values.
 */
public abstract class RealmObject implements RealmModel {
    transient Store realmStore;
    transient boolean realmDeleted;
    private transient List<RealmChangeListener<RealmModel>> realmListeners;

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmObject o = (RealmObject) object;
        if (o.realmStore == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (o.realmDeleted) throw new IllegalStateException("Object has already been deleted.");
        if (o.realmStore.txn != Thread.currentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        o.realmStore.delete(o);
    }

    /** False once the object is deleted; true for unmanaged objects. */
    public final boolean isValid() {
        return !realmDeleted;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return ((RealmObject) object).isValid();
    }

    public final boolean isManaged() {
        return realmStore != null;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return ((RealmObject) object).isManaged();
    }

    public final boolean isLoaded() {
        return true;
    }

    public static <E extends RealmModel> boolean isLoaded(E object) {
        return true;
    }

    /** The listener is called after each commit that changes (or deletes) this object. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        addChangeListener((E) this, listener);
    }

    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        RealmObject o = (RealmObject) object;
        if (o.realmStore == null) throw new IllegalArgumentException("Cannot add a listener to an unmanaged RealmObject.");
        synchronized (o) {
            if (o.realmListeners == null) o.realmListeners = new CopyOnWriteArrayList<>();
            o.realmListeners.add((RealmChangeListener<RealmModel>) (RealmChangeListener<?>) listener);
        }
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        removeChangeListener((E) this, listener);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
        RealmObject o = (RealmObject) object;
        synchronized (o) {
            if (o.realmListeners != null) o.realmListeners.remove(listener);
        }
    }

    public final void removeAllChangeListeners() {
        removeAllChangeListeners(this);
    }

    public static <E extends RealmModel> void removeAllChangeListeners(E object) {
        RealmObject o = (RealmObject) object;
        synchronized (o) {
            o.realmListeners = null;
        }
    }

    void notifyListeners() {
        List<RealmChangeListener<RealmModel>> l = realmListeners;
        if (l != null) for (RealmChangeListener<RealmModel> listener : l) listener.onChange(this);
    }
}

// Stand-in for Realm Java (io.realm), written for this project's JVM build: Realm's engine is native and
// cannot load on the JVM. Not the real library.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;

/**
 * A list field of a model. Unmanaged it is a plain list. Managed (the list of a stored object) its
 * changes need a write transaction, and an unmanaged model object added to it is copied into the
 * Realm (upserted by primary key), as Realm does.
 */
public class RealmList<E> extends AbstractList<E> {
    final ArrayList<E> items = new ArrayList<>();
    /** The store of the owning object while managed; set by the store only. */
    transient RealmStore store;
    /** The model class of the elements of a managed list of objects. */
    transient Class<?> elementClass;

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E element) {
        return items.set(location, managed(element));
    }

    @Override
    public void add(int location, E element) {
        items.add(location, managed(element));
        modCount++;
    }

    @Override
    public E remove(int location) {
        if (store != null) store.checkInTransaction();
        modCount++;
        return items.remove(location);
    }

    @Override
    public void clear() {
        if (store != null) store.checkInTransaction();
        modCount++;
        items.clear();
    }

    /** A query over the elements of this list. */
    public RealmQuery<E> where() {
        Class<?> type = elementClass != null ? elementClass : items.isEmpty() || items.get(0) == null ? null : items.get(0).getClass();
        return new RealmQuery<>(null, store, type, new ArrayList<Object>(items));
    }

    /** Removes the element at location from the list and deletes it from the Realm. */
    public void deleteFromRealm(int location) {
        E element = remove(location);
        if (store != null && RealmStore.storeOf(element) == store) store.delete(Collections.singletonList(element));
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (store == null) return element;
        store.checkInTransaction();
        if (element == null || elementClass == null) return element;
        return (E) store.copyIn(element, new IdentityHashMap<>());
    }
}

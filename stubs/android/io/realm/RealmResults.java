// Stand-in for Realm Java (io.realm), written for this project's JVM build: Realm's engine is native and
// cannot load on the JVM. Not the real library.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The objects a query found, in the order it gave them. Unlike Realm's live results it is a snapshot
 * taken when the query ran (no caller listens for changes); the objects in it are the managed ones.
 * It cannot be changed, except by deleteAllFromRealm.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final Class<?> type;
    private final List<E> items;

    RealmResults(RealmStore store, Class<?> type, List<E> items) {
        this.store = store;
        this.type = type;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** A query over these objects. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, store, type, new ArrayList<Object>(items));
    }

    /** Deletes every object of these results from the Realm; must run inside a transaction. */
    public boolean deleteAllFromRealm() {
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
        store.checkInTransaction();
        if (items.isEmpty()) return false;
        store.delete(items);
        items.clear();
        modCount++;
        return true;
    }
}

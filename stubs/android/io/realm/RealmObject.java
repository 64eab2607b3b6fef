// Stand-in for Realm Java (io.realm), written for this project's JVM build: Realm's engine is native and
// cannot load on the JVM. Not the real library.
package io.realm;

/**
 * Base class of the models. A managed object is the stored instance itself; its store and deleted
 * state live in transient fields, so Gson and Java serialization never see them.
 */
public abstract class RealmObject implements RealmModel {
    transient RealmStore realm$store;
    transient boolean realm$deleted;

    public final boolean isManaged() {
        return realm$store != null;
    }

    public final boolean isValid() {
        return !realm$deleted;
    }

    /** Deletes this object from its Realm; must run inside a transaction. */
    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realm$deleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. It was deleted.");
        }
        realm$store.delete(java.util.Collections.singletonList(this));
    }
}

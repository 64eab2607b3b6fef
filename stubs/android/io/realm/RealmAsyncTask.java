// Stand-in for Realm Java (io.realm), written for this project's JVM build: Realm's engine is native and
// cannot load on the JVM. Not the real library.
package io.realm;

/** Handle of an async transaction. The stand-in runs the transaction before returning, so cancel comes too late. */
public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}

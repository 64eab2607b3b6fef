// Stand-in for Realm Java (io.realm), written for this project's JVM build: Realm's engine is native and
// cannot load on the JVM. Not the real library.
// Realm's generated proxies implement this; the stand-in uses no proxies, so no object is ever one.
// The Java models only test for it in their constructors.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

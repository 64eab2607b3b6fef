// Stand-in for Realm Java (io.realm), written for this project's JVM build: Realm's engine is native and
// cannot load on the JVM. Not the real library.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}

// Stand-in for Realm Java (io.realm), written for this project's JVM build: Realm's engine is native and
// cannot load on the JVM. Not the real library.
package io.realm.internal;

/** Realm's unchecked I/O failure. The in-memory store does no file I/O, so it never throws it. */
public class IOException extends RuntimeException {
    public IOException(String message) {
        super(message);
    }

    public IOException(String message, Throwable cause) {
        super(message, cause);
    }
}

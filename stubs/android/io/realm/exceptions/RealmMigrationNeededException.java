// Stand-in for Realm Java (io.realm), written for this project's JVM build: Realm's engine is native and
// cannot load on the JVM. Not the real library.
// The in-memory store starts empty in each process, so it never needs a migration and never throws this.
package io.realm.exceptions;

public final class RealmMigrationNeededException extends RuntimeException {
    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String message) {
        super(message);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}

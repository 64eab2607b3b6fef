// Stand-in for Realm Java (io.realm), written for this project's JVM build: Realm's engine is native and
// cannot load on the JVM. Not the real library.
package io.realm;

/**
 * The untyped Realm a migration works on. The in-memory store starts empty in each process and never
 * migrates, so a DynamicRealm only carries the schema a migration edits; it holds no objects.
 */
public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** Deletes all objects of the class (there are none here); the class must exist. */
    public void delete(String className) {
        if (schema.get(className) == null) throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
    }
}

// Stand-in for Realm Java (io.realm), written for this project's JVM build: Realm's engine is native and
// cannot load on the JVM. Not the real library.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A Realm instance: a handle on the in-memory store of its configuration's name. As in Realm, each
 * thread gets one cached, reference-counted instance a configuration; close() releases one
 * reference, and a fully closed instance refuses further use. Async transactions run on the
 * calling thread (after its own transaction, if one is open) and their callbacks are posted to the
 * calling thread's Looper.
 */
public class Realm implements Closeable {
    private static final String TAG = "REALM_JAVA";
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);
    static boolean initialized;
    private static Context initContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private final boolean cached;
    private int references = 1;
    private boolean closed;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration, boolean cached) {
        this.configuration = configuration;
        this.cached = cached;
        this.store = RealmStore.open(configuration.name);
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!initialized || app != initContext) {
            // Another start of the app (the host makes a new application for each): the memory it held is gone.
            initialized = true;
            initContext = app;
            RealmStore.clearAll();
            INSTANCES.get().clear();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
            if (configuration == null) {
                throw new IllegalStateException(initialized
                        ? "Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`."
                        : "Call `Realm.init(Context)` before calling this method.");
            }
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        Map<String, Realm> instances = INSTANCES.get();
        Realm realm = instances.get(configuration.name);
        if (realm != null) {
            realm.references++;
            return realm;
        }
        realm = new Realm(configuration, true);
        instances.put(configuration.name, realm);
        return realm;
    }

    /** Deletes the store of this configuration; refused while any instance of it is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration.name);
    }

    @Override
    public void close() {
        if (closed) {
            Log.w(TAG, configuration.name + " has been closed already.");
            return;
        }
        if (--references > 0) return;
        if (inTransaction) cancelTransaction();
        closed = true;
        if (cached) INSTANCES.get().remove(configuration.name, this);
        RealmStore.release(store);
    }

    public boolean isClosed() {
        return closed;
    }

    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    // ---- transactions

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.name);
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Can't commit a non-existing write transaction");
        inTransaction = false;
        store.commit();
    }

    /** Ends the transaction and undoes its changes. */
    public void cancelTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Can't cancel a non-existing write transaction");
        inTransaction = false;
        store.cancel();
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    /** Runs the transaction and commits it; if it throws, its changes are undone and the exception is rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            } else {
                Log.w(TAG, "Could not cancel transaction, not currently in a transaction.");
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        if (onSuccess == null) throw new IllegalArgumentException("onSuccess callback can't be null");
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        if (onError == null) throw new IllegalArgumentException("onError callback can't be null");
        return executeTransactionAsync(transaction, null, onError);
    }

    /**
     * Runs the transaction on a Realm instance of its own, on this thread (once this thread's open
     * transaction, if any, has ended). The outcome is posted to this thread's Looper: onSuccess,
     * onError, or, with no onError, a RealmException thrown there. Callbacks need a Looper thread.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
            final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        Looper looper = Looper.myLooper();
        if ((onSuccess != null || onError != null) && looper == null) {
            throw new IllegalStateException("Callback cannot be delivered on current thread.");
        }
        final Handler handler = looper == null ? null : new Handler(looper);
        final boolean[] cancelled = new boolean[1];
        store.runOutsideTransaction(() -> {
            if (cancelled[0]) return;
            Throwable failure = null;
            Realm realm = new Realm(configuration, false);
            try {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            } finally {
                realm.close();
            }
            final Throwable error = failure;
            if (handler == null) {
                if (error != null) Log.e(TAG, "Async transaction failed", error);
            } else if (error != null || onSuccess != null) {
                handler.post(() -> {
                    if (error == null) onSuccess.onSuccess();
                    else if (onError != null) onError.onError(error);
                    else throw new RealmException("Async transaction failed", error);
                });
            }
        });
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }

            @Override
            public boolean isCancelled() {
                return cancelled[0];
            }
        };
    }

    // ---- reads

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, store, clazz, null);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    /** A detached deep copy; links deeper than maxDepth are null, and lists at maxDepth are null. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkOpen();
        checkMaxDepth(maxDepth);
        checkDetachable(realmObject);
        return (E) store.detach(realmObject, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return copyFromRealm(realmObjects, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects, int maxDepth) {
        checkOpen();
        checkMaxDepth(maxDepth);
        ArrayList<E> unmanaged = new ArrayList<>();
        if (realmObjects == null) return unmanaged;
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkDetachable(object);
            unmanaged.add((E) store.detach(object, 0, maxDepth, done));
        }
        return unmanaged;
    }

    private static void checkMaxDepth(int maxDepth) {
        if (maxDepth < 0) throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
    }

    private void checkDetachable(Object object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        if (RealmStore.storeOf(object) != store || RealmStore.isDeleted(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    // ---- writes (inside a transaction)

    private void checkWritable() {
        checkOpen();
        store.checkInTransaction();
    }

    private static void checkNotNull(Object object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
    }

    /** Upserts object (and what it links to) by primary key; objects without one are added. */
    public void insertOrUpdate(RealmModel object) {
        checkWritable();
        if (object == null) throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        store.copyIn(object, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWritable();
        if (objects == null) throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        Map<Object, Object> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            if (object == null) throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
            store.copyIn(object, done);
        }
    }

    /** Like insertOrUpdate, returning the managed object; the class must have a primary key. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWritable();
        checkNotNull(object);
        if (RealmStore.model(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.copyIn(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        ArrayList<E> managed = new ArrayList<>();
        if (objects == null) return managed;
        checkWritable();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkNotNull(object);
            managed.add((E) store.copyIn(object, done));
        }
        return managed;
    }

    /** A new object made by the class's constructor, with this primary key value. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWritable();
        return (E) store.create(clazz, primaryKeyValue);
    }

    /** Deletes every object of the class (no cascade). */
    public void delete(Class<? extends RealmModel> clazz) {
        checkWritable();
        store.deleteAll(clazz);
    }

    public void deleteAll() {
        checkWritable();
        store.deleteAll();
    }
}

// Stand-in for Realm Java (io.realm), written for this project's JVM build: Realm's engine is native and
// cannot load on the JVM. Not the real library.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The in-memory database of one configuration name, shared by all Realm instances of that name:
 * one table a model class, keyed by primary key (or by a token for classes without one). Managed
 * objects are the stored instances themselves. A write transaction holds the store's lock and a
 * snapshot of every stored object's fields, which a cancel restores. Reads take the monitor only
 * briefly, so they see a transaction's changes before its commit.
 */
final class RealmStore {
    static final int VALUE = 0, LINK = 1, LIST = 2, VALUE_LIST = 3;

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();
    /** Store and deleted flag of managed objects whose class implements RealmModel without extending RealmObject. */
    private static final Map<Object, Object[]> OTHERS = new IdentityHashMap<>();
    private static final Object NULL_KEY = new Object();

    private final String name;
    private int openInstances; // guarded by STORES
    /**
     * Realm's write lock also shuts out other processes that open the same Realm file; this lock
     * only orders the threads of this JVM.
     */
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private Snapshot snapshot;
    private List<Runnable> afterTransaction = new ArrayList<>();
    /**
     * The field values of each managed object as last committed (see checkUnchanged): Realm refuses a
     * field write on a managed object outside a write transaction, which the stand-in, having no proxies,
     * can only find afterwards.
     */
    private final IdentityHashMap<Object, Object[]> committed = new IdentityHashMap<>();

    private RealmStore(String name) {
        this.name = name;
    }

    static void clearAll() {
        synchronized (STORES) {
            STORES.clear();
        }
    }

    static RealmStore open(String name) {
        synchronized (STORES) {
            RealmStore store = STORES.computeIfAbsent(name, RealmStore::new);
            store.openInstances++;
            return store;
        }
    }

    static void release(RealmStore store) {
        synchronized (STORES) {
            store.openInstances--;
        }
    }

    /** Drops the store of this name; refused while a Realm instance of it is open. */
    static boolean delete(String name) {
        synchronized (STORES) {
            RealmStore store = STORES.get(name);
            if (store != null && store.openInstances > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remember to close() all the instances of the Realm before deleting its file: " + name);
            }
            return STORES.remove(name) != null;
        }
    }

    // ---- managed state of objects

    static RealmStore storeOf(Object o) {
        if (o instanceof RealmObject) return ((RealmObject) o).realm$store;
        synchronized (OTHERS) {
            Object[] state = OTHERS.get(o);
            return state == null ? null : (RealmStore) state[0];
        }
    }

    static boolean isDeleted(Object o) {
        if (o instanceof RealmObject) return ((RealmObject) o).realm$deleted;
        synchronized (OTHERS) {
            Object[] state = OTHERS.get(o);
            return state != null && (Boolean) state[1];
        }
    }

    private void setState(Object o, boolean deleted) {
        if (o instanceof RealmObject) {
            ((RealmObject) o).realm$store = this;
            ((RealmObject) o).realm$deleted = deleted;
        } else {
            synchronized (OTHERS) {
                OTHERS.put(o, new Object[] {this, deleted});
            }
        }
    }

    // ---- model classes, read by reflection

    static final class Prop {
        final Field field;
        final String name;
        final int kind;
        /** The linked model class, the list element class, or the field type. */
        final Class<?> target;

        Prop(Field field, int kind, Class<?> target) {
            this.field = field;
            this.name = field.getName();
            this.kind = kind;
            this.target = target;
        }

        Object get(Object o) {
            try {
                return field.get(o);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot read field " + name, e);
            }
        }

        void set(Object o, Object value) {
            try {
                field.set(o, value);
            } catch (IllegalAccessException e) {
                throw new RealmException("Cannot write field " + name, e);
            }
        }
    }

    static final class Model {
        final Class<?> type;
        final List<Prop> props = new ArrayList<>();
        final Map<String, Prop> byName = new HashMap<>();
        /** Model classes this one links to, through object or list fields. */
        final Set<Class<?>> linked = new HashSet<>();
        boolean hasLists;
        Prop primaryKey;
        private Constructor<?> constructor;

        Model(Class<?> type) {
            // Any class implementing RealmModel is taken here, since no schema list stands behind
            // it, unlike Realm, which throws this exception for a class outside the
            // configuration's schema even when it implements RealmModel.
            if (!RealmModel.class.isAssignableFrom(type) || type == RealmObject.class) {
                throw new IllegalArgumentException(type.getName() + " is not part of the schema for this Realm.");
            }
            this.type = type;
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int modifiers = f.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || f.isSynthetic()
                            || f.getName().indexOf('$') >= 0 || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    Class<?> t = f.getType();
                    int kind = VALUE;
                    if (RealmModel.class.isAssignableFrom(t)) {
                        kind = LINK;
                    } else if (List.class.isAssignableFrom(t)) {
                        t = elementType(f);
                        kind = RealmModel.class.isAssignableFrom(t) ? LIST : VALUE_LIST;
                        hasLists = true;
                    }
                    Prop p = new Prop(f, kind, t);
                    props.add(p);
                    byName.putIfAbsent(p.name, p);
                    if (kind == LINK || kind == LIST) linked.add(t);
                    if (f.isAnnotationPresent(PrimaryKey.class)) primaryKey = p;
                }
            }
        }

        private static Class<?> elementType(Field f) {
            Type g = f.getGenericType();
            if (g instanceof ParameterizedType) {
                Type a = ((ParameterizedType) g).getActualTypeArguments()[0];
                if (a instanceof WildcardType) a = ((WildcardType) a).getUpperBounds()[0];
                if (a instanceof ParameterizedType) a = ((ParameterizedType) a).getRawType();
                if (a instanceof Class) return (Class<?>) a;
            }
            return Object.class;
        }

        Prop prop(String field) {
            Prop p = byName.get(field);
            if (p == null) {
                throw new IllegalArgumentException("Invalid query: field '" + field + "' not found in class '"
                        + type.getSimpleName() + "'.");
            }
            return p;
        }

        Object newInstance() {
            try {
                if (constructor == null) {
                    Constructor<?> c = type.getDeclaredConstructor();
                    c.setAccessible(true);
                    constructor = c;
                }
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create an instance of " + type.getName(), e);
            }
        }
    }

    static Model model(Class<?> type) {
        return MODELS.computeIfAbsent(type, Model::new);
    }

    private static final class Table {
        final LinkedHashMap<Object, Object> rows = new LinkedHashMap<>();
        final IdentityHashMap<Object, Object> keys = new IdentityHashMap<>();

        void put(Object key, Object o) {
            rows.put(key, o);
            keys.put(o, key);
        }

        void remove(Object o) {
            Object key = keys.remove(o);
            if (key != null) rows.remove(key);
        }
    }

    private Table table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new Table());
    }

    private static Object key(Object value) {
        if (value == null) return NULL_KEY;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    private static Object copyValue(Object v) {
        if (v instanceof Date) return new Date(((Date) v).getTime());
        if (v instanceof byte[]) return ((byte[]) v).clone();
        return v;
    }

    // ---- transactions

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        synchronized (this) {
            for (Table t : tables.values()) checkUnchanged(t.rows.values());
        }
        writeLock.lock();
        synchronized (this) {
            snapshot = new Snapshot();
        }
    }

    /** Links unmanaged objects that the transaction attached to managed ones, then ends it. */
    void commit() {
        try {
            synchronized (this) {
                Map<Object, Object> done = new IdentityHashMap<>();
                for (Map.Entry<Class<?>, Table> e : new ArrayList<>(tables.entrySet())) {
                    Model m = model(e.getKey());
                    if (!m.linked.isEmpty() || m.hasLists) {
                        for (Object o : new ArrayList<>(e.getValue().rows.values())) adopt(o, m, done);
                    }
                }
            }
        } catch (RuntimeException | Error e) {
            cancel();
            throw e;
        }
        end();
    }

    void cancel() {
        synchronized (this) {
            snapshot.restore();
        }
        end();
    }

    private void end() {
        synchronized (this) {
            committed.clear();
            for (Table t : tables.values()) for (Object o : t.rows.values()) committed.put(o, image(o));
        }
        snapshot = null;
        List<Runnable> later = afterTransaction;
        afterTransaction = new ArrayList<>();
        writeLock.unlock();
        for (Runnable r : later) r.run();
    }

    /** Runs r now, or after the current thread's transaction on this store ends. */
    void runOutsideTransaction(Runnable r) {
        if (writeLock.isHeldByCurrentThread()) afterTransaction.add(r);
        else r.run();
    }

    /** The values of o's fields: each value, and for a list field its items. */
    private static Object[] image(Object o) {
        List<Prop> props = model(o.getClass()).props;
        Object[] v = new Object[props.size() * 2];
        for (int i = 0; i < props.size(); i++) {
            v[2 * i] = copyValue(props.get(i).get(o));
            if (v[2 * i] instanceof List) v[2 * i + 1] = ((List<?>) v[2 * i]).toArray();
        }
        return v;
    }

    /**
     * Realm's rule for managed objects outside a write transaction: their fields can't be written. A write
     * the stand-in finds here (at the next use of these objects, as it has no proxies to refuse it at once)
     * is undone and refused as Realm refuses it. Writes while a transaction is open belong to it.
     */
    private void checkUnchanged(Collection<Object> objects) {
        if (writeLock.isLocked()) return;
        for (Object o : objects) {
            Object[] was = committed.get(o);
            if (was == null) continue;
            List<Prop> props = model(o.getClass()).props;
            String changed = null;
            for (int i = 0; i < props.size() && changed == null; i++) {
                Object now = props.get(i).get(o);
                boolean same = now instanceof List
                        ? now == was[2 * i] && Arrays.equals(((List<?>) now).toArray(), (Object[]) was[2 * i + 1])
                        : props.get(i).kind == VALUE ? java.util.Objects.deepEquals(now, was[2 * i]) : now == was[2 * i];
                if (!same) changed = props.get(i).name;
            }
            if (changed == null) continue;
            for (int i = 0; i < props.size(); i++) props.get(i).set(o, was[2 * i]);
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction. ("
                    + o.getClass().getSimpleName() + "." + changed + " was written)");
        }
    }

    private final class Snapshot {
        final Map<Class<?>, LinkedHashMap<Object, Object>> rows = new LinkedHashMap<>();
        final IdentityHashMap<Object, Object[]> values = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, Table> e : tables.entrySet()) {
                rows.put(e.getKey(), new LinkedHashMap<>(e.getValue().rows));
                List<Prop> props = model(e.getKey()).props;
                for (Object o : e.getValue().rows.values()) {
                    Object[] v = new Object[props.size() * 2];
                    for (int i = 0; i < props.size(); i++) {
                        v[2 * i] = props.get(i).get(o);
                        if (v[2 * i] instanceof List) v[2 * i + 1] = ((List<?>) v[2 * i]).toArray();
                    }
                    values.put(o, v);
                }
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            for (Table t : tables.values()) {
                for (Object o : t.rows.values()) if (!values.containsKey(o)) setState(o, true);
            }
            tables.clear();
            for (Map.Entry<Class<?>, LinkedHashMap<Object, Object>> e : rows.entrySet()) {
                Table t = table(e.getKey());
                for (Map.Entry<Object, Object> row : e.getValue().entrySet()) t.put(row.getKey(), row.getValue());
            }
            for (Map.Entry<Object, Object[]> e : values.entrySet()) {
                Object o = e.getKey();
                Object[] v = e.getValue();
                List<Prop> props = model(o.getClass()).props;
                for (int i = 0; i < props.size(); i++) {
                    Object[] items = (Object[]) v[2 * i + 1];
                    if (items != null) {
                        List<Object> list = v[2 * i] instanceof RealmList ? ((RealmList<Object>) v[2 * i]).items : (List<Object>) v[2 * i];
                        if (!Arrays.equals(list.toArray(), items)) {
                            list.clear();
                            list.addAll(Arrays.asList(items));
                        }
                    }
                    props.get(i).set(o, v[2 * i]);
                }
                setState(o, false);
            }
        }
    }

    // ---- writes

    /**
     * Copies an unmanaged object graph into the store and returns the managed object: an object whose
     * primary key is stored updates that object in place, any other is added. Managed objects of this
     * store are used as they are; done maps each copied object to its managed one.
     */
    synchronized Object copyIn(Object src, Map<Object, Object> done) {
        if (src == null) return null;
        if (storeOf(src) == this) return isDeleted(src) ? null : src;
        Object target = done.get(src);
        if (target != null) return target;
        Model m = model(src.getClass());
        Table t = table(m.type);
        Object key = m.primaryKey == null ? new Object() : key(m.primaryKey.get(src));
        target = t.rows.get(key);
        if (target == null) {
            target = m.newInstance();
            setState(target, false);
            t.put(key, target);
        }
        done.put(src, target);
        for (Prop p : m.props) {
            Object v = p.get(src);
            if (p.kind == LINK) {
                p.set(target, copyIn(v, done));
            } else if (p.kind == LIST || p.kind == VALUE_LIST) {
                Object[] items = v == null ? new Object[0] : ((List<?>) v).toArray();
                RealmList<Object> list = managedList(target, p);
                list.items.clear();
                for (Object item : items) {
                    if (p.kind == VALUE_LIST) list.items.add(copyValue(item));
                    else if ((item = copyIn(item, done)) != null) list.items.add(item);
                }
            } else {
                p.set(target, copyValue(v));
            }
        }
        return target;
    }

    /** Copies into the store whatever unmanaged objects o links to, and drops links to deleted ones. */
    private void adopt(Object o, Model m, Map<Object, Object> done) {
        for (Prop p : m.props) {
            if (p.kind == VALUE) continue;
            Object v = p.get(o);
            if (p.kind == LINK) {
                if (v != null && (storeOf(v) != this || isDeleted(v))) p.set(o, copyIn(v, done));
                continue;
            }
            boolean managed = v instanceof RealmList && ((RealmList<?>) v).store == this;
            if (managed && p.kind == LIST) {
                for (Object item : (RealmList<?>) v) {
                    if (storeOf(item) != this || isDeleted(item)) {
                        managed = false;
                        break;
                    }
                }
            }
            if (managed) continue;
            Object[] items = v == null ? new Object[0] : ((List<?>) v).toArray();
            RealmList<Object> list = managedList(o, p);
            list.items.clear();
            for (Object item : items) {
                if (p.kind == VALUE_LIST) list.items.add(item);
                else if ((item = copyIn(item, done)) != null) list.items.add(item);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private RealmList<Object> managedList(Object owner, Prop p) {
        Object current = p.get(owner);
        if (current instanceof RealmList && ((RealmList<?>) current).store == this) return (RealmList<Object>) current;
        RealmList<Object> list = new RealmList<>();
        list.store = this;
        list.elementClass = p.kind == LIST ? p.target : null;
        p.set(owner, list);
        return list;
    }

    /** Realm.createObject(Class, primaryKeyValue): a new object made by its constructor, with that key. */
    synchronized Object create(Class<?> type, Object primaryKeyValue) {
        checkInTransaction();
        Model m = model(type);
        if (m.primaryKey == null) {
            throw new RealmException("'" + type.getSimpleName() + "' does not have a primary key defined.");
        }
        Table t = table(type);
        Object key = key(primaryKeyValue);
        if (t.rows.containsKey(key)) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue + " .");
        }
        Object o = m.newInstance();
        Class<?> pkType = m.primaryKey.field.getType();
        Object value = primaryKeyValue;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (pkType == int.class || pkType == Integer.class) value = n.intValue();
            else if (pkType == long.class || pkType == Long.class) value = n.longValue();
            else if (pkType == short.class || pkType == Short.class) value = n.shortValue();
            else if (pkType == byte.class || pkType == Byte.class) value = n.byteValue();
        }
        try {
            m.primaryKey.set(o, value);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Primary key field '" + m.primaryKey.name + "' cannot take " + primaryKeyValue, e);
        }
        setState(o, false);
        t.put(key, o);
        adopt(o, m, new IdentityHashMap<>());
        return o;
    }

    /** Deletes the objects (no cascade) and removes them from the links and lists of the others. */
    synchronized void delete(Collection<?> objects) {
        checkInTransaction();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        Set<Class<?>> types = new HashSet<>();
        for (Object o : objects) {
            if (o == null || storeOf(o) != this || isDeleted(o)) continue;
            Table t = tables.get(o.getClass());
            if (t != null) t.remove(o);
            setState(o, true);
            gone.add(o);
            types.add(o.getClass());
        }
        if (gone.isEmpty()) return;
        for (Map.Entry<Class<?>, Table> e : tables.entrySet()) {
            Model m = model(e.getKey());
            if (Collections.disjoint(m.linked, types)) continue;
            for (Object o : e.getValue().rows.values()) {
                for (Prop p : m.props) {
                    Object v = p.kind == LINK || p.kind == LIST ? p.get(o) : null;
                    if (p.kind == LINK && gone.contains(v)) p.set(o, null);
                    else if (v instanceof RealmList) ((RealmList<?>) v).items.removeIf(gone::contains);
                    else if (v instanceof List) ((List<?>) v).removeIf(gone::contains);
                }
            }
        }
    }

    synchronized void deleteAll(Class<?> type) {
        checkInTransaction();
        Table t = tables.get(model(type).type);
        if (t != null) delete(new ArrayList<>(t.rows.values()));
    }

    synchronized void deleteAll() {
        checkInTransaction();
        for (Table t : tables.values()) for (Object o : t.rows.values()) setState(o, true);
        tables.clear();
    }

    // ---- reads

    synchronized List<Object> all(Class<?> type) {
        Table t = tables.get(model(type).type);
        if (t != null) checkUnchanged(t.rows.values());
        return t == null ? new ArrayList<>() : new ArrayList<>(t.rows.values());
    }

    /** A detached deep copy of a stored object; links deeper than maxDepth become null. */
    synchronized Object detach(Object o, int depth, int maxDepth, Map<Object, Object> done) {
        if (o == null || depth > maxDepth) return null;
        if (depth == 0) checkUnchanged(Collections.singletonList(o));
        Object copy = done.get(o);
        if (copy != null) return copy;
        Model m = model(o.getClass());
        copy = m.newInstance();
        done.put(o, copy);
        for (Prop p : m.props) {
            Object v = p.get(o);
            if (p.kind == LINK) {
                v = detach(v, depth + 1, maxDepth, done);
            } else if (p.kind == LIST && depth == maxDepth) {
                v = null;
            } else if (p.kind == LIST || p.kind == VALUE_LIST) {
                RealmList<Object> list = new RealmList<>();
                if (v != null) {
                    for (Object item : (List<?>) v) {
                        list.items.add(p.kind == LIST ? detach(item, depth + 1, maxDepth, done) : item);
                    }
                }
                v = list;
            } else {
                v = copyValue(v);
            }
            p.set(copy, v);
        }
        return copy;
    }
}

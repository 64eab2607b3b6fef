// Stand-in for Realm Java (io.realm), written for this project's JVM build: Realm's engine is native and
// cannot load on the JVM. Not the real library.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * A query over the objects of one model class: those of a Realm's table, or of a RealmList or
 * RealmResults. As in Realm, conditions are ANDed, or() splits the current group into alternatives
 * ((a AND b) OR (c AND d)), beginGroup/endGroup nest, and a field path "a.b" through a list matches
 * when any element matches. Sorts and limits apply, in the order called, to the matching objects.
 * Field names are checked against the model and values against the field's type.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final RealmStore store;
    private final RealmStore.Model model;
    private final List<Object> base;
    /** Each group is a list of alternatives, each alternative a list of conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    /** Comparators for sorts and Long values for limits, in the order called. */
    private final List<Object> ordering = new ArrayList<>();

    /** realm is null for queries on lists and results; base is null for a whole table. */
    RealmQuery(Realm realm, RealmStore store, Class<?> type, List<Object> base) {
        this.realm = realm;
        this.store = store;
        this.model = type == null ? null : RealmStore.model(type);
        this.base = base;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, "STRING", value, v -> same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, "INTEGER", value, v -> same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, "INTEGER", value, v -> same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, "BOOLEAN", value, v -> same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return condition(fieldName, "DATE", value, v -> same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return condition(fieldName, "STRING", value, v -> !same(v, value, false));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return condition(fieldName, "BOOLEAN", value, v -> !same(v, value, false));
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        return anyOf(fieldName, "STRING", values, casing == Case.INSENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return anyOf(fieldName, "INTEGER", values, false);
    }

    private RealmQuery<E> anyOf(String fieldName, String type, Object[] values, boolean insensitive) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        Object[] copy = values.clone();
        return condition(fieldName, type, copy[0], v -> {
            for (Object value : copy) if (same(v, value, insensitive)) return true;
            return false;
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        boolean insensitive = casing == Case.INSENSITIVE;
        String part = value == null ? null : insensitive ? value.toLowerCase(Locale.ROOT) : value;
        return condition(fieldName, "STRING", value, v -> v != null && part != null
                && (insensitive ? ((String) v).toLowerCase(Locale.ROOT) : (String) v).contains(part));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compared(fieldName, "INTEGER", value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compared(fieldName, "INTEGER", value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compared(fieldName, "DATE", value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compared(fieldName, "DATE", value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compared(fieldName, "INTEGER", value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compared(fieldName, "DATE", value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return compared(fieldName, "DATE", value, c -> c <= 0);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, int from, int to) {
        return condition(fieldName, "INTEGER", from, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    private RealmQuery<E> compared(String fieldName, String type, Object value, java.util.function.IntPredicate test) {
        if (value == null) throw new IllegalArgumentException("Non-null value required for comparison of '" + fieldName + "'.");
        return condition(fieldName, type, value, v -> v != null && test.test(compare(v, value)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        // Any field is accepted here, and a primitive field is never null, so it simply never
        // matches. Realm throws IllegalArgumentException when the field is not nullable.
        return condition(fieldName, null, null, v -> v == null);
    }

    /** An empty string, binary or list (a null string is not empty). */
    public RealmQuery<E> isEmpty(String fieldName) {
        // Any field type is accepted here, and a value that is not a String, byte[] or List never
        // counts as empty. Realm throws IllegalArgumentException for a field that is not a
        // RealmList, String or byte array.
        return condition(fieldName, null, null, RealmQuery::empty);
    }

    /** Anything but an empty string, binary or list, so a null string counts as not empty. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return condition(fieldName, null, null, v -> !empty(v));
    }

    private static boolean empty(Object v) {
        return v instanceof String ? ((String) v).isEmpty()
                : v instanceof byte[] ? ((byte[]) v).length == 0
                : v instanceof List && ((List<?>) v).isEmpty();
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("Subgroup was not started (beginGroup)");
        List<List<Predicate<Object>>> group = groups.pop();
        return add(o -> matches(group, o));
    }

    public RealmQuery<E> or() {
        List<List<Predicate<Object>>> group = groups.peek();
        if (group.get(group.size() - 1).isEmpty()) throw new UnsupportedOperationException("Missing left-hand side of OR");
        group.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object o) {
        for (List<Predicate<Object>> alternative : group) {
            boolean all = true;
            for (Predicate<Object> c : alternative) {
                if (!c.test(o)) {
                    all = false;
                    break;
                }
            }
            if (all) return true;
        }
        return false;
    }

    /** A condition on the value(s) at the end of a field path; type is the value's kind, checked against the field. */
    private RealmQuery<E> condition(String fieldName, String type, Object value, Predicate<Object> test) {
        RealmStore.Prop[] path = path(fieldName);
        if (path == null) return add(o -> false);
        RealmStore.Prop last = path[path.length - 1];
        String fieldType = last.kind == RealmStore.VALUE ? kindOf(last.target) : null;
        if (type != null && !type.equals(fieldType)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + fieldType
                    + ", expected " + type + (value == null ? "." : " (" + value.getClass().getSimpleName() + ")."));
        }
        return add(o -> {
            List<Object> values = new ArrayList<>(1);
            collect(o, path, 0, values);
            for (Object v : values) if (test.test(v)) return true;
            return false;
        });
    }

    private RealmStore.Prop[] path(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) throw new IllegalArgumentException("Non-empty field name required.");
        // With no model class (a list query whose list has no element class and no elements) the
        // field name goes unchecked, each condition matches nothing and each sort is dropped, so
        // the query finds nothing. Realm's where() on an unmanaged RealmList throws
        // UnsupportedOperationException instead.
        if (model == null) return null;
        String[] names = fieldName.split("\\.", -1);
        RealmStore.Prop[] path = new RealmStore.Prop[names.length];
        RealmStore.Model m = model;
        for (int i = 0; i < names.length; i++) {
            if (m == null) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i - 1] + "' in '" + fieldName + "' is not a link.");
            }
            path[i] = m.prop(names[i]);
            m = path[i].kind == RealmStore.LINK || path[i].kind == RealmStore.LIST ? RealmStore.model(path[i].target) : null;
        }
        return path;
    }

    /** The values at the end of path; a list on the way gives the values of each of its elements. */
    private static void collect(Object o, RealmStore.Prop[] path, int i, List<Object> out) {
        Object v = path[i].get(o);
        if (i == path.length - 1) {
            out.add(v);
        } else if (path[i].kind == RealmStore.LIST) {
            if (v != null) for (Object e : (List<?>) v) if (e != null) collect(e, path, i + 1, out);
        } else if (v != null) {
            collect(v, path, i + 1, out);
        }
    }

    private static String kindOf(Class<?> c) {
        if (c == String.class) return "STRING";
        if (c == Boolean.class || c == boolean.class) return "BOOLEAN";
        if (c == Integer.class || c == int.class || c == Long.class || c == long.class
                || c == Short.class || c == short.class || c == Byte.class || c == byte.class) return "INTEGER";
        if (c == Float.class || c == float.class) return "FLOAT";
        if (c == Double.class || c == double.class) return "DOUBLE";
        if (Date.class.isAssignableFrom(c)) return "DATE";
        if (c == byte[].class) return "BINARY";
        return null;
    }

    private static boolean same(Object a, Object b, boolean insensitive) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number || a instanceof Date && b instanceof Date) return compare(a, b) == 0;
        if (insensitive && a instanceof String && b instanceof String) return ((String) a).equalsIgnoreCase((String) b);
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if ((a instanceof Float || a instanceof Double) || (b instanceof Float || b instanceof Double)) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Date && b instanceof Date) return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        return ((Comparable) a).compareTo(b);
    }

    // ---- ordering

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    /** Sorts by the first field, then the next for ties, and so on; nulls come first in ascending order. */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders must match and be non-zero.");
        }
        Comparator<Object> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            RealmStore.Prop[] path = path(fieldNames[i]);
            if (path == null) continue;
            Comparator<Object> c = (x, y) -> {
                Object a = first(x, path), b = first(y, path);
                return a == null ? (b == null ? 0 : -1) : b == null ? 1 : compare(a, b);
            };
            if (sortOrders[i] == Sort.DESCENDING) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        if (order != null) ordering.add(order);
        return this;
    }

    private static Object first(Object o, RealmStore.Prop[] path) {
        List<Object> values = new ArrayList<>(1);
        collect(o, path, 0, values);
        return values.isEmpty() ? null : values.get(0);
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only limits >= 1 are allowed: " + limit);
        ordering.add(limit);
        return this;
    }

    // ---- results

    @SuppressWarnings("unchecked")
    private List<E> run() {
        if (realm != null) realm.checkOpen();
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing endGroup()");
        List<Object> source = base != null ? base : model == null ? new ArrayList<>() : store.all(model.type);
        List<Object> found = new ArrayList<>();
        List<List<Predicate<Object>>> group = groups.peek();
        synchronized (store != null ? store : this) {
            for (Object o : source) if (!RealmStore.isDeleted(o) && matches(group, o)) found.add(o);
            for (Object step : ordering) {
                if (step instanceof Long) {
                    if (found.size() > (Long) step) found = new ArrayList<>(found.subList(0, (int) (long) (Long) step));
                } else {
                    found.sort((Comparator<Object>) step);
                }
            }
        }
        return (List<E>) found;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, model == null ? null : model.type, run());
    }

    /** Runs at once: the results are loaded when this returns. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return run().size();
    }
}

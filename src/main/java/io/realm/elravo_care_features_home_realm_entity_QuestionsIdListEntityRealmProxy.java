/*
 * Binds the QuestionsIdListEntity model, whose only field is a list of strings called ids, to a
 * row in its Realm table. The proxy reads and writes that list through the row's native OsList and
 * keeps the wrapping RealmList once built. Static helpers describe the expected schema and column
 * indices. They also build managed objects from a JSONObject or a JSON stream, copy unmanaged
 * objects into a Realm, bulk-insert rows and make detached unmanaged copies. A new proxy gets its
 * realm, row, column info and default-value rules through the thread-local
 * BaseRealm.objectContext, which must be filled before construction. The cache maps passed to
 * copy, insert and createDetachedCopy let repeated objects within one operation reuse the earlier
 * result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;

import androidx.core.os.a_2;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import elravo.care.features.home.realm.entity.QuestionsIdListEntity;

public class elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy extends QuestionsIdListEntity
    implements RealmObjectProxy {

    /**
     * Maps the schema name "ids" to its column index for one Realm schema. The constructor that
     * copies from another instance and the copy overrides keep the two fields in step.
     */
    static final class QuestionsIdListEntityColumnInfo extends ColumnInfo {
        long maxColumnIndexValue;
        long idsIndex;

        QuestionsIdListEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The argument 1 matches the single column registered below.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QuestionsIdListEntity");
            this.idsIndex = addColumnDetails("ids", "ids", objectSchemaInfo);
            // The highest column index is used by copy to size the OsObjectBuilder for a new row.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        QuestionsIdListEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The super constructor does not know the subclass fields, so copy is called to carry
            // over idsIndex and maxColumnIndexValue.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new QuestionsIdListEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final QuestionsIdListEntityColumnInfo src = (QuestionsIdListEntityColumnInfo) rawSrc;
            final QuestionsIdListEntityColumnInfo dst = (QuestionsIdListEntityColumnInfo) rawDst;
            dst.idsIndex = src.idsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private QuestionsIdListEntityColumnInfo columnInfo;
    private ProxyState<QuestionsIdListEntity> proxyState;
    /**
     * Holds the RealmList wrapper for the ids column after the first realmGet$ids call, so later
     * calls return the same instance.
     */
    private RealmList<String> idsRealmList;

    elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy() {
        // proxyState is dereferenced here, so it must already be non-null when the constructor
        // body runs. Its values come from the object context that newProxyInstance fills before
        // calling this constructor.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs once per proxy: a second call returns at once and keeps the state from the first.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info, default-value flag and excluded fields set by the
        // caller on this thread. Called with an empty context, the proxy would hold no realm or
        // row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (QuestionsIdListEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<QuestionsIdListEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$ids() {
        // Checked before touching the row, so reading from a closed Realm or from another thread
        // fails here first.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (idsRealmList != null) {
            return idsRealmList;
        } else {
            // The native list is fetched only on the first call. Its RealmList wrapper is then
            // kept for all later reads on this proxy.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.idsIndex, RealmFieldType.STRING_LIST);
            idsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return idsRealmList;
        }
    }

    @Override
    public void realmSet$ids(RealmList<String> value) {
        // While the model constructor runs, an assignment to ids is dropped if defaults are not
        // accepted or ids is listed as excluded. Example: newProxyInstance passes false for
        // defaults, so a constructor that assigns ids cannot overwrite the list of an existing
        // row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ids")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.idsIndex, RealmFieldType.STRING_LIST);

        // The old contents are always cleared first, so the call replaces the list, never appends.
        // A null value leaves the stored list empty rather than null.
        osList.removeAll();

        if (value == null) {
            return;
        }

        // Elements are copied in order and null entries are kept as null entries. Example: ["a",
        // null, "b"] is stored as three entries.
        for (java.util.Iterator<String> it = value.iterator(); it.hasNext();) {
            String linkedObject = it.next();
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is told to expect one persisted property and no computed ones, matching the
        // single ids list added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QuestionsIdListEntity", 1, 0);
        // Passed with the flag false, which agrees with the setter and the insert methods storing
        // null elements.
        builder.addPersistedValueListProperty("ids", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column indices of this class from the given schema, so the result is valid only
     * for the Realm that schema belongs to.
     */
    public static QuestionsIdListEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new QuestionsIdListEntityColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used for the schema and column lookups above.
     */
    public static String getSimpleClassName() {
        return "QuestionsIdListEntity";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "QuestionsIdListEntity";
    }

    /**
     * Creates a managed object in the given Realm first, then fills ids from the JSON. When the
     * JSON has no "ids" key, the list keeps whatever the model constructor gave it.
     */
    public static QuestionsIdListEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // list fields present in the JSON are excluded from default value handling
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("ids")) {
            excludeFields.add("ids");
        }
        // Creating the managed object runs the model constructor. By the rule in realmSet$ids, a
        // constructor assignment to ids is dropped when ids is excluded, so JSON-supplied ids are
        // written only once, by the next call.
        QuestionsIdListEntity obj = realm.createObjectInternal(QuestionsIdListEntity.class, true, excludeFields);

        final elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxyInterface objProxy =
            (elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxyInterface) obj;
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$ids(), json, "ids");
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static QuestionsIdListEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        QuestionsIdListEntity obj = new QuestionsIdListEntity();
        final elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxyInterface objProxy =
            (elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ids")) {
                objProxy.realmSet$ids(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copying at the end means a failure while reading leaves nothing in the Realm from this
        // call.
        return realm.copyToRealm(obj);
    }

    private static elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // the proxy constructor picks up its state from the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag makes realmSet$ids ignore any constructor assignment for this existing
        // row, and the empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(QuestionsIdListEntity.class), false, Collections.<String>emptyList());
        elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy proxyObject = new elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy();
        // Cleared at once so the context cannot leak into a later proxy created on this thread.
        objectContext.clear();
        return proxyObject;
    }

    /**
     * An object already managed by a Realm at the same path is returned as it is. One managed on
     * another thread throws IllegalArgumentException. Otherwise a copy already made in this
     * operation is reused, or a new row is created by copy. The update flag is handed on
     * unchanged.
     */
    public static QuestionsIdListEntity copyOrUpdate(Realm realm, QuestionsIdListEntityColumnInfo columnInfo, QuestionsIdListEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                io.realm.BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (QuestionsIdListEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static QuestionsIdListEntity copy(Realm realm, QuestionsIdListEntityColumnInfo columnInfo, QuestionsIdListEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (QuestionsIdListEntity) cachedRealmObject;
        }

        // The builder is sized by the highest column index, so all of this class's columns can be
        // written in one native call.
        Table table = realm.getTable(QuestionsIdListEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addStringList(columnInfo.idsIndex, newObject.realmGet$ids());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references in objects.
        UncheckedRow row = builder.createNewObject();
        elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The cache is keyed by the source object, so a second encounter in the same operation
        // returns this proxy instead of another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the row index for the object and records it in the cache. An object already managed
     * by a Realm at the same path is not inserted again. A null ids list leaves the new row's list
     * empty.
     */
    public static long insert(Realm realm, QuestionsIdListEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.i(realmObjectProxy);
            }
        }
        Table table = realm.getTable(QuestionsIdListEntity.class);
        long tableNativePtr = table.getNativePtr();
        QuestionsIdListEntityColumnInfo columnInfo = (QuestionsIdListEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionsIdListEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        RealmList<String> idsList = object.realmGet$ids();
        if (idsList != null) {
            // The OsList is bound to the row created just above, so the elements go straight into
            // that row's ids column.
            OsList idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.idsIndex);
            for (String idsItem : idsList) {
                if (idsItem == null) {
                    idsOsList.addNull();
                } else {
                    idsOsList.addString(idsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator, each of which must be a QuestionsIdListEntity or the
     * cast throws ClassCastException. Objects already in the cache are skipped, so a repeated
     * object gets one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(QuestionsIdListEntity.class);
        long tableNativePtr = table.getNativePtr();
        QuestionsIdListEntityColumnInfo columnInfo = (QuestionsIdListEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionsIdListEntity.class);
        QuestionsIdListEntity object = null;
        while (objects.hasNext()) {
            object = (QuestionsIdListEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // For an object already managed by this Realm, its existing row index is
                        // recorded and no row is created.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                RealmList<String> idsList = ((elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxyInterface) object).realmGet$ids();
                if (idsList != null) {
                    OsList idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.idsIndex);
                    for (String idsItem : idsList) {
                        if (idsItem == null) {
                            idsOsList.addNull();
                        } else {
                            idsOsList.addString(idsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Behaves like insert, but clears the new row's ids list before filling it. No existing row is
     * looked up, so each unmanaged object gets a fresh row here as well.
     */
    public static long insertOrUpdate(Realm realm, QuestionsIdListEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.i(realmObjectProxy);
            }
        }
        Table table = realm.getTable(QuestionsIdListEntity.class);
        long tableNativePtr = table.getNativePtr();
        QuestionsIdListEntityColumnInfo columnInfo = (QuestionsIdListEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionsIdListEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        OsList idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.idsIndex);
        idsOsList.removeAll();
        RealmList<String> idsList = object.realmGet$ids();
        if (idsList != null) {
            for (String idsItem : idsList) {
                if (idsItem == null) {
                    idsOsList.addNull();
                } else {
                    idsOsList.addString(idsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and same-Realm handling as the
     * bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(QuestionsIdListEntity.class);
        long tableNativePtr = table.getNativePtr();
        QuestionsIdListEntityColumnInfo columnInfo = (QuestionsIdListEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionsIdListEntity.class);
        QuestionsIdListEntity object = null;
        while (objects.hasNext()) {
            object = (QuestionsIdListEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.idsIndex);
                idsOsList.removeAll();
                RealmList<String> idsList = ((elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxyInterface) object).realmGet$ids();
                if (idsList != null) {
                    for (String idsItem : idsList) {
                        if (idsItem == null) {
                            idsOsList.addNull();
                        } else {
                            idsOsList.addString(idsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. Example: with maxDepth 0, a call at depth 0
     * copies the object and a call at depth 1 returns null.
     */
    public static QuestionsIdListEntity createDetachedCopy(QuestionsIdListEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        QuestionsIdListEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new QuestionsIdListEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (QuestionsIdListEntity) cachedObject.object;
            }
            unmanagedObject = (QuestionsIdListEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxyInterface unmanagedCopy = (elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxyInterface) unmanagedObject;
        elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxyInterface realmSource = (elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxyInterface) realmObject;
        // A fresh unmanaged list receives all the strings, so the detached copy shares no list
        // with the managed source.
        unmanagedCopy.realmSet$ids(new RealmList<String>());
        unmanagedCopy.realmGet$ids().addAll(realmSource.realmGet$ids());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one that was deleted or whose Realm was closed, prints a
        // fixed text instead of failing on the read below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuestionsIdListEntity = proxy[");
        stringBuilder.append("{ids:");
        // Only the list size is printed. Example: three ids give "QuestionsIdListEntity =
        // proxy[{ids:RealmList<String>[3]}]".
        stringBuilder.append("RealmList<String>[").append(realmGet$ids().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three parts that equals compares: realm path, table name
        // and row index. So equal proxies always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = a_2.n(proxyState);
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves. Example: index
        // 5 adds 5 to the running result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * Realm file. Two rows holding identical ids are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses exact class comparison, so an unmanaged QuestionsIdListEntity is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy aQuestionsIdListEntity = (elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aQuestionsIdListEntity.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = a_2.n(proxyState);
        String otherTableName = a_2.n(aQuestionsIdListEntity.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aQuestionsIdListEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}

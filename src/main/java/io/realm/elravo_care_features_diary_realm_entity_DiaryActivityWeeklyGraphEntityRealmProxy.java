/*
 * Maps the DiaryActivityWeeklyGraphEntity model onto a Realm table with five columns (key, date,
 * value, type and logType), where key is the primary key and may be null. Static helpers turn an
 * unmanaged object, a JSONObject or a JsonReader stream into a table row. They do this either
 * through OsObjectBuilder (copy, copyOrUpdate, update) or through direct native Table calls (both
 * insert and both insertOrUpdate methods). createDetachedCopy goes the other way and reads a
 * managed object back into a plain one. A proxy instance reads and writes its bound Row at the
 * column indexes held in DiaryActivityWeeklyGraphEntityColumnInfo. realm$injectObjectContext takes
 * that binding from the thread-local BaseRealm.objectContext, so every place here that constructs
 * a proxy sets that context first and clears it right after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.core.os.a_2;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import elravo.care.features.diary.realm.entity.DiaryActivityWeeklyGraphEntity;

/**
 * Subclasses the model so a managed object can be used wherever DiaryActivityWeeklyGraphEntity is
 * expected; each field access on it goes through the overridden realmGet$ and realmSet$ methods,
 * which work on the bound row rather than on Java fields.
 */
public class elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy
        extends DiaryActivityWeeklyGraphEntity implements RealmObjectProxy {
    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indexes for this proxy's table, filled by realm$injectObjectContext from the object
     * context; every getter and setter reads its index from here.
     */
    private DiaryActivityWeeklyGraphEntityColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this managed object; once
     * set it is never replaced, because realm$injectObjectContext returns early when it is
     * non-null.
     */
    private ProxyState<DiaryActivityWeeklyGraphEntity> proxyState;

    elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy() {
        // proxyState has no initializer, so it must already hold a value when this runs or the
        // call throws NullPointerException; after it, the setters leave their under-construction
        // branch and write straight to the row, and realmSet$key starts throwing.
        proxyState.setConstructionFinished();
    }

    /**
     * Writes every field of a source object into a new row in one OsObjectBuilder pass and returns
     * a proxy bound to that row. The map ties each source to its proxy, so a source met twice
     * during one copy yields a single row; the boolean z is not read here.
     */
    public static DiaryActivityWeeklyGraphEntity copy(Realm realm, DiaryActivityWeeklyGraphEntityColumnInfo columnInfo,
            DiaryActivityWeeklyGraphEntity object, boolean z, Map<RealmModel, RealmObjectProxy> map,
            Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(object);
        if (realmObjectProxy != null) {
            return (DiaryActivityWeeklyGraphEntity) realmObjectProxy;
        }
        Table table = realm.getTable(DiaryActivityWeeklyGraphEntity.class);
        // maxColumnIndexValue sizes the builder's column buffer, and the import flags in set are
        // passed through unchanged.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, set);
        // The key goes into the builder with the other values because realmSet$key cannot change
        // it once the proxy exists.
        osObjectBuilder.addString(columnInfo.keyIndex, object.realmGet$key());
        osObjectBuilder.addDate(columnInfo.dateIndex, object.realmGet$date());
        osObjectBuilder.addString(columnInfo.valueIndex, object.realmGet$value());
        osObjectBuilder.addString(columnInfo.typeIndex, object.realmGet$type());
        osObjectBuilder.addString(columnInfo.logTypeIndex, object.realmGet$logType());
        // createNewObject inserts the row from the values added above, and newProxyInstance then
        // binds a fresh proxy to that row.
        elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy newProxyInstance = newProxyInstance(
                realm, osObjectBuilder.createNewObject());
        // Registering the new proxy lets later lookups in copy and copyOrUpdate return it instead
        // of creating a second row with the same key.
        map.put(object, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Entry point for copying into a Realm. A managed object from the same file on the same thread
     * comes back unchanged, and a source already handled in this operation comes back from map.
     * With update true, a row already holding the key is overwritten; every other case goes to
     * copy and gets a new row.
     */
    public static DiaryActivityWeeklyGraphEntity copyOrUpdate(Realm realm,
            DiaryActivityWeeklyGraphEntityColumnInfo diaryActivityWeeklyGraphEntityColumnInfo,
            DiaryActivityWeeklyGraphEntity object, boolean update, Map<RealmModel, RealmObjectProxy> map,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread test comes before the path test, so an object from another thread is
                // rejected even when it belongs to the same file.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(
                            "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.getPath().equals(realm.getPath())) {
                    // A managed object from a different file on this thread does not return here;
                    // it falls through and is copied like an unmanaged one.
                    return object;
                }
            }
        }
        // The thread-local context is fetched up front but only used when an existing row with the
        // same key is found below.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) map.get(object);
        if (realmObjectProxy2 != null) {
            return (DiaryActivityWeeklyGraphEntity) realmObjectProxy2;
        }
        elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy = null;
        if (update) {
            Table table = realm.getTable(DiaryActivityWeeklyGraphEntity.class);
            long keyIndex = diaryActivityWeeklyGraphEntityColumnInfo.keyIndex;
            String realmGet$key = object.realmGet$key();
            // A null key is a legal primary key, so it is looked up with findFirstNull instead of
            // being skipped; both lookups return -1 when no row matches.
            long findFirstNull = realmGet$key == null ? table.findFirstNull(keyIndex) : table.findFirstString(keyIndex, realmGet$key);
            if (findFirstNull == -1) {
                // No row has this key, so the method falls back to copy, which creates a new row.
                update = false;
            } else {
                try {
                    // Binds the next proxy to the found row, with acceptDefaultValue false and no
                    // excluded fields.
                    realmObjectContext.set(realm, table.getUncheckedRow(findFirstNull), diaryActivityWeeklyGraphEntityColumnInfo, false, Collections.emptyList());
                    elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy = new elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy();
                    // The map entry is added before update writes any values, so repeated
                    // references to the same source resolve to this row.
                    map.put(object, elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy);
                } finally {
                    // The finally block clears the context even if construction throws, so a proxy
                    // built later on this thread cannot pick up this row.
                    realmObjectContext.clear();
                }
            }
        }
        if (update) {
            // Overwrites the found row with all of the source's values and returns the proxy bound
            // to it.
            return update(realm, diaryActivityWeeklyGraphEntityColumnInfo, elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy, object, map, flags);
        }
        return copy(realm, diaryActivityWeeklyGraphEntityColumnInfo, object, update, map, flags);
    }

    /**
     * Copies a managed object into a new plain DiaryActivityWeeklyGraphEntity, or returns null
     * when object is null or minDepth exceeds depth. The map caches each copy under its source,
     * together with the smallest depth at which that source was seen.
     */
    public static DiaryActivityWeeklyGraphEntity createDetachedCopy(DiaryActivityWeeklyGraphEntity object,
            int minDepth, int depth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (minDepth > depth || object == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(object);
        DiaryActivityWeeklyGraphEntity diaryActivityWeeklyGraphEntity;
        if (cacheData == null) {
            diaryActivityWeeklyGraphEntity = new DiaryActivityWeeklyGraphEntity();
            map.put(object, new RealmObjectProxy.CacheData<>(minDepth, diaryActivityWeeklyGraphEntity));
        } else if (minDepth >= cacheData.minDepth) {
            return (DiaryActivityWeeklyGraphEntity) cacheData.object;
        } else {
            DiaryActivityWeeklyGraphEntity diaryActivityWeeklyGraphEntity2 = (DiaryActivityWeeklyGraphEntity) cacheData.object;
            cacheData.minDepth = minDepth;
            diaryActivityWeeklyGraphEntity = diaryActivityWeeklyGraphEntity2;
        }
        // Values are read through the source's getters, so a managed source supplies each value
        // from its row.
        diaryActivityWeeklyGraphEntity.realmSet$key(object.realmGet$key());
        diaryActivityWeeklyGraphEntity.realmSet$date(object.realmGet$date());
        diaryActivityWeeklyGraphEntity.realmSet$value(object.realmGet$value());
        diaryActivityWeeklyGraphEntity.realmSet$type(object.realmGet$type());
        diaryActivityWeeklyGraphEntity.realmSet$logType(object.realmGet$logType());
        return diaryActivityWeeklyGraphEntity;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 matches the five addPersistedProperty calls below, and no computed properties are
        // declared.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DiaryActivityWeeklyGraphEntity", 5, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // key is flagged as primary key and indexed but not required, so a null key is allowed;
        // this is why the lookups elsewhere use findFirstNull for a null key.
        builder.addPersistedProperty("key", realmFieldType, true, true, false);
        // date is stored as a DATE column; value, type and logType are optional strings.
        builder.addPersistedProperty("date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("value", realmFieldType, false, false, false);
        builder.addPersistedProperty("type", realmFieldType, false, false, false);
        builder.addPersistedProperty("logType", realmFieldType, false, false, false);
        return builder.build();
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true and a row already
     * holding the JSON key, that row is reused; otherwise a new object is created with the key
     * taken from the JSON. The other fields change only when their name appears in the JSON, so a
     * missing name keeps the row's current value and a JSON null sets the column to null.
     */
    public static DiaryActivityWeeklyGraphEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject,
            boolean update) throws JSONException {
        List<String> emptyList = Collections.emptyList();
        elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy = null;
        if (update) {
            Table table = realm.getTable(DiaryActivityWeeklyGraphEntity.class);
            // Column info comes from the realm schema here, since no ColumnInfo is passed in as it
            // is for copyOrUpdate.
            long keyIndex = ((DiaryActivityWeeklyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryActivityWeeklyGraphEntity.class)).keyIndex;
            // A JSON null key looks up the row whose key is null, in line with the nullable key
            // column.
            long findFirstNull = jSONObject.isNull("key") ? table.findFirstNull(keyIndex) : table.findFirstString(keyIndex, jSONObject.getString("key"));
            if (findFirstNull != -1) {
                BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the next proxy to the matched row without default-value handling or
                    // excluded fields.
                    realmObjectContext.set(realm, table.getUncheckedRow(findFirstNull), realm.getSchema().getColumnInfo(DiaryActivityWeeklyGraphEntity.class), false, Collections.emptyList());
                    elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy = new elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy();
                    // The context is cleared on both the normal and the throwing path; the catch
                    // rethrows the original throwable after clearing.
                    realmObjectContext.clear();
                } catch (Throwable th) {
                    realmObjectContext.clear();
                    throw th;
                }
            }
        }
        // Reached without update, or when no row matched the key.
        if (elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy == null) {
            // The JSON must name "key", even with a null value; without it nothing is created and
            // IllegalArgumentException is thrown.
            if (!jSONObject.has("key")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            } else if (jSONObject.isNull("key")) {
                // The key is handed to createObjectInternal because it can only be set when the
                // row is created; realmSet$key refuses to change it later.
                elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy = (elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy) realm.createObjectInternal(DiaryActivityWeeklyGraphEntity.class, (Object) null, true, emptyList);
            } else {
                elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy = (elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy) realm.createObjectInternal(DiaryActivityWeeklyGraphEntity.class, jSONObject.getString("key"), true, emptyList);
            }
        }
        elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy2 = elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy;
        if (jSONObject.has("date")) {
            if (jSONObject.isNull("date")) {
                elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy2.realmSet$date((Date) null);
            } else {
                // Example: "date": "..." as a string is parsed by JsonUtils.stringToDate, while
                // "date": 1500 becomes new Date(1500), which is 1500 ms after the epoch; any other
                // value goes through getLong, which throws JSONException if it cannot be read as a
                // number.
                Object obj = jSONObject.get("date");
                if (obj instanceof String) {
                    elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy2.realmSet$date(JsonUtils.stringToDate((String) obj));
                } else {
                    elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy2.realmSet$date(new Date(jSONObject.getLong("date")));
                }
            }
        }
        // Same three-way pattern for each string field: a missing name leaves the column alone,
        // JSON null clears it, and anything else is stored via getString.
        if (jSONObject.has("value")) {
            if (jSONObject.isNull("value")) {
                elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy2.realmSet$value((String) null);
            } else {
                elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy2.realmSet$value(jSONObject.getString("value"));
            }
        }
        if (jSONObject.has("type")) {
            if (jSONObject.isNull("type")) {
                elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy2.realmSet$type((String) null);
            } else {
                elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy2.realmSet$type(jSONObject.getString("type"));
            }
        }
        if (jSONObject.has("logType")) {
            if (jSONObject.isNull("logType")) {
                elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy2.realmSet$logType((String) null);
            } else {
                elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy2.realmSet$logType(jSONObject.getString("logType"));
            }
        }
        return elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy2;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged entity and then stores it with
     * copyToRealm, so this path has no update option. z records whether the name "key" appeared at
     * all, even with a null value; names other than the five fields are skipped.
     */
    @TargetApi(11)
    public static DiaryActivityWeeklyGraphEntity createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        DiaryActivityWeeklyGraphEntity diaryActivityWeeklyGraphEntity = new DiaryActivityWeeklyGraphEntity();
        jsonReader.beginObject();
        boolean z = false;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("key")) {
                // peek is checked before reading, so a JSON null is consumed with skipValue and
                // stored as null instead of making nextString throw.
                if (jsonReader.peek() != JsonToken.NULL) {
                    diaryActivityWeeklyGraphEntity.realmSet$key(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    diaryActivityWeeklyGraphEntity.realmSet$key((String) null);
                }
                z = true;
            } else if (nextName.equals("date")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    diaryActivityWeeklyGraphEntity.realmSet$date((Date) null);
                } else if (jsonReader.peek() == JsonToken.NUMBER) {
                    long nextLong = jsonReader.nextLong();
                    if (nextLong > -1) {
                        diaryActivityWeeklyGraphEntity.realmSet$date(new Date(nextLong));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    diaryActivityWeeklyGraphEntity.realmSet$date(JsonUtils.stringToDate(jsonReader.nextString()));
                }
            } else if (nextName.equals("value")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    diaryActivityWeeklyGraphEntity.realmSet$value(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    diaryActivityWeeklyGraphEntity.realmSet$value((String) null);
                }
            } else if (nextName.equals("type")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    diaryActivityWeeklyGraphEntity.realmSet$type(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    diaryActivityWeeklyGraphEntity.realmSet$type((String) null);
                }
            } else if (!nextName.equals("logType")) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() != JsonToken.NULL) {
                diaryActivityWeeklyGraphEntity.realmSet$logType(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
                diaryActivityWeeklyGraphEntity.realmSet$logType((String) null);
            }
        }
        // endObject consumes the closing brace before the key check, so the reader has moved past
        // this object even when the check throws.
        jsonReader.endObject();
        if (z) {
            return (DiaryActivityWeeklyGraphEntity) realm.copyToRealm(diaryActivityWeeklyGraphEntity);
        }
        // Reached only when "key" never appeared in the object.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
    }

    /**
     * Inserts one object straight through native Table calls and returns its row index, without
     * creating a proxy. An object already managed by a realm at the same path is not written
     * again; its result comes from a_2.i, and it is not added to map.
     */
    public static long insert(Realm realm, DiaryActivityWeeklyGraphEntity object, Map<RealmModel, Long> map) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.i(realmObjectProxy);
            }
        }
        Table table = realm.getTable(DiaryActivityWeeklyGraphEntity.class);
        long nativePtr = table.getNativePtr();
        DiaryActivityWeeklyGraphEntityColumnInfo diaryActivityWeeklyGraphEntityColumnInfo = (DiaryActivityWeeklyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryActivityWeeklyGraphEntity.class);
        long j = diaryActivityWeeklyGraphEntityColumnInfo.keyIndex;
        String realmGet$key = object.realmGet$key();
        // A null key is looked up with nativeFindFirstNull, so at most one row can hold the null
        // key.
        long nativeFindFirstNull = realmGet$key == null ? Table.nativeFindFirstNull(nativePtr, j) : Table.nativeFindFirstString(nativePtr, j, realmGet$key);
        if (nativeFindFirstNull == -1) {
            nativeFindFirstNull = OsObject.createRowWithPrimaryKey(table, j, realmGet$key);
        } else {
            // An existing key is an error for plain insert; insertOrUpdate reuses that row
            // instead.
            Table.throwDuplicatePrimaryKeyException(realmGet$key);
        }
        long j2 = nativeFindFirstNull;
        // The source is mapped to its row index before the fields are written.
        map.put(object, Long.valueOf(j2));
        Date realmGet$date = object.realmGet$date();
        // Null values are skipped rather than written as null, so those columns keep whatever the
        // new row was created with; the trailing false passes isDefault as false.
        if (realmGet$date != null) {
            // The date is stored as its getTime() value in milliseconds.
            Table.nativeSetTimestamp(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.dateIndex, j2, realmGet$date.getTime(), false);
        }
        String realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.valueIndex, j2, realmGet$value, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.typeIndex, j2, realmGet$type, false);
        }
        String realmGet$logType = object.realmGet$logType();
        if (realmGet$logType != null) {
            Table.nativeSetString(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.logTypeIndex, j2, realmGet$logType, false);
        }
        return j2;
    }

    /**
     * Same as insert, except that a row already holding the key is reused and overwritten. Null
     * fields are written as explicit nulls so an update clears old values: if the stored type is
     * "walk" and the object's type is null, nativeSetNull clears it.
     */
    public static long insertOrUpdate(Realm realm, DiaryActivityWeeklyGraphEntity object, Map<RealmModel, Long> map) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.i(realmObjectProxy);
            }
        }
        Table table = realm.getTable(DiaryActivityWeeklyGraphEntity.class);
        long nativePtr = table.getNativePtr();
        DiaryActivityWeeklyGraphEntityColumnInfo diaryActivityWeeklyGraphEntityColumnInfo = (DiaryActivityWeeklyGraphEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryActivityWeeklyGraphEntity.class);
        long j = diaryActivityWeeklyGraphEntityColumnInfo.keyIndex;
        String realmGet$key = object.realmGet$key();
        long nativeFindFirstNull = realmGet$key == null ? Table.nativeFindFirstNull(nativePtr, j) : Table.nativeFindFirstString(nativePtr, j, realmGet$key);
        if (nativeFindFirstNull == -1) {
            nativeFindFirstNull = OsObject.createRowWithPrimaryKey(table, j, realmGet$key);
        }
        long j2 = nativeFindFirstNull;
        map.put(object, Long.valueOf(j2));
        Date realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.dateIndex, j2, realmGet$date.getTime(), false);
        } else {
            // Explicit null write, which insert leaves out.
            Table.nativeSetNull(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.dateIndex, j2, false);
        }
        String realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.valueIndex, j2, realmGet$value, false);
        } else {
            Table.nativeSetNull(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.valueIndex, j2, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.typeIndex, j2, realmGet$type, false);
        } else {
            Table.nativeSetNull(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.typeIndex, j2, false);
        }
        String realmGet$logType = object.realmGet$logType();
        if (realmGet$logType != null) {
            Table.nativeSetString(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.logTypeIndex, j2, realmGet$logType, false);
        } else {
            Table.nativeSetNull(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.logTypeIndex, j2, false);
        }
        return j2;
    }

    /**
     * Binds a new proxy to row by setting the thread-local context (acceptDefaultValue false, no
     * excluded fields), constructing the proxy and clearing the context.
     */
    private static elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(DiaryActivityWeeklyGraphEntity.class), false, Collections.emptyList());
        elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy = new elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy();
        realmObjectContext.clear();
        return elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy;
    }

    /**
     * Writes all five values of the second entity, key included, to the table through
     * OsObjectBuilder.updateExistingObject and returns the first entity; map is not used.
     */
    static DiaryActivityWeeklyGraphEntity update(
            Realm realm,
            DiaryActivityWeeklyGraphEntityColumnInfo diaryActivityWeeklyGraphEntityColumnInfo,
            DiaryActivityWeeklyGraphEntity diaryActivityWeeklyGraphEntity,
            DiaryActivityWeeklyGraphEntity diaryActivityWeeklyGraphEntity2, Map<RealmModel, RealmObjectProxy> map,
            Set<ImportFlag> set) {
        Table table = realm.getTable(DiaryActivityWeeklyGraphEntity.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table,
                diaryActivityWeeklyGraphEntityColumnInfo.maxColumnIndexValue, set);
        osObjectBuilder.addString(diaryActivityWeeklyGraphEntityColumnInfo.keyIndex, diaryActivityWeeklyGraphEntity2
                .realmGet$key());
        osObjectBuilder.addDate(diaryActivityWeeklyGraphEntityColumnInfo.dateIndex, diaryActivityWeeklyGraphEntity2
                .realmGet$date());
        osObjectBuilder.addString(diaryActivityWeeklyGraphEntityColumnInfo.valueIndex, diaryActivityWeeklyGraphEntity2
                .realmGet$value());
        osObjectBuilder.addString(diaryActivityWeeklyGraphEntityColumnInfo.typeIndex, diaryActivityWeeklyGraphEntity2
                .realmGet$type());
        osObjectBuilder.addString(diaryActivityWeeklyGraphEntityColumnInfo.logTypeIndex, diaryActivityWeeklyGraphEntity2
                .realmGet$logType());
        osObjectBuilder.updateExistingObject();
        return diaryActivityWeeklyGraphEntity;
    }

    /**
     * Two proxies are equal when they have the same class, the same realm path, equal a_2.n
     * results for their proxy states (both null counts as equal) and the same row index. A plain
     * DiaryActivityWeeklyGraphEntity never equals a proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy = (elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy) object;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.proxyState
                .getRealm$realm().getPath();
        // Null-safe path comparison: two null paths match, while a null and a non-null path do
        // not.
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        String primaryKey = a_2.n(this.proxyState);
        String primaryKey2 = a_2.n(elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.proxyState);
        if (primaryKey == null ? primaryKey2 == null : primaryKey.equals(primaryKey2)) {
            // With matching paths and a_2.n results, the row index decides equality.
            return this.proxyState.getRow$realm().getIndex() == elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxy.proxyState
                    .getRow$realm().getIndex();
        }
        return false;
    }

    /**
     * Hashes the same three things equals compares, so proxies that are equal give equal hash
     * codes. Example with both strings null and row index 5: (527 + 0) * 31 + 0 = 16337, then
     * 16337 * 31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String primaryKey = a_2.n(this.proxyState);
        long index = this.proxyState.getRow$realm().getIndex();
        int i = 0;
        int hashCode = ((527 + (path != null ? path.hashCode() : 0)) * 31) + (primaryKey != null ? primaryKey.hashCode() : 0);
        if (index != 0) {
            // Folds the 64-bit index into an int by XOR of its high and low halves; an index of
            // 2^32 + 1 gives 1 ^ 1 in the low bits, so it contributes 0.
            i = (int) (index ^ (index >>> 32));
        }
        return (hashCode * 31) + i;
    }

    /**
     * Binds this proxy at most once, copying the column info, realm, row, default-value flag and
     * excluded fields out of the thread-local context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (DiaryActivityWeeklyGraphEntityColumnInfo) realmObjectContext.getColumnInfo();
        // The ProxyState is created and stored before its fields are set, so proxyState is
        // non-null from this line on.
        ProxyState<DiaryActivityWeeklyGraphEntity> proxyState2 = new ProxyState<>(this);
        this.proxyState = proxyState2;
        proxyState2.setRealm$realm(realmObjectContext.getRealm());
        this.proxyState.setRow$realm(realmObjectContext.getRow());
        this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    @Override
    public Date realmGet$date() {
        // Each getter calls checkIfValid on the owning realm before touching the row.
        this.proxyState.getRealm$realm().checkIfValid();
        // The null check comes first so that a null column returns null instead of a Date.
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.dateIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.dateIndex);
    }

    @Override
    public String realmGet$key() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.keyIndex);
    }

    @Override
    public String realmGet$logType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.logTypeIndex);
    }

    @Override
    public String realmGet$type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIndex);
    }

    @Override
    public String realmGet$value() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.valueIndex);
    }

    /**
     * A setter has three cases. During construction with acceptDefaultValue, the value is written
     * through the table with isDefault true; during construction without it, the call is ignored;
     * after construction the realm is checked and the row is written directly.
     */
    @Override
    public void realmSet$date(Date date) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                // A null date is stored with setNull, since setDate is only called with a non-null
                // Date.
                if (date == null) {
                    row$realm.getTable().setNull(this.columnInfo.dateIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setDate(this.columnInfo.dateIndex, row$realm.getIndex(), date, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (date == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.dateIndex);
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.dateIndex, date);
            }
        }
    }

    @Override
    public void realmSet$key(String str) {
        // During construction the call does nothing, because the key is fixed when the row is
        // created.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            // checkIfValid runs first, so an invalid realm reports that error instead of the key
            // error.
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
    }

    /**
     * Same three cases as realmSet$date: write with isDefault true during construction when
     * defaults are accepted, ignore the call during construction otherwise, and write straight to
     * the row afterwards.
     */
    @Override
    public void realmSet$logType(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                if (str == null) {
                    row$realm.getTable().setNull(this.columnInfo.logTypeIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setString(this.columnInfo.logTypeIndex, row$realm.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.logTypeIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.logTypeIndex, str);
            }
        }
    }

    @Override
    public void realmSet$type(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                if (str == null) {
                    row$realm.getTable().setNull(this.columnInfo.typeIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setString(this.columnInfo.typeIndex, row$realm.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.typeIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.typeIndex, str);
            }
        }
    }

    @Override
    public void realmSet$value(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                if (str == null) {
                    row$realm.getTable().setNull(this.columnInfo.valueIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setString(this.columnInfo.valueIndex, row$realm.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.valueIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.valueIndex, str);
            }
        }
    }

    /**
     * Example output: DiaryActivityWeeklyGraphEntity =
     * proxy[{key:k1},{date:null},{value:3},{type:null},{logType:null}]. Each non-null field is
     * read twice, once for the null test and once for appending.
     */
    @Override
    public String toString() {
        // An invalid object returns early without reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("DiaryActivityWeeklyGraphEntity = proxy[");
        sb.append("{key:");
        sb.append(realmGet$key() != null ? realmGet$key() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{date:");
        sb.append(realmGet$date() != null ? realmGet$date() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{value:");
        sb.append(realmGet$value() != null ? realmGet$value() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{type:");
        sb.append(realmGet$type() != null ? realmGet$type() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{logType:");
        sb.append(realmGet$logType() != null ? realmGet$logType() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are looked up once, then each
     * object goes through the same steps. Objects already in map are skipped, so a repeated object
     * is written only once. Unlike the single-object form, a managed object from the same path is
     * recorded in map with its own row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(DiaryActivityWeeklyGraphEntity.class);
        long nativePtr = table.getNativePtr();
        DiaryActivityWeeklyGraphEntityColumnInfo diaryActivityWeeklyGraphEntityColumnInfo = (DiaryActivityWeeklyGraphEntityColumnInfo) realm
                .getSchema().getColumnInfo(DiaryActivityWeeklyGraphEntity.class);
        long j = diaryActivityWeeklyGraphEntityColumnInfo.keyIndex;
        while (it.hasNext()) {
            // Each element is cast to DiaryActivityWeeklyGraphEntity, so any other model type in
            // the iterator throws ClassCastException.
            elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxyInterface diaryActivityWeeklyGraphEntityRealmProxyInterface = (DiaryActivityWeeklyGraphEntity) it.next();
            if (!map.containsKey(diaryActivityWeeklyGraphEntityRealmProxyInterface)) {
                if (!(diaryActivityWeeklyGraphEntityRealmProxyInterface instanceof RealmObjectProxy) || ((RealmObjectProxy) diaryActivityWeeklyGraphEntityRealmProxyInterface).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy) diaryActivityWeeklyGraphEntityRealmProxyInterface).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    String realmGet$key = diaryActivityWeeklyGraphEntityRealmProxyInterface.realmGet$key();
                    long nativeFindFirstNull = realmGet$key == null ? Table.nativeFindFirstNull(nativePtr, j) : Table.nativeFindFirstString(nativePtr, j, realmGet$key);
                    if (nativeFindFirstNull == -1) {
                        nativeFindFirstNull = OsObject.createRowWithPrimaryKey(table, j, realmGet$key);
                    } else {
                        // A key already in the table raises the duplicate-key error, even when an
                        // earlier object in this same batch inserted it.
                        Table.throwDuplicatePrimaryKeyException(realmGet$key);
                    }
                    long j2 = nativeFindFirstNull;
                    ((Map) map).put(diaryActivityWeeklyGraphEntityRealmProxyInterface, Long.valueOf(j2));
                    Date realmGet$date = diaryActivityWeeklyGraphEntityRealmProxyInterface.realmGet$date();
                    if (realmGet$date != null) {
                        Table.nativeSetTimestamp(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.dateIndex, j2, realmGet$date.getTime(), false);
                    }
                    String realmGet$value = diaryActivityWeeklyGraphEntityRealmProxyInterface.realmGet$value();
                    if (realmGet$value != null) {
                        Table.nativeSetString(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.valueIndex, j2, realmGet$value, false);
                    }
                    String realmGet$type = diaryActivityWeeklyGraphEntityRealmProxyInterface.realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.typeIndex, j2, realmGet$type, false);
                    }
                    String realmGet$logType = diaryActivityWeeklyGraphEntityRealmProxyInterface.realmGet$logType();
                    if (realmGet$logType != null) {
                        Table.nativeSetString(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.logTypeIndex, j2, realmGet$logType, false);
                    }
                } else {
                    ((Map) map).put(diaryActivityWeeklyGraphEntityRealmProxyInterface, Long.valueOf(((RealmObjectProxy) diaryActivityWeeklyGraphEntityRealmProxyInterface).realmGet$proxyState().getRow$realm().getIndex()));
                }
            }
        }
    }

    /**
     * Bulk form of insertOrUpdate: a row already holding an object's key is reused, so a key
     * repeated in the batch ends with the values of its last object. Null fields are written as
     * explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(DiaryActivityWeeklyGraphEntity.class);
        long nativePtr = table.getNativePtr();
        DiaryActivityWeeklyGraphEntityColumnInfo diaryActivityWeeklyGraphEntityColumnInfo = (DiaryActivityWeeklyGraphEntityColumnInfo) realm
                .getSchema().getColumnInfo(DiaryActivityWeeklyGraphEntity.class);
        long j = diaryActivityWeeklyGraphEntityColumnInfo.keyIndex;
        while (it.hasNext()) {
            elravo_care_features_diary_realm_entity_DiaryActivityWeeklyGraphEntityRealmProxyInterface diaryActivityWeeklyGraphEntityRealmProxyInterface = (DiaryActivityWeeklyGraphEntity) it.next();
            if (!map.containsKey(diaryActivityWeeklyGraphEntityRealmProxyInterface)) {
                if (!(diaryActivityWeeklyGraphEntityRealmProxyInterface instanceof RealmObjectProxy) || ((RealmObjectProxy) diaryActivityWeeklyGraphEntityRealmProxyInterface).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy) diaryActivityWeeklyGraphEntityRealmProxyInterface).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    String realmGet$key = diaryActivityWeeklyGraphEntityRealmProxyInterface.realmGet$key();
                    long nativeFindFirstNull = realmGet$key == null ? Table.nativeFindFirstNull(nativePtr, j) : Table.nativeFindFirstString(nativePtr, j, realmGet$key);
                    if (nativeFindFirstNull == -1) {
                        nativeFindFirstNull = OsObject.createRowWithPrimaryKey(table, j, realmGet$key);
                    }
                    long j2 = nativeFindFirstNull;
                    ((Map) map).put(diaryActivityWeeklyGraphEntityRealmProxyInterface, Long.valueOf(j2));
                    Date realmGet$date = diaryActivityWeeklyGraphEntityRealmProxyInterface.realmGet$date();
                    if (realmGet$date != null) {
                        Table.nativeSetTimestamp(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.dateIndex, j2, realmGet$date.getTime(), false);
                    } else {
                        Table.nativeSetNull(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.dateIndex, j2, false);
                    }
                    String realmGet$value = diaryActivityWeeklyGraphEntityRealmProxyInterface.realmGet$value();
                    if (realmGet$value != null) {
                        Table.nativeSetString(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.valueIndex, j2, realmGet$value, false);
                    } else {
                        Table.nativeSetNull(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.valueIndex, j2, false);
                    }
                    String realmGet$type = diaryActivityWeeklyGraphEntityRealmProxyInterface.realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.typeIndex, j2, realmGet$type, false);
                    } else {
                        Table.nativeSetNull(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.typeIndex, j2, false);
                    }
                    String realmGet$logType = diaryActivityWeeklyGraphEntityRealmProxyInterface.realmGet$logType();
                    if (realmGet$logType != null) {
                        Table.nativeSetString(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.logTypeIndex, j2, realmGet$logType, false);
                    } else {
                        Table.nativeSetNull(nativePtr, diaryActivityWeeklyGraphEntityColumnInfo.logTypeIndex, j2, false);
                    }
                } else {
                    ((Map) map).put(diaryActivityWeeklyGraphEntityRealmProxyInterface, Long.valueOf(((RealmObjectProxy) diaryActivityWeeklyGraphEntityRealmProxyInterface).realmGet$proxyState().getRow$realm().getIndex()));
                }
            }
        }
    }

    /**
     * Resolves the column indexes for this table from the given schema.
     */
    public static DiaryActivityWeeklyGraphEntityColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new DiaryActivityWeeklyGraphEntityColumnInfo(osSchemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static String getSimpleClassName() {
        return "DiaryActivityWeeklyGraphEntity";
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Caches the column index of each field, looked up by name once, so the accessors need no name
     * lookup on each call.
     */
    final static class DiaryActivityWeeklyGraphEntityColumnInfo extends ColumnInfo {
        long keyIndex;
        long dateIndex;
        long valueIndex;
        long typeIndex;
        long logTypeIndex;
        /**
         * Highest column index in the table, passed to OsObjectBuilder to size its buffer.
         */
        long maxColumnIndexValue;

        DiaryActivityWeeklyGraphEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 5 matches the five addColumnDetails calls below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("DiaryActivityWeeklyGraphEntity");
            // Both arguments are the same here, because each Java field has the same name as its
            // column.
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.logTypeIndex = addColumnDetails("logType", "logType", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Makes a copy of this info via the constructor below; z is passed straight to the base
         * copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean z) {
            return new DiaryActivityWeeklyGraphEntityColumnInfo(this, z);
        }

        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            DiaryActivityWeeklyGraphEntityColumnInfo diaryActivityWeeklyGraphEntityColumnInfo = (DiaryActivityWeeklyGraphEntityColumnInfo) columnInfo;
            DiaryActivityWeeklyGraphEntityColumnInfo diaryActivityWeeklyGraphEntityColumnInfo2 = (DiaryActivityWeeklyGraphEntityColumnInfo) columnInfo2;
            diaryActivityWeeklyGraphEntityColumnInfo2.keyIndex = diaryActivityWeeklyGraphEntityColumnInfo.keyIndex;
            diaryActivityWeeklyGraphEntityColumnInfo2.dateIndex = diaryActivityWeeklyGraphEntityColumnInfo.dateIndex;
            diaryActivityWeeklyGraphEntityColumnInfo2.valueIndex = diaryActivityWeeklyGraphEntityColumnInfo.valueIndex;
            diaryActivityWeeklyGraphEntityColumnInfo2.typeIndex = diaryActivityWeeklyGraphEntityColumnInfo.typeIndex;
            diaryActivityWeeklyGraphEntityColumnInfo2.logTypeIndex = diaryActivityWeeklyGraphEntityColumnInfo.logTypeIndex;
            diaryActivityWeeklyGraphEntityColumnInfo2.maxColumnIndexValue = diaryActivityWeeklyGraphEntityColumnInfo.maxColumnIndexValue;
        }

        DiaryActivityWeeklyGraphEntityColumnInfo(ColumnInfo columnInfo, boolean z) {
            super(columnInfo, z);
            // The base constructor copies its own state first, then this fills in the six index
            // fields.
            copy(columnInfo, this);
        }
    }

    public static final class ClassNameHelper {
        /**
         * Same table name as the schema builder and getSimpleClassName use, so all three must stay
         * in step.
         */
        public static final String INTERNAL_CLASS_NAME = "DiaryActivityWeeklyGraphEntity";
    }
}

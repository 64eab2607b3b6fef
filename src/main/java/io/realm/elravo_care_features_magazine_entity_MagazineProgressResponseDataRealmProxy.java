/*
 * Maps MagazineProgressResponseData onto a Realm table row with three columns: an integer primary
 * key magazine_id_data_fk, a nullable string is_helpful and a required integer like_count. A proxy
 * instance reads and writes its row through proxyState and the column indexes in columnInfo.
 * realm$injectObjectContext fills both from the thread's object context, which each creation site
 * here sets just before constructing a proxy and clears afterwards. The static paths bring
 * unmanaged objects into a Realm: copyOrUpdate chooses between update and copy, insert and
 * insertOrUpdate write straight to the native table, and two JSON readers build objects from a
 * JSONObject or a JsonReader stream. createDetachedCopy goes the other way and copies a managed
 * row into a plain object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import elravo.care.features.magazine.entity.MagazineProgressResponseData;

/**
 * Subclass of the model whose overridden accessors read and write the backing row instead of Java
 * fields.
 */
@SuppressWarnings("all")
public class elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy extends MagazineProgressResponseData
    implements RealmObjectProxy {

  /**
   * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so each caller
   * sees the same schema description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indexes for this object's table, resolved by name from the schema; null until
   * realm$injectObjectContext runs.
   */
  private MagazineProgressResponseDataColumnInfo columnInfo;
  /**
   * Holds the owning Realm, the backing row, whether setters write during construction, and the
   * excluded fields; null until injection.
   */
  private ProxyState<MagazineProgressResponseData> proxyState;

  /**
   * The body dereferences proxyState, so it must already be set when this runs; every creation
   * site here sets BaseRealm.objectContext beforehand for that reason.
   */
  elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Injection happens at most once per instance; later calls keep the first context even if the
    // thread's context has changed since.
    if (this.proxyState != null) {
      return;
    }
    // The context is per thread and holds what the caller passed to objectContext.set just before
    // constructing this proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (MagazineProgressResponseDataColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<MagazineProgressResponseData>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Decides whether setters called while the proxy is still under construction write to the row
    // or are ignored.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$is_helpful() {
    // Validates the Realm before touching the row; a null column value is returned as null.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_helpfulIndex);
  }

  @Override
  public void realmSet$is_helpful(String value) {
    // While under construction, writes go through the table with the default flag set to true, and
    // are dropped entirely when the context does not accept default values.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.is_helpfulIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.is_helpfulIndex, row.getIndex(), value, true);
      }
      return;
    }
    // After construction, a null value clears the column, which is allowed because is_helpful is
    // declared nullable.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_helpfulIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.is_helpfulIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$like_count() {
    proxyState.getRealm$realm().checkIfValid();
    // The column holds 64-bit values; values written through the int setter read back unchanged
    // through this cast.
    return (int) proxyState.getRow$realm().getLong(columnInfo.like_countIndex);
  }

  @Override
  public void realmSet$like_count(int value) {
    // Same construction rule as the string setter, but with no null branch because the field is a
    // primitive int.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.like_countIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.like_countIndex, (long) value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$magazine_id_data_fk() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.magazine_id_data_fkIndex);
  }

  @Override
  public void realmSet$magazine_id_data_fk(int value) {
    // The key is supplied when the row is created, so a value set during construction is ignored
    // rather than written.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key field must be used at this point
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Any call after construction throws, even one that passes the current value.
    throw new RealmException("Primary key field 'magazine_id_data_fk' cannot be changed after object was created.");
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares three persisted properties and no computed ones under the class name used by
    // ClassNameHelper.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MagazineProgressResponseData", 3, 0);
    // name, type, isPrimaryKey, isIndexed, isRequired
    builder.addPersistedProperty("magazine_id_data_fk", RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedProperty("is_helpful", RealmFieldType.STRING, false, false, false);
    // like_count is required because a primitive int can never be null, while is_helpful is
    // optional.
    builder.addPersistedProperty("like_count", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Returns fixed text for a deleted or closed object without reading its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For key 7, no is_helpful value and a like_count of 3, the output is
    // MagazineProgressResponseData =
    // proxy[{magazine_id_data_fk:7},{is_helpful:null},{like_count:3}].
    StringBuilder stringBuilder = new StringBuilder("MagazineProgressResponseData = proxy[");
    stringBuilder.append("{magazine_id_data_fk:");
    stringBuilder.append(realmGet$magazine_id_data_fk());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_helpful:");
    stringBuilder.append(realmGet$is_helpful() != null ? realmGet$is_helpful() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{like_count:");
    stringBuilder.append(realmGet$like_count());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Identity hash built from Realm path, table name and row index, matching equals; field values
   * are not used, so editing fields leaves the hash unchanged.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XOR of its high and low halves.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact proxy class, so an unmanaged MagazineProgressResponseData is never equal
    // to a managed one.
    if (o == null || getClass() != o.getClass()) return false;

    elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy aMagazineProgressResponseData = (elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aMagazineProgressResponseData.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aMagazineProgressResponseData.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two proxies are equal exactly when they point at the same row index of the same table in the
    // same Realm file.
    return proxyState.getRow$realm().getIndex() == aMagazineProgressResponseData.proxyState.getRow$realm().getIndex();
  }

  /**
   * Writes an unmanaged object as a new row and returns its row index; an object already managed
   * by a Realm at the same path just returns its existing row. Throws on a duplicate key and
   * leaves is_helpful at the new row's default when the object's value is null.
   */
  @SuppressWarnings("cast")
  public static long insert(Realm realm, MagazineProgressResponseData object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy riMagazineProgressResponseData = (RealmObjectProxy)object;
      if (riMagazineProgressResponseData.realmGet$proxyState().getRealm$realm() != null && riMagazineProgressResponseData.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return riMagazineProgressResponseData.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(MagazineProgressResponseData.class);
    long tableNativePtr = table.getNativePtr();
    MagazineProgressResponseDataColumnInfo columnInfo = (MagazineProgressResponseDataColumnInfo) realm.getSchema().getColumnInfo(MagazineProgressResponseData.class);
    long pkColumnIndex = columnInfo.magazine_id_data_fkIndex;
    int pkValue = (int) object.realmGet$magazine_id_data_fk();
    Object primaryKeyValue = (Object) pkValue;
    long rowIndex = Table.NO_MATCH;
    // A boxed int is never null, so the lookup by key always runs here.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, pkValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, pkValue);
    } else {
      // A second insert with the same key, for example two objects both keyed 7, throws here
      // instead of overwriting.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before the fields are written, so the batch variant can skip this object if it
    // appears again.
    cache.put(object, rowIndex);
    String realmGet$is_helpful = object.realmGet$is_helpful();
    if (realmGet$is_helpful != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_helpfulIndex, rowIndex, realmGet$is_helpful, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.like_countIndex, rowIndex, object.realmGet$like_count(), false);
    return rowIndex;
  }

  /**
   * Batch form of insert that shares one table pointer and column info across all elements;
   * objects already in the cache are skipped, so the same instance listed twice is written once.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(MagazineProgressResponseData.class);
    long tableNativePtr = table.getNativePtr();
    MagazineProgressResponseDataColumnInfo columnInfo = (MagazineProgressResponseDataColumnInfo) realm.getSchema().getColumnInfo(MagazineProgressResponseData.class);
    long pkColumnIndex = columnInfo.magazine_id_data_fkIndex;
    MagazineProgressResponseData object = null;
    while (objects.hasNext()) {
      object = (MagazineProgressResponseData) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy riMagazineProgressResponseData = (RealmObjectProxy)object;
        if (riMagazineProgressResponseData.realmGet$proxyState().getRealm$realm() != null && riMagazineProgressResponseData.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, riMagazineProgressResponseData.realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      // Each element is cast to the proxy interface type, so every element must implement it.
      int pkValue = (int) ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$magazine_id_data_fk();
      Object primaryKeyValue = (Object) pkValue;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, pkValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, pkValue);
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$is_helpful = ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$is_helpful();
      if (realmGet$is_helpful != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_helpfulIndex, rowIndex, realmGet$is_helpful, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.like_countIndex, rowIndex, ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$like_count(), false);
    }
  }

  /**
   * Like insert, but an existing row with the same key is reused instead of raising an error, and
   * all fields are then overwritten.
   */
  @SuppressWarnings("cast")
  public static long insertOrUpdate(Realm realm, MagazineProgressResponseData object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy riMagazineProgressResponseData = (RealmObjectProxy)object;
      if (riMagazineProgressResponseData.realmGet$proxyState().getRealm$realm() != null && riMagazineProgressResponseData.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return riMagazineProgressResponseData.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(MagazineProgressResponseData.class);
    long tableNativePtr = table.getNativePtr();
    MagazineProgressResponseDataColumnInfo columnInfo = (MagazineProgressResponseDataColumnInfo) realm.getSchema().getColumnInfo(MagazineProgressResponseData.class);
    long pkColumnIndex = columnInfo.magazine_id_data_fkIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = (Object) object.realmGet$magazine_id_data_fk();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$magazine_id_data_fk());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$magazine_id_data_fk());
    }
    cache.put(object, rowIndex);
    String realmGet$is_helpful = ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$is_helpful();
    if (realmGet$is_helpful != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_helpfulIndex, rowIndex, realmGet$is_helpful, false);
    } else {
      // Writes null explicitly, so updating an existing row with a null is_helpful clears its
      // previous value.
      Table.nativeSetNull(tableNativePtr, columnInfo.is_helpfulIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.like_countIndex, rowIndex, ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$like_count(), false);
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate; cache hits and objects already in a Realm at the same path are
   * skipped, and every other element creates or overwrites the row for its key.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(MagazineProgressResponseData.class);
    long tableNativePtr = table.getNativePtr();
    MagazineProgressResponseDataColumnInfo columnInfo = (MagazineProgressResponseDataColumnInfo) realm.getSchema().getColumnInfo(MagazineProgressResponseData.class);
    long pkColumnIndex = columnInfo.magazine_id_data_fkIndex;
    MagazineProgressResponseData object = null;
    while (objects.hasNext()) {
      object = (MagazineProgressResponseData) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy riMagazineProgressResponseData = (RealmObjectProxy)object;
        if (riMagazineProgressResponseData.realmGet$proxyState().getRealm$realm() != null && riMagazineProgressResponseData.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, riMagazineProgressResponseData.realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = (Object) ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$magazine_id_data_fk();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$magazine_id_data_fk());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$magazine_id_data_fk());
      }
      cache.put(object, rowIndex);
      String realmGet$is_helpful = ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$is_helpful();
      if (realmGet$is_helpful != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_helpfulIndex, rowIndex, realmGet$is_helpful, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.is_helpfulIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.like_countIndex, rowIndex, ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$like_count(), false);
    }
  }

  /**
   * Copies a managed object into a new unmanaged instance, returning null for a null input or once
   * currentDepth exceeds maxDepth. The cache keeps one copy per source object along with the
   * smallest depth it was filled at.
   */
  public static MagazineProgressResponseData createDetachedCopy(MagazineProgressResponseData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    MagazineProgressResponseData unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new MagazineProgressResponseData();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (MagazineProgressResponseData)cachedObject.object;
      }
      unmanagedObject = (MagazineProgressResponseData)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    unmanagedObject.realmSet$magazine_id_data_fk(realmObject.realmGet$magazine_id_data_fk());
    unmanagedObject.realmSet$is_helpful(realmObject.realmGet$is_helpful());
    unmanagedObject.realmSet$like_count(realmObject.realmGet$like_count());
    return unmanagedObject;
  }

  /**
   * Overwrites every column of the existing row with values from newObject using the import flags,
   * then returns the already-bound proxy; the key is rewritten with the same value it was found
   * by.
   */
  static MagazineProgressResponseData update(Realm realm, MagazineProgressResponseDataColumnInfo columnInfo, MagazineProgressResponseData realmObject, MagazineProgressResponseData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(MagazineProgressResponseData.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.magazine_id_data_fkIndex, newObject.realmGet$magazine_id_data_fk());
    builder.addString(columnInfo.is_helpfulIndex, newObject.realmGet$is_helpful());
    builder.addInteger(columnInfo.like_countIndex, newObject.realmGet$like_count());

    builder.updateExistingObject();
    return realmObject;
  }

  /**
   * Builds or updates an object from a JSONObject. With update true and a non-null key, an
   * existing row with that key is wrapped and modified; otherwise a new object is created. Fields
   * missing from the JSON are left as they are.
   */
  public static MagazineProgressResponseData createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    MagazineProgressResponseData obj = null;
    if (update) {
      Table table = realm.getTable(MagazineProgressResponseData.class);
      MagazineProgressResponseDataColumnInfo columnInfo = (MagazineProgressResponseDataColumnInfo) realm.getSchema().getColumnInfo(MagazineProgressResponseData.class);
      long pkColumnIndex = columnInfo.magazine_id_data_fkIndex;
      long rowIndex = Table.NO_MATCH;
      if (!json.isNull("magazine_id_data_fk")) {
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("magazine_id_data_fk"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // Wrapping an existing row passes false for accepting defaults, so construction does not
          // reset its values.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MagazineProgressResponseData.class), false, Collections.<String> emptyList());
          obj = new io.realm.elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy();
        } finally {
          // Clearing in finally stops the context from leaking into the next proxy built on this
          // thread, even if construction throws.
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // A JSON object with no key entry at all fails before any row is created.
      if (!json.has("magazine_id_data_fk")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'magazine_id_data_fk'.");
      }
      // A JSON null key is passed through as a null key; otherwise the key is read as an int and a
      // new row is created with it.
      obj = json.isNull("magazine_id_data_fk") ? (io.realm.elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy) realm.createObjectInternal(MagazineProgressResponseData.class, null, true, excludeFields) : (io.realm.elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy) realm.createObjectInternal(MagazineProgressResponseData.class, json.getInt("magazine_id_data_fk"), true, excludeFields);
    }

    if (json.has("is_helpful")) {
      if (json.isNull("is_helpful")) {
        ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) obj).realmSet$is_helpful(null);
      } else {
        ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) obj).realmSet$is_helpful((String) json.getString("is_helpful"));
      }
    }
    if (json.has("like_count")) {
      // A JSON null for like_count throws, because the column is required.
      if (json.isNull("like_count")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'like_count' to null.");
      } else {
        ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) obj).realmSet$like_count((int) json.getInt("like_count"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object into an unmanaged instance, then copies it into the Realm with
   * copyToRealm. Unknown names are skipped and is_helpful may be null. A null key or a null
   * like_count throws, and a missing key is detected only after the whole object has been read.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @SuppressWarnings("cast")
  public static MagazineProgressResponseData createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    boolean hasfk = false;

    MagazineProgressResponseData obj = new MagazineProgressResponseData();

    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("magazine_id_data_fk")) {
        if (reader.peek() == JsonToken.NULL) {
          // The null token is consumed before throwing, leaving the reader positioned after that
          // value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'magazine_id_data_fk' to null.");
        }
        ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) obj).realmSet$magazine_id_data_fk((int) reader.nextInt());
        hasfk = true;
      } else if (name.equals("is_helpful")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) obj).realmSet$is_helpful((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) obj).realmSet$is_helpful(null);
        }
      } else if (name.equals("like_count")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'like_count' to null.");
        }
        ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) obj).realmSet$like_count((int) reader.nextInt());
      } else {
        reader.skipValue();
      }
    }
    reader.endObject();
    // For input such as {"like_count":2}, the whole object is read and then this throws because no
    // key was seen.
    if (!hasfk) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'magazine_id_data_fk'.");
    }
    return realm.copyToRealm(obj);
  }

  /**
   * Returns the Realm-bound version of object: the same instance if it already lives in this Realm
   * file, a cached proxy if one was made during this operation, an updated existing row when
   * update is true and the key matches, or a fresh copy otherwise.
   */
  public static MagazineProgressResponseData copyOrUpdate(Realm realm, MagazineProgressResponseDataColumnInfo columnInfo, MagazineProgressResponseData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy riObject = (RealmObjectProxy) object;
      if (riObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = riObject.realmGet$proxyState().getRealm$realm();
        // Checked before the path comparison, so an object from the same file but another thread
        // still throws.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (MagazineProgressResponseData) cachedRealmObject;
    }

    elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(MagazineProgressResponseData.class);
      long pkColumnIndex = columnInfo.magazine_id_data_fkIndex;
      long rowIndex = table.findFirstLong(pkColumnIndex, ((elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface) object).realmGet$magazine_id_data_fk());
      // No row has this key, so the call falls through to creating a new object.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy();
          // Cached before update runs, so later references to the same source object in this
          // operation reuse this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding all three values from newObject, wraps it in a proxy and caches it
   * against the source object.
   */
  public static MagazineProgressResponseData copy(Realm realm, MagazineProgressResponseDataColumnInfo columnInfo, MagazineProgressResponseData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (MagazineProgressResponseData) cachedRealmObject;
    }

    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(MagazineProgressResponseData.class), columnInfo.maxColumnIndexValue, flags);
    builder.addInteger(columnInfo.magazine_id_data_fkIndex, newObject.realmGet$magazine_id_data_fk());
    builder.addString(columnInfo.is_helpfulIndex, newObject.realmGet$is_helpful());
    builder.addInteger(columnInfo.like_countIndex, newObject.realmGet$like_count());


    // The row is created only after every column value, the key included, has been added to the
    // builder.
    Row row = builder.createNewObject();
    elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static MagazineProgressResponseDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new MagazineProgressResponseDataColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return ClassNameHelper.INTERNAL_CLASS_NAME;
  }

  /**
   * Binds the row through the thread's object context so the constructor's injection picks it up,
   * then clears the context.
   */
  private static elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(MagazineProgressResponseData.class), false, Collections.<String> emptyList());
    elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy obj = new elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * The name used as the schema class name, matching the strings given to the schema builder and
   * column info.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "MagazineProgressResponseData";
  }

  /**
   * Column indexes for this table, looked up by property name in the schema; copy keeps instances
   * in step with each other.
   */
  static final class MagazineProgressResponseDataColumnInfo extends ColumnInfo {
    long maxColumnIndexValue;
    long magazine_id_data_fkIndex;
    long is_helpfulIndex;
    long like_countIndex;

    MagazineProgressResponseDataColumnInfo(OsSchemaInfo schemaInfo) {
      // The count passed here is the number of columns this class registers below.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MagazineProgressResponseData");
      this.magazine_id_data_fkIndex = addColumnDetails("magazine_id_data_fk", "magazine_id_data_fk", objectSchemaInfo);
      this.is_helpfulIndex = addColumnDetails("is_helpful", "is_helpful", objectSchemaInfo);
      this.like_countIndex = addColumnDetails("like_count", "like_count", objectSchemaInfo);
      // Handed to OsObjectBuilder in copy and update to size the set of columns being written.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    MagazineProgressResponseDataColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      // Copies every index from src through the copy method below.
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new MagazineProgressResponseDataColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final MagazineProgressResponseDataColumnInfo src = (MagazineProgressResponseDataColumnInfo) rawSrc;
      final MagazineProgressResponseDataColumnInfo dst = (MagazineProgressResponseDataColumnInfo) rawDst;
      dst.magazine_id_data_fkIndex = src.magazine_id_data_fkIndex;
      dst.is_helpfulIndex = src.is_helpfulIndex;
      dst.like_countIndex = src.like_countIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }
}

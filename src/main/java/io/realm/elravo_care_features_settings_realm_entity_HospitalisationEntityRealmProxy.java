/*
 * Maps the HospitalisationEntity model onto a Realm table with seven nullable string columns, so
 * that reading or writing a field on a managed instance goes straight to a database row.
 * HospitalisationEntityColumnInfo looks up each column's index in the opened schema once, and
 * every accessor and static writer addresses columns through those indexes. A proxy is only built
 * by newProxyInstance, which first loads the realm, row and column info into the thread's object
 * context, so that realm$injectObjectContext can adopt them while the object is constructed. The
 * static methods move data into the database: copyOrUpdate and copy build a row from an unmanaged
 * object, the two JSON methods fill a row from a JSONObject or a stream, and the insert and
 * insertOrUpdate variants write columns through the native table pointer and record row indexes in
 * a cache the caller supplies. createDetachedCopy goes the other way and copies a row's values
 * into a plain unmanaged instance.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import elravo.care.features.settings.realm.entity.HospitalisationEntity;

/**
 * Managed subclass of the model: it overrides every realmGet$ and realmSet$ accessor so that
 * values live in a table row instead of Java fields. The constructor calls
 * proxyState.setConstructionFinished(), so proxyState must already be non-null when that body
 * runs. realm$injectObjectContext sets it from the thread's object context, and newProxyInstance
 * fills that context just before calling new.
 */
@SuppressWarnings("all")
public class elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy
        extends elravo.care.features.settings.realm.entity.HospitalisationEntity
        implements RealmObjectProxy {

  /**
   * Caches the column index of each persisted property for one opened schema. The index of a name
   * depends on the file, not on this class, so it is resolved at run time rather than fixed.
   */
  static final class HospitalisationEntityColumnInfo extends ColumnInfo {
    /**
     * Each index field is read by the matching accessor and static writer. A field left unassigned
     * would stay 0 and point that property at whatever column has index 0.
     */
    long reasonIndex;
    long typeIndex;
    long proceduresIndex;
    long stay_detailsIndex;
    long duration_fromIndex;
    long duration_toIndex;
    long next_doctor_visitIndex;
    /**
     * Highest column index in the table. copy passes it to OsObjectBuilder so the builder can size
     * its set of column values.
     */
    long maxColumnIndexValue;

    /**
     * Resolves each property by name against the "HospitalisationEntity" object schema. The
     * property name and the column name are the same for all seven properties.
     */
    HospitalisationEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // The 7 is the number of columns registered below. It must stay equal to the count of
      // addColumnDetails calls when a property is added or removed.
      super(7);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HospitalisationEntity");
      this.reasonIndex = addColumnDetails("reason", "reason", objectSchemaInfo);
      this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
      this.proceduresIndex = addColumnDetails("procedures", "procedures", objectSchemaInfo);
      this.stay_detailsIndex = addColumnDetails("stay_details", "stay_details", objectSchemaInfo);
      this.duration_fromIndex = addColumnDetails("duration_from", "duration_from", objectSchemaInfo);
      this.duration_toIndex = addColumnDetails("duration_to", "duration_to", objectSchemaInfo);
      this.next_doctor_visitIndex = addColumnDetails("next_doctor_visit", "next_doctor_visit", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copy constructor used by copy(boolean). The base class stores the mutable flag, and
     * copy(src, this) then transfers every index field.
     */
    HospitalisationEntityColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new HospitalisationEntityColumnInfo(this, mutable);
    }

    /**
     * The casts assume both arguments are HospitalisationEntityColumnInfo, which holds whenever
     * this is reached through the copy constructor. Every index field, including
     * maxColumnIndexValue, has to be listed here, or a copied ColumnInfo would silently keep 0 for
     * the missing one.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final HospitalisationEntityColumnInfo src = (HospitalisationEntityColumnInfo) rawSrc;
      final HospitalisationEntityColumnInfo dst = (HospitalisationEntityColumnInfo) rawDst;
      dst.reasonIndex = src.reasonIndex;
      dst.typeIndex = src.typeIndex;
      dst.proceduresIndex = src.proceduresIndex;
      dst.stay_detailsIndex = src.stay_detailsIndex;
      dst.duration_fromIndex = src.duration_fromIndex;
      dst.duration_toIndex = src.duration_toIndex;
      dst.next_doctor_visitIndex = src.next_doctor_visitIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class is loaded; getExpectedObjectSchemaInfo hands out this same instance
   * on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only by realm$injectObjectContext. Both this and proxyState are null until then, and every
   * accessor dereferences them.
   */
  private HospitalisationEntityColumnInfo columnInfo;
  /**
   * Holds the realm, row, default-value flag and excluded fields this proxy works against. equals,
   * hashCode, toString and the static methods reach the row through it.
   */
  private ProxyState<elravo.care.features.settings.realm.entity.HospitalisationEntity> proxyState;

  /**
   * Only newProxyInstance calls this. Marking construction finished switches the setters from the
   * construction-time path to the normal write path.
   */
  elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Adopts the realm, row and column info that newProxyInstance placed in the thread-local object
   * context. The early return makes any later call a no-op, so a proxy keeps the row it was first
   * bound to.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The context is per thread, so this only sees the values set by a newProxyInstance call
    // running on the same thread.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (HospitalisationEntityColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<elravo.care.features.settings.realm.entity.HospitalisationEntity>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Every getter first checks that the realm is still valid, which fails for a closed realm or a
   * call from another thread. It then reads the string at the cached column index, and a null cell
   * comes back as null.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$duration_from() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.duration_fromIndex);
  }

  /**
   * Same read path as realmGet$duration_from, for the duration_to column.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$duration_to() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.duration_toIndex);
  }

  /**
   * Same read path, for the next_doctor_visit column.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$next_doctor_visit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.next_doctor_visitIndex);
  }

  /**
   * Same read path, for the procedures column.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$procedures() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.proceduresIndex);
  }

  /**
   * Same read path, for the reason column.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$reason() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reasonIndex);
  }

  /**
   * Same read path, for the stay_details column.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$stay_details() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stay_detailsIndex);
  }

  /**
   * Same read path, for the type column.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
  }

  /**
   * Two paths depending on construction state. While the proxy is being built, assignments are
   * dropped unless the context allowed default values; newProxyInstance passes false, so
   * construction cannot overwrite data already in the row. When defaults are allowed, the value is
   * written through the table with a trailing true that marks it as a default value. After
   * construction, the realm is checked for validity and the row is written directly.
   */
  @Override
  public void realmSet$duration_from(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // The column is nullable, so null goes to setNull rather than to setString.
      if (value == null) {
        row.getTable().setNull(columnInfo.duration_fromIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.duration_fromIndex, row.getIndex(), value, true);
      }
      return;
    }

    // Once construction has finished, every write first checks validity, just as the getters do. A
    // write on a closed realm or from another thread fails here before it touches the row.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.duration_fromIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.duration_fromIndex, value);
    }
  }

  /**
   * Same construction-time and normal paths as realmSet$duration_from, applied to the duration_to
   * column.
   */
  @Override
  public void realmSet$duration_to(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.duration_toIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.duration_toIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.duration_toIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.duration_toIndex, value);
    }
  }

  /**
   * Same two write paths, for the next_doctor_visit column.
   */
  @Override
  public void realmSet$next_doctor_visit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.next_doctor_visitIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.next_doctor_visitIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.next_doctor_visitIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.next_doctor_visitIndex, value);
    }
  }

  /**
   * Same two write paths, for the procedures column.
   */
  @Override
  public void realmSet$procedures(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.proceduresIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.proceduresIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.proceduresIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.proceduresIndex, value);
    }
  }

  /**
   * Same two write paths, for the reason column.
   */
  @Override
  public void realmSet$reason(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.reasonIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.reasonIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.reasonIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.reasonIndex, value);
    }
  }

  /**
   * Same two write paths, for the stay_details column.
   */
  @Override
  public void realmSet$stay_details(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.stay_detailsIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.stay_detailsIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.stay_detailsIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.stay_detailsIndex, value);
    }
  }

  /**
   * Same two write paths, for the type column.
   */
  @Override
  public void realmSet$type(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.typeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }
  }

  /**
   * Describes the table this class expects: 7 persisted properties and 0 computed ones. Every
   * property is STRING with all three flags false, so no column is a primary key or indexed, and
   * each column accepts null. This matches the setNull calls in the setters and writers.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HospitalisationEntity", 7, 0);
    builder.addPersistedProperty("reason", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("procedures", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("stay_details", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("duration_from", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("duration_to", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("next_doctor_visit", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the schema built at class load; it is not rebuilt per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates a fresh ColumnInfo for the given schema, resolving every column index by name.
   */
  public static HospitalisationEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new HospitalisationEntityColumnInfo(schemaInfo);
  }

  /**
   * The model's table name, the same string used for the schema and the ColumnInfo lookup.
   */
  public static String getSimpleClassName() {
    return "HospitalisationEntity";
  }

  /**
   * Exposes the same table name as a compile-time constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "HospitalisationEntity";
  }

  /**
   * Returns the object itself when it is already managed by a realm at the same path. It throws if
   * the object belongs to a realm on another thread, and returns the earlier copy if this source
   * was already copied in the current call. Otherwise it delegates to copy. The table has no
   * primary key, so there is no existing row to look up, and a non-cached unmanaged object always
   * produces a new row.
   */
  @SuppressWarnings("cast")
  public static elravo.care.features.settings.realm.entity.HospitalisationEntity copyOrUpdate(Realm realm,
      HospitalisationEntityColumnInfo columnInfo,
      elravo.care.features.settings.realm.entity.HospitalisationEntity object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy existingResult = (RealmObjectProxy) object;
      if (existingResult.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = existingResult.realmGet$proxyState().getRealm$realm();
        // Thread ids are compared before paths, so an object from another thread is rejected even
        // when both realms share a path.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache is keyed by source object, so two references to the same unmanaged instance in one
    // call map to one managed copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (elravo.care.features.settings.realm.entity.HospitalisationEntity) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Collects all seven values from the source in an OsObjectBuilder, creates the row in one step,
   * then wraps it in a proxy. The source is read only through its realmGet$ accessors.
   */
  public static elravo.care.features.settings.realm.entity.HospitalisationEntity copy(Realm realm,
      HospitalisationEntityColumnInfo columnInfo,
      elravo.care.features.settings.realm.entity.HospitalisationEntity newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (elravo.care.features.settings.realm.entity.HospitalisationEntity) cachedRealmObject;
    }

    Table table = realm.getTable(elravo.care.features.settings.realm.entity.HospitalisationEntity.class);
    // maxColumnIndexValue sizes the builder. The flags are passed through unchanged and control
    // how the builder treats the values.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.reasonIndex, newObject.realmGet$reason());
    builder.addString(columnInfo.typeIndex, newObject.realmGet$type());
    builder.addString(columnInfo.proceduresIndex, newObject.realmGet$procedures());
    builder.addString(columnInfo.stay_detailsIndex, newObject.realmGet$stay_details());
    builder.addString(columnInfo.duration_fromIndex, newObject.realmGet$duration_from());
    builder.addString(columnInfo.duration_toIndex, newObject.realmGet$duration_to());
    builder.addString(columnInfo.next_doctor_visitIndex, newObject.realmGet$next_doctor_visit());

    // Create the underlying object and cache it
    elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy realmObjectCopy = (elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy) newProxyInstance(realm, builder.createNewObject());
    // Recording the new proxy under its source lets later lookups in the same call reuse this row
    // instead of creating a second one.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Copies a managed object into a new unmanaged instance, with the cache keyed by the managed
   * object. Objects beyond maxDepth become null; with maxDepth 0 and currentDepth 0 the object is
   * still copied. The cache stores the shallowest depth at which each object was copied. If it was
   * reached at depth 3 and is reached again at depth 4, the cached copy is returned unchanged. If
   * it is reached again at depth 1, the same instance is refilled and minDepth drops to 1.
   */
  public static elravo.care.features.settings.realm.entity.HospitalisationEntity createDetachedCopy(elravo.care.features.settings.realm.entity.HospitalisationEntity realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    elravo.care.features.settings.realm.entity.HospitalisationEntity standaloneObject;
    if (cachedObject == null) {
      standaloneObject = new elravo.care.features.settings.realm.entity.HospitalisationEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    } else {
      // A depth equal to or deeper than the recorded one adds nothing, because this class has no
      // links whose reach would depend on depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (elravo.care.features.settings.realm.entity.HospitalisationEntity)cachedObject.object;
      }
      standaloneObject = (elravo.care.features.settings.realm.entity.HospitalisationEntity)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }

    // Standard Object
    standaloneObject.realmSet$reason(realmObject.realmGet$reason());
    standaloneObject.realmSet$type(realmObject.realmGet$type());
    standaloneObject.realmSet$procedures(realmObject.realmGet$procedures());
    standaloneObject.realmSet$stay_details(realmObject.realmGet$stay_details());
    standaloneObject.realmSet$duration_from(realmObject.realmGet$duration_from());
    standaloneObject.realmSet$duration_to(realmObject.realmGet$duration_to());
    standaloneObject.realmSet$next_doctor_visit(realmObject.realmGet$next_doctor_visit());

    return standaloneObject;
  }

  /**
   * The only place a proxy is created. The realm, row and column info are put into the thread's
   * object context first, because the constructor path reads them from there through
   * realm$injectObjectContext. The false disables default values, so field assignments made during
   * construction are ignored. The empty list excludes no fields.
   */
  private static elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy newProxyInstance(
      BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.HospitalisationEntity.class), false, Collections.<String>emptyList());
    elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy obj = new elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy();
    // Clearing the context right after construction keeps a later construction on this thread from
    // binding to this row.
    objectContext.clear();
    return obj;
  }

  /**
   * Creates a new managed row first, then sets only the keys present in the JSON. A missing key
   * leaves that column as the new row created it, while an explicit JSON null writes null. The
   * true passed to createObjectInternal allows default values during creation, unlike
   * newProxyInstance.
   */
  public static elravo.care.features.settings.realm.entity.HospitalisationEntity createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    elravo.care.features.settings.realm.entity.HospitalisationEntity obj = realm.createObjectInternal(elravo.care.features.settings.realm.entity.HospitalisationEntity.class, true, excludeFields);
    // This has/isNull pattern repeats for each of the seven keys; getString is reached only for a
    // key that is present and not null.
    if (json.has("reason")) {
      if (json.isNull("reason")) {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$reason(null);
      } else {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$reason((String) json.getString("reason"));
      }
    }
    // Same handling as for "reason", for the type column.
    if (json.has("type")) {
      if (json.isNull("type")) {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$type(null);
      } else {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
      }
    }
    // Same handling, for the procedures column.
    if (json.has("procedures")) {
      if (json.isNull("procedures")) {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$procedures(null);
      } else {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$procedures((String) json.getString("procedures"));
      }
    }
    // Same handling, for the stay_details column.
    if (json.has("stay_details")) {
      if (json.isNull("stay_details")) {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$stay_details(null);
      } else {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$stay_details((String) json.getString("stay_details"));
      }
    }
    // Same handling, for the duration_from column.
    if (json.has("duration_from")) {
      if (json.isNull("duration_from")) {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$duration_from(null);
      } else {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$duration_from((String) json.getString("duration_from"));
      }
    }
    // Same handling, for the duration_to column.
    if (json.has("duration_to")) {
      if (json.isNull("duration_to")) {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$duration_to(null);
      } else {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$duration_to((String) json.getString("duration_to"));
      }
    }
    // Same handling, for the next_doctor_visit column.
    if (json.has("next_doctor_visit")) {
      if (json.isNull("next_doctor_visit")) {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$next_doctor_visit(null);
      } else {
        ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$next_doctor_visit((String) json.getString("next_doctor_visit"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object from the stream into a plain unmanaged instance, then copies it into the
   * realm with copyToRealm. A failure partway through the stream therefore leaves no row behind.
   * Names that match no property have their values skipped, so extra keys are ignored rather than
   * rejected.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static elravo.care.features.settings.realm.entity.HospitalisationEntity createUsingJsonStream(Realm realm,
      JsonReader reader) throws IOException {
    // An unmanaged instance: the setters below only store Java field values until copyToRealm at
    // the end.
    elravo.care.features.settings.realm.entity.HospitalisationEntity obj = new elravo.care.features.settings.realm.entity.HospitalisationEntity();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("reason")) {
        // JsonReader.nextString also returns the text form of a number, so a numeric value is
        // stored as its string.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$reason((String) reader.nextString());
        } else {
          // The null token must still be consumed before the field is set, or the next nextName
          // call would find a value where a name is expected.
          reader.skipValue();
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$reason(null);
        }
      } else if (name.equals("type")) {
        // Same null handling as for "reason", for type.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$type(null);
        }
      } else if (name.equals("procedures")) {
        // Same null handling, for procedures.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$procedures((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$procedures(null);
        }
      } else if (name.equals("stay_details")) {
        // Same null handling, for stay_details.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$stay_details((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$stay_details(null);
        }
      } else if (name.equals("duration_from")) {
        // Same null handling, for duration_from.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$duration_from((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$duration_from(null);
        }
      } else if (name.equals("duration_to")) {
        // Same null handling, for duration_to.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$duration_to((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$duration_to(null);
        }
      } else if (name.equals("next_doctor_visit")) {
        // Same null handling, for next_doctor_visit.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$next_doctor_visit((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) obj).realmSet$next_doctor_visit(null);
        }
      } else {
        // Consumes the whole value of an unknown key, including any nested object or array, so the
        // loop stays aligned on names.
        reader.skipValue();
      }
    }
    // Consumes the closing brace; a stream that does not close the object here makes the reader
    // throw.
    reader.endObject();
    return realm.copyToRealm(obj);
  }

  /**
   * Writes one object straight through the native table pointer without building a proxy, and
   * returns its row index. An object already managed by a realm at the same path is not written
   * again; its existing row index is returned instead.
   */
  public static long insert(Realm realm, elravo.care.features.settings.realm.entity.HospitalisationEntity object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    // The table and ColumnInfo are looked up from the schema on every call of this single-object
    // variant.
    Table table = realm.getTable(elravo.care.features.settings.realm.entity.HospitalisationEntity.class);
    long tableNativePtr = table.getNativePtr();
    HospitalisationEntityColumnInfo columnInfo = (HospitalisationEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.HospitalisationEntity.class);
    // The row is created and cached before its columns are filled.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$reason = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$reason();
    // Null values are not written here, so those columns keep whatever a newly created row holds.
    // insertOrUpdate differs only in writing null explicitly.
    if (realmGet$reason != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
    }
    String realmGet$type = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    }
    String realmGet$procedures = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$procedures();
    if (realmGet$procedures != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.proceduresIndex, rowIndex, realmGet$procedures, false);
    }
    String realmGet$stay_details = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$stay_details();
    if (realmGet$stay_details != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.stay_detailsIndex, rowIndex, realmGet$stay_details, false);
    }
    String realmGet$duration_from = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$duration_from();
    if (realmGet$duration_from != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.duration_fromIndex, rowIndex, realmGet$duration_from, false);
    }
    String realmGet$duration_to = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$duration_to();
    if (realmGet$duration_to != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.duration_toIndex, rowIndex, realmGet$duration_to, false);
    }
    String realmGet$next_doctor_visit = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$next_doctor_visit();
    if (realmGet$next_doctor_visit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.next_doctor_visitIndex, rowIndex, realmGet$next_doctor_visit, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert: the table, native pointer and ColumnInfo are resolved once for the whole
   * iterator. Objects already present in the cache are skipped, so a duplicate in the iterator or
   * an object written earlier with the same cache gets no second row.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(elravo.care.features.settings.realm.entity.HospitalisationEntity.class);
    long tableNativePtr = table.getNativePtr();
    HospitalisationEntityColumnInfo columnInfo = (HospitalisationEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.HospitalisationEntity.class);
    elravo.care.features.settings.realm.entity.HospitalisationEntity object = null;
    while (objects.hasNext()) {
      object = (elravo.care.features.settings.realm.entity.HospitalisationEntity) objects.next();
      // The cache check comes before the managed-object check, so an already recorded object costs
      // one map lookup.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A managed object from the same realm is recorded under its existing row index, so
          // later lookups of it resolve to that row.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        // Each remaining object gets its own new row; there is no primary key to match against.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$reason = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$reason();
        if (realmGet$reason != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
        }
        String realmGet$type = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$procedures = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$procedures();
        if (realmGet$procedures != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.proceduresIndex, rowIndex, realmGet$procedures, false);
        }
        String realmGet$stay_details = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$stay_details();
        if (realmGet$stay_details != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.stay_detailsIndex, rowIndex, realmGet$stay_details, false);
        }
        String realmGet$duration_from = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$duration_from();
        if (realmGet$duration_from != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.duration_fromIndex, rowIndex, realmGet$duration_from, false);
        }
        String realmGet$duration_to = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$duration_to();
        if (realmGet$duration_to != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.duration_toIndex, rowIndex, realmGet$duration_to, false);
        }
        String realmGet$next_doctor_visit = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$next_doctor_visit();
        if (realmGet$next_doctor_visit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.next_doctor_visitIndex, rowIndex, realmGet$next_doctor_visit, false);
        }
      }
    }
  }

  /**
   * Same flow as the single-object insert, except that every column is written, with null stored
   * explicitly for a null value. The table has no primary key, so this still creates a new row for
   * each unmanaged object rather than updating an existing one.
   */
  public static long insertOrUpdate(Realm realm,
      elravo.care.features.settings.realm.entity.HospitalisationEntity object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(elravo.care.features.settings.realm.entity.HospitalisationEntity.class);
    long tableNativePtr = table.getNativePtr();
    HospitalisationEntityColumnInfo columnInfo = (HospitalisationEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.HospitalisationEntity.class);
    // As in insert, the row index is cached before any column is written.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$reason = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$reason();
    if (realmGet$reason != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
    } else {
      // Writing null explicitly, rather than skipping it, is the only difference from insert for
      // this column.
      Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, rowIndex, false);
    }
    String realmGet$type = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
    }
    String realmGet$procedures = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$procedures();
    if (realmGet$procedures != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.proceduresIndex, rowIndex, realmGet$procedures, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.proceduresIndex, rowIndex, false);
    }
    String realmGet$stay_details = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$stay_details();
    if (realmGet$stay_details != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.stay_detailsIndex, rowIndex, realmGet$stay_details, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.stay_detailsIndex, rowIndex, false);
    }
    String realmGet$duration_from = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$duration_from();
    if (realmGet$duration_from != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.duration_fromIndex, rowIndex, realmGet$duration_from, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.duration_fromIndex, rowIndex, false);
    }
    String realmGet$duration_to = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$duration_to();
    if (realmGet$duration_to != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.duration_toIndex, rowIndex, realmGet$duration_to, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.duration_toIndex, rowIndex, false);
    }
    String realmGet$next_doctor_visit = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$next_doctor_visit();
    if (realmGet$next_doctor_visit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.next_doctor_visitIndex, rowIndex, realmGet$next_doctor_visit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.next_doctor_visitIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same cache skipping and same-realm shortcut as the
   * batch insert. Null values are written explicitly, column by column.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(elravo.care.features.settings.realm.entity.HospitalisationEntity.class);
    long tableNativePtr = table.getNativePtr();
    HospitalisationEntityColumnInfo columnInfo = (HospitalisationEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.HospitalisationEntity.class);
    elravo.care.features.settings.realm.entity.HospitalisationEntity object = null;
    while (objects.hasNext()) {
      object = (elravo.care.features.settings.realm.entity.HospitalisationEntity) objects.next();
      if(!cache.containsKey(object)) {
        // A managed object from this realm only has its row index recorded; its column values are
        // not rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        // Every other object not yet in the cache gets a fresh row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$reason = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$reason();
        if (realmGet$reason != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, rowIndex, realmGet$reason, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, rowIndex, false);
        }
        String realmGet$type = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$procedures = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$procedures();
        if (realmGet$procedures != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.proceduresIndex, rowIndex, realmGet$procedures, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.proceduresIndex, rowIndex, false);
        }
        String realmGet$stay_details = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$stay_details();
        if (realmGet$stay_details != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.stay_detailsIndex, rowIndex, realmGet$stay_details, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.stay_detailsIndex, rowIndex, false);
        }
        String realmGet$duration_from = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$duration_from();
        if (realmGet$duration_from != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.duration_fromIndex, rowIndex, realmGet$duration_from, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.duration_fromIndex, rowIndex, false);
        }
        String realmGet$duration_to = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$duration_to();
        if (realmGet$duration_to != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.duration_toIndex, rowIndex, realmGet$duration_to, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.duration_toIndex, rowIndex, false);
        }
        String realmGet$next_doctor_visit = ((elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface) object).realmGet$next_doctor_visit();
        if (realmGet$next_doctor_visit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.next_doctor_visitIndex, rowIndex, realmGet$next_doctor_visit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.next_doctor_visitIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Two proxies are equal only when they point at the same row: same realm path, same table name
   * and same row index. Column values are not compared. The exact-class check means an unmanaged
   * HospitalisationEntity never equals a proxy, even with identical values.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy aHospitalisationEntity = (elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy)o;

    // Neither side's validity is checked, so this compares whatever path and row each proxy
    // currently holds.
    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aHospitalisationEntity.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aHospitalisationEntity.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aHospitalisationEntity.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * Combines the same three parts that equals compares, so equal proxies get equal hashes. The
   * long row index is folded to an int by XOR-ing its high half into its low half. For row index 5
   * this gives 5. For 4294967301 (2^32 + 5) the high half is 1, the XOR gives 4294967300, and the
   * int cast keeps 4.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Starting at 17 and multiplying by 31 before each addition makes the result depend on the
    // order of the three parts.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @SuppressWarnings("ArrayToString")
  @Override
  public String toString() {
    // Checked first because each getter below would throw on an invalid object; an invalid one
    // prints as "Invalid object" instead.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces text such as HospitalisationEntity = proxy[{reason:Fall},{type:null},...]. A null
    // column prints as the word null, so it cannot be told apart from a stored string "null".
    StringBuilder stringBuilder = new StringBuilder("HospitalisationEntity = proxy[");
    stringBuilder.append("{reason:");
    // Each getter is called twice when its value is non-null, once for the test and once for the
    // append.
    stringBuilder.append(realmGet$reason() != null ? realmGet$reason() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{procedures:");
    stringBuilder.append(realmGet$procedures() != null ? realmGet$procedures() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{stay_details:");
    stringBuilder.append(realmGet$stay_details() != null ? realmGet$stay_details() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{duration_from:");
    stringBuilder.append(realmGet$duration_from() != null ? realmGet$duration_from() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{duration_to:");
    stringBuilder.append(realmGet$duration_to() != null ? realmGet$duration_to() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{next_doctor_visit:");
    stringBuilder.append(realmGet$next_doctor_visit() != null ? realmGet$next_doctor_visit() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Defers to the superclass clone, which returns a shallow copy sharing this proxy's proxyState
   * and columnInfo.
   */
  @Override
  @NotNull
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Lets the static methods and other proxies read this object's realm and row, for example to
   * compare realm paths in copyOrUpdate or to reuse a row index in insert.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }
}

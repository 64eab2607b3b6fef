/*
 * Maps StreakEntity objects onto rows of a Realm table named StreakEntity, keyed by a nullable
 * integer primary key date, with nine nullable double columns and one nullable date column,
 * updatedAt. A proxy instance is bound to one row through ProxyState, which it takes from the
 * thread's BaseRealm object context when it is constructed. Its getters and setters then read and
 * write that row directly, after checking that the owning Realm is still usable. The static
 * methods move data in and out: from a JSONObject or a JsonReader, by copying or updating
 * unmanaged objects, by raw native inserts, and back out as detached copies.
 * StreakEntityColumnInfo resolves each field's column index from the schema, and every row access
 * in the class goes through those indices.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

import elravo.care.features.diary.realm.entity.StreakEntity;

/**
 * Overrides every realmGet$/realmSet$ accessor of StreakEntity so that field access goes to the
 * bound row instead of to Java fields. Identity in equals and hashCode is the Realm path, table
 * name and row index, not the field values.
 */
public class elravo_care_features_diary_realm_entity_StreakEntityRealmProxy extends StreakEntity
    implements RealmObjectProxy {

  /**
   * Built once when the class loads, by createExpectedObjectSchemaInfo below, and shared by every
   * call to getExpectedObjectSchemaInfo, so the schema description is not rebuilt on each request.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  public static final class ClassNameHelper {
    /**
     * Table-level name of the class. The same literal is given to the schema builder, to
     * getObjectSchemaInfo in the column info and to getSimpleClassName, so all four must change
     * together.
     */
    public static final String INTERNAL_CLASS_NAME = "StreakEntity";
  }

  /**
   * Column indices for this class, cast from the context's ColumnInfo in
   * realm$injectObjectContext. Every accessor reads its column index from here, so it must be set
   * before any getter or setter runs on a managed proxy.
   */
  private StreakEntityColumnInfo columnInfo;
  /**
   * Holds the Realm, the bound row, the default-value flag and the exclude list. It stays null
   * until realm$injectObjectContext runs, and every accessor as well as hashCode and equals
   * dereferences it.
   */
  private ProxyState<StreakEntity> proxyState;

  @SuppressWarnings("all")
  elravo_care_features_diary_realm_entity_StreakEntityRealmProxy() {
    // proxyState has no initializer and must already be non-null when this body runs, so
    // realm$injectObjectContext has to have run first. Each construction site in this class fills
    // the thread's object context before calling new. This call ends the phase in which the
    // setters treat writes as construction-time defaults.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returning early when state already exists keeps a second call from rebinding the proxy to
    // whatever row the context happens to hold at that moment.
    if (this.proxyState != null) {
      return;
    }
    // The context is per thread. Callers set it just before constructing a proxy and clear it
    // right after, so the values read here belong to the row being wrapped.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context carries StreakEntityColumnInfo; the construction sites shown
    // here pass the column info looked up for StreakEntity.class.
    this.columnInfo = (StreakEntityColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<StreakEntity>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Decides whether setter calls made during construction reach the row. When it is false, the
    // realmSet$ methods drop such values, as realmSet$mealTarget shows.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // Exclude list copied from the context. The construction sites in this class all pass an empty
    // list.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public Long realmGet$date() {
    // Fails fast if the owning Realm is no longer usable, before any row access happens.
    proxyState.getRealm$realm().checkIfValid();
    // The date column is declared not required in the schema, so it can hold null. That case is
    // tested first and returned as a null Long rather than as a primitive.
    if (proxyState.getRow$realm().isNull(columnInfo.dateIndex)) {
      return null;
    }
    // The primitive read is boxed on return; a stored key of 42 comes back as Long 42.
    return (long) proxyState.getRow$realm().getLong(columnInfo.dateIndex);
  }

  @Override
  public void realmSet$date(Long value) {
    // Construction-time writes to date are dropped because the key is already fixed when the row
    // is created, either through createObjectInternal or createRowWithPrimaryKey.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary key fields can only be set the first time.
    proxyState.getRealm$realm().checkIfValid();
    // checkIfValid runs first, so on an unusable Realm that failure surfaces instead of this one.
    // On a usable Realm every call reaches this throw, even when value equals the stored key.
    throw new RealmException("Primary key field 'date' cannot be changed after object was created.");
  }

  @Override
  public Double realmGet$mealTarget() {
    // Same order as realmGet$date: a validity check, a null test on the nullable column, then a
    // primitive read boxed to Double.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.mealTargetIndex)) {
      return null;
    }
    // A stored 2.5 is returned as Double 2.5; the explicit cast only widens nothing and boxes the
    // result.
    return (double) proxyState.getRow$realm().getDouble(columnInfo.mealTargetIndex);
  }

  @Override
  public void realmSet$mealTarget(Double value) {
    // During construction the value is written through the row's table and row index rather than
    // through the row object, and only when the context accepts default values. Otherwise it is
    // dropped, and the column keeps what the row was created with.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      // A null Double must become a null cell. Passing it on to setDouble would unbox it and throw
      // NullPointerException.
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.mealTargetIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.mealTargetIndex, row$realm.getIndex(), value, true);
      return;
    }
    // Outside construction, ordinary writes go through the row object after the validity check.
    proxyState.getRealm$realm().checkIfValid();
    // Same null split as in the construction branch: null clears the cell, while any other value
    // is unboxed and stored.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mealTargetIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.mealTargetIndex, value);
  }

  @Override
  public Double realmGet$mealAchieved() {
    // Reads mealAchievedIndex. A null cell returns null; otherwise the stored double is boxed, so
    // 3.0 comes back as Double 3.0.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.mealAchievedIndex)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.mealAchievedIndex);
  }

  @Override
  public void realmSet$mealAchieved(Double value) {
    // Follows the same two paths as realmSet$mealTarget and differs only in the column index. A
    // change to the pattern needs to be mirrored in the other double setters.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        // With defaults accepted, a null during construction is stored as a null cell on the row's
        // table.
        row$realm.getTable().setNull(columnInfo.mealAchievedIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.mealAchievedIndex, row$realm.getIndex(), value, true);
      return;
    }
    // Post-construction path: validity check first, then a direct row write.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mealAchievedIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.mealAchievedIndex, value);
  }

  @Override
  public Double realmGet$mealPercentage() {
    // Returns null for a null mealPercentage cell; nothing in this class computes it from
    // mealTarget or mealAchieved, so it only reflects what was written.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.mealPercentageIndex)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.mealPercentageIndex);
  }

  @Override
  public void realmSet$mealPercentage(Double value) {
    // Construction-time writes are honoured only when getAcceptDefaultValue$realm is true. The
    // proxies built by newProxyInstance and copyOrUpdate pass false, so their construction-time
    // writes are dropped.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.mealPercentageIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.mealPercentageIndex, row$realm.getIndex(), value, true);
      return;
    }
    // Normal write path for mealPercentage: validity check, then null or double into the row.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mealPercentageIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.mealPercentageIndex, value);
  }

  @Override
  public Double realmGet$activityTarget() {
    // Reads activityTargetIndex with the same null-first rule as the other double getters.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.activityTargetIndex)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.activityTargetIndex);
  }

  @Override
  public void realmSet$activityTarget(Double value) {
    // Same pattern as the other double setters, applied to activityTargetIndex.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.activityTargetIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.activityTargetIndex, row$realm.getIndex(), value, true);
      return;
    }
    // Writes made after construction land on the bound row right away.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.activityTargetIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.activityTargetIndex, value);
  }

  @Override
  public Double realmGet$activityAchieved() {
    // A null cell gives null, and a stored value such as 10.0 gives Double 10.0.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.activityAchievedIndex)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.activityAchievedIndex);
  }

  @Override
  public void realmSet$activityAchieved(Double value) {
    // Construction branch: writes through the table by row index when defaults are accepted, and
    // drops the value otherwise.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.activityAchievedIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.activityAchievedIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.activityAchievedIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.activityAchievedIndex, value);
  }

  @Override
  public Double realmGet$activityPercentage() {
    // Null-first read of activityPercentageIndex, boxed to Double when present.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.activityPercentageIndex)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.activityPercentageIndex);
  }

  @Override
  public void realmSet$activityPercentage(Double value) {
    // Construction-time branch for activityPercentage; a null here still needs setNull, since
    // setDouble cannot take a null.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.activityPercentageIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.activityPercentageIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.activityPercentageIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.activityPercentageIndex, value);
  }

  @Override
  public Double realmGet$totalTarget() {
    // Reads totalTargetIndex; the value is independent of the meal and activity columns as far as
    // this class goes.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.totalTargetIndex)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.totalTargetIndex);
  }

  @Override
  public void realmSet$totalTarget(Double value) {
    // Same construction and normal paths as the other double setters, for totalTargetIndex.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.totalTargetIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.totalTargetIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.totalTargetIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.totalTargetIndex, value);
  }

  @Override
  public Double realmGet$totalAchieved() {
    // Null-first read of totalAchievedIndex.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.totalAchievedIndex)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.totalAchievedIndex);
  }

  @Override
  public void realmSet$totalAchieved(Double value) {
    // Construction-time writes follow getAcceptDefaultValue$realm, like every non-key setter here.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.totalAchievedIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.totalAchievedIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.totalAchievedIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.totalAchievedIndex, value);
  }

  @Override
  public Double realmGet$totalPercentage() {
    // Null-first read of totalPercentageIndex, boxed to Double when present.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.totalPercentageIndex)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.totalPercentageIndex);
  }

  @Override
  public void realmSet$totalPercentage(Double value) {
    // Last of the nine double setters; the shape is identical, only the column index differs.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.totalPercentageIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setDouble(columnInfo.totalPercentageIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.totalPercentageIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.totalPercentageIndex, value);
  }

  @Override
  public Date realmGet$updatedAt() {
    // updatedAt is a DATE column. It is checked for null first like the doubles, then read with
    // getDate instead of getDouble.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.updatedAtIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtIndex);
  }

  @Override
  public void realmSet$updatedAt(Date value) {
    // Same construction rule as the double setters, but through setDate on the table.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.updatedAtIndex, row$realm.getIndex(), true);
        return;
      }
      // Dates go through setDate here. insert and insertOrUpdate write the same column as epoch
      // milliseconds via getTime, so new Date(1000) is stored there as 1000.
      row$realm.getTable().setDate(columnInfo.updatedAtIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.updatedAtIndex);
      return;
    }
    // Post-construction write of a non-null Date through the row object.
    proxyState.getRow$realm().setDate(columnInfo.updatedAtIndex, value);
  }

  /**
   * Describes what this class expects the StreakEntity table to look like; the result is held in
   * expectedObjectSchemaInfo.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // 11 is the count of persisted properties added below and 0 the count of computed ones. Adding
    // a field means raising the 11 here, adding an addPersistedProperty line, adding an index
    // field in StreakEntityColumnInfo and raising super(11) there.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StreakEntity", 11, 0);
    // date is the primary key, indexed and not required, so it may hold null. The findFirstNull
    // and nativeFindFirstNull lookups elsewhere in the class depend on that.
    builder.addPersistedProperty("date", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
    // Each remaining property is a plain nullable column: not a key, not indexed and not required,
    // which is why every accessor handles null.
    builder.addPersistedProperty("mealTarget", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("mealAchieved", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("mealPercentage", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("activityTarget", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("activityAchieved", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("activityPercentage", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("totalTarget", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("totalAchieved", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("totalPercentage", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("updatedAt", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the instance built at class load, not a fresh one.
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column indices against the given schema. The constructor looks the class up by the
   * name StreakEntity, so the schema must contain it.
   */
  public static StreakEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new StreakEntityColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "StreakEntity";
  }

  /**
   * With update true, an existing row with the same date is reused; otherwise, or when no row
   * matches, a new object is created with date taken from the JSON. Only keys present in the JSON
   * are written, so an absent key leaves an updated row's value as it was, while an explicit JSON
   * null clears it.
   */
  public static StreakEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Passed to createObjectInternal; nothing is excluded.
    final List<String> excludeFields = Collections.<String> emptyList();
    elravo_care_features_diary_realm_entity_StreakEntityRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(StreakEntity.class);
      StreakEntityColumnInfo columnInfo = (StreakEntityColumnInfo) realm.getSchema().getColumnInfo(StreakEntity.class);
      long pkColumnIndex = columnInfo.dateIndex;
      long rowIndex = Table.NO_MATCH;
      // A JSON null key matches the first row whose date cell is null, since the key column is
      // nullable. Otherwise json.getLong converts the value and throws JSONException if it cannot
      // be read as a number.
      if (json.isNull("date")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("date"));
      }
      if (rowIndex != Table.NO_MATCH) {
        // The proxy constructor reads the thread's object context, so the context is filled with
        // the found row first. The finally block clears it even if construction throws, so the
        // next proxy built on this thread does not pick up this row.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The fourth argument, false, makes setter calls made while this proxy is being
          // constructed write nothing, and the empty list excludes no fields.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(StreakEntity.class), false, Collections.<String> emptyList());
          obj = new elravo_care_features_diary_realm_entity_StreakEntityRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Reached when update is false or no row matched. A new row needs a key value, so a missing
      // date key throws IllegalArgumentException, while an explicit null creates a row with a null
      // key.
      if (json.has("date")) {
        if (json.isNull("date")) {
          obj = (elravo_care_features_diary_realm_entity_StreakEntityRealmProxy) realm.createObjectInternal(StreakEntity.class, null, true, excludeFields);
        } else {
          obj = (elravo_care_features_diary_realm_entity_StreakEntityRealmProxy) realm.createObjectInternal(StreakEntity.class, json.getLong("date"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'date'.");
      }
    }
    // Every non-key field follows three cases: an absent key leaves the column as is, a JSON null
    // writes null, and any other value goes through getDouble, so "mealTarget": 2 becomes 2.0. The
    // proxy is fully constructed by now, so the setters take their normal path.
    if (json.has("mealTarget")) {
      if (json.isNull("mealTarget")) {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$mealTarget(null);
      } else {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$mealTarget((double) json.getDouble("mealTarget"));
      }
    }
    if (json.has("mealAchieved")) {
      if (json.isNull("mealAchieved")) {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$mealAchieved(null);
      } else {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$mealAchieved((double) json.getDouble("mealAchieved"));
      }
    }
    if (json.has("mealPercentage")) {
      if (json.isNull("mealPercentage")) {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$mealPercentage(null);
      } else {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$mealPercentage((double) json.getDouble("mealPercentage"));
      }
    }
    if (json.has("activityTarget")) {
      if (json.isNull("activityTarget")) {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$activityTarget(null);
      } else {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$activityTarget((double) json.getDouble("activityTarget"));
      }
    }
    if (json.has("activityAchieved")) {
      if (json.isNull("activityAchieved")) {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$activityAchieved(null);
      } else {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$activityAchieved((double) json.getDouble("activityAchieved"));
      }
    }
    if (json.has("activityPercentage")) {
      if (json.isNull("activityPercentage")) {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$activityPercentage(null);
      } else {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$activityPercentage((double) json.getDouble("activityPercentage"));
      }
    }
    if (json.has("totalTarget")) {
      if (json.isNull("totalTarget")) {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$totalTarget(null);
      } else {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$totalTarget((double) json.getDouble("totalTarget"));
      }
    }
    if (json.has("totalAchieved")) {
      if (json.isNull("totalAchieved")) {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$totalAchieved(null);
      } else {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$totalAchieved((double) json.getDouble("totalAchieved"));
      }
    }
    if (json.has("totalPercentage")) {
      if (json.isNull("totalPercentage")) {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$totalPercentage(null);
      } else {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$totalPercentage((double) json.getDouble("totalPercentage"));
      }
    }
    if (json.has("updatedAt")) {
      if (json.isNull("updatedAt")) {
        ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$updatedAt(null);
      } else {
        // updatedAt accepts two forms. A string is parsed by JsonUtils.stringToDate; anything else
        // is read with getLong as epoch milliseconds, so 1000 becomes new Date(1000).
        Object timestamp = json.get("updatedAt");
        if (timestamp instanceof String) {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
        } else {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
        }
      }
    }
    // The result is managed in every branch: it is either a proxy over the matched row or the
    // proxy returned by createObjectInternal.
    return obj;
  }

  /**
   * Reads one JSON object field by field into an unmanaged StreakEntity and then copies it into
   * the Realm with copyToRealm, so the Realm is touched only after the whole object has been read.
   * Unknown names are skipped, and the date key must appear, though it may be null.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @SuppressWarnings("cast")
  public static StreakEntity createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // A plain StreakEntity, not a proxy, so the realmSet$ calls below use StreakEntity's own
    // accessors. This proxy's overrides, including the primary-key check in realmSet$date, are not
    // involved.
    StreakEntity obj = new StreakEntity();
    boolean jsonHasPrimaryKey = false;
    // The reader must be positioned at the start of an object; beginObject and endObject bracket
    // the loop so the reader ends just past this object.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("date")) {
        // peek decides between reading a number and consuming a JSON null. skipValue is needed for
        // null so that the reader moves past it before the next nextName call.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$date((long) reader.nextLong());
        } else {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$date(null);
        }
        // Set whether the key was a number or null; only a date key that is missing entirely
        // causes the exception after endObject.
        jsonHasPrimaryKey = true;
      } else if (name.equals("mealTarget")) {
        // Same peek-then-read pattern as date, with nextDouble; a JSON value of 2 becomes 2.0.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$mealTarget((double) reader.nextDouble());
        } else {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$mealTarget(null);
        }
      } else if (name.equals("mealAchieved")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$mealAchieved((double) reader.nextDouble());
        } else {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$mealAchieved(null);
        }
      } else if (name.equals("mealPercentage")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$mealPercentage((double) reader.nextDouble());
        } else {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$mealPercentage(null);
        }
      } else if (name.equals("activityTarget")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$activityTarget((double) reader.nextDouble());
        } else {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$activityTarget(null);
        }
      } else if (name.equals("activityAchieved")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$activityAchieved((double) reader.nextDouble());
        } else {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$activityAchieved(null);
        }
      } else if (name.equals("activityPercentage")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$activityPercentage((double) reader.nextDouble());
        } else {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$activityPercentage(null);
        }
      } else if (name.equals("totalTarget")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$totalTarget((double) reader.nextDouble());
        } else {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$totalTarget(null);
        }
      } else if (name.equals("totalAchieved")) {
        // Each double branch is independent, so fields may arrive in any order and a repeated name
        // simply overwrites the earlier value.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$totalAchieved((double) reader.nextDouble());
        } else {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$totalAchieved(null);
        }
      } else if (name.equals("totalPercentage")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$totalPercentage((double) reader.nextDouble());
        } else {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$totalPercentage(null);
        }
      } else if (name.equals("updatedAt")) {
        // updatedAt has three forms: null, a number taken as epoch milliseconds, or a string
        // parsed by JsonUtils.stringToDate.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$updatedAt(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          // A negative number such as -5 is consumed but leaves updatedAt unset on the unmanaged
          // object; 0 and above become new Date(timestamp).
          if (timestamp > -1) {
            ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$updatedAt(new Date(timestamp));
          }
        } else {
          ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) obj).realmSet$updatedAt((Date) JsonUtils.stringToDate(reader.nextString()));
        }
      } else {
        // Names outside the schema are skipped together with their value, so extra JSON keys do
        // not fail the import.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after the whole object has been consumed, so the reader is already past the
    // object when this throws.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'date'.");
    }
    // copyToRealm stores the collected values as a managed row, and its result is returned rather
    // than the unmanaged obj.
    return realm.copyToRealm(obj);
  }

  /**
   * Turns object into a managed StreakEntity in realm. An object already managed by the same Realm
   * file comes back unchanged, and one already seen during this operation comes from cache.
   * Otherwise update decides whether a row with the same date is overwritten through update or a
   * new row is made through copy.
   */
  public static StreakEntity copyOrUpdate(Realm realm, StreakEntityColumnInfo columnInfo,
      StreakEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // A proxy whose state has no Realm is not bound to any file and falls through to be copied
      // like an unmanaged object.
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // Thread ids are compared before paths, so an object from another thread is rejected even
        // when it belongs to the same file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching file path means the object is already stored here; returning it as is avoids
        // writing the same row twice.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // cache maps source objects to the proxies made for them during this operation, and a hit
    // returns the earlier result instead of writing again.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (StreakEntity) cachedRealmObject;
    }

    elravo_care_features_diary_realm_entity_StreakEntityRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(StreakEntity.class);
      long pkColumnIndex = columnInfo.dateIndex;
      long rowIndex = Table.NO_MATCH;
      // Lookup by key: a null date finds the first row whose key is null, and any other value
      // finds the row with that integer key.
      if (((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date() == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstLong(pkColumnIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date());
      }
      // No row with this key exists, so the call falls through to copy even though update was
      // requested.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // Wraps the found row in a proxy with defaults disabled and records it in cache before
          // update runs. The finally block clears the thread context whether or not construction
          // succeeds.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new elravo_care_features_diary_realm_entity_StreakEntityRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // With update true and a stored row for date 42, update overwrites row 42 and returns its
    // proxy. With update true and no such row, or with update false, copy creates a new row.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from all eleven fields of newObject through one OsObjectBuilder, wraps it in
   * a proxy and records it in cache.
   */
  public static StreakEntity copy(Realm realm, StreakEntityColumnInfo columnInfo,
      StreakEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A source already copied during this operation returns its earlier proxy, so the same object
    // never yields two rows in one call.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (StreakEntity) cachedRealmObject;
    }

    // maxColumnIndexValue sizes the builder and flags are passed on unchanged. Each add call pairs
    // a column index from columnInfo with the source value, nulls included.
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(StreakEntity.class), columnInfo.maxColumnIndexValue, flags);
    // The key goes in with the other columns, so the row has its date from the moment it is
    // created.
    builder.addInteger(columnInfo.dateIndex, newObject.realmGet$date());
    builder.addDouble(columnInfo.mealTargetIndex, newObject.realmGet$mealTarget());
    builder.addDouble(columnInfo.mealAchievedIndex, newObject.realmGet$mealAchieved());
    builder.addDouble(columnInfo.mealPercentageIndex, newObject.realmGet$mealPercentage());
    builder.addDouble(columnInfo.activityTargetIndex, newObject.realmGet$activityTarget());
    builder.addDouble(columnInfo.activityAchievedIndex, newObject.realmGet$activityAchieved());
    builder.addDouble(columnInfo.activityPercentageIndex, newObject.realmGet$activityPercentage());
    builder.addDouble(columnInfo.totalTargetIndex, newObject.realmGet$totalTarget());
    builder.addDouble(columnInfo.totalAchievedIndex, newObject.realmGet$totalAchieved());
    builder.addDouble(columnInfo.totalPercentageIndex, newObject.realmGet$totalPercentage());
    builder.addDate(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());

    // createNewObject turns the collected values into a row and returns it, and newProxyInstance
    // binds a proxy to that row.
    Row row = builder.createNewObject();
    elravo_care_features_diary_realm_entity_StreakEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Cached under the source object, so a repeat of the same source in this operation returns
    // this proxy instead of a second row.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Builds an unmanaged StreakEntity holding the field values of realmObject. The depth limits and
   * the cache only affect whether copies are shared, since every field here is a plain value with
   * no links.
   */
  public static StreakEntity createDetachedCopy(StreakEntity realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Deeper than maxDepth or null input yields null; for example, currentDepth 3 with maxDepth 2
    // returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    StreakEntity unmanagedObject;
    // On the first visit a new unmanaged object is cached with its depth before its fields are
    // filled.
    if (cachedObject == null) {
      unmanagedObject = new StreakEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached copy unless this one is requested at a shallower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Example: a copy cached at minDepth 1 and requested at depth 2 is returned as is;
        // requested at depth 0, the same object is refilled below and minDepth drops to 0.
        return (StreakEntity) cachedObject.object;
      }
      unmanagedObject = (StreakEntity) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // The getters on a managed realmObject read its row, so the copy holds the values as they are
    // at the time of this call.
    unmanagedObject.realmSet$date(realmObject.realmGet$date());
    unmanagedObject.realmSet$mealTarget(realmObject.realmGet$mealTarget());
    unmanagedObject.realmSet$mealAchieved(realmObject.realmGet$mealAchieved());
    unmanagedObject.realmSet$mealPercentage(realmObject.realmGet$mealPercentage());
    unmanagedObject.realmSet$activityTarget(realmObject.realmGet$activityTarget());
    unmanagedObject.realmSet$activityAchieved(realmObject.realmGet$activityAchieved());
    unmanagedObject.realmSet$activityPercentage(realmObject.realmGet$activityPercentage());
    unmanagedObject.realmSet$totalTarget(realmObject.realmGet$totalTarget());
    unmanagedObject.realmSet$totalAchieved(realmObject.realmGet$totalAchieved());
    unmanagedObject.realmSet$totalPercentage(realmObject.realmGet$totalPercentage());
    unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
    return unmanagedObject;
  }

  /**
   * Writes object straight into the table through native calls without creating a proxy and
   * returns the row index. It fails on a duplicate date, and null fields are not written.
   */
  public static long insert(Realm realm, StreakEntity object, Map<RealmModel,Long> cache) {
    // An object already managed by the same Realm file is not inserted again; its current row
    // index is returned instead.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(StreakEntity.class);
    // The native table pointer lets the writes below go to the table directly instead of through
    // Row objects.
    long tableNativePtr = table.getNativePtr();
    StreakEntityColumnInfo columnInfo = (StreakEntityColumnInfo) realm.getSchema().getColumnInfo(StreakEntity.class);
    long pkColumnIndex = columnInfo.dateIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date();
    // The key is looked up first so that a taken key can be reported. A null date matches a row
    // with a null key; any other value is searched in the integer key column.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date());
    }
    if (rowIndex == Table.NO_MATCH) {
      // A free key gets a new row, created with date already set as its primary key.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date());
    } else {
      // A taken key goes to throwDuplicatePrimaryKeyException with the offending value, so
      // inserting date 42 a second time fails.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before the fields are written; the iterator variant uses this same map to skip
    // objects it has already handled.
    cache.put(object, rowIndex);
    Double realmGet$mealTarget = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$mealTarget();
    // Null values are skipped rather than written as null, so the column keeps whatever
    // createRowWithPrimaryKey gave the new row.
    if (realmGet$mealTarget != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.mealTargetIndex, rowIndex, realmGet$mealTarget, false);
    }
    Double realmGet$mealAchieved = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$mealAchieved();
    if (realmGet$mealAchieved != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.mealAchievedIndex, rowIndex, realmGet$mealAchieved, false);
    }
    Double realmGet$mealPercentage = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$mealPercentage();
    if (realmGet$mealPercentage != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.mealPercentageIndex, rowIndex, realmGet$mealPercentage, false);
    }
    Double realmGet$activityTarget = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$activityTarget();
    if (realmGet$activityTarget != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.activityTargetIndex, rowIndex, realmGet$activityTarget, false);
    }
    Double realmGet$activityAchieved = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$activityAchieved();
    if (realmGet$activityAchieved != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.activityAchievedIndex, rowIndex, realmGet$activityAchieved, false);
    }
    Double realmGet$activityPercentage = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$activityPercentage();
    if (realmGet$activityPercentage != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.activityPercentageIndex, rowIndex, realmGet$activityPercentage, false);
    }
    Double realmGet$totalTarget = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$totalTarget();
    if (realmGet$totalTarget != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.totalTargetIndex, rowIndex, realmGet$totalTarget, false);
    }
    Double realmGet$totalAchieved = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$totalAchieved();
    if (realmGet$totalAchieved != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.totalAchievedIndex, rowIndex, realmGet$totalAchieved, false);
    }
    Double realmGet$totalPercentage = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$totalPercentage();
    if (realmGet$totalPercentage != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.totalPercentageIndex, rowIndex, realmGet$totalPercentage, false);
    }
    Date realmGet$updatedAt = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$updatedAt();
    if (realmGet$updatedAt != null) {
      // Dates are written as epoch milliseconds through getTime, so new Date(1000) is stored as
      // 1000.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime(), false);
    }
    return rowIndex;
  }

  /**
   * Applies the single-object insert logic to each object from the iterator, with the table, its
   * native pointer and the column info looked up once before the loop.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(StreakEntity.class);
    long tableNativePtr = table.getNativePtr();
    StreakEntityColumnInfo columnInfo = (StreakEntityColumnInfo) realm.getSchema().getColumnInfo(StreakEntity.class);
    long pkColumnIndex = columnInfo.dateIndex;
    StreakEntity object = null;
    while (objects.hasNext()) {
      // The cast requires every element to be a StreakEntity; any other model throws
      // ClassCastException here.
      object = (StreakEntity) objects.next();
      // The cache also guards against duplicates within the iterator: an object seen earlier, in
      // this loop or in an earlier call sharing the map, is skipped rather than inserted twice.
      if(cache.containsKey(object)) {
          continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // Managed objects from the same file are cached with their existing row index and
        // otherwise left untouched.
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date());
      } else {
        // When a later object has a taken key, the objects before it in the iterator have already
        // been written by the time this throws.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Double realmGet$mealTarget = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$mealTarget();
      if (realmGet$mealTarget != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.mealTargetIndex, rowIndex, realmGet$mealTarget, false);
      }
      Double realmGet$mealAchieved = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$mealAchieved();
      if (realmGet$mealAchieved != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.mealAchievedIndex, rowIndex, realmGet$mealAchieved, false);
      }
      Double realmGet$mealPercentage = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$mealPercentage();
      if (realmGet$mealPercentage != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.mealPercentageIndex, rowIndex, realmGet$mealPercentage, false);
      }
      Double realmGet$activityTarget = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$activityTarget();
      if (realmGet$activityTarget != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.activityTargetIndex, rowIndex, realmGet$activityTarget, false);
      }
      Double realmGet$activityAchieved = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$activityAchieved();
      if (realmGet$activityAchieved != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.activityAchievedIndex, rowIndex, realmGet$activityAchieved, false);
      }
      Double realmGet$activityPercentage = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$activityPercentage();
      if (realmGet$activityPercentage != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.activityPercentageIndex, rowIndex, realmGet$activityPercentage, false);
      }
      Double realmGet$totalTarget = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$totalTarget();
      if (realmGet$totalTarget != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalTargetIndex, rowIndex, realmGet$totalTarget, false);
      }
      Double realmGet$totalAchieved = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$totalAchieved();
      if (realmGet$totalAchieved != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalAchievedIndex, rowIndex, realmGet$totalAchieved, false);
      }
      Double realmGet$totalPercentage = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$totalPercentage();
      if (realmGet$totalPercentage != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPercentageIndex, rowIndex, realmGet$totalPercentage, false);
      }
      Date realmGet$updatedAt = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$updatedAt();
      if (realmGet$updatedAt != null) {
        // As in the single insert, a null updatedAt is skipped, and a non-null one is stored as
        // milliseconds.
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime(), false);
      }
    }
  }

  /**
   * Works like insert, but a row with the same date is reused instead of failing. Every column is
   * written, nulls as explicit nulls, so the row ends up holding exactly the object's values.
   */
  public static long insertOrUpdate(Realm realm, StreakEntity object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(StreakEntity.class);
    long tableNativePtr = table.getNativePtr();
    StreakEntityColumnInfo columnInfo = (StreakEntityColumnInfo) realm.getSchema().getColumnInfo(StreakEntity.class);
    long pkColumnIndex = columnInfo.dateIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date());
    }
    // Only a missing key creates a row, and an existing one is overwritten in place. For example,
    // if date 42 is stored with mealTarget 2.0 and the object has mealTarget null, that cell
    // becomes null.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date());
    }
    cache.put(object, rowIndex);
    Double realmGet$mealTarget = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$mealTarget();
    if (realmGet$mealTarget != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.mealTargetIndex, rowIndex, realmGet$mealTarget, false);
    } else {
      // The explicit null matters for reused rows; without it the old value would remain after the
      // write.
      Table.nativeSetNull(tableNativePtr, columnInfo.mealTargetIndex, rowIndex, false);
    }
    Double realmGet$mealAchieved = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$mealAchieved();
    if (realmGet$mealAchieved != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.mealAchievedIndex, rowIndex, realmGet$mealAchieved, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mealAchievedIndex, rowIndex, false);
    }
    Double realmGet$mealPercentage = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$mealPercentage();
    if (realmGet$mealPercentage != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.mealPercentageIndex, rowIndex, realmGet$mealPercentage, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mealPercentageIndex, rowIndex, false);
    }
    Double realmGet$activityTarget = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$activityTarget();
    if (realmGet$activityTarget != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.activityTargetIndex, rowIndex, realmGet$activityTarget, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.activityTargetIndex, rowIndex, false);
    }
    Double realmGet$activityAchieved = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$activityAchieved();
    if (realmGet$activityAchieved != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.activityAchievedIndex, rowIndex, realmGet$activityAchieved, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.activityAchievedIndex, rowIndex, false);
    }
    Double realmGet$activityPercentage = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$activityPercentage();
    if (realmGet$activityPercentage != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.activityPercentageIndex, rowIndex, realmGet$activityPercentage, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.activityPercentageIndex, rowIndex, false);
    }
    Double realmGet$totalTarget = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$totalTarget();
    if (realmGet$totalTarget != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.totalTargetIndex, rowIndex, realmGet$totalTarget, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.totalTargetIndex, rowIndex, false);
    }
    Double realmGet$totalAchieved = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$totalAchieved();
    if (realmGet$totalAchieved != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.totalAchievedIndex, rowIndex, realmGet$totalAchieved, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.totalAchievedIndex, rowIndex, false);
    }
    Double realmGet$totalPercentage = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$totalPercentage();
    if (realmGet$totalPercentage != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.totalPercentageIndex, rowIndex, realmGet$totalPercentage, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.totalPercentageIndex, rowIndex, false);
    }
    Date realmGet$updatedAt = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$updatedAt();
    if (realmGet$updatedAt != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime(), false);
    } else {
      // updatedAt follows the same rule: a null clears a previously stored date on a reused row.
      Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
    }
    // Returns the index of the reused or newly created row, which is the same value just stored in
    // cache.
    return rowIndex;
  }

  /**
   * Runs the single-object insertOrUpdate steps for each object from the iterator, with the same
   * cache check and same-file skip as the iterator insert.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(StreakEntity.class);
    long tableNativePtr = table.getNativePtr();
    StreakEntityColumnInfo columnInfo = (StreakEntityColumnInfo) realm.getSchema().getColumnInfo(StreakEntity.class);
    long pkColumnIndex = columnInfo.dateIndex;
    StreakEntity object = null;
    while (objects.hasNext()) {
      object = (StreakEntity) objects.next();
      // An object already in cache is skipped, so listing one instance twice writes it once.
      if(cache.containsKey(object)) {
          continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date());
      }
      // Two different objects with the same date both land on one row, and the later one's values
      // win.
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$date());
      }
      // Each object is cached with its row index before its fields are written, as in the other
      // native writers.
      cache.put(object, rowIndex);
      Double realmGet$mealTarget = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$mealTarget();
      if (realmGet$mealTarget != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.mealTargetIndex, rowIndex, realmGet$mealTarget, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mealTargetIndex, rowIndex, false);
      }
      Double realmGet$mealAchieved = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$mealAchieved();
      if (realmGet$mealAchieved != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.mealAchievedIndex, rowIndex, realmGet$mealAchieved, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mealAchievedIndex, rowIndex, false);
      }
      Double realmGet$mealPercentage = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$mealPercentage();
      if (realmGet$mealPercentage != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.mealPercentageIndex, rowIndex, realmGet$mealPercentage, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.mealPercentageIndex, rowIndex, false);
      }
      Double realmGet$activityTarget = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$activityTarget();
      if (realmGet$activityTarget != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.activityTargetIndex, rowIndex, realmGet$activityTarget, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.activityTargetIndex, rowIndex, false);
      }
      Double realmGet$activityAchieved = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$activityAchieved();
      if (realmGet$activityAchieved != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.activityAchievedIndex, rowIndex, realmGet$activityAchieved, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.activityAchievedIndex, rowIndex, false);
      }
      Double realmGet$activityPercentage = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$activityPercentage();
      if (realmGet$activityPercentage != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.activityPercentageIndex, rowIndex, realmGet$activityPercentage, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.activityPercentageIndex, rowIndex, false);
      }
      Double realmGet$totalTarget = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$totalTarget();
      if (realmGet$totalTarget != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalTargetIndex, rowIndex, realmGet$totalTarget, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.totalTargetIndex, rowIndex, false);
      }
      Double realmGet$totalAchieved = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$totalAchieved();
      if (realmGet$totalAchieved != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalAchievedIndex, rowIndex, realmGet$totalAchieved, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.totalAchievedIndex, rowIndex, false);
      }
      Double realmGet$totalPercentage = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$totalPercentage();
      if (realmGet$totalPercentage != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPercentageIndex, rowIndex, realmGet$totalPercentage, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.totalPercentageIndex, rowIndex, false);
      }
      Date realmGet$updatedAt = ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) object).realmGet$updatedAt();
      if (realmGet$updatedAt != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
      }
    }
  }

  /**
   * Wraps an existing row in a proxy: it fills the thread's object context, constructs the proxy,
   * which reads that context, and clears the context again.
   */
  private static elravo_care_features_diary_realm_entity_StreakEntityRealmProxy newProxyInstance(
      BaseRealm realm, Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Defaults are not accepted, so nothing written during construction reaches the row.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(StreakEntity.class), false, Collections.<String> emptyList());
    elravo_care_features_diary_realm_entity_StreakEntityRealmProxy obj = new elravo_care_features_diary_realm_entity_StreakEntityRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Overwrites the existing row behind realmObject with every field of newObject, nulls included,
   * through one OsObjectBuilder, and returns realmObject itself.
   */
  static StreakEntity update(Realm realm, StreakEntityColumnInfo columnInfo,
      StreakEntity realmObject, StreakEntity newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(StreakEntity.class), columnInfo.maxColumnIndexValue, flags);
    // date is passed as well. copyOrUpdate found the row by this same value, so the key written
    // equals the stored one.
    builder.addInteger(columnInfo.dateIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) newObject).realmGet$date());
    builder.addDouble(columnInfo.mealTargetIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) newObject).realmGet$mealTarget());
    builder.addDouble(columnInfo.mealAchievedIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) newObject).realmGet$mealAchieved());
    builder.addDouble(columnInfo.mealPercentageIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) newObject).realmGet$mealPercentage());
    builder.addDouble(columnInfo.activityTargetIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) newObject).realmGet$activityTarget());
    builder.addDouble(columnInfo.activityAchievedIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) newObject).realmGet$activityAchieved());
    builder.addDouble(columnInfo.activityPercentageIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) newObject).realmGet$activityPercentage());
    builder.addDouble(columnInfo.totalTargetIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) newObject).realmGet$totalTarget());
    builder.addDouble(columnInfo.totalAchievedIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) newObject).realmGet$totalAchieved());
    builder.addDouble(columnInfo.totalPercentageIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) newObject).realmGet$totalPercentage());
    builder.addDate(columnInfo.updatedAtIndex, ((elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface) newObject).realmGet$updatedAt());
    // Writes the collected values into the existing row rather than creating a new one.
    builder.updateExistingObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An object that is no longer valid prints only this text instead of reading its fields.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For date 42 with only mealTarget 2.0 set, the result begins StreakEntity =
    // proxy[{date:42},{mealTarget:2.0},{mealAchieved:null} and ends with {updatedAt:null}].
    StringBuilder stringBuilder = new StringBuilder("StreakEntity = proxy[");
    stringBuilder.append("{date:");
    // Each getter is called twice, once for the null test and once to append, and both calls read
    // the row.
    stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mealTarget:");
    stringBuilder.append(realmGet$mealTarget() != null ? realmGet$mealTarget() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mealAchieved:");
    stringBuilder.append(realmGet$mealAchieved() != null ? realmGet$mealAchieved() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mealPercentage:");
    stringBuilder.append(realmGet$mealPercentage() != null ? realmGet$mealPercentage() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{activityTarget:");
    stringBuilder.append(realmGet$activityTarget() != null ? realmGet$activityTarget() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{activityAchieved:");
    stringBuilder.append(realmGet$activityAchieved() != null ? realmGet$activityAchieved() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{activityPercentage:");
    stringBuilder.append(realmGet$activityPercentage() != null ? realmGet$activityPercentage() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalTarget:");
    stringBuilder.append(realmGet$totalTarget() != null ? realmGet$totalTarget() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalAchieved:");
    stringBuilder.append(realmGet$totalAchieved() != null ? realmGet$totalAchieved() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalPercentage:");
    stringBuilder.append(realmGet$totalPercentage() != null ? realmGet$totalPercentage() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updatedAt:");
    stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returns the live state, which is null until realm$injectObjectContext has run.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Hashes location, not content. The realm path, table name and row index are combined with the
    // 17/31 scheme, so proxies that are equal under equals hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int by XOR of its two halves; for row index 5 the high half
    // is 0 and the term is 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Two proxies are equal when they point at the same row in the same table of the same Realm
    // file, whatever their field values.
    if (this == o) return true;
    // The exact class is compared, so a plain StreakEntity is never equal to a proxy, even when it
    // holds the same values.
    if (o == null || getClass() != o.getClass()) return false;

    elravo_care_features_diary_realm_entity_StreakEntityRealmProxy aStreakEntity = (elravo_care_features_diary_realm_entity_StreakEntityRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aStreakEntity.proxyState.getRealm$realm().getPath();
    // Null-aware comparison: two null paths count as equal, while one null and one non-null count
    // as different.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aStreakEntity.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index decides last, once the file and the table already match.
    if (proxyState.getRow$realm().getIndex() != aStreakEntity.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * Per-schema mapping from field name to column index for StreakEntity, plus the largest column
   * index, which sizes OsObjectBuilder in copy and update.
   */
  static final class StreakEntityColumnInfo extends ColumnInfo {
    /**
     * Read from the schema after all the columns are registered; copy and update pass it to
     * OsObjectBuilder.
     */
    long maxColumnIndexValue;
    long dateIndex;
    long mealTargetIndex;
    long mealAchievedIndex;
    long mealPercentageIndex;
    long activityTargetIndex;
    long activityAchievedIndex;
    long activityPercentageIndex;
    long totalTargetIndex;
    long totalAchievedIndex;
    long totalPercentageIndex;
    long updatedAtIndex;

    StreakEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // 11 matches the number of addColumnDetails calls below and the property count given in
      // createExpectedObjectSchemaInfo.
      super(11);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StreakEntity");
      // The two names are the Java field name and the stored column name, which are the same for
      // every field here.
      this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
      this.mealTargetIndex = addColumnDetails("mealTarget", "mealTarget", objectSchemaInfo);
      this.mealAchievedIndex = addColumnDetails("mealAchieved", "mealAchieved", objectSchemaInfo);
      this.mealPercentageIndex = addColumnDetails("mealPercentage", "mealPercentage", objectSchemaInfo);
      this.activityTargetIndex = addColumnDetails("activityTarget", "activityTarget", objectSchemaInfo);
      this.activityAchievedIndex = addColumnDetails("activityAchieved", "activityAchieved", objectSchemaInfo);
      this.activityPercentageIndex = addColumnDetails("activityPercentage", "activityPercentage", objectSchemaInfo);
      this.totalTargetIndex = addColumnDetails("totalTarget", "totalTarget", objectSchemaInfo);
      this.totalAchievedIndex = addColumnDetails("totalAchieved", "totalAchieved", objectSchemaInfo);
      this.totalPercentageIndex = addColumnDetails("totalPercentage", "totalPercentage", objectSchemaInfo);
      this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
      // Taken last, after all eleven columns have been added.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * The base class copies its own state first, and then copy(src, this) fills this class's
     * indices.
     */
    StreakEntityColumnInfo(ColumnInfo src, boolean mutate) {
      super(src, mutate);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutate) {
      // The base class uses this to make copies of itself; mutate is passed through unchanged.
      return new StreakEntityColumnInfo(this, mutate);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts assume StreakEntityColumnInfo; any other ColumnInfo subclass throws
      // ClassCastException here.
      final StreakEntityColumnInfo src = (StreakEntityColumnInfo) rawSrc;
      final StreakEntityColumnInfo dst = (StreakEntityColumnInfo) rawDst;
      dst.dateIndex = src.dateIndex;
      dst.mealTargetIndex = src.mealTargetIndex;
      dst.mealAchievedIndex = src.mealAchievedIndex;
      dst.mealPercentageIndex = src.mealPercentageIndex;
      dst.activityTargetIndex = src.activityTargetIndex;
      dst.activityAchievedIndex = src.activityAchievedIndex;
      dst.activityPercentageIndex = src.activityPercentageIndex;
      dst.totalTargetIndex = src.totalTargetIndex;
      dst.totalAchievedIndex = src.totalAchievedIndex;
      dst.totalPercentageIndex = src.totalPercentageIndex;
      dst.updatedAtIndex = src.updatedAtIndex;
      // Copied along with the indices. Without this line a copy would keep 0 and size its builders
      // with it.
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }
}

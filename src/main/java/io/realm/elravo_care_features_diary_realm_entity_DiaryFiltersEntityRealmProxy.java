/*
 * Maps DiaryFiltersEntity objects onto rows of a Realm table that has one required integer primary
 * key "id" and nine nullable string columns, and moves data between plain objects, JSON and that
 * table. A proxy instance is bound to one row by realm$injectObjectContext, which reads the
 * per-thread object context. Each construction site in this class sets that context just before
 * calling the constructor and clears it afterwards. The accessors then read and write the bound
 * row through the column indices held in DiaryFiltersEntityColumnInfo. The static methods are the
 * import paths: JSON object and stream parsing, copyOrUpdate (which leads to copy or update), and
 * the insert and insertOrUpdate pairs that write native rows directly and record each object's row
 * index in a cache the caller supplies. createDetachedCopy goes the other way, and equals and
 * hashCode identify a proxy by Realm path, table name and row index.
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
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import elravo.care.features.diary.realm.entity.DiaryFiltersEntity;

/**
 * Subclass handed out for managed DiaryFiltersEntity objects; its realmGet$ and realmSet$
 * overrides read and write the bound row rather than Java fields. A new persisted field therefore
 * needs a column index, a schema property, a getter and setter, and a step in each copy, update,
 * insert and JSON path below.
 */
@SuppressWarnings("all")
public class elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy extends DiaryFiltersEntity
    implements RealmObjectProxy {

  /**
   * Holds the column index of each persisted field, looked up once by name from the schema so that
   * the accessors and import paths can address columns by number.
   */
  static final class DiaryFiltersEntityColumnInfo extends ColumnInfo {
    /**
     * Primary key column; findFirstLong and nativeFindFirstInt search it to match rows by id.
     */
    long idIndex;
    long activityIndex;
    long waterIndex;
    long weightIndex;
    long blood_sugarIndex;
    long blood_pressureIndex;
    long peak_flowIndex;
    long symptomsIndex;
    long lab_reportsIndex;
    long mealIndex;
    /**
     * Largest column index in the object schema, used to size the OsObjectBuilder in copy and
     * update.
     */
    long maxColumnIndexValue;

    DiaryFiltersEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // Ten columns, one for each addColumnDetails call below and each property in
      // createExpectedObjectSchemaInfo.
      super(10);
      // Same internal name that getSimpleClassName returns and INTERNAL_CLASS_NAME holds.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DiaryFiltersEntity");
      // Each call takes the Java field name and the stored column name, which are identical here,
      // and returns that column's index in this schema.
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.activityIndex = addColumnDetails("activity", "activity", objectSchemaInfo);
      this.waterIndex = addColumnDetails("water", "water", objectSchemaInfo);
      this.weightIndex = addColumnDetails("weight", "weight", objectSchemaInfo);
      this.blood_sugarIndex = addColumnDetails("blood_sugar", "blood_sugar", objectSchemaInfo);
      this.blood_pressureIndex = addColumnDetails("blood_pressure", "blood_pressure", objectSchemaInfo);
      this.peak_flowIndex = addColumnDetails("peak_flow", "peak_flow", objectSchemaInfo);
      this.symptomsIndex = addColumnDetails("symptoms", "symptoms", objectSchemaInfo);
      this.lab_reportsIndex = addColumnDetails("lab_reports", "lab_reports", objectSchemaInfo);
      this.mealIndex = addColumnDetails("meal", "meal", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Used by copy(boolean). The base constructor takes the source and the mutability flag, then
     * copy(src, this) fills the index fields that exist only in this subclass.
     */
    DiaryFiltersEntityColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Produces a copy of this column info with the requested mutability, through the copy
     * constructor.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new DiaryFiltersEntityColumnInfo(this, mutable);
    }

    /**
     * Copies every index field, maxColumnIndexValue included, from src to dst; both arguments must
     * be DiaryFiltersEntityColumnInfo or the casts throw ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final DiaryFiltersEntityColumnInfo src = (DiaryFiltersEntityColumnInfo) rawSrc;
      final DiaryFiltersEntityColumnInfo dst = (DiaryFiltersEntityColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.activityIndex = src.activityIndex;
      dst.waterIndex = src.waterIndex;
      dst.weightIndex = src.weightIndex;
      dst.blood_sugarIndex = src.blood_sugarIndex;
      dst.blood_pressureIndex = src.blood_pressureIndex;
      dst.peak_flowIndex = src.peak_flowIndex;
      dst.symptomsIndex = src.symptomsIndex;
      dst.lab_reportsIndex = src.lab_reportsIndex;
      dst.mealIndex = src.mealIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Schema this proxy expects, built once when the class loads and returned as is by
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indices for the Realm that owns this proxy's row; assigned together with proxyState in
   * realm$injectObjectContext.
   */
  private DiaryFiltersEntityColumnInfo columnInfo;
  /**
   * Binds the proxy to its Realm and row and tracks whether construction is still under way; null
   * until realm$injectObjectContext runs.
   */
  private ProxyState<DiaryFiltersEntity> proxyState;

  /**
   * Package-private; each caller in this class constructs it only while the per-thread object
   * context holds the row to bind.
   */
  elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy() {
    // Ends the construction phase, after which string setters write through the row and
    // realmSet$id throws. proxyState is assigned only in realm$injectObjectContext, so that method
    // has to have run before this line.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Injection happens at most once; a second call keeps the existing binding.
    if (this.proxyState != null) {
      return;
    }

    // Reads the context that the caller filled with objectContext.set just before constructing the
    // proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (DiaryFiltersEntityColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<DiaryFiltersEntity>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Decides whether setter calls made during construction reach the row or are dropped; each
    // caller in this class passes false.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // Each caller in this class passes an empty exclusion list.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$id() {
    // Validates the Realm before every read, so a closed Realm or a call from the wrong thread
    // fails here rather than in native row access.
    proxyState.getRealm$realm().checkIfValid();
    // The id column is required, so the row always holds a number here and no null case exists.
    return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(long value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Outside construction any change is refused, even to the same value; the validity check runs
    // first, so a closed Realm reports that failure instead.
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$activity() {
    proxyState.getRealm$realm().checkIfValid();
    // String columns are nullable, so this returns null for a cleared column.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.activityIndex);
  }

  @Override
  public void realmSet$activity(String value) {
    // A setter call during construction is dropped when default values are not accepted; otherwise
    // it is written with the default flag and never reaches the normal path below.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The write goes through the table with explicit column and row indices, and the trailing
      // true marks the value as a default.
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.activityIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.activityIndex, row$realm.getIndex(), value, true);
      }
      return;
    }

    // After construction the value goes straight to the row, once the Realm passes its validity
    // check. Null clears the column rather than storing an empty string.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.activityIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.activityIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$water() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.waterIndex);
  }

  @Override
  public void realmSet$water(String value) {
    // Same construction rule as for activity: dropped unless defaults are accepted, otherwise
    // written with the default flag.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.waterIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.waterIndex, row$realm.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // A JSON null for "water" reaches this branch through the update path of
    // createOrUpdateUsingJsonObject and clears the column.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.waterIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.waterIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$weight() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.weightIndex);
  }

  @Override
  public void realmSet$weight(String value) {
    // Proxies built by newProxyInstance, copyOrUpdate and the JSON update path have
    // acceptDefaultValue false, so for them this branch returns at once.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.weightIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.weightIndex, row$realm.getIndex(), value, true);
      }
      return;
    }

    // createDetachedCopy never reaches this line, because it calls the setter on a plain
    // DiaryFiltersEntity, not on a proxy.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.weightIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.weightIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$blood_sugar() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.blood_sugarIndex);
  }

  @Override
  public void realmSet$blood_sugar(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.blood_sugarIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.blood_sugarIndex, row$realm.getIndex(), value, true);
      }
      return;
    }

    // The check comes before the write, so setting a value on an object whose Realm is closed
    // throws before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.blood_sugarIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.blood_sugarIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$blood_pressure() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.blood_pressureIndex);
  }

  @Override
  public void realmSet$blood_pressure(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.blood_pressureIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.blood_pressureIndex, row$realm.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.blood_pressureIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.blood_pressureIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$peak_flow() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.peak_flowIndex);
  }

  @Override
  public void realmSet$peak_flow(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The row index is read from the row itself, so the write targets exactly the row this proxy
      // was bound to.
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.peak_flowIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.peak_flowIndex, row$realm.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.peak_flowIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.peak_flowIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$symptoms() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.symptomsIndex);
  }

  @Override
  public void realmSet$symptoms(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.symptomsIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.symptomsIndex, row$realm.getIndex(), value, true);
      }
      return;
    }

    // Empty strings are stored as given; only null takes the setNull branch.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.symptomsIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.symptomsIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$lab_reports() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lab_reportsIndex);
  }

  @Override
  public void realmSet$lab_reports(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.lab_reportsIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.lab_reportsIndex, row$realm.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lab_reportsIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.lab_reportsIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$meal() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mealIndex);
  }

  @Override
  public void realmSet$meal(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.mealIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.mealIndex, row$realm.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // The code here opens no transaction; the write runs inside whatever transaction the caller
    // holds.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mealIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.mealIndex, value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Ten persisted properties and no computed ones, matching the calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DiaryFiltersEntity", 10, 0);
    // The flags are primary key, indexed and required. id is all three, so it never holds null and
    // lookups by id use the index.
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
    // Each string column is neither key nor indexed and accepts null.
    builder.addPersistedProperty("activity", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("water", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("weight", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("blood_sugar", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("blood_pressure", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("peak_flow", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("symptoms", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("lab_reports", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("meal", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the single instance built at class load.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves this class's column indices against the given schema.
   */
  public static DiaryFiltersEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new DiaryFiltersEntityColumnInfo(schemaInfo);
  }

  /**
   * Internal table name, matching INTERNAL_CLASS_NAME.
   */
  public static String getSimpleClassName() {
    return "DiaryFiltersEntity";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "DiaryFiltersEntity";
  }

  /**
   * Creates a managed object from a JSONObject, or with update set, reuses the row whose id
   * matches. Only keys present in the JSON are written, so an update leaves other columns as they
   * were. Example: with update true, a stored row with id 3 and meal "x", and JSON
   * {"id":3,"water":"1"}, water becomes "1" and meal stays "x".
   */
  @SuppressWarnings("cast")
  public static DiaryFiltersEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // No fields are excluded when a new object is created.
    final List<String> excludeFields = Collections.<String> emptyList();
    elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(DiaryFiltersEntity.class);
      DiaryFiltersEntityColumnInfo columnInfo = (DiaryFiltersEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryFiltersEntity.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = Table.NO_MATCH;
      // isNull is true both for a missing key and for JSON null, so in either case no lookup runs
      // and rowIndex stays NO_MATCH.
      if (!json.isNull("id")) {
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        // The existing row is wrapped by filling the context, constructing the proxy and clearing
        // the context in finally, so an exception cannot leave the row in the context for the next
        // proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DiaryFiltersEntity.class), false, Collections.<String> emptyList());
          obj = new elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched the id.
    if (obj == null) {
      if (json.has("id")) {
        // A JSON null id is handed to createObjectInternal as a null primary key value.
        if (json.isNull("id")) {
          obj = (elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy) realm.createObjectInternal(DiaryFiltersEntity.class, null, true, excludeFields);
        } else {
          obj = (elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy) realm.createObjectInternal(DiaryFiltersEntity.class, json.getLong("id"), true, excludeFields);
        }
      } else {
        // A missing id is rejected before any column is written.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // Each key is applied only when present. JSON null clears the column; any other value is read
    // with getString.
    if (json.has("activity")) {
      if (json.isNull("activity")) {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$activity(null);
      } else {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$activity((String) json.getString("activity"));
      }
    }
    if (json.has("water")) {
      if (json.isNull("water")) {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$water(null);
      } else {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$water((String) json.getString("water"));
      }
    }
    if (json.has("weight")) {
      if (json.isNull("weight")) {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$weight(null);
      } else {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$weight((String) json.getString("weight"));
      }
    }
    if (json.has("blood_sugar")) {
      if (json.isNull("blood_sugar")) {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$blood_sugar(null);
      } else {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$blood_sugar((String) json.getString("blood_sugar"));
      }
    }
    if (json.has("blood_pressure")) {
      if (json.isNull("blood_pressure")) {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$blood_pressure(null);
      } else {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$blood_pressure((String) json.getString("blood_pressure"));
      }
    }
    if (json.has("peak_flow")) {
      if (json.isNull("peak_flow")) {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$peak_flow(null);
      } else {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$peak_flow((String) json.getString("peak_flow"));
      }
    }
    if (json.has("symptoms")) {
      if (json.isNull("symptoms")) {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$symptoms(null);
      } else {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$symptoms((String) json.getString("symptoms"));
      }
    }
    if (json.has("lab_reports")) {
      if (json.isNull("lab_reports")) {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$lab_reports(null);
      } else {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$lab_reports((String) json.getString("lab_reports"));
      }
    }
    if (json.has("meal")) {
      if (json.isNull("meal")) {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$meal(null);
      } else {
        ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) obj).realmSet$meal((String) json.getString("meal"));
      }
    }
    // Either the proxy over the existing row or the newly created object.
    return obj;
  }

  /**
   * Streams one JSON object into a plain DiaryFiltersEntity and then copies it with copyToRealm.
   * Keys may come in any order, and no row is created until the whole object has been read.
   */
  @SuppressWarnings("cast")
  @TargetApi(11)
  public static DiaryFiltersEntity createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Unmanaged object, so these setters only fill Java fields.
    DiaryFiltersEntity obj = new DiaryFiltersEntity();
    // Records whether id appeared; checked only after endObject.
    boolean jsonHasPrimaryKey = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        if (reader.peek() == JsonToken.NULL) {
          // A null id is refused at once by throwing what a_2.k returns for the reader and
          // message.
          throw a_2.k(reader, "Trying to set non-nullable field 'id' to null.");
        } else {
          obj.realmSet$id((long) reader.nextLong());
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("activity")) {
        if (reader.peek() == JsonToken.NULL) {
          // skipValue consumes the JSON null so the reader moves on to the next name.
          reader.skipValue();
          obj.realmSet$activity(null);
        } else {
          obj.realmSet$activity((String) reader.nextString());
        }
      } else if (name.equals("water")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$water(null);
        } else {
          obj.realmSet$water((String) reader.nextString());
        }
      } else if (name.equals("weight")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$weight(null);
        } else {
          obj.realmSet$weight((String) reader.nextString());
        }
      } else if (name.equals("blood_sugar")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$blood_sugar(null);
        } else {
          obj.realmSet$blood_sugar((String) reader.nextString());
        }
      } else if (name.equals("blood_pressure")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$blood_pressure(null);
        } else {
          obj.realmSet$blood_pressure((String) reader.nextString());
        }
      } else if (name.equals("peak_flow")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$peak_flow(null);
        } else {
          obj.realmSet$peak_flow((String) reader.nextString());
        }
      } else if (name.equals("symptoms")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$symptoms(null);
        } else {
          obj.realmSet$symptoms((String) reader.nextString());
        }
      } else if (name.equals("lab_reports")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$lab_reports(null);
        } else {
          obj.realmSet$lab_reports((String) reader.nextString());
        }
      } else if (name.equals("meal")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$meal(null);
        } else {
          obj.realmSet$meal((String) reader.nextString());
        }
      } else {
        // Unknown keys are skipped together with their whole value, even if it is an array or
        // object.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Example: {"meal":"x"} parses without error but fails here, and nothing is copied into the
    // Realm.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // The managed copy is returned, not obj.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns a managed object for object. That is the object itself when it already belongs to this
   * Realm file, the cached result when it was seen earlier in this operation, the existing row
   * updated when update is set and the id matches, or a new copy otherwise.
   */
  public static DiaryFiltersEntity copyOrUpdate(Realm realm, DiaryFiltersEntityColumnInfo columnInfo, DiaryFiltersEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // Only a managed proxy has a Realm; a plain entity or an unmanaged proxy skips these checks.
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        // Objects of a Realm opened on another thread are refused, even for the same file.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // Same file on the same thread: already stored, so it is returned with no copy and no
        // update.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their managed results for the whole operation, so each
    // source is handled at most once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (DiaryFiltersEntity) cachedRealmObject;
    } else {
      DiaryFiltersEntity realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.getTable(DiaryFiltersEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Matches by primary key. For example, a source with id 12 and a stored row with id 12
        // means update; no such row means copy.
        long rowIndex = table.findFirstLong(pkColumnIndex, ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) object).realmGet$id());
        if (rowIndex == Table.NO_MATCH) {
          // With no match, the call falls back to copy and still passes update on.
          canUpdate = false;
        } else {
          try {
            objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
            realmObject = new elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy();
            // Cached before update runs, so any later reference to the same source resolves to
            // this proxy.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            objectContext.clear();
          }
        }
      }
      return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row from every field of newObject through an OsObjectBuilder and wraps it in a
   * proxy. The id is one of the builder's values, so the row gets its primary key when it is
   * created.
   */
  public static DiaryFiltersEntity copy(Realm realm, DiaryFiltersEntityColumnInfo columnInfo, DiaryFiltersEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A source already copied in this operation returns the same managed object.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (DiaryFiltersEntity) cachedRealmObject;
    } else {
      elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface realmObjectSource = (elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) newObject;
      Table table = realm.getTable(DiaryFiltersEntity.class);
      // maxColumnIndexValue sizes the builder, and flags are passed through to it.
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
      builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
      builder.addString(columnInfo.activityIndex, realmObjectSource.realmGet$activity());
      builder.addString(columnInfo.waterIndex, realmObjectSource.realmGet$water());
      builder.addString(columnInfo.weightIndex, realmObjectSource.realmGet$weight());
      builder.addString(columnInfo.blood_sugarIndex, realmObjectSource.realmGet$blood_sugar());
      builder.addString(columnInfo.blood_pressureIndex, realmObjectSource.realmGet$blood_pressure());
      builder.addString(columnInfo.peak_flowIndex, realmObjectSource.realmGet$peak_flow());
      builder.addString(columnInfo.symptomsIndex, realmObjectSource.realmGet$symptoms());
      builder.addString(columnInfo.lab_reportsIndex, realmObjectSource.realmGet$lab_reports());
      builder.addString(columnInfo.mealIndex, realmObjectSource.realmGet$meal());

      // createNewObject inserts the row; newProxyInstance then binds a proxy to it.
      elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
      // Cached under the source object, so later references reuse this managed copy.
      cache.put(newObject, managedCopy);
      return managedCopy;
    }
  }

  // Wraps an existing row in a new proxy via the thread-local object context.
  private static elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Fills the context that realm$injectObjectContext reads, with this Realm's column info,
    // defaults not accepted and no excluded fields.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(DiaryFiltersEntity.class), false, Collections.<String>emptyList());
    elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy obj = new elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy();
    // Cleared right after construction, so no later proxy picks up this row from the context.
    objectContext.clear();
    return obj;
  }

  /**
   * Writes object as a new row through native table calls, without creating a proxy, and returns
   * the row index. An id that already exists throws instead of overwriting.
   */
  public static long insert(Realm realm, DiaryFiltersEntity object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      // An object already managed by this same Realm file is not written again; the result of
      // a_2.i for it is returned.
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return a_2.i(realmObjectProxy);
      }
    }
    Table table = realm.getTable(DiaryFiltersEntity.class);
    long tableNativePtr = table.getNativePtr();
    DiaryFiltersEntityColumnInfo columnInfo = (DiaryFiltersEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryFiltersEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    // The id is boxed for the lookup and for the duplicate key error.
    Long primaryKeyValue = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // createRowWithPrimaryKey creates the row with its id set; the other columns are filled
      // afterwards.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) object).realmGet$id());
    } else {
      // A row with the same id already exists, so throwDuplicatePrimaryKeyException throws with
      // that value.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before the columns are written, mapping the source to its row.
    cache.put(object, rowIndex);
    String realmGet$activity = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$activity();
    // Null strings are skipped, leaving the new row's column at its initial value.
    if (realmGet$activity != null) {
      // The false argument writes an ordinary value rather than a default.
      Table.nativeSetString(tableNativePtr, columnInfo.activityIndex, rowIndex, realmGet$activity, false);
    }
    String realmGet$water = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$water();
    if (realmGet$water != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.waterIndex, rowIndex, realmGet$water, false);
    }
    String realmGet$weight = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$weight();
    if (realmGet$weight != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
    }
    String realmGet$blood_sugar = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$blood_sugar();
    if (realmGet$blood_sugar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.blood_sugarIndex, rowIndex, realmGet$blood_sugar, false);
    }
    String realmGet$blood_pressure = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$blood_pressure();
    if (realmGet$blood_pressure != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.blood_pressureIndex, rowIndex, realmGet$blood_pressure, false);
    }
    String realmGet$peak_flow = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$peak_flow();
    if (realmGet$peak_flow != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.peak_flowIndex, rowIndex, realmGet$peak_flow, false);
    }
    String realmGet$symptoms = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$symptoms();
    if (realmGet$symptoms != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.symptomsIndex, rowIndex, realmGet$symptoms, false);
    }
    String realmGet$lab_reports = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$lab_reports();
    if (realmGet$lab_reports != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lab_reportsIndex, rowIndex, realmGet$lab_reports, false);
    }
    String realmGet$meal = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$meal();
    if (realmGet$meal != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mealIndex, rowIndex, realmGet$meal, false);
    }
    // Index of the row that was just created.
    return rowIndex;
  }

  /**
   * Applies the rules of the single insert to each object, with the table, native pointer and
   * column info looked up once for the whole batch.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(DiaryFiltersEntity.class);
    long tableNativePtr = table.getNativePtr();
    DiaryFiltersEntityColumnInfo columnInfo = (DiaryFiltersEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryFiltersEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    DiaryFiltersEntity object = null;
    while (objects.hasNext()) {
      object = (DiaryFiltersEntity) objects.next();
      // Objects already in cache were handled earlier in this operation and are skipped.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
          if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A managed object of the same file is only recorded with its current row index.
            cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        Long primaryKeyValue = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) object).realmGet$id());
        } else {
          // Two objects with the same id in one batch also throw here: the first creates the row
          // and the second finds it.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$activity = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$activity();
        if (realmGet$activity != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.activityIndex, rowIndex, realmGet$activity, false);
        }
        String realmGet$water = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$water();
        if (realmGet$water != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.waterIndex, rowIndex, realmGet$water, false);
        }
        String realmGet$weight = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$weight();
        if (realmGet$weight != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
        }
        String realmGet$blood_sugar = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$blood_sugar();
        if (realmGet$blood_sugar != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.blood_sugarIndex, rowIndex, realmGet$blood_sugar, false);
        }
        String realmGet$blood_pressure = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$blood_pressure();
        if (realmGet$blood_pressure != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.blood_pressureIndex, rowIndex, realmGet$blood_pressure, false);
        }
        String realmGet$peak_flow = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$peak_flow();
        if (realmGet$peak_flow != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.peak_flowIndex, rowIndex, realmGet$peak_flow, false);
        }
        String realmGet$symptoms = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$symptoms();
        if (realmGet$symptoms != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.symptomsIndex, rowIndex, realmGet$symptoms, false);
        }
        String realmGet$lab_reports = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$lab_reports();
        if (realmGet$lab_reports != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.lab_reportsIndex, rowIndex, realmGet$lab_reports, false);
        }
        String realmGet$meal = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$meal();
        if (realmGet$meal != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.mealIndex, rowIndex, realmGet$meal, false);
        }
      }
    }
  }

  /**
   * Like insert, but a row that already has the same id is reused and overwritten instead of
   * causing an error.
   */
  public static long insertOrUpdate(Realm realm, DiaryFiltersEntity object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return a_2.i(realmObjectProxy);
      }
    }
    Table table = realm.getTable(DiaryFiltersEntity.class);
    long tableNativePtr = table.getNativePtr();
    DiaryFiltersEntityColumnInfo columnInfo = (DiaryFiltersEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryFiltersEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Long primaryKeyValue = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$id());
    }
    // A new row is created only when none has this id; otherwise rowIndex already points at the
    // row to overwrite.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$id());
    }
    cache.put(object, rowIndex);
    String realmGet$activity = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$activity();
    // Unlike insert, null is written explicitly because the row may hold an older value. For
    // example, a stored meal "x" and a source meal of null leave the column null.
    if (realmGet$activity != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.activityIndex, rowIndex, realmGet$activity, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.activityIndex, rowIndex, false);
    }
    String realmGet$water = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$water();
    if (realmGet$water != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.waterIndex, rowIndex, realmGet$water, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.waterIndex, rowIndex, false);
    }
    String realmGet$weight = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$weight();
    if (realmGet$weight != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
    }
    String realmGet$blood_sugar = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$blood_sugar();
    if (realmGet$blood_sugar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.blood_sugarIndex, rowIndex, realmGet$blood_sugar, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.blood_sugarIndex, rowIndex, false);
    }
    String realmGet$blood_pressure = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$blood_pressure();
    if (realmGet$blood_pressure != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.blood_pressureIndex, rowIndex, realmGet$blood_pressure, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.blood_pressureIndex, rowIndex, false);
    }
    String realmGet$peak_flow = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$peak_flow();
    if (realmGet$peak_flow != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.peak_flowIndex, rowIndex, realmGet$peak_flow, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.peak_flowIndex, rowIndex, false);
    }
    String realmGet$symptoms = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$symptoms();
    if (realmGet$symptoms != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.symptomsIndex, rowIndex, realmGet$symptoms, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.symptomsIndex, rowIndex, false);
    }
    String realmGet$lab_reports = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$lab_reports();
    if (realmGet$lab_reports != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lab_reportsIndex, rowIndex, realmGet$lab_reports, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lab_reportsIndex, rowIndex, false);
    }
    String realmGet$meal = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$meal();
    if (realmGet$meal != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.mealIndex, rowIndex, realmGet$meal, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mealIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. Within one batch a later object with the same id overwrites what
   * an earlier one wrote; for example, two sources with id 7 and meals "a" then "b" leave meal
   * "b".
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(DiaryFiltersEntity.class);
    long tableNativePtr = table.getNativePtr();
    DiaryFiltersEntityColumnInfo columnInfo = (DiaryFiltersEntityColumnInfo) realm.getSchema().getColumnInfo(DiaryFiltersEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    DiaryFiltersEntity object = null;
    while (objects.hasNext()) {
      object = (DiaryFiltersEntity) objects.next();
      // Objects already in cache were handled earlier in this operation and are skipped.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
          if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A managed object of the same file is only recorded with its row index; its columns
            // are not rewritten.
            cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          // Only a missing id creates a row; a found id overwrites that row's columns below.
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$activity = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$activity();
        if (realmGet$activity != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.activityIndex, rowIndex, realmGet$activity, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.activityIndex, rowIndex, false);
        }
        String realmGet$water = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$water();
        if (realmGet$water != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.waterIndex, rowIndex, realmGet$water, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.waterIndex, rowIndex, false);
        }
        String realmGet$weight = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$weight();
        if (realmGet$weight != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.weightIndex, rowIndex, realmGet$weight, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.weightIndex, rowIndex, false);
        }
        String realmGet$blood_sugar = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$blood_sugar();
        if (realmGet$blood_sugar != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.blood_sugarIndex, rowIndex, realmGet$blood_sugar, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.blood_sugarIndex, rowIndex, false);
        }
        String realmGet$blood_pressure = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$blood_pressure();
        if (realmGet$blood_pressure != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.blood_pressureIndex, rowIndex, realmGet$blood_pressure, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.blood_pressureIndex, rowIndex, false);
        }
        String realmGet$peak_flow = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$peak_flow();
        if (realmGet$peak_flow != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.peak_flowIndex, rowIndex, realmGet$peak_flow, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.peak_flowIndex, rowIndex, false);
        }
        String realmGet$symptoms = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$symptoms();
        if (realmGet$symptoms != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.symptomsIndex, rowIndex, realmGet$symptoms, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.symptomsIndex, rowIndex, false);
        }
        String realmGet$lab_reports = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$lab_reports();
        if (realmGet$lab_reports != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.lab_reportsIndex, rowIndex, realmGet$lab_reports, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.lab_reportsIndex, rowIndex, false);
        }
        String realmGet$meal = ((elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface)object).realmGet$meal();
        if (realmGet$meal != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.mealIndex, rowIndex, realmGet$meal, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.mealIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds a plain DiaryFiltersEntity holding the current values of realmObject. The cache and
   * depths are shared with callers that copy whole object graphs.
   */
  public static DiaryFiltersEntity createDetachedCopy(DiaryFiltersEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Past maxDepth, or for a null source, nothing is copied. For example, with maxDepth 0 a call
    // at depth 0 copies and a call at depth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    DiaryFiltersEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new DiaryFiltersEntity();
      // Recorded with the depth at which the object was first reached.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Example: cached at depth 2 and reached again at depth 2 or 3, the existing copy is
        // returned as is.
        return (DiaryFiltersEntity)cachedObject.object;
      }
      // Example: cached at depth 2 and reached at depth 1, the same object is filled again and
      // minDepth drops to 1.
      unmanagedObject = (DiaryFiltersEntity)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface unmanagedCopy = (elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) unmanagedObject;
    elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface realmSource = (elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) realmObject;
    // The plain copy's setters only assign fields; every value, id included, is read through the
    // source's getters.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$activity(realmSource.realmGet$activity());
    unmanagedCopy.realmSet$water(realmSource.realmGet$water());
    unmanagedCopy.realmSet$weight(realmSource.realmGet$weight());
    unmanagedCopy.realmSet$blood_sugar(realmSource.realmGet$blood_sugar());
    unmanagedCopy.realmSet$blood_pressure(realmSource.realmGet$blood_pressure());
    unmanagedCopy.realmSet$peak_flow(realmSource.realmGet$peak_flow());
    unmanagedCopy.realmSet$symptoms(realmSource.realmGet$symptoms());
    unmanagedCopy.realmSet$lab_reports(realmSource.realmGet$lab_reports());
    unmanagedCopy.realmSet$meal(realmSource.realmGet$meal());

    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every field of newObject, nulls included, and
   * returns realmObject. The builder carries the id, which identifies the row.
   */
  static DiaryFiltersEntity update(Realm realm, DiaryFiltersEntityColumnInfo columnInfo, DiaryFiltersEntity realmObject, DiaryFiltersEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface realmObjectSource = (elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface) newObject;
    Table table = realm.getTable(DiaryFiltersEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.activityIndex, realmObjectSource.realmGet$activity());
    builder.addString(columnInfo.waterIndex, realmObjectSource.realmGet$water());
    builder.addString(columnInfo.weightIndex, realmObjectSource.realmGet$weight());
    builder.addString(columnInfo.blood_sugarIndex, realmObjectSource.realmGet$blood_sugar());
    builder.addString(columnInfo.blood_pressureIndex, realmObjectSource.realmGet$blood_pressure());
    builder.addString(columnInfo.peak_flowIndex, realmObjectSource.realmGet$peak_flow());
    builder.addString(columnInfo.symptomsIndex, realmObjectSource.realmGet$symptoms());
    builder.addString(columnInfo.lab_reportsIndex, realmObjectSource.realmGet$lab_reports());
    builder.addString(columnInfo.mealIndex, realmObjectSource.realmGet$meal());

    // Unlike the JSON path, null fields of newObject clear their columns here.
    builder.updateExistingObject();
    // The proxy passed in is returned; it already points at the updated row.
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A closed Realm or a removed row gives "Invalid object" instead of throwing.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Output looks like DiaryFiltersEntity = proxy[{id:4},{activity:null},...,{meal:null}], with
    // fields in schema order and null written as the text null.
    StringBuilder stringBuilder = new StringBuilder("DiaryFiltersEntity = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{activity:");
    stringBuilder.append(realmGet$activity() != null ? realmGet$activity() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{water:");
    stringBuilder.append(realmGet$water() != null ? realmGet$water() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{weight:");
    stringBuilder.append(realmGet$weight() != null ? realmGet$weight() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{blood_sugar:");
    stringBuilder.append(realmGet$blood_sugar() != null ? realmGet$blood_sugar() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{blood_pressure:");
    stringBuilder.append(realmGet$blood_pressure() != null ? realmGet$blood_pressure() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{peak_flow:");
    stringBuilder.append(realmGet$peak_flow() != null ? realmGet$peak_flow() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{symptoms:");
    stringBuilder.append(realmGet$symptoms() != null ? realmGet$symptoms() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lab_reports:");
    stringBuilder.append(realmGet$lab_reports() != null ? realmGet$lab_reports() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{meal:");
    stringBuilder.append(realmGet$meal() != null ? realmGet$meal() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Exposes the binding so the static paths can test which Realm and row a proxy belongs to.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Built from the same three values that equals compares, so proxies that are equal hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = a_2.n(proxyState);
    long rowIndex = proxyState.getRow$realm().getIndex();

    // 17 and 31 combine the parts in order, and a null part counts as 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int; index 5 gives 5, and index 4294967296 gives 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The classes must match exactly, so a plain DiaryFiltersEntity never equals a proxy, even
    // with the same values.
    if (o == null || getClass() != o.getClass()) return false;

    elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy aDiaryFiltersEntity = (elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aDiaryFiltersEntity.proxyState.getRealm$realm().getPath();
    // Equal only with the same Realm path, the same table name from a_2.n and the same row index;
    // field values are never compared.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = a_2.n(proxyState);
    String otherTableName = a_2.n(aDiaryFiltersEntity.proxyState);
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same file and table, so the row index alone decides.
    if (proxyState.getRow$realm().getIndex() != aDiaryFiltersEntity.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}

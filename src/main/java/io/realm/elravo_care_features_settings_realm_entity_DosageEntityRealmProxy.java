/*
 * Maps the DosageEntity model onto a Realm table row: getters and setters read and write the row's
 * trackId, doseList, beforeMeal and afterMeal columns through column indexes held in
 * DosageEntityColumnInfo. A proxy receives its Realm, row and column info from the thread's
 * BaseRealm.objectContext, which callers set just before construction and clear just after. The
 * static methods build or update rows from a JSONObject, from a JsonReader stream, from an
 * unmanaged object (copy, copyOrUpdate, update) and through the lower-level insert and
 * insertOrUpdate paths. createDetachedCopy turns a managed row back into a plain object. Each path
 * that handles doseList hands every nested DoseEntity to the matching DoseEntity proxy method and
 * shares one identity cache with it, so an object met twice maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.core.os.FocusChangeListener;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import elravo.care.features.settings.realm.entity.DosageEntity;
import elravo.care.features.settings.realm.entity.DoseEntity;

@SuppressWarnings("all")
public class elravo_care_features_settings_realm_entity_DosageEntityRealmProxy extends elravo.care.features.settings.realm.entity.DosageEntity
    implements RealmObjectProxy {

  /**
   * Holds the table column index of each DosageEntity field for one schema, looked up once by name
   * so that accessors can read and write the row by index without further lookups.
   */
  static final class DosageEntityColumnInfo extends ColumnInfo {
    long trackIdIndex;
    long doseListIndex;
    long beforeMealIndex;
    long afterMealIndex;
    /**
     * Largest column index in the table, passed to OsObjectBuilder so the builder can size its
     * column storage.
     */
    long maxColumnIndexValue;

    DosageEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // Reserves room for four columns, one per addColumnDetails call below; adding a persisted
      // field means raising this count and adding a matching call.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DosageEntity");
      this.trackIdIndex = addColumnDetails("trackId", "trackId", objectSchemaInfo);
      this.doseListIndex = addColumnDetails("doseList", "doseList", objectSchemaInfo);
      this.beforeMealIndex = addColumnDetails("beforeMeal", "beforeMeal", objectSchemaInfo);
      this.afterMealIndex = addColumnDetails("afterMeal", "afterMeal", objectSchemaInfo);
      // Read after the four columns are registered, so the value covers every column of the
      // DosageEntity table.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Creates a copy of another column info with the given mutability; copy(src, this) then takes
     * over all five index fields.
     */
    DosageEntityColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new DosageEntityColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final DosageEntityColumnInfo src = (DosageEntityColumnInfo) rawSrc;
      final DosageEntityColumnInfo dst = (DosageEntityColumnInfo) rawDst;
      dst.trackIdIndex = src.trackIdIndex;
      dst.doseListIndex = src.doseListIndex;
      dst.beforeMealIndex = src.beforeMealIndex;
      dst.afterMealIndex = src.afterMealIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indexes for the schema of the Realm this proxy belongs to; set only in
   * realm$injectObjectContext.
   */
  private DosageEntityColumnInfo columnInfo;
  /**
   * Links this proxy to its Realm and row; null until realm$injectObjectContext runs, and the
   * early return there relies on that.
   */
  private ProxyState<elravo.care.features.settings.realm.entity.DosageEntity> proxyState;
  /**
   * Cached wrapper for the doseList column, built on first read so later reads return the same
   * RealmList instance.
   */
  private RealmList<elravo.care.features.settings.realm.entity.DoseEntity> doseListRealmList;

  /**
   * Marks construction as finished, so from here on setters write to the row instead of taking the
   * under-construction branches that ignore or flag default values.
   */
  elravo_care_features_settings_realm_entity_DosageEntityRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The context is per thread and is filled by whoever creates the proxy, for example
    // newProxyInstance, so it must be set before this runs or the proxy will hold whatever the
    // context contains at that moment.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (DosageEntityColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<elravo.care.features.settings.realm.entity.DosageEntity>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$trackId() {
    // Checks the owning Realm before the row is read, as every getter and every setter outside
    // construction does.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trackIdIndex);
  }

  /**
   * trackId is the primary key, set when the row is created, so a call made while the proxy is
   * under construction is dropped and any later call raises a RealmException.
   */
  @Override
  public void realmSet$trackId(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary Key
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'trackId' cannot be changed after object was created.");
  }

  /**
   * Wraps the row's link list once and reuses it; the RealmList reads the underlying OsList, so
   * the cached wrapper still shows later changes to the column.
   */
  @Override
  public RealmList<elravo.care.features.settings.realm.entity.DoseEntity> realmGet$doseList() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (doseListRealmList != null) {
      return doseListRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.doseListIndex);
      doseListRealmList = new RealmList<elravo.care.features.settings.realm.entity.DoseEntity>(elravo.care.features.settings.realm.entity.DoseEntity.class, osList, proxyState.getRealm$realm());
      return doseListRealmList;
    }
  }

  /**
   * Replaces the row's doseList with the given list; during construction the value is used only if
   * defaults are accepted and doseList is not in the excluded fields, for example when a JSON
   * import will fill it itself.
   */
  @Override
  public void realmSet$doseList(RealmList<elravo.care.features.settings.realm.entity.DoseEntity> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("doseList")) {
        return;
      }
      // An unmanaged list is rebuilt so that every non-null item not yet in a Realm is first
      // copied into this Realm; managed or null items are kept as they are, since the link loops
      // below need rows.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<elravo.care.features.settings.realm.entity.DoseEntity> original = value;
        value = new RealmList<elravo.care.features.settings.realm.entity.DoseEntity>();
        for (elravo.care.features.settings.realm.entity.DoseEntity item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    // The links come from the row each time rather than from doseListRealmList, so the write
    // always reaches the current row data.
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.doseListIndex);
    // Equal lengths: overwrite the linked rows in place.
    if (value != null && value.size() == links.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        elravo.care.features.settings.realm.entity.DoseEntity linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Sizes differ or value is null: for example 3 new items over 2 existing links clears the
      // list and adds 3 rows; a null value leaves the list empty rather than removing the column.
      links.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        elravo.care.features.settings.realm.entity.DoseEntity linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // checkValidObject runs before each item's row index is read, and addRow stores that index
        // as the link.
        links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @Override
  public boolean realmGet$beforeMeal() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.beforeMealIndex);
  }

  /**
   * Under construction the value is written only when defaults are accepted, through the table
   * call whose last argument is true (flagging it as a default); otherwise the row is written
   * directly after the Realm check.
   */
  @Override
  public void realmSet$beforeMeal(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.beforeMealIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.beforeMealIndex, value);
  }

  @Override
  public boolean realmGet$afterMeal() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.afterMealIndex);
  }

  /**
   * Same pattern as realmSet$beforeMeal, applied to the afterMeal column.
   */
  @Override
  public void realmSet$afterMeal(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.afterMealIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.afterMealIndex, value);
  }

  /**
   * Declares the expected DosageEntity table: trackId as a required, indexed string primary key,
   * doseList as a list of links to DoseEntity, and beforeMeal and afterMeal as required booleans;
   * the builder's 4 and 0 are the persisted and computed property counts.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DosageEntity", 4, 0);
    builder.addPersistedProperty("trackId", RealmFieldType.STRING, true, true, true);
    builder.addPersistedLinkProperty("doseList", RealmFieldType.LIST, "DoseEntity");
    builder.addPersistedProperty("beforeMeal", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("afterMeal", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static DosageEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new DosageEntityColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "DosageEntity";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "DosageEntity";
  }

  /**
   * Builds or updates a DosageEntity from a JSONObject: with update true an existing row with the
   * same trackId is reused, otherwise a new row is created keyed by trackId, then any doseList,
   * beforeMeal and afterMeal keys in the JSON are applied; keys missing from the JSON leave the
   * row's values as they are.
   */
  @SuppressWarnings("cast")
  public static elravo.care.features.settings.realm.entity.DosageEntity createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(1);
    elravo.care.features.settings.realm.entity.DosageEntity obj = null;
    // Looks up the row only when the JSON has a non-null trackId; a null or missing key leaves
    // rowIndex at NO_MATCH, so a new object is created below instead.
    if (update) {
      Table table = realm.getTable(elravo.care.features.settings.realm.entity.DosageEntity.class);
      DosageEntityColumnInfo columnInfo = (DosageEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.DosageEntity.class);
      long pkColumnIndex = columnInfo.trackIdIndex;
      long rowIndex = Table.NO_MATCH;
      if (!json.isNull("trackId")) {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("trackId"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The false flag makes the new proxy ignore default values, so wrapping an existing row
          // does not overwrite its columns; the finally block clears the context even if
          // construction throws.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.DosageEntity.class), false, Collections.<String> emptyList());
          obj = new io.realm.elravo_care_features_settings_realm_entity_DosageEntityRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // No existing row was reused, so one is created with the key from the JSON.
    if (obj == null) {
      // doseList is excluded from default values when the JSON supplies it, so the default list is
      // not written and then replaced straight away.
      if (json.has("doseList")) {
        excludeFields.add("doseList");
      }
      if (json.has("trackId")) {
        // A present but null trackId creates the object with a null primary key; a missing trackId
        // key is rejected with IllegalArgumentException.
        if (json.isNull("trackId")) {
          obj = (io.realm.elravo_care_features_settings_realm_entity_DosageEntityRealmProxy) realm.createObjectInternal(elravo.care.features.settings.realm.entity.DosageEntity.class, null, true, excludeFields);
        } else {
          obj = (io.realm.elravo_care_features_settings_realm_entity_DosageEntityRealmProxy) realm.createObjectInternal(elravo.care.features.settings.realm.entity.DosageEntity.class, json.getString("trackId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'trackId'.");
      }
    }

    if (json.has("doseList")) {
      if (json.isNull("doseList")) {
        obj.realmSet$doseList(null);
      } else {
        // Existing links are cleared first, so the list ends up holding exactly the JSON array's
        // items, in order; each item is built or updated through the DoseEntity proxy with the
        // same update flag.
        obj.realmGet$doseList().clear();
        JSONArray array = json.getJSONArray("doseList");
        for (int i = 0; i < array.length(); i++) {
          elravo.care.features.settings.realm.entity.DoseEntity item = io.realm.elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$doseList().add(item);
        }
      }
    }
    // The booleans are required columns, so an explicit JSON null raises IllegalArgumentException
    // instead of being stored.
    if (json.has("beforeMeal")) {
      if (json.isNull("beforeMeal")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'beforeMeal' to null.");
      } else {
        obj.realmSet$beforeMeal((boolean) json.getBoolean("beforeMeal"));
      }
    }
    if (json.has("afterMeal")) {
      if (json.isNull("afterMeal")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'afterMeal' to null.");
      } else {
        obj.realmSet$afterMeal((boolean) json.getBoolean("afterMeal"));
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object from the stream into a plain DosageEntity and then copies it into the
   * Realm; unlike the JSONObject path it never updates an existing row, and unknown keys are
   * skipped.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static elravo.care.features.settings.realm.entity.DosageEntity createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // The object is plain until copyToRealm below, so setters here fill fields of the plain object
    // rather than row columns.
    final elravo.care.features.settings.realm.entity.DosageEntity obj = new elravo.care.features.settings.realm.entity.DosageEntity();
    reader.beginObject();
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("trackId")) {
        if (reader.peek() != JsonToken.NULL) {
          obj.realmSet$trackId((String) reader.nextString());
        } else {
          reader.skipValue();
          obj.realmSet$trackId(null);
        }
        // Set for a null trackId as well, so only a wholly missing key causes the error after the
        // loop.
        jsonHasPrimaryKey = true;
      } else if (name.equals("doseList")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$doseList(null);
        } else {
          // A fresh list is set before the array is read so that each DoseEntity built from the
          // stream can be appended to it through realmGet$doseList.
          obj.realmSet$doseList(new RealmList<elravo.care.features.settings.realm.entity.DoseEntity>());
          reader.beginArray();
          while (reader.hasNext()) {
            elravo.care.features.settings.realm.entity.DoseEntity item = io.realm.elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$doseList().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("beforeMeal")) {
        if (reader.peek() == JsonToken.NULL) {
          // A JSON null for a required boolean throws the exception returned by
          // FocusChangeListener.nullFieldException, built from the reader and the message.
          throw FocusChangeListener.nullFieldException(reader, "Trying to set non-nullable field 'beforeMeal' to null.");
        } else {
          obj.realmSet$beforeMeal((boolean) reader.nextBoolean());
        }
      } else if (name.equals("afterMeal")) {
        if (reader.peek() == JsonToken.NULL) {
          throw FocusChangeListener.nullFieldException(reader, "Trying to set non-nullable field 'afterMeal' to null.");
        } else {
          obj.realmSet$afterMeal((boolean) reader.nextBoolean());
        }
      } else {
        // Unknown keys are skipped in full, nested values included, so the reader stays at the
        // next name.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only once the whole object has been read, so a missing trackId is reported after the
    // reader has passed endObject.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'trackId'.");
    }
    // copyToRealm creates the row and its DoseEntity rows from the plain object.
    return realm.copyToRealm(obj);
  }

  /**
   * Creates a proxy for an existing row; the context is set just before the constructor and
   * cleared just after, because the constructor path picks it up from the thread.
   */
  private static elravo_care_features_settings_realm_entity_DosageEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(DosageEntity.class), false, Collections.<String>emptyList());
    io.realm.elravo_care_features_settings_realm_entity_DosageEntityRealmProxy obj = new io.realm.elravo_care_features_settings_realm_entity_DosageEntityRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed DosageEntity for the given object: the object itself if it already belongs
   * to this Realm, a cached result if one exists, the existing row with the same trackId updated
   * when update is true, and otherwise a new copy.
   */
  public static elravo.care.features.settings.realm.entity.DosageEntity copyOrUpdate(Realm realm,
      DosageEntityColumnInfo columnInfo, elravo.care.features.settings.realm.entity.DosageEntity object,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // A managed object from a Realm on another thread raises IllegalArgumentException; one
        // from another Realm file on the same thread falls through and is copied.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file means the object is already managed here, so it is returned
        // unchanged.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to proxies already produced in this operation, so an object
    // reached twice, for example through two paths, yields one proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (elravo.care.features.settings.realm.entity.DosageEntity) cachedRealmObject;
    }

    elravo.care.features.settings.realm.entity.DosageEntity realmObject = null;
    boolean canUpdate = update;
    // With update set, the primary key decides: a matching row is wrapped and cached before its
    // fields are written, while no match turns canUpdate off so a new row is copied instead.
    if (canUpdate) {
      Table table = realm.getTable(elravo.care.features.settings.realm.entity.DosageEntity.class);
      long pkColumnIndex = columnInfo.trackIdIndex;
      long rowIndex = table.findFirstString(pkColumnIndex, ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$trackId());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.elravo_care_features_settings_realm_entity_DosageEntityRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // canUpdate is true only when a row with the same trackId was found.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from an unmanaged object: plain columns go through OsObjectBuilder, then the
   * proxy is cached, then doseList is filled item by item.
   */
  public static elravo.care.features.settings.realm.entity.DosageEntity copy(Realm realm,
      DosageEntityColumnInfo columnInfo, elravo.care.features.settings.realm.entity.DosageEntity newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (elravo.care.features.settings.realm.entity.DosageEntity) cachedRealmObject;
    }

    elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface realmObjectSource = (elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) newObject;

    Table table = realm.getTable(DosageEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Plain fields first; list references are set after the object exists and is cached.
    builder.addString(columnInfo.trackIdIndex, realmObjectSource.realmGet$trackId());
    builder.addBoolean(columnInfo.beforeMealIndex, realmObjectSource.realmGet$beforeMeal());
    builder.addBoolean(columnInfo.afterMealIndex, realmObjectSource.realmGet$afterMeal());

    // createNewObject creates the row with the trackId, beforeMeal and afterMeal values added
    // above.
    io.realm.elravo_care_features_settings_realm_entity_DosageEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // Cached before the list is filled so that a DoseEntity leading back to this object finds this
    // proxy instead of starting another copy.
    cache.put(newObject, realmObjectCopy);

    // A null source list leaves the new row's list as created; otherwise it is cleared and
    // refilled with cached proxies or items copied through DoseEntity copyOrUpdate, passing the
    // same update flag.
    RealmList<DoseEntity> doseListList = realmObjectSource.realmGet$doseList();
    if (doseListList != null) {
      RealmList<DoseEntity> doseListRealmList = realmObjectCopy.realmGet$doseList();
      doseListRealmList.clear();
      for (int i = 0; i < doseListList.size(); i++) {
        DoseEntity doseListItem = doseListList.get(i);
        DoseEntity cachedobject = (DoseEntity) cache.get(doseListItem);
        if (cachedobject != null) {
          doseListRealmList.add(cachedobject);
        } else {
          doseListRealmList.add(elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.DoseEntityColumnInfo) realm.getSchema().getColumnInfo(DoseEntity.class), doseListItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Inserts one object's row and returns its row index; an object already managed by this Realm
   * file only has its row index returned, and an existing row with the same trackId raises a
   * duplicate primary key exception.
   */
  public static long insert(Realm realm, elravo.care.features.settings.realm.entity.DosageEntity object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(elravo.care.features.settings.realm.entity.DosageEntity.class);
    long tableNativePtr = table.getNativePtr();
    DosageEntityColumnInfo columnInfo = (DosageEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.DosageEntity.class);
    long pkColumnIndex = columnInfo.trackIdIndex;
    String primaryKeyValue = ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$trackId();
    long rowIndex = Table.NO_MATCH;
    // A null trackId skips the lookup, so a row with a null primary key is always attempted.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      // throwDuplicatePrimaryKeyException raises for the key, so insert never writes over an
      // existing row.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before doseList is handled so items that lead back to this object resolve to this row
    // index instead of inserting again.
    cache.put(object, rowIndex);

    RealmList<elravo.care.features.settings.realm.entity.DoseEntity> doseListList = ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$doseList();
    if (doseListList != null) {
      // Links are appended to the new row's list; each DoseEntity not yet in the cache is inserted
      // first so its row index is known.
      OsList doseListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.doseListIndex);
      for (elravo.care.features.settings.realm.entity.DoseEntity doseListItem : doseListList) {
        Long cacheItemIndexdoseList = cache.get(doseListItem);
        if (cacheItemIndexdoseList == null) {
          cacheItemIndexdoseList = elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.insert(realm, doseListItem, cache);
        }
        doseListOsList.addRow(cacheItemIndexdoseList);
      }
    }

    // The last argument false marks these as ordinary values rather than defaults.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.beforeMealIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$beforeMeal(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.afterMealIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$afterMeal(), false);
    return rowIndex;
  }

  /**
   * Bulk version of insert sharing one table, column info and cache across the iterator; objects
   * already in the cache are skipped and managed objects of this Realm are only recorded with
   * their row index.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(elravo.care.features.settings.realm.entity.DosageEntity.class);
    long tableNativePtr = table.getNativePtr();
    DosageEntityColumnInfo columnInfo = (DosageEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.DosageEntity.class);
    long pkColumnIndex = columnInfo.trackIdIndex;
    elravo.care.features.settings.realm.entity.DosageEntity object = null;
    while (objects.hasNext()) {
      object = (elravo.care.features.settings.realm.entity.DosageEntity) objects.next();
      // Skipping cached objects means an object that occurs twice in the iterator, or was inserted
      // as a nested item earlier, is written once.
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
      String primaryKeyValue = ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$trackId();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      } else {
        // Same rule as single insert: an existing trackId raises instead of being overwritten.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);

      RealmList<elravo.care.features.settings.realm.entity.DoseEntity> doseListList = ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$doseList();
      if (doseListList != null) {
        OsList doseListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.doseListIndex);
        for (elravo.care.features.settings.realm.entity.DoseEntity doseListItem : doseListList) {
          Long cacheItemIndexdoseList = cache.get(doseListItem);
          if (cacheItemIndexdoseList == null) {
            cacheItemIndexdoseList = elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.insert(realm, doseListItem, cache);
          }
          doseListOsList.addRow(cacheItemIndexdoseList);
        }
      }

      Table.nativeSetBoolean(tableNativePtr, columnInfo.beforeMealIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$beforeMeal(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.afterMealIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$afterMeal(), false);
    }
  }

  /**
   * Like insert, but a row with the same trackId is reused and overwritten instead of raising, so
   * the method can both create and update rows.
   */
  public static long insertOrUpdate(Realm realm, elravo.care.features.settings.realm.entity.DosageEntity object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(elravo.care.features.settings.realm.entity.DosageEntity.class);
    long tableNativePtr = table.getNativePtr();
    DosageEntityColumnInfo columnInfo = (DosageEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.DosageEntity.class);
    long pkColumnIndex = columnInfo.trackIdIndex;
    String primaryKeyValue = ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$trackId();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // No duplicate check here: a found row is kept and its columns are written below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);

    // The list is taken from the row whether new or reused, so the overwrite below replaces
    // earlier links of a reused row.
    OsList doseListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.doseListIndex);
    RealmList<elravo.care.features.settings.realm.entity.DoseEntity> doseListList = ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$doseList();
    // Equal lengths, for example 2 items over 2 links, reuse positions 0 and 1 with setRow; any
    // other size, or a null list, clears the links, and only a non-null list adds new ones.
    if (doseListList != null && doseListList.size() == doseListOsList.size()) {
      // Equal lengths: overwrite the linked rows in place.
      int objects = doseListList.size();
      for (int i = 0; i < objects; i++) {
        elravo.care.features.settings.realm.entity.DoseEntity doseListItem = doseListList.get(i);
        Long cacheItemIndexdoseList = cache.get(doseListItem);
        if (cacheItemIndexdoseList == null) {
          cacheItemIndexdoseList = elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.insertOrUpdate(realm, doseListItem, cache);
        }
        doseListOsList.setRow(i, cacheItemIndexdoseList);
      }
    } else {
      doseListOsList.removeAll();
      if (doseListList != null) {
        for (elravo.care.features.settings.realm.entity.DoseEntity doseListItem : doseListList) {
          Long cacheItemIndexdoseList = cache.get(doseListItem);
          if (cacheItemIndexdoseList == null) {
            cacheItemIndexdoseList = elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.insertOrUpdate(realm, doseListItem, cache);
          }
          doseListOsList.addRow(cacheItemIndexdoseList);
        }
      }
    }

    Table.nativeSetBoolean(tableNativePtr, columnInfo.beforeMealIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$beforeMeal(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.afterMealIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$afterMeal(), false);
    return rowIndex;
  }

  /**
   * Bulk version of insertOrUpdate with the same per-object steps, sharing one table, column info
   * and cache across the iterator; cached objects are skipped and managed objects of this Realm
   * only have their row index recorded.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(elravo.care.features.settings.realm.entity.DosageEntity.class);
    long tableNativePtr = table.getNativePtr();
    DosageEntityColumnInfo columnInfo = (DosageEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.DosageEntity.class);
    long pkColumnIndex = columnInfo.trackIdIndex;
    elravo.care.features.settings.realm.entity.DosageEntity object = null;
    while (objects.hasNext()) {
      object = (elravo.care.features.settings.realm.entity.DosageEntity) objects.next();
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
      String primaryKeyValue = ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$trackId();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
      }
      cache.put(object, rowIndex);

      // Taken from the row whether it was just created or found by trackId, so the list handling
      // below overwrites the stored links.
      OsList doseListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.doseListIndex);
      RealmList<elravo.care.features.settings.realm.entity.DoseEntity> doseListList = ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$doseList();
      if (doseListList != null && doseListList.size() == doseListOsList.size()) {
        // Equal lengths: overwrite the linked rows in place.
        int objectsCount = doseListList.size();
        for (int i = 0; i < objectsCount; i++) {
          elravo.care.features.settings.realm.entity.DoseEntity doseListItem = doseListList.get(i);
          Long cacheItemIndexdoseList = cache.get(doseListItem);
          if (cacheItemIndexdoseList == null) {
            cacheItemIndexdoseList = elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.insertOrUpdate(realm, doseListItem, cache);
          }
          doseListOsList.setRow(i, cacheItemIndexdoseList);
        }
      } else {
        doseListOsList.removeAll();
        if (doseListList != null) {
          for (elravo.care.features.settings.realm.entity.DoseEntity doseListItem : doseListList) {
            Long cacheItemIndexdoseList = cache.get(doseListItem);
            if (cacheItemIndexdoseList == null) {
              cacheItemIndexdoseList = elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.insertOrUpdate(realm, doseListItem, cache);
            }
            doseListOsList.addRow(cacheItemIndexdoseList);
          }
        }
      }

      Table.nativeSetBoolean(tableNativePtr, columnInfo.beforeMealIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$beforeMeal(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.afterMealIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) object).realmGet$afterMeal(), false);
    }
  }

  /**
   * Makes an unmanaged copy of a managed DosageEntity, following doseList to at most maxDepth
   * levels; beyond maxDepth or for null input it returns null.
   */
  public static elravo.care.features.settings.realm.entity.DosageEntity createDetachedCopy(elravo.care.features.settings.realm.entity.DosageEntity realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    elravo.care.features.settings.realm.entity.DosageEntity unmanagedObject;
    // The cache tracks the smallest depth at which each object was copied: met again at depth 3
    // with minDepth 2 it is returned as is, but met at depth 1 with minDepth 2 its fields are
    // copied again so its list can go one level deeper.
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (elravo.care.features.settings.realm.entity.DosageEntity) cachedObject.object;
      } else {
        unmanagedObject = (elravo.care.features.settings.realm.entity.DosageEntity) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    } else {
      unmanagedObject = new elravo.care.features.settings.realm.entity.DosageEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface unmanagedCopy = (elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) unmanagedObject;
    elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface realmSource = (elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) realmObject;

    // Deep copy of trackId
    unmanagedCopy.realmSet$trackId(realmSource.realmGet$trackId());

    // Deep copy of doseList
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$doseList(null);
    } else {
      RealmList<elravo.care.features.settings.realm.entity.DoseEntity> manageddoseListList = realmSource.realmGet$doseList();
      RealmList<elravo.care.features.settings.realm.entity.DoseEntity> unmanageddoseListList = new RealmList<elravo.care.features.settings.realm.entity.DoseEntity>();
      // The new list is attached before it is filled, and each item is copied at currentDepth + 1
      // through the DoseEntity proxy with the shared cache.
      unmanagedCopy.realmSet$doseList(unmanageddoseListList);
      int nextDepth = currentDepth + 1;
      int size = manageddoseListList.size();
      for (int i = 0; i < size; i++) {
        elravo.care.features.settings.realm.entity.DoseEntity item = elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.createDetachedCopy(manageddoseListList.get(i), nextDepth, maxDepth, cache);
        unmanageddoseListList.add(item);
      }
    }

    // Deep copy of beforeMeal
    unmanagedCopy.realmSet$beforeMeal(realmSource.realmGet$beforeMeal());

    // Deep copy of afterMeal
    unmanagedCopy.realmSet$afterMeal(realmSource.realmGet$afterMeal());

    return unmanagedObject;
  }

  /**
   * Writes every field of newObject onto the row behind realmObject, which copyOrUpdate has
   * already wrapped and cached, and returns that same proxy.
   */
  static elravo.care.features.settings.realm.entity.DosageEntity update(Realm realm,
      DosageEntityColumnInfo columnInfo, elravo.care.features.settings.realm.entity.DosageEntity realmObject,
      elravo.care.features.settings.realm.entity.DosageEntity newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface realmObjectSource = (elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface) newObject;
    Table table = realm.getTable(elravo.care.features.settings.realm.entity.DosageEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    builder.addString(columnInfo.trackIdIndex, realmObjectSource.realmGet$trackId());

    RealmList<elravo.care.features.settings.realm.entity.DoseEntity> doseListList = realmObjectSource.realmGet$doseList();
    // Each item becomes a managed DoseEntity, from the cache or through copyOrUpdate with update
    // true, so nested rows with matching keys are updated too.
    if (doseListList != null) {
      RealmList<elravo.care.features.settings.realm.entity.DoseEntity> doseListManagedCopy = new RealmList<elravo.care.features.settings.realm.entity.DoseEntity>();
      for (int i = 0; i < doseListList.size(); i++) {
        elravo.care.features.settings.realm.entity.DoseEntity doseListItem = doseListList.get(i);
        elravo.care.features.settings.realm.entity.DoseEntity cachedobject = (elravo.care.features.settings.realm.entity.DoseEntity) cache.get(doseListItem);
        if (cachedobject != null) {
          doseListManagedCopy.add(cachedobject);
        } else {
          doseListManagedCopy.add(elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_DoseEntityRealmProxy.DoseEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.DoseEntity.class), doseListItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.doseListIndex, doseListManagedCopy);
    } else {
      // A null source list is written as an empty list, so the row's existing links are cleared.
      builder.addObjectList(columnInfo.doseListIndex, new RealmList<elravo.care.features.settings.realm.entity.DoseEntity>());
    }

    builder.addBoolean(columnInfo.beforeMealIndex, realmObjectSource.realmGet$beforeMeal());
    builder.addBoolean(columnInfo.afterMealIndex, realmObjectSource.realmGet$afterMeal());

    // Writes the collected trackId, doseList and boolean values onto the existing row in one step.
    builder.updateExistingObject();
    return realmObject;
  }

  /**
   * Gives "Invalid object" for an invalid proxy; otherwise lists each field, with doseList shown
   * only by its size, for example RealmList<DoseEntity>[3].
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DosageEntity = proxy[");
    stringBuilder.append("{trackId:");
    stringBuilder.append(realmGet$trackId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{doseList:");
    stringBuilder.append("RealmList<DoseEntity>[").append(realmGet$doseList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{beforeMeal:");
    stringBuilder.append(realmGet$beforeMeal());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{afterMeal:");
    stringBuilder.append(realmGet$afterMeal());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the Realm file path, the value from FocusChangeListener.primaryKeyOf and the row
   * index, with nulls counting as 0, so proxies that equals matches hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    String realmPrimaryKey = FocusChangeListener.primaryKeyOf(this.proxyState);
    result = 31 * result + ((realmPrimaryKey != null) ? realmPrimaryKey.hashCode() : 0);
    // Folds the 64-bit row index into an int; for index 5 the high half is 0, so 5 is added.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    elravo_care_features_settings_realm_entity_DosageEntityRealmProxy aDosageEntity = (elravo_care_features_settings_realm_entity_DosageEntityRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aDosageEntity.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    String realmPrimaryKey = FocusChangeListener.primaryKeyOf(this.proxyState);
    String otherRealmPrimaryKey = FocusChangeListener.primaryKeyOf(aDosageEntity.proxyState);
    if (realmPrimaryKey != null ? !realmPrimaryKey.equals(otherRealmPrimaryKey) : otherRealmPrimaryKey != null) return false;

    if (proxyState.getRow$realm().getIndex() != aDosageEntity.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}

/*
 * Binds a MealEntity to one row of the "MealEntity" table in a Realm. Field accessors read and
 * write that row through ProxyState, using the column indices held in MealEntityColumnInfo. Static
 * helpers build rows from JSON, from unmanaged objects or by direct native inserts, and also turn
 * rows back into unmanaged copies. A proxy only works once realm$injectObjectContext has taken the
 * realm, row and column info from the thread's object context, which the factory paths set just
 * before constructing a proxy and clear just after. The copy, insert and update paths share an
 * identity map from source objects to results, so shared or circular references to AliasEntity,
 * MealLanguageTranslation and MealNutritionData are written only once. Those paths recurse into
 * the proxies of those types for linked objects. The id column is the primary key: it finds the
 * existing row on update and cannot be changed once the row exists.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

import elravo.care.features.diary.realm.entity.AliasEntity;
import elravo.care.features.diary.realm.entity.MealEntity;
import elravo.care.features.diary.realm.entity.MealLanguageTranslation;
import elravo.care.features.diary.realm.entity.MealNutritionData;

/**
 * Proxy subclass of MealEntity whose getters and setters are redirected to the backing row instead
 * of Java fields; instances are obtained from the static factories below rather than constructed
 * directly by callers.
 */
public class elravo_care_features_diary_realm_entity_MealEntityRealmProxy extends MealEntity
    implements RealmObjectProxy {

  /**
   * Resolved column indices for the six persisted fields, looked up by name once from the schema
   * so that every accessor can address a column by number without a name lookup per call.
   */
  static final class MealEntityColumnInfo extends ColumnInfo {
    long idIndex;
    long aliasListIndex;
    long language_translationIndex;
    long food_nameIndex;
    long nutrition_dataIndex;
    long unitIndex;
    /**
     * Highest column index in the table's schema; copy and update pass it to OsObjectBuilder when
     * they build or rewrite a row.
     */
    long maxColumnIndexValue;

    MealEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // The 6 passed to the superclass matches the six addColumnDetails calls below; adding a
      // persisted field means changing both.
      super(6);
      // Looks up the schema entry by the internal class name, which must equal the name used in
      // createExpectedObjectSchemaInfo and ClassNameHelper.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MealEntity");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.aliasListIndex = addColumnDetails("aliasList", "aliasList", objectSchemaInfo);
      this.language_translationIndex = addColumnDetails("language_translation", "language_translation", objectSchemaInfo);
      this.food_nameIndex = addColumnDetails("food_name", "food_name", objectSchemaInfo);
      this.nutrition_dataIndex = addColumnDetails("nutrition_data", "nutrition_data", objectSchemaInfo);
      this.unitIndex = addColumnDetails("unit", "unit", objectSchemaInfo);
      // Read after the columns are registered, so it reflects the schema the index fields were
      // taken from.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copy constructor used by copy(boolean); the superclass records mutability and copy(src,
     * this) then transfers every index field.
     */
    MealEntityColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new MealEntityColumnInfo(this, mutable);
    }

    /**
     * Both arguments are cast to MealEntityColumnInfo, so passing column info of another model
     * class fails with a ClassCastException; each field must be listed here or a copied snapshot
     * would hold zero for it.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final MealEntityColumnInfo src = (MealEntityColumnInfo) rawSrc;
      final MealEntityColumnInfo dst = (MealEntityColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.aliasListIndex = src.aliasListIndex;
      dst.language_translationIndex = src.language_translationIndex;
      dst.food_nameIndex = src.food_nameIndex;
      dst.nutrition_dataIndex = src.nutrition_dataIndex;
      dst.unitIndex = src.unitIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indices for the Realm this proxy belongs to; null until realm$injectObjectContext runs.
   */
  private MealEntityColumnInfo columnInfo;
  /**
   * Holds the realm, row, default-value flag and excluded fields; every accessor goes through it,
   * so it must be set before any getter or setter is called.
   */
  private ProxyState<MealEntity> proxyState;
  /**
   * Cached wrapper around the row's aliasList link list, created on first read and returned on
   * every later read.
   */
  private RealmList<AliasEntity> aliasListRealmList;
  /**
   * Same lazy cache as aliasListRealmList, for the language_translation link list.
   */
  private RealmList<MealLanguageTranslation> language_translationRealmList;

  /**
   * Marks construction as finished so that later setter calls take the managed write path rather
   * than the under-construction branch that honours default values and excluded fields.
   */
  elravo_care_features_diary_realm_entity_MealEntityRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Pulls realm, row, column info and construction flags from the thread-local object context that
   * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill just before creating a
   * proxy.
   */
  @Override
  public void realm$injectObjectContext() {
    // Returns early once proxyState exists, so a second call cannot rebind the proxy to whatever
    // row the context holds at that moment.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (MealEntityColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<MealEntity>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // When default values are not accepted, the setters below ignore writes made while the object
    // is still under construction.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // Field names listed here are skipped by the list and link setters during construction,
    // because the caller fills those fields itself afterwards.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public int realmGet$id() {
    // Every row access is preceded by checkIfValid, which stops reads and writes on a Realm that
    // can no longer be used.
    proxyState.getRealm$realm().checkIfValid();
    // The column stores a long; the value is narrowed to int, the Java type of the field.
    return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }

  /**
   * Writes during construction are dropped because the row already carries the id it was created
   * with; any later write throws after the validity check, so the key is effectively read-only.
   */
  public void realmSet$id(int value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // This is the primary key of the object, and you cannot change the primary key value after the object has been created.
    // If you need to change the primary key of an object, you first have to delete it and then insert it again.
    throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public RealmList<AliasEntity> realmGet$aliasList() {
    // The cached list is returned as is on later reads, so repeated calls hand back the same
    // RealmList instance bound to this row.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (aliasListRealmList != null) {
      return aliasListRealmList;
    } else {
      // getModelList gives the native list of row links stored in the aliasList column; the
      // RealmList wraps it so adds and removes go straight to the database.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.aliasListIndex);
      aliasListRealmList = new RealmList<AliasEntity>(AliasEntity.class, osList, proxyState.getRealm$realm());
      return aliasListRealmList;
    }
  }

  /**
   * Replaces the row's aliasList links with the given list. During construction the write is
   * skipped when defaults are not accepted or the field is excluded; otherwise an unmanaged list
   * is first made managed item by item.
   */
  public void realmSet$aliasList(RealmList<AliasEntity> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("aliasList")) {
        return;
      }
      // An unmanaged list is rebuilt as a new list: null items and items that are already managed
      // are kept as they are, and each unmanaged item is copied into the Realm with copyToRealm.
      // The caller's list is not modified.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<AliasEntity> original = value;
        value = new RealmList<AliasEntity>();
        for (AliasEntity item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.aliasListIndex);
    // Equal lengths overwrite links in place with setRow; otherwise the list is emptied and
    // refilled. For example, three stored links and three new items give three setRow calls, while
    // two new items give removeAll and then two addRow calls.
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        // Each element must be a valid managed object of this Realm before its row index is read;
        // the cast to RealmObjectProxy depends on that.
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // A null value leaves the stored list empty, since removeAll runs before the null check.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @SuppressWarnings("cast")
  public RealmList<MealLanguageTranslation> realmGet$language_translation() {
    // Same lazy caching as realmGet$aliasList, for the translation list.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (language_translationRealmList != null) {
      return language_translationRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.language_translationIndex);
      language_translationRealmList = new RealmList<MealLanguageTranslation>(MealLanguageTranslation.class, osList, proxyState.getRealm$realm());
      return language_translationRealmList;
    }
  }

  /**
   * Follows the same rules as realmSet$aliasList: skipped during construction when defaults are
   * refused or the field is excluded, unmanaged items are copied in, equal sizes are patched in
   * place, and null empties the list.
   */
  public void realmSet$language_translation(RealmList<MealLanguageTranslation> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("language_translation")) {
        return;
      }
      // Unmanaged translations are copied into the Realm before linking, because only managed
      // objects have a row index that can be stored.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<MealLanguageTranslation> original = value;
        value = new RealmList<MealLanguageTranslation>();
        for (MealLanguageTranslation item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.language_translationIndex);
    // With equal sizes each position is retargeted in place; with unequal sizes, or a null value,
    // the stored list is cleared first.
    if (value != null && value.size() == osList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$food_name() {
    // food_name is a required string column, so the value read here comes back as a stored string.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.food_nameIndex);
  }

  /**
   * Rejects null on both paths with IllegalArgumentException, because the column is declared
   * REQUIRED in createExpectedObjectSchemaInfo.
   */
  public void realmSet$food_name(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'food_name' to null.");
      }
      // During construction the write goes through the table with the row index, and the final
      // argument flags it as a default value set while the object was being built.
      row.getTable().setString(columnInfo.food_nameIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'food_name' to null.");
    }
    // Outside construction the write goes straight through the row after the null check.
    proxyState.getRow$realm().setString(columnInfo.food_nameIndex, value);
  }

  @SuppressWarnings("cast")
  public MealNutritionData realmGet$nutrition_data() {
    proxyState.getRealm$realm().checkIfValid();
    // An empty link column yields null instead of a proxy.
    if (proxyState.getRow$realm().isNullLink(columnInfo.nutrition_dataIndex)) {
      return null;
    }
    // Otherwise the proxy for the linked row is fetched from the realm by its row index, with
    // default values off and no excluded fields.
    return proxyState.getRealm$realm().get(MealNutritionData.class, proxyState.getRow$realm().getLink(columnInfo.nutrition_dataIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets or clears the single nutrition_data link. During construction the write is skipped when
   * defaults are refused or the field is excluded; an unmanaged value is first copied into the
   * Realm.
   */
  public void realmSet$nutrition_data(MealNutritionData value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("nutrition_data")) {
        return;
      }
      // Copying first gives the value a row in this Realm, since only a managed object's row index
      // can be stored as a link.
      if (value != null && !RealmObject.isManaged(value)) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        value = realm.copyToRealm(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // A null value clears the link instead of pointing it at a row.
        row.nullifyLink(columnInfo.nutrition_dataIndex);
      } else {
        proxyState.checkValidObject(value);
        // The final argument flags this as a default-value write, the same as the string setters
        // do during construction.
        row.getTable().setLink(columnInfo.nutrition_dataIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Outside construction a null value clears the link; any other value must pass
    // checkValidObject before its row index is stored.
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.nutrition_dataIndex);
      return;
    }
    proxyState.checkValidObject(value);
    Row row = proxyState.getRow$realm();
    row.setLink(columnInfo.nutrition_dataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @SuppressWarnings("cast")
  public String realmGet$unit() {
    proxyState.getRealm$realm().checkIfValid();
    // unit is read the same way as food_name and is also a required string column.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitIndex);
  }

  /**
   * Same rules as realmSet$food_name: null always throws, and construction-time writes are flagged
   * as defaults.
   */
  public void realmSet$unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'unit' to null.");
      }
      row.getTable().setString(columnInfo.unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'unit' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.unitIndex, value);
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    // Returns the instance built at class load; no new schema object is created per call.
    return expectedObjectSchemaInfo;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares six persisted and zero computed properties, a count that must match the calls
    // below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MealEntity", 6, 0);
    // id is the primary key, indexed and required; the lookups by id in copyOrUpdate, insert and
    // insertOrUpdate rely on this column.
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
    // List and object link properties name their target class by internal name; those classes must
    // be present in the same schema.
    builder.addPersistedLinkProperty("aliasList", RealmFieldType.LIST, "AliasEntity");
    builder.addPersistedLinkProperty("language_translation", RealmFieldType.LIST, "MealLanguageTranslation");
    // food_name and unit are required, which is why their setters reject null.
    builder.addPersistedProperty("food_name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    builder.addPersistedLinkProperty("nutrition_data", RealmFieldType.OBJECT, "MealNutritionData");
    builder.addPersistedProperty("unit", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
    return builder.build();
  }

  /**
   * Builds column info from the live schema of an opened Realm, as opposed to the expected schema
   * built above.
   */
  public static MealEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new MealEntityColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "MealEntity";
  }

  /**
   * Exposes the internal table name as a compile-time constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "MealEntity";
  }

  /**
   * Creates or updates a managed MealEntity from a JSONObject. With update set, an existing row
   * with the same id is reused; otherwise a new row is created, which requires an "id" key. Only
   * keys present in the JSON are written afterwards, so absent keys keep the row's current or
   * default values.
   */
  @SuppressWarnings("cast")
  public static MealEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Collects the link fields that the JSON will set, so that object creation skips default
    // values for them and they are not written twice.
    final List<String> excludeFields = new ArrayList<String>(3);
    MealEntity obj = null;
    if (update) {
      Table table = realm.getTable(MealEntity.class);
      final MealEntityColumnInfo columnInfo = (MealEntityColumnInfo) realm.getSchema().getColumnInfo(MealEntity.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = Table.NO_MATCH;
      // A null or missing id leaves rowIndex at NO_MATCH, so the code falls through to creating a
      // new object.
      if (!json.isNull("id")) {
        // getLong throws JSONException when the id is not numeric.
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The context is set only for the proxy constructor and cleared in finally, so a failure
          // cannot leave a stale row in the thread-local context.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MealEntity.class), false, Collections.<String> emptyList());
          obj = new io.realm.elravo_care_features_diary_realm_entity_MealEntityRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched; the id value is passed to
    // createObjectInternal as the primary key.
    if (obj == null) {
      if (json.has("aliasList")) {
        excludeFields.add("aliasList");
      }
      if (json.has("language_translation")) {
        excludeFields.add("language_translation");
      }
      if (json.has("nutrition_data")) {
        excludeFields.add("nutrition_data");
      }
      if (json.has("id")) {
        if (json.isNull("id")) {
          // A JSON null id is passed on as a null primary key value.
          obj = (io.realm.elravo_care_features_diary_realm_entity_MealEntityRealmProxy) realm.createObjectInternal(MealEntity.class, null, true, excludeFields);
        } else {
          obj = (io.realm.elravo_care_features_diary_realm_entity_MealEntityRealmProxy) realm.createObjectInternal(MealEntity.class, json.getInt("id"), true, excludeFields);
        }
      } else {
        // Creating without an id is refused outright, even when update was requested.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // Missing key: list untouched. JSON null: list emptied. Array: list cleared, then each element
    // is created or updated through the AliasEntity proxy with the same update flag and appended
    // in order.
    if (json.has("aliasList")) {
      if (json.isNull("aliasList")) {
        ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj).realmSet$aliasList(null);
      } else {
        ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj).realmGet$aliasList().clear();
        // getJSONArray throws JSONException if the value is not an array, after the list has
        // already been cleared.
        JSONArray array = json.getJSONArray("aliasList");
        for (int i = 0; i < array.length(); i++) {
          AliasEntity item = elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj).realmGet$aliasList().add(item);
        }
      }
    }
    // Handled in the same way as aliasList, delegating each element to the MealLanguageTranslation
    // proxy.
    if (json.has("language_translation")) {
      if (json.isNull("language_translation")) {
        ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj).realmSet$language_translation(null);
      } else {
        ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj).realmGet$language_translation().clear();
        JSONArray array = json.getJSONArray("language_translation");
        for (int i = 0; i < array.length(); i++) {
          MealLanguageTranslation item = elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj).realmGet$language_translation().add(item);
        }
      }
    }
    // A JSON null reaches realmSet$food_name(null), which throws because the column is required.
    if (json.has("food_name")) {
      if (json.isNull("food_name")) {
        ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj).realmSet$food_name(null);
      } else {
        ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj).realmSet$food_name((String) json.getString("food_name"));
      }
    }
    // A JSON null clears the link; a nested object is created or updated through the
    // MealNutritionData proxy and then linked.
    if (json.has("nutrition_data")) {
      if (json.isNull("nutrition_data")) {
        ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj).realmSet$nutrition_data(null);
      } else {
        MealNutritionData nutrition_dataObj = elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("nutrition_data"), update);
        ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj).realmSet$nutrition_data(nutrition_dataObj);
      }
    }
    // As with food_name, a JSON null makes the setter throw.
    if (json.has("unit")) {
      if (json.isNull("unit")) {
        ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj).realmSet$unit(null);
      } else {
        ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj).realmSet$unit((String) json.getString("unit"));
      }
    }
    // The returned object is managed and bound to the created or reused row.
    return obj;
  }

  /**
   * Reads one JSON object from the stream into an unmanaged MealEntity and then copies it into the
   * Realm, so nested objects become managed together with it. Keys that are not recognised are
   * skipped.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static MealEntity createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    MealEntity obj = new MealEntity();
    final elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface objProxy = (elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) obj;
    reader.beginObject();
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // The null token is consumed before throwing, but the reader is still left in the middle
        // of the object.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        } else {
          objProxy.realmSet$id((int) reader.nextInt());
        }
        // Records that the key was seen; a missing id is reported only after the whole object has
        // been read.
        jsonHasPrimaryKey = true;
      } else if (name.equals("aliasList")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$aliasList(null);
        } else {
          // A fresh unmanaged list is installed first, and each element read from the array is
          // appended to it.
          objProxy.realmSet$aliasList(new RealmList<AliasEntity>());
          reader.beginArray();
          while (reader.hasNext()) {
            // Each array element is parsed as a full object by the AliasEntity proxy's stream
            // reader, which consumes that element from the same reader.
            AliasEntity item = elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$aliasList().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("language_translation")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          // A JSON null sets the translation list to null on the unmanaged object.
          objProxy.realmSet$language_translation(null);
        } else {
          objProxy.realmSet$language_translation(new RealmList<MealLanguageTranslation>());
          reader.beginArray();
          while (reader.hasNext()) {
            MealLanguageTranslation item = elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$language_translation().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("food_name")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$food_name(null);
        } else {
          objProxy.realmSet$food_name((String) reader.nextString());
        }
      } else if (name.equals("nutrition_data")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$nutrition_data(null);
        } else {
          // The nested object is read as an unmanaged instance and linked; it becomes managed only
          // when the parent is copied at the end.
          MealNutritionData nutrition_dataObj = elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$nutrition_data(nutrition_dataObj);
        }
      } else if (name.equals("unit")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$unit(null);
        } else {
          objProxy.realmSet$unit((String) reader.nextString());
        }
      } else {
        // Unknown keys are skipped as whole values, including nested arrays and objects.
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // Everything collected is copied into the Realm in one step, and the managed result is
    // returned.
    return realm.copyToRealm(obj);
  }

  /**
   * Creates a proxy bound to the given row with default values turned off and no excluded fields.
   * The context is filled before the constructor runs, because realm$injectObjectContext reads it,
   * and it is cleared right after.
   */
  private static elravo_care_features_diary_realm_entity_MealEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Default values are ignored for the new proxy
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(MealEntity.class), false, Collections.<String>emptyList());
    elravo_care_features_diary_realm_entity_MealEntityRealmProxy obj = new elravo_care_features_diary_realm_entity_MealEntityRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Makes object managed in realm. An object already managed by a Realm with the same path is
   * returned as is. With update, an existing row with the same id is overwritten through update;
   * otherwise copy creates a new row.
   */
  public static MealEntity copyOrUpdate(Realm realm, MealEntityColumnInfo columnInfo, MealEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm();
        // A managed object from a Realm instance on another thread is rejected before its path is
        // compared.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final io.realm.BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache makes repeated references within one copy operation resolve to the same managed
    // result.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (MealEntity) cachedRealmObject;
    }

    elravo_care_features_diary_realm_entity_MealEntityRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(MealEntity.class);
      long pkColumnIndex = columnInfo.idIndex;
      // Finds the existing row by primary key; no match switches to copy, even though update was
      // requested.
      long rowIndex = table.findFirstLong(pkColumnIndex, ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) object).realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.elravo_care_features_diary_realm_entity_MealEntityRealmProxy();
          // The proxy is cached before update runs, so nested objects that refer back to this
          // MealEntity resolve to it instead of copying it again.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      return update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row from newObject's values. Scalars go into the builder first; links and lists
   * are filled only after the row exists and is cached.
   */
  public static MealEntity copy(Realm realm, MealEntityColumnInfo columnInfo, MealEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (MealEntity) cachedRealmObject;
    }

    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(MealEntity.class), columnInfo.maxColumnIndexValue, flags);

    // Add all non-"null" values
    builder.addInteger(columnInfo.idIndex, ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) newObject).realmGet$id());
    builder.addString(columnInfo.food_nameIndex, ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) newObject).realmGet$food_name());
    builder.addString(columnInfo.unitIndex, ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) newObject).realmGet$unit());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // The row is wrapped in a proxy with default values off, so the link setters below write
    // straight to the row.
    elravo_care_features_diary_realm_entity_MealEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Caching before the links are set lets a circular reference back to newObject find this copy
    // instead of recursing forever.
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<AliasEntity> aliasListList = ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) newObject).realmGet$aliasList();
    // A null source list leaves the new row's list as it was created. Otherwise the list is
    // cleared, then each item is taken from the cache if already copied, or else copied or updated
    // recursively with the same update flag.
    if (aliasListList != null) {
      RealmList<AliasEntity> aliasListManagedList = realmObjectCopy.realmGet$aliasList();
      aliasListManagedList.clear();
      for (int i = 0; i < aliasListList.size(); i++) {
        AliasEntity aliasListItem = aliasListList.get(i);
        AliasEntity cachealiasList = (AliasEntity) cache.get(aliasListItem);
        if (cachealiasList != null) {
          aliasListManagedList.add(cachealiasList);
        } else {
          aliasListManagedList.add(elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.AliasEntityColumnInfo) realm.getSchema().getColumnInfo(AliasEntity.class), aliasListItem, update, cache, flags));
        }
      }
    }

    // Handled in the same way as aliasList, via the MealLanguageTranslation proxy.
    RealmList<MealLanguageTranslation> language_translationList = ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) newObject).realmGet$language_translation();
    if (language_translationList != null) {
      RealmList<MealLanguageTranslation> language_translationManagedList = realmObjectCopy.realmGet$language_translation();
      language_translationManagedList.clear();
      for (int i = 0; i < language_translationList.size(); i++) {
        MealLanguageTranslation language_translationItem = language_translationList.get(i);
        MealLanguageTranslation cachelanguage_translation = (MealLanguageTranslation) cache.get(language_translationItem);
        if (cachelanguage_translation != null) {
          language_translationManagedList.add(cachelanguage_translation);
        } else {
          language_translationManagedList.add(elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.MealLanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(MealLanguageTranslation.class), language_translationItem, update, cache, flags));
        }
      }
    }

    MealNutritionData nutrition_dataObj = ((elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) newObject).realmGet$nutrition_data();
    // A null source link is written as null; otherwise a cached copy is reused or the linked
    // object is copied or updated recursively.
    if (nutrition_dataObj == null) {
      realmObjectCopy.realmSet$nutrition_data(null);
    } else {
      MealNutritionData cachenutrition_data = (MealNutritionData) cache.get(nutrition_dataObj);
      if (cachenutrition_data != null) {
        realmObjectCopy.realmSet$nutrition_data(cachenutrition_data);
      } else {
        realmObjectCopy.realmSet$nutrition_data(elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.MealNutritionDataColumnInfo) realm.getSchema().getColumnInfo(MealNutritionData.class), nutrition_dataObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes object into the table directly through native calls without creating proxies, and
   * returns its row index. An object already managed by a Realm with the same path returns its
   * current row index. An id that is already stored throws through
   * throwDuplicatePrimaryKeyException.
   */
  public static long insert(Realm realm, MealEntity object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(MealEntity.class);
    long tableNativePtr = table.getNativePtr();
    MealEntityColumnInfo columnInfo = (MealEntityColumnInfo) realm.getSchema().getColumnInfo(MealEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    // The int id is boxed so it can be passed to the duplicate-key exception.
    Object primaryKeyValue = object.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // A new row is created carrying the id as its primary key.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The row index is cached before the links are written, so nested objects pointing back here
    // reuse this row.
    cache.put(object, rowIndex);

    RealmList<AliasEntity> aliasListList = object.realmGet$aliasList();
    if (aliasListList != null) {
      // An OsList over the new row's aliasList column; items are appended in order, using a cached
      // row index when present and otherwise inserting the item recursively.
      OsList aliasListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.aliasListIndex);
      for (AliasEntity aliasListItem : aliasListList) {
        Long cacheItemIndexaliasList = cache.get(aliasListItem);
        if (cacheItemIndexaliasList == null) {
          cacheItemIndexaliasList = elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.insert(realm, aliasListItem, cache);
        }
        aliasListOsList.addRow(cacheItemIndexaliasList);
      }
    }

    RealmList<MealLanguageTranslation> language_translationList = object.realmGet$language_translation();
    if (language_translationList != null) {
      OsList language_translationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.language_translationIndex);
      for (MealLanguageTranslation language_translationItem : language_translationList) {
        Long cacheItemIndexlanguage_translation = cache.get(language_translationItem);
        if (cacheItemIndexlanguage_translation == null) {
          cacheItemIndexlanguage_translation = elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.insert(realm, language_translationItem, cache);
        }
        language_translationOsList.addRow(cacheItemIndexlanguage_translation);
      }
    }
    // Null strings are skipped, leaving whatever the new row holds by default.
    String realmGet$food_name = object.realmGet$food_name();
    if (realmGet$food_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.food_nameIndex, rowIndex, realmGet$food_name, false);
    }

    MealNutritionData nutrition_dataObj = object.realmGet$nutrition_data();
    // A null link is left unset; otherwise the linked object's row index comes from the cache or
    // from a recursive insert.
    if (nutrition_dataObj != null) {
      Long cachenutrition_data = cache.get(nutrition_dataObj);
      if (cachenutrition_data == null) {
        cachenutrition_data = elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.insert(realm, nutrition_dataObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.nutrition_dataIndex, rowIndex, cachenutrition_data, false);
    }
    String realmGet$unit = object.realmGet$unit();
    if (realmGet$unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insert, sharing one table lookup and one cache across all objects. Objects
   * already in the cache are skipped; managed objects of this Realm are only recorded with their
   * row index.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(MealEntity.class);
    long tableNativePtr = table.getNativePtr();
    MealEntityColumnInfo columnInfo = (MealEntityColumnInfo) realm.getSchema().getColumnInfo(MealEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    MealEntity object = null;
    while (objects.hasNext()) {
      object = (MealEntity) objects.next();
      // Skipping cached objects prevents a second insert of an object that was already written,
      // for example as a link of an earlier item.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      }
      Object primaryKeyValue = object.realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
      } else {
        // A duplicate id throws and stops the loop; earlier objects in the batch have already been
        // written.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);

      // The lists, strings and link of each new row are written with the same rules as the
      // single-object insert.
      RealmList<AliasEntity> aliasListList = object.realmGet$aliasList();
      if (aliasListList != null) {
        OsList aliasListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.aliasListIndex);
        for (AliasEntity aliasListItem : aliasListList) {
          Long cacheItemIndexaliasList = cache.get(aliasListItem);
          if (cacheItemIndexaliasList == null) {
            cacheItemIndexaliasList = elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.insert(realm, aliasListItem, cache);
          }
          aliasListOsList.addRow(cacheItemIndexaliasList);
        }
      }

      RealmList<MealLanguageTranslation> language_translationList = object.realmGet$language_translation();
      if (language_translationList != null) {
        OsList language_translationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.language_translationIndex);
        for (MealLanguageTranslation language_translationItem : language_translationList) {
          Long cacheItemIndexlanguage_translation = cache.get(language_translationItem);
          if (cacheItemIndexlanguage_translation == null) {
            cacheItemIndexlanguage_translation = elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.insert(realm, language_translationItem, cache);
          }
          language_translationOsList.addRow(cacheItemIndexlanguage_translation);
        }
      }
      String realmGet$food_name = object.realmGet$food_name();
      if (realmGet$food_name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.food_nameIndex, rowIndex, realmGet$food_name, false);
      }

      MealNutritionData nutrition_dataObj = object.realmGet$nutrition_data();
      if (nutrition_dataObj != null) {
        Long cachenutrition_data = cache.get(nutrition_dataObj);
        if (cachenutrition_data == null) {
          cachenutrition_data = elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.insert(realm, nutrition_dataObj, cache);
        }
        // Writes the link through the Table object instead of the native pointer; the stored value
        // is the same row index.
        table.setLink(columnInfo.nutrition_dataIndex, rowIndex, cachenutrition_data, false);
      }
      String realmGet$unit = object.realmGet$unit();
      if (realmGet$unit != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
      }
    }
  }

  /**
   * Like insert, but an existing row with the same id is overwritten instead of rejected. Every
   * field is written: null strings are stored as null, a null link is cleared, and a null list
   * empties the stored list.
   */
  public static long insertOrUpdate(Realm realm, MealEntity object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(MealEntity.class);
    long tableNativePtr = table.getNativePtr();
    MealEntityColumnInfo columnInfo = (MealEntityColumnInfo) realm.getSchema().getColumnInfo(MealEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = object.realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // A row is created only when no row with the id exists; otherwise the found row is reused.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    }
    cache.put(object, rowIndex);

    OsList aliasListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.aliasListIndex);
    RealmList<AliasEntity> aliasListList = object.realmGet$aliasList();
    // Equal lengths retarget each position with setRow; other lengths clear the list and append.
    // For example, a stored list of 4 and a source of 2 gives removeAll and then two addRow calls.
    if (aliasListList != null && aliasListList.size() == aliasListOsList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = aliasListList.size();
      for (int i = 0; i < objects; i++) {
        AliasEntity aliasListItem = aliasListList.get(i);
        Long cacheItemIndexaliasList = cache.get(aliasListItem);
        if (cacheItemIndexaliasList == null) {
          cacheItemIndexaliasList = elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.insertOrUpdate(realm, aliasListItem, cache);
        }
        aliasListOsList.setRow(i, cacheItemIndexaliasList);
      }
    } else {
      // A null source list also ends here, leaving the stored list empty.
      aliasListOsList.removeAll();
      if (aliasListList != null) {
        for (AliasEntity aliasListItem : aliasListList) {
          Long cacheItemIndexaliasList = cache.get(aliasListItem);
          if (cacheItemIndexaliasList == null) {
            cacheItemIndexaliasList = elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.insertOrUpdate(realm, aliasListItem, cache);
          }
          aliasListOsList.addRow(cacheItemIndexaliasList);
        }
      }
    }

    OsList language_translationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.language_translationIndex);
    RealmList<MealLanguageTranslation> language_translationList = object.realmGet$language_translation();
    // Reconciled with the same equal-length rule as aliasList.
    if (language_translationList != null && language_translationList.size() == language_translationOsList.size()) {
      // For lists of equal lengths, we need to set each element directly
      int objects = language_translationList.size();
      for (int i = 0; i < objects; i++) {
        MealLanguageTranslation language_translationItem = language_translationList.get(i);
        Long cacheItemIndexlanguage_translation = cache.get(language_translationItem);
        if (cacheItemIndexlanguage_translation == null) {
          cacheItemIndexlanguage_translation = elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.insertOrUpdate(realm, language_translationItem, cache);
        }
        language_translationOsList.setRow(i, cacheItemIndexlanguage_translation);
      }
    } else {
      language_translationOsList.removeAll();
      if (language_translationList != null) {
        for (MealLanguageTranslation language_translationItem : language_translationList) {
          Long cacheItemIndexlanguage_translation = cache.get(language_translationItem);
          if (cacheItemIndexlanguage_translation == null) {
            cacheItemIndexlanguage_translation = elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.insertOrUpdate(realm, language_translationItem, cache);
          }
          language_translationOsList.addRow(cacheItemIndexlanguage_translation);
        }
      }
    }

    String realmGet$food_name = object.realmGet$food_name();
    if (realmGet$food_name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.food_nameIndex, rowIndex, realmGet$food_name, false);
    } else {
      // A null food_name is written as null, unlike insert, which leaves the column untouched.
      Table.nativeSetNull(tableNativePtr, columnInfo.food_nameIndex, rowIndex, false);
    }

    MealNutritionData nutrition_dataObj = object.realmGet$nutrition_data();
    if (nutrition_dataObj != null) {
      Long cachenutrition_data = cache.get(nutrition_dataObj);
      if (cachenutrition_data == null) {
        cachenutrition_data = elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.insertOrUpdate(realm, nutrition_dataObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.nutrition_dataIndex, rowIndex, cachenutrition_data, false);
    } else {
      // A null source link clears any link the existing row had.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.nutrition_dataIndex, rowIndex);
    }
    String realmGet$unit = object.realmGet$unit();
    if (realmGet$unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
    } else {
      // As with food_name, a null unit is stored as null.
      Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: cached objects are skipped, managed objects of this Realm are
   * recorded, and every other object creates or overwrites the row with its id.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(MealEntity.class);
    long tableNativePtr = table.getNativePtr();
    MealEntityColumnInfo columnInfo = (MealEntityColumnInfo) realm.getSchema().getColumnInfo(MealEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    MealEntity object = null;
    while (objects.hasNext()) {
      object = (MealEntity) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
      }
      // Rows are found or created per object, and no duplicate check is made, so later objects
      // with the same id overwrite earlier ones.
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = object.realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
      }
      cache.put(object, rowIndex);

      OsList aliasListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.aliasListIndex);
      RealmList<AliasEntity> aliasListList = object.realmGet$aliasList();
      // For each object, lists are patched in place when the lengths match and rebuilt otherwise,
      // the same as in the single-object form.
      if (aliasListList != null && aliasListList.size() == aliasListOsList.size()) {
        // For lists of equal lengths, we need to set each element directly
        int objectCount = aliasListList.size();
        for (int i = 0; i < objectCount; i++) {
          AliasEntity aliasListItem = aliasListList.get(i);
          Long cacheItemIndexaliasList = cache.get(aliasListItem);
          if (cacheItemIndexaliasList == null) {
            cacheItemIndexaliasList = elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.insertOrUpdate(realm, aliasListItem, cache);
          }
          aliasListOsList.setRow(i, cacheItemIndexaliasList);
        }
      } else {
        aliasListOsList.removeAll();
        if (aliasListList != null) {
          for (AliasEntity aliasListItem : aliasListList) {
            Long cacheItemIndexaliasList = cache.get(aliasListItem);
            if (cacheItemIndexaliasList == null) {
              cacheItemIndexaliasList = elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.insertOrUpdate(realm, aliasListItem, cache);
            }
            aliasListOsList.addRow(cacheItemIndexaliasList);
          }
        }
      }

      OsList language_translationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.language_translationIndex);
      RealmList<MealLanguageTranslation> language_translationList = object.realmGet$language_translation();
      if (language_translationList != null && language_translationList.size() == language_translationOsList.size()) {
        // For lists of equal lengths, we need to set each element directly
        int objectCount = language_translationList.size();
        for (int i = 0; i < objectCount; i++) {
          MealLanguageTranslation language_translationItem = language_translationList.get(i);
          Long cacheItemIndexlanguage_translation = cache.get(language_translationItem);
          if (cacheItemIndexlanguage_translation == null) {
            cacheItemIndexlanguage_translation = elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.insertOrUpdate(realm, language_translationItem, cache);
          }
          language_translationOsList.setRow(i, cacheItemIndexlanguage_translation);
        }
      } else {
        language_translationOsList.removeAll();
        if (language_translationList != null) {
          for (MealLanguageTranslation language_translationItem : language_translationList) {
            Long cacheItemIndexlanguage_translation = cache.get(language_translationItem);
            if (cacheItemIndexlanguage_translation == null) {
              cacheItemIndexlanguage_translation = elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.insertOrUpdate(realm, language_translationItem, cache);
            }
            language_translationOsList.addRow(cacheItemIndexlanguage_translation);
          }
        }
      }

      // Strings and the link are fully overwritten, with null written as null or as a cleared
      // link.
      String realmGet$food_name = object.realmGet$food_name();
      if (realmGet$food_name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.food_nameIndex, rowIndex, realmGet$food_name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.food_nameIndex, rowIndex, false);
      }

      MealNutritionData nutrition_dataObj = object.realmGet$nutrition_data();
      if (nutrition_dataObj != null) {
        Long cachenutrition_data = cache.get(nutrition_dataObj);
        if (cachenutrition_data == null) {
          cachenutrition_data = elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.insertOrUpdate(realm, nutrition_dataObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.nutrition_dataIndex, rowIndex, cachenutrition_data, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.nutrition_dataIndex, rowIndex);
      }
      String realmGet$unit = object.realmGet$unit();
      if (realmGet$unit != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed MealEntity, following links down to maxDepth. Lists are
   * copied only while currentDepth is below maxDepth. For example, with maxDepth 0 the id,
   * food_name and unit are copied, both lists become null and nutrition_data is null, because its
   * child call at depth 1 exceeds 0.
   */
  public static MealEntity createDetachedCopy(MealEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past the depth limit, or for a null input, the result is null, which the callers store as an
    // empty link or list entry.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    MealEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new MealEntity();
      // The new copy is cached with the depth at which it was first reached, so shared or circular
      // references map to one unmanaged object.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (MealEntity) cachedObject.object;
      }
      unmanagedObject = (MealEntity) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    unmanagedObject.realmSet$id(realmObject.realmGet$id());

    // At the depth limit the list is set to null rather than to an empty list.
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$aliasList(null);
    } else {
      RealmList<AliasEntity> managedaliasListList = realmObject.realmGet$aliasList();
      RealmList<AliasEntity> unmanagedaliasListList = new RealmList<AliasEntity>();
      // The list is attached before it is filled, and each item is copied one level deeper with
      // the same cache.
      unmanagedObject.realmSet$aliasList(unmanagedaliasListList);
      int nextDepth = currentDepth + 1;
      int size = managedaliasListList.size();
      for (int i = 0; i < size; i++) {
        AliasEntity item = elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.createDetachedCopy(managedaliasListList.get(i), nextDepth, maxDepth, cache);
        unmanagedaliasListList.add(item);
      }
    }

    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$language_translation(null);
    } else {
      RealmList<MealLanguageTranslation> managedlanguage_translationList = realmObject.realmGet$language_translation();
      RealmList<MealLanguageTranslation> unmanagedlanguage_translationList = new RealmList<MealLanguageTranslation>();
      unmanagedObject.realmSet$language_translation(unmanagedlanguage_translationList);
      int nextDepth = currentDepth + 1;
      int size = managedlanguage_translationList.size();
      for (int i = 0; i < size; i++) {
        MealLanguageTranslation item = elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.createDetachedCopy(managedlanguage_translationList.get(i), nextDepth, maxDepth, cache);
        unmanagedlanguage_translationList.add(item);
      }
    }
    // Scalar fields are copied at every depth that reaches this point.
    unmanagedObject.realmSet$food_name(realmObject.realmGet$food_name());

    // Deep copy of nutrition_data
    unmanagedObject.realmSet$nutrition_data(elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.createDetachedCopy(realmObject.realmGet$nutrition_data(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.realmSet$unit(realmObject.realmGet$unit());

    return unmanagedObject;
  }

  /**
   * Rewrites every column of the existing row bound to realmObject from newObject's values and
   * returns realmObject. Nested objects are copied or updated with update forced to true, so
   * linked rows with matching keys are overwritten too.
   */
  static MealEntity update(Realm realm, MealEntityColumnInfo columnInfo, MealEntity realmObject, MealEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface realmObjectSource = (elravo_care_features_diary_realm_entity_MealEntityRealmProxyInterface) newObject;
    Table table = realm.getTable(MealEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    // The id is written again with the same value, since realmObject was found by this id.
    builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());

    RealmList<AliasEntity> aliasListList = realmObjectSource.realmGet$aliasList();
    // Each item is taken from the cache or copied or updated recursively into a new list that
    // replaces the stored list; a null source list becomes an empty list.
    if (aliasListList != null) {
      RealmList<AliasEntity> aliasListManagedCopy = new RealmList<AliasEntity>();
      for (int i = 0; i < aliasListList.size(); i++) {
        AliasEntity aliasListItem = aliasListList.get(i);
        AliasEntity cachealiasList = (AliasEntity) cache.get(aliasListItem);
        if (cachealiasList != null) {
          aliasListManagedCopy.add(cachealiasList);
        } else {
          aliasListManagedCopy.add(elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_AliasEntityRealmProxy.AliasEntityColumnInfo) realm.getSchema().getColumnInfo(AliasEntity.class), aliasListItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.aliasListIndex, aliasListManagedCopy);
    } else {
      builder.addObjectList(columnInfo.aliasListIndex, new RealmList<AliasEntity>());
    }
    RealmList<MealLanguageTranslation> language_translationList = realmObjectSource.realmGet$language_translation();
    // Handled in the same way as aliasList, so a null source list also clears the stored
    // translations.
    if (language_translationList != null) {
      RealmList<MealLanguageTranslation> language_translationManagedCopy = new RealmList<MealLanguageTranslation>();
      for (int i = 0; i < language_translationList.size(); i++) {
        MealLanguageTranslation language_translationItem = language_translationList.get(i);
        MealLanguageTranslation cachelanguage_translation = (MealLanguageTranslation) cache.get(language_translationItem);
        if (cachelanguage_translation != null) {
          language_translationManagedCopy.add(cachelanguage_translation);
        } else {
          language_translationManagedCopy.add(elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_MealLanguageTranslationRealmProxy.MealLanguageTranslationColumnInfo) realm.getSchema().getColumnInfo(MealLanguageTranslation.class), language_translationItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.language_translationIndex, language_translationManagedCopy);
    } else {
      builder.addObjectList(columnInfo.language_translationIndex, new RealmList<MealLanguageTranslation>());
    }
    builder.addString(columnInfo.food_nameIndex, realmObjectSource.realmGet$food_name());

    MealNutritionData nutrition_dataObj = realmObjectSource.realmGet$nutrition_data();
    // A null source link is written as null; otherwise a cached managed object is reused or the
    // linked object is copied or updated first.
    if (nutrition_dataObj == null) {
      builder.addNull(columnInfo.nutrition_dataIndex);
    } else {
      MealNutritionData cachenutrition_data = (MealNutritionData) cache.get(nutrition_dataObj);
      if (cachenutrition_data != null) {
        builder.addObject(columnInfo.nutrition_dataIndex, cachenutrition_data);
      } else {
        builder.addObject(columnInfo.nutrition_dataIndex, elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.copyOrUpdate(realm, (elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy.MealNutritionDataColumnInfo) realm.getSchema().getColumnInfo(MealNutritionData.class), nutrition_dataObj, true, cache, flags));
      }
    }

    builder.addString(columnInfo.unitIndex, realmObjectSource.realmGet$unit());

    // Applies every value collected in the builder in one step; the proxy returned below is
    // already bound to the updated row.
    builder.updateExistingObject();
    return realmObject;
  }

  /**
   * Produces a one-line summary: an invalid object gives "Invalid object", lists show only their
   * size and the link shows only its type name or null. For example: MealEntity =
   * proxy[{id:5},{aliasList:RealmList<AliasEntity>[2]},...].
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("MealEntity = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{aliasList:");
    stringBuilder.append("RealmList<AliasEntity>[").append(realmGet$aliasList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{language_translation:");
    stringBuilder.append("RealmList<MealLanguageTranslation>[").append(realmGet$language_translation().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{food_name:");
    stringBuilder.append(realmGet$food_name());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{nutrition_data:");
    stringBuilder.append(realmGet$nutrition_data() != null ? "MealNutritionData" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{unit:");
    stringBuilder.append(realmGet$unit());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the Realm path, table name and row index, the same three values equals compares, so
   * equal proxies get equal hashes. The row index is folded to an int by XOR-ing its high and low
   * 32 bits.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they are of the same class, belong to Realms with the same
   * path and point at the same table and row index; field values are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (getClass() != o.getClass()) {
      return false;
    }

    elravo_care_features_diary_realm_entity_MealEntityRealmProxy aMealEntity = (elravo_care_features_diary_realm_entity_MealEntityRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aMealEntity.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aMealEntity.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    // With path and table the same, the row index alone decides equality.
    if (proxyState.getRow$realm().getIndex() != aMealEntity.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}

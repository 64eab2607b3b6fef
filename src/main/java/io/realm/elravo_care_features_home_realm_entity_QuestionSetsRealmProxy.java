/*
 * Maps the QuestionSets model, four lists of links to QuestionEntity rows, onto a Realm table and
 * back. The static schema and the column info describe that table, and newProxyInstance places a
 * row and its column info into a thread-local object context, which realm$injectObjectContext
 * reads when a proxy is constructed. Bound proxies then read and write the four link lists through
 * the realmGet$ and realmSet$ accessors. The static methods import from JSON, copy unmanaged
 * object graphs, bulk-insert and make detached copies. Each passes nested items to the
 * QuestionEntity proxy and uses a caller-supplied map so that repeated objects share one row and
 * cycles end.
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

import elravo.care.features.home.realm.entity.QuestionEntity;
import elravo.care.features.home.realm.entity.QuestionSets;

public class elravo_care_features_home_realm_entity_QuestionSetsRealmProxy extends QuestionSets implements RealmObjectProxy {

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
   * every caller sees the same four-list layout.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Holds the column index of each of the four list properties as found in the opened schema, so
   * that accessors and copy routines never look up columns by name per call.
   */
  static final class QuestionSetsColumnInfo extends ColumnInfo {
    long set_0Index;
    long set_1Index;
    long set_2Index;
    long set_3Index;
    /**
     * Largest column index in the table, passed to OsObjectBuilder in copy so the builder can size
     * its work for this table.
     */
    long maxColumnIndexValue;

    /**
     * Resolves each property name against the live "QuestionSets" schema; the indices reflect the
     * file as opened, not their order in the model class.
     */
    QuestionSetsColumnInfo(OsSchemaInfo schemaInfo) {
      // Room for four column entries, one for each list property registered below.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QuestionSets");
      this.set_0Index = addColumnDetails("set_0", "set_0", objectSchemaInfo);
      this.set_1Index = addColumnDetails("set_1", "set_1", objectSchemaInfo);
      this.set_2Index = addColumnDetails("set_2", "set_2", objectSchemaInfo);
      this.set_3Index = addColumnDetails("set_3", "set_3", objectSchemaInfo);
      // Read after the four columns are added, so it covers at least all of them.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copy constructor used by copy(boolean); it delegates field copying to copy(src, this) so
     * both copying paths share the same assignments.
     */
    QuestionSetsColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new QuestionSetsColumnInfo(this, mutable);
    }

    /**
     * Both arguments must be QuestionSetsColumnInfo, or the casts throw ClassCastException; every
     * index, including maxColumnIndexValue, is transferred.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final QuestionSetsColumnInfo src = (QuestionSetsColumnInfo) rawSrc;
      final QuestionSetsColumnInfo dst = (QuestionSetsColumnInfo) rawDst;
      dst.set_0Index = src.set_0Index;
      dst.set_1Index = src.set_1Index;
      dst.set_2Index = src.set_2Index;
      dst.set_3Index = src.set_3Index;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Set only by realm$injectObjectContext and used for every column lookup in the accessors.
   */
  private QuestionSetsColumnInfo columnInfo;
  /**
   * Row, Realm and construction flags for this proxy; null until realm$injectObjectContext runs,
   * and it never changes after that.
   */
  private ProxyState<QuestionSets> proxyState;
  /**
   * Lazily created managed list for set_0, built on the first realmGet$set_0 call and returned on
   * every later call.
   */
  private RealmList<QuestionEntity> set_0RealmList;
  private RealmList<QuestionEntity> set_1RealmList;
  private RealmList<QuestionEntity> set_2RealmList;
  private RealmList<QuestionEntity> set_3RealmList;

  /**
   * proxyState must already be set by realm$injectObjectContext before this body runs, or this
   * line throws NullPointerException; after it, the setters no longer take the construction-time
   * path that skips or copies default values.
   */
  elravo_care_features_home_realm_entity_QuestionSetsRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Binds this proxy to the Realm, row, column info and default-value settings held in the current
   * thread's object context.
   */
  @Override
  public void realm$injectObjectContext() {
    // Runs at most once per instance, so a second call cannot rebind the proxy to another row.
    if (this.proxyState != null) {
      return;
    }

    // Reads the context that newProxyInstance fills just before construction; if no context has
    // been set, the calls below act on whatever the thread-local holds.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (QuestionSetsColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<QuestionSets>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // The default-value flag and the exclude list are needed only while construction is
    // unfinished, where realmSet$ uses them to decide whether field initializers may write.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Returns the managed set_0 list, creating its wrapper over the row's list column on first use;
   * set_1 to set_3 below follow the same steps with their own column index and cache field.
   */
  @SuppressWarnings("cast")
  public RealmList<QuestionEntity> realmGet$set_0() {
    // Fails fast if this Realm instance can no longer be used, before any native list is touched.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (set_0RealmList != null) {
      return set_0RealmList;
    } else {
      // The list column in the bound row, looked up through the index resolved in
      // QuestionSetsColumnInfo.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.set_0Index);
      set_0RealmList = new RealmList<QuestionEntity>(QuestionEntity.class, osList, proxyState.getRealm$realm());
      return set_0RealmList;
    }
  }

  /**
   * Same lazy cached lookup as realmGet$set_0, over the set_1 column.
   */
  @SuppressWarnings("cast")
  public RealmList<QuestionEntity> realmGet$set_1() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (set_1RealmList != null) {
      return set_1RealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.set_1Index);
      set_1RealmList = new RealmList<QuestionEntity>(QuestionEntity.class, osList, proxyState.getRealm$realm());
      return set_1RealmList;
    }
  }

  /**
   * Same lazy cached lookup as realmGet$set_0, over the set_2 column.
   */
  @SuppressWarnings("cast")
  public RealmList<QuestionEntity> realmGet$set_2() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (set_2RealmList != null) {
      return set_2RealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.set_2Index);
      set_2RealmList = new RealmList<QuestionEntity>(QuestionEntity.class, osList, proxyState.getRealm$realm());
      return set_2RealmList;
    }
  }

  /**
   * Same lazy cached lookup as realmGet$set_0, over the set_3 column.
   */
  @SuppressWarnings("cast")
  public RealmList<QuestionEntity> realmGet$set_3() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (set_3RealmList != null) {
      return set_3RealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.set_3Index);
      set_3RealmList = new RealmList<QuestionEntity>(QuestionEntity.class, osList, proxyState.getRealm$realm());
      return set_3RealmList;
    }
  }

  /**
   * Replaces the stored set_0 links with the row indices of the given objects, in order; null
   * empties the stored list. set_1 to set_3 below use the same logic on their own columns.
   */
  public void realmSet$set_0(RealmList<QuestionEntity> value) {
    // During construction this call comes from a field initializer or constructor in QuestionSets,
    // not from the application, so it follows the rules below.
    if (proxyState.isUnderConstruction()) {
      // Proxies built by newProxyInstance pass false for default values, and JSON import excludes
      // keys it will set itself; in both cases the initializer's list is ignored and the row keeps
      // its stored links.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("set_0")) {
        return;
      }
      // An unmanaged default list may hold unmanaged items; each is copied into the Realm so that
      // the loop below can read a row index from it.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<QuestionEntity> original = value;
        value = new RealmList<QuestionEntity>();
        for (QuestionEntity item : original) {
          // Nulls and already-managed items are kept as they are; only unmanaged items go through
          // copyToRealm.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Outside construction, value is used as given, so each item must already be a managed object
    // that passes checkValidObject.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.set_0Index);
    // A null value counts as zero items, which leads to the clear-only path below.
    int objects = (value == null) ? 0 : value.size();
    // Sizes decide between rebuild and overwrite: with 3 stored links and 2 new ones the list is
    // cleared and 2 rows appended; with 3 and 3, positions 0 to 2 are overwritten in place.
    if (value == null || objects != osList.size()) {
      // remove all the items and then reinsert or add them back.
      osList.removeAll();
      // A list column cannot hold null, so a null value leaves the list empty.
      if (value == null) {
        return;
      }

      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // Only the row index of the linked object is stored, so the object must be a proxy bound
        // to a row.
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // when the count of the items have not changed, update each of them.
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // Overwrites position i instead of appending, so the list keeps its length.
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same logic as realmSet$set_0, using the set_1 column and exclude key.
   */
  public void realmSet$set_1(RealmList<QuestionEntity> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("set_1")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<QuestionEntity> original = value;
        value = new RealmList<QuestionEntity>();
        for (QuestionEntity item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.set_1Index);
    int objects = (value == null) ? 0 : value.size();
    if (value == null || objects != osList.size()) {
      // remove all the items and then reinsert or add them back.
      osList.removeAll();
      if (value == null) {
        return;
      }

      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // when the count of the items have not changed, update each of them.
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same logic as realmSet$set_0, using the set_2 column and exclude key.
   */
  public void realmSet$set_2(RealmList<QuestionEntity> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("set_2")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<QuestionEntity> original = value;
        value = new RealmList<QuestionEntity>();
        for (QuestionEntity item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.set_2Index);
    int objects = (value == null) ? 0 : value.size();
    if (value == null || objects != osList.size()) {
      // remove all the items and then reinsert or add them back.
      osList.removeAll();
      if (value == null) {
        return;
      }

      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // when the count of the items have not changed, update each of them.
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same logic as realmSet$set_0, using the set_3 column and exclude key.
   */
  public void realmSet$set_3(RealmList<QuestionEntity> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("set_3")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<QuestionEntity> original = value;
        value = new RealmList<QuestionEntity>();
        for (QuestionEntity item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.set_3Index);
    int objects = (value == null) ? 0 : value.size();
    if (value == null || objects != osList.size()) {
      // remove all the items and then reinsert or add them back.
      osList.removeAll();
      if (value == null) {
        return;
      }

      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // when the count of the items have not changed, update each of them.
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Describes the table the code expects: four persisted list properties, each linking to
   * QuestionEntity, and no primary key.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The counts are 4 persisted and 0 computed properties, matching the four
    // addPersistedLinkProperty calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QuestionSets", 4, 0);
    builder.addPersistedLinkProperty("set_0", RealmFieldType.LIST, "QuestionEntity");
    builder.addPersistedLinkProperty("set_1", RealmFieldType.LIST, "QuestionEntity");
    builder.addPersistedLinkProperty("set_2", RealmFieldType.LIST, "QuestionEntity");
    builder.addPersistedLinkProperty("set_3", RealmFieldType.LIST, "QuestionEntity");
    return builder.build();
  }

  /**
   * Returns the schema built once when the class loaded, not a fresh one.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds column info bound to the given schema; it is needed before any proxy of this type can
   * be created.
   */
  public static QuestionSetsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new QuestionSetsColumnInfo(schemaInfo);
  }

  /**
   * Table-level name of this model, the same string used in the schema and in
   * QuestionSetsColumnInfo.
   */
  public static String getSimpleClassName() {
    return "QuestionSets";
  }

  /**
   * Holds the table name as a compile-time constant for code that needs it without calling a
   * method.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "QuestionSets";
  }

  /**
   * Creates a new QuestionSets in the Realm from a JSON object and fills each list key found in
   * it; keys not present keep the values set while the object was built. The schema has no primary
   * key, so a new row is always made, and update is only forwarded to the QuestionEntity imports.
   */
  public static QuestionSets createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Every key present in the JSON is excluded from default values, so field initializers cannot
    // write links that the loops below would then have to replace.
    final List<String> excludeFields = new ArrayList<String>(4);
    if (json.has("set_0")) {
      excludeFields.add("set_0");
    }
    if (json.has("set_1")) {
      excludeFields.add("set_1");
    }
    if (json.has("set_2")) {
      excludeFields.add("set_2");
    }
    if (json.has("set_3")) {
      excludeFields.add("set_3");
    }
    // The object is managed from here on, so each change below goes straight to its row.
    QuestionSets obj = realm.createObjectInternal(QuestionSets.class, true, excludeFields);

    if (json.has("set_0")) {
      // An explicit JSON null empties the stored list, because the setter turns null into a
      // cleared list.
      if (json.isNull("set_0")) {
        obj.realmSet$set_0(null);
      } else {
        // Cleared first so the JSON array fully replaces any links already present; with a
        // two-element array the list ends with exactly two links.
        obj.realmGet$set_0().clear();
        JSONArray array = json.getJSONArray("set_0");
        for (int i = 0; i < array.length(); i++) {
          // Each element must be a JSON object; getJSONObject throws JSONException otherwise,
          // which stops the import partway.
          QuestionEntity item = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$set_0().add(item);
        }
      }
    }
    // Same steps as set_0, on the set_1 key.
    if (json.has("set_1")) {
      if (json.isNull("set_1")) {
        obj.realmSet$set_1(null);
      } else {
        obj.realmGet$set_1().clear();
        JSONArray array = json.getJSONArray("set_1");
        for (int i = 0; i < array.length(); i++) {
          QuestionEntity item = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$set_1().add(item);
        }
      }
    }
    // Same steps as set_0, on the set_2 key.
    if (json.has("set_2")) {
      if (json.isNull("set_2")) {
        obj.realmSet$set_2(null);
      } else {
        obj.realmGet$set_2().clear();
        JSONArray array = json.getJSONArray("set_2");
        for (int i = 0; i < array.length(); i++) {
          QuestionEntity item = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$set_2().add(item);
        }
      }
    }
    // Same steps as set_0, on the set_3 key.
    if (json.has("set_3")) {
      if (json.isNull("set_3")) {
        obj.realmSet$set_3(null);
      } else {
        obj.realmGet$set_3().clear();
        JSONArray array = json.getJSONArray("set_3");
        for (int i = 0; i < array.length(); i++) {
          QuestionEntity item = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$set_3().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Reads one JSON object from the stream into an unmanaged QuestionSets, then copies it into the
   * Realm; the reader must be placed at the start of that object.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static QuestionSets createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Unmanaged, so the realmSet$ calls below only set plain fields and nothing reaches the Realm
    // until the copy at the end.
    QuestionSets obj = new QuestionSets();
    reader.beginObject();
    // Keys may come in any order; if a key appears twice, the later one wins, since each time a
    // fresh list is set before filling.
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("set_0")) {
        // The null token must still be consumed, or the next nextName call would fail on it.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$set_0(null);
        } else {
          // A fresh empty list is set and then filled through the getter, so the items land in
          // this new list.
          obj.realmSet$set_0(new RealmList<QuestionEntity>());
          reader.beginArray();
          while (reader.hasNext()) {
            QuestionEntity item = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createUsingJsonStream(realm, reader);
            // Nested objects are read by the QuestionEntity proxy, which advances the reader past
            // each one.
            obj.realmGet$set_0().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("set_1")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$set_1(null);
        } else {
          obj.realmSet$set_1(new RealmList<QuestionEntity>());
          reader.beginArray();
          while (reader.hasNext()) {
            QuestionEntity item = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$set_1().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("set_2")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$set_2(null);
        } else {
          obj.realmSet$set_2(new RealmList<QuestionEntity>());
          reader.beginArray();
          while (reader.hasNext()) {
            QuestionEntity item = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$set_2().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("set_3")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          obj.realmSet$set_3(null);
        } else {
          obj.realmSet$set_3(new RealmList<QuestionEntity>());
          reader.beginArray();
          while (reader.hasNext()) {
            QuestionEntity item = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createUsingJsonStream(realm, reader);
            obj.realmGet$set_3().add(item);
          }
          reader.endArray();
        }
      } else {
        // Unknown keys are skipped with their whole value, including nested objects or arrays.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Copies the object and its lists into the Realm; the returned object is managed and the
    // unmanaged one is discarded.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns a managed QuestionSets for object: the same instance if it already belongs to this
   * Realm file, a copy made earlier in this call if cache holds one, or else a new copy.
   */
  public static QuestionSets copyOrUpdate(Realm realm, QuestionSetsColumnInfo columnInfo, QuestionSets object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      // Objects bound to a Realm open on another thread are rejected before any row is read.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
      }
      // The same file path means the object already lives in this Realm, so it is returned without
      // copying.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to their copies, so an object reached twice in one graph is
    // copied only once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (QuestionSets) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row for newObject, then links each of its four lists to copies of the listed
   * QuestionEntity objects, copying those that are not yet in cache.
   */
  public static QuestionSets copy(Realm realm, QuestionSetsColumnInfo columnInfo, QuestionSets newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (QuestionSets) cachedRealmObject;
    } else {
      // Builds the row for this table; only the list properties below are set after it.
      OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(QuestionSets.class), columnInfo.maxColumnIndexValue, flags);

      // Create the underlying object and cache it before setting any object/objectlist references
      // This will allow us to break any circular dependencies by using the object cache.
      elravo_care_features_home_realm_entity_QuestionSetsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
      // Storing the copy before the lists are visited means that a cycle leading back to newObject
      // finds this copy instead of recursing without end.
      cache.put(newObject, realmObjectCopy);

      // Finally add all fields that reference other Realm Objects, either directly or through a list
      RealmList<QuestionEntity> set_0RealmList = newObject.realmGet$set_0();
      // A null source list is skipped, so that property of the new row keeps its empty list.
      if (set_0RealmList != null) {
        RealmList<QuestionEntity> set_0RealmList_cache = realmObjectCopy.realmGet$set_0();
        // The new row's list is emptied so the copy holds exactly the source items in source
        // order.
        set_0RealmList_cache.clear();
        for (int i = 0; i < set_0RealmList.size(); i++) {
          QuestionEntity set_0Item = set_0RealmList.get(i);
          // Items met earlier in the same copy operation reuse their copy, so shared items stay
          // shared in the Realm.
          QuestionEntity cachedset_0 = (QuestionEntity) cache.get(set_0Item);
          if (cachedset_0 != null) {
            set_0RealmList_cache.add(cachedset_0);
          } else {
            // Column info for QuestionEntity is read from the schema of the target Realm before
            // the nested copy.
            set_0RealmList_cache.add(elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.QuestionEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionEntity.class), set_0Item, update, cache, flags));
          }
        }
      }

      // Same steps as set_0, on the set_1 list.
      RealmList<QuestionEntity> set_1RealmList = newObject.realmGet$set_1();
      if (set_1RealmList != null) {
        RealmList<QuestionEntity> set_1RealmList_cache = realmObjectCopy.realmGet$set_1();
        set_1RealmList_cache.clear();
        for (int i = 0; i < set_1RealmList.size(); i++) {
          QuestionEntity set_1Item = set_1RealmList.get(i);
          QuestionEntity cachedset_1 = (QuestionEntity) cache.get(set_1Item);
          if (cachedset_1 != null) {
            set_1RealmList_cache.add(cachedset_1);
          } else {
            set_1RealmList_cache.add(elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.QuestionEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionEntity.class), set_1Item, update, cache, flags));
          }
        }
      }

      // Same steps as set_0, on the set_2 list.
      RealmList<QuestionEntity> set_2RealmList = newObject.realmGet$set_2();
      if (set_2RealmList != null) {
        RealmList<QuestionEntity> set_2RealmList_cache = realmObjectCopy.realmGet$set_2();
        set_2RealmList_cache.clear();
        for (int i = 0; i < set_2RealmList.size(); i++) {
          QuestionEntity set_2Item = set_2RealmList.get(i);
          QuestionEntity cachedset_2 = (QuestionEntity) cache.get(set_2Item);
          if (cachedset_2 != null) {
            set_2RealmList_cache.add(cachedset_2);
          } else {
            set_2RealmList_cache.add(elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.QuestionEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionEntity.class), set_2Item, update, cache, flags));
          }
        }
      }

      // Same steps as set_0, on the set_3 list.
      RealmList<QuestionEntity> set_3RealmList = newObject.realmGet$set_3();
      if (set_3RealmList != null) {
        RealmList<QuestionEntity> set_3RealmList_cache = realmObjectCopy.realmGet$set_3();
        set_3RealmList_cache.clear();
        for (int i = 0; i < set_3RealmList.size(); i++) {
          QuestionEntity set_3Item = set_3RealmList.get(i);
          QuestionEntity cachedset_3 = (QuestionEntity) cache.get(set_3Item);
          if (cachedset_3 != null) {
            set_3RealmList_cache.add(cachedset_3);
          } else {
            set_3RealmList_cache.add(elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.QuestionEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionEntity.class), set_3Item, update, cache, flags));
          }
        }
      }

      return realmObjectCopy;
    }
  }

  /**
   * Writes object as a new row without building proxies and returns its row index; cache maps
   * every object already written to its row index.
   */
  public static long insert(Realm realm, QuestionSets object, Map<RealmModel, Long> cache) {
    // An object already managed by this Realm file is not written again; its existing row index is
    // returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(QuestionSets.class);
    table.getNativePtr();
    QuestionSetsColumnInfo columnInfo = (QuestionSetsColumnInfo) realm.getSchema().getColumnInfo(QuestionSets.class);
    // The row is recorded in cache before its lists are walked, so a nested object that links back
    // here reuses this index.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    RealmList<QuestionEntity> set_0RealmList = object.realmGet$set_0();
    if (set_0RealmList != null) {
      OsList set_0OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_0Index);
      // Each item becomes one appended link. If set_0 holds the same new item twice, the first
      // pass inserts it and records its index, and the second pass reuses that index, giving two
      // links to one row.
      for (QuestionEntity set_0Item : set_0RealmList) {
        Long cacheItemIndexset_0 = cache.get(set_0Item);
        if (cacheItemIndexset_0 == null) {
          // Unseen items are written by the QuestionEntity proxy, which also adds them to cache.
          cacheItemIndexset_0 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insert(realm, set_0Item, cache);
        }
        set_0OsList.addRow(cacheItemIndexset_0);
      }
    }

    // Same steps as set_0, on the set_1 list.
    RealmList<QuestionEntity> set_1RealmList = object.realmGet$set_1();
    if (set_1RealmList != null) {
      OsList set_1OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_1Index);
      for (QuestionEntity set_1Item : set_1RealmList) {
        Long cacheItemIndexset_1 = cache.get(set_1Item);
        if (cacheItemIndexset_1 == null) {
          cacheItemIndexset_1 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insert(realm, set_1Item, cache);
        }
        set_1OsList.addRow(cacheItemIndexset_1);
      }
    }

    // Same steps as set_0, on the set_2 list.
    RealmList<QuestionEntity> set_2RealmList = object.realmGet$set_2();
    if (set_2RealmList != null) {
      OsList set_2OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_2Index);
      for (QuestionEntity set_2Item : set_2RealmList) {
        Long cacheItemIndexset_2 = cache.get(set_2Item);
        if (cacheItemIndexset_2 == null) {
          cacheItemIndexset_2 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insert(realm, set_2Item, cache);
        }
        set_2OsList.addRow(cacheItemIndexset_2);
      }
    }

    // Same steps as set_0, on the set_3 list.
    RealmList<QuestionEntity> set_3RealmList = object.realmGet$set_3();
    if (set_3RealmList != null) {
      OsList set_3OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_3Index);
      for (QuestionEntity set_3Item : set_3RealmList) {
        Long cacheItemIndexset_3 = cache.get(set_3Item);
        if (cacheItemIndexset_3 == null) {
          cacheItemIndexset_3 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insert(realm, set_3Item, cache);
        }
        set_3OsList.addRow(cacheItemIndexset_3);
      }
    }

    return rowIndex;
  }

  /**
   * Bulk form of insert: the table and column info are looked up once, then each object from the
   * iterator is written as in the single-object form.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(QuestionSets.class);
    table.getNativePtr();
    QuestionSetsColumnInfo columnInfo = (QuestionSetsColumnInfo) realm.getSchema().getColumnInfo(QuestionSets.class);
    QuestionSets object = null;
    while (objects.hasNext()) {
      object = (QuestionSets) objects.next();
      // Objects already in cache, from an earlier item or a nested link, are skipped, so
      // duplicates in the iterator give one row.
      if(!cache.containsKey(object)) {
        // Objects already in this Realm file get their existing index recorded and no new row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        // The row is added to cache before its lists are written, as in the single-object insert.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The getters are reached through the proxy interface, so both unmanaged models and
        // proxies from another Realm can be read.
        RealmList<QuestionEntity> set_0RealmList = ((elravo_care_features_home_realm_entity_QuestionSetsRealmProxyInterface) object).realmGet$set_0();
        if (set_0RealmList != null) {
          OsList set_0OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_0Index);
          for (QuestionEntity set_0Item : set_0RealmList) {
            Long cacheItemIndexset_0 = cache.get(set_0Item);
            if (cacheItemIndexset_0 == null) {
              cacheItemIndexset_0 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insert(realm, set_0Item, cache);
            }
            set_0OsList.addRow(cacheItemIndexset_0);
          }
        }

        // Same steps as set_0, on the set_1 list.
        RealmList<QuestionEntity> set_1RealmList = ((elravo_care_features_home_realm_entity_QuestionSetsRealmProxyInterface) object).realmGet$set_1();
        if (set_1RealmList != null) {
          OsList set_1OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_1Index);
          for (QuestionEntity set_1Item : set_1RealmList) {
            Long cacheItemIndexset_1 = cache.get(set_1Item);
            if (cacheItemIndexset_1 == null) {
              cacheItemIndexset_1 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insert(realm, set_1Item, cache);
            }
            set_1OsList.addRow(cacheItemIndexset_1);
          }
        }

        // Same steps as set_0, on the set_2 list.
        RealmList<QuestionEntity> set_2RealmList = ((elravo_care_features_home_realm_entity_QuestionSetsRealmProxyInterface) object).realmGet$set_2();
        if (set_2RealmList != null) {
          OsList set_2OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_2Index);
          for (QuestionEntity set_2Item : set_2RealmList) {
            Long cacheItemIndexset_2 = cache.get(set_2Item);
            if (cacheItemIndexset_2 == null) {
              cacheItemIndexset_2 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insert(realm, set_2Item, cache);
            }
            set_2OsList.addRow(cacheItemIndexset_2);
          }
        }

        // Same steps as set_0, on the set_3 list.
        RealmList<QuestionEntity> set_3RealmList = ((elravo_care_features_home_realm_entity_QuestionSetsRealmProxyInterface) object).realmGet$set_3();
        if (set_3RealmList != null) {
          OsList set_3OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_3Index);
          for (QuestionEntity set_3Item : set_3RealmList) {
            Long cacheItemIndexset_3 = cache.get(set_3Item);
            if (cacheItemIndexset_3 == null) {
              cacheItemIndexset_3 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insert(realm, set_3Item, cache);
            }
            set_3OsList.addRow(cacheItemIndexset_3);
          }
        }

      }
    }
  }

  /**
   * Like insert, but nested QuestionEntity objects go through their own insertOrUpdate, and each
   * list is written with the same-size-overwrite or clear-and-rebuild rule used by the setters.
   */
  public static long insertOrUpdate(Realm realm, QuestionSets object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(QuestionSets.class);
    table.getNativePtr();
    QuestionSetsColumnInfo columnInfo = (QuestionSetsColumnInfo) realm.getSchema().getColumnInfo(QuestionSets.class);
    // Without a primary key there is no existing row to match, so a new row is created here too.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    OsList set_0OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_0Index);
    RealmList<QuestionEntity> set_0RealmList = object.realmGet$set_0();
    // Equal sizes lead to overwriting positions in place; for the new row the stored list is read
    // fresh, so a source list of three items against an empty stored list takes the rebuild branch
    // below.
    if (set_0RealmList != null && set_0RealmList.size() == set_0OsList.size()) {
      int objects = set_0RealmList.size();
      for (int i = 0; i < objects; i++) {
        QuestionEntity set_0Item = set_0RealmList.get(i);
        Long cacheItemIndexset_0 = cache.get(set_0Item);
        if (cacheItemIndexset_0 == null) {
          cacheItemIndexset_0 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_0Item, cache);
        }
        set_0OsList.setRow(i, cacheItemIndexset_0);
      }
    } else {
      // Clears the stored list, then appends each item; a null source list therefore leaves the
      // list empty.
      set_0OsList.removeAll();
      if (set_0RealmList != null) {
        for (QuestionEntity set_0Item : set_0RealmList) {
          Long cacheItemIndexset_0 = cache.get(set_0Item);
          if (cacheItemIndexset_0 == null) {
            cacheItemIndexset_0 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_0Item, cache);
          }
          set_0OsList.addRow(cacheItemIndexset_0);
        }
      }
    }

    // Same steps as set_0, on the set_1 list.
    OsList set_1OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_1Index);
    RealmList<QuestionEntity> set_1RealmList = object.realmGet$set_1();
    if (set_1RealmList != null && set_1RealmList.size() == set_1OsList.size()) {
      int objects = set_1RealmList.size();
      for (int i = 0; i < objects; i++) {
        QuestionEntity set_1Item = set_1RealmList.get(i);
        Long cacheItemIndexset_1 = cache.get(set_1Item);
        if (cacheItemIndexset_1 == null) {
          cacheItemIndexset_1 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_1Item, cache);
        }
        set_1OsList.setRow(i, cacheItemIndexset_1);
      }
    } else {
      set_1OsList.removeAll();
      if (set_1RealmList != null) {
        for (QuestionEntity set_1Item : set_1RealmList) {
          Long cacheItemIndexset_1 = cache.get(set_1Item);
          if (cacheItemIndexset_1 == null) {
            cacheItemIndexset_1 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_1Item, cache);
          }
          set_1OsList.addRow(cacheItemIndexset_1);
        }
      }
    }

    // Same steps as set_0, on the set_2 list.
    OsList set_2OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_2Index);
    RealmList<QuestionEntity> set_2RealmList = object.realmGet$set_2();
    if (set_2RealmList != null && set_2RealmList.size() == set_2OsList.size()) {
      int objects = set_2RealmList.size();
      for (int i = 0; i < objects; i++) {
        QuestionEntity set_2Item = set_2RealmList.get(i);
        Long cacheItemIndexset_2 = cache.get(set_2Item);
        if (cacheItemIndexset_2 == null) {
          cacheItemIndexset_2 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_2Item, cache);
        }
        set_2OsList.setRow(i, cacheItemIndexset_2);
      }
    } else {
      set_2OsList.removeAll();
      if (set_2RealmList != null) {
        for (QuestionEntity set_2Item : set_2RealmList) {
          Long cacheItemIndexset_2 = cache.get(set_2Item);
          if (cacheItemIndexset_2 == null) {
            cacheItemIndexset_2 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_2Item, cache);
          }
          set_2OsList.addRow(cacheItemIndexset_2);
        }
      }
    }

    // Same steps as set_0, on the set_3 list.
    OsList set_3OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_3Index);
    RealmList<QuestionEntity> set_3RealmList = object.realmGet$set_3();
    if (set_3RealmList != null && set_3RealmList.size() == set_3OsList.size()) {
      int objects = set_3RealmList.size();
      for (int i = 0; i < objects; i++) {
        QuestionEntity set_3Item = set_3RealmList.get(i);
        Long cacheItemIndexset_3 = cache.get(set_3Item);
        if (cacheItemIndexset_3 == null) {
          cacheItemIndexset_3 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_3Item, cache);
        }
        set_3OsList.setRow(i, cacheItemIndexset_3);
      }
    } else {
      set_3OsList.removeAll();
      if (set_3RealmList != null) {
        for (QuestionEntity set_3Item : set_3RealmList) {
          Long cacheItemIndexset_3 = cache.get(set_3Item);
          if (cacheItemIndexset_3 == null) {
            cacheItemIndexset_3 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_3Item, cache);
          }
          set_3OsList.addRow(cacheItemIndexset_3);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate: objects from the iterator that are not yet in cache are written
   * one by one, with the same list rule as the single-object form.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(QuestionSets.class);
    table.getNativePtr();
    QuestionSetsColumnInfo columnInfo = (QuestionSetsColumnInfo) realm.getSchema().getColumnInfo(QuestionSets.class);
    QuestionSets object = null;
    while (objects.hasNext()) {
      object = (QuestionSets) objects.next();
      // Skips objects already written or already recorded during this call, so each object yields
      // at most one row.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Same size comparison and overwrite-or-rebuild rule as in the single-object
        // insertOrUpdate.
        OsList set_0OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_0Index);
        RealmList<QuestionEntity> set_0RealmList = ((elravo_care_features_home_realm_entity_QuestionSetsRealmProxyInterface) object).realmGet$set_0();
        if (set_0RealmList != null && set_0RealmList.size() == set_0OsList.size()) {
          int objectsCount = set_0RealmList.size();
          for (int i = 0; i < objectsCount; i++) {
            QuestionEntity set_0Item = set_0RealmList.get(i);
            Long cacheItemIndexset_0 = cache.get(set_0Item);
            if (cacheItemIndexset_0 == null) {
              cacheItemIndexset_0 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_0Item, cache);
            }
            set_0OsList.setRow(i, cacheItemIndexset_0);
          }
        } else {
          set_0OsList.removeAll();
          if (set_0RealmList != null) {
            for (QuestionEntity set_0Item : set_0RealmList) {
              Long cacheItemIndexset_0 = cache.get(set_0Item);
              if (cacheItemIndexset_0 == null) {
                cacheItemIndexset_0 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_0Item, cache);
              }
              set_0OsList.addRow(cacheItemIndexset_0);
            }
          }
        }

        // Same steps as set_0, on the set_1 list.
        OsList set_1OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_1Index);
        RealmList<QuestionEntity> set_1RealmList = ((elravo_care_features_home_realm_entity_QuestionSetsRealmProxyInterface) object).realmGet$set_1();
        if (set_1RealmList != null && set_1RealmList.size() == set_1OsList.size()) {
          int objectsCount = set_1RealmList.size();
          for (int i = 0; i < objectsCount; i++) {
            QuestionEntity set_1Item = set_1RealmList.get(i);
            Long cacheItemIndexset_1 = cache.get(set_1Item);
            if (cacheItemIndexset_1 == null) {
              cacheItemIndexset_1 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_1Item, cache);
            }
            set_1OsList.setRow(i, cacheItemIndexset_1);
          }
        } else {
          set_1OsList.removeAll();
          if (set_1RealmList != null) {
            for (QuestionEntity set_1Item : set_1RealmList) {
              Long cacheItemIndexset_1 = cache.get(set_1Item);
              if (cacheItemIndexset_1 == null) {
                cacheItemIndexset_1 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_1Item, cache);
              }
              set_1OsList.addRow(cacheItemIndexset_1);
            }
          }
        }

        // Same steps as set_0, on the set_2 list.
        OsList set_2OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_2Index);
        RealmList<QuestionEntity> set_2RealmList = ((elravo_care_features_home_realm_entity_QuestionSetsRealmProxyInterface) object).realmGet$set_2();
        if (set_2RealmList != null && set_2RealmList.size() == set_2OsList.size()) {
          int objectsCount = set_2RealmList.size();
          for (int i = 0; i < objectsCount; i++) {
            QuestionEntity set_2Item = set_2RealmList.get(i);
            Long cacheItemIndexset_2 = cache.get(set_2Item);
            if (cacheItemIndexset_2 == null) {
              cacheItemIndexset_2 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_2Item, cache);
            }
            set_2OsList.setRow(i, cacheItemIndexset_2);
          }
        } else {
          set_2OsList.removeAll();
          if (set_2RealmList != null) {
            for (QuestionEntity set_2Item : set_2RealmList) {
              Long cacheItemIndexset_2 = cache.get(set_2Item);
              if (cacheItemIndexset_2 == null) {
                cacheItemIndexset_2 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_2Item, cache);
              }
              set_2OsList.addRow(cacheItemIndexset_2);
            }
          }
        }

        // Same steps as set_0, on the set_3 list.
        OsList set_3OsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.set_3Index);
        RealmList<QuestionEntity> set_3RealmList = ((elravo_care_features_home_realm_entity_QuestionSetsRealmProxyInterface) object).realmGet$set_3();
        if (set_3RealmList != null && set_3RealmList.size() == set_3OsList.size()) {
          int objectsCount = set_3RealmList.size();
          for (int i = 0; i < objectsCount; i++) {
            QuestionEntity set_3Item = set_3RealmList.get(i);
            Long cacheItemIndexset_3 = cache.get(set_3Item);
            if (cacheItemIndexset_3 == null) {
              cacheItemIndexset_3 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_3Item, cache);
            }
            set_3OsList.setRow(i, cacheItemIndexset_3);
          }
        } else {
          set_3OsList.removeAll();
          if (set_3RealmList != null) {
            for (QuestionEntity set_3Item : set_3RealmList) {
              Long cacheItemIndexset_3 = cache.get(set_3Item);
              if (cacheItemIndexset_3 == null) {
                cacheItemIndexset_3 = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.insertOrUpdate(realm, set_3Item, cache);
              }
              set_3OsList.addRow(cacheItemIndexset_3);
            }
          }
        }

      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed QuestionSets down to maxDepth levels of links; cache
   * maps each managed object to its copy and the shallowest depth at which it was filled.
   */
  public static QuestionSets createDetachedCopy(QuestionSets realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Past the depth limit, or for a null source, null is returned, and the caller stores that
    // null in its list.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    QuestionSets unmanagedObject;
    // First visit: the new copy is recorded with the current depth before its lists are filled, so
    // a cycle returns this same copy.
    if (cachedObject == null) {
      unmanagedObject = new QuestionSets();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (QuestionSets)cachedObject.object;
      }
      // The object was filled at a greater depth, so fewer of its links were followed; it is
      // refilled from here and its recorded depth lowered, letting deeper links be copied.
      unmanagedObject = (QuestionSets) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // Deep copy of set_0
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$set_0(null);
    } else {
      RealmList<QuestionEntity> managedset_0RealmList = realmObject.realmGet$set_0();
      RealmList<QuestionEntity> unmanagedset_0RealmList = new RealmList<QuestionEntity>();
      unmanagedObject.realmSet$set_0(unmanagedset_0RealmList);
      // Nested items are copied one level deeper, and the QuestionEntity proxy applies the same
      // depth limit to its own links.
      int nextDepth = currentDepth + 1;
      int size = managedset_0RealmList.size();
      for (int i = 0; i < size; i++) {
        QuestionEntity item = managedset_0RealmList.get(i);
        // Reads the shared cache, so a QuestionEntity listed in several sets becomes one unmanaged
        // instance.
        QuestionEntity unmanagedItem = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanagedset_0RealmList.add(unmanagedItem);
      }
    }

    // Deep copy of set_1
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$set_1(null);
    } else {
      RealmList<QuestionEntity> managedset_1RealmList = realmObject.realmGet$set_1();
      RealmList<QuestionEntity> unmanagedset_1RealmList = new RealmList<QuestionEntity>();
      unmanagedObject.realmSet$set_1(unmanagedset_1RealmList);
      int nextDepth = currentDepth + 1;
      int size = managedset_1RealmList.size();
      for (int i = 0; i < size; i++) {
        QuestionEntity item = managedset_1RealmList.get(i);
        QuestionEntity unmanagedItem = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanagedset_1RealmList.add(unmanagedItem);
      }
    }

    // Deep copy of set_2
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$set_2(null);
    } else {
      RealmList<QuestionEntity> managedset_2RealmList = realmObject.realmGet$set_2();
      RealmList<QuestionEntity> unmanagedset_2RealmList = new RealmList<QuestionEntity>();
      unmanagedObject.realmSet$set_2(unmanagedset_2RealmList);
      int nextDepth = currentDepth + 1;
      int size = managedset_2RealmList.size();
      for (int i = 0; i < size; i++) {
        QuestionEntity item = managedset_2RealmList.get(i);
        QuestionEntity unmanagedItem = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanagedset_2RealmList.add(unmanagedItem);
      }
    }

    // Deep copy of set_3
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$set_3(null);
    } else {
      RealmList<QuestionEntity> managedset_3RealmList = realmObject.realmGet$set_3();
      RealmList<QuestionEntity> unmanagedset_3RealmList = new RealmList<QuestionEntity>();
      unmanagedObject.realmSet$set_3(unmanagedset_3RealmList);
      int nextDepth = currentDepth + 1;
      int size = managedset_3RealmList.size();
      for (int i = 0; i < size; i++) {
        QuestionEntity item = managedset_3RealmList.get(i);
        QuestionEntity unmanagedItem = elravo_care_features_home_realm_entity_QuestionEntityRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanagedset_3RealmList.add(unmanagedItem);
      }
    }

    return unmanagedObject;
  }

  /**
   * Creates a proxy bound to row by filling the thread-local object context that
   * realm$injectObjectContext reads during construction.
   */
  private static elravo_care_features_home_realm_entity_QuestionSetsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Passes no excluded fields and column info taken from the schema of this Realm.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(QuestionSets.class), false, Collections.<String> emptyList());
    elravo_care_features_home_realm_entity_QuestionSetsRealmProxy obj = new elravo_care_features_home_realm_entity_QuestionSetsRealmProxy();
    // Cleared right after construction so that a later proxy on this thread cannot pick up this
    // row by mistake.
    objectContext.clear();
    return obj;
  }

  /**
   * Two proxies are equal when they point to the same row index in the same table of the same
   * Realm file; the list contents are not compared.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || this.getClass() != o.getClass()) return false;
    elravo_care_features_home_realm_entity_QuestionSetsRealmProxy aQuestionSets = (elravo_care_features_home_realm_entity_QuestionSetsRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aQuestionSets.proxyState.getRealm$realm().getPath();
    // Paths are compared null-safely: two null paths count as a match, one null path as a
    // mismatch.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aQuestionSets.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row index decides last; equal path and table with a different index means different objects.
    return proxyState.getRow$realm().getIndex() == aQuestionSets.proxyState.getRow$realm().getIndex();
  }

  /**
   * Hashes the same three values that equals compares, so equal proxies get equal hash codes.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Starts at 17 and multiplies by 31 at each step; a null path or table name adds 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XOR of its high and low halves; for index 5 the
    // high half is 0, so 5 is added.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Shows only the size of each list, not its items, in the form QuestionSets =
   * proxy[{set_0:RealmList<QuestionEntity>[n]},...].
   */
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object, such as one whose row was deleted, gets a fixed text and its lists are
    // not read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("QuestionSets = proxy[");
    stringBuilder.append("{set_0:");
    // Reading the size goes through the getter, so the list wrapper may be created and cached by
    // this call.
    stringBuilder.append("RealmList<QuestionEntity>[").append(realmGet$set_0().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{set_1:");
    stringBuilder.append("RealmList<QuestionEntity>[").append(realmGet$set_1().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{set_2:");
    stringBuilder.append("RealmList<QuestionEntity>[").append(realmGet$set_2().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{set_3:");
    stringBuilder.append("RealmList<QuestionEntity>[").append(realmGet$set_3().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the binding state that copyOrUpdate, insert, the setters and equals read from other
   * proxies.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }
}

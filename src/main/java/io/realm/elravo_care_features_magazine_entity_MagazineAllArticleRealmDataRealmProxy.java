/*
 * Maps the MagazineAllArticleRealmData model onto a Realm table row with an integer primary key
 * id, a single link weekly_featured to a MagazineTrendingDataRealm row and a list link
 * category_data to CategoryData rows. A managed instance reads and writes its row through a
 * ProxyState filled by realm$injectObjectContext from a per-thread object context, so every static
 * path that builds a proxy sets that context just before construction and clears it afterwards.
 * The static methods move data between outside sources and rows: JSON objects and streams,
 * copyOrUpdate with its copy and update branches for object graphs, insert and insertOrUpdate for
 * bulk writes addressed by row index, and createDetachedCopy back to unmanaged objects. Linked
 * objects are passed to the proxies of their own types together with the same cache map, so each
 * source object is written once and cyclic links end.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.core.os.a_2;

import app.chat.messageutils.UiHelpers;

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

import elravo.care.features.magazine.entity.CategoryData;
import elravo.care.features.magazine.entity.MagazineAllArticleRealmData;
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm;

public class elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy extends MagazineAllArticleRealmData
        implements RealmObjectProxy {

    /**
     * Holds the column keys of the three persisted fields, looked up by name in the live schema,
     * plus the schema's highest column index, which copy and update use to size their
     * OsObjectBuilder.
     */
    static final class MagazineAllArticleRealmDataColumnInfo extends ColumnInfo {
        long idIndex;
        long weekly_featuredIndex;
        long category_dataIndex;
        long maxColumnIndexValue;

        MagazineAllArticleRealmDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the number of addColumnDetails calls below; adding or removing a
            // persisted field means changing both.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MagazineAllArticleRealmData");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.weekly_featuredIndex = addColumnDetails("weekly_featured", "weekly_featured", objectSchemaInfo);
            this.category_dataIndex = addColumnDetails("category_data", "category_data", objectSchemaInfo);
            // Taken from the schema rather than from the three indexes above, so it also covers
            // columns this class does not name.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean) to make a snapshot of another instance; the mutable flag goes to
         * the base class and the index fields are copied by copy(src, this).
         */
        MagazineAllArticleRealmDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MagazineAllArticleRealmDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MagazineAllArticleRealmDataColumnInfo src = (MagazineAllArticleRealmDataColumnInfo) rawSrc;
            final MagazineAllArticleRealmDataColumnInfo dst = (MagazineAllArticleRealmDataColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.weekly_featuredIndex = src.weekly_featuredIndex;
            dst.category_dataIndex = src.category_dataIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and describes the fields this model declares, independent of
     * any open Realm; getExpectedObjectSchemaInfo hands out this single instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the object context and then used by every getter and
     * setter to find its column.
     */
    private MagazineAllArticleRealmDataColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it holds the Realm, the row, whether
     * default values are accepted and which fields are excluded.
     */
    private ProxyState<MagazineAllArticleRealmData> proxyState;
    /**
     * Built on the first read of category_data and reused by later reads, so all callers of one
     * proxy share a single RealmList over the native list.
     */
    private RealmList<CategoryData> category_dataRealmList;

    /**
     * Package-private: the static helpers below create proxies only after filling
     * BaseRealm.objectContext for the current thread, and setConstructionFinished ends the phase
     * in which the setters write defaults.
     */
    elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early once a ProxyState exists, so a second call keeps the row already bound
        // instead of reading a context that may have been cleared.
        if (this.proxyState != null) {
            return;
        }
        // The context only carries data if a caller set it just before construction, as
        // newProxyInstance and the update branches of copyOrUpdate and
        // createOrUpdateUsingJsonObject do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MagazineAllArticleRealmDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MagazineAllArticleRealmData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Checks that the Realm is still usable from this thread before the native row is touched;
        // every getter here starts with this check.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer and the cast keeps its low 32 bits, for example a
        // stored 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // While the object is being created, the key has already been written by the creating
        // call, so nothing is done; after creation any call is rejected because the primary key
        // identifies the row.
        if (proxyState.isUnderConstruction()) {
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public MagazineTrendingDataRealm realmGet$weekly_featured() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link gives null rather than a proxy over a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.weekly_featuredIndex)) {
            return null;
        }
        // Wraps the linked row as a managed MagazineTrendingDataRealm, with false and an empty
        // list meaning no default values accepted and no excluded fields for that proxy.
        return proxyState.getRealm$realm().get(MagazineTrendingDataRealm.class, proxyState.getRow$realm().getLink(columnInfo.weekly_featuredIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$weekly_featured(MagazineTrendingDataRealm value) {
        // During creation the value is applied only when defaults are accepted and the creator did
        // not exclude the field; createOrUpdateUsingJsonObject excludes weekly_featured whenever
        // the JSON has that key, so the JSON value wins over the model default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("weekly_featured")) {
                return;
            }
            // An unmanaged value is first copied into this Realm so the link can point to a real
            // row; a managed value is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.weekly_featuredIndex);
            } else {
                // Rejects a value that is not a valid managed object of this same Realm before its
                // row index is used.
                proxyState.checkValidObject(value);
                Table table = row.getTable();
                long targetColumnIndex = columnInfo.weekly_featuredIndex;
                long targetObjectIndex = row.getIndex();
                // The target is named by the row index in its own table, which is what setLink
                // stores in the link column.
                long targetObjectKey = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex();
                // The final true marks the write as a default value, since it happens while the
                // object is still being built.
                table.setLink(targetColumnIndex, targetObjectIndex, targetObjectKey, true);
            }
        } else {
            // After creation no copy is made, so an unmanaged value is not copied into the Realm
            // on this path and is stopped by checkValidObject below.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // A null value clears the link and returns before the validity check, which needs
                // a non-null object.
                proxyState.getRow$realm().nullifyLink(columnInfo.weekly_featuredIndex);
                return;
            }

            proxyState.checkValidObject(value);

            final Row row = proxyState.getRow$realm();
            a_2.y((RealmObjectProxy) value, row, columnInfo.weekly_featuredIndex);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<CategoryData> realmGet$category_data() {
        // Validity is checked on every call, including when the cached list is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (category_dataRealmList != null) {
            return category_dataRealmList;
        } else {
            // The OsList is a live view of the native list column, so the cached wrapper shows
            // later writes without being rebuilt.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.category_dataIndex);
            category_dataRealmList = new RealmList<CategoryData>(CategoryData.class, osList, proxyState.getRealm$realm());
            return category_dataRealmList;
        }
    }

    @Override
    public void realmSet$category_data(RealmList<CategoryData> value) {
        // During creation the same accept-defaults and excluded-field rules as for weekly_featured
        // apply, and unmanaged items are copied first; after creation the list is written
        // directly.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("category_data")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CategoryData> original = value;
                // Builds a new list instead of changing the caller's one; null items and items
                // that are already managed are kept as they are, the rest are replaced by their
                // managed copies in the same order.
                value = new RealmList<CategoryData>();

                for (CategoryData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the creation path and the normal path end here and write into the native list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.category_dataIndex);
        int objects = (value == null) ? 0 : value.size();
        // With equal sizes the elements are overwritten in place by setRow further down; otherwise
        // the native list is emptied and refilled, for example 3 stored items and a 2-item value
        // give removeAll then two addRow calls, and a null value leaves it empty.
        if (value == null || objects != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each item must be a valid managed object of this Realm, since only its row index
                // is stored.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
            return;
        }
        // Same-size path: position i gets the row of value.get(i), so the order of the new value
        // replaces the old order.
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = (RealmModel) value.get(i);
            proxyState.checkValidObject(linkedObject);
            osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // One class with three persisted properties and no computed ones, named as the table
        // MagazineAllArticleRealmData.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MagazineAllArticleRealmData", 3, 0);
        // id is declared as primary key, indexed and required, so it cannot hold null.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Links name their target by class name; weekly_featured holds one object and
        // category_data below holds a list.
        builder.addPersistedLinkProperty("weekly_featured", RealmFieldType.OBJECT, "MagazineTrendingDataRealm");
        builder.addPersistedLinkProperty("category_data", RealmFieldType.LIST, "CategoryData");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the live column keys, which can differ from the order declared in
     * createExpectedObjectSchemaInfo.
     */
    public static MagazineAllArticleRealmDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MagazineAllArticleRealmDataColumnInfo(schemaInfo);
    }

    /**
     * Returns the same text as the schema class name and ClassNameHelper.INTERNAL_CLASS_NAME; the
     * three must stay equal.
     */
    public static String getSimpleClassName() {
        return "MagazineAllArticleRealmData";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MagazineAllArticleRealmData";
    }

    /**
     * With update true an existing row whose id matches the JSON is reused; otherwise a new object
     * is created. Fields absent from the JSON are left untouched, and a JSON without an id key is
     * rejected when a new object would have to be created.
     */
    @SuppressWarnings("cast")
    public static MagazineAllArticleRealmData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the fields the JSON sets itself so object creation does not apply model
        // defaults to them first.
        final List<String> excludeFields = new ArrayList<String>(2);
        elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MagazineAllArticleRealmData.class);
            MagazineAllArticleRealmDataColumnInfo columnInfo = (MagazineAllArticleRealmDataColumnInfo) realm.getSchema().getColumnInfo(MagazineAllArticleRealmData.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // json.isNull is also true when the key is missing, so a JSON with no id or a null id
            // never matches a row and falls through to creation.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The constructor reads this context, and the finally block clears it even if
                    // construction throws, so no later proxy picks up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MagazineAllArticleRealmData.class), false, Collections.<String> emptyList());
                    obj = new elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row with that id was found.
        if (obj == null) {
            if (json.has("weekly_featured")) excludeFields.add("weekly_featured");
            if (json.has("category_data")) excludeFields.add("category_data");
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on as a null primary key value, with true asking
                    // for defaults on fields not excluded above.
                    obj = (io.realm.elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy) realm.createObjectInternal(MagazineAllArticleRealmData.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy) realm.createObjectInternal(MagazineAllArticleRealmData.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Only reached when a new object is needed; a found row on the update path never
                // gets here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The nested object is created or updated by its own proxy with the same update flag and
        // then linked; a JSON null clears the link.
        if (json.has("weekly_featured")) {
            if (json.isNull("weekly_featured")) {
                obj.realmSet$weekly_featured(null);
            } else {
                MagazineTrendingDataRealm weekly_featuredObj = elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("weekly_featured"), update);
                obj.realmSet$weekly_featured(weekly_featuredObj);
            }
        }
        if (json.has("category_data")) {
            if (json.isNull("category_data")) {
                obj.realmSet$category_data(null);
            } else {
                // Clears the existing items first, so the list ends with exactly the items of the
                // JSON array in order, and an empty array leaves it empty.
                obj.realmGet$category_data().clear();
                JSONArray array = json.getJSONArray("category_data");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element goes through the CategoryData proxy with the same update
                    // flag, so elements with known keys may reuse existing rows.
                    CategoryData item = elravo_care_features_magazine_entity_CategoryDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$category_data().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Parses the stream into an unmanaged object and copies this object into the Realm only after
     * the whole JSON object has been read, so a missing id is rejected before this object's row is
     * written.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static MagazineAllArticleRealmData createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final MagazineAllArticleRealmData obj = new MagazineAllArticleRealmData();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Names other than the three fields are skipped with skipValue, so extra keys in the
        // stream are ignored.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // id is non-nullable, so an explicit null is treated as an error rather than skipped.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'id' to null.");
                } else {
                    obj.realmSet$id((int) reader.nextInt());
                }
                // Set after reading, so a name with a failing value never counts as a present key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("weekly_featured")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token so the reader moves on to the next name.
                    reader.skipValue();
                    obj.realmSet$weekly_featured(null);
                } else {
                    MagazineTrendingDataRealm weekly_featuredObj = elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$weekly_featured(weekly_featuredObj);
                }
            } else if (name.equals("category_data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$category_data(null);
                } else {
                    // Starts a fresh list each time the key appears, so if category_data occurs
                    // twice only the second array remains.
                    obj.realmSet$category_data(new RealmList<CategoryData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CategoryData item = elravo_care_features_magazine_entity_CategoryDataRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$category_data().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the object is closed, so id may appear at any position among the keys.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The primary key check above has passed, so copyToRealm receives an object with its id
        // set.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy; the context is set only around the constructor and cleared
     * straight after so it does not leak to the next construction on this thread.
     */
    private static elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MagazineAllArticleRealmData.class), false, Collections.<String>emptyList());
        elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy proxyObject = new elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Returns the object unchanged when it already belongs to this Realm file, a cached copy when
     * the cache has one, an updated existing row when update is set and the id matches, and a new
     * copy otherwise.
     */
    public static MagazineAllArticleRealmData copyOrUpdate(Realm realm, MagazineAllArticleRealmDataColumnInfo columnInfo, MagazineAllArticleRealmData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState proxyState = realmObjectProxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Proxies of Realm instances bound to another thread are refused; those of another
                // Realm file on this thread fall through and are copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already managed here, so nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed proxies already made in this call tree, so an
        // object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MagazineAllArticleRealmData) cachedRealmObject;
        }

        MagazineAllArticleRealmData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MagazineAllArticleRealmData.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The int id is boxed here, so the value is never null and the lookup by id always
            // runs on this path.
            Number value = object.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value != null) {
                rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            }
            // No row with this id, so the object is created by copy instead of updated.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy();
                    // Registered before update runs, so links back to this object inside the graph
                    // resolve to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The update flag given to copy is the caller's original one, so nested objects can still
        // be updated even when this object was not found.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row with the id, then resolves the single link and the list through the cache
     * or through the linked types' copyOrUpdate.
     */
    public static MagazineAllArticleRealmData copy(Realm realm, MagazineAllArticleRealmDataColumnInfo columnInfo, MagazineAllArticleRealmData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MagazineAllArticleRealmData) cachedRealmObject;
        }

        // rather than creating the object we add it here so that an infinite loop in
        // links can be avoided.
        Table table = realm.getTable(MagazineAllArticleRealmData.class);
        // The builder is sized by the highest column index so any column key of this table fits.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());

        elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy realmObjectCopy = (elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy) newProxyInstance(realm, builder.createNewObject());
        // Cached before links are followed, so a cycle back to newObject finds this copy.
        cache.put(newObject, realmObjectCopy);

        MagazineTrendingDataRealm weekly_featuredObj = newObject.realmGet$weekly_featured();
        if (weekly_featuredObj == null) {
            realmObjectCopy.realmSet$weekly_featured(null);
        } else {
            // Reuses a linked object already copied in this call tree instead of copying it again.
            MagazineTrendingDataRealm cachedweekly_featured = (MagazineTrendingDataRealm) cache.get(weekly_featuredObj);
            if (cachedweekly_featured != null) {
                realmObjectCopy.realmSet$weekly_featured(cachedweekly_featured);
            } else {
                elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.MagazineTrendingDataRealmColumnInfo magazineTrendingDataRealmColumnInfo = (elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.MagazineTrendingDataRealmColumnInfo) realm.getSchema().getColumnInfo(MagazineTrendingDataRealm.class);
                // The caller's update flag and flags pass through, so the nested object follows
                // the same copy or update rule.
                MagazineTrendingDataRealm copyweekly_featuredobj = elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.copyOrUpdate(realm, magazineTrendingDataRealmColumnInfo, weekly_featuredObj, update, cache, flags);
                realmObjectCopy.realmSet$weekly_featured(copyweekly_featuredobj);
            }
        }

        RealmList<CategoryData> category_dataList = newObject.realmGet$category_data();
        // A null source list leaves the new row's list untouched; otherwise the managed list is
        // cleared and refilled in source order, each item from the cache or from the CategoryData
        // copyOrUpdate.
        if (category_dataList != null) {
            RealmList<CategoryData> category_dataRealmList = realmObjectCopy.realmGet$category_data();
            category_dataRealmList.clear();
            for (int i = 0; i < category_dataList.size(); i++) {
                CategoryData category_dataItem = category_dataList.get(i);
                CategoryData cachecategory_data = (CategoryData) cache.get(category_dataItem);
                if (cachecategory_data != null) {
                    category_dataRealmList.add(cachecategory_data);
                } else {
                    elravo_care_features_magazine_entity_CategoryDataRealmProxy.CategoryDataColumnInfo categoryDataColumnInfo = (elravo_care_features_magazine_entity_CategoryDataRealmProxy.CategoryDataColumnInfo) realm.getSchema().getColumnInfo(CategoryData.class);
                    CategoryData copycategory_data = elravo_care_features_magazine_entity_CategoryDataRealmProxy.copyOrUpdate(realm, categoryDataColumnInfo, category_dataItem, update, cache, flags);
                    category_dataRealmList.add(copycategory_data);
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes straight to native tables without making proxies and returns the row index; the cache
     * maps each written model to its row so shared or cyclic links are written only once.
     */
    public static long insert(Realm realm, MagazineAllArticleRealmData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed by this Realm file is not written again.
            return a_2.i((RealmObjectProxy) object);
        }
        Table table = realm.getTable(MagazineAllArticleRealmData.class);
        // The native pointer feeds the static native lookup and link calls below, avoiding a Table
        // method call per field.
        long tableNativePtr = table.getNativePtr();
        MagazineAllArticleRealmDataColumnInfo columnInfo = (MagazineAllArticleRealmDataColumnInfo) realm.getSchema().getColumnInfo(MagazineAllArticleRealmData.class);
        long pkColumnIndex = columnInfo.idIndex;
        Number primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A new row is created with the id; an existing row with the same id is an error here,
        // unlike insertOrUpdate, and throwDuplicatePrimaryKeyException raises it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, so a linked object that points back here reuses
        // this row.
        cache.put(object, rowIndex);

        MagazineTrendingDataRealm weekly_featuredObj = object.realmGet$weekly_featured();
        if (weekly_featuredObj != null) {
            Long cacheweekly_featured = cache.get(weekly_featuredObj);
            if (cacheweekly_featured == null) {
                // The linked object is inserted by its own proxy with the same cache, which
                // returns its row index.
                cacheweekly_featured = elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.insert(realm, weekly_featuredObj, cache);
            }
            // The false marks a normal, non-default write.
            Table.nativeSetLink(tableNativePtr, columnInfo.weekly_featuredIndex, rowIndex, cacheweekly_featured, false);
        }

        RealmList<CategoryData> category_dataList = object.realmGet$category_data();
        // The row is new, so its list starts empty and items are appended in order; a null list
        // leaves it empty.
        if (category_dataList != null) {
            OsList category_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.category_dataIndex);
            for (CategoryData category_dataItem : category_dataList) {
                Long cacheItemIndexcategory_data = cache.get(category_dataItem);
                if (cacheItemIndexcategory_data == null) {
                    cacheItemIndexcategory_data = elravo_care_features_magazine_entity_CategoryDataRealmProxy.insert(realm, category_dataItem, cache);
                }
                category_dataOsList.addRow(cacheItemIndexcategory_data);
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insert to each object, but resolves the table and column info
     * once; objects already in the cache are skipped, and objects managed by this Realm are only
     * recorded by their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MagazineAllArticleRealmData.class);
        long tableNativePtr = table.getNativePtr();
        MagazineAllArticleRealmDataColumnInfo columnInfo = (MagazineAllArticleRealmDataColumnInfo) realm.getSchema().getColumnInfo(MagazineAllArticleRealmData.class);
        long pkColumnIndex = columnInfo.idIndex;
        MagazineAllArticleRealmData object = null;
        while (objects.hasNext()) {
            object = (MagazineAllArticleRealmData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Number primaryKeyValue = object.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    // A duplicate id raises an error and stops the loop, leaving objects handled
                    // before it already written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                MagazineTrendingDataRealm weekly_featuredObj = object.realmGet$weekly_featured();
                if (weekly_featuredObj != null) {
                    Long cacheweekly_featured = cache.get(weekly_featuredObj);
                    if (cacheweekly_featured == null) {
                        cacheweekly_featured = elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.insert(realm, weekly_featuredObj, cache);
                    }
                    // Sets the link through the Table instance rather than the native pointer,
                    // with false again marking a normal write.
                    table.setLink(columnInfo.weekly_featuredIndex, rowIndex, cacheweekly_featured, false);
                }

                RealmList<CategoryData> category_dataList = object.realmGet$category_data();
                if (category_dataList != null) {
                    OsList category_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.category_dataIndex);
                    for (CategoryData category_dataItem : category_dataList) {
                        Long cacheItemIndexcategory_data = cache.get(category_dataItem);
                        if (cacheItemIndexcategory_data == null) {
                            cacheItemIndexcategory_data = elravo_care_features_magazine_entity_CategoryDataRealmProxy.insert(realm, category_dataItem, cache);
                        }
                        category_dataOsList.addRow(cacheItemIndexcategory_data);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with a matching id is reused instead of raising an error, and the
     * link and list are overwritten so the row ends matching the object.
     */
    public static long insertOrUpdate(Realm realm, MagazineAllArticleRealmData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.i((RealmObjectProxy) object);
        }
        Table table = realm.getTable(MagazineAllArticleRealmData.class);
        long tableNativePtr = table.getNativePtr();
        MagazineAllArticleRealmDataColumnInfo columnInfo = (MagazineAllArticleRealmDataColumnInfo) realm.getSchema().getColumnInfo(MagazineAllArticleRealmData.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // Boxing the int id never yields null, so the lookup by id always runs.
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Creates the row only when no row has this id; a found row is kept and its fields
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);

        MagazineTrendingDataRealm weekly_featuredObj = object.realmGet$weekly_featured();
        if (weekly_featuredObj != null) {
            Long cacheweekly_featured = cache.get(weekly_featuredObj);
            if (cacheweekly_featured == null) {
                cacheweekly_featured = elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.insertOrUpdate(realm, weekly_featuredObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.weekly_featuredIndex, rowIndex, cacheweekly_featured, false);
        } else {
            // A null link is cleared, so an update removes a link that the old row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.weekly_featuredIndex, rowIndex);
        }

        OsList category_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.category_dataIndex);
        RealmList<CategoryData> category_dataList = object.realmGet$category_data();
        // Equal sizes overwrite in place, for example 2 stored and 2 new items give two setRow
        // calls; 3 new items against 2 stored, or a null list, empty the native list first and
        // then append, so null ends as an empty list.
        if (category_dataList != null && category_dataList.size() == category_dataOsList.size()) {
            // Update Mode
            int objects = category_dataList.size();
            for (int i = 0; i < objects; i++) {
                CategoryData category_dataItem = category_dataList.get(i);
                Long cacheItemIndexcategory_data = cache.get(category_dataItem);
                if (cacheItemIndexcategory_data == null) {
                    cacheItemIndexcategory_data = elravo_care_features_magazine_entity_CategoryDataRealmProxy.insertOrUpdate(realm, category_dataItem, cache);
                }
                category_dataOsList.setRow(i, cacheItemIndexcategory_data);
            }
        } else {
            // Insert Mode
            category_dataOsList.removeAll();
            if (category_dataList != null) {
                for (CategoryData category_dataItem : category_dataList) {
                    Long cacheItemIndexcategory_data = cache.get(category_dataItem);
                    if (cacheItemIndexcategory_data == null) {
                        cacheItemIndexcategory_data = elravo_care_features_magazine_entity_CategoryDataRealmProxy.insertOrUpdate(realm, category_dataItem, cache);
                    }
                    category_dataOsList.addRow(cacheItemIndexcategory_data);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each object with the table and column info resolved once; objects
     * already in the cache are skipped, and objects managed by this Realm are only recorded by
     * their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MagazineAllArticleRealmData.class);
        long tableNativePtr = table.getNativePtr();
        MagazineAllArticleRealmDataColumnInfo columnInfo = (MagazineAllArticleRealmDataColumnInfo) realm.getSchema().getColumnInfo(MagazineAllArticleRealmData.class);
        long pkColumnIndex = columnInfo.idIndex;
        MagazineAllArticleRealmData object = null;
        while (objects.hasNext()) {
            object = (MagazineAllArticleRealmData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);

                MagazineTrendingDataRealm weekly_featuredObj = object.realmGet$weekly_featured();
                if (weekly_featuredObj != null) {
                    Long cacheweekly_featured = cache.get(weekly_featuredObj);
                    if (cacheweekly_featured == null) {
                        cacheweekly_featured = elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.insertOrUpdate(realm, weekly_featuredObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.weekly_featuredIndex, rowIndex, cacheweekly_featured, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.weekly_featuredIndex, rowIndex);
                }

                OsList category_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.category_dataIndex);
                RealmList<CategoryData> category_dataList = object.realmGet$category_data();
                // Same in-place or rebuild choice as the single-object insertOrUpdate, made for
                // each object's own list.
                if (category_dataList != null && category_dataList.size() == category_dataOsList.size()) {
                    int objectsSize = category_dataList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        CategoryData category_dataItem = category_dataList.get(i);
                        Long cacheItemIndexcategory_data = cache.get(category_dataItem);
                        if (cacheItemIndexcategory_data == null) {
                            cacheItemIndexcategory_data = elravo_care_features_magazine_entity_CategoryDataRealmProxy.insertOrUpdate(realm, category_dataItem, cache);
                        }
                        category_dataOsList.setRow(i, cacheItemIndexcategory_data);
                    }
                } else {
                    category_dataOsList.removeAll();
                    if (category_dataList != null) {
                        for (CategoryData category_dataItem : category_dataList) {
                            Long cacheItemIndexcategory_data = cache.get(category_dataItem);
                            if (cacheItemIndexcategory_data == null) {
                                cacheItemIndexcategory_data = elravo_care_features_magazine_entity_CategoryDataRealmProxy.insertOrUpdate(realm, category_dataItem, cache);
                            }
                            category_dataOsList.addRow(cacheItemIndexcategory_data);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth hops; the cache
     * keeps one unmanaged instance per source object, with the smallest depth at which it was
     * reached.
     */
    public static MagazineAllArticleRealmData createDetachedCopy(MagazineAllArticleRealmData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth counts link hops from the root, for example with maxDepth 1 the root is copied at
        // 0, its linked objects at 1, and links beyond them become null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MagazineAllArticleRealmData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MagazineAllArticleRealmData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a smaller depth is reused as is; reached now
            // at a smaller depth, the same instance is filled again so its links can go deeper.
            if (currentDepth >= cachedObject.minDepth) {
                return (MagazineAllArticleRealmData) cachedObject.object;
            }
            unmanagedObject = (MagazineAllArticleRealmData) cachedObject.object;
            // Lowering minDepth before filling stops a later visit at this same depth from filling
            // it again.
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of weekly_featured
        unmanagedObject.realmSet$weekly_featured(elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.createDetachedCopy(realmObject.realmGet$weekly_featured(), currentDepth + 1, maxDepth, cache));

        // Deep copy of category_data
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null, not to an empty list, since its items would lie
            // beyond the depth limit.
            unmanagedObject.realmSet$category_data(null);
        } else {
            RealmList<CategoryData> managedcategory_dataList = realmObject.realmGet$category_data();
            RealmList<CategoryData> unmanagedcategory_dataList = new RealmList<CategoryData>();
            unmanagedObject.realmSet$category_data(unmanagedcategory_dataList);
            int nextDepth = currentDepth + 1;
            int size = managedcategory_dataList.size();
            for (int i = 0; i < size; i++) {
                // Items beyond the depth limit come back as null and are still added, which keeps
                // the list size and order.
                CategoryData item = elravo_care_features_magazine_entity_CategoryDataRealmProxy.createDetachedCopy(managedcategory_dataList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategory_dataList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites all fields of the existing row in one builder pass and returns the proxy made by
     * copyOrUpdate; nested objects go through copyOrUpdate with update forced to true.
     */
    static MagazineAllArticleRealmData update(Realm realm, MagazineAllArticleRealmDataColumnInfo columnInfo, MagazineAllArticleRealmData realmObject, MagazineAllArticleRealmData newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(MagazineAllArticleRealmData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());

        MagazineTrendingDataRealm weekly_featuredObj = newObject.realmGet$weekly_featured();
        if (weekly_featuredObj == null) {
            // A null link in the new object clears the stored link.
            builder.addNull(columnInfo.weekly_featuredIndex);
        } else {
            MagazineTrendingDataRealm cachedweekly_featured = (MagazineTrendingDataRealm) cache.get(weekly_featuredObj);
            if (cachedweekly_featured != null) {
                builder.addObject(columnInfo.weekly_featuredIndex, cachedweekly_featured);
            } else {
                elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.MagazineTrendingDataRealmColumnInfo magazineTrendingDataRealmColumnInfo = (elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.MagazineTrendingDataRealmColumnInfo) realm.getSchema().getColumnInfo(MagazineTrendingDataRealm.class);
                // true is passed whatever the caller asked, so linked objects with matching keys
                // are updated too.
                MagazineTrendingDataRealm copyweekly_featuredobj = elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxy.copyOrUpdate(realm, magazineTrendingDataRealmColumnInfo, weekly_featuredObj, true, cache, flags);
                builder.addObject(columnInfo.weekly_featuredIndex, copyweekly_featuredobj);
            }
        }

        RealmList<CategoryData> category_dataList = newObject.realmGet$category_data();
        if (category_dataList != null) {
            // Collects managed items into a new list that the builder writes as the whole column
            // value.
            RealmList<CategoryData> category_dataManagedCopy = new RealmList<CategoryData>();
            for (int i = 0; i < category_dataList.size(); i++) {
                CategoryData category_dataItem = category_dataList.get(i);
                CategoryData cachecategory_data = (CategoryData) cache.get(category_dataItem);
                if (cachecategory_data != null) {
                    category_dataManagedCopy.add(cachecategory_data);
                } else {
                    elravo_care_features_magazine_entity_CategoryDataRealmProxy.CategoryDataColumnInfo categoryDataColumnInfo = (elravo_care_features_magazine_entity_CategoryDataRealmProxy.CategoryDataColumnInfo) realm.getSchema().getColumnInfo(CategoryData.class);
                    CategoryData copycategory_data = elravo_care_features_magazine_entity_CategoryDataRealmProxy.copyOrUpdate(realm, categoryDataColumnInfo, category_dataItem, true, cache, flags);
                    category_dataManagedCopy.add(copycategory_data);
                }
            }
            builder.addObjectList(columnInfo.category_dataIndex, category_dataManagedCopy);
        } else {
            // A null list is written as an empty list, so the update removes all stored items.
            builder.addObjectList(columnInfo.category_dataIndex, new RealmList<CategoryData>());
        }

        // Writes the built values to the row that has this id; nothing is written before this
        // call.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, because reading fields of a deleted or closed object would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The linked object is shown only by its type name or null, and the list only by its size,
        // so the text never walks the linked graph.
        StringBuilder stringBuilder = UiHelpers.newBuilderWith("MagazineAllArticleRealmData = proxy[", "{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weekly_featured:");
        a_2.B(stringBuilder, realmGet$weekly_featured() != null ? "MagazineTrendingDataRealm" : "null", "}", ",", "{category_data:");
        stringBuilder.append("RealmList<CategoryData>[").append(realmGet$category_data().size()).append("]");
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
        // Built from file path, table name and row index, the same three values equals compares,
        // so equal proxies have equal hash codes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = a_2.n(proxyState);
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves, for example
        // index 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; an unmanaged
        // MagazineAllArticleRealmData never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy aMagazineAllArticleRealmData = (elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMagazineAllArticleRealmData.proxyState.getRealm$realm().getPath();
        // Objects from different Realm files differ even when their row indexes match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = a_2.n(proxyState);
        String otherTableName = a_2.n(aMagazineAllArticleRealmData.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index means both proxies point at the same stored
        // object.
        if (proxyState.getRow$realm().getIndex() != aMagazineAllArticleRealmData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

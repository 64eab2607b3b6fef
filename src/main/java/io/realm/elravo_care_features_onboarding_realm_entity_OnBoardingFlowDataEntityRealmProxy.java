/*
 * Binds an OnBoardingFlowDataEntity to one row of a Realm table keyed by the string widgetId.
 * Besides the key, the row has five more string columns and three ordered lists of RealmString
 * rows. The nested column-info type resolves column keys from the schema. Instance getters and
 * setters read and write the bound row through proxyState, which realm$injectObjectContext fills
 * from a thread-local context; the static factories set that context just before building a proxy.
 * Static methods bring objects in from JSON or from unmanaged instances (copy, update, insert,
 * insertOrUpdate) and turn managed ones back into detached copies, delegating list elements to the
 * RealmString proxy and sharing a cache map so one source object is written only once per
 * operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.core.os.a_2;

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

import elravo.care.features.onboarding.realm.entity.OnBoardingFlowDataEntity;
import elravo.care.utils.RealmString;

/**
 * Each instance stands for one stored row; its accessors go to the row rather than to Java fields,
 * so reads and writes need the owning Realm to be open and used from its own thread.
 */
public class elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy extends OnBoardingFlowDataEntity
    implements RealmObjectProxy {

    /**
     * Holds the column keys of the nine persisted properties, looked up once per schema so that
     * accessors can address cells without name lookups. The count given to super matches the nine
     * addColumnDetails calls below; adding a property means changing this count, the fields, both
     * copy paths and createExpectedObjectSchemaInfo together.
     */
    static final class OnBoardingFlowDataEntityColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; the import and update paths search this column to find an
         * existing row.
         */
        long widgetIdIndex;
        long widgetTitleIndex;
        long titleIndex;
        long idIndex;
        long subTitleIndex;
        long imageTextIndex;
        long preTextIndex;
        long postTextIndex;
        long skipTextIndex;
        /**
         * Largest column key in the object schema, used to size each OsObjectBuilder in copy and
         * update.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every property by the same name in the Java model and in the stored schema, so
         * a renamed field must stay in step with createExpectedObjectSchemaInfo.
         */
        OnBoardingFlowDataEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            // The class name here, ClassNameHelper.INTERNAL_CLASS_NAME and the builder name in
            // createExpectedObjectSchemaInfo all name the same table and must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OnBoardingFlowDataEntity");
            this.widgetIdIndex = addColumnDetails("widgetId", "widgetId", objectSchemaInfo);
            this.widgetTitleIndex = addColumnDetails("widgetTitle", "widgetTitle", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.subTitleIndex = addColumnDetails("subTitle", "subTitle", objectSchemaInfo);
            this.imageTextIndex = addColumnDetails("imageText", "imageText", objectSchemaInfo);
            this.preTextIndex = addColumnDetails("preText", "preText", objectSchemaInfo);
            this.postTextIndex = addColumnDetails("postText", "postText", objectSchemaInfo);
            this.skipTextIndex = addColumnDetails("skipText", "skipText", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the superclass records the mutability flag, then
         * copy(src, this) transfers every key field.
         */
        OnBoardingFlowDataEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh holder with the same keys, so a caller can get a mutable or immutable
         * snapshot without sharing this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OnBoardingFlowDataEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OnBoardingFlowDataEntityColumnInfo src = (OnBoardingFlowDataEntityColumnInfo) rawSrc;
            final OnBoardingFlowDataEntityColumnInfo dst = (OnBoardingFlowDataEntityColumnInfo) rawDst;
            dst.widgetIdIndex = src.widgetIdIndex;
            dst.widgetTitleIndex = src.widgetTitleIndex;
            dst.titleIndex = src.titleIndex;
            dst.idIndex = src.idIndex;
            dst.subTitleIndex = src.subTitleIndex;
            dst.imageTextIndex = src.imageTextIndex;
            dst.preTextIndex = src.preTextIndex;
            dst.postTextIndex = src.postTextIndex;
            dst.skipTextIndex = src.skipTextIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Exposes the stored class name as a constant for code that needs it without going through
     * this proxy.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OnBoardingFlowDataEntity";
    }

    /**
     * Built once when the class initializes and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy is bound to; assigned only in
     * realm$injectObjectContext.
     */
    private OnBoardingFlowDataEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded fields; it is null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<OnBoardingFlowDataEntity> proxyState;
    /**
     * Wrappers around the three list columns, built lazily on the first get and then reused for
     * the life of this proxy.
     */
    private RealmList<RealmString> preTextRealmList;
    private RealmList<RealmString> postTextRealmList;
    private RealmList<RealmString> skipTextRealmList;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have filled it
     * from the thread-local context; the factories in this class set that context right before
     * constructing and clear it afterward. Marking construction finished moves the setters off
     * their construction-time branch and onto normal writes.
     */
    elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into this proxy. A second call returns at once,
     * so the context captured first stays bound for the proxy's whole life.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it holds this object's Realm and row only if the same
        // thread set it just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OnBoardingFlowDataEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OnBoardingFlowDataEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, setter calls made while the object is being built return without writing, so
        // the data already in the row is kept.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields the list setters must leave alone during construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$widgetId() {
        // checkIfValid throws when the owning Realm is closed or used from another thread; the
        // string is then read straight from the row cell, so each call sees the current stored
        // value.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.widgetIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$widgetTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.widgetTitleIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        // title is nullable in the schema, so this can return null; widgetId and widgetTitle are
        // declared required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subTitleIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageTextIndex);
    }

    @Override
    public RealmList<RealmString> realmGet$preText() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (preTextRealmList != null) {
            return preTextRealmList;
        } else {
            // Built only on first access: getModelList gives the native list for this row's
            // column, and the wrapper ties it to RealmString and to this Realm. Later calls return
            // the same wrapper, so every caller shares one view of the stored list.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.preTextIndex);
            preTextRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return preTextRealmList;
        }
    }

    @Override
    public RealmList<RealmString> realmGet$postText() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (postTextRealmList != null) {
            return postTextRealmList;
        } else {
            // Same lazy, cached wrapper as preText, for the postText column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.postTextIndex);
            postTextRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return postTextRealmList;
        }
    }

    @Override
    public RealmList<RealmString> realmGet$skipText() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (skipTextRealmList != null) {
            return skipTextRealmList;
        } else {
            // Same lazy, cached wrapper as preText, for the skipText column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.skipTextIndex);
            skipTextRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return skipTextRealmList;
        }
    }

    /**
     * widgetId is the primary key, so its value is fixed when the row is created.
     */
    @Override
    public void realmSet$widgetId(String value) {
        // During construction the call is ignored without looking at acceptDefaultValue, so no
        // default can replace the key the row was created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction every call throws, even when the same value is passed, once
        // checkIfValid has confirmed the Realm is usable.
        throw new RealmException("Primary key field 'widgetId' cannot be changed after object was created.");
    }

    /**
     * widgetTitle is declared required, so null is rejected with IllegalArgumentException on both
     * the construction path and the normal path.
     */
    @Override
    public void realmSet$widgetTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes happen only when the context asked for defaults to be
            // accepted; otherwise the row's current value is kept.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'widgetTitle' to null.");
            }
            // Writes through the table at the row's index; the trailing true marks the write as a
            // default value rather than an ordinary change.
            row.getTable().setString(columnInfo.widgetTitleIndex, row.getIndex(), value, true);
            return;
        }

        // Normal path: validity is checked first, then the value goes straight into the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'widgetTitle' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.widgetTitleIndex, value);
    }

    /**
     * title is nullable, so null becomes setNull on the cell instead of an error; id, subTitle and
     * imageText follow the same pattern.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null during construction is stored as a null default cell.
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    @Override
    public void realmSet$subTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subTitleIndex, value);
    }

    @Override
    public void realmSet$imageText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageTextIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageTextIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageTextIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageTextIndex, value);
    }

    /**
     * Replaces the contents of the preText list column with the elements of value, in order; a
     * null value leaves the stored list empty.
     */
    @Override
    public void realmSet$preText(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in excludeFields is left for the caller to fill;
            // createOrUpdateUsingJsonObject adds a list name here whenever the JSON carries that
            // key, so no construction-time default is written before the JSON contents.
            if (proxyState.getExcludeFields$realm().contains("preText")) {
                return;
            }
            // An unmanaged list given during construction is rebuilt with managed elements: null
            // and already-managed items are kept as they are, and every other item is copied into
            // this Realm with copyToRealm. The cast requires the proxy's Realm to be a Realm
            // instance.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.preTextIndex);
        // objects counts the incoming elements, 0 for null. With 3 stored and a null value, 0
        // differs from 3, so the list is cleared and the method returns; with 0 stored and null,
        // the sizes match and the loop runs zero times, so the list ends empty either way.
        int objects = (value == null) ? 0 : (int) value.size();
        // Example: 2 stored and 2 new items take the equal-length branch; 2 stored and 3 new take
        // the clear-and-rebuild branch.
        if (objects == osList.size()) {
            // For lists of equal lengths, set each element directly.
            RealmString item;
            for (int i = 0; i < objects; i = a_2.f((RealmObjectProxy) item, osList, i, i, 1)) {
                item = value.get(i);
                // checkValidObject rejects an element that is not a valid managed object of this
                // proxy's Realm before it reaches the list.
                proxyState.checkValidObject(item);
            }
        } else {
            // In all other cases, clear the list and create it again from scratch.
            osList.removeAll();
            // Clearing comes first, so a null value still empties a non-empty stored list before
            // returning.
            if (value == null) {
                return;
            }
            RealmString item;
            for (int i = 0; i < objects; i = a_2.e((RealmObjectProxy) item, osList, i, 1)) {
                item = value.get(i);
                proxyState.checkValidObject(item);
            }
        }
    }

    /**
     * Same replacement rules as realmSet$preText, applied to postText: construction-time exclusion
     * and copying, then the equal-length branch or clear and rebuild.
     */
    @Override
    public void realmSet$postText(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Checked against the name postText, which createOrUpdateUsingJsonObject adds when its
            // JSON carries that key.
            if (proxyState.getExcludeFields$realm().contains("postText")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.postTextIndex);
        int objects = (value == null) ? 0 : (int) value.size();
        if (objects == osList.size()) {
            // For lists of equal lengths, set each element directly.
            RealmString item;
            for (int i = 0; i < objects; i = a_2.f((RealmObjectProxy) item, osList, i, i, 1)) {
                item = value.get(i);
                proxyState.checkValidObject(item);
            }
        } else {
            // In all other cases, clear the list and create it again from scratch.
            osList.removeAll();
            if (value == null) {
                return;
            }
            RealmString item;
            for (int i = 0; i < objects; i = a_2.e((RealmObjectProxy) item, osList, i, 1)) {
                item = value.get(i);
                proxyState.checkValidObject(item);
            }
        }
    }

    /**
     * Same replacement rules as realmSet$preText, applied to the skipText column.
     */
    @Override
    public void realmSet$skipText(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Checked against the name skipText, which createOrUpdateUsingJsonObject adds when its
            // JSON carries that key.
            if (proxyState.getExcludeFields$realm().contains("skipText")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.skipTextIndex);
        int objects = (value == null) ? 0 : (int) value.size();
        if (objects == osList.size()) {
            // For lists of equal lengths, set each element directly.
            RealmString item;
            for (int i = 0; i < objects; i = a_2.f((RealmObjectProxy) item, osList, i, i, 1)) {
                item = value.get(i);
                proxyState.checkValidObject(item);
            }
        } else {
            // In all other cases, clear the list and create it again from scratch.
            osList.removeAll();
            if (value == null) {
                return;
            }
            RealmString item;
            for (int i = 0; i < objects; i = a_2.e((RealmObjectProxy) item, osList, i, 1)) {
                item = value.get(i);
                proxyState.checkValidObject(item);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the schema this class expects: nine persisted properties and no computed ones.
     * widgetId is the primary key, indexed and required; widgetTitle is required; title, id,
     * subTitle and imageText may be null; the three lists link to the RealmString table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OnBoardingFlowDataEntity", 9, 0);
        // Arguments: name, type, primary key, indexed, required
        builder.addPersistedProperty("widgetId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("widgetTitle", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imageText", RealmFieldType.STRING, false, false, false);
        // List links name their target table by its stored class name, so RealmString must be part
        // of the same schema.
        builder.addPersistedLinkProperty("preText", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("postText", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("skipText", RealmFieldType.LIST, "RealmString");
        return builder.build();
    }

    /**
     * Returns the instance built at class load; every call gives the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema passed in; each call creates a new holder.
     */
    public static OnBoardingFlowDataEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OnBoardingFlowDataEntityColumnInfo(schemaInfo);
    }

    /**
     * Same string as ClassNameHelper.INTERNAL_CLASS_NAME and the schema name used above.
     */
    public static String getSimpleClassName() {
        return "OnBoardingFlowDataEntity";
    }

    /**
     * Loads one object from a JSONObject. With update true and a non-null widgetId found in the
     * table, the existing row is wrapped and overwritten; otherwise a new row is created with the
     * JSON key, and JSON with no widgetId key throws IllegalArgumentException. Only keys present
     * in the JSON reach the setters below, and a JSON null sets that field to null. Example:
     * {"widgetId":"w1","title":null} with update false creates row w1 with a null title.
     */
    public static OnBoardingFlowDataEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity three covers the three list fields, the only names ever added.
        final List<String> excludeFields = new ArrayList<String>(3);
        elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(OnBoardingFlowDataEntity.class);
            long pkColumnIndex = ((OnBoardingFlowDataEntityColumnInfo) realm.getSchema().getColumnInfo(OnBoardingFlowDataEntity.class)).widgetIdIndex;
            long rowIndex = -1L;
            // A JSON null widgetId leaves rowIndex at -1, so no lookup is done and a new row with
            // a null key is requested further down.
            if (!json.isNull("widgetId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("widgetId"));
            }
            // -1 is the not-found result of findFirstString; only a found row is wrapped here.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false and no fields are excluded, so construction
                    // leaves the stored row as it is and only the setter calls below change it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OnBoardingFlowDataEntity.class), false, Collections.<String>emptyList());
                    obj = new elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave this row in the
                    // thread-local context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // List keys present in the JSON are excluded from construction-time defaults, because
            // their contents are written from the JSON below.
            if (json.has("preText")) {
                excludeFields.add("preText");
            }
            if (json.has("postText")) {
                excludeFields.add("postText");
            }
            if (json.has("skipText")) {
                excludeFields.add("skipText");
            }
            // Only the presence of the key is required; a JSON null is passed on as a null primary
            // key.
            if (json.has("widgetId")) {
                if (json.isNull("widgetId")) {
                    // The true argument asks the new object to accept default values, except for
                    // the fields in excludeFields.
                    obj = (elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy) realm.createObjectInternal(OnBoardingFlowDataEntity.class, null, true, excludeFields);
                } else {
                    obj = (elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy) realm.createObjectInternal(OnBoardingFlowDataEntity.class, json.getString("widgetId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'widgetId'.");
            }
        }

        // A JSON null for widgetTitle reaches realmSet$widgetTitle(null), which throws because the
        // field is required.
        if (json.has("widgetTitle")) {
            if (json.isNull("widgetTitle")) {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$widgetTitle(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$widgetTitle((String) json.getString("widgetTitle"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("subTitle")) {
            if (json.isNull("subTitle")) {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$subTitle(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$subTitle((String) json.getString("subTitle"));
            }
        }
        if (json.has("imageText")) {
            if (json.isNull("imageText")) {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$imageText(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$imageText((String) json.getString("imageText"));
            }
        }
        // A JSON null list calls the setter with null, which empties the stored list. An array
        // first clears the list, then appends one RealmString per element, each loaded by the
        // RealmString proxy with the same update flag. Example: a two-element array against a
        // stored list of 5 leaves exactly 2 links.
        if (json.has("preText")) {
            if (json.isNull("preText")) {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$preText(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmGet$preText().clear();
                JSONArray array = json.getJSONArray("preText");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an element is not an object, leaving
                    // the list holding only the elements appended before it.
                    JSONObject item = array.getJSONObject(i);
                    RealmString realmString = elravo_care_utils_RealmStringRealmProxy .createOrUpdateUsingJsonObject(realm, item, update);
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmGet$preText().add(realmString);
                }
            }
        }
        if (json.has("postText")) {
            if (json.isNull("postText")) {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$postText(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmGet$postText().clear();
                // Same clear-then-append handling as preText, for the postText array.
                JSONArray array = json.getJSONArray("postText");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RealmString realmString = elravo_care_utils_RealmStringRealmProxy .createOrUpdateUsingJsonObject(realm, item, update);
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmGet$postText().add(realmString);
                }
            }
        }
        if (json.has("skipText")) {
            if (json.isNull("skipText")) {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$skipText(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmGet$skipText().clear();
                // Same clear-then-append handling as preText, for the skipText array.
                JSONArray array = json.getJSONArray("skipText");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RealmString realmString = elravo_care_utils_RealmStringRealmProxy .createOrUpdateUsingJsonObject(realm, item, update);
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmGet$skipText().add(realmString);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one object from a streaming JsonReader into a new unmanaged instance, then hands the
     * finished instance to copyToRealm in a single call. There is no update flag; this path never
     * looks up an existing row itself.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static OnBoardingFlowDataEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final OnBoardingFlowDataEntity obj = new OnBoardingFlowDataEntity();
        // Tracks whether the widgetId key appeared at all, since the check has to wait until the
        // whole object has been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("widgetId")) {
                // A null token has to be consumed with skipValue before reading on; the field is
                // then set to null.
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$widgetId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$widgetId(null);
                }
                // Set for both null and non-null values, so {"widgetId":null} passes the key
                // check.
                jsonHasPrimaryKey = true;
            } else if (name.equals("widgetTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$widgetTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$widgetTitle(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$title(null);
                }
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$id(null);
                }
            } else if (name.equals("subTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$subTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$subTitle(null);
                }
            } else if (name.equals("imageText")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$imageText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$imageText(null);
                }
            } else if (name.equals("preText")) {
                // For a non-null list a fresh RealmList is installed first; each array element is
                // then read as an object by the RealmString proxy and appended in order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$preText(null);
                } else {
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$preText(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = elravo_care_utils_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmGet$preText().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("postText")) {
                // Same null-or-array handling as preText, for postText.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$postText(null);
                } else {
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$postText(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = elravo_care_utils_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmGet$postText().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("skipText")) {
                // Same null-or-array handling as preText, for skipText.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$skipText(null);
                } else {
                    ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmSet$skipText(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = elravo_care_utils_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) obj).realmGet$skipText().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing key still consumes the whole object before the
        // exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'widgetId'.");
        }
        // Returns the managed copy produced by copyToRealm, not the unmanaged instance built
        // above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy through the thread-local context, with defaults refused and
     * no excluded fields, then clears the context for the next construction.
     */
    private static elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OnBoardingFlowDataEntity.class), false, Collections.<String>emptyList());
        elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy obj = new elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings an object into this Realm and returns a managed instance. An object already managed
     * by a Realm at the same path comes back unchanged, and one owned by a Realm on another thread
     * throws. Otherwise the cache is checked first; with update true, an existing row with the
     * same widgetId is reused through update, and when there is none, or update is false, copy
     * creates a new row.
     */
    public static OnBoardingFlowDataEntity copyOrUpdate(Realm realm, OnBoardingFlowDataEntityColumnInfo columnInfo, OnBoardingFlowDataEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose state has no Realm is treated like an unmanaged object and copied.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so there is nothing to copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one operation, so an
        // object reached twice, for example through two lists, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OnBoardingFlowDataEntity) cachedRealmObject;
        }

        elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OnBoardingFlowDataEntity.class);
            long pkColumnIndex = columnInfo.widgetIdIndex;
            String value = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$widgetId();
            // Looks up the row whose primary key equals the source's widgetId; -1 means there is
            // no such row.
            long rowIndex = table.findFirstString(pkColumnIndex, value);
            if (rowIndex != -1L) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy();
                    // Cached before update runs, so later references to this same source within
                    // the operation resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // With no row to update, the call falls back to copy, which still receives the
                // original update flag for nested elements.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object. Scalar columns are staged in an OsObjectBuilder,
     * the row is created, a proxy wraps it, and only then are the three lists filled.
     */
    public static OnBoardingFlowDataEntity copy(Realm realm, OnBoardingFlowDataEntityColumnInfo columnInfo, OnBoardingFlowDataEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the earlier result when this source was already copied in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OnBoardingFlowDataEntity) cachedRealmObject;
        }

        Table table = realm.getTable(OnBoardingFlowDataEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.widgetIdIndex, ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) newObject).realmGet$widgetId());
        builder.addString(columnInfo.widgetTitleIndex, ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) newObject).realmGet$widgetTitle());
        builder.addString(columnInfo.titleIndex, ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) newObject).realmGet$title());
        builder.addString(columnInfo.idIndex, ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.subTitleIndex, ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) newObject).realmGet$subTitle());
        builder.addString(columnInfo.imageTextIndex, ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) newObject).realmGet$imageText());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the lists are filled lets any later path to this source object reuse the
        // new row instead of starting another copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmString> preTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) newObject).realmGet$preText();
        // A null source list leaves the new row's list as created.
        if (preTextList != null) {
            RealmList<RealmString> preTextRealmList = realmObjectCopy.realmGet$preText();
            // The new row's list is emptied before appending, so the result holds exactly the
            // source's elements in source order.
            preTextRealmList.clear();
            for (int i = 0; i < preTextList.size(); i++) {
                RealmString preTextItem = preTextList.get(i);
                // Elements already handled in this operation are linked again; the rest go through
                // the RealmString proxy's copyOrUpdate with the same update flag, cache and flags.
                RealmString cachepreText = (RealmString) cache.get(preTextItem);
                if (cachepreText != null) {
                    preTextRealmList.add(cachepreText);
                } else {
                    preTextRealmList.add(elravo_care_utils_RealmStringRealmProxy .copyOrUpdate(realm, (elravo_care_utils_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), preTextItem, update, cache, flags));
                }
            }
        }

        // Same element handling as preText, for postText.
        RealmList<RealmString> postTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) newObject).realmGet$postText();
        if (postTextList != null) {
            RealmList<RealmString> postTextRealmList = realmObjectCopy.realmGet$postText();
            postTextRealmList.clear();
            for (int i = 0; i < postTextList.size(); i++) {
                RealmString postTextItem = postTextList.get(i);
                RealmString cachepostText = (RealmString) cache.get(postTextItem);
                if (cachepostText != null) {
                    postTextRealmList.add(cachepostText);
                } else {
                    postTextRealmList.add(elravo_care_utils_RealmStringRealmProxy .copyOrUpdate(realm, (elravo_care_utils_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), postTextItem, update, cache, flags));
                }
            }
        }

        // Same element handling as preText, for skipText.
        RealmList<RealmString> skipTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) newObject).realmGet$skipText();
        if (skipTextList != null) {
            RealmList<RealmString> skipTextRealmList = realmObjectCopy.realmGet$skipText();
            skipTextRealmList.clear();
            for (int i = 0; i < skipTextList.size(); i++) {
                RealmString skipTextItem = skipTextList.get(i);
                RealmString cacheskipText = (RealmString) cache.get(skipTextItem);
                if (cacheskipText != null) {
                    skipTextRealmList.add(cacheskipText);
                } else {
                    skipTextRealmList.add(elravo_care_utils_RealmStringRealmProxy .copyOrUpdate(realm, (elravo_care_utils_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), skipTextItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one unmanaged object as a new row without building a proxy and returns its row index.
     * An object already managed by a Realm at the same path is not written again. A widgetId
     * already present in the table raises the duplicate primary key exception; a null widgetId
     * skips the lookup and asks for a row with a null key.
     */
    public static long insert(Realm realm, OnBoardingFlowDataEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.i(cachedRealmObject);
            }
        }
        Table table = realm.getTable(OnBoardingFlowDataEntity.class);
        long tableNativePtr = table.getNativePtr();
        OnBoardingFlowDataEntityColumnInfo columnInfo = (OnBoardingFlowDataEntityColumnInfo) realm.getSchema().getColumnInfo(OnBoardingFlowDataEntity.class);
        long pkColumnIndex = columnInfo.widgetIdIndex;
        Object primaryKeyValue = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$widgetId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so a later reference to this same object within
        // the operation reuses this row index.
        cache.put(object, rowIndex);
        String realmGet$widgetTitle = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$widgetTitle();
        // Null strings are skipped rather than written as null, so the new row keeps whatever its
        // creation left in that cell.
        if (realmGet$widgetTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.widgetTitleIndex, rowIndex, realmGet$widgetTitle, false);
        }
        String realmGet$title = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$id = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$subTitle = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$subTitle();
        if (realmGet$subTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subTitleIndex, rowIndex, realmGet$subTitle, false);
        }
        String realmGet$imageText = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$imageText();
        if (realmGet$imageText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageTextIndex, rowIndex, realmGet$imageText, false);
        }

        RealmList<RealmString> preTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$preText();
        if (preTextList != null) {
            // The OsList wraps the new row's list column; each element's row index comes from the
            // cache or from inserting it, and is appended in source order. Example: the same
            // RealmString instance listed twice in preText is inserted once and linked twice.
            OsList preTextOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preTextIndex);
            for (RealmString preTextItem : preTextList) {
                Long cacheItemIndexpreText = cache.get(preTextItem);
                if (cacheItemIndexpreText == null) {
                    cacheItemIndexpreText = elravo_care_utils_RealmStringRealmProxy.insert(realm, preTextItem, cache);
                }
                preTextOsList.addRow(cacheItemIndexpreText);
            }
        }

        // Same element handling as preText, for postText.
        RealmList<RealmString> postTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$postText();
        if (postTextList != null) {
            OsList postTextOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.postTextIndex);
            for (RealmString postTextItem : postTextList) {
                Long cacheItemIndexpostText = cache.get(postTextItem);
                if (cacheItemIndexpostText == null) {
                    cacheItemIndexpostText = elravo_care_utils_RealmStringRealmProxy.insert(realm, postTextItem, cache);
                }
                postTextOsList.addRow(cacheItemIndexpostText);
            }
        }

        // Same element handling as preText, for skipText.
        RealmList<RealmString> skipTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$skipText();
        if (skipTextList != null) {
            OsList skipTextOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skipTextIndex);
            for (RealmString skipTextItem : skipTextList) {
                Long cacheItemIndexskipText = cache.get(skipTextItem);
                if (cacheItemIndexskipText == null) {
                    cacheItemIndexskipText = elravo_care_utils_RealmStringRealmProxy.insert(realm, skipTextItem, cache);
                }
                skipTextOsList.addRow(cacheItemIndexskipText);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column keys are resolved once,
     * then each object from the iterator is written under the same rules, the duplicate-key error
     * included.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OnBoardingFlowDataEntity.class);
        long tableNativePtr = table.getNativePtr();
        OnBoardingFlowDataEntityColumnInfo columnInfo = (OnBoardingFlowDataEntityColumnInfo) realm.getSchema().getColumnInfo(OnBoardingFlowDataEntity.class);
        long pkColumnIndex = columnInfo.widgetIdIndex;
        while (objects.hasNext()) {
            OnBoardingFlowDataEntity object = (OnBoardingFlowDataEntity) objects.next();
            // Objects already in the cache, from an earlier iteration or from an earlier call
            // sharing the map, are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // An object already managed here is only recorded with its existing row
                        // index; nothing is written for it.
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                Object primaryKeyValue = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$widgetId();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$widgetTitle = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$widgetTitle();
                if (realmGet$widgetTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.widgetTitleIndex, rowIndex, realmGet$widgetTitle, false);
                }
                String realmGet$title = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$id = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$subTitle = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$subTitle();
                if (realmGet$subTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subTitleIndex, rowIndex, realmGet$subTitle, false);
                }
                String realmGet$imageText = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$imageText();
                if (realmGet$imageText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageTextIndex, rowIndex, realmGet$imageText, false);
                }

                // Lists are appended to the row just created, with elements taken from the cache
                // or inserted through the RealmString proxy.
                RealmList<RealmString> preTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$preText();
                if (preTextList != null) {
                    OsList preTextOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preTextIndex);
                    for (RealmString preTextItem : preTextList) {
                        Long cacheItemIndexpreText = cache.get(preTextItem);
                        if (cacheItemIndexpreText == null) {
                            cacheItemIndexpreText = elravo_care_utils_RealmStringRealmProxy.insert(realm, preTextItem, cache);
                        }
                        preTextOsList.addRow(cacheItemIndexpreText);
                    }
                }

                RealmList<RealmString> postTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$postText();
                if (postTextList != null) {
                    OsList postTextOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.postTextIndex);
                    for (RealmString postTextItem : postTextList) {
                        Long cacheItemIndexpostText = cache.get(postTextItem);
                        if (cacheItemIndexpostText == null) {
                            cacheItemIndexpostText = elravo_care_utils_RealmStringRealmProxy.insert(realm, postTextItem, cache);
                        }
                        postTextOsList.addRow(cacheItemIndexpostText);
                    }
                }

                RealmList<RealmString> skipTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$skipText();
                if (skipTextList != null) {
                    OsList skipTextOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skipTextIndex);
                    for (RealmString skipTextItem : skipTextList) {
                        Long cacheItemIndexskipText = cache.get(skipTextItem);
                        if (cacheItemIndexskipText == null) {
                            cacheItemIndexskipText = elravo_care_utils_RealmStringRealmProxy.insert(realm, skipTextItem, cache);
                        }
                        skipTextOsList.addRow(cacheItemIndexskipText);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same widgetId is reused instead of raising an
     * error, and every field is overwritten. Null strings are written as null, so older values do
     * not survive, and each list is reconciled with the source list.
     */
    public static long insertOrUpdate(Realm realm, OnBoardingFlowDataEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.i(cachedRealmObject);
            }
        }
        Table table = realm.getTable(OnBoardingFlowDataEntity.class);
        long tableNativePtr = table.getNativePtr();
        OnBoardingFlowDataEntityColumnInfo columnInfo = (OnBoardingFlowDataEntityColumnInfo) realm.getSchema().getColumnInfo(OnBoardingFlowDataEntity.class);
        long pkColumnIndex = columnInfo.widgetIdIndex;
        Object primaryKeyValue = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$widgetId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing row is created; a found row is overwritten in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$widgetTitle = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$widgetTitle();
        if (realmGet$widgetTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.widgetTitleIndex, rowIndex, realmGet$widgetTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.widgetTitleIndex, rowIndex, false);
        }
        // Explicit null writes clear any value left from the earlier contents of the row.
        String realmGet$title = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$id = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$subTitle = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$subTitle();
        if (realmGet$subTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subTitleIndex, rowIndex, realmGet$subTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subTitleIndex, rowIndex, false);
        }
        String realmGet$imageText = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$imageText();
        if (realmGet$imageText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageTextIndex, rowIndex, realmGet$imageText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageTextIndex, rowIndex, false);
        }

        // The stored list is opened first because its current size selects the branch. Stored 2,
        // new 2: equal-length branch. Stored 2, new 3: cleared and refilled with 3. New list null:
        // the sizes are not compared, and the stored list is cleared and left empty.
        OsList preTextOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preTextIndex);
        RealmList<RealmString> preTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$preText();
        if (preTextList != null && preTextList.size() == preTextOsList.size()) {
            // For lists of equal lengths, set each element directly.
            RealmString preTextItem;
            Long cacheItemIndexpreText;
            // Each element's row index comes from the cache, or from RealmString insertOrUpdate
            // when that element has not been written yet in this operation.
            for (int i = 0; i < preTextList.size(); i = a_2.g(cacheItemIndexpreText == null ? Long.valueOf(elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, preTextItem, cache)) : cacheItemIndexpreText, preTextOsList, i, i, 1)) {
                preTextItem = preTextList.get(i);
                cacheItemIndexpreText = cache.get(preTextItem);
            }
        } else {
            // In all other cases, clear the list and create it again from scratch.
            preTextOsList.removeAll();
            if (preTextList != null) {
                for (RealmString preTextItem : preTextList) {
                    Long cacheItemIndexpreText = cache.get(preTextItem);
                    if (cacheItemIndexpreText == null) {
                        // Elements not yet in the cache are written or updated by their own
                        // primary key through the RealmString proxy before being linked.
                        cacheItemIndexpreText = elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, preTextItem, cache);
                    }
                    preTextOsList.addRow(cacheItemIndexpreText);
                }
            }
        }

        // Same reconciliation as preText, for the postText column.
        OsList postTextOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.postTextIndex);
        RealmList<RealmString> postTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$postText();
        if (postTextList != null && postTextList.size() == postTextOsList.size()) {
            // For lists of equal lengths, set each element directly.
            RealmString postTextItem;
            Long cacheItemIndexpostText;
            for (int i = 0; i < postTextList.size(); i = a_2.g(cacheItemIndexpostText == null ? Long.valueOf(elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, postTextItem, cache)) : cacheItemIndexpostText, postTextOsList, i, i, 1)) {
                postTextItem = postTextList.get(i);
                cacheItemIndexpostText = cache.get(postTextItem);
            }
        } else {
            // In all other cases, clear the list and create it again from scratch.
            postTextOsList.removeAll();
            if (postTextList != null) {
                for (RealmString postTextItem : postTextList) {
                    Long cacheItemIndexpostText = cache.get(postTextItem);
                    if (cacheItemIndexpostText == null) {
                        cacheItemIndexpostText = elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, postTextItem, cache);
                    }
                    postTextOsList.addRow(cacheItemIndexpostText);
                }
            }
        }

        // Same reconciliation as preText, for the skipText column.
        OsList skipTextOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skipTextIndex);
        RealmList<RealmString> skipTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$skipText();
        if (skipTextList != null && skipTextList.size() == skipTextOsList.size()) {
            // For lists of equal lengths, set each element directly.
            RealmString skipTextItem;
            Long cacheItemIndexskipText;
            for (int i = 0; i < skipTextList.size(); i = a_2.g(cacheItemIndexskipText == null ? Long.valueOf(elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, skipTextItem, cache)) : cacheItemIndexskipText, skipTextOsList, i, i, 1)) {
                skipTextItem = skipTextList.get(i);
                cacheItemIndexskipText = cache.get(skipTextItem);
            }
        } else {
            // In all other cases, clear the list and create it again from scratch.
            skipTextOsList.removeAll();
            if (skipTextList != null) {
                for (RealmString skipTextItem : skipTextList) {
                    Long cacheItemIndexskipText = cache.get(skipTextItem);
                    if (cacheItemIndexskipText == null) {
                        cacheItemIndexskipText = elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, skipTextItem, cache);
                    }
                    skipTextOsList.addRow(cacheItemIndexskipText);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules; the table and column keys are
     * resolved once before the loop, and objects already in the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OnBoardingFlowDataEntity.class);
        long tableNativePtr = table.getNativePtr();
        OnBoardingFlowDataEntityColumnInfo columnInfo = (OnBoardingFlowDataEntityColumnInfo) realm.getSchema().getColumnInfo(OnBoardingFlowDataEntity.class);
        long pkColumnIndex = columnInfo.widgetIdIndex;
        while (objects.hasNext()) {
            OnBoardingFlowDataEntity object = (OnBoardingFlowDataEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // An object already managed by this Realm is recorded with its row index
                        // and left unwritten.
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                Object primaryKeyValue = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$widgetId();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$widgetTitle = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$widgetTitle();
                if (realmGet$widgetTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.widgetTitleIndex, rowIndex, realmGet$widgetTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.widgetTitleIndex, rowIndex, false);
                }
                String realmGet$title = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$id = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$subTitle = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$subTitle();
                if (realmGet$subTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subTitleIndex, rowIndex, realmGet$subTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subTitleIndex, rowIndex, false);
                }
                String realmGet$imageText = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$imageText();
                if (realmGet$imageText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageTextIndex, rowIndex, realmGet$imageText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageTextIndex, rowIndex, false);
                }

                // As in the single-object form, the stored list's size decides between the
                // equal-length branch and clear-and-refill.
                OsList preTextOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preTextIndex);
                RealmList<RealmString> preTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$preText();
                if (preTextList != null && preTextList.size() == preTextOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    RealmString preTextItem;
                    Long cacheItemIndexpreText;
                    for (int i = 0; i < preTextList.size(); i = a_2.g(cacheItemIndexpreText == null ? Long.valueOf(elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, preTextItem, cache)) : cacheItemIndexpreText, preTextOsList, i, i, 1)) {
                        preTextItem = preTextList.get(i);
                        cacheItemIndexpreText = cache.get(preTextItem);
                    }
                } else {
                    // In all other cases, clear the list and create it again from scratch.
                    preTextOsList.removeAll();
                    if (preTextList != null) {
                        for (RealmString preTextItem : preTextList) {
                            Long cacheItemIndexpreText = cache.get(preTextItem);
                            if (cacheItemIndexpreText == null) {
                                cacheItemIndexpreText = elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, preTextItem, cache);
                            }
                            preTextOsList.addRow(cacheItemIndexpreText);
                        }
                    }
                }

                OsList postTextOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.postTextIndex);
                RealmList<RealmString> postTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$postText();
                if (postTextList != null && postTextList.size() == postTextOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    RealmString postTextItem;
                    Long cacheItemIndexpostText;
                    for (int i = 0; i < postTextList.size(); i = a_2.g(cacheItemIndexpostText == null ? Long.valueOf(elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, postTextItem, cache)) : cacheItemIndexpostText, postTextOsList, i, i, 1)) {
                        postTextItem = postTextList.get(i);
                        cacheItemIndexpostText = cache.get(postTextItem);
                    }
                } else {
                    // In all other cases, clear the list and create it again from scratch.
                    postTextOsList.removeAll();
                    if (postTextList != null) {
                        for (RealmString postTextItem : postTextList) {
                            Long cacheItemIndexpostText = cache.get(postTextItem);
                            if (cacheItemIndexpostText == null) {
                                cacheItemIndexpostText = elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, postTextItem, cache);
                            }
                            postTextOsList.addRow(cacheItemIndexpostText);
                        }
                    }
                }

                OsList skipTextOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.skipTextIndex);
                RealmList<RealmString> skipTextList = ((elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxyInterface) object).realmGet$skipText();
                if (skipTextList != null && skipTextList.size() == skipTextOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    RealmString skipTextItem;
                    Long cacheItemIndexskipText;
                    for (int i = 0; i < skipTextList.size(); i = a_2.g(cacheItemIndexskipText == null ? Long.valueOf(elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, skipTextItem, cache)) : cacheItemIndexskipText, skipTextOsList, i, i, 1)) {
                        skipTextItem = skipTextList.get(i);
                        cacheItemIndexskipText = cache.get(skipTextItem);
                    }
                } else {
                    // In all other cases, clear the list and create it again from scratch.
                    skipTextOsList.removeAll();
                    if (skipTextList != null) {
                        for (RealmString skipTextItem : skipTextList) {
                            Long cacheItemIndexskipText = cache.get(skipTextItem);
                            if (cacheItemIndexskipText == null) {
                                cacheItemIndexskipText = elravo_care_utils_RealmStringRealmProxy.insertOrUpdate(realm, skipTextItem, cache);
                            }
                            skipTextOsList.addRow(cacheItemIndexskipText);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following list links only down to maxDepth.
     * Example with maxDepth 0: the six strings are copied and all three lists are set to null.
     * With maxDepth 1 from depth 0, the lists are rebuilt and each RealmString is detached at
     * depth 1. The cache maps each managed object to its copy and to the shallowest depth it was
     * copied at.
     */
    public static OnBoardingFlowDataEntity createDetachedCopy(OnBoardingFlowDataEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OnBoardingFlowDataEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OnBoardingFlowDataEntity();
            // The new copy is cached before its fields are filled, so a second path to the same
            // managed object finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this occurrence is shallower than the cached one
            if (currentDepth >= cachedObject.minDepth) {
                return (OnBoardingFlowDataEntity) cachedObject.object;
            }
            // A shallower occurrence reuses the same instance but lowers minDepth and refills it,
            // so links that were cut off at the deeper visit are followed further. Example: seen
            // first at depth 2 with maxDepth 3, then at depth 1, it is refilled with one more
            // level available.
            unmanagedObject = (OnBoardingFlowDataEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Scalar fields are copied at every depth, maxDepth included.
        unmanagedObject.realmSet$widgetId(realmObject.realmGet$widgetId());
        unmanagedObject.realmSet$widgetTitle(realmObject.realmGet$widgetTitle());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$subTitle(realmObject.realmGet$subTitle());
        unmanagedObject.realmSet$imageText(realmObject.realmGet$imageText());

        // Deep copy of preText
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null rather than to an empty list.
            unmanagedObject.realmSet$preText(null);
        } else {
            RealmList<RealmString> managedpreTextList = realmObject.realmGet$preText();
            RealmList<RealmString> unmanagedpreTextList = new RealmList<RealmString>();
            // The new list is attached before it is filled; elements are appended one by one at
            // the next depth.
            unmanagedObject.realmSet$preText(unmanagedpreTextList);
            int nextDepth = currentDepth + 1;
            int size = managedpreTextList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = elravo_care_utils_RealmStringRealmProxy.createDetachedCopy(managedpreTextList.get(i), nextDepth, maxDepth, cache);
                unmanagedpreTextList.add(item);
            }
        }

        // Deep copy of postText
        if (currentDepth == maxDepth) {
            // Same depth cut-off as preText, for postText.
            unmanagedObject.realmSet$postText(null);
        } else {
            RealmList<RealmString> managedpostTextList = realmObject.realmGet$postText();
            RealmList<RealmString> unmanagedpostTextList = new RealmList<RealmString>();
            unmanagedObject.realmSet$postText(unmanagedpostTextList);
            int nextDepth = currentDepth + 1;
            int size = managedpostTextList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = elravo_care_utils_RealmStringRealmProxy.createDetachedCopy(managedpostTextList.get(i), nextDepth, maxDepth, cache);
                unmanagedpostTextList.add(item);
            }
        }

        // Deep copy of skipText
        if (currentDepth == maxDepth) {
            // Same depth cut-off as preText, for skipText.
            unmanagedObject.realmSet$skipText(null);
        } else {
            RealmList<RealmString> managedskipTextList = realmObject.realmGet$skipText();
            RealmList<RealmString> unmanagedskipTextList = new RealmList<RealmString>();
            unmanagedObject.realmSet$skipText(unmanagedskipTextList);
            int nextDepth = currentDepth + 1;
            int size = managedskipTextList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = elravo_care_utils_RealmStringRealmProxy.createDetachedCopy(managedskipTextList.get(i), nextDepth, maxDepth, cache);
                unmanagedskipTextList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject and returns the managed
     * proxy passed in. All columns, lists included, are staged in one OsObjectBuilder and written
     * together by updateExistingObject. List elements already in the cache are reused; the rest go
     * through RealmString copyOrUpdate with update forced to true.
     */
    static OnBoardingFlowDataEntity update(Realm realm, OnBoardingFlowDataEntityColumnInfo columnInfo, OnBoardingFlowDataEntity realmObject, OnBoardingFlowDataEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(OnBoardingFlowDataEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The primary key is staged too; it is the same value that located this row in
        // copyOrUpdate.
        builder.addString(columnInfo.widgetIdIndex, newObject.realmGet$widgetId());
        builder.addString(columnInfo.widgetTitleIndex, newObject.realmGet$widgetTitle());
        builder.addString(columnInfo.titleIndex, newObject.realmGet$title());
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.subTitleIndex, newObject.realmGet$subTitle());
        builder.addString(columnInfo.imageTextIndex, newObject.realmGet$imageText());

        RealmList<RealmString> preTextList = newObject.realmGet$preText();
        if (preTextList != null) {
            // The staged list is a new RealmList of managed elements, so the stored list ends up
            // with exactly the source's elements in order, whatever it held before.
            RealmList<RealmString> preTextManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < preTextList.size(); i++) {
                RealmString preTextItem = preTextList.get(i);
                RealmString cachepreText = (RealmString) cache.get(preTextItem);
                if (cachepreText != null) {
                    preTextManagedCopy.add(cachepreText);
                } else {
                    preTextManagedCopy.add(elravo_care_utils_RealmStringRealmProxy.copyOrUpdate(realm, (elravo_care_utils_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), preTextItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.preTextIndex, preTextManagedCopy);
        } else {
            a_2.z(builder, columnInfo.preTextIndex);
        }

        // Same staging as preText, for postText.
        RealmList<RealmString> postTextList = newObject.realmGet$postText();
        if (postTextList != null) {
            RealmList<RealmString> postTextManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < postTextList.size(); i++) {
                RealmString postTextItem = postTextList.get(i);
                RealmString cachepostText = (RealmString) cache.get(postTextItem);
                if (cachepostText != null) {
                    postTextManagedCopy.add(cachepostText);
                } else {
                    postTextManagedCopy.add(elravo_care_utils_RealmStringRealmProxy.copyOrUpdate(realm, (elravo_care_utils_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), postTextItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.postTextIndex, postTextManagedCopy);
        } else {
            a_2.z(builder, columnInfo.postTextIndex);
        }

        // Same staging as preText, for skipText.
        RealmList<RealmString> skipTextList = newObject.realmGet$skipText();
        if (skipTextList != null) {
            RealmList<RealmString> skipTextManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < skipTextList.size(); i++) {
                RealmString skipTextItem = skipTextList.get(i);
                RealmString cacheskipText = (RealmString) cache.get(skipTextItem);
                if (cacheskipText != null) {
                    skipTextManagedCopy.add(cacheskipText);
                } else {
                    skipTextManagedCopy.add(elravo_care_utils_RealmStringRealmProxy.copyOrUpdate(realm, (elravo_care_utils_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), skipTextItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.skipTextIndex, skipTextManagedCopy);
        } else {
            a_2.z(builder, columnInfo.skipTextIndex);
        }

        // Nothing is written to this row until here, so if staging failed above, the row itself
        // keeps its old values.
        builder.updateExistingObject();
        // Returns the proxy that was passed in, not a new one.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that is no longer valid, such as one whose row was deleted, prints as "Invalid
        // object" without reading any field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Nullable strings print as null, and lists print only their size, for example
        // {preText:RealmList<RealmString>[2]}; element contents are not read.
        StringBuilder stringBuilder = new StringBuilder("OnBoardingFlowDataEntity = proxy[");
        stringBuilder.append("{widgetId:");
        stringBuilder.append(realmGet$widgetId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{widgetTitle:");
        stringBuilder.append(realmGet$widgetTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subTitle:");
        stringBuilder.append(realmGet$subTitle() != null ? realmGet$subTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageText:");
        stringBuilder.append(realmGet$imageText() != null ? realmGet$imageText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preText:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$preText().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postText:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$postText().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skipText:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$skipText().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes where the row lives rather than its field values: the Realm path, the string held in
     * tableName and the row index, combined with the usual 17 and 31 multipliers. Two proxies for
     * the same row hash alike, and editing fields does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = a_2.n(proxyState);
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or tableName adds 0 for that term instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high and low halves; for index 5 the
        // high half is 0 and the term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same runtime class, the same Realm path, the same
     * tableName string and the same row index; field values are never compared, which keeps this
     * consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An unmanaged OnBoardingFlowDataEntity has a different class, so it never equals a proxy,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy aOnBoardingFlowDataEntity = (elravo_care_features_onboarding_realm_entity_OnBoardingFlowDataEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOnBoardingFlowDataEntity.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while one null and one non-null
        // count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = a_2.n(proxyState);
        String otherTableName = a_2.n(aOnBoardingFlowDataEntity.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and tableName agree.
        if (proxyState.getRow$realm().getIndex() != aOnBoardingFlowDataEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}

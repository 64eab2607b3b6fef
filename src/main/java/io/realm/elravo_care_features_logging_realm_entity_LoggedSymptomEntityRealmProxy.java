/*
 * Maps one LoggedSymptomEntity record onto a row of the Realm table of the same name and moves
 * whole records between Java objects, JSON and that table. The proxy class reads and writes each
 * field straight to its row through a ProxyState and the column indexes held in
 * LoggedSymptomEntityColumnInfo. A proxy only works if realm$injectObjectContext has run, because
 * it is the only place that assigns proxyState. That method copies the thread-local
 * BaseRealm.objectContext, so each caller in this class sets that context before calling new and
 * clears it afterwards. Static helpers bring data in through JSON parsing, copyOrUpdate, copy,
 * update, insert and insertOrUpdate, and take it out through createDetachedCopy. Links in
 * symptom_ids are passed to the matching static methods of the LoggedSymptomID proxy, with a
 * shared cache so that each source object is handled once per operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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

import elravo.care.features.logging.realm.entity.LoggedSymptomEntity;
import elravo.care.features.logging.realm.entity.LoggedSymptomID;

@SuppressWarnings("all")
public class elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy extends elravo.care.features.logging.realm.entity.LoggedSymptomEntity
    implements RealmObjectProxy, elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, found by name in the schema of the open
     * Realm, so that no accessor depends on column order. Every index field must be filled in
     * three places: the schema constructor, copy(src, dst), and nowhere else. A new field left out
     * of copy would read as column 0 in any copy made through copy(boolean).
     */
    static final class LoggedSymptomEntityColumnInfo extends ColumnInfo {
        long idIndex;
        long log_dateIndex;
        long created_atIndex;
        long updated_atIndex;
        long is_activeIndex;
        long is_deletedIndex;
        long symptom_idsIndex;
        long symptom_ids_countIndex;
        long longitudeIndex;
        long latitudeIndex;
        long location_nameIndex;
        /**
         * Highest column index the schema reports for this table; copy and update pass it to
         * OsObjectBuilder as the column bound for the row they build.
         */
        long maxColumnIndexValue;

        LoggedSymptomEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The base class is told to expect eleven columns, matching the eleven
            // addColumnDetails calls below; keep both in step when a field is added or removed.
            super(11);
            // The lookup uses the internal class name "LoggedSymptomEntity", the same string
            // returned by getSimpleClassName and held in ClassNameHelper, so renaming one without
            // the others breaks the lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LoggedSymptomEntity");
            // Each call pairs a Java field name with a column name, both identical here, and
            // returns the column's index in the table.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.log_dateIndex = addColumnDetails("log_date", "log_date", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.is_activeIndex = addColumnDetails("is_active", "is_active", objectSchemaInfo);
            this.is_deletedIndex = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.symptom_idsIndex = addColumnDetails("symptom_ids", "symptom_ids", objectSchemaInfo);
            this.symptom_ids_countIndex = addColumnDetails("symptom_ids_count", "symptom_ids_count", objectSchemaInfo);
            this.longitudeIndex = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.latitudeIndex = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.location_nameIndex = addColumnDetails("location_name", "location_name", objectSchemaInfo);
            // Read after all columns are registered, so it reflects the full table as the schema
            // describes it.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the base constructor receives the mutable flag, then copy(src,
         * this) fills every index so the new instance matches its source.
         */
        LoggedSymptomEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces an independent instance whose indexes equal this one's; only the mutable
            // flag differs.
            return new LoggedSymptomEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if given column info that belongs to another
            // model class.
            final LoggedSymptomEntityColumnInfo src = (LoggedSymptomEntityColumnInfo) rawSrc;
            final LoggedSymptomEntityColumnInfo dst = (LoggedSymptomEntityColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.log_dateIndex = src.log_dateIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.is_activeIndex = src.is_activeIndex;
            dst.is_deletedIndex = src.is_deletedIndex;
            dst.symptom_idsIndex = src.symptom_idsIndex;
            dst.symptom_ids_countIndex = src.symptom_ids_countIndex;
            dst.longitudeIndex = src.longitudeIndex;
            dst.latitudeIndex = src.latitudeIndex;
            dst.location_nameIndex = src.location_nameIndex;
            // maxColumnIndexValue is copied too, so that builders made from a copy use the same
            // column bound.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once, when the class loads, from the property list in createExpectedObjectSchemaInfo,
     * and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; every accessor reads its column indexes from
     * here.
     */
    private LoggedSymptomEntityColumnInfo columnInfo;
    /**
     * Holds the realm, row, accept-default flag and excluded fields for this proxy; it stays null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<elravo.care.features.logging.realm.entity.LoggedSymptomEntity> proxyState;
    /**
     * Caches the list wrapper made by the first realmGet$symptom_ids call, so later calls on the
     * same proxy return the same RealmList.
     */
    private RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> symptom_idsRealmList;

    elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy() {
        // proxyState must already be non-null here or this line throws NullPointerException. After
        // this call isUnderConstruction turns false, and the setters stop taking their
        // default-value path and use their checked write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding, so a proxy cannot be moved to another row by
        // calling this method again.
        if (this.proxyState != null) {
            return;
        }
        // The context holds the realm, row, column info, accept-default flag and excluded fields
        // that were set by newProxyInstance, copyOrUpdate or createOrUpdateUsingJsonObject just
        // before the proxy was built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info is cast to this class's type; a context set up for another
        // model class would throw ClassCastException here.
        this.columnInfo = (LoggedSymptomEntityColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<elravo.care.features.logging.realm.entity.LoggedSymptomEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$id() {
        // Every getter calls checkIfValid first, so reading from a closed or otherwise invalid
        // realm fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    public void realmSet$id(long value) {
        // While the proxy is being built, any value is dropped, so a default id assigned during
        // construction cannot replace the key the row was created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        // This includes scenarios where the same value is assigned to the field again.
        proxyState.getRealm$realm().checkIfValid();
        // After construction every call ends here, even one that sets the same value again, but
        // only after checkIfValid has passed.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns whatever the row holds at the log_date column; the column is declared required in
     * the expected schema.
     */
    public String realmGet$log_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.log_dateIndex);
    }

    public void realmSet$log_date(String value) {
        // Shared by every required string setter. During construction the value is written only
        // when the context accepts default values. In that case it goes through the table with
        // this row's index. A null value is rejected in both paths.
        if (proxyState.isUnderConstruction()) {
            // copyOrUpdate, newProxyInstance and the update branch of
            // createOrUpdateUsingJsonObject set this flag to false, so construction-time
            // assignments never overwrite columns on an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Checked before writing because the column is required, so a null from a field
            // initializer fails during construction and not later.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'log_date' to null.");
            }
            row.getTable().setString(columnInfo.log_dateIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction the realm is checked first, so a closed realm is reported before a
        // null value is.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'log_date' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.log_dateIndex, value);
    }

    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.created_atIndex);
    }

    /**
     * Same rules as log_date: skipped or written directly during construction, validity checked
     * afterwards, and null always rejected.
     */
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
            }
            row.getTable().setString(columnInfo.created_atIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.created_atIndex, value);
    }

    public String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updated_atIndex);
    }

    /**
     * Same rules as log_date for updated_at.
     */
    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
            }
            row.getTable().setString(columnInfo.updated_atIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.updated_atIndex, value);
    }

    public boolean realmGet$is_active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_activeIndex);
    }

    public void realmSet$is_active(boolean value) {
        // Boolean setters follow the string pattern, but they have no null check because the
        // parameter is a primitive.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_activeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_activeIndex, value);
    }

    public boolean realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_deletedIndex);
    }

    /**
     * Same as is_active, for the is_deleted column.
     */
    public void realmSet$is_deleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_deletedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_deletedIndex, value);
    }

    public RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> realmGet$symptom_ids() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (symptom_idsRealmList != null) {
            return symptom_idsRealmList;
        } else {
            // The OsList is the row's live link list for this column, so the RealmList built over
            // it reflects later changes made through either reference.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.symptom_idsIndex);
            symptom_idsRealmList = new RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID>(elravo.care.features.logging.realm.entity.LoggedSymptomID.class, osList, proxyState.getRealm$realm());
            return symptom_idsRealmList;
        }
    }

    public void realmSet$symptom_ids(RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> value) {
        // During construction, an unmanaged list is rebuilt before being stored. Null items and
        // items that are already managed are kept as they are, and each unmanaged item is copied
        // in with copyToRealm. Execution then falls through to the same write code used outside
        // construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "symptom_ids" to the excluded fields when the
            // JSON carries that key, so its own loop fills the list instead of this setter.
            if (proxyState.getExcludeFields$realm().contains("symptom_ids")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // The owning realm is cast to Realm, so this branch needs a typed Realm and fails
                // with ClassCastException for other BaseRealm kinds.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> original = value;
                value = new RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID>();
                for (elravo.care.features.logging.realm.entity.LoggedSymptomID item : original) {
                    // RealmObject.isManaged decides whether an item can be linked as it is or must
                    // first be copied into this realm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.symptom_idsIndex);
        // objects is 0 for a null list, which sends a null value to the else branch, where the
        // stored list is emptied.
        int objects = (value == null) ? 0 : value.size();
        // When the counts match, the links are overwritten in place with setRow. For example,
        // three stored links and a new list of three give three setRow calls and no removal. A
        // list of two against three stored links clears the list and adds two rows.
        if (value != null && objects == modelList.size()) {
            int size = objects;
            for (int i = 0; i < size; i++) {
                elravo.care.features.logging.realm.entity.LoggedSymptomID linkedObject = value.get(i);
                // Every item is passed through proxyState.checkValidObject before its row index is
                // read through the cast to RealmObjectProxy.
                proxyState.checkValidObject(linkedObject);
                // What is stored is the item's row index in the LoggedSymptomID table, taken from
                // that item's own proxy state.
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing first means the new links replace the old ones rather than being appended
            // to them.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                elravo.care.features.logging.realm.entity.LoggedSymptomID linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public String realmGet$symptom_ids_count() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.symptom_ids_countIndex);
    }

    public void realmSet$symptom_ids_count(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'symptom_ids_count' to null.");
            }
            row.getTable().setString(columnInfo.symptom_ids_countIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'symptom_ids_count' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.symptom_ids_countIndex, value);
    }

    public String realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.longitudeIndex);
    }

    public void realmSet$longitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            }
            row.getTable().setString(columnInfo.longitudeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.longitudeIndex, value);
    }

    public String realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.latitudeIndex);
    }

    public void realmSet$latitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            }
            row.getTable().setString(columnInfo.latitudeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.latitudeIndex, value);
    }

    public String realmGet$location_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.location_nameIndex);
    }

    public void realmSet$location_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'location_name' to null.");
            }
            row.getTable().setString(columnInfo.location_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'location_name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.location_nameIndex, value);
    }

    /**
     * Declares the table this class expects: eleven persisted properties, matching the count
     * passed to the builder. id is flagged as primary key, indexed and required. The string and
     * boolean columns are flagged required but are neither key nor indexed. symptom_ids is a list
     * link.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LoggedSymptomEntity", 11, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("log_date", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("created_at", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("updated_at", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("is_active", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("is_deleted", RealmFieldType.BOOLEAN, false, false, true);
        // The link target is named by its internal class name "LoggedSymptomID", which must match
        // the name the LoggedSymptomID proxy registers.
        builder.addPersistedLinkProperty("symptom_ids", RealmFieldType.LIST, "LoggedSymptomID");
        builder.addPersistedProperty("symptom_ids_count", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("longitude", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("latitude", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("location_name", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built at class load; no new schema is built per call.
        return expectedObjectSchemaInfo;
    }

    public static LoggedSymptomEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds column info from the live schema, so the indexes reflect the actual file rather
        // than the expected schema.
        return new LoggedSymptomEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Returns the same internal name used for the schema lookup and for
        // ClassNameHelper.INTERNAL_CLASS_NAME.
        return "LoggedSymptomEntity";
    }

    public static final class ClassNameHelper {
        /**
         * A compile-time constant, so other classes can use the internal table name without
         * loading this proxy's static state.
         */
        public static final String INTERNAL_CLASS_NAME = "LoggedSymptomEntity";
    }

    /**
     * With update true, the method first looks for a row whose id equals the JSON id and binds a
     * proxy to it. Otherwise it creates a new row keyed by the JSON id. Each key present in the
     * JSON then overwrites its field, and absent keys leave the field unchanged. JSON nulls for
     * strings reach the setters, which throw; nulls for booleans throw here.
     */
    public static elravo.care.features.logging.realm.entity.LoggedSymptomEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
                                                                                                              throws JSONException {
        // Sized for the one field, symptom_ids, that can be excluded from the construction-time
        // setters.
        final List<String> excludeFields = new ArrayList<String>(1);
        elravo.care.features.logging.realm.entity.LoggedSymptomEntity obj = null;
        if (update) {
            Table table = realm.getTable(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
            LoggedSymptomEntityColumnInfo columnInfo = (LoggedSymptomEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for a missing key as well as for JSON null, so in both
            // cases rowIndex stays NO_MATCH and the code falls through to creation, which throws
            // at the primary key check if id is absent.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The row is bound with the accept-default flag false and no exclusions, so
                    // construction leaves the existing row's columns alone; the finally block
                    // clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. Excluding symptom_ids keeps the
            // construction-time list setter from touching the new row's list, which the loop below
            // fills.
            if (json.has("symptom_ids")) {
                excludeFields.add("symptom_ids");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy) realm.createObjectInternal(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy) realm.createObjectInternal(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // A JSON object without an "id" key is rejected before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("log_date")) {
            // A JSON null is passed on to the setter, which throws IllegalArgumentException
            // because log_date is required.
            if (json.isNull("log_date")) {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$log_date(null);
            } else {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$log_date((String) json.getString("log_date"));
            }
        }
        if (json.has("created_at")) {
            // Same handling as log_date: null is passed on and rejected by the setter, and text is
            // stored as given.
            if (json.isNull("created_at")) {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$created_at(null);
            } else {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$created_at((String) json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            // Same handling as log_date, for updated_at.
            if (json.isNull("updated_at")) {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$updated_at(null);
            } else {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$updated_at((String) json.getString("updated_at"));
            }
        }
        if (json.has("is_active")) {
            // A boolean column cannot take null, so a JSON null is rejected here before any setter
            // is called.
            if (json.isNull("is_active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_active' to null.");
            } else {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$is_active((boolean) json.getBoolean("is_active"));
            }
        }
        if (json.has("is_deleted")) {
            // Same as is_active: a JSON null throws, and otherwise getBoolean's value is stored.
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            } else {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$is_deleted((boolean) json.getBoolean("is_deleted"));
            }
        }
        if (json.has("symptom_ids")) {
            // A JSON null goes to the setter with null, which empties the stored list through
            // removeAll.
            if (json.isNull("symptom_ids")) {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$symptom_ids(null);
            } else {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmGet$symptom_ids().clear();
                // getJSONArray throws JSONException if the value is not an array, and
                // getJSONObject does the same for any element that is not an object.
                JSONArray array = json.getJSONArray("symptom_ids");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the LoggedSymptomID proxy's own JSON
                    // method with the same update flag, then appended in array order. For example,
                    // a two-element array gives two links, first element first.
                    elravo.care.features.logging.realm.entity.LoggedSymptomID item = io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmGet$symptom_ids().add(item);
                }
            }
        }
        if (json.has("symptom_ids_count")) {
            // Same handling as log_date: null is passed on and rejected, and text is stored.
            if (json.isNull("symptom_ids_count")) {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$symptom_ids_count(null);
            } else {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$symptom_ids_count((String) json.getString("symptom_ids_count"));
            }
        }
        if (json.has("longitude")) {
            // Same handling as log_date, for longitude, which is stored as text and not parsed as
            // a number.
            if (json.isNull("longitude")) {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$longitude(null);
            } else {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$longitude((String) json.getString("longitude"));
            }
        }
        if (json.has("latitude")) {
            // Same handling as longitude, for latitude.
            if (json.isNull("latitude")) {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$latitude(null);
            } else {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$latitude((String) json.getString("latitude"));
            }
        }
        if (json.has("location_name")) {
            // Same handling as log_date, for location_name.
            if (json.isNull("location_name")) {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$location_name(null);
            } else {
                ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$location_name((String) json.getString("location_name"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged LoggedSymptomEntity, then copies it into the
     * realm. Fields are set in whatever order the keys arrive, and unknown keys are skipped. This
     * entity's row is created only after the whole object has been read and the id has been seen,
     * so an error part-way through leaves no row for it.
     */
    @TargetApi(11)
    public static elravo.care.features.logging.realm.entity.LoggedSymptomEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Tracks whether an "id" key was read; the check happens only after endObject.
        boolean jsonHasPrimaryKey = false;
        elravo.care.features.logging.realm.entity.LoggedSymptomEntity obj = new elravo.care.features.logging.realm.entity.LoggedSymptomEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null is consumed with skipValue before the exception, which leaves the
                // reader past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                // Set only after a non-null id was read, because a null id has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("log_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Null string values are consumed first and then passed to the unmanaged
                    // object's setter.
                    reader.skipValue();
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$log_date(null);
                } else {
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$log_date((String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same handling as log_date for created_at: consume the null, then set the
                    // field.
                    reader.skipValue();
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$created_at(null);
                } else {
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$created_at((String) reader.nextString());
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same handling as log_date, for updated_at.
                    reader.skipValue();
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$updated_at(null);
                } else {
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$updated_at((String) reader.nextString());
                }
            } else if (name.equals("is_active")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null boolean is consumed and then rejected, since the field cannot hold
                    // null.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_active' to null.");
                } else {
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$is_active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same as is_active, for is_deleted.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
                } else {
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$is_deleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("symptom_ids")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null list is consumed and set to null on the unmanaged object.
                    reader.skipValue();
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$symptom_ids(null);
                } else {
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$symptom_ids(new RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID>());
                    // A fresh list is set before the array is read, so the loop can append to it
                    // through realmGet$symptom_ids; beginArray and endArray must bracket the
                    // element reads.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed by the LoggedSymptomID proxy's stream method,
                        // which reads exactly one object from the same reader.
                        elravo.care.features.logging.realm.entity.LoggedSymptomID item = io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.createUsingJsonStream(realm, reader);
                        ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmGet$symptom_ids().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("symptom_ids_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same handling as log_date, for symptom_ids_count, which is held as text.
                    reader.skipValue();
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$symptom_ids_count(null);
                } else {
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$symptom_ids_count((String) reader.nextString());
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same handling as log_date, for longitude.
                    reader.skipValue();
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$longitude(null);
                } else {
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$longitude((String) reader.nextString());
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same handling as log_date, for latitude.
                    reader.skipValue();
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$latitude(null);
                } else {
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$latitude((String) reader.nextString());
                }
            } else if (name.equals("location_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Same handling as log_date, for location_name.
                    reader.skipValue();
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$location_name(null);
                } else {
                    ((elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface) obj).realmSet$location_name((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped along with their whole value, including nested objects
                // or arrays, so the reader stays aligned.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Reached only after the object is fully read, so an object without id is rejected after
        // all of its fields were parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm writes the unmanaged object and its list items into the realm and returns
        // the managed copy.
        return realm.copyToRealm(obj);
    }

    // Binds a new proxy instance to the given row
    private static io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // The context is set with the accept-default flag false and no exclusions, so constructing
        // the proxy leaves the row's columns as they are.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class), false, Collections.<String>emptyList());
        io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy obj = new io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy();
        // Clearing right after construction keeps later constructions on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object as it is when it already belongs to a realm with this path. It throws
     * when the object belongs to a realm on another thread, and returns a cached result when the
     * object was already handled in this operation. Otherwise, with update true and a row holding
     * the same id, it binds a proxy to that row and calls update. In every remaining case it calls
     * copy.
     */
    public static elravo.care.features.logging.realm.entity.LoggedSymptomEntity copyOrUpdate(Realm realm, LoggedSymptomEntityColumnInfo columnInfo, elravo.care.features.logging.realm.entity.LoggedSymptomEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when both realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so no copy is made and
                // the caller gets the same instance back.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object and is shared across nested calls, so the same
        // source reached twice in one operation maps to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (elravo.care.features.logging.realm.entity.LoggedSymptomEntity) cachedRealmObject;
        } else {
            elravo.care.features.logging.realm.entity.LoggedSymptomEntity realmObject = null;
            // canUpdate starts as the caller's flag and is cleared when no row matches the id. For
            // example, with update true and id 7 stored, update runs; with update true and id 7
            // not stored, copy runs, still with update true.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
                long pkColumnIndex = columnInfo.idIndex;
                // Searches the primary key column for the source object's id.
                long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy();
                        // Cached before update runs, so nested references back to this source
                        // resolve to this same proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally so a failed construction does not leave the row in
                        // the thread's context.
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                // The original update flag is passed on, so list items may still be updated even
                // though this record is new.
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    public static elravo.care.features.logging.realm.entity.LoggedSymptomEntity copy(Realm realm, LoggedSymptomEntityColumnInfo columnInfo, elravo.care.features.logging.realm.entity.LoggedSymptomEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its earlier copy and no second row is
        // created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (elravo.care.features.logging.realm.entity.LoggedSymptomEntity) cachedRealmObject;
        }

        Table table = realm.getTable(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
        // The builder gathers column values and is then turned into a row by createNewObject;
        // flags are the caller's ImportFlag set.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.log_dateIndex, newObject.realmGet$log_date());
        builder.addString(columnInfo.created_atIndex, newObject.realmGet$created_at());
        builder.addString(columnInfo.updated_atIndex, newObject.realmGet$updated_at());
        builder.addBoolean(columnInfo.is_activeIndex, newObject.realmGet$is_active());
        builder.addBoolean(columnInfo.is_deletedIndex, newObject.realmGet$is_deleted());
        builder.addString(columnInfo.symptom_ids_countIndex, newObject.realmGet$symptom_ids_count());
        builder.addString(columnInfo.longitudeIndex, newObject.realmGet$longitude());
        builder.addString(columnInfo.latitudeIndex, newObject.realmGet$latitude());
        builder.addString(columnInfo.location_nameIndex, newObject.realmGet$location_name());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is bound to the new row through newProxyInstance, so its construction leaves
        // the columns just written as they are.
        io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached before the list is filled, so a reference back to this source found among the
        // items resolves to this copy instead of looping.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> symptom_idsList = newObject.realmGet$symptom_ids();
        // A null source list leaves the new row's list as created; otherwise that list is cleared
        // and refilled in source order.
        if (symptom_idsList != null) {
            RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> symptom_idsRealmList = realmObjectCopy.realmGet$symptom_ids();
            symptom_idsRealmList.clear();
            for (int i = 0; i < symptom_idsList.size(); i++) {
                elravo.care.features.logging.realm.entity.LoggedSymptomID symptom_idsItem = symptom_idsList.get(i);
                elravo.care.features.logging.realm.entity.LoggedSymptomID cachesymptom_ids = (elravo.care.features.logging.realm.entity.LoggedSymptomID) cache.get(symptom_idsItem);
                // Items already handled in this operation are linked directly; the rest go through
                // the LoggedSymptomID proxy's copyOrUpdate with the same flag, cache and import
                // flags.
                if (cachesymptom_ids != null) {
                    symptom_idsRealmList.add(cachesymptom_ids);
                } else {
                    symptom_idsRealmList.add(elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.LoggedSymptomIDColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.logging.realm.entity.LoggedSymptomID.class), symptom_idsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object through native table calls without building a managed proxy, and returns
     * its row index. An object already managed by a realm with this path returns its own index at
     * once. A row that already has the same id is reported through
     * throwDuplicatePrimaryKeyException. Otherwise a new row is created for the id and the fields
     * are written; null strings are skipped.
     */
    public static long insert(Realm realm, elravo.care.features.logging.realm.entity.LoggedSymptomEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
        long tableNativePtr = table.getNativePtr();
        LoggedSymptomEntityColumnInfo columnInfo = (LoggedSymptomEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The id is boxed here because throwDuplicatePrimaryKeyException takes an Object key.
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt searches the id column through the table's native pointer.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, so the primary key column is filled
            // before any other column is written.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the list items are processed, so the shared cache already maps this
        // object to its row when the LoggedSymptomID inserts run.
        cache.put(object, rowIndex);
        String log_dateValue = object.realmGet$log_date();
        // A null string leaves the new row's column untouched instead of writing null.
        if (log_dateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.log_dateIndex, rowIndex, log_dateValue, false);
        }
        String created_atValue = object.realmGet$created_at();
        if (created_atValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, created_atValue, false);
        }
        String updated_atValue = object.realmGet$updated_at();
        if (updated_atValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, updated_atValue, false);
        }
        // Booleans are written unconditionally because the getter returns a primitive.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_activeIndex, rowIndex, object.realmGet$is_active(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, object.realmGet$is_deleted(), false);

        RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> symptom_idsList = object.realmGet$symptom_ids();
        // A null list leaves the new row's list empty; otherwise each item's row index is appended
        // in order.
        if (symptom_idsList != null) {
            OsList symptom_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.symptom_idsIndex);
            for (elravo.care.features.logging.realm.entity.LoggedSymptomID symptom_idsItem : symptom_idsList) {
                // An item the cache already maps is linked to that row without being inserted
                // again; otherwise the LoggedSymptomID proxy's insert supplies its row index.
                Long cacheItemIndexsymptom_ids = cache.get(symptom_idsItem);
                if (cacheItemIndexsymptom_ids == null) {
                    cacheItemIndexsymptom_ids = elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.insert(realm, symptom_idsItem, cache);
                }
                symptom_idsOsList.addRow(cacheItemIndexsymptom_ids);
            }
        }
        String symptom_ids_countValue = object.realmGet$symptom_ids_count();
        // Same rule as log_date: written only when not null.
        if (symptom_ids_countValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symptom_ids_countIndex, rowIndex, symptom_ids_countValue, false);
        }
        String longitudeValue = object.realmGet$longitude();
        if (longitudeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, longitudeValue, false);
        }
        String latitudeValue = object.realmGet$latitude();
        if (latitudeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, latitudeValue, false);
        }
        String location_nameValue = object.realmGet$location_name();
        if (location_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.location_nameIndex, rowIndex, location_nameValue, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: it looks up the table, native pointer and column info once, then
     * applies the same steps to each object. Objects already in the cache, from earlier in the
     * batch or reached through another object, are skipped. Objects already managed by this realm
     * only have their row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
        long tableNativePtr = table.getNativePtr();
        LoggedSymptomEntityColumnInfo columnInfo = (LoggedSymptomEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            elravo.care.features.logging.realm.entity.LoggedSymptomEntity object = (elravo.care.features.logging.realm.entity.LoggedSymptomEntity) objects.next();
            // containsKey, not get, so an object cached with any row index is skipped without
            // another lookup.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from this realm is recorded with its existing row and nothing
                // is written.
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
            } else {
                // A second object with an id already in the table stops the batch through the
                // duplicate key path; objects written earlier stay written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the list is processed, matching the single-object insert.
            cache.put(object, rowIndex);
            String log_dateValue = object.realmGet$log_date();
            if (log_dateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.log_dateIndex, rowIndex, log_dateValue, false);
            }
            String created_atValue = object.realmGet$created_at();
            if (created_atValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, created_atValue, false);
            }
            String updated_atValue = object.realmGet$updated_at();
            if (updated_atValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, updated_atValue, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_activeIndex, rowIndex, object.realmGet$is_active(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, object.realmGet$is_deleted(), false);

            RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> symptom_idsList = object.realmGet$symptom_ids();
            // Same list handling as the single-object insert: append in order, and reuse the
            // cached rows of items already handled.
            if (symptom_idsList != null) {
                OsList symptom_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.symptom_idsIndex);
                for (elravo.care.features.logging.realm.entity.LoggedSymptomID symptom_idsItem : symptom_idsList) {
                    Long cacheItemIndexsymptom_ids = cache.get(symptom_idsItem);
                    if (cacheItemIndexsymptom_ids == null) {
                        cacheItemIndexsymptom_ids = elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.insert(realm, symptom_idsItem, cache);
                    }
                    symptom_idsOsList.addRow(cacheItemIndexsymptom_ids);
                }
            }
            String symptom_ids_countValue = object.realmGet$symptom_ids_count();
            if (symptom_ids_countValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.symptom_ids_countIndex, rowIndex, symptom_ids_countValue, false);
            }
            String longitudeValue = object.realmGet$longitude();
            if (longitudeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, longitudeValue, false);
            }
            String latitudeValue = object.realmGet$latitude();
            if (latitudeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, latitudeValue, false);
            }
            String location_nameValue = object.realmGet$location_name();
            if (location_nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.location_nameIndex, rowIndex, location_nameValue, false);
            }
        }
    }

    /**
     * Like insert, but a row that already has the same id is reused and overwritten instead of
     * being reported as a duplicate. Null strings are written with nativeSetNull rather than
     * skipped, so every column reflects the source object. The link list is replaced as in
     * realmSet$symptom_ids.
     */
    public static long insertOrUpdate(Realm realm, elravo.care.features.logging.realm.entity.LoggedSymptomEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
        long tableNativePtr = table.getNativePtr();
        LoggedSymptomEntityColumnInfo columnInfo = (LoggedSymptomEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A row is created only when no row holds this id; otherwise rowIndex already points at
        // the row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        String log_dateValue = object.realmGet$log_date();
        if (log_dateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.log_dateIndex, rowIndex, log_dateValue, false);
        } else {
            // Writes null explicitly so that an old value on a reused row is not left behind.
            Table.nativeSetNull(tableNativePtr, columnInfo.log_dateIndex, rowIndex, false);
        }
        String created_atValue = object.realmGet$created_at();
        if (created_atValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, created_atValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        String updated_atValue = object.realmGet$updated_at();
        if (updated_atValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, updated_atValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_activeIndex, rowIndex, object.realmGet$is_active(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, object.realmGet$is_deleted(), false);

        // Wraps the row's live link list, whether the row was just created or already existed.
        OsList symptom_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.symptom_idsIndex);
        RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> symptom_idsList = object.realmGet$symptom_ids();
        // Equal sizes rewrite the links in place. For example, two stored links and two source
        // items give two setRow calls. Two stored and three source items take the else branch:
        // removeAll, then three addRow calls. A null source list also takes the else branch and
        // leaves the list empty.
        if (symptom_idsList != null && symptom_idsList.size() == symptom_idsOsList.size()) {
            int objects = symptom_idsList.size();
            for (int i = 0; i < objects; i++) {
                elravo.care.features.logging.realm.entity.LoggedSymptomID symptom_idsItem = symptom_idsList.get(i);
                Long cacheItemIndexsymptom_ids = cache.get(symptom_idsItem);
                if (cacheItemIndexsymptom_ids == null) {
                    // Items are written with the LoggedSymptomID proxy's insertOrUpdate, so an
                    // existing item row with the same key is reused rather than duplicated.
                    cacheItemIndexsymptom_ids = elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.insertOrUpdate(realm, symptom_idsItem, cache);
                }
                symptom_idsOsList.setRow(i, cacheItemIndexsymptom_ids);
            }
        } else {
            // Emptying first makes the stored list match the source exactly, in source order.
            symptom_idsOsList.removeAll();
            if (symptom_idsList != null) {
                for (elravo.care.features.logging.realm.entity.LoggedSymptomID symptom_idsItem : symptom_idsList) {
                    Long cacheItemIndexsymptom_ids = cache.get(symptom_idsItem);
                    if (cacheItemIndexsymptom_ids == null) {
                        cacheItemIndexsymptom_ids = elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.insertOrUpdate(realm, symptom_idsItem, cache);
                    }
                    symptom_idsOsList.addRow(cacheItemIndexsymptom_ids);
                }
            }
        }

        String symptom_ids_countValue = object.realmGet$symptom_ids_count();
        // Same null rule as log_date: null is written explicitly.
        if (symptom_ids_countValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symptom_ids_countIndex, rowIndex, symptom_ids_countValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.symptom_ids_countIndex, rowIndex, false);
        }
        String longitudeValue = object.realmGet$longitude();
        if (longitudeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, longitudeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
        }
        String latitudeValue = object.realmGet$latitude();
        if (latitudeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, latitudeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
        }
        String location_nameValue = object.realmGet$location_name();
        if (location_nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.location_nameIndex, rowIndex, location_nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.location_nameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: it looks up the table and column info once, skips cached
     * objects and records managed objects of this realm. It then applies the same
     * overwrite-or-create, explicit-null and list-replace steps to each remaining object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
        long tableNativePtr = table.getNativePtr();
        LoggedSymptomEntityColumnInfo columnInfo = (LoggedSymptomEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            elravo.care.features.logging.realm.entity.LoggedSymptomEntity object = (elravo.care.features.logging.realm.entity.LoggedSymptomEntity) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            // As in the single-object form, an existing row with the same id is overwritten
            // instead of being reported.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String log_dateValue = object.realmGet$log_date();
            if (log_dateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.log_dateIndex, rowIndex, log_dateValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.log_dateIndex, rowIndex, false);
            }
            String created_atValue = object.realmGet$created_at();
            if (created_atValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, created_atValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
            }
            String updated_atValue = object.realmGet$updated_at();
            if (updated_atValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, updated_atValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_activeIndex, rowIndex, object.realmGet$is_active(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, object.realmGet$is_deleted(), false);

            OsList symptom_idsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.symptom_idsIndex);
            RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> symptom_idsList = object.realmGet$symptom_ids();
            // Same in-place-or-rebuild rule as the single-object form: setRow when sizes match,
            // otherwise removeAll followed by addRow.
            if (symptom_idsList != null && symptom_idsList.size() == symptom_idsOsList.size()) {
                int objectCount = symptom_idsList.size();
                for (int i = 0; i < objectCount; i++) {
                    elravo.care.features.logging.realm.entity.LoggedSymptomID symptom_idsItem = symptom_idsList.get(i);
                    Long cacheItemIndexsymptom_ids = cache.get(symptom_idsItem);
                    if (cacheItemIndexsymptom_ids == null) {
                        cacheItemIndexsymptom_ids = elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.insertOrUpdate(realm, symptom_idsItem, cache);
                    }
                    symptom_idsOsList.setRow(i, cacheItemIndexsymptom_ids);
                }
            } else {
                symptom_idsOsList.removeAll();
                if (symptom_idsList != null) {
                    for (elravo.care.features.logging.realm.entity.LoggedSymptomID symptom_idsItem : symptom_idsList) {
                        Long cacheItemIndexsymptom_ids = cache.get(symptom_idsItem);
                        if (cacheItemIndexsymptom_ids == null) {
                            cacheItemIndexsymptom_ids = elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.insertOrUpdate(realm, symptom_idsItem, cache);
                        }
                        symptom_idsOsList.addRow(cacheItemIndexsymptom_ids);
                    }
                }
            }

            String symptom_ids_countValue = object.realmGet$symptom_ids_count();
            if (symptom_ids_countValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.symptom_ids_countIndex, rowIndex, symptom_ids_countValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.symptom_ids_countIndex, rowIndex, false);
            }
            String longitudeValue = object.realmGet$longitude();
            if (longitudeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.longitudeIndex, rowIndex, longitudeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.longitudeIndex, rowIndex, false);
            }
            String latitudeValue = object.realmGet$latitude();
            if (latitudeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latitudeIndex, rowIndex, latitudeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.latitudeIndex, rowIndex, false);
            }
            String location_nameValue = object.realmGet$location_name();
            if (location_nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.location_nameIndex, rowIndex, location_nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.location_nameIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed record into a plain unmanaged LoggedSymptomEntity, following links down to
     * maxDepth. A null input or a depth beyond maxDepth returns null. The cache, keyed by managed
     * object, remembers the shallowest depth at which each object was copied, so shared objects
     * give one unmanaged instance. The whole copy is not rebuilt for each reference.
     */
    public static elravo.care.features.logging.realm.entity.LoggedSymptomEntity createDetachedCopy(elravo.care.features.logging.realm.entity.LoggedSymptomEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        elravo.care.features.logging.realm.entity.LoggedSymptomEntity unmanagedObject;
        if (cachedObject == null) {
            // The new instance is cached before its fields are filled, so a reference back to this
            // object met during the list copy returns this same instance.
            unmanagedObject = new elravo.care.features.logging.realm.entity.LoggedSymptomEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless this visit is shallower than the cached one
            if (currentDepth >= cachedObject.minDepth) {
                return (elravo.care.features.logging.realm.entity.LoggedSymptomEntity) cachedObject.object;
            }
            // A shallower visit reuses the same unmanaged instance and records the new minimum
            // depth, so that more levels of the list can now be filled in.
            unmanagedObject = (elravo.care.features.logging.realm.entity.LoggedSymptomEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$log_date(realmObject.realmGet$log_date());
        unmanagedObject.realmSet$created_at(realmObject.realmGet$created_at());
        unmanagedObject.realmSet$updated_at(realmObject.realmGet$updated_at());
        unmanagedObject.realmSet$is_active(realmObject.realmGet$is_active());
        unmanagedObject.realmSet$is_deleted(realmObject.realmGet$is_deleted());

        // At the depth limit the list is set to null rather than copied. For example, with
        // maxDepth 0 the scalar fields are copied and symptom_ids is null; with maxDepth 1 each
        // item is copied at depth 1, where the LoggedSymptomID proxy applies its own limit.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$symptom_ids(null);
        } else {
            RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> managedsymptom_idsList = realmObject.realmGet$symptom_ids();
            RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> unmanagedsymptom_idsList = new RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID>();
            // The empty list is attached before the items are copied, so the object is complete
            // even while its children are being built.
            unmanagedObject.realmSet$symptom_ids(unmanagedsymptom_idsList);
            int nextDepth = currentDepth + 1;
            int size = managedsymptom_idsList.size();
            for (int i = 0; i < size; i++) {
                // Each item is detached through the LoggedSymptomID proxy's own method with the
                // shared cache, one level deeper.
                elravo.care.features.logging.realm.entity.LoggedSymptomID item = elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.createDetachedCopy(managedsymptom_idsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsymptom_idsList.add(item);
            }
        }
        unmanagedObject.realmSet$symptom_ids_count(realmObject.realmGet$symptom_ids_count());
        unmanagedObject.realmSet$longitude(realmObject.realmGet$longitude());
        unmanagedObject.realmSet$latitude(realmObject.realmGet$latitude());
        unmanagedObject.realmSet$location_name(realmObject.realmGet$location_name());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row that realmObject is bound to with every field of newObject,
     * including the link list, and returns realmObject. List items are resolved through the cache
     * or through the LoggedSymptomID proxy's copyOrUpdate with update forced to true.
     */
    static elravo.care.features.logging.realm.entity.LoggedSymptomEntity update(Realm realm, LoggedSymptomEntityColumnInfo columnInfo, elravo.care.features.logging.realm.entity.LoggedSymptomEntity realmObject, elravo.care.features.logging.realm.entity.LoggedSymptomEntity newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(elravo.care.features.logging.realm.entity.LoggedSymptomEntity.class);
        // A fresh builder collects all values; the row itself changes only when
        // updateExistingObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.log_dateIndex, newObject.realmGet$log_date());
        builder.addString(columnInfo.created_atIndex, newObject.realmGet$created_at());
        builder.addString(columnInfo.updated_atIndex, newObject.realmGet$updated_at());
        builder.addBoolean(columnInfo.is_activeIndex, newObject.realmGet$is_active());
        builder.addBoolean(columnInfo.is_deletedIndex, newObject.realmGet$is_deleted());

        // Add all "object reference" fields
        RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> symptom_idsList = newObject.realmGet$symptom_ids();
        // A null source list is staged as an empty list, so the stored links are cleared rather
        // than kept.
        if (symptom_idsList != null) {
            RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID> symptom_idsManagedCopy = new RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID>();
            for (int i = 0; i < symptom_idsList.size(); i++) {
                elravo.care.features.logging.realm.entity.LoggedSymptomID symptom_idsItem = symptom_idsList.get(i);
                elravo.care.features.logging.realm.entity.LoggedSymptomID cachesymptom_ids = (elravo.care.features.logging.realm.entity.LoggedSymptomID) cache.get(symptom_idsItem);
                if (cachesymptom_ids != null) {
                    symptom_idsManagedCopy.add(cachesymptom_ids);
                } else {
                    // update is passed as true here regardless of the caller's flag, so items
                    // whose key already exists are overwritten rather than duplicated.
                    symptom_idsManagedCopy.add(elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.copyOrUpdate(realm, (elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxy.LoggedSymptomIDColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.logging.realm.entity.LoggedSymptomID.class), symptom_idsItem, true, cache, flags));
                }
            }
            // The whole managed list is staged at once and replaces the stored links when the
            // update is applied.
            builder.addObjectList(columnInfo.symptom_idsIndex, symptom_idsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.symptom_idsIndex, new RealmList<elravo.care.features.logging.realm.entity.LoggedSymptomID>());
        }

        // Add all non-"object reference" fields
        builder.addString(columnInfo.symptom_ids_countIndex, newObject.realmGet$symptom_ids_count());
        builder.addString(columnInfo.longitudeIndex, newObject.realmGet$longitude());
        builder.addString(columnInfo.latitudeIndex, newObject.realmGet$latitude());
        builder.addString(columnInfo.location_nameIndex, newObject.realmGet$location_name());

        // The values added above are applied to the row here, in one call.
        builder.updateExistingObject();
        // Returns the proxy already bound in copyOrUpdate, not newObject, so callers get the
        // managed instance.
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy that fails RealmObject.isValid gives this fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like LoggedSymptomEntity =
        // proxy[{id:5},{log_date:...},...,{symptom_ids:RealmList<LoggedSymptomID>[2]},...], each
        // field wrapped in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("LoggedSymptomEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{log_date:");
        stringBuilder.append(realmGet$log_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_active:");
        stringBuilder.append(realmGet$is_active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_deleted:");
        stringBuilder.append(realmGet$is_deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{symptom_ids:");
        // The list is shown only by its size; calling realmGet$symptom_ids here also fills the
        // proxy's cached list wrapper.
        stringBuilder.append("RealmList<LoggedSymptomID>[").append(realmGet$symptom_ids().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{symptom_ids_count:");
        stringBuilder.append(realmGet$symptom_ids_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location_name:");
        stringBuilder.append(realmGet$location_name());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Lets static helpers reach this proxy's realm and row through the RealmObjectProxy
        // interface.
        return proxyState;
    }

    /**
     * The hash is built from the realm path, the table name and the row index rather than from
     * field values, so two proxies bound to the same row hash alike, matching equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the usual seed-and-multiply-by-31 pattern to combine the three parts; a null path
        // or name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its upper and lower halves, as
        // Long.hashCode does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain unmanaged LoggedSymptomEntity never equals a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy aLoggedSymptomEntity = (elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLoggedSymptomEntity.proxyState.getRealm$realm().getPath();
        // Proxies from realms with different paths are never equal; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLoggedSymptomEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, table and row index mean the same stored record, whatever the field values
        // currently read.
        if (proxyState.getRow$realm().getIndex() != aLoggedSymptomEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

/*
 * Maps a TherapyEntity object onto a Realm table row with six nullable columns, keyed by the
 * string primary key uuxid. The nested column-info class looks up each column's index in the
 * schema once. Every getter and setter then reads or writes the current row through proxyState at
 * those indices. Static helpers build or update rows from an org.json JSONObject or an Android
 * JsonReader, copy unmanaged objects into a Realm, bulk-insert through native table calls, and
 * produce detached unmanaged copies. A proxy receives its realm, row and column info from the
 * thread-local BaseRealm.objectContext, so every caller that constructs one sets that context just
 * before `new` and clears it right after.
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

import app.chat.messageutils.UiHelpers;

import elravo.care.features.home.realm.entity.TherapyEntity;

public class elravo_care_features_home_realm_entity_TherapyEntityRealmProxy extends TherapyEntity
    implements RealmObjectProxy {

    /**
     * Holds the table column index of each persisted field, resolved by column name from the
     * TherapyEntity schema, plus the highest column index. Every accessor and the copy, update and
     * insert helpers depend on these indices, so a field that is not registered here cannot be
     * read or written.
     */
    static final class TherapyEntityColumnInfo extends ColumnInfo {
        long uuxidIndex;
        long progress_statusIndex;
        long progress_updated_atIndex;
        long progress_is_completedIndex;
        long progress_start_dateIndex;
        long progress_end_dateIndex;
        /**
         * Passed to OsObjectBuilder in copy and update as the builder's column bound, so it must
         * cover every index above.
         */
        long maxColumnIndexValue;

        TherapyEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 matches the six addColumnDetails calls below; adding a persisted field means
            // raising it together with a new call.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TherapyEntity");
            // The Java field name and the column name are identical here, so the returned index is
            // simply the schema's index for that column.
            this.uuxidIndex = addColumnDetails("uuxid", "uuxid", objectSchemaInfo);
            this.progress_statusIndex = addColumnDetails("progress_status", "progress_status", objectSchemaInfo);
            this.progress_updated_atIndex = addColumnDetails("progress_updated_at", "progress_updated_at", objectSchemaInfo);
            this.progress_is_completedIndex = addColumnDetails("progress_is_completed", "progress_is_completed", objectSchemaInfo);
            this.progress_start_dateIndex = addColumnDetails("progress_start_date", "progress_start_date", objectSchemaInfo);
            this.progress_end_dateIndex = addColumnDetails("progress_end_date", "progress_end_date", objectSchemaInfo);
            // Read from the schema after all columns are registered, so it reflects the full table
            // layout.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base constructor copies the shared state, and copy(src, this) then fills in the
         * per-field indices, which only this subclass knows about.
         */
        TherapyEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces an independent snapshot, so later changes to the source's indices do not
            // affect it.
            return new TherapyEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // These casts throw ClassCastException if either argument is another ColumnInfo
            // subclass. Every index field must be listed below: a field left out keeps its old
            // value in dst, which is 0 for a new instance, and 0 is the index of a different
            // column.
            final TherapyEntityColumnInfo src = (TherapyEntityColumnInfo) rawSrc;
            final TherapyEntityColumnInfo dst = (TherapyEntityColumnInfo) rawDst;
            dst.uuxidIndex = src.uuxidIndex;
            dst.progress_statusIndex = src.progress_statusIndex;
            dst.progress_updated_atIndex = src.progress_updated_atIndex;
            dst.progress_is_completedIndex = src.progress_is_completedIndex;
            dst.progress_start_dateIndex = src.progress_start_dateIndex;
            dst.progress_end_dateIndex = src.progress_end_dateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; it describes the table layout this proxy requires and is
     * returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences them
     * without a check.
     */
    private TherapyEntityColumnInfo columnInfo;
    private ProxyState<TherapyEntity> proxyState;

    /**
     * Requires proxyState to be set already by realm$injectObjectContext; otherwise this line
     * throws NullPointerException. Once construction is marked finished, the setters stop treating
     * writes as default values.
     */
    elravo_care_features_home_realm_entity_TherapyEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection idempotent, so a second call keeps the first realm and
        // row instead of reading a context that may already be cleared.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context is filled by the caller just before construction (see
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject), and all of its values
        // are copied into proxyState here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (TherapyEntityColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<TherapyEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uuxid() {
        // checkIfValid throws if the Realm is closed or used from the wrong thread, before the row
        // is read; a null column comes back as a null String.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuxidIndex);
    }

    @Override
    public void realmSet$uuxid(String value) {
        // During construction the call is ignored, so the key given when the row was created stays
        // in place.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // Once construction is finished the key is immutable: the validity check runs first, then
        // every call throws, whatever the value.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'uuxid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$progress_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.progress_statusIndex);
    }

    @Override
    public void realmSet$progress_status(String value) {
        // Writes made during construction are applied only when the context allowed default
        // values; otherwise they are dropped so the row's stored value wins.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, and the null and non-null
                // cases use separate table calls because the column is nullable.
                row.getTable().setNull(columnInfo.progress_statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.progress_statusIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path after construction: the validity check comes before any write, so a closed
        // Realm fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progress_statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.progress_statusIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$progress_updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.progress_updated_atIndex);
    }

    @Override
    public void realmSet$progress_updated_at(String value) {
        // Same construction and default-value handling as progress_status, applied to the
        // progress_updated_at column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progress_updated_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.progress_updated_atIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progress_updated_atIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.progress_updated_atIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$progress_is_completed() {
        proxyState.getRealm$realm().checkIfValid();
        // getBoolean yields a primitive, which cannot express null, so a null column is detected
        // first and returned as null instead of a boolean.
        if (proxyState.getRow$realm().isNull(columnInfo.progress_is_completedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.progress_is_completedIndex);
    }

    @Override
    public void realmSet$progress_is_completed(Boolean value) {
        // Follows the progress_status pattern; the Boolean is unboxed for setBoolean only after
        // the null branch, so a null never reaches the unboxing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progress_is_completedIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.progress_is_completedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progress_is_completedIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.progress_is_completedIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$progress_start_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.progress_start_dateIndex);
    }

    @Override
    public void realmSet$progress_start_date(String value) {
        // Same construction and default-value handling as progress_status, applied to
        // progress_start_date.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progress_start_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.progress_start_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progress_start_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.progress_start_dateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$progress_end_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.progress_end_dateIndex);
    }

    @Override
    public void realmSet$progress_end_date(String value) {
        // Same construction and default-value handling as progress_status, applied to
        // progress_end_date.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progress_end_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.progress_end_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progress_end_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.progress_end_dateIndex, value);
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with a concrete schema to resolve the column indices that the proxies and static
     * helpers use for this table.
     */
    public static TherapyEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TherapyEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "TherapyEntity";
    }

    public static final class ClassNameHelper {
        /**
         * The same name as getSimpleClassName and the schema builder; the table lookup uses it, so
         * all of them must stay equal.
         */
        public static final String INTERNAL_CLASS_NAME = "TherapyEntity";
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The two counts are persisted properties (6) and computed properties (0); the first must
        // match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TherapyEntity", 6, 0);
        // Arguments: primary key, indexed, required
        builder.addPersistedProperty("uuxid", RealmFieldType.STRING, true, true, false);
        // The other five columns are neither key, indexed nor required, so each may hold null,
        // which is why every setter has a null branch.
        builder.addPersistedProperty("progress_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("progress_updated_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("progress_is_completed", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("progress_start_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("progress_end_date", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Exposes this proxy's realm and row so that copyOrUpdate, insert and equals can inspect other
     * proxies.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only if they have the same class, the same Realm file path, the
        // same result of a_2.n for their proxyState, and the same row index. Two separately
        // fetched proxies for one row therefore compare equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        elravo_care_features_home_realm_entity_TherapyEntityRealmProxy aTherapyEntity = (elravo_care_features_home_realm_entity_TherapyEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTherapyEntity.proxyState.getRealm$realm().getPath();
        // A null-safe comparison: two null paths count as a match, and a null on only one side
        // means not equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = a_2.n(proxyState);
        String otherTableName = a_2.n(aTherapyEntity.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table, because row indices only identify
        // a row within one table.
        return proxyState.getRow$realm().getIndex() == aTherapyEntity.proxyState.getRow$realm().getIndex();
    }

    @Override
    public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = a_2.n(proxyState);
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines the same three values that equals compares, using the 17/31 pattern, so equal
        // proxies hash equally. The 64-bit row index is folded into an int: for index 5, 5 ^ (5
        // >>> 32) = 5.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static TherapyEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is held back when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        io.realm.elravo_care_features_home_realm_entity_TherapyEntityRealmProxy obj = null;
        // In update mode an existing row with the same key is reused. JSONObject.isNull is also
        // true when the key is absent, so with update on, a missing uuxid looks for a row whose
        // key is null.
        if (update) {
            Table table = realm.getTable(TherapyEntity.class);
            long pkColumnIndex = ((TherapyEntityColumnInfo) realm.getSchema().getColumnInfo(TherapyEntity.class)).uuxidIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("uuxid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuxid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so setter calls made while the proxy is
                    // constructed cannot overwrite the values already stored in the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TherapyEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.elravo_care_features_home_realm_entity_TherapyEntityRealmProxy();
                } finally {
                    // Cleared in finally so the thread-local context cannot leak into the next
                    // proxy built on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched; a new row is created with the key from the
        // JSON, and a missing key is rejected.
        if (obj == null) {
            if (json.has("uuxid")) {
                if (json.isNull("uuxid")) {
                    // The third argument lets construction-time defaults be written to the new
                    // row.
                    obj = (io.realm.elravo_care_features_home_realm_entity_TherapyEntityRealmProxy) realm.createObjectInternal(TherapyEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.elravo_care_features_home_realm_entity_TherapyEntityRealmProxy) realm.createObjectInternal(TherapyEntity.class, json.getString("uuxid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuxid'.");
            }
        }
        // Each field is touched only if its name is present, so an absent name leaves the current
        // or default value, while an explicit JSON null clears the column.
        if (json.has("progress_status")) {
            if (json.isNull("progress_status")) {
                obj.realmSet$progress_status(null);
            } else {
                // org.json getString coerces non-string values, so a number 3 is stored as the
                // text "3".
                obj.realmSet$progress_status((String) json.getString("progress_status"));
            }
        }
        if (json.has("progress_updated_at")) {
            if (json.isNull("progress_updated_at")) {
                obj.realmSet$progress_updated_at(null);
            } else {
                obj.realmSet$progress_updated_at((String) json.getString("progress_updated_at"));
            }
        }
        if (json.has("progress_is_completed")) {
            if (json.isNull("progress_is_completed")) {
                obj.realmSet$progress_is_completed(null);
            } else {
                // getBoolean accepts true/false or the strings "true"/"false"; any other value
                // throws JSONException.
                obj.realmSet$progress_is_completed((boolean) json.getBoolean("progress_is_completed"));
            }
        }
        if (json.has("progress_start_date")) {
            if (json.isNull("progress_start_date")) {
                obj.realmSet$progress_start_date(null);
            } else {
                obj.realmSet$progress_start_date((String) json.getString("progress_start_date"));
            }
        }
        if (json.has("progress_end_date")) {
            if (json.isNull("progress_end_date")) {
                obj.realmSet$progress_end_date(null);
            } else {
                obj.realmSet$progress_end_date((String) json.getString("progress_end_date"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static TherapyEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain unmanaged TherapyEntity collects the values first, so these setters are the
        // model's own, not this proxy's, and setting uuxid does not throw.
        final TherapyEntity obj = new TherapyEntity();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        // Fields are read in stream order; if a name repeats, the later value replaces the earlier
        // one.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuxid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uuxid((String) reader.nextString());
                } else {
                    // skipValue consumes the null token before the field is set to null; without
                    // it the next nextName call would find a value instead of a name.
                    reader.skipValue();
                    obj.realmSet$uuxid(null);
                }
                // Any uuxid entry counts as present, a null one included; only a missing name
                // causes the exception below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("progress_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$progress_status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$progress_status(null);
                }
            } else if (name.equals("progress_updated_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$progress_updated_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$progress_updated_at(null);
                }
            } else if (name.equals("progress_is_completed")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$progress_is_completed((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$progress_is_completed(null);
                }
            } else if (name.equals("progress_start_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$progress_start_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$progress_start_date(null);
                }
            } else if (name.equals("progress_end_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$progress_end_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$progress_end_date(null);
                }
            } else {
                // Unknown names are skipped, so extra JSON fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuxid'.");
        }
        // The collected unmanaged object becomes a managed row only at this point, after the whole
        // object has been read.
        return realm.copyToRealm(obj);
    }

    public static TherapyEntity copyOrUpdate(Realm realm, TherapyEntityColumnInfo columnInfo, TherapyEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy already bound to a Realm on this thread with the same file path is returned
        // unchanged. One from another thread is rejected before anything is read from it.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result within one operation, so the
        // same source is never copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TherapyEntity) cachedRealmObject;
        }

        TherapyEntity realmObject = null;
        // canUpdate becomes false when no row holds the key. For example, with update=true and
        // uuxid "a" not yet stored, control falls through to copy, which creates the row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TherapyEntity.class);
            long pkColumnIndex = columnInfo.uuxidIndex;
            String value = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface) object).realmGet$uuxid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // As in createOrUpdateUsingJsonObject, default values are not accepted, so
                    // wrapping the existing row leaves its contents intact until update rewrites
                    // them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.elravo_care_features_home_realm_entity_TherapyEntityRealmProxy();
                    // Cached before update runs, so later lookups of the same source in this
                    // operation get this proxy.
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

    public static TherapyEntity copy(Realm realm, TherapyEntityColumnInfo columnInfo, TherapyEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TherapyEntity) cachedRealmObject;
        }

        elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface realmObjectSource = (elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(TherapyEntity.class);
        // All six values, the key included, are gathered in the builder, and createNewObject then
        // writes the row in one step using the given import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.uuxidIndex, realmObjectSource.realmGet$uuxid());
        builder.addString(columnInfo.progress_statusIndex, realmObjectSource.realmGet$progress_status());
        builder.addString(columnInfo.progress_updated_atIndex, realmObjectSource.realmGet$progress_updated_at());
        builder.addBoolean(columnInfo.progress_is_completedIndex, realmObjectSource.realmGet$progress_is_completed());
        builder.addString(columnInfo.progress_start_dateIndex, realmObjectSource.realmGet$progress_start_date());
        builder.addString(columnInfo.progress_end_dateIndex, realmObjectSource.realmGet$progress_end_date());

        // The new row is wrapped in a proxy and cached against the source, so repeated references
        // to the source map to one managed object.
        io.realm.elravo_care_features_home_realm_entity_TherapyEntityRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    private static io.realm.elravo_care_features_home_realm_entity_TherapyEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are not accepted, so constructing the proxy cannot overwrite the row that
        // was just written; the context is cleared right after construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TherapyEntity.class), false, Collections.<String>emptyList());
        io.realm.elravo_care_features_home_realm_entity_TherapyEntityRealmProxy proxyObject = new io.realm.elravo_care_features_home_realm_entity_TherapyEntityRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    public static long insert(Realm realm, TherapyEntity object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm with this path is not inserted again; its value
        // from a_2.i is returned instead.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.i((RealmObjectProxy) object);
        }
        Table table = realm.getTable(TherapyEntity.class);
        long tableNativePtr = table.getNativePtr();
        TherapyEntityColumnInfo columnInfo = (TherapyEntityColumnInfo) realm.getSchema().getColumnInfo(TherapyEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        String primaryKeyValue = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface) object).realmGet$uuxid();
        long rowIndex = Table.NO_MATCH;
        // The key lookup supports a null key by searching for the row whose key column is null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Insert never overwrites: a new row is created with the key, and an existing key leads to
        // the duplicate-primary-key exception instead.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached as soon as the row exists, so the caller can map this object to its row index.
        cache.put(object, rowIndex);
        String realmGet$progress_status = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_status();
        // Null fields are skipped because the freshly created row already holds null in these
        // nullable columns; the false flag marks a normal write, not a default.
        if (realmGet$progress_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
        }
        String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_updated_at();
        if (realmGet$progress_updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
        }
        Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_is_completed();
        if (realmGet$progress_is_completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, realmGet$progress_is_completed, false);
        }
        String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_start_date();
        if (realmGet$progress_start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
        }
        String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_end_date();
        if (realmGet$progress_end_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
        }
        return rowIndex;
    }

    /**
     * The table, native pointer and column info are looked up once for the whole batch rather than
     * once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TherapyEntity.class);
        long tableNativePtr = table.getNativePtr();
        TherapyEntityColumnInfo columnInfo = (TherapyEntityColumnInfo) realm.getSchema().getColumnInfo(TherapyEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        TherapyEntity object = null;
        while (objects.hasNext()) {
            object = (TherapyEntity) objects.next();
            // Objects already in the cache are skipped, so a source that appears twice in the
            // iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm is recorded with its current row index and
                    // not copied.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface) object).realmGet$uuxid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in single insert, an existing key is a duplicate-key error, so the batch
                    // never overwrites an existing row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$progress_status = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_status();
                if (realmGet$progress_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
                }
                String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_updated_at();
                if (realmGet$progress_updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
                }
                Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_is_completed();
                if (realmGet$progress_is_completed != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, realmGet$progress_is_completed, false);
                }
                String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_start_date();
                if (realmGet$progress_start_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
                }
                String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_end_date();
                if (realmGet$progress_end_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that an existing key row is reused instead of rejected, and nulls
     * are written explicitly so an update clears old values.
     */
    public static long insertOrUpdate(Realm realm, TherapyEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.i((RealmObjectProxy) object);
        }
        Table table = realm.getTable(TherapyEntity.class);
        long tableNativePtr = table.getNativePtr();
        TherapyEntityColumnInfo columnInfo = (TherapyEntityColumnInfo) realm.getSchema().getColumnInfo(TherapyEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        String primaryKeyValue = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface) object).realmGet$uuxid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row keeps its index and is overwritten field
        // by field below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$progress_status = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_status();
        if (realmGet$progress_status != null) {
            // Unlike insert, null writes setNull: if the stored status is "done" and the object
            // holds null, the column becomes null here.
            Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, false);
        }
        String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_updated_at();
        if (realmGet$progress_updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, false);
        }
        Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_is_completed();
        if (realmGet$progress_is_completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, realmGet$progress_is_completed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, false);
        }
        String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_start_date();
        if (realmGet$progress_start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, false);
        }
        String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_end_date();
        if (realmGet$progress_end_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate, with the same skip rules as the batch insert: cached
     * objects are skipped, and managed objects from this Realm are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TherapyEntity.class);
        long tableNativePtr = table.getNativePtr();
        TherapyEntityColumnInfo columnInfo = (TherapyEntityColumnInfo) realm.getSchema().getColumnInfo(TherapyEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        TherapyEntity object = null;
        while (objects.hasNext()) {
            object = (TherapyEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface) object).realmGet$uuxid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // An existing key is allowed here, so the object's values replace that row's
                // contents.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$progress_status = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_status();
                if (realmGet$progress_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
                } else {
                    // An explicit null write, so fields that are null in the object clear the
                    // stored value, as in the single-object version.
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, false);
                }
                String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_updated_at();
                if (realmGet$progress_updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, false);
                }
                Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_is_completed();
                if (realmGet$progress_is_completed != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, realmGet$progress_is_completed, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, false);
                }
                String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_start_date();
                if (realmGet$progress_start_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, false);
                }
                String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface)object).realmGet$progress_end_date();
                if (realmGet$progress_end_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged copy. Past maxDepth, or for a null input, the result is null: with
     * currentDepth 3 and maxDepth 2, nothing is copied.
     */
    public static TherapyEntity createDetachedCopy(TherapyEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TherapyEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TherapyEntity();
            // The depth at which the object was first copied is recorded so a later, shallower
            // visit can be recognised.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at the same or a smaller depth is returned as is. If it
                // was cached at depth 2 and is now reached at depth 1, it is refilled below and
                // minDepth becomes 1.
                return (TherapyEntity)cachedObject.object;
            }
            unmanagedObject = (TherapyEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface unmanagedCopy = (elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface) unmanagedObject;
        elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface realmSource = (elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface) realmObject;
        // The target is a plain TherapyEntity, so setting the primary key is allowed here, unlike
        // on a managed proxy.
        unmanagedCopy.realmSet$uuxid(realmSource.realmGet$uuxid());
        unmanagedCopy.realmSet$progress_status(realmSource.realmGet$progress_status());
        unmanagedCopy.realmSet$progress_updated_at(realmSource.realmGet$progress_updated_at());
        unmanagedCopy.realmSet$progress_is_completed(realmSource.realmGet$progress_is_completed());
        unmanagedCopy.realmSet$progress_start_date(realmSource.realmGet$progress_start_date());
        unmanagedCopy.realmSet$progress_end_date(realmSource.realmGet$progress_end_date());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject, the key included, into the existing row through
     * OsObjectBuilder, using the given flags. It returns the proxy that copyOrUpdate already bound
     * to that row.
     */
    static TherapyEntity update(Realm realm, TherapyEntityColumnInfo columnInfo, TherapyEntity realmObject, TherapyEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface realmObjectSource = (elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(TherapyEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.addString(columnInfo.uuxidIndex, realmObjectSource.realmGet$uuxid());
        builder.addString(columnInfo.progress_statusIndex, realmObjectSource.realmGet$progress_status());
        builder.addString(columnInfo.progress_updated_atIndex, realmObjectSource.realmGet$progress_updated_at());
        builder.addBoolean(columnInfo.progress_is_completedIndex, realmObjectSource.realmGet$progress_is_completed());
        builder.addString(columnInfo.progress_start_dateIndex, realmObjectSource.realmGet$progress_start_date());
        builder.addString(columnInfo.progress_end_dateIndex, realmObjectSource.realmGet$progress_end_date());

        // Nothing is written until this call; the builder collects all six values first, then
        // applies them to the row holding the same key.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Once the Realm is closed or the row deleted, the fields are no longer read and a fixed
        // text is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each getter is called twice, once to test for null and once for the value, and a null
        // field is shown as the text null. The label and brace strings passed in set the layout of
        // the result.
        StringBuilder stringBuilder = UiHelpers.newBuilderWith("TherapyEntity = proxy[", "{uuxid:");
        a_2.B(stringBuilder, (realmGet$uuxid() != null) ? realmGet$uuxid() : "null", "}", ",", "{progress_status:");
        a_2.B(stringBuilder, (realmGet$progress_status() != null) ? realmGet$progress_status() : "null", "}", ",", "{progress_updated_at:");
        a_2.B(stringBuilder, (realmGet$progress_updated_at() != null) ? realmGet$progress_updated_at() : "null", "}", ",", "{progress_is_completed:");
        a_2.A(stringBuilder, (realmGet$progress_is_completed() != null) ? realmGet$progress_is_completed() : "null", "}", ",", "{progress_start_date:");
        a_2.B(stringBuilder, (realmGet$progress_start_date() != null) ? realmGet$progress_start_date() : "null", "}", ",", "{progress_end_date:");
        return a_2.u(stringBuilder, (realmGet$progress_end_date() != null) ? realmGet$progress_end_date() : "null", "}", "]");
    }
}

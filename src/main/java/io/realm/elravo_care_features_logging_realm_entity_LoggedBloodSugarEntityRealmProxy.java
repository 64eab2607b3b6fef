/*
 * Maps a LoggedBloodSugarEntity onto a Realm table row of eleven columns keyed by the long primary
 * key "id". The static block declares the schema Realm expects, and the nested column-info class
 * finds each column's index in the live schema, so every other method addresses cells by index
 * rather than by name. Static helpers move data into the realm: copy and copyOrUpdate go through
 * OsObjectBuilder, insert and insertOrUpdate go straight through native table calls, and two
 * readers take JSON input; createDetachedCopy moves data back out into a plain entity. A managed
 * instance is bound to one row through the thread-local object context, which callers set just
 * before construction and clear afterwards. Its realmGet$ and realmSet$ accessors then read and
 * write that row directly.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.core.os.a_2;

import helpers.StringBuilderHelper;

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

import elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity;

/**
 * Managed form of the entity: once bound, its accessor overrides go to the row instead of the
 * superclass fields. A column change must therefore be made in step across the schema block, the
 * column info, every static helper, the accessors and toString.
 */
public class elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy extends LoggedBloodSugarEntity implements RealmObjectProxy {

    /**
     * Built once in the static initializer and returned by getExpectedObjectSchemaInfo. Its
     * property names must match the names the column-info constructor looks up, or those lookups
     * will not find the column.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Filled from the object context in realm$injectObjectContext. Every accessor reads its index
     * fields, so it must be set before any getter or setter runs.
     */
    private LoggedBloodSugarEntityColumnInfo columnInfo;

    /**
     * Holds the realm, row, accept-default flag and excluded fields for this instance. It is null
     * until realm$injectObjectContext fills it, and the constructor dereferences it, so it must be
     * filled before the constructor body runs or a NullPointerException follows.
     */
    private ProxyState<LoggedBloodSugarEntity> proxyState;

    /**
     * Caches the column indexes of the entity's table for one schema. It is first built from the
     * live schema, and copies made through copy(boolean) carry the same indexes.
     */
    static final class LoggedBloodSugarEntityColumnInfo extends ColumnInfo {

        /**
         * Each index field here holds the position of the same-named column as found in the live
         * schema, not a fixed number, so code must read these fields rather than assume a column
         * order.
         */
        long idIndex;

        long log_dateIndex;

        long created_atIndex;

        long updated_atIndex;

        long is_activeIndex;

        long is_deletedIndex;

        long unitIndex;

        long quantityIndex;

        long blood_sugar_log_typeIndex;

        long meal_typeIndex;

        long valueIndex;

        /**
         * Highest column index of the table; it is passed to OsObjectBuilder so the builder can
         * accept any index above.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all eleven indexes by name against the "LoggedBloodSugarEntity" object schema,
         * registering each column under the same string for both name arguments.
         */
        LoggedBloodSugarEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class for the eleven columns registered below. Adding a column means
            // raising this count and adding a matching addColumnDetails call.
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LoggedBloodSugarEntity");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.log_dateIndex = addColumnDetails("log_date", "log_date", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.is_activeIndex = addColumnDetails("is_active", "is_active", objectSchemaInfo);
            this.is_deletedIndex = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.unitIndex = addColumnDetails("unit", "unit", objectSchemaInfo);
            this.quantityIndex = addColumnDetails("quantity", "quantity", objectSchemaInfo);
            this.blood_sugar_log_typeIndex = addColumnDetails("blood_sugar_log_type", "blood_sugar_log_type", objectSchemaInfo);
            this.meal_typeIndex = addColumnDetails("meal_type", "meal_type", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            // Read only after every column is registered, from the same object schema the indexes
            // came from.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Returns a second column info with this one's indexes, mutable or not as asked, through
         * the copy constructor below.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final ColumnInfo copy(boolean mutable) {
            return new LoggedBloodSugarEntityColumnInfo(this, mutable);
        }

        /**
         * Copies every index field plus maxColumnIndexValue from the first argument to the second.
         * Both must be LoggedBloodSugarEntityColumnInfo or the casts throw ClassCastException. A
         * new index field left out here stays 0 in every copy, so copies would point it at column
         * 0.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            LoggedBloodSugarEntityColumnInfo loggedBloodSugarEntityColumnInfo = (LoggedBloodSugarEntityColumnInfo) columnInfo;
            LoggedBloodSugarEntityColumnInfo loggedBloodSugarEntityColumnInfo2 = (LoggedBloodSugarEntityColumnInfo) columnInfo2;
            loggedBloodSugarEntityColumnInfo2.idIndex = loggedBloodSugarEntityColumnInfo.idIndex;
            loggedBloodSugarEntityColumnInfo2.log_dateIndex = loggedBloodSugarEntityColumnInfo.log_dateIndex;
            loggedBloodSugarEntityColumnInfo2.created_atIndex = loggedBloodSugarEntityColumnInfo.created_atIndex;
            loggedBloodSugarEntityColumnInfo2.updated_atIndex = loggedBloodSugarEntityColumnInfo.updated_atIndex;
            loggedBloodSugarEntityColumnInfo2.is_activeIndex = loggedBloodSugarEntityColumnInfo.is_activeIndex;
            loggedBloodSugarEntityColumnInfo2.is_deletedIndex = loggedBloodSugarEntityColumnInfo.is_deletedIndex;
            loggedBloodSugarEntityColumnInfo2.unitIndex = loggedBloodSugarEntityColumnInfo.unitIndex;
            loggedBloodSugarEntityColumnInfo2.quantityIndex = loggedBloodSugarEntityColumnInfo.quantityIndex;
            loggedBloodSugarEntityColumnInfo2.blood_sugar_log_typeIndex = loggedBloodSugarEntityColumnInfo.blood_sugar_log_typeIndex;
            loggedBloodSugarEntityColumnInfo2.meal_typeIndex = loggedBloodSugarEntityColumnInfo.meal_typeIndex;
            loggedBloodSugarEntityColumnInfo2.valueIndex = loggedBloodSugarEntityColumnInfo.valueIndex;
            loggedBloodSugarEntityColumnInfo2.maxColumnIndexValue = loggedBloodSugarEntityColumnInfo.maxColumnIndexValue;
        }

        /**
         * The base constructor copies the generic state first, then copy(columnInfo, this) fills
         * the subclass index fields. Without the second call every index in the copy would stay 0.
         */
        LoggedBloodSugarEntityColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            copy(columnInfo, this);
        }
    }

    static {
        // Declares eleven persisted properties and no computed ones, matching the eleven columns
        // the column-info class registers.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LoggedBloodSugarEntity", 11, 0);
        // The id column is flagged as primary key, indexed and required. Lookups below search it
        // with findFirstLong and nativeFindFirstInt.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // One STRING type value is reused for all six string columns declared below.
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // Each string column is declared required, and the managed string setters throw on null to
        // match.
        builder.addPersistedProperty("log_date", realmFieldType, false, false, true);
        builder.addPersistedProperty("created_at", realmFieldType, false, false, true);
        builder.addPersistedProperty("updated_at", realmFieldType, false, false, true);
        // The two boolean columns are required and are backed by primitive fields, so they have no
        // null state.
        RealmFieldType realmFieldType2 = RealmFieldType.BOOLEAN;
        builder.addPersistedProperty("is_active", realmFieldType2, false, false, true);
        builder.addPersistedProperty("is_deleted", realmFieldType2, false, false, true);
        builder.addPersistedProperty("unit", realmFieldType, false, false, true);
        // quantity and value are the only columns declared not required. That is why their getters
        // test isNull and their setters accept null.
        RealmFieldType realmFieldType3 = RealmFieldType.FLOAT;
        builder.addPersistedProperty("quantity", realmFieldType3, false, false, false);
        builder.addPersistedProperty("blood_sugar_log_type", realmFieldType, false, false, true);
        builder.addPersistedProperty("meal_type", realmFieldType, false, false, true);
        builder.addPersistedProperty("value", realmFieldType3, false, false, false);
        // Built once at class load; each call to getExpectedObjectSchemaInfo returns this same
        // object.
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Package-private. The callers in this class set the object context before constructing, and
     * the context supplies the proxy state. Marking construction finished moves the setters from
     * their construction branch to normal checked writes.
     */
    elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Writes every field of the second entity onto the row behind the first entity and returns the
     * first one. copyOrUpdate calls this with a proxy it has just bound to the row whose id
     * matches, and passes the caller's unmanaged entity as the source.
     */
    static LoggedBloodSugarEntity update(Realm realm, LoggedBloodSugarEntityColumnInfo loggedBloodSugarEntityColumnInfo, LoggedBloodSugarEntity loggedBloodSugarEntity, LoggedBloodSugarEntity loggedBloodSugarEntity2, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        Table table = realm.getTable(LoggedBloodSugarEntity.class);
        // The builder collects one value per column index and is sized by maxColumnIndexValue. The
        // import flags are handed to it unchanged.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, loggedBloodSugarEntityColumnInfo.maxColumnIndexValue, set);
        // The id is added along with the other columns, so the builder holds a full set of eleven
        // values.
        osObjectBuilder.addInteger(loggedBloodSugarEntityColumnInfo.idIndex, Long.valueOf(loggedBloodSugarEntity2.realmGet$id()));
        osObjectBuilder.addString(loggedBloodSugarEntityColumnInfo.log_dateIndex, loggedBloodSugarEntity2.realmGet$log_date());
        osObjectBuilder.addString(loggedBloodSugarEntityColumnInfo.created_atIndex, loggedBloodSugarEntity2.realmGet$created_at());
        osObjectBuilder.addString(loggedBloodSugarEntityColumnInfo.updated_atIndex, loggedBloodSugarEntity2.realmGet$updated_at());
        osObjectBuilder.addBoolean(loggedBloodSugarEntityColumnInfo.is_activeIndex, Boolean.valueOf(loggedBloodSugarEntity2.realmGet$is_active()));
        osObjectBuilder.addBoolean(loggedBloodSugarEntityColumnInfo.is_deletedIndex, Boolean.valueOf(loggedBloodSugarEntity2.realmGet$is_deleted()));
        osObjectBuilder.addString(loggedBloodSugarEntityColumnInfo.unitIndex, loggedBloodSugarEntity2.realmGet$unit());
        // The nullable floats are passed as Float, so a null quantity or value reaches the builder
        // as null rather than being unboxed.
        osObjectBuilder.addFloat(loggedBloodSugarEntityColumnInfo.quantityIndex, loggedBloodSugarEntity2.realmGet$quantity());
        osObjectBuilder.addString(loggedBloodSugarEntityColumnInfo.blood_sugar_log_typeIndex, loggedBloodSugarEntity2.realmGet$blood_sugar_log_type());
        osObjectBuilder.addString(loggedBloodSugarEntityColumnInfo.meal_typeIndex, loggedBloodSugarEntity2.realmGet$meal_type());
        osObjectBuilder.addFloat(loggedBloodSugarEntityColumnInfo.valueIndex, loggedBloodSugarEntity2.realmGet$value());
        // updateExistingObject applies the collected values to the table in one step instead of
        // one setter call per field.
        osObjectBuilder.updateExistingObject();
        return loggedBloodSugarEntity;
    }

    /**
     * Creates a new row from an unmanaged entity and returns a managed proxy bound to it.
     * copyOrUpdate routes here when updating was not asked for, or when no row holds the entity's
     * id.
     */
    public static LoggedBloodSugarEntity copy(Realm realm, LoggedBloodSugarEntityColumnInfo loggedBloodSugarEntityColumnInfo, LoggedBloodSugarEntity loggedBloodSugarEntity, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // The map records entities already copied in this pass, so an entity reached twice yields
        // the same proxy instead of a second row.
        RealmObjectProxy realmObjectProxy = map.get(loggedBloodSugarEntity);
        if (realmObjectProxy != null) {
            return (LoggedBloodSugarEntity) realmObjectProxy;
        }
        Table table = realm.getTable(LoggedBloodSugarEntity.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, loggedBloodSugarEntityColumnInfo.maxColumnIndexValue, set);
        // Values are read through the source's getters. A managed source from another realm file
        // is read this way as well, and each read is validity-checked.
        osObjectBuilder.addInteger(loggedBloodSugarEntityColumnInfo.idIndex, Long.valueOf(loggedBloodSugarEntity.realmGet$id()));
        osObjectBuilder.addString(loggedBloodSugarEntityColumnInfo.log_dateIndex, loggedBloodSugarEntity.realmGet$log_date());
        osObjectBuilder.addString(loggedBloodSugarEntityColumnInfo.created_atIndex, loggedBloodSugarEntity.realmGet$created_at());
        osObjectBuilder.addString(loggedBloodSugarEntityColumnInfo.updated_atIndex, loggedBloodSugarEntity.realmGet$updated_at());
        osObjectBuilder.addBoolean(loggedBloodSugarEntityColumnInfo.is_activeIndex, Boolean.valueOf(loggedBloodSugarEntity.realmGet$is_active()));
        osObjectBuilder.addBoolean(loggedBloodSugarEntityColumnInfo.is_deletedIndex, Boolean.valueOf(loggedBloodSugarEntity.realmGet$is_deleted()));
        osObjectBuilder.addString(loggedBloodSugarEntityColumnInfo.unitIndex, loggedBloodSugarEntity.realmGet$unit());
        osObjectBuilder.addFloat(loggedBloodSugarEntityColumnInfo.quantityIndex, loggedBloodSugarEntity.realmGet$quantity());
        osObjectBuilder.addString(loggedBloodSugarEntityColumnInfo.blood_sugar_log_typeIndex, loggedBloodSugarEntity.realmGet$blood_sugar_log_type());
        osObjectBuilder.addString(loggedBloodSugarEntityColumnInfo.meal_typeIndex, loggedBloodSugarEntity.realmGet$meal_type());
        osObjectBuilder.addFloat(loggedBloodSugarEntityColumnInfo.valueIndex, loggedBloodSugarEntity.realmGet$value());
        // createNewObject writes the collected values as one new row, and newProxyInstance wraps
        // that row in a proxy under the object context.
        elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy newProxy = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // Registered after creation so later lookups in the same pass reuse this proxy.
        map.put(loggedBloodSugarEntity, newProxy);
        return newProxy;
    }

    /**
     * Entry point for copying one entity into this realm, with update asking for an upsert by id.
     * A proxy already managed by a realm at the same path on this thread comes back unchanged.
     * Anything else is looked up by id and is either written over the existing row or copied as a
     * new one. Example: with update true and id 7 already stored, a proxy for that row is built
     * and update fills it; with id 7 absent, copy creates the row.
     */
    public static LoggedBloodSugarEntity copyOrUpdate(Realm realm, LoggedBloodSugarEntityColumnInfo loggedBloodSugarEntityColumnInfo, LoggedBloodSugarEntity loggedBloodSugarEntity, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (loggedBloodSugarEntity instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) loggedBloodSugarEntity;
            // An unmanaged entity, or a proxy with no realm, skips these checks and is treated as
            // plain data.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Objects are tied to the thread of their realm, so a proxy from another thread is
                // rejected before any of its fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives here, so no copy is
                // made. A proxy from a different file falls through and is copied by its field
                // values.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return loggedBloodSugarEntity;
                }
            }
        }
        // Thread-local context used to pass realm, row and column info to the proxy constructor.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // Checked after the managed test, so an entity already handled earlier in the same pass
        // returns its proxy without a second lookup.
        RealmObjectProxy cachedRealmObject = map.get(loggedBloodSugarEntity);
        if (cachedRealmObject != null) {
            return (LoggedBloodSugarEntity) cachedRealmObject;
        }
        // Stays null unless update finds a matching row; in that case it becomes the proxy that
        // update writes into.
        elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy elravo_care_features_logging_realm_entity_loggedbloodsugarentityrealmproxy = null;
        boolean canUpdate;
        if (update) {
            Table table = realm.getTable(LoggedBloodSugarEntity.class);
            // findFirstLong searches the id column and returns -1 when no row holds this id.
            long rowIndex = table.findFirstLong(loggedBloodSugarEntityColumnInfo.idIndex, loggedBloodSugarEntity.realmGet$id());
            // No matching row, so canUpdate is false and the entity is copied as a new row even
            // though an update was asked for.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before the constructor runs, since
                    // realm$injectObjectContext takes realm, row and column info from it. Clearing
                    // it in finally keeps a failed construction from leaving a stale row on this
                    // thread's context.
                    realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), loggedBloodSugarEntityColumnInfo, false, Collections.emptyList());
                    elravo_care_features_logging_realm_entity_loggedbloodsugarentityrealmproxy = new elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy();
                    // Cached before update runs, so the same source entity maps to this proxy for
                    // the rest of the pass.
                    map.put(loggedBloodSugarEntity, elravo_care_features_logging_realm_entity_loggedbloodsugarentityrealmproxy);
                } finally {
                    realmObjectContext.clear();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // canUpdate is true only when update was asked for and a row with this id exists. In that
        // case update copies the entity onto the proxy's row; otherwise copy makes a new row.
        return canUpdate ? update(realm, loggedBloodSugarEntityColumnInfo, elravo_care_features_logging_realm_entity_loggedbloodsugarentityrealmproxy, loggedBloodSugarEntity, map, set) : copy(realm, loggedBloodSugarEntityColumnInfo, loggedBloodSugarEntity, update, map, set);
    }

    /**
     * Builds an unmanaged LoggedBloodSugarEntity holding the current values of the given object,
     * for use outside a realm. The map keeps one copy per source together with the shallowest
     * depth at which it was filled. A depth beyond maxDepth yields null.
     */
    public static LoggedBloodSugarEntity createDetachedCopy(LoggedBloodSugarEntity loggedBloodSugarEntity, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        LoggedBloodSugarEntity loggedBloodSugarEntity2;
        // A null source or a depth past the limit gives null. With maxDepth 0, only the call at
        // depth 0 produces a copy.
        if (currentDepth > maxDepth || loggedBloodSugarEntity == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(loggedBloodSugarEntity);
        // First visit: a fresh plain entity is created and recorded with the current depth before
        // its fields are set.
        if (cacheData == null) {
            loggedBloodSugarEntity2 = new LoggedBloodSugarEntity();
            map.put(loggedBloodSugarEntity, new RealmObjectProxy.CacheData<>(currentDepth, loggedBloodSugarEntity2));
        } else {
            // Example: a copy first made at depth 3 and reached again at depth 4 is returned as
            // is. Reached again at depth 1, its recorded depth drops to 1 and its fields are
            // written again below.
            if (currentDepth >= cacheData.minDepth) {
                return (LoggedBloodSugarEntity) cacheData.object;
            }
            LoggedBloodSugarEntity loggedBloodSugarEntity3 = (LoggedBloodSugarEntity) cacheData.object;
            cacheData.minDepth = currentDepth;
            loggedBloodSugarEntity2 = loggedBloodSugarEntity3;
        }
        // Every field is read through the source's getters, so for a managed source each read runs
        // checkIfValid first. The two nullable floats carry null through unchanged.
        loggedBloodSugarEntity2.realmSet$id(loggedBloodSugarEntity.realmGet$id());
        loggedBloodSugarEntity2.realmSet$log_date(loggedBloodSugarEntity.realmGet$log_date());
        loggedBloodSugarEntity2.realmSet$created_at(loggedBloodSugarEntity.realmGet$created_at());
        loggedBloodSugarEntity2.realmSet$updated_at(loggedBloodSugarEntity.realmGet$updated_at());
        loggedBloodSugarEntity2.realmSet$is_active(loggedBloodSugarEntity.realmGet$is_active());
        loggedBloodSugarEntity2.realmSet$is_deleted(loggedBloodSugarEntity.realmGet$is_deleted());
        loggedBloodSugarEntity2.realmSet$unit(loggedBloodSugarEntity.realmGet$unit());
        loggedBloodSugarEntity2.realmSet$quantity(loggedBloodSugarEntity.realmGet$quantity());
        loggedBloodSugarEntity2.realmSet$blood_sugar_log_type(loggedBloodSugarEntity.realmGet$blood_sugar_log_type());
        loggedBloodSugarEntity2.realmSet$meal_type(loggedBloodSugarEntity.realmGet$meal_type());
        loggedBloodSugarEntity2.realmSet$value(loggedBloodSugarEntity.realmGet$value());
        return loggedBloodSugarEntity2;
    }

    /**
     * Called with the live schema; the column info it returns takes its indexes from that schema,
     * not from expectedObjectSchemaInfo.
     */
    public static LoggedBloodSugarEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoggedBloodSugarEntityColumnInfo(schemaInfo);
    }

    /**
     * Returns the single schema built in the static block.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The same object-schema name that the static block and the column-info constructor use.
     */
    public static String getSimpleClassName() {
        return "LoggedBloodSugarEntity";
    }

    /**
     * Streams one JSON object into a new unmanaged entity, then stores it with copyToRealm.
     * Unknown keys are skipped. A missing id, a null id, or a null for either boolean throws. A
     * null for any other field is set as null on the unmanaged entity.
     */
    @TargetApi(11)
    public static LoggedBloodSugarEntity createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        // Fields are gathered on a plain entity first, because the row can only be created once
        // the id has been read, and keys may come in any order.
        LoggedBloodSugarEntity loggedBloodSugarEntity = new LoggedBloodSugarEntity();
        jsonReader.beginObject();
        // Records whether an id key was seen; the check runs only after the whole object has been
        // read.
        boolean jsonHasPrimaryKey = false;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("id")) {
                // id is a primitive long and the primary key, so a JSON null cannot be stored. The
                // exception thrown is the one a_2.k returns for the reader and message.
                if (jsonReader.peek() == JsonToken.NULL) {
                    throw a_2.k(jsonReader, "Trying to set non-nullable field 'id' to null.");
                }
                // nextLong fails on a value that is not a whole number that fits in a long, which
                // ends the parse before anything is written.
                loggedBloodSugarEntity.realmSet$id(jsonReader.nextLong());
                jsonHasPrimaryKey = true;
            } else if (nextName.equals("log_date")) {
                // peek chooses the branch without consuming the token. The null branch calls
                // skipValue, so the reader moves past the null before the next name is read.
                if (jsonReader.peek() != JsonToken.NULL) {
                    loggedBloodSugarEntity.realmSet$log_date(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    loggedBloodSugarEntity.realmSet$log_date(null);
                }
            } else if (nextName.equals("created_at")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    loggedBloodSugarEntity.realmSet$created_at(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    loggedBloodSugarEntity.realmSet$created_at(null);
                }
            } else if (nextName.equals("updated_at")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    loggedBloodSugarEntity.realmSet$updated_at(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    loggedBloodSugarEntity.realmSet$updated_at(null);
                }
            } else if (nextName.equals("is_active")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    // nextBoolean takes a JSON true or false; a null is rejected below because the
                    // field is a primitive boolean.
                    loggedBloodSugarEntity.realmSet$is_active(jsonReader.nextBoolean());
                } else {
                    throw a_2.k(jsonReader, "Trying to set non-nullable field 'is_active' to null.");
                }
            } else if (nextName.equals("is_deleted")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    loggedBloodSugarEntity.realmSet$is_deleted(jsonReader.nextBoolean());
                } else {
                    throw a_2.k(jsonReader, "Trying to set non-nullable field 'is_deleted' to null.");
                }
            } else if (nextName.equals("unit")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    loggedBloodSugarEntity.realmSet$unit(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    loggedBloodSugarEntity.realmSet$unit(null);
                }
            } else if (nextName.equals("quantity")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    // The number is read as a double and narrowed to float, so it is rounded to
                    // float precision; for example, 5.55 becomes the nearest float value.
                    loggedBloodSugarEntity.realmSet$quantity(Float.valueOf((float) jsonReader.nextDouble()));
                } else {
                    jsonReader.skipValue();
                    loggedBloodSugarEntity.realmSet$quantity(null);
                }
            } else if (nextName.equals("blood_sugar_log_type")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    loggedBloodSugarEntity.realmSet$blood_sugar_log_type(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    loggedBloodSugarEntity.realmSet$blood_sugar_log_type(null);
                }
            } else if (nextName.equals("meal_type")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    loggedBloodSugarEntity.realmSet$meal_type(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    loggedBloodSugarEntity.realmSet$meal_type(null);
                }
            } else if (nextName.equals("value")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    loggedBloodSugarEntity.realmSet$value(Float.valueOf((float) jsonReader.nextDouble()));
                } else {
                    jsonReader.skipValue();
                    loggedBloodSugarEntity.realmSet$value(null);
                }
            } else {
                // Keys this entity does not know are skipped whole, nested values included.
                jsonReader.skipValue();
            }
        }
        // endObject consumes the closing brace; only then is the primary-key check made.
        jsonReader.endObject();
        // Without an id key the parsed entity is dropped and IllegalArgumentException is thrown,
        // so nothing is written.
        if (jsonHasPrimaryKey) {
            return realm.copyToRealm(loggedBloodSugarEntity);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }

    /**
     * Writes one entity into a new row through native table calls, without building a proxy, and
     * returns the row index. A proxy already in a realm at the same path is not written again; its
     * result is whatever a_2.i returns for it. The cache maps each written entity to its row
     * index.
     */
    public static long insert(Realm realm, LoggedBloodSugarEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.i(realmObjectProxy);
            }
        }
        // The table and its native pointer are fetched once and reused for every cell write below.
        Table table = realm.getTable(LoggedBloodSugarEntity.class);
        long nativePtr = table.getNativePtr();
        // Column info comes from the realm's schema, so the indexes match the open file rather
        // than the static schema.
        LoggedBloodSugarEntityColumnInfo loggedBloodSugarEntityColumnInfo = (LoggedBloodSugarEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedBloodSugarEntity.class);
        long pkColumnIndex = loggedBloodSugarEntityColumnInfo.idIndex;
        Long primaryKeyValue = Long.valueOf(object.realmGet$id());
        // Looks up the id with nativeFindFirstInt; -1 means no row holds it yet.
        long nativeFindFirstInt = primaryKeyValue != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, object.realmGet$id()) : -1L;
        // A new row is created with its primary key already set. An id that already exists goes to
        // throwDuplicatePrimaryKeyException, so insert does not overwrite.
        if (nativeFindFirstInt == -1) {
            nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(object.realmGet$id()));
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        long rowIndex = nativeFindFirstInt;
        // The entity is cached before its fields are written.
        cache.put(object, Long.valueOf(rowIndex));
        // A null string is skipped here, which leaves that column as the new row was created;
        // insertOrUpdate passes null on instead.
        String realmGet$log_date = object.realmGet$log_date();
        if (realmGet$log_date != null) {
            Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.log_dateIndex, rowIndex, realmGet$log_date, false);
        }
        String realmGet$created_at = object.realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        }
        String realmGet$updated_at = object.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        }
        // Booleans are primitives with no null case, so both are written unconditionally.
        Table.nativeSetBoolean(nativePtr, loggedBloodSugarEntityColumnInfo.is_activeIndex, rowIndex, object.realmGet$is_active(), false);
        Table.nativeSetBoolean(nativePtr, loggedBloodSugarEntityColumnInfo.is_deletedIndex, rowIndex, object.realmGet$is_deleted(), false);
        String realmGet$unit = object.realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.unitIndex, rowIndex, realmGet$unit, false);
        }
        // The float columns are nullable: a null Float is skipped and a present one is unboxed
        // with floatValue.
        Float realmGet$quantity = object.realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetFloat(nativePtr, loggedBloodSugarEntityColumnInfo.quantityIndex, rowIndex, realmGet$quantity.floatValue(), false);
        }
        String realmGet$blood_sugar_log_type = object.realmGet$blood_sugar_log_type();
        if (realmGet$blood_sugar_log_type != null) {
            Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.blood_sugar_log_typeIndex, rowIndex, realmGet$blood_sugar_log_type, false);
        }
        String realmGet$meal_type = object.realmGet$meal_type();
        if (realmGet$meal_type != null) {
            Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.meal_typeIndex, rowIndex, realmGet$meal_type, false);
        }
        Float realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetFloat(nativePtr, loggedBloodSugarEntityColumnInfo.valueIndex, rowIndex, realmGet$value.floatValue(), false);
        }
        return rowIndex;
    }

    /**
     * Same as the single insert, except that an existing row with this id is reused and written
     * over instead of rejected. Every non-key column is then written, and null values go to
     * nativeSetNull rather than being skipped.
     */
    public static long insertOrUpdate(Realm realm, LoggedBloodSugarEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A proxy already in this file is not rewritten, as in insert.
                return a_2.i(realmObjectProxy);
            }
        }
        Table table = realm.getTable(LoggedBloodSugarEntity.class);
        long nativePtr = table.getNativePtr();
        LoggedBloodSugarEntityColumnInfo loggedBloodSugarEntityColumnInfo = (LoggedBloodSugarEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedBloodSugarEntity.class);
        long pkColumnIndex = loggedBloodSugarEntityColumnInfo.idIndex;
        long nativeFindFirstInt = Long.valueOf(object.realmGet$id()) != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, object.realmGet$id()) : -1L;
        // -1 means no row holds this id, so a new row is created; otherwise the index that was
        // found is reused.
        long rowIndex = nativeFindFirstInt == -1 ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(object.realmGet$id())) : nativeFindFirstInt;
        // Cached before writing, as in insert, so the mapping exists even if a later cell write
        // fails.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$log_date = object.realmGet$log_date();
        if (realmGet$log_date != null) {
            Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.log_dateIndex, rowIndex, realmGet$log_date, false);
        } else {
            // Unlike insert, a null value is passed to nativeSetNull here rather than skipped.
            Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.log_dateIndex, rowIndex, false);
        }
        String realmGet$created_at = object.realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.created_atIndex, rowIndex, false);
        }
        String realmGet$updated_at = object.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.updated_atIndex, rowIndex, false);
        }
        // Both booleans are written on every call, so a reused row always takes the new entity's
        // flags.
        Table.nativeSetBoolean(nativePtr, loggedBloodSugarEntityColumnInfo.is_activeIndex, rowIndex, object.realmGet$is_active(), false);
        Table.nativeSetBoolean(nativePtr, loggedBloodSugarEntityColumnInfo.is_deletedIndex, rowIndex, object.realmGet$is_deleted(), false);
        String realmGet$unit = object.realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.unitIndex, rowIndex, realmGet$unit, false);
        } else {
            Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.unitIndex, rowIndex, false);
        }
        Float realmGet$quantity = object.realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetFloat(nativePtr, loggedBloodSugarEntityColumnInfo.quantityIndex, rowIndex, realmGet$quantity.floatValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.quantityIndex, rowIndex, false);
        }
        String realmGet$blood_sugar_log_type = object.realmGet$blood_sugar_log_type();
        if (realmGet$blood_sugar_log_type != null) {
            Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.blood_sugar_log_typeIndex, rowIndex, realmGet$blood_sugar_log_type, false);
        } else {
            Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.blood_sugar_log_typeIndex, rowIndex, false);
        }
        String realmGet$meal_type = object.realmGet$meal_type();
        if (realmGet$meal_type != null) {
            Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.meal_typeIndex, rowIndex, realmGet$meal_type, false);
        } else {
            Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.meal_typeIndex, rowIndex, false);
        }
        Float realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetFloat(nativePtr, loggedBloodSugarEntityColumnInfo.valueIndex, rowIndex, realmGet$value.floatValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.valueIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are fetched once, then each
     * entity from the iterator goes through the same steps as the single insert. A duplicate id
     * throws partway through, after earlier entities have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LoggedBloodSugarEntity.class);
        long nativePtr = table.getNativePtr();
        LoggedBloodSugarEntityColumnInfo loggedBloodSugarEntityColumnInfo = (LoggedBloodSugarEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedBloodSugarEntity.class);
        long pkColumnIndex = loggedBloodSugarEntityColumnInfo.idIndex;
        while (iterator.hasNext()) {
            LoggedBloodSugarEntity loggedBloodSugarEntity = (LoggedBloodSugarEntity) iterator.next();
            // Entities already in the cache, for example ones repeated in the iterator, are
            // skipped so each gets only one row.
            if (!cache.containsKey(loggedBloodSugarEntity)) {
                if (loggedBloodSugarEntity instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) loggedBloodSugarEntity;
                    // A proxy in a realm at the same path is not written again; its current row
                    // index is cached so later references resolve to it.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(loggedBloodSugarEntity, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                Long primaryKeyValue = Long.valueOf(loggedBloodSugarEntity.realmGet$id());
                // Same id lookup as the single insert; -1 means the id is free.
                long nativeFindFirstInt = primaryKeyValue != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, loggedBloodSugarEntity.realmGet$id()) : -1L;
                if (nativeFindFirstInt == -1) {
                    nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(loggedBloodSugarEntity.realmGet$id()));
                } else {
                    // An id that is already stored throws here, which also stops the loop for the
                    // remaining entities.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                long rowIndex = nativeFindFirstInt;
                // The mapping is recorded before the cells are set, matching the single insert.
                cache.put(loggedBloodSugarEntity, Long.valueOf(rowIndex));
                String realmGet$log_date = loggedBloodSugarEntity.realmGet$log_date();
                if (realmGet$log_date != null) {
                    Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.log_dateIndex, rowIndex, realmGet$log_date, false);
                }
                String realmGet$created_at = loggedBloodSugarEntity.realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                }
                String realmGet$updated_at = loggedBloodSugarEntity.realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                }
                // Both booleans are written unconditionally, as in the single insert.
                Table.nativeSetBoolean(nativePtr, loggedBloodSugarEntityColumnInfo.is_activeIndex, rowIndex, loggedBloodSugarEntity.realmGet$is_active(), false);
                Table.nativeSetBoolean(nativePtr, loggedBloodSugarEntityColumnInfo.is_deletedIndex, rowIndex, loggedBloodSugarEntity.realmGet$is_deleted(), false);
                String realmGet$unit = loggedBloodSugarEntity.realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.unitIndex, rowIndex, realmGet$unit, false);
                }
                Float realmGet$quantity = loggedBloodSugarEntity.realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetFloat(nativePtr, loggedBloodSugarEntityColumnInfo.quantityIndex, rowIndex, realmGet$quantity.floatValue(), false);
                }
                String realmGet$blood_sugar_log_type = loggedBloodSugarEntity.realmGet$blood_sugar_log_type();
                if (realmGet$blood_sugar_log_type != null) {
                    Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.blood_sugar_log_typeIndex, rowIndex, realmGet$blood_sugar_log_type, false);
                }
                String realmGet$meal_type = loggedBloodSugarEntity.realmGet$meal_type();
                if (realmGet$meal_type != null) {
                    Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.meal_typeIndex, rowIndex, realmGet$meal_type, false);
                }
                Float realmGet$value = loggedBloodSugarEntity.realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetFloat(nativePtr, loggedBloodSugarEntityColumnInfo.valueIndex, rowIndex, realmGet$value.floatValue(), false);
                }
            }
        }
    }

    /**
     * Builds or updates a managed entity from a JSONObject. With update true and an id already
     * stored, a proxy is bound to that row; otherwise a new row is created with the JSON id. Only
     * keys present in the JSON are then written, so absent keys keep the row's current or default
     * value.
     */
    public static LoggedBloodSugarEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Passed to createObjectInternal below; being empty, it excludes no field.
        List<String> excludeFields = Collections.emptyList();
        elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(LoggedBloodSugarEntity.class);
            long pkColumnIndex = ((LoggedBloodSugarEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedBloodSugarEntity.class)).idIndex;
            // isNull is also true for a missing key, so a missing or null id gives -1 here, and
            // getLong is reached only when a value is present.
            long rowIndex = !json.isNull("id") ? table.findFirstLong(pkColumnIndex, json.getLong("id")) : -1L;
            if (rowIndex != -1) {
                BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the new proxy to the found row; clear in finally releases the context
                    // even if construction throws.
                    realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LoggedBloodSugarEntity.class), false, Collections.emptyList());
                    realmObject = new elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy();
                } finally {
                    realmObjectContext.clear();
                }
            }
        }
        // Reached when update was false or when no row held the id.
        if (realmObject == null) {
            // has is tested first so a missing id throws the primary-key message. An explicit JSON
            // null id is passed on to createObjectInternal as a null key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            // createObjectInternal creates the row with the given primary key and returns a proxy
            // for it; the true argument and excludeFields are passed through unchanged.
            realmObject = json.isNull("id") ? (elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy) realm.createObjectInternal(LoggedBloodSugarEntity.class, null, true, excludeFields) : (elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy) realm.createObjectInternal(LoggedBloodSugarEntity.class, Long.valueOf(json.getLong("id")), true, excludeFields);
        }
        // A missing key leaves the field untouched. An explicit JSON null calls the setter with
        // null, which for these required string columns ends in the setter's
        // IllegalArgumentException.
        if (json.has("log_date")) {
            if (json.isNull("log_date")) {
                realmObject.realmSet$log_date(null);
            } else {
                realmObject.realmSet$log_date(json.getString("log_date"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                realmObject.realmSet$created_at(null);
            } else {
                realmObject.realmSet$created_at(json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                realmObject.realmSet$updated_at(null);
            } else {
                realmObject.realmSet$updated_at(json.getString("updated_at"));
            }
        }
        // The boolean columns are primitive, so a JSON null throws here before the setter is
        // reached.
        if (json.has("is_active")) {
            if (json.isNull("is_active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_active' to null.");
            }
            realmObject.realmSet$is_active(json.getBoolean("is_active"));
        }
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            }
            realmObject.realmSet$is_deleted(json.getBoolean("is_deleted"));
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                realmObject.realmSet$unit(null);
            } else {
                realmObject.realmSet$unit(json.getString("unit"));
            }
        }
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                realmObject.realmSet$quantity(null);
            } else {
                // getDouble is narrowed to float, as in the stream reader.
                realmObject.realmSet$quantity(Float.valueOf((float) json.getDouble("quantity")));
            }
        }
        if (json.has("blood_sugar_log_type")) {
            if (json.isNull("blood_sugar_log_type")) {
                realmObject.realmSet$blood_sugar_log_type(null);
            } else {
                realmObject.realmSet$blood_sugar_log_type(json.getString("blood_sugar_log_type"));
            }
        }
        if (json.has("meal_type")) {
            if (json.isNull("meal_type")) {
                realmObject.realmSet$meal_type(null);
            } else {
                realmObject.realmSet$meal_type(json.getString("meal_type"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                realmObject.realmSet$value(null);
            } else {
                realmObject.realmSet$value(Float.valueOf((float) json.getDouble("value")));
            }
        }
        // The returned proxy is bound to its row, so later reads come from the realm, not from the
        // JSON.
        return realmObject;
    }

    /**
     * Bulk insertOrUpdate. It works like the bulk insert, but an existing id reuses its row and
     * every non-key column is written, nulls included. Two input entities with the same id
     * therefore write the same row, and the later one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LoggedBloodSugarEntity.class);
        long nativePtr = table.getNativePtr();
        LoggedBloodSugarEntityColumnInfo loggedBloodSugarEntityColumnInfo = (LoggedBloodSugarEntityColumnInfo) realm.getSchema().getColumnInfo(LoggedBloodSugarEntity.class);
        long pkColumnIndex = loggedBloodSugarEntityColumnInfo.idIndex;
        while (iterator.hasNext()) {
            LoggedBloodSugarEntity loggedBloodSugarEntity = (LoggedBloodSugarEntity) iterator.next();
            // Entities already cached in this call are skipped, so an entity repeated in the
            // iterator is written once.
            if (!cache.containsKey(loggedBloodSugarEntity)) {
                if (loggedBloodSugarEntity instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) loggedBloodSugarEntity;
                    // A proxy already in this file keeps its row and is only recorded in the
                    // cache.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(loggedBloodSugarEntity, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                long nativeFindFirstInt = Long.valueOf(loggedBloodSugarEntity.realmGet$id()) != null ? Table.nativeFindFirstInt(nativePtr, pkColumnIndex, loggedBloodSugarEntity.realmGet$id()) : -1L;
                // There is no duplicate check here: a found row is simply reused.
                if (nativeFindFirstInt == -1) {
                    nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Long.valueOf(loggedBloodSugarEntity.realmGet$id()));
                }
                long rowIndex = nativeFindFirstInt;
                // The row index is recorded before the cells are written, as in the other insert
                // paths.
                cache.put(loggedBloodSugarEntity, Long.valueOf(rowIndex));
                String realmGet$log_date = loggedBloodSugarEntity.realmGet$log_date();
                if (realmGet$log_date != null) {
                    Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.log_dateIndex, rowIndex, realmGet$log_date, false);
                } else {
                    // Null is passed to nativeSetNull rather than skipped, as in the single
                    // insertOrUpdate.
                    Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.log_dateIndex, rowIndex, false);
                }
                String realmGet$created_at = loggedBloodSugarEntity.realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                } else {
                    Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.created_atIndex, rowIndex, false);
                }
                String realmGet$updated_at = loggedBloodSugarEntity.realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                } else {
                    Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.updated_atIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(nativePtr, loggedBloodSugarEntityColumnInfo.is_activeIndex, rowIndex, loggedBloodSugarEntity.realmGet$is_active(), false);
                Table.nativeSetBoolean(nativePtr, loggedBloodSugarEntityColumnInfo.is_deletedIndex, rowIndex, loggedBloodSugarEntity.realmGet$is_deleted(), false);
                String realmGet$unit = loggedBloodSugarEntity.realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.unitIndex, rowIndex, realmGet$unit, false);
                } else {
                    Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.unitIndex, rowIndex, false);
                }
                Float realmGet$quantity = loggedBloodSugarEntity.realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetFloat(nativePtr, loggedBloodSugarEntityColumnInfo.quantityIndex, rowIndex, realmGet$quantity.floatValue(), false);
                } else {
                    Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.quantityIndex, rowIndex, false);
                }
                String realmGet$blood_sugar_log_type = loggedBloodSugarEntity.realmGet$blood_sugar_log_type();
                if (realmGet$blood_sugar_log_type != null) {
                    Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.blood_sugar_log_typeIndex, rowIndex, realmGet$blood_sugar_log_type, false);
                } else {
                    Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.blood_sugar_log_typeIndex, rowIndex, false);
                }
                String realmGet$meal_type = loggedBloodSugarEntity.realmGet$meal_type();
                if (realmGet$meal_type != null) {
                    Table.nativeSetString(nativePtr, loggedBloodSugarEntityColumnInfo.meal_typeIndex, rowIndex, realmGet$meal_type, false);
                } else {
                    Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.meal_typeIndex, rowIndex, false);
                }
                Float realmGet$value = loggedBloodSugarEntity.realmGet$value();
                if (realmGet$value != null) {
                    Table.nativeSetFloat(nativePtr, loggedBloodSugarEntityColumnInfo.valueIndex, rowIndex, realmGet$value.floatValue(), false);
                } else {
                    Table.nativeSetNull(nativePtr, loggedBloodSugarEntityColumnInfo.valueIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Wraps a row in a new proxy. The context is set with the realm's current column info and the
     * accept-default flag false, the constructor picks these up, and the context is cleared
     * afterwards.
     */
    private static elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // With the accept-default flag false, setters called while the proxy is under construction
        // take no action, following the setter branches below.
        realmObjectContext.set(realm, row, realm.getSchema().getColumnInfo(LoggedBloodSugarEntity.class), false, Collections.emptyList());
        elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy elravo_care_features_logging_realm_entity_loggedbloodsugarentityrealmproxy = new elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy();
        // Clearing keeps this row from being picked up by the next proxy built on this thread.
        realmObjectContext.clear();
        return elravo_care_features_logging_realm_entity_loggedbloodsugarentityrealmproxy;
    }

    /**
     * Two proxies are equal when they share a realm path, the a_2.n value of their proxy states
     * and the row index. Field values are not compared, so two rows holding the same data are not
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass test means a plain LoggedBloodSugarEntity never equals a proxy, even with
        // the same id.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy elravo_care_features_logging_realm_entity_loggedbloodsugarentityrealmproxy = (elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = elravo_care_features_logging_realm_entity_loggedbloodsugarentityrealmproxy.proxyState.getRealm$realm().getPath();
        // A null path on both sides counts as a match; a null path on only one side does not.
        if (path != null ? !path.equals(path2) : path2 != null) {
            return false;
        }
        String tableName = a_2.n(this.proxyState);
        String tableName2 = a_2.n(elravo_care_features_logging_realm_entity_loggedbloodsugarentityrealmproxy.proxyState);
        if (tableName != null ? !tableName.equals(tableName2) : tableName2 != null) {
            return false;
        }
        // The last test is the row index, compared directly as a long.
        return this.proxyState.getRow$realm().getIndex() == elravo_care_features_logging_realm_entity_loggedbloodsugarentityrealmproxy.proxyState.getRow$realm().getIndex();
    }

    /**
     * Hashes the same three parts that equals compares, so proxies that are equal hash alike.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = a_2.n(this.proxyState);
        long index = this.proxyState.getRow$realm().getIndex();
        // 527 is 17 * 31, the start value of the usual multiply-by-31 scheme; a null path or a
        // null a_2.n value adds 0.
        int hashCode = (((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0);
        // The long index is folded to an int by XOR of its high and low halves. Index 5 gives 5;
        // index 4294967297 (2^32 + 1) gives 1 ^ 4294967297 = 4294967296, which casts to 0.
        return (hashCode * 31) + ((int) ((index >>> 32) ^ index));
    }

    /**
     * Fills columnInfo and proxyState from the thread-local object context. It returns early when
     * proxyState is already set, so a second call keeps the first binding.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this entity's column info, as the set calls in
        // this class do.
        this.columnInfo = (LoggedBloodSugarEntityColumnInfo) realmObjectContext.getColumnInfo();
        ProxyState<LoggedBloodSugarEntity> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        // The realm, row, accept-default flag and excluded fields all come from the same context,
        // so all of them must be set before construction.
        proxyState.setRealm$realm(realmObjectContext.getRealm());
        this.proxyState.setRow$realm(realmObjectContext.getRow());
        this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    /**
     * Each getter first checks that the realm is still valid, then reads the cell at this
     * instance's column index from the bound row.
     */
    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public String realmGet$blood_sugar_log_type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.blood_sugar_log_typeIndex);
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public String realmGet$created_at() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.created_atIndex);
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public long realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public boolean realmGet$is_active() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.is_activeIndex);
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public boolean realmGet$is_deleted() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.is_deletedIndex);
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public String realmGet$log_date() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.log_dateIndex);
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public String realmGet$meal_type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.meal_typeIndex);
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public Float realmGet$quantity() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.quantityIndex)) {
            return null;
        }
        return Float.valueOf(this.proxyState.getRow$realm().getFloat(this.columnInfo.quantityIndex));
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public String realmGet$unit() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.unitIndex);
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public String realmGet$updated_at() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.updated_atIndex);
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public Float realmGet$value() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.valueIndex)) {
            return null;
        }
        return Float.valueOf(this.proxyState.getRow$realm().getFloat(this.columnInfo.valueIndex));
    }

    /**
     * Setter pattern shared by the string fields. After construction, the value is written to the
     * row after a validity check, and null throws because the column is required. During
     * construction, the value is written only when the context allowed default values; otherwise
     * the call does nothing.
     */
    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public void realmSet$blood_sugar_log_type(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str != null) {
                this.proxyState.getRow$realm().setString(this.columnInfo.blood_sugar_log_typeIndex, str);
                return;
            } else {
                // Null cannot be written to a required string column.
                throw new IllegalArgumentException("Trying to set non-nullable field 'blood_sugar_log_type' to null.");
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str != null) {
                // The write goes through the table by row index, and the final true is the
                // default-value flag.
                row$realm.getTable().setString(this.columnInfo.blood_sugar_log_typeIndex, row$realm.getIndex(), str, true);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'blood_sugar_log_type' to null.");
            }
        }
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public void realmSet$created_at(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str != null) {
                this.proxyState.getRow$realm().setString(this.columnInfo.created_atIndex, str);
                return;
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str != null) {
                row$realm.getTable().setString(this.columnInfo.created_atIndex, row$realm.getIndex(), str, true);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
            }
        }
    }

    /**
     * The id cannot change once the row exists. Calls made while the proxy is under construction
     * return at once, and any later call throws RealmException after the validity check.
     */
    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public void realmSet$id(long value) {
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Booleans take the same two branches as the string setters, but have no null case.
     */
    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public void realmSet$is_active(boolean value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.is_activeIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setBoolean(this.columnInfo.is_activeIndex, row$realm.getIndex(), value, true);
        }
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public void realmSet$is_deleted(boolean value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.is_deletedIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setBoolean(this.columnInfo.is_deletedIndex, row$realm.getIndex(), value, true);
        }
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public void realmSet$log_date(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str != null) {
                this.proxyState.getRow$realm().setString(this.columnInfo.log_dateIndex, str);
                return;
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'log_date' to null.");
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str != null) {
                row$realm.getTable().setString(this.columnInfo.log_dateIndex, row$realm.getIndex(), str, true);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'log_date' to null.");
            }
        }
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public void realmSet$meal_type(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str != null) {
                this.proxyState.getRow$realm().setString(this.columnInfo.meal_typeIndex, str);
                return;
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'meal_type' to null.");
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str != null) {
                row$realm.getTable().setString(this.columnInfo.meal_typeIndex, row$realm.getIndex(), str, true);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'meal_type' to null.");
            }
        }
    }

    /**
     * quantity is nullable, so in either branch null becomes setNull instead of throwing.
     */
    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public void realmSet$quantity(Float f) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (f == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.quantityIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setFloat(this.columnInfo.quantityIndex, f.floatValue());
                return;
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (f == null) {
                row$realm.getTable().setNull(this.columnInfo.quantityIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setFloat(this.columnInfo.quantityIndex, row$realm.getIndex(), f.floatValue(), true);
            }
        }
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public void realmSet$unit(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str != null) {
                this.proxyState.getRow$realm().setString(this.columnInfo.unitIndex, str);
                return;
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unit' to null.");
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str != null) {
                row$realm.getTable().setString(this.columnInfo.unitIndex, row$realm.getIndex(), str, true);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unit' to null.");
            }
        }
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public void realmSet$updated_at(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str != null) {
                this.proxyState.getRow$realm().setString(this.columnInfo.updated_atIndex, str);
                return;
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str != null) {
                row$realm.getTable().setString(this.columnInfo.updated_atIndex, row$realm.getIndex(), str, true);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
            }
        }
    }

    @Override // elravo.care.features.logging.realm.entity.LoggedBloodSugarEntity, io.realm.elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface
    public void realmSet$value(Float f) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (f == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.valueIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setFloat(this.columnInfo.valueIndex, f.floatValue());
                return;
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (f == null) {
                row$realm.getTable().setNull(this.columnInfo.valueIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setFloat(this.columnInfo.valueIndex, row$realm.getIndex(), f.floatValue(), true);
            }
        }
    }

    /**
     * Returns the ProxyState set by realm$injectObjectContext; the static helpers reach this
     * instance's realm and row through it.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Lists every field in column order as "{name:value}" pieces separated by commas. An invalid
     * object prints "Invalid object" instead.
     */
    @Override
    public String toString() {
        // isValid is tested first because every getter below runs checkIfValid, which would
        // otherwise fail on a deleted or closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = StringBuilderHelper.newBuilder("LoggedBloodSugarEntity = proxy[", "{id:");
        builder.append(realmGet$id());
        builder.append("}");
        builder.append(",");
        builder.append("{log_date:");
        builder.append(realmGet$log_date());
        builder.append("}");
        builder.append(",");
        builder.append("{created_at:");
        builder.append(realmGet$created_at());
        builder.append("}");
        builder.append(",");
        builder.append("{updated_at:");
        builder.append(realmGet$updated_at());
        builder.append("}");
        builder.append(",");
        builder.append("{is_active:");
        builder.append(realmGet$is_active());
        builder.append("}");
        builder.append(",");
        builder.append("{is_deleted:");
        builder.append(realmGet$is_deleted());
        builder.append("}");
        builder.append(",");
        builder.append("{unit:");
        builder.append(realmGet$unit());
        builder.append("}");
        builder.append(",");
        builder.append("{quantity:");
        // A null quantity is printed as the text "null"; the next fixed pieces are handed to a_2.A
        // together with the builder.
        a_2.A(builder, realmGet$quantity() != null ? realmGet$quantity() : "null", "}", ",", "{blood_sugar_log_type:");
        builder.append(realmGet$blood_sugar_log_type());
        builder.append("}");
        builder.append(",");
        builder.append("{meal_type:");
        builder.append(realmGet$meal_type());
        builder.append("}");
        builder.append(",");
        builder.append("{value:");
        // Same null handling for value. The cast to Object makes the call resolve to
        // append(Object) for both branches.
        builder.append(realmGet$value() != null ? (Object) realmGet$value() : "null");
        builder.append("}");
        builder.append("]");
        return builder.toString();
    }

    /**
     * Holds the internal object name as a constant, the same string used by getSimpleClassName and
     * the schema declarations.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LoggedBloodSugarEntity";
    }
}

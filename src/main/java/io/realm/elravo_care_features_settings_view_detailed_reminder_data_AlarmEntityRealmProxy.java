/*
 * Maps AlarmEntity objects onto rows of the "AlarmEntity" table in a Realm database and moves
 * their 19 persisted fields between Java objects, JSON and rows. A managed instance gets a
 * ProxyState (realm, row, flags) and an AlarmEntityColumnInfo (column indices) from the
 * thread-local BaseRealm.objectContext, which callers set just before construction and clear just
 * after. Each realmGet$ and realmSet$ method checks the realm and then reads or writes that row.
 * The static helpers create, find by the string primary key "id", copy, insert, update and detach
 * rows. The copy and insert helpers share identity caches so that an object met twice in one call
 * maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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

import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity;

/**
 * Stands in for AlarmEntity once an object is managed, so callers keep the AlarmEntity type while
 * every field access is sent to a row. Its state is valid only after realm$injectObjectContext has
 * bound it to a realm and row.
 */
@SuppressWarnings("all")
public class elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy extends AlarmEntity
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and never rebuilt. It describes the table layout that this
     * proxy expects the realm schema to have, and getExpectedObjectSchemaInfo hands it out
     * unchanged.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Holds the column indices for the realm this object is bound to. It stays null until
     * realm$injectObjectContext copies it from the thread-local context.
     */
    private AlarmEntityColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and exclude list for this instance. It is null
     * before injection, so any accessor called on a bare instance throws NullPointerException.
     */
    private ProxyState<AlarmEntity> proxyState;

    /**
     * Resolves each persisted field name to its column index in one realm's schema, so accessors
     * use a stored long instead of looking up a name on every call. Each field below caches the
     * index of the column with the matching name.
     */
    static final class AlarmEntityColumnInfo extends ColumnInfo {
        long idIndex;
        long reminderIdIndex;
        long timeTwentyFourIndex;
        long enableIndex;
        long reminderTypeIndex;
        long reminderSubTypeIndex;
        long reminderNameIndex;
        long reminderRepeatNameIndex;
        long isMonIndex;
        long isTueIndex;
        long isWedIndex;
        long isThuIndex;
        long isFriIndex;
        long isSatIndex;
        long isSunIndex;
        long requestCodeIndex;
        long customDayIntervalIndex;
        long reminderStartDateIndex;
        long reminderEndDateIndex;
        /**
         * Highest column index reported by the schema. copy and update pass it to OsObjectBuilder
         * so the builder can size its buffer for every column.
         */
        long maxColumnIndexValue;

        /**
         * Looks up the "AlarmEntity" object schema and resolves all 19 columns in one pass. Every
         * index field must be assigned here, or it keeps the Java default 0 and silently aliases
         * the first column.
         */
        AlarmEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 19 equals the number of addColumnDetails calls below and the persisted
            // property count in createExpectedObjectSchemaInfo. Adding a field means raising all
            // three together.
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AlarmEntity");
            // The Java field name and the stored column name are passed separately. They are
            // identical for every column here, so no field is renamed in storage.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.reminderIdIndex = addColumnDetails("reminderId", "reminderId", objectSchemaInfo);
            this.timeTwentyFourIndex = addColumnDetails("timeTwentyFour", "timeTwentyFour", objectSchemaInfo);
            this.enableIndex = addColumnDetails("enable", "enable", objectSchemaInfo);
            this.reminderTypeIndex = addColumnDetails("reminderType", "reminderType", objectSchemaInfo);
            this.reminderSubTypeIndex = addColumnDetails("reminderSubType", "reminderSubType", objectSchemaInfo);
            this.reminderNameIndex = addColumnDetails("reminderName", "reminderName", objectSchemaInfo);
            this.reminderRepeatNameIndex = addColumnDetails("reminderRepeatName", "reminderRepeatName", objectSchemaInfo);
            this.isMonIndex = addColumnDetails("isMon", "isMon", objectSchemaInfo);
            this.isTueIndex = addColumnDetails("isTue", "isTue", objectSchemaInfo);
            this.isWedIndex = addColumnDetails("isWed", "isWed", objectSchemaInfo);
            this.isThuIndex = addColumnDetails("isThu", "isThu", objectSchemaInfo);
            this.isFriIndex = addColumnDetails("isFri", "isFri", objectSchemaInfo);
            this.isSatIndex = addColumnDetails("isSat", "isSat", objectSchemaInfo);
            this.isSunIndex = addColumnDetails("isSun", "isSun", objectSchemaInfo);
            this.requestCodeIndex = addColumnDetails("requestCode", "requestCode", objectSchemaInfo);
            this.customDayIntervalIndex = addColumnDetails("customDayInterval", "customDayInterval", objectSchemaInfo);
            this.reminderStartDateIndex = addColumnDetails("reminderStartDate", "reminderStartDate", objectSchemaInfo);
            this.reminderEndDateIndex = addColumnDetails("reminderEndDate", "reminderEndDate", objectSchemaInfo);
            // Read after all columns are registered. It is the schema's own maximum, not a count
            // of the calls above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). It lets the base class build a duplicate index
         * set marked mutable or immutable without reading the schema again.
         */
        AlarmEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor does not know the subclass fields, so this call fills in every
            // index from src.
            copy(src, this);
        }

        /**
         * Called by the base ColumnInfo to duplicate this set. Returning the concrete subclass
         * keeps the per-field indices that a plain ColumnInfo would drop.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AlarmEntityColumnInfo(this, mutable);
        }

        /**
         * Copies each cached index from one set to another. Both arguments must be
         * AlarmEntityColumnInfo, or the casts below throw ClassCastException. A field added to the
         * class but left out here keeps a stale index in the destination.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AlarmEntityColumnInfo src = (AlarmEntityColumnInfo) rawSrc;
            final AlarmEntityColumnInfo dst = (AlarmEntityColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.reminderIdIndex = src.reminderIdIndex;
            dst.timeTwentyFourIndex = src.timeTwentyFourIndex;
            dst.enableIndex = src.enableIndex;
            dst.reminderTypeIndex = src.reminderTypeIndex;
            dst.reminderSubTypeIndex = src.reminderSubTypeIndex;
            dst.reminderNameIndex = src.reminderNameIndex;
            dst.reminderRepeatNameIndex = src.reminderRepeatNameIndex;
            dst.isMonIndex = src.isMonIndex;
            dst.isTueIndex = src.isTueIndex;
            dst.isWedIndex = src.isWedIndex;
            dst.isThuIndex = src.isThuIndex;
            dst.isFriIndex = src.isFriIndex;
            dst.isSatIndex = src.isSatIndex;
            dst.isSunIndex = src.isSunIndex;
            dst.requestCodeIndex = src.requestCodeIndex;
            dst.customDayIntervalIndex = src.customDayIntervalIndex;
            dst.reminderStartDateIndex = src.reminderStartDateIndex;
            dst.reminderEndDateIndex = src.reminderEndDateIndex;
            // maxColumnIndexValue is copied as well, because OsObjectBuilder in copy and update
            // reads it from whichever set is in use.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Only valid after realm$injectObjectContext has set proxyState during superclass
     * construction; if the thread-local context was empty, the injection fails first. Until this
     * line runs, isUnderConstruction is true, so setters called from AlarmEntity's constructor or
     * field initialisers take their construction branch. After it runs, every setter goes through
     * the normal validity check.
     */
    elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this instance to the realm, row and flags held in the current thread's object context.
     * The null guard makes a second call a no-op, so a binding is never replaced once made.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local. newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill it with objectContext.set right before calling the
        // constructor and clear it right after. Building a proxy outside that window finds no data
        // here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The realm schema stores a ColumnInfo per model class. The cast works because
        // createColumnInfo supplied this subclass for AlarmEntity.
        this.columnInfo = (AlarmEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AlarmEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether writes made during construction, such as AlarmEntity field initialisers,
        // reach the row. Every caller shown passes false here except Realm.createObjectInternal,
        // which is called with true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list is passed through from the context. Every call site in this class
        // supplies an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. checkIfValid comes first so that a closed or
     * cross-thread realm raises a Realm error instead of reading through a stale row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The primary key cannot be changed on a managed object. The construction branch returns
     * quietly so an initialiser in AlarmEntity's constructor does not fail. Any later call throws
     * after the validity check, even if the value equals the current key.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // RealmException is unchecked, so callers that set id on a managed object get a runtime
        // failure rather than a compile error.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The column is a Realm INTEGER, read as a long with no narrowing, so the full long range
     * round-trips.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$reminderId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.reminderIdIndex);
    }

    /**
     * The pattern every ordinary setter follows. During construction, the value is either dropped
     * (acceptDefaultValue false, as for a proxy wrapping an existing row) or written through the
     * Table. Once construction has finished, the realm is checked and the value goes to the row
     * directly.
     */
    @Override
    public void realmSet$reminderId(long value) {
        if (proxyState.isUnderConstruction()) {
            // Dropping the value keeps field initialisers in AlarmEntity from overwriting data
            // already in the row when a proxy wraps a found row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the Table with the row index, passing true as the last argument,
            // which Realm's Table API takes as the isDefault flag. A constructor-time write is
            // thus recorded as a default value, not as a user change.
            row.getTable().setLong(columnInfo.reminderIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, writes go through the Row. Realm allows this only inside a write
        // transaction, so calling a setter outside one fails.
        proxyState.getRow$realm().setLong(columnInfo.reminderIdIndex, value);
    }

    /**
     * timeTwentyFour is a required string column, so on a valid row this getter does not return
     * null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$timeTwentyFour() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeTwentyFourIndex);
    }

    /**
     * Non-nullable string setter. A null is rejected with IllegalArgumentException in both
     * branches before anything is written, so the row keeps its previous value.
     */
    @Override
    public void realmSet$timeTwentyFour(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null check comes after the acceptDefaultValue test. When defaults are not
            // accepted, a null passed during construction is ignored rather than rejected.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeTwentyFour' to null.");
            }
            row.getTable().setString(columnInfo.timeTwentyFourIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, the realm check runs before the null check. A closed realm therefore
        // reports its own error even when the value is null.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'timeTwentyFour' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.timeTwentyFourIndex, value);
    }

    /**
     * enable is a required boolean column. A null cannot reach this primitive getter, and missing
     * JSON values are rejected upstream.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$enable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enableIndex);
    }

    /**
     * Boolean setter using the same construction and managed branches as realmSet$reminderId. A
     * primitive argument needs no null check.
     */
    @Override
    public void realmSet$enable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.enableIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.enableIndex, value);
    }

    /**
     * reminderType is stored as free text. This class applies no set of allowed values, so any
     * non-null string is accepted and returned as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$reminderType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reminderTypeIndex);
    }

    /**
     * Required string, handled the same way as timeTwentyFour: a null throws and nothing is
     * written.
     */
    @Override
    public void realmSet$reminderType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reminderType' to null.");
            }
            row.getTable().setString(columnInfo.reminderTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'reminderType' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.reminderTypeIndex, value);
    }

    /**
     * reminderSubType is read like reminderType. The two columns are independent, so nothing here
     * ties a subtype to its type.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$reminderSubType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reminderSubTypeIndex);
    }

    /**
     * Required string setter. An empty string passes, since only null is rejected.
     */
    @Override
    public void realmSet$reminderSubType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reminderSubType' to null.");
            }
            row.getTable().setString(columnInfo.reminderSubTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'reminderSubType' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.reminderSubTypeIndex, value);
    }

    /**
     * Reads the required reminderName column through the same checked row access as the other
     * string getters.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$reminderName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reminderNameIndex);
    }

    /**
     * Required string setter. Its null check and branch order match realmSet$timeTwentyFour.
     */
    @Override
    public void realmSet$reminderName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reminderName' to null.");
            }
            row.getTable().setString(columnInfo.reminderNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'reminderName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.reminderNameIndex, value);
    }

    /**
     * Reads the required reminderRepeatName column. The text is returned as stored, not derived
     * from the seven day flags.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$reminderRepeatName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reminderRepeatNameIndex);
    }

    /**
     * Required string setter. Nothing here keeps the name in step with the day flags or
     * customDayInterval, so callers must update them together if they must agree.
     */
    @Override
    public void realmSet$reminderRepeatName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reminderRepeatName' to null.");
            }
            row.getTable().setString(columnInfo.reminderRepeatNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'reminderRepeatName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.reminderRepeatNameIndex, value);
    }

    /**
     * The seven day flags isMon through isSun are separate boolean columns read one by one. Any
     * combination, including all false, can be stored.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isMon() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMonIndex);
    }

    /**
     * Day-flag setter following the boolean pattern. Changing one day does not touch the other six
     * columns.
     */
    @Override
    public void realmSet$isMon(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isMonIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isMonIndex, value);
    }

    /**
     * Reads the isTue boolean column through the checked row access used for isMon.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isTue() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTueIndex);
    }

    /**
     * Boolean setter for isTue. During construction, its value reaches the row only when
     * acceptDefaultValue is true.
     */
    @Override
    public void realmSet$isTue(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isTueIndex, value);
    }

    /**
     * Reads the isWed boolean column.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isWed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isWedIndex);
    }

    /**
     * Boolean setter for isWed. It shares the construction and managed branches of the other day
     * flags.
     */
    @Override
    public void realmSet$isWed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isWedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isWedIndex, value);
    }

    /**
     * Reads the isThu boolean column.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isThu() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isThuIndex);
    }

    /**
     * Boolean setter for isThu. No null check is needed because the argument is primitive.
     */
    @Override
    public void realmSet$isThu(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isThuIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isThuIndex, value);
    }

    /**
     * Reads the isFri boolean column.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isFri() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFriIndex);
    }

    /**
     * Boolean setter for isFri. Writes after construction need an open write transaction on the
     * bound realm.
     */
    @Override
    public void realmSet$isFri(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFriIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFriIndex, value);
    }

    /**
     * Reads the isSat boolean column.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isSat() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSatIndex);
    }

    /**
     * Boolean setter for isSat. Its construction-time write passes isDefault true, as the other
     * booleans do.
     */
    @Override
    public void realmSet$isSat(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSatIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSatIndex, value);
    }

    /**
     * Reads the isSun boolean column, the last of the seven day flags.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isSun() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSunIndex);
    }

    /**
     * Boolean setter for isSun. Its branch structure matches the setter for isMon.
     */
    @Override
    public void realmSet$isSun(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSunIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSunIndex, value);
    }

    /**
     * requestCode is an int field stored in a 64-bit INTEGER column.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$requestCode() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast keeps only the low 32 bits. A stored 5 reads back as 5, but a stored 4294967301
        // (2^32 + 5) would also read as 5. Values written through this class's int setter always
        // fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.requestCodeIndex);
    }

    /**
     * The int argument widens to long without loss, so negative codes such as -1 are stored and
     * read back unchanged.
     */
    @Override
    public void realmSet$requestCode(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.requestCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.requestCodeIndex, value);
    }

    /**
     * customDayInterval is an optional column, so this getter can return null on a valid row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$customDayInterval() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customDayIntervalIndex);
    }

    /**
     * Nullable string setter. A null clears the column instead of throwing, which matches the last
     * flag false (not required) in createExpectedObjectSchemaInfo. The start and end date setters
     * below follow the same rule.
     */
    @Override
    public void realmSet$customDayInterval(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Clears the column with the default flag set, in the same way a non-null
                // constructor-time write is marked as a default.
                row.getTable().setNull(columnInfo.customDayIntervalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customDayIntervalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Outside construction, a null is written as a stored null on the row. The early
            // return keeps setString from being called with null.
            proxyState.getRow$realm().setNull(columnInfo.customDayIntervalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customDayIntervalIndex, value);
    }

    /**
     * reminderStartDate is stored as optional text, not as a date type. Any string format the
     * caller writes is returned as is, and nothing here parses or validates it.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$reminderStartDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reminderStartDateIndex);
    }

    /**
     * Nullable string setter. A null clears the start date, and any other value is stored
     * unchanged.
     */
    @Override
    public void realmSet$reminderStartDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reminderStartDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.reminderStartDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reminderStartDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reminderStartDateIndex, value);
    }

    /**
     * Optional text column like the start date. Nothing here checks that the end follows the
     * start.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$reminderEndDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reminderEndDateIndex);
    }

    /**
     * Nullable string setter for the end date, with the same null handling as customDayInterval.
     */
    @Override
    public void realmSet$reminderEndDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reminderEndDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.reminderEndDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reminderEndDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reminderEndDateIndex, value);
    }

    /**
     * Lets static helpers reach the realm and row of any RealmObjectProxy. It returns null for an
     * instance whose context was never injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The model name used to look up this class's table and schema entry.
     */
    public static String getSimpleClassName() {
        return "AlarmEntity";
    }

    /**
     * Returns the single instance built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Lists every persisted property with its type and flags, in declaration order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments are the class name, 19 persisted properties and 0 computed properties. There
        // are no backlinks or linking objects.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AlarmEntity", 19, 0);
        // The three trailing flags are isPrimaryKey, isIndexed and isRequired. id is the only
        // property with all three true, which is why every lookup in this class searches the id
        // column.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        // Plain required integer: not a key and not indexed, so any search by reminderId would
        // scan the table.
        builder.addPersistedProperty("reminderId", RealmFieldType.INTEGER, false, false, true);
        // Required string. Its non-null rule here is what the setters' IllegalArgumentException
        // checks keep.
        builder.addPersistedProperty("timeTwentyFour", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("enable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("reminderType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("reminderSubType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("reminderName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("reminderRepeatName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isMon", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isTue", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isWed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isThu", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isFri", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isSat", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isSun", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("requestCode", RealmFieldType.INTEGER, false, false, true);
        // The final false makes this column optional. customDayInterval, reminderStartDate and
        // reminderEndDate are the only properties declared this way, which is why their setters
        // accept null.
        builder.addPersistedProperty("customDayInterval", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reminderStartDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reminderEndDate", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Called with the realm's schema information to build the index set that the proxies share.
     */
    public static AlarmEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AlarmEntityColumnInfo(schemaInfo);
    }

    /**
     * Builds or refreshes a managed AlarmEntity from a JSONObject. With update true and a non-null
     * id that matches a row, the existing row is wrapped and changed. Otherwise a new object is
     * created from the id. Only keys present in the JSON are written, so absent keys keep their
     * current or default values.
     */
    public static AlarmEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded from default-value handling for objects created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AlarmEntity.class);
            // Looked up through the realm schema instead of a passed-in ColumnInfo, so the caller
            // only needs the realm.
            long pkColumnIndex = ((AlarmEntityColumnInfo) realm.getSchema().getColumnInfo(AlarmEntity.class)).idIndex;
            // -1 means no row was found, the value findFirstString returns when there is no match.
            long rowIndex = -1L;
            // A JSON null id skips the search, so an id of null never matches an existing row and
            // falls through to creation.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                // The thread-local context must hold this row at the moment the constructor runs.
                // The finally block clears it even if construction throws, so a later construction
                // on this thread cannot pick it up.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false so that AlarmEntity's field initialisers do not
                    // overwrite the values already in the found row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex),
                            realm.getSchema().getColumnInfo(AlarmEntity.class), false, Collections.<String> emptyList());
                    obj = new elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, when the id is null, or when no row had the id.
        if (obj == null) {
            // A missing "id" key is an error, but a key present with a JSON null is accepted and
            // passed on as a null key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // Realm creates the row keyed by the id. A duplicate key is left to Realm to
                // reject, since this path did not search for it when update was false.
                obj = (elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy) realm
                        .createObjectInternal(AlarmEntity.class, null, true, excludeFields);
            } else {
                obj = (elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy) realm
                        .createObjectInternal(AlarmEntity.class, json.getString("id"), true, excludeFields);
            }
        }
        // Each field block runs only when its key is present. For the primitive fields an explicit
        // JSON null throws here, because a long, boolean or int cannot hold it.
        if (json.has("reminderId")) {
            if (json.isNull("reminderId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reminderId' to null.");
            }
            // getLong converts numeric or numeric-string JSON values, so "12" and 12 store the
            // same value.
            obj.realmSet$reminderId(json.getLong("reminderId"));
        }
        if (json.has("timeTwentyFour")) {
            if (json.isNull("timeTwentyFour")) {
                // A JSON null for a required string is still passed to the setter, which throws
                // IllegalArgumentException for it.
                obj.realmSet$timeTwentyFour(null);
            } else {
                obj.realmSet$timeTwentyFour(json.getString("timeTwentyFour"));
            }
        }
        if (json.has("enable")) {
            if (json.isNull("enable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enable' to null.");
            }
            // getBoolean accepts JSON booleans and the strings "true"/"false", ignoring case.
            obj.realmSet$enable(json.getBoolean("enable"));
        }
        if (json.has("reminderType")) {
            if (json.isNull("reminderType")) {
                obj.realmSet$reminderType(null);
            } else {
                obj.realmSet$reminderType(json.getString("reminderType"));
            }
        }
        if (json.has("reminderSubType")) {
            if (json.isNull("reminderSubType")) {
                obj.realmSet$reminderSubType(null);
            } else {
                obj.realmSet$reminderSubType(json.getString("reminderSubType"));
            }
        }
        if (json.has("reminderName")) {
            if (json.isNull("reminderName")) {
                obj.realmSet$reminderName(null);
            } else {
                obj.realmSet$reminderName(json.getString("reminderName"));
            }
        }
        if (json.has("reminderRepeatName")) {
            if (json.isNull("reminderRepeatName")) {
                obj.realmSet$reminderRepeatName(null);
            } else {
                obj.realmSet$reminderRepeatName(json.getString("reminderRepeatName"));
            }
        }
        if (json.has("isMon")) {
            if (json.isNull("isMon")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMon' to null.");
            }
            obj.realmSet$isMon(json.getBoolean("isMon"));
        }
        if (json.has("isTue")) {
            if (json.isNull("isTue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTue' to null.");
            }
            obj.realmSet$isTue(json.getBoolean("isTue"));
        }
        if (json.has("isWed")) {
            if (json.isNull("isWed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isWed' to null.");
            }
            obj.realmSet$isWed(json.getBoolean("isWed"));
        }
        if (json.has("isThu")) {
            if (json.isNull("isThu")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isThu' to null.");
            }
            obj.realmSet$isThu(json.getBoolean("isThu"));
        }
        if (json.has("isFri")) {
            if (json.isNull("isFri")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFri' to null.");
            }
            obj.realmSet$isFri(json.getBoolean("isFri"));
        }
        if (json.has("isSat")) {
            if (json.isNull("isSat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSat' to null.");
            }
            obj.realmSet$isSat(json.getBoolean("isSat"));
        }
        if (json.has("isSun")) {
            if (json.isNull("isSun")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSun' to null.");
            }
            obj.realmSet$isSun(json.getBoolean("isSun"));
        }
        if (json.has("requestCode")) {
            if (json.isNull("requestCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'requestCode' to null.");
            }
            // getInt truncates fractional numbers, so a requestCode of 7.9 in the JSON is stored
            // as 7.
            obj.realmSet$requestCode(json.getInt("requestCode"));
        }
        if (json.has("customDayInterval")) {
            if (json.isNull("customDayInterval")) {
                // A JSON null clears this optional column, unlike the required string fields,
                // whose setters throw on null.
                obj.realmSet$customDayInterval(null);
            } else {
                obj.realmSet$customDayInterval(json.getString("customDayInterval"));
            }
        }
        if (json.has("reminderStartDate")) {
            if (json.isNull("reminderStartDate")) {
                obj.realmSet$reminderStartDate(null);
            } else {
                obj.realmSet$reminderStartDate(json.getString("reminderStartDate"));
            }
        }
        if (json.has("reminderEndDate")) {
            if (json.isNull("reminderEndDate")) {
                obj.realmSet$reminderEndDate(null);
            } else {
                obj.realmSet$reminderEndDate(json.getString("reminderEndDate"));
            }
        }
        // Returns the proxy, which is managed and bound to the realm passed in.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged AlarmEntity, then copies it into the
     * realm in one step. JsonReader is only available from API level 11. The stream is read in a
     * single pass, so fields are applied in the order they appear.
     */
    @TargetApi(11)
    public static AlarmEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Set as soon as an "id" key is seen, whatever its value, so the check after the loop
        // fails only when the key is absent.
        boolean jsonHasPrimaryKey = false;
        // A plain AlarmEntity, not a proxy, so values are gathered in memory first and the realm
        // is touched only by copyToRealm.
        final AlarmEntity obj = new AlarmEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Peeking before reading picks either nextString or skipValue. Calling nextString
                // on a JSON null would throw IllegalStateException instead of setting a null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                // A null id also counts as present, matching createOrUpdateUsingJsonObject, where
                // a null key is allowed through.
                jsonHasPrimaryKey = true;
            } else if (name.equals("reminderId")) {
                // The null token is consumed before throwing, which leaves the reader positioned
                // after the value. Reading still stops, since the exception escapes the loop.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'reminderId' to null.");
                }
                // nextLong also accepts a quoted number such as "42".
                obj.realmSet$reminderId(reader.nextLong());
            } else if (name.equals("timeTwentyFour")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Required string fields are still read into the plain object when null. A
                    // null is rejected only later, if the managed copy refuses it.
                    obj.realmSet$timeTwentyFour(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$timeTwentyFour(null);
                }
            } else if (name.equals("enable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enable' to null.");
                }
                obj.realmSet$enable(reader.nextBoolean());
            } else if (name.equals("reminderType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$reminderType(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$reminderType(null);
                }
            } else if (name.equals("reminderSubType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$reminderSubType(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$reminderSubType(null);
                }
            } else if (name.equals("reminderName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$reminderName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$reminderName(null);
                }
            } else if (name.equals("reminderRepeatName")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$reminderRepeatName(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$reminderRepeatName(null);
                }
            } else if (name.equals("isMon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMon' to null.");
                }
                obj.realmSet$isMon(reader.nextBoolean());
            } else if (name.equals("isTue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTue' to null.");
                }
                obj.realmSet$isTue(reader.nextBoolean());
            } else if (name.equals("isWed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isWed' to null.");
                }
                obj.realmSet$isWed(reader.nextBoolean());
            } else if (name.equals("isThu")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isThu' to null.");
                }
                obj.realmSet$isThu(reader.nextBoolean());
            } else if (name.equals("isFri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFri' to null.");
                }
                obj.realmSet$isFri(reader.nextBoolean());
            } else if (name.equals("isSat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSat' to null.");
                }
                obj.realmSet$isSat(reader.nextBoolean());
            } else if (name.equals("isSun")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSun' to null.");
                }
                obj.realmSet$isSun(reader.nextBoolean());
            } else if (name.equals("requestCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'requestCode' to null.");
                }
                // nextInt throws NumberFormatException when the value is not an int, for example
                // 3.5 or a number beyond the int range.
                obj.realmSet$requestCode(reader.nextInt());
            } else if (name.equals("customDayInterval")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$customDayInterval(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$customDayInterval(null);
                }
            } else if (name.equals("reminderStartDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$reminderStartDate(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$reminderStartDate(null);
                }
            } else if (name.equals("reminderEndDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$reminderEndDate(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$reminderEndDate(null);
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects and arrays
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader can continue with whatever follows this object.
        reader.endObject();
        // Checked only after the whole object has been read, so input without an id key is read
        // fully and then rejected, and nothing is written to the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm creates the managed row from the plain object and returns its proxy. This
        // method has no update mode.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context, running the
     * constructor, which reads it, and clearing it again. Only the row that copy has just created
     * is passed in.
     */
    private static elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for acceptDefaultValue keeps AlarmEntity's constructor from writing into a
        // row that copy has already filled.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AlarmEntity.class), false, Collections.<String> emptyList());
        elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy obj = new elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed AlarmEntity for object. An object already managed by a realm with the same
     * path on this thread is returned as is. With update true and an existing row for the id, that
     * row is overwritten. Otherwise a new row is created through copy.
     */
    public static AlarmEntity copyOrUpdate(Realm realm, AlarmEntityColumnInfo columnInfo, AlarmEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies can already belong to a realm. A plain AlarmEntity always goes through the
        // copy or update path.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to the thread of their realm instance, so objects from
                // another thread's realm are rejected before any read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file: the object already lives in this realm, so no copy is
                // needed. A proxy from another realm file on the same thread falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for this whole operation. An
        // object met twice returns the proxy made the first time instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AlarmEntity) cachedRealmObject;
        }

        elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy realmObject = null;
        // canUpdate starts as the caller's choice and is cleared when no row has the id, so the
        // final call goes to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AlarmEntity.class);
            // The id of the incoming object is searched for in the primary key column. A null id
            // is passed to the search as is.
            long rowIndex = table.findFirstString(columnInfo.idIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Same thread-local context pattern as newProxyInstance, with
                    // acceptDefaultValue false so the existing row is not touched during
                    // construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy();
                    // The cache entry is stored before update runs, so a second appearance of the
                    // same object in this operation returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Both branches receive the same cache and flags. copy also receives update so that it can
        // pass the choice on.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 19 values of newObject and wraps it in a proxy. A cache hit
     * returns the earlier result, so a repeated object is not inserted twice.
     */
    public static AlarmEntity copy(Realm realm, AlarmEntityColumnInfo columnInfo, AlarmEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AlarmEntity) cachedRealmObject;
        }

        Table table = realm.getTable(AlarmEntity.class);
        // The builder collects column values keyed by index, then writes them as one new object,
        // so the row is never seen half-filled.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The primary key goes into the builder with the other columns, and Realm creates the row
        // keyed by it.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.reminderIdIndex, newObject.realmGet$reminderId());
        builder.addString(columnInfo.timeTwentyFourIndex, newObject.realmGet$timeTwentyFour());
        builder.addBoolean(columnInfo.enableIndex, newObject.realmGet$enable());
        builder.addString(columnInfo.reminderTypeIndex, newObject.realmGet$reminderType());
        builder.addString(columnInfo.reminderSubTypeIndex, newObject.realmGet$reminderSubType());
        builder.addString(columnInfo.reminderNameIndex, newObject.realmGet$reminderName());
        builder.addString(columnInfo.reminderRepeatNameIndex, newObject.realmGet$reminderRepeatName());
        builder.addBoolean(columnInfo.isMonIndex, newObject.realmGet$isMon());
        builder.addBoolean(columnInfo.isTueIndex, newObject.realmGet$isTue());
        builder.addBoolean(columnInfo.isWedIndex, newObject.realmGet$isWed());
        builder.addBoolean(columnInfo.isThuIndex, newObject.realmGet$isThu());
        builder.addBoolean(columnInfo.isFriIndex, newObject.realmGet$isFri());
        builder.addBoolean(columnInfo.isSatIndex, newObject.realmGet$isSat());
        builder.addBoolean(columnInfo.isSunIndex, newObject.realmGet$isSun());
        builder.addInteger(columnInfo.requestCodeIndex, newObject.realmGet$requestCode());
        builder.addString(columnInfo.customDayIntervalIndex, newObject.realmGet$customDayInterval());
        builder.addString(columnInfo.reminderStartDateIndex, newObject.realmGet$reminderStartDate());
        builder.addString(columnInfo.reminderEndDateIndex, newObject.realmGet$reminderEndDate());

        // createNewObject writes the row and returns it. newProxyInstance then binds a proxy to
        // that row.
        elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached after creation, so later references to newObject in the same operation resolve to
        // this row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes one object straight into the table and returns its row index without creating a
     * proxy. Unlike insertOrUpdate, it throws if a row with the same id exists.
     */
    public static long insert(Realm realm, AlarmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already stored in this realm file is not written again. Its current row
            // index is returned, and the cache is not updated.
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AlarmEntity.class);
        // The native table pointer lets the static Table.native* calls below write without a Row
        // object for each field.
        long tableNativePtr = table.getNativePtr();
        AlarmEntityColumnInfo columnInfo = (AlarmEntityColumnInfo) realm.getSchema().getColumnInfo(AlarmEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        // A null key skips the search and always goes to row creation.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // Creates an empty row holding only the key and returns its index. The fields are set
            // one by one below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Raises an exception for the duplicate key, which ends this insert before any fields
            // are written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, mapping the source object to its new row index.
        cache.put(object, rowIndex);
        // The final false is the isDefault flag, so these writes count as real values, not
        // defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.reminderIdIndex, rowIndex, object.realmGet$reminderId(), false);
        String timeTwentyFour = object.realmGet$timeTwentyFour();
        // A null string is not written. The new row keeps whatever value row creation gave that
        // column.
        if (timeTwentyFour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeTwentyFourIndex, rowIndex, timeTwentyFour, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableIndex, rowIndex, object.realmGet$enable(), false);
        String reminderType = object.realmGet$reminderType();
        if (reminderType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderTypeIndex, rowIndex, reminderType, false);
        }
        String reminderSubType = object.realmGet$reminderSubType();
        if (reminderSubType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderSubTypeIndex, rowIndex, reminderSubType, false);
        }
        String reminderName = object.realmGet$reminderName();
        if (reminderName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderNameIndex, rowIndex, reminderName, false);
        }
        String reminderRepeatName = object.realmGet$reminderRepeatName();
        if (reminderRepeatName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderRepeatNameIndex, rowIndex, reminderRepeatName, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMonIndex, rowIndex, object.realmGet$isMon(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTueIndex, rowIndex, object.realmGet$isTue(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isWedIndex, rowIndex, object.realmGet$isWed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isThuIndex, rowIndex, object.realmGet$isThu(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFriIndex, rowIndex, object.realmGet$isFri(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSatIndex, rowIndex, object.realmGet$isSat(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSunIndex, rowIndex, object.realmGet$isSun(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.requestCodeIndex, rowIndex, object.realmGet$requestCode(), false);
        String customDayInterval = object.realmGet$customDayInterval();
        if (customDayInterval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customDayIntervalIndex, rowIndex, customDayInterval, false);
        }
        String reminderStartDate = object.realmGet$reminderStartDate();
        if (reminderStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderStartDateIndex, rowIndex, reminderStartDate, false);
        }
        String reminderEndDate = object.realmGet$reminderEndDate();
        if (reminderEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderEndDateIndex, rowIndex, reminderEndDate, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer and column info are fetched once for all objects.
     * Objects already in the cache, or already stored in this realm file, are skipped without
     * being written again.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AlarmEntity.class);
        long tableNativePtr = table.getNativePtr();
        AlarmEntityColumnInfo columnInfo = (AlarmEntityColumnInfo) realm.getSchema().getColumnInfo(AlarmEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            AlarmEntity object = (AlarmEntity) objects.next();
            // Skips objects already handled in this call or an earlier one that shares the cache,
            // so a repeated element is inserted once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same realm file is cached with its existing row
                    // index instead of being copied.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // One duplicate key makes the whole batch stop at that object. Rows written for
                // earlier objects in the batch are not removed here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.reminderIdIndex, rowIndex, object.realmGet$reminderId(), false);
            String timeTwentyFour = object.realmGet$timeTwentyFour();
            if (timeTwentyFour != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeTwentyFourIndex, rowIndex, timeTwentyFour, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableIndex, rowIndex, object.realmGet$enable(), false);
            String reminderType = object.realmGet$reminderType();
            if (reminderType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminderTypeIndex, rowIndex, reminderType, false);
            }
            String reminderSubType = object.realmGet$reminderSubType();
            if (reminderSubType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminderSubTypeIndex, rowIndex, reminderSubType, false);
            }
            String reminderName = object.realmGet$reminderName();
            if (reminderName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminderNameIndex, rowIndex, reminderName, false);
            }
            String reminderRepeatName = object.realmGet$reminderRepeatName();
            if (reminderRepeatName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminderRepeatNameIndex, rowIndex, reminderRepeatName, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMonIndex, rowIndex, object.realmGet$isMon(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTueIndex, rowIndex, object.realmGet$isTue(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isWedIndex, rowIndex, object.realmGet$isWed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isThuIndex, rowIndex, object.realmGet$isThu(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFriIndex, rowIndex, object.realmGet$isFri(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSatIndex, rowIndex, object.realmGet$isSat(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSunIndex, rowIndex, object.realmGet$isSun(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.requestCodeIndex, rowIndex, object.realmGet$requestCode(), false);
            String customDayInterval = object.realmGet$customDayInterval();
            if (customDayInterval != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customDayIntervalIndex, rowIndex, customDayInterval, false);
            }
            String reminderStartDate = object.realmGet$reminderStartDate();
            if (reminderStartDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminderStartDateIndex, rowIndex, reminderStartDate, false);
            }
            String reminderEndDate = object.realmGet$reminderEndDate();
            if (reminderEndDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminderEndDateIndex, rowIndex, reminderEndDate, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is overwritten instead of
     * rejected. Every column is then written, and nulls are stored as nulls.
     */
    public static long insertOrUpdate(Realm realm, AlarmEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(AlarmEntity.class);
        long tableNativePtr = table.getNativePtr();
        AlarmEntityColumnInfo columnInfo = (AlarmEntityColumnInfo) realm.getSchema().getColumnInfo(AlarmEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No row was found (or the key is null), so a new one is created. Otherwise rowIndex
        // already points at the row to overwrite.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.reminderIdIndex, rowIndex, object.realmGet$reminderId(), false);
        String timeTwentyFour = object.realmGet$timeTwentyFour();
        if (timeTwentyFour != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeTwentyFourIndex, rowIndex, timeTwentyFour, false);
        } else {
            // For required columns the native layer is asked to store null. What it does with that
            // request is decided outside this class.
            Table.nativeSetNull(tableNativePtr, columnInfo.timeTwentyFourIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableIndex, rowIndex, object.realmGet$enable(), false);
        String reminderType = object.realmGet$reminderType();
        if (reminderType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderTypeIndex, rowIndex, reminderType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reminderTypeIndex, rowIndex, false);
        }
        String reminderSubType = object.realmGet$reminderSubType();
        if (reminderSubType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderSubTypeIndex, rowIndex, reminderSubType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reminderSubTypeIndex, rowIndex, false);
        }
        String reminderName = object.realmGet$reminderName();
        if (reminderName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderNameIndex, rowIndex, reminderName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reminderNameIndex, rowIndex, false);
        }
        String reminderRepeatName = object.realmGet$reminderRepeatName();
        if (reminderRepeatName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderRepeatNameIndex, rowIndex, reminderRepeatName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reminderRepeatNameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMonIndex, rowIndex, object.realmGet$isMon(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTueIndex, rowIndex, object.realmGet$isTue(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isWedIndex, rowIndex, object.realmGet$isWed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isThuIndex, rowIndex, object.realmGet$isThu(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFriIndex, rowIndex, object.realmGet$isFri(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSatIndex, rowIndex, object.realmGet$isSat(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSunIndex, rowIndex, object.realmGet$isSun(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.requestCodeIndex, rowIndex, object.realmGet$requestCode(), false);
        String customDayInterval = object.realmGet$customDayInterval();
        if (customDayInterval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customDayIntervalIndex, rowIndex, customDayInterval, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customDayIntervalIndex, rowIndex, false);
        }
        String reminderStartDate = object.realmGet$reminderStartDate();
        if (reminderStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderStartDateIndex, rowIndex, reminderStartDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reminderStartDateIndex, rowIndex, false);
        }
        String reminderEndDate = object.realmGet$reminderEndDate();
        if (reminderEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminderEndDateIndex, rowIndex, reminderEndDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reminderEndDateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert. Each object
     * either overwrites the row with its id or creates a new one, so a repeated id leaves the last
     * object's values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AlarmEntity.class);
        long tableNativePtr = table.getNativePtr();
        AlarmEntityColumnInfo columnInfo = (AlarmEntityColumnInfo) realm.getSchema().getColumnInfo(AlarmEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            AlarmEntity object = (AlarmEntity) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                // Only reached when no row has the id, so the batch never raises a duplicate-key
                // exception.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.reminderIdIndex, rowIndex, object.realmGet$reminderId(), false);
            String timeTwentyFour = object.realmGet$timeTwentyFour();
            if (timeTwentyFour != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeTwentyFourIndex, rowIndex, timeTwentyFour, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeTwentyFourIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableIndex, rowIndex, object.realmGet$enable(), false);
            String reminderType = object.realmGet$reminderType();
            if (reminderType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminderTypeIndex, rowIndex, reminderType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reminderTypeIndex, rowIndex, false);
            }
            String reminderSubType = object.realmGet$reminderSubType();
            if (reminderSubType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminderSubTypeIndex, rowIndex, reminderSubType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reminderSubTypeIndex, rowIndex, false);
            }
            String reminderName = object.realmGet$reminderName();
            if (reminderName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminderNameIndex, rowIndex, reminderName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reminderNameIndex, rowIndex, false);
            }
            String reminderRepeatName = object.realmGet$reminderRepeatName();
            if (reminderRepeatName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminderRepeatNameIndex, rowIndex, reminderRepeatName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reminderRepeatNameIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMonIndex, rowIndex, object.realmGet$isMon(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isTueIndex, rowIndex, object.realmGet$isTue(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isWedIndex, rowIndex, object.realmGet$isWed(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isThuIndex, rowIndex, object.realmGet$isThu(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFriIndex, rowIndex, object.realmGet$isFri(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSatIndex, rowIndex, object.realmGet$isSat(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSunIndex, rowIndex, object.realmGet$isSun(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.requestCodeIndex, rowIndex, object.realmGet$requestCode(), false);
            String customDayInterval = object.realmGet$customDayInterval();
            if (customDayInterval != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customDayIntervalIndex, rowIndex, customDayInterval, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customDayIntervalIndex, rowIndex, false);
            }
            String reminderStartDate = object.realmGet$reminderStartDate();
            if (reminderStartDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminderStartDateIndex, rowIndex, reminderStartDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reminderStartDateIndex, rowIndex, false);
            }
            String reminderEndDate = object.realmGet$reminderEndDate();
            if (reminderEndDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminderEndDateIndex, rowIndex, reminderEndDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reminderEndDateIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new plain AlarmEntity that keeps its values after the realm
     * closes. The depth limit and cache come from the caller's wider detach call. Since this class
     * has no link fields, the depth only decides whether this object is copied at all.
     */
    public static AlarmEntity createDetachedCopy(AlarmEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth is counted from the root. With maxDepth 0, the root at depth 0 is copied, and
        // anything reached at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AlarmEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AlarmEntity();
            // The cache records the depth at which each object was first copied, so a later visit
            // can tell whether to reuse the copy or refill it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a greater depth, the earlier copy is already complete
                // enough and is returned as is.
                return (AlarmEntity)cachedObject.object;
            } else {
                unmanagedObject = (AlarmEntity)cachedObject.object;
                // Met at a shallower depth, for example cached at 2 and now at 1, the same plain
                // object is refilled below and its recorded minimum depth becomes 1.
                cachedObject.minDepth = currentDepth;
            }
        }
        // The plain object's setters are called with every value, including id, since the primary
        // key rule in this proxy's realmSet$id does not apply to a plain AlarmEntity.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$reminderId(realmObject.realmGet$reminderId());
        unmanagedObject.realmSet$timeTwentyFour(realmObject.realmGet$timeTwentyFour());
        unmanagedObject.realmSet$enable(realmObject.realmGet$enable());
        unmanagedObject.realmSet$reminderType(realmObject.realmGet$reminderType());
        unmanagedObject.realmSet$reminderSubType(realmObject.realmGet$reminderSubType());
        unmanagedObject.realmSet$reminderName(realmObject.realmGet$reminderName());
        unmanagedObject.realmSet$reminderRepeatName(realmObject.realmGet$reminderRepeatName());
        unmanagedObject.realmSet$isMon(realmObject.realmGet$isMon());
        unmanagedObject.realmSet$isTue(realmObject.realmGet$isTue());
        unmanagedObject.realmSet$isWed(realmObject.realmGet$isWed());
        unmanagedObject.realmSet$isThu(realmObject.realmGet$isThu());
        unmanagedObject.realmSet$isFri(realmObject.realmGet$isFri());
        unmanagedObject.realmSet$isSat(realmObject.realmGet$isSat());
        unmanagedObject.realmSet$isSun(realmObject.realmGet$isSun());
        unmanagedObject.realmSet$requestCode(realmObject.realmGet$requestCode());
        unmanagedObject.realmSet$customDayInterval(realmObject.realmGet$customDayInterval());
        unmanagedObject.realmSet$reminderStartDate(realmObject.realmGet$reminderStartDate());
        unmanagedObject.realmSet$reminderEndDate(realmObject.realmGet$reminderEndDate());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing managed row with newObject's values and returns the
     * proxy that copyOrUpdate made for that row. No fields are skipped or merged.
     */
    static AlarmEntity update(Realm realm, AlarmEntityColumnInfo columnInfo, AlarmEntity realmObject, AlarmEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(AlarmEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id is written again, unchanged, because copyOrUpdate found this row by newObject's
        // id.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.reminderIdIndex, newObject.realmGet$reminderId());
        builder.addString(columnInfo.timeTwentyFourIndex, newObject.realmGet$timeTwentyFour());
        builder.addBoolean(columnInfo.enableIndex, newObject.realmGet$enable());
        builder.addString(columnInfo.reminderTypeIndex, newObject.realmGet$reminderType());
        builder.addString(columnInfo.reminderSubTypeIndex, newObject.realmGet$reminderSubType());
        builder.addString(columnInfo.reminderNameIndex, newObject.realmGet$reminderName());
        builder.addString(columnInfo.reminderRepeatNameIndex, newObject.realmGet$reminderRepeatName());
        builder.addBoolean(columnInfo.isMonIndex, newObject.realmGet$isMon());
        builder.addBoolean(columnInfo.isTueIndex, newObject.realmGet$isTue());
        builder.addBoolean(columnInfo.isWedIndex, newObject.realmGet$isWed());
        builder.addBoolean(columnInfo.isThuIndex, newObject.realmGet$isThu());
        builder.addBoolean(columnInfo.isFriIndex, newObject.realmGet$isFri());
        builder.addBoolean(columnInfo.isSatIndex, newObject.realmGet$isSat());
        builder.addBoolean(columnInfo.isSunIndex, newObject.realmGet$isSun());
        builder.addInteger(columnInfo.requestCodeIndex, newObject.realmGet$requestCode());
        builder.addString(columnInfo.customDayIntervalIndex, newObject.realmGet$customDayInterval());
        builder.addString(columnInfo.reminderStartDateIndex, newObject.realmGet$reminderStartDate());
        builder.addString(columnInfo.reminderEndDateIndex, newObject.realmGet$reminderEndDate());

        // Applies all collected values to the row whose primary key matches the id in the builder,
        // then releases the builder.
        builder.updateExistingObject();
        // The passed-in proxy already points at the updated row, so it is returned instead of a
        // new wrapper.
        return realmObject;
    }

    /**
     * Lists every field as {name:value} inside "AlarmEntity = proxy[...]". A deleted object or
     * closed realm gives the fixed text "Invalid object", so this method does not throw on a stale
     * proxy.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, id "a1" and reminderId 3 start the text as AlarmEntity =
        // proxy[{id:a1},{reminderId:3},...].
        StringBuilder stringBuilder = new StringBuilder("AlarmEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reminderId:");
        stringBuilder.append(realmGet$reminderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeTwentyFour:");
        stringBuilder.append(realmGet$timeTwentyFour());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enable:");
        stringBuilder.append(realmGet$enable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reminderType:");
        stringBuilder.append(realmGet$reminderType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reminderSubType:");
        stringBuilder.append(realmGet$reminderSubType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reminderName:");
        stringBuilder.append(realmGet$reminderName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reminderRepeatName:");
        stringBuilder.append(realmGet$reminderRepeatName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMon:");
        stringBuilder.append(realmGet$isMon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTue:");
        stringBuilder.append(realmGet$isTue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isWed:");
        stringBuilder.append(realmGet$isWed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isThu:");
        stringBuilder.append(realmGet$isThu());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFri:");
        stringBuilder.append(realmGet$isFri());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSat:");
        stringBuilder.append(realmGet$isSat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSun:");
        stringBuilder.append(realmGet$isSun());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestCode:");
        stringBuilder.append(realmGet$requestCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customDayInterval:");
        // The optional columns print the word null explicitly. StringBuilder would print the same
        // text for a null String anyway.
        stringBuilder.append(realmGet$customDayInterval() != null ? realmGet$customDayInterval() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reminderStartDate:");
        stringBuilder.append(realmGet$reminderStartDate() != null ? realmGet$reminderStartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reminderEndDate:");
        stringBuilder.append(realmGet$reminderEndDate() != null ? realmGet$reminderEndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the realm file path, table name and row index, not from field values.
     * Two proxies for the same row hash alike, and editing a field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Classic 17/31 mixing, so the three parts all affect the result: the path hash, then the
        // table name hash, then the folded row index.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORing the high and low 32 bits folds the long index into an int. For row index 5 the
        // high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file. Field values are not compared, so two rows with identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain AlarmEntity never equals a proxy, even with the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;

        elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy aAlarmEntity = (elravo_care_features_settings_view_detailed_reminder_data_AlarmEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAlarmEntity.proxyState.getRealm$realm().getPath();
        // Null-tolerant path comparison: two null paths count as equal, and one null path against
        // a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAlarmEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table match, so the same index in a
        // different table or file does not count as equal.
        return proxyState.getRow$realm().getIndex() == aAlarmEntity.proxyState.getRow$realm().getIndex();
    }

    /**
     * Holds the model name as a compile-time constant, so code can refer to it without loading the
     * proxy class or building its schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AlarmEntity";
    }
}

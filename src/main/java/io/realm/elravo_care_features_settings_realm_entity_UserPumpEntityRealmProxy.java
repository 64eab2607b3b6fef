/*
 * Maps UserPumpEntity onto a Realm table. It declares the expected column layout and resolves
 * column positions from the live schema. It serves each field read and write from the database row
 * the proxy is bound to. A proxy gets its row, realm and column info only from the thread-local
 * object context, which the static factories fill just before construction and clear afterwards,
 * so the constructor depends on that order. Static helpers bring data in from JSON objects, JSON
 * streams and unmanaged objects, and turn managed rows back into detached objects. The copy and
 * insert paths pass each linked PumpMediaEntity or PumpTimeEntity element to that type's proxy
 * together with a shared identity cache, so an object reached twice maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import elravo.care.features.settings.realm.entity.UserPumpEntity;

/**
 * Subclasses UserPumpEntity so a managed instance can stand in wherever the entity type is
 * expected, while every realmGet$/realmSet$ override talks to the row held in proxyState.
 * Implementing RealmObjectProxy is what lets other code recognise a managed instance and reach its
 * proxyState, as copyOrUpdate and insert do with instanceof checks.
 */
public class elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy extends UserPumpEntity
        implements RealmObjectProxy{

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo, so the schema description is not rebuilt per realm or per
     * object.
     */
    private static final io.realm.internal.OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Describes the table this proxy expects: fifteen persisted properties in a fixed order, one
     * integer primary key, two object lists and one list of integers. The 15 passed to the builder
     * matches the fifteen addPersisted* calls below and the super(15) in UserPumpEntityColumnInfo,
     * so adding or removing a property means changing all three.
     */
    private static io.realm.internal.OsObjectSchemaInfo createExpectedObjectSchemaInfo()
    {
        // The class name passed here must match getSimpleClassName,
        // ClassNameHelper.INTERNAL_CLASS_NAME and the lookup in UserPumpEntityColumnInfo, because
        // every one of them finds this table by that same string.
        io.realm.internal.OsObjectSchemaInfo.Builder builder
                = new io.realm.internal.OsObjectSchemaInfo.Builder("UserPumpEntity", 15, 0);

        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(
                "id",
                RealmFieldType.INTEGER,
                true, true, true);

        // Following the flag order in the comment above, all three false means title is a plain
        // nullable string. This matches the setters and insert paths, which accept null for it and
        // write a null cell.
        builder.addPersistedProperty(
                "title",
                RealmFieldType.STRING,
                false, false, false);

        builder.addPersistedProperty(
                "pump_id_fk",
                RealmFieldType.STRING,
                false, false, false);

        // The only non-key field with isRequired set and a primitive type. This is why the JSON
        // paths throw on a null value for it, and why insert and insertOrUpdate write it without a
        // null check.
        builder.addPersistedProperty(
                "is_other_pump",
                RealmFieldType.BOOLEAN,
                false, false, true);

        builder.addPersistedProperty(
                "other_pump_name",
                RealmFieldType.STRING,
                false, false, false);

        // Required although it is a String. Its setters therefore reject null with
        // IllegalArgumentException rather than writing a null cell, unlike the neighbouring
        // optional strings.
        builder.addPersistedProperty(
                "pump_route_type",
                RealmFieldType.STRING,
                false, false, true);

        // Nullable integer column, which is why realmGet$custom_days returns a boxed Long and
        // checks isNull before reading.
        builder.addPersistedProperty(
                "custom_days",
                RealmFieldType.INTEGER,
                false, false, false);

        builder.addPersistedProperty(
                "serial_number",
                RealmFieldType.STRING,
                false, false, false);

        builder.addPersistedProperty(
                "expiry_date",
                RealmFieldType.STRING,
                false, false, false);

        // Link list to PumpMediaEntity rows. Unlike scalar columns, it takes the target class name
        // instead of flags, and it is filled by row index through OsList rather than through
        // OsObjectBuilder in copy.
        builder.addPersistedLinkProperty(
                "media_data",
                RealmFieldType.LIST,
                "PumpMediaEntity");

        builder.addPersistedLinkProperty(
                "timeEntity",
                RealmFieldType.LIST,
                "PumpTimeEntity");

        builder.addPersistedProperty(
                "created_at",
                RealmFieldType.STRING,
                false, false, true);

        builder.addPersistedProperty(
                "updated_at",
                RealmFieldType.STRING,
                false, false, true);

        builder.addPersistedProperty(
                "pump_status",
                RealmFieldType.INTEGER,
                false, false, false);

        // List of integers stored inside the row. The false allows null elements, which matches
        // the addNull branches in the setter and both insert variants.
        builder.addPersistedValueListProperty(
                "valid_pump_status",
                RealmFieldType.INTEGER_LIST,
                false);

        return builder.build();
    }

    /**
     * Returns the single schema object built in the static initialiser, so callers share one
     * instance.
     */
    public static io.realm.internal.OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this table's column positions from the given schema. The schema must already
     * contain a UserPumpEntity class, or the lookup in the constructor has nothing to read.
     */
    public static UserPumpEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserPumpEntityColumnInfo(schemaInfo);
    }

    /**
     * The bare table name without package, identical to the name used in the schema builder.
     */
    public static String getSimpleClassName() {
        return "UserPumpEntity";
    }

    /**
     * Holds the runtime position of each UserPumpEntity column. Every getter, setter and bulk
     * writer indexes rows through these fields rather than through fixed numbers, so the code
     * keeps working if the stored column order differs from the declaration order.
     */
    static final class UserPumpEntityColumnInfo extends io.realm.internal.ColumnInfo
    {
        long idIndex;
        long titleIndex;
        long pump_id_fkIndex;
        long is_other_pumpIndex;
        long other_pump_nameIndex;
        long pump_route_typeIndex;
        long custom_daysIndex;
        long serial_numberIndex;
        long expiry_dateIndex;
        /**
         * Position of the media_data link-list column. It is read with getModelList or by building
         * an OsList on a row, never with scalar getters.
         */
        long media_dataIndex;
        long timeEntityIndex;
        long created_atIndex;
        long updated_atIndex;
        long pump_statusIndex;
        long valid_pump_statusIndex;
        /**
         * Highest column index of the table, used only to size the OsObjectBuilder in copy and
         * update.
         */
        long maxColumnIndexValue;

        /**
         * Looks up each property by name in the live schema and records where it lives. The two
         * identical strings in each addColumnDetails call are the Java field name and the stored
         * column name, which are the same for every field here.
         */
        UserPumpEntityColumnInfo(io.realm.internal.OsSchemaInfo schemaInfo)
        {
            // Capacity for the fifteen addColumnDetails calls that follow. It must stay equal to
            // the number of properties.
            super(15);
            io.realm.internal.OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserPumpEntity");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.pump_id_fkIndex = addColumnDetails("pump_id_fk", "pump_id_fk", objectSchemaInfo);
            this.is_other_pumpIndex = addColumnDetails("is_other_pump", "is_other_pump", objectSchemaInfo);
            this.other_pump_nameIndex = addColumnDetails("other_pump_name", "other_pump_name", objectSchemaInfo);
            this.pump_route_typeIndex = addColumnDetails("pump_route_type", "pump_route_type", objectSchemaInfo);
            this.custom_daysIndex = addColumnDetails("custom_days", "custom_days", objectSchemaInfo);
            this.serial_numberIndex = addColumnDetails("serial_number", "serial_number", objectSchemaInfo);
            this.expiry_dateIndex = addColumnDetails("expiry_date", "expiry_date", objectSchemaInfo);
            this.media_dataIndex = addColumnDetails("media_data", "media_data", objectSchemaInfo);
            this.timeEntityIndex = addColumnDetails("timeEntity", "timeEntity", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.pump_statusIndex = addColumnDetails("pump_status", "pump_status", objectSchemaInfo);
            this.valid_pump_statusIndex = addColumnDetails("valid_pump_status", "valid_pump_status", objectSchemaInfo);
            // Read after all fifteen columns are registered, so it covers the whole table when
            // builders are later sized from it.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The superclass records mutability, and copy(src,
         * this) then moves every index across so the new instance resolves columns exactly like
         * the source.
         */
        UserPumpEntityColumnInfo(ColumnInfo src, boolean mutable){
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh column info with the same indices and the requested mutability, leaving
         * this instance unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserPumpEntityColumnInfo(this, mutable);
        }

        /**
         * Copies all sixteen stored values field by field. The casts assume both arguments are
         * UserPumpEntityColumnInfo, and a new column index field has to be added here as well, or
         * copies will keep a stale default of zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst){
            final UserPumpEntityColumnInfo src = (UserPumpEntityColumnInfo) rawSrc;
            final UserPumpEntityColumnInfo dst = (UserPumpEntityColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.pump_id_fkIndex = src.pump_id_fkIndex;
            dst.is_other_pumpIndex = src.is_other_pumpIndex;
            dst.other_pump_nameIndex = src.other_pump_nameIndex;
            dst.pump_route_typeIndex = src.pump_route_typeIndex;
            dst.custom_daysIndex = src.custom_daysIndex;
            dst.serial_numberIndex = src.serial_numberIndex;
            dst.expiry_dateIndex = src.expiry_dateIndex;
            dst.media_dataIndex = src.media_dataIndex;
            dst.timeEntityIndex = src.timeEntityIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.pump_statusIndex = src.pump_statusIndex;
            dst.valid_pump_statusIndex = src.valid_pump_statusIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set only by realm$injectObjectContext from the thread-local context. Every accessor reads
     * column positions from it.
     */
    private UserPumpEntityColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this managed object. A null
     * value means the context has not been injected yet, and realm$injectObjectContext uses that
     * to run only once.
     */
    private ProxyState<elravo.care.features.settings.realm.entity.UserPumpEntity> proxyState;
    /**
     * Lazily created wrapper around the row's media_data link list. The getter fills it on first
     * use and then returns the same instance on every later call.
     */
    private RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> media_dataRealmList;
    private RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> timeEntityRealmList;
    /**
     * Lazily created wrapper over the integer list column. It is filled on first call to
     * realmGet$valid_pump_status and reused afterwards.
     */
    private RealmList<java.lang.Integer> valid_pump_statusRealmList;

    /**
     * Dereferences proxyState with no null check, so realm$injectObjectContext must already have
     * built proxyState from a filled object context before this body runs. The factories below set
     * that context right before calling new. After setConstructionFinished the setters take their
     * normal checked path instead of the under-construction branch.
     */
    elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy()
    {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context filled by objectContext.set into this proxy: column info,
     * realm, row, whether default values may be written, and which fields to skip. The early
     * return keeps a second call from replacing an existing binding.
     */
    @Override
    public void realm$injectObjectContext()
    {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so set, construct and clear have to happen on the same thread
        // with nothing else using the context in between.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserPumpEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the bound row after checking that the realm is still open and
     * usable on this thread.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Writes to the key are only tolerated during construction, and there they are dropped. Once
     * construction is finished, any call throws, so a key can only be chosen when the row is
     * created, for example by createObjectInternal or createRowWithPrimaryKey.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs first, so a closed or wrong-thread realm reports that problem
        // instead of the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string; a null cell comes back as null.
     */
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Shared shape of the scalar setters. During construction, the value is written only if
     * default values are accepted, and it goes through the table with the trailing flag set to
     * true. After construction, it goes through the row after a validity check. A null value
     * clears the cell in both paths because title is nullable.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context says default values are not accepted, values set by the entity's
            // own initialisers during construction are ignored, so the row keeps what the caller
            // wrote.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the Table with an explicit row index, not through the Row setters
            // used after construction.
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }
        // From here on the object is fully built, so the realm must be valid on the current thread
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    public String realmGet$pump_id_fk() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pump_id_fkIndex);
    }

    public void realmSet$pump_id_fk(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pump_id_fkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pump_id_fkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pump_id_fkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pump_id_fkIndex, value);
    }

    /**
     * Primitive boolean read: the column is required, so there is no null check before getBoolean.
     */
    public boolean realmGet$is_other_pump() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_other_pumpIndex);
    }

    /**
     * Has no null branch because both the Java type and the column are non-nullable. JSON callers
     * check for null themselves before calling.
     */
    public void realmSet$is_other_pump(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_other_pumpIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_other_pumpIndex, value);
    }

    public String realmGet$other_pump_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.other_pump_nameIndex);
    }

    public void realmSet$other_pump_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.other_pump_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.other_pump_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.other_pump_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.other_pump_nameIndex, value);
    }

    public String realmGet$pump_route_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pump_route_typeIndex);
    }

    /**
     * Same shape as the other string setters, except that null is refused in both the construction
     * and the normal path, because the column is marked required.
     */
    public void realmSet$pump_route_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pump_route_type' to null.");
            }
            row.getTable().setString(columnInfo.pump_route_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'pump_route_type' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.pump_route_typeIndex, value);
    }

    /**
     * Returns null for an empty cell rather than 0, so callers can tell "not set" from a stored
     * zero.
     */
    public java.lang.Long realmGet$custom_days() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.custom_daysIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.custom_daysIndex);
    }

    /**
     * Accepts a boxed Long. Null clears the cell and any other value is unboxed into setLong, for
     * example 30L stores 30.
     */
    public void realmSet$custom_days(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.custom_daysIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.custom_daysIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.custom_daysIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.custom_daysIndex, value);
    }

    public String realmGet$serial_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serial_numberIndex);
    }

    public void realmSet$serial_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serial_numberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.serial_numberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.serial_numberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.serial_numberIndex, value);
    }

    public String realmGet$expiry_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.expiry_dateIndex);
    }

    public void realmSet$expiry_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expiry_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.expiry_dateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expiry_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.expiry_dateIndex, value);
    }

    /**
     * Validity is checked before the cached list is returned, so even the cached path fails on a
     * closed realm.
     */
    public RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> realmGet$media_data() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (media_dataRealmList != null) {
            return media_dataRealmList;
        } else {
            // Builds the list wrapper over the row's link column only once per proxy. Later calls
            // return the same RealmList, so changes made through it go straight to the database.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.media_dataIndex);
            media_dataRealmList = new RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity>(elravo.care.features.settings.realm.entity.PumpMediaEntity.class, osList, proxyState.getRealm$realm());
            return media_dataRealmList;
        }
    }

    /**
     * Replaces the contents of the media_data link list. During construction the write is skipped
     * if defaults are not accepted or if the field is in the exclude list. In that case an
     * unmanaged input is first rebuilt so that every element is managed. Control then falls
     * through to the common path, which either overwrites rows in place or clears and refills the
     * list.
     */
    public void realmSet$media_data(RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list are filled later by the caller, for example
            // createOrUpdateUsingJsonObject adds "media_data" when the JSON has that key. Skipping
            // here keeps defaults from being written first.
            if (proxyState.getExcludeFields$realm().contains("media_data")) {
                return;
            }
            // Elements that are null or already managed are kept as they are; each unmanaged
            // element is copied into this realm with copyToRealm, so the loops below can take a
            // row index from every element.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> original = value;
                value = new RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity>();
                for (elravo.care.features.settings.realm.entity.PumpMediaEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // No return after the construction branch, so both cases end up here and share the same
        // list-writing code.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.media_dataIndex);
        // When the new list has the same length as the stored one, each position is overwritten
        // with setRow. For example, a stored list of 3 and a new list of 3 gives three setRow
        // calls and no removal. checkValidObject rejects elements that are unmanaged or belong to
        // another realm before their row index is read.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                elravo.care.features.settings.realm.entity.PumpMediaEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different length, or null: the stored list is emptied first, so null leaves an empty
            // list rather than a null link, and a new list of 2 replacing a stored list of 3 ends
            // up with exactly 2 rows.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                elravo.care.features.settings.realm.entity.PumpMediaEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, per-proxy caching as realmGet$media_data, here for the PumpTimeEntity link list.
     */
    public RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> realmGet$timeEntity() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (timeEntityRealmList != null) {
            return timeEntityRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.timeEntityIndex);
            timeEntityRealmList = new RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity>(elravo.care.features.settings.realm.entity.PumpTimeEntity.class, osList, proxyState.getRealm$realm());
            return timeEntityRealmList;
        }
    }

    /**
     * Mirrors realmSet$media_data for PumpTimeEntity links: the construction-time skips and
     * copyToRealm of unmanaged elements, then setRow for equal lengths or removeAll and addRow
     * otherwise.
     */
    public void realmSet$timeEntity(RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("timeEntity")) {
                return;
            }
            // An unmanaged list is rebuilt element by element. Managed or null elements are kept
            // and the others are copied into the realm, so each element has a row index by the
            // time the common path runs.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> original = value;
                value = new RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity>();
                for (elravo.care.features.settings.realm.entity.PumpTimeEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.timeEntityIndex);
        // Equal sizes overwrite in place. Any other case, including null, clears the stored list
        // before re-adding.
        if (value != null && value.size() == osList.size()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                elravo.care.features.settings.realm.entity.PumpTimeEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                elravo.care.features.settings.realm.entity.PumpTimeEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.created_atIndex);
    }

    /**
     * created_at is required, so null throws IllegalArgumentException in both the construction and
     * the normal path instead of clearing the cell.
     */
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            // The check happens before anything is written, so a rejected null leaves the cell
            // unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
            } else {
                row.getTable().setString(columnInfo.created_atIndex, row.getIndex(), value, true);
            }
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

    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
            } else {
                row.getTable().setString(columnInfo.updated_atIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.updated_atIndex, value);
    }

    /**
     * Returns null for an empty cell. Otherwise the stored long is narrowed with an int cast to
     * fit the Integer return type.
     */
    public java.lang.Integer realmGet$pump_status() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.pump_statusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.pump_statusIndex);
    }

    /**
     * Null clears the cell. A non-null Integer is unboxed and widened into setLong, so 2 is stored
     * as the long 2.
     */
    public void realmSet$pump_status(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pump_statusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.pump_statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pump_statusIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.pump_statusIndex, value);
    }

    /**
     * Validity is checked first. The value-list wrapper is then created once with INTEGER_LIST and
     * cached, so later calls share one RealmList over the row.
     */
    @SuppressWarnings("cast")
    public RealmList<java.lang.Integer> realmGet$valid_pump_status() {
        proxyState.getRealm$realm().checkIfValid();
        if (valid_pump_statusRealmList != null) {
            return valid_pump_statusRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.valid_pump_statusIndex, RealmFieldType.INTEGER_LIST);
            valid_pump_statusRealmList = new RealmList<java.lang.Integer>(java.lang.Integer.class, osList, proxyState.getRealm$realm());
            return valid_pump_statusRealmList;
        }
    }

    /**
     * Has no equal-length shortcut, unlike the object-list setters: after the construction checks
     * it empties the stored list and re-adds every element. Null elements become null entries, and
     * null input leaves the list empty.
     */
    public void realmSet$valid_pump_status(RealmList<java.lang.Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the caller plans to fill valid_pump_status itself, just like the two
            // object-list setters.
            if (proxyState.getExcludeFields$realm().contains("valid_pump_status")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.valid_pump_statusIndex, RealmFieldType.INTEGER_LIST);
        // Runs before the null check, so passing null clears the list rather than leaving the old
        // values.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.Integer item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                // Each Integer is widened to long, which is how integer list elements are stored.
                osList.addLong(((Integer) item).longValue());
            }
        }
    }

    /**
     * Builds or updates a managed UserPumpEntity from a JSON object. With update set, it first
     * looks for an existing row with the same id. Otherwise it creates a row keyed by the JSON id.
     * It then applies every field whose key is present, leaving absent keys untouched. Nested
     * media_data and timeEntity arrays are handled recursively by the element proxies with the
     * same update flag. A JSON object without an "id" key throws IllegalArgumentException.
     */
    public static elravo.care.features.settings.realm.entity.UserPumpEntity createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update) throws org.json.JSONException {
        // Capacity 3 covers the three list fields. Each list key that is present is excluded from
        // default-value writes during createObjectInternal, because the list is set again from the
        // JSON further down.
        final java.util.List<String> excludeFields = new java.util.ArrayList<String>(3);
        if (json.has("media_data")) {
            excludeFields.add("media_data");
        }
        if (json.has("timeEntity")) {
            excludeFields.add("timeEntity");
        }
        if (json.has("valid_pump_status")) {
            excludeFields.add("valid_pump_status");
        }
        elravo.care.features.settings.realm.entity.UserPumpEntity obj = null;
        // The row lookup runs only in update mode, so without it a JSON id that already exists
        // goes to createObjectInternal instead of being reused.
        if (update) {
            Table table = realm.getTable(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
            UserPumpEntityColumnInfo columnInfo = (UserPumpEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
            long pkColumnKey = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A null id and, since JSONObject.isNull also returns true for a missing key, an
            // absent id both skip the lookup and leave rowIndex at NO_MATCH.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // On a match, a proxy is bound to the existing row through the object context. Passing
            // false and an empty exclude list means default values are not written during
            // construction, so the stored data survives until the fields below overwrite it.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The finally block clears the context even if construction throws, so a stale
                    // row binding is not left on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.UserPumpEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating or when no row matched. Example: with update true and {"id":5}
        // where no row has id 5, the lookup returns NO_MATCH, obj stays null, and a new row with
        // key 5 is created here.
        if (obj == null) {
            // A present but null id passes null as the primary key to createObjectInternal. A
            // missing id key throws the IllegalArgumentException below before any row is created.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy) realm.createObjectInternal(elravo.care.features.settings.realm.entity.UserPumpEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy) realm.createObjectInternal(elravo.care.features.settings.realm.entity.UserPumpEntity.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on, fields are written through the proxy interface, so each value goes through
        // the checked realmSet$ methods above.
        final elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface objProxy = (elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) obj;
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((java.lang.String) json.getString("title"));
            }
        }
        if (json.has("pump_id_fk")) {
            if (json.isNull("pump_id_fk")) {
                objProxy.realmSet$pump_id_fk(null);
            } else {
                objProxy.realmSet$pump_id_fk((java.lang.String) json.getString("pump_id_fk"));
            }
        }
        // Null is rejected here, before the setter, because the setter's boolean parameter cannot
        // carry null.
        if (json.has("is_other_pump")) {
            if (json.isNull("is_other_pump")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_other_pump' to null.");
            } else {
                objProxy.realmSet$is_other_pump((boolean) json.getBoolean("is_other_pump"));
            }
        }
        if (json.has("other_pump_name")) {
            if (json.isNull("other_pump_name")) {
                objProxy.realmSet$other_pump_name(null);
            } else {
                objProxy.realmSet$other_pump_name((java.lang.String) json.getString("other_pump_name"));
            }
        }
        // Unlike is_other_pump, a JSON null here is passed on to the setter, which throws
        // IllegalArgumentException because the column is required.
        if (json.has("pump_route_type")) {
            if (json.isNull("pump_route_type")) {
                objProxy.realmSet$pump_route_type(null);
            } else {
                objProxy.realmSet$pump_route_type((java.lang.String) json.getString("pump_route_type"));
            }
        }
        if (json.has("custom_days")) {
            if (json.isNull("custom_days")) {
                objProxy.realmSet$custom_days(null);
            } else {
                objProxy.realmSet$custom_days((long) json.getLong("custom_days"));
            }
        }
        if (json.has("serial_number")) {
            if (json.isNull("serial_number")) {
                objProxy.realmSet$serial_number(null);
            } else {
                objProxy.realmSet$serial_number((java.lang.String) json.getString("serial_number"));
            }
        }
        if (json.has("expiry_date")) {
            if (json.isNull("expiry_date")) {
                objProxy.realmSet$expiry_date(null);
            } else {
                objProxy.realmSet$expiry_date((java.lang.String) json.getString("expiry_date"));
            }
        }
        // JSON null clears the link list through realmSet$media_data. An array replaces the
        // contents. A missing key leaves the stored list as it was.
        if (json.has("media_data")) {
            if (json.isNull("media_data")) {
                objProxy.realmSet$media_data(null);
            } else {
                // The list is cleared first, so the result holds exactly the array's elements in
                // array order, even in update mode when the row already had links.
                objProxy.realmGet$media_data().clear();
                org.json.JSONArray array = json.getJSONArray("media_data");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element becomes a managed PumpMediaEntity through that type's
                    // JSON factory, with the same update flag, so nested objects follow the same
                    // create-or-update rule as the parent.
                    elravo.care.features.settings.realm.entity.PumpMediaEntity item = elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$media_data().add(item);
                }
            }
        }
        // Same treatment as media_data, for the PumpTimeEntity array.
        if (json.has("timeEntity")) {
            if (json.isNull("timeEntity")) {
                objProxy.realmSet$timeEntity(null);
            } else {
                objProxy.realmGet$timeEntity().clear();
                org.json.JSONArray array = json.getJSONArray("timeEntity");
                for (int i = 0; i < array.length(); i++) {
                    elravo.care.features.settings.realm.entity.PumpTimeEntity item = elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$timeEntity().add(item);
                }
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                objProxy.realmSet$created_at(null);
            } else {
                objProxy.realmSet$created_at((java.lang.String) json.getString("created_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                objProxy.realmSet$updated_at(null);
            } else {
                objProxy.realmSet$updated_at((java.lang.String) json.getString("updated_at"));
            }
        }
        // A present number goes through getInt, so a value that cannot be read as an int makes
        // org.json throw JSONException.
        if (json.has("pump_status")) {
            if (json.isNull("pump_status")) {
                objProxy.realmSet$pump_status(null);
            } else {
                objProxy.realmSet$pump_status((int) json.getInt("pump_status"));
            }
        }
        // The integer list is written by ProxyUtils from the JSON key for every call, whether or
        // not the key is present; what it does with a missing or null key is decided there.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$valid_pump_status(), json, "valid_pump_status");
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged UserPumpEntity, then copies it into
     * the realm in a single copyToRealm call. Unknown keys are skipped, nested arrays are parsed
     * by the element proxies' stream factories, and the primary key check happens only after the
     * whole object has been consumed.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static elravo.care.features.settings.realm.entity.UserPumpEntity createUsingJsonStream(Realm realm, android.util.JsonReader reader) throws java.io.IOException {
        // A plain UserPumpEntity, not a proxy, so the realmSet$ calls below fill an unmanaged
        // object and touch no database row.
        final elravo.care.features.settings.realm.entity.UserPumpEntity obj = new elravo.care.features.settings.realm.entity.UserPumpEntity();
        final elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface objProxy = (elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) obj;
        // Flipped only when a non-null id is read. It is checked after endObject, so a stream
        // without an id fails only once the reader has consumed the full object.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null is consumed with skipValue before throwing, so the reader is positioned
                // past the value when the exception leaves this method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("pump_id_fk")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pump_id_fk((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pump_id_fk(null);
                }
            } else if (name.equals("is_other_pump")) {
                // is_other_pump is required, so a JSON null throws instead of being stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_other_pump' to null.");
                } else {
                    objProxy.realmSet$is_other_pump((boolean) reader.nextBoolean());
                }
            } else if (name.equals("other_pump_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$other_pump_name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$other_pump_name(null);
                }
            } else if (name.equals("pump_route_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pump_route_type((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pump_route_type(null);
                }
            } else if (name.equals("custom_days")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$custom_days((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$custom_days(null);
                }
            } else if (name.equals("serial_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serial_number((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serial_number(null);
                }
            } else if (name.equals("expiry_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expiry_date((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expiry_date(null);
                }
            } else if (name.equals("media_data")) {
                // A JSON null stores a null list on the unmanaged object. An array starts a new
                // empty RealmList that each parsed element is appended to.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$media_data(null);
                } else {
                    // A fresh list is installed before reading so the loop can append through
                    // realmGet$media_data. Elements come back from PumpMediaEntity's stream
                    // factory.
                    objProxy.realmSet$media_data(new RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        elravo.care.features.settings.realm.entity.PumpMediaEntity item = elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$media_data().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("timeEntity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timeEntity(null);
                } else {
                    objProxy.realmSet$timeEntity(new RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        elravo.care.features.settings.realm.entity.PumpTimeEntity item = elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$timeEntity().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$created_at((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updated_at((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updated_at(null);
                }
            } else if (name.equals("pump_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pump_status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pump_status(null);
                }
            } else if (name.equals("valid_pump_status")) {
                // The list value, null or array, is parsed by ProxyUtils into a RealmList of
                // Integer that replaces whatever the object held.
                objProxy.realmSet$valid_pump_status(ProxyUtils.<java.lang.Integer> createRealmListWithJsonStream(java.lang.Integer.class, reader));
            } else {
                // Any key not listed above is consumed and dropped, so extra JSON fields do not
                // break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Thrown only after the object is fully read. Example: {"title":"a"} reads and stores the
        // title on the unmanaged object, reaches here with the flag still false, and nothing is
        // copied into the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the unmanaged object, including its nested lists, into managed rows
        // and returns the managed instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to the given row. It fills the thread-local context, constructs the
     * proxy so realm$injectObjectContext can pick the row up, then clears the context. Passing
     * false means default values set by field initialisers are not written over the row.
     */
    private static elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.UserPumpEntity.class), false, Collections.<String> emptyList());
        io.realm.elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy proxyObject = new io.realm.elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Entry point for copying or upserting an object into a realm. An object already managed by
     * the same realm file on the same thread is returned as is. An object already in the cache
     * returns its earlier copy. With update set and a matching primary key, the existing row is
     * overwritten through update. Otherwise a new row is created through copy.
     */
    public static elravo.care.features.settings.realm.entity.UserPumpEntity copyOrUpdate(Realm realm, UserPumpEntityColumnInfo columnInfo, elravo.care.features.settings.realm.entity.UserPumpEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managed proxies carry a realm; a plain UserPumpEntity skips this block and is
        // always copied or updated.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's realm is refused before anything is read
                // from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so no copy is made.
                // A managed object from a different file on the same thread falls through and is
                // copied like unmanaged data.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts during one copy operation,
        // so an object reached twice, for example through two lists, ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (elravo.care.features.settings.realm.entity.UserPumpEntity) cachedRealmObject;
        }

        elravo.care.features.settings.realm.entity.UserPumpEntity realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's update flag and drops to false if no row has this id,
        // sending control to copy.
        if (canUpdate) {
            Table table = realm.getTable(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
            long pkColumnKey = columnInfo.idIndex;
            long rowIndex = table.findFirstLong(pkColumnKey, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // A proxy for the matching row is built and cached before update runs, so
                    // cycles reaching this object again during update resolve to the same proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Example: update true, source id 7, and a row with id 7 exists, so update overwrites it;
        // with update false the branch above is skipped and copy creates a new row with id 7.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the scalar fields and the integer list in one builder call. It wraps
     * the row in a proxy and caches that proxy, then fills both link lists. Each link element is
     * taken from the cache or copied with copyOrUpdate using the same update flag.
     */
    public static elravo.care.features.settings.realm.entity.UserPumpEntity copy(Realm realm, UserPumpEntityColumnInfo columnInfo, elravo.care.features.settings.realm.entity.UserPumpEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already copied in this operation returns its existing copy, so no second
        // row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (elravo.care.features.settings.realm.entity.UserPumpEntity) cachedRealmObject;
        }

        final Table table = realm.getTable(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
        // The flags passed by the caller reach the builder, which uses them when writing the
        // collected values.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.titleIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$title());
        builder.addString(columnInfo.pump_id_fkIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$pump_id_fk());
        builder.addBoolean(columnInfo.is_other_pumpIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$is_other_pump());
        builder.addString(columnInfo.other_pump_nameIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$other_pump_name());
        builder.addString(columnInfo.pump_route_typeIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$pump_route_type());
        builder.addInteger(columnInfo.custom_daysIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$custom_days());
        builder.addString(columnInfo.serial_numberIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$serial_number());
        builder.addString(columnInfo.expiry_dateIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$expiry_date());
        builder.addString(columnInfo.created_atIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$created_at());
        builder.addString(columnInfo.updated_atIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$updated_at());
        builder.addInteger(columnInfo.pump_statusIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$pump_status());
        // The integer list goes into the builder with the scalars, so it is stored when the row is
        // created; only the two object lists wait until after caching.
        builder.addIntegerList(columnInfo.valid_pump_statusIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$valid_pump_status());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        elravo.care.features.settings.realm.entity.UserPumpEntity realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> media_dataList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$media_data();
        if (media_dataList != null) {
            RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> media_dataRealmList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) realmObjectCopy).realmGet$media_data();
            media_dataRealmList.clear();
            for (int i = 0; i < media_dataList.size(); i++) {
                elravo.care.features.settings.realm.entity.PumpMediaEntity item = media_dataList.get(i);
                // Elements already copied earlier in this operation, for example shared between
                // two parents, are reused from the cache instead of being copied again.
                elravo.care.features.settings.realm.entity.PumpMediaEntity cachePumpmedia = (elravo.care.features.settings.realm.entity.PumpMediaEntity) cache.get(item);
                if (cachePumpmedia != null) {
                    media_dataRealmList.add(cachePumpmedia);
                } else {
                    // Uncached elements are copied with PumpMediaEntity's own copyOrUpdate using
                    // the current column info for that class and the caller's update flag.
                    media_dataRealmList.add(elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.PumpMediaEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.PumpMediaEntity.class), item, update, cache, flags));
                }
            }
        }

        // Same pattern as media_data: a null source list is skipped, and each element comes from
        // the cache or from PumpTimeEntity's copyOrUpdate.
        RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> timeEntityList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$timeEntity();
        if (timeEntityList != null) {
            RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> timeEntityRealmList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) realmObjectCopy).realmGet$timeEntity();
            timeEntityRealmList.clear();
            for (int i = 0; i < timeEntityList.size(); i++) {
                elravo.care.features.settings.realm.entity.PumpTimeEntity item = timeEntityList.get(i);
                elravo.care.features.settings.realm.entity.PumpTimeEntity cachePumptime = (elravo.care.features.settings.realm.entity.PumpTimeEntity) cache.get(item);
                if (cachePumptime != null) {
                    timeEntityRealmList.add(cachePumptime);
                } else {
                    timeEntityRealmList.add(elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.PumpTimeEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.PumpTimeEntity.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native calls without creating a proxy, and
     * returns its row index. A managed object of the same realm returns its own row index. An id
     * already in the table throws a duplicate primary key exception. Null scalars are not written,
     * and each linked element is inserted recursively unless the cache already maps it to a row.
     */
    public static long insert(Realm realm, elravo.care.features.settings.realm.entity.UserPumpEntity object, Map<RealmModel,Long> cache) {
        // Matching is by realm file path only. A managed object from another file is read through
        // its getters and inserted as new data.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserPumpEntityColumnInfo columnInfo = (UserPumpEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
        long pkColumnKey = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id();
        // realmGet$id returns a primitive long, so after boxing primaryKeyValue is not null and
        // the lookup runs on each call.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id());
        }
        // No row with this id means a new row keyed by it is created; the other columns are then
        // set one by one below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id());
        } else {
            // An existing row with the same id makes this plain insert fail rather than overwrite;
            // insertOrUpdate is the variant that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so an element that links back to this object
        // finds its row index in the cache instead of being inserted again.
        cache.put(object, rowIndex);
        String realmGet$title = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$title();
        // Null strings are skipped rather than written as null. The row was just created, so the
        // cell keeps whatever the new row starts with.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$pump_id_fk = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$pump_id_fk();
        if (realmGet$pump_id_fk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pump_id_fkIndex, rowIndex, realmGet$pump_id_fk, false);
        }
        // Written without a null check because the getter returns a primitive boolean.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_other_pumpIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$is_other_pump(), false);
        String realmGet$other_pump_name = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$other_pump_name();
        if (realmGet$other_pump_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.other_pump_nameIndex, rowIndex, realmGet$other_pump_name, false);
        }
        String realmGet$pump_route_type = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$pump_route_type();
        if (realmGet$pump_route_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pump_route_typeIndex, rowIndex, realmGet$pump_route_type, false);
        }
        java.lang.Long realmGet$custom_days = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$custom_days();
        if (realmGet$custom_days != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.custom_daysIndex, rowIndex, realmGet$custom_days, false);
        }
        String realmGet$serial_number = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$serial_number();
        if (realmGet$serial_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serial_numberIndex, rowIndex, realmGet$serial_number, false);
        }
        String realmGet$expiry_date = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$expiry_date();
        if (realmGet$expiry_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiry_dateIndex, rowIndex, realmGet$expiry_date, false);
        }

        // For a non-null list, an OsList over the new row's link column is filled in source order.
        // A null list adds nothing.
        RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> media_dataList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$media_data();
        if (media_dataList != null) {
            OsList media_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.media_dataIndex);
            for (elravo.care.features.settings.realm.entity.PumpMediaEntity media_dataItem : media_dataList) {
                // The cache maps objects to row indices, so an element inserted earlier in the
                // same call, or by an earlier parent, is linked by its stored index without a
                // second insert.
                Long cacheItemIndexmedia_data = cache.get(media_dataItem);
                if (cacheItemIndexmedia_data == null) {
                    cacheItemIndexmedia_data = elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.insert(realm, media_dataItem, cache);
                }
                media_dataOsList.addRow(cacheItemIndexmedia_data);
            }
        }

        RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> timeEntityList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$timeEntity();
        if (timeEntityList != null) {
            OsList timeEntityOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeEntityIndex);
            for (elravo.care.features.settings.realm.entity.PumpTimeEntity timeEntityItem : timeEntityList) {
                Long cacheItemIndextimeEntity = cache.get(timeEntityItem);
                if (cacheItemIndextimeEntity == null) {
                    cacheItemIndextimeEntity = elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.insert(realm, timeEntityItem, cache);
                }
                timeEntityOsList.addRow(cacheItemIndextimeEntity);
            }
        }

        String realmGet$created_at = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        }
        String realmGet$updated_at = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        }
        Integer realmGet$pump_status = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$pump_status();
        if (realmGet$pump_status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pump_statusIndex, rowIndex, realmGet$pump_status, false);
        }

        // Null elements become null entries and others are widened to long, for example [1, null,
        // 3] is stored as 1, null, 3.
        RealmList<java.lang.Integer> valid_pump_statusList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$valid_pump_status();
        if (valid_pump_statusList != null) {
            OsList valid_pump_statusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.valid_pump_statusIndex);
            for (java.lang.Integer valid_pump_statusItem : valid_pump_statusList) {
                if (valid_pump_statusItem == null) {
                    valid_pump_statusOsList.addNull();
                } else {
                    valid_pump_statusOsList.addLong((long) valid_pump_statusItem);
                }
            }
        }
        // The new row's index, which callers such as a parent's list loop add to their link lists.
        return rowIndex;
    }

    /**
     * Batch form of insert. It fetches the table, its native pointer and column info once, then
     * applies the single-object steps to each object. Objects already in the cache are skipped.
     * Managed objects of the same realm are cached with their existing row index and not
     * rewritten. A duplicate id still throws, stopping the batch at that object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserPumpEntityColumnInfo columnInfo = (UserPumpEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
        long pkColumnKey = columnInfo.idIndex;
        elravo.care.features.settings.realm.entity.UserPumpEntity object = null;
        while (objects.hasNext()) {
            object = (elravo.care.features.settings.realm.entity.UserPumpEntity) objects.next();
            // The cache is shared with nested inserts, so an object already written as a child
            // earlier in the batch is not inserted a second time.
            if(!cache.containsKey(object)) {
                // A managed object of this realm already has a row, so only its index is recorded
                // and the loop moves to the next object.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Reset for each object so the previous object's row index cannot leak into this
                // lookup.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$pump_id_fk = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$pump_id_fk();
                if (realmGet$pump_id_fk != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pump_id_fkIndex, rowIndex, realmGet$pump_id_fk, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_other_pumpIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$is_other_pump(), false);
                String realmGet$other_pump_name = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$other_pump_name();
                if (realmGet$other_pump_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.other_pump_nameIndex, rowIndex, realmGet$other_pump_name, false);
                }
                String realmGet$pump_route_type = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$pump_route_type();
                if (realmGet$pump_route_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pump_route_typeIndex, rowIndex, realmGet$pump_route_type, false);
                }
                java.lang.Long realmGet$custom_days = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$custom_days();
                if (realmGet$custom_days != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.custom_daysIndex, rowIndex, realmGet$custom_days, false);
                }
                String realmGet$serial_number = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$serial_number();
                if (realmGet$serial_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serial_numberIndex, rowIndex, realmGet$serial_number, false);
                }
                String realmGet$expiry_date = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$expiry_date();
                if (realmGet$expiry_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expiry_dateIndex, rowIndex, realmGet$expiry_date, false);
                }

                RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> media_dataList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$media_data();
                if (media_dataList != null) {
                    OsList media_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.media_dataIndex);
                    for (elravo.care.features.settings.realm.entity.PumpMediaEntity media_dataItem : media_dataList) {
                        Long cacheItemIndexmedia_data = cache.get(media_dataItem);
                        if (cacheItemIndexmedia_data == null) {
                            cacheItemIndexmedia_data = elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.insert(realm, media_dataItem, cache);
                        }
                        media_dataOsList.addRow(cacheItemIndexmedia_data);
                    }
                }

                RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> timeEntityList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$timeEntity();
                if (timeEntityList != null) {
                    OsList timeEntityOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeEntityIndex);
                    for (elravo.care.features.settings.realm.entity.PumpTimeEntity timeEntityItem : timeEntityList) {
                        Long cacheItemIndextimeEntity = cache.get(timeEntityItem);
                        if (cacheItemIndextimeEntity == null) {
                            cacheItemIndextimeEntity = elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.insert(realm, timeEntityItem, cache);
                        }
                        timeEntityOsList.addRow(cacheItemIndextimeEntity);
                    }
                }

                String realmGet$created_at = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                }
                String realmGet$updated_at = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                }
                Integer realmGet$pump_status = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$pump_status();
                if (realmGet$pump_status != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.pump_statusIndex, rowIndex, realmGet$pump_status, false);
                }

                RealmList<java.lang.Integer> valid_pump_statusList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$valid_pump_status();
                if (valid_pump_statusList != null) {
                    OsList valid_pump_statusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.valid_pump_statusIndex);
                    for (java.lang.Integer valid_pump_statusItem : valid_pump_statusList) {
                        if (valid_pump_statusItem == null) {
                            valid_pump_statusOsList.addNull();
                        } else {
                            valid_pump_statusOsList.addLong((long) valid_pump_statusItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Upserts one object through native calls and returns its row index. It reuses the row with
     * the same id or creates one. Unlike insert, every nullable column is written, including
     * explicit nulls, so values from the previous row state do not survive. Each list is made to
     * match the source exactly.
     */
    public static long insertOrUpdate(Realm realm, elravo.care.features.settings.realm.entity.UserPumpEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserPumpEntityColumnInfo columnInfo = (UserPumpEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
        long pkColumnKey = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id());
        }
        // No else branch: an existing row with this id is reused and overwritten instead of
        // raising a duplicate key error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id());
        }
        // Cached before lists are processed, so circular links back to this object reuse this row
        // index.
        cache.put(object, rowIndex);
        String realmGet$title = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // Explicitly clears the cell, because on a reused row a null title in the source has
            // to replace the old stored value.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$pump_id_fk = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$pump_id_fk();
        if (realmGet$pump_id_fk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pump_id_fkIndex, rowIndex, realmGet$pump_id_fk, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pump_id_fkIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_other_pumpIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$is_other_pump(), false);
        String realmGet$other_pump_name = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$other_pump_name();
        if (realmGet$other_pump_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.other_pump_nameIndex, rowIndex, realmGet$other_pump_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.other_pump_nameIndex, rowIndex, false);
        }
        String realmGet$pump_route_type = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$pump_route_type();
        if (realmGet$pump_route_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pump_route_typeIndex, rowIndex, realmGet$pump_route_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pump_route_typeIndex, rowIndex, false);
        }
        java.lang.Long realmGet$custom_days = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$custom_days();
        if (realmGet$custom_days != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.custom_daysIndex, rowIndex, realmGet$custom_days, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.custom_daysIndex, rowIndex, false);
        }
        String realmGet$serial_number = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$serial_number();
        if (realmGet$serial_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serial_numberIndex, rowIndex, realmGet$serial_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serial_numberIndex, rowIndex, false);
        }
        String realmGet$expiry_date = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$expiry_date();
        if (realmGet$expiry_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiry_dateIndex, rowIndex, realmGet$expiry_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expiry_dateIndex, rowIndex, false);
        }

        // The OsList is built before reading the source list because its current size decides
        // between in-place replacement and rebuilding.
        OsList media_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.media_dataIndex);
        RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> media_dataList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$media_data();
        // Example: a stored list of 2 links and a source list of 2 leads to setRow on positions 0
        // and 1; a source of 3 or null goes to the else branch.
        if (media_dataList != null && media_dataList.size() == media_dataOsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = media_dataList.size();
            for (int i = 0; i < objects; i++) {
                elravo.care.features.settings.realm.entity.PumpMediaEntity media_dataItem = media_dataList.get(i);
                Long cacheItemIndexmedia_data = cache.get(media_dataItem);
                if (cacheItemIndexmedia_data == null) {
                    cacheItemIndexmedia_data = elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.insertOrUpdate(realm, media_dataItem, cache);
                }
                media_dataOsList.setRow(i, cacheItemIndexmedia_data);
            }
        } else {
            // Emptied before re-adding, so a null source list leaves no links and a shorter source
            // list does not leave old links at the end.
            media_dataOsList.removeAll();
            if (media_dataList != null) {
                for (elravo.care.features.settings.realm.entity.PumpMediaEntity media_dataItem : media_dataList) {
                    Long cacheItemIndexmedia_data = cache.get(media_dataItem);
                    if (cacheItemIndexmedia_data == null) {
                        cacheItemIndexmedia_data = elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.insertOrUpdate(realm, media_dataItem, cache);
                    }
                    media_dataOsList.addRow(cacheItemIndexmedia_data);
                }
            }
        }

        // Same equal-length replacement or clear-and-rebuild logic as media_data, applied to the
        // PumpTimeEntity links of this row.
        OsList timeEntityOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeEntityIndex);
        RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> timeEntityList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$timeEntity();
        if (timeEntityList != null && timeEntityList.size() == timeEntityOsList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = timeEntityList.size();
            for (int i = 0; i < objects; i++) {
                elravo.care.features.settings.realm.entity.PumpTimeEntity timeEntityItem = timeEntityList.get(i);
                Long cacheItemIndextimeEntity = cache.get(timeEntityItem);
                if (cacheItemIndextimeEntity == null) {
                    cacheItemIndextimeEntity = elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.insertOrUpdate(realm, timeEntityItem, cache);
                }
                timeEntityOsList.setRow(i, cacheItemIndextimeEntity);
            }
        } else {
            timeEntityOsList.removeAll();
            if (timeEntityList != null) {
                for (elravo.care.features.settings.realm.entity.PumpTimeEntity timeEntityItem : timeEntityList) {
                    Long cacheItemIndextimeEntity = cache.get(timeEntityItem);
                    if (cacheItemIndextimeEntity == null) {
                        cacheItemIndextimeEntity = elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.insertOrUpdate(realm, timeEntityItem, cache);
                    }
                    timeEntityOsList.addRow(cacheItemIndextimeEntity);
                }
            }
        }

        String realmGet$created_at = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        String realmGet$updated_at = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        Integer realmGet$pump_status = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$pump_status();
        if (realmGet$pump_status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pump_statusIndex, rowIndex, realmGet$pump_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pump_statusIndex, rowIndex, false);
        }

        // The integer list is always cleared first and rebuilt, so a null source list results in
        // an empty stored list.
        OsList valid_pump_statusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.valid_pump_statusIndex);
        valid_pump_statusOsList.removeAll();
        RealmList<java.lang.Integer> valid_pump_statusList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$valid_pump_status();
        if (valid_pump_statusList != null) {
            for (java.lang.Integer valid_pump_statusItem : valid_pump_statusList) {
                if (valid_pump_statusItem == null) {
                    valid_pump_statusOsList.addNull();
                } else {
                    valid_pump_statusOsList.addLong((long) valid_pump_statusItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It resolves the table and column info once, skips objects
     * already cached, and caches managed objects of this realm without rewriting them. Every other
     * object gets its row found or created by id, and all columns and lists are overwritten as in
     * the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserPumpEntityColumnInfo columnInfo = (UserPumpEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.UserPumpEntity.class);
        long pkColumnKey = columnInfo.idIndex;
        elravo.care.features.settings.realm.entity.UserPumpEntity object = null;
        while (objects.hasNext()) {
            object = (elravo.care.features.settings.realm.entity.UserPumpEntity) objects.next();
            // Objects already handled in this call, either at top level or as nested links, are
            // not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$pump_id_fk = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$pump_id_fk();
                if (realmGet$pump_id_fk != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pump_id_fkIndex, rowIndex, realmGet$pump_id_fk, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pump_id_fkIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_other_pumpIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$is_other_pump(), false);
                String realmGet$other_pump_name = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$other_pump_name();
                if (realmGet$other_pump_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.other_pump_nameIndex, rowIndex, realmGet$other_pump_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.other_pump_nameIndex, rowIndex, false);
                }
                String realmGet$pump_route_type = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$pump_route_type();
                if (realmGet$pump_route_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pump_route_typeIndex, rowIndex, realmGet$pump_route_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pump_route_typeIndex, rowIndex, false);
                }
                java.lang.Long realmGet$custom_days = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$custom_days();
                if (realmGet$custom_days != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.custom_daysIndex, rowIndex, realmGet$custom_days, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.custom_daysIndex, rowIndex, false);
                }
                String realmGet$serial_number = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$serial_number();
                if (realmGet$serial_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serial_numberIndex, rowIndex, realmGet$serial_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serial_numberIndex, rowIndex, false);
                }
                String realmGet$expiry_date = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$expiry_date();
                if (realmGet$expiry_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expiry_dateIndex, rowIndex, realmGet$expiry_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expiry_dateIndex, rowIndex, false);
                }

                // Each object gets its own OsList over its own row, and its size decides between
                // setRow in place and removeAll with addRow.
                OsList media_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.media_dataIndex);
                RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> media_dataList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$media_data();
                if (media_dataList != null && media_dataList.size() == media_dataOsList.size()) {
                    // For lists of equal lengths, each element is set directly.
                    int objectsCount = media_dataList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        elravo.care.features.settings.realm.entity.PumpMediaEntity media_dataItem = media_dataList.get(i);
                        Long cacheItemIndexmedia_data = cache.get(media_dataItem);
                        if (cacheItemIndexmedia_data == null) {
                            cacheItemIndexmedia_data = elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.insertOrUpdate(realm, media_dataItem, cache);
                        }
                        media_dataOsList.setRow(i, cacheItemIndexmedia_data);
                    }
                } else {
                    media_dataOsList.removeAll();
                    if (media_dataList != null) {
                        for (elravo.care.features.settings.realm.entity.PumpMediaEntity media_dataItem : media_dataList) {
                            Long cacheItemIndexmedia_data = cache.get(media_dataItem);
                            if (cacheItemIndexmedia_data == null) {
                                cacheItemIndexmedia_data = elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.insertOrUpdate(realm, media_dataItem, cache);
                            }
                            media_dataOsList.addRow(cacheItemIndexmedia_data);
                        }
                    }
                }

                OsList timeEntityOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeEntityIndex);
                RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> timeEntityList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$timeEntity();
                if (timeEntityList != null && timeEntityList.size() == timeEntityOsList.size()) {
                    // For lists of equal lengths, each element is set directly.
                    int objectsCount = timeEntityList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        elravo.care.features.settings.realm.entity.PumpTimeEntity timeEntityItem = timeEntityList.get(i);
                        Long cacheItemIndextimeEntity = cache.get(timeEntityItem);
                        if (cacheItemIndextimeEntity == null) {
                            cacheItemIndextimeEntity = elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.insertOrUpdate(realm, timeEntityItem, cache);
                        }
                        timeEntityOsList.setRow(i, cacheItemIndextimeEntity);
                    }
                } else {
                    timeEntityOsList.removeAll();
                    if (timeEntityList != null) {
                        for (elravo.care.features.settings.realm.entity.PumpTimeEntity timeEntityItem : timeEntityList) {
                            Long cacheItemIndextimeEntity = cache.get(timeEntityItem);
                            if (cacheItemIndextimeEntity == null) {
                                cacheItemIndextimeEntity = elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.insertOrUpdate(realm, timeEntityItem, cache);
                            }
                            timeEntityOsList.addRow(cacheItemIndextimeEntity);
                        }
                    }
                }

                String realmGet$created_at = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                }
                String realmGet$updated_at = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
                }
                Integer realmGet$pump_status = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$pump_status();
                if (realmGet$pump_status != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.pump_statusIndex, rowIndex, realmGet$pump_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pump_statusIndex, rowIndex, false);
                }

                // Cleared on each object before refilling, so the stored integers match the source
                // list exactly, and null leaves it empty.
                OsList valid_pump_statusOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.valid_pump_statusIndex);
                valid_pump_statusOsList.removeAll();
                RealmList<java.lang.Integer> valid_pump_statusList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) object).realmGet$valid_pump_status();
                if (valid_pump_statusList != null) {
                    for (java.lang.Integer valid_pump_statusItem : valid_pump_statusList) {
                        if (valid_pump_statusItem == null) {
                            valid_pump_statusOsList.addNull();
                        } else {
                            valid_pump_statusOsList.addLong((long) valid_pump_statusItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Objects
     * beyond that depth come back as null, and lists at exactly maxDepth are set to null instead
     * of being copied. The cache records the shallowest depth at which each source was copied, so
     * a shared object is copied once but filled again when reached at a shallower depth that
     * allows more of its links.
     */
    public static elravo.care.features.settings.realm.entity.UserPumpEntity createDetachedCopy(elravo.care.features.settings.realm.entity.UserPumpEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth runs from the caller's starting value upward. Example: with maxDepth 1, the root
        // at depth 0 copies its lists, the children at depth 1 are copied with null lists, and
        // nothing at depth 2 is created.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Keyed by the managed source object, so the same source reached through several paths
        // maps to one unmanaged object.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        elravo.care.features.settings.realm.entity.UserPumpEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new elravo.care.features.settings.realm.entity.UserPumpEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or shallower: the earlier copy already reaches at
                // least as deep, so it is returned as is.
                return (elravo.care.features.settings.realm.entity.UserPumpEntity) cachedObject.object;
            }
            // Seen before but only deeper down: the same unmanaged object is refilled from here
            // with the smaller depth, so it gains the links that were cut off before. For example,
            // first reached at depth 2 and now at depth 1, minDepth becomes 1.
            unmanagedObject = (elravo.care.features.settings.realm.entity.UserPumpEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface unmanagedCopy = (elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) unmanagedObject;
        elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface realmSource = (elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$pump_id_fk(realmSource.realmGet$pump_id_fk());
        unmanagedCopy.realmSet$is_other_pump(realmSource.realmGet$is_other_pump());
        unmanagedCopy.realmSet$other_pump_name(realmSource.realmGet$other_pump_name());
        unmanagedCopy.realmSet$pump_route_type(realmSource.realmGet$pump_route_type());
        unmanagedCopy.realmSet$custom_days(realmSource.realmGet$custom_days());
        unmanagedCopy.realmSet$serial_number(realmSource.realmGet$serial_number());
        unmanagedCopy.realmSet$expiry_date(realmSource.realmGet$expiry_date());

        // Deep copy of media_data
        if (currentDepth == maxDepth) {
            // At the depth limit the link list is left null, not empty, so callers can tell a
            // cut-off list from a list that really has no elements.
            unmanagedCopy.realmSet$media_data(null);
        } else {
            // Below the limit, a new unmanaged list is attached first and then filled in source
            // order. Each element is detached by PumpMediaEntity's createDetachedCopy one level
            // deeper with the same cache.
            RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> managedmedia_dataList = realmSource.realmGet$media_data();
            RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> unmanagedmedia_dataList = new RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity>();
            unmanagedCopy.realmSet$media_data(unmanagedmedia_dataList);
            int nextDepth = currentDepth + 1;
            int size = managedmedia_dataList.size();
            for (int i = 0; i < size; i++) {
                elravo.care.features.settings.realm.entity.PumpMediaEntity item = elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.createDetachedCopy(managedmedia_dataList.get(i), nextDepth, maxDepth, cache);
                unmanagedmedia_dataList.add(item);
            }
        }

        // Deep copy of timeEntity
        if (currentDepth == maxDepth) {
            // At the depth limit, timeEntity is set to null, following the same rule as
            // media_data.
            unmanagedCopy.realmSet$timeEntity(null);
        } else {
            // Each PumpTimeEntity element is detached one level deeper with the shared cache, so
            // shared children map to a single unmanaged object.
            RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> managedtimeEntityList = realmSource.realmGet$timeEntity();
            RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> unmanagedtimeEntityList = new RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity>();
            unmanagedCopy.realmSet$timeEntity(unmanagedtimeEntityList);
            int nextDepth = currentDepth + 1;
            int size = managedtimeEntityList.size();
            for (int i = 0; i < size; i++) {
                elravo.care.features.settings.realm.entity.PumpTimeEntity item = elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.createDetachedCopy(managedtimeEntityList.get(i), nextDepth, maxDepth, cache);
                unmanagedtimeEntityList.add(item);
            }
        }
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$pump_status(realmSource.realmGet$pump_status());
        // The integer list is copied in full at any depth, because it holds plain values and not
        // links. A new RealmList is filled with addAll.
        unmanagedCopy.realmSet$valid_pump_status(new RealmList<java.lang.Integer>());
        unmanagedCopy.realmGet$valid_pump_status().addAll(realmSource.realmGet$valid_pump_status());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject in one builder pass,
     * then returns realmObject. Linked elements are taken from the cache or upserted with
     * copyOrUpdate using update set to true, whatever the top-level caller asked for. A null
     * source list is written as an empty list.
     */
    static elravo.care.features.settings.realm.entity.UserPumpEntity update(Realm realm, UserPumpEntityColumnInfo columnInfo, elravo.care.features.settings.realm.entity.UserPumpEntity realmObject, elravo.care.features.settings.realm.entity.UserPumpEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The builder is sized from maxColumnIndexValue and receives the caller's flags, so every
        // value set below lands in the right column of one write.
        final OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(elravo.care.features.settings.realm.entity.UserPumpEntity.class), columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$id());
        builder.addString(columnInfo.titleIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$title());
        builder.addString(columnInfo.pump_id_fkIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$pump_id_fk());
        builder.addBoolean(columnInfo.is_other_pumpIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$is_other_pump());
        builder.addString(columnInfo.other_pump_nameIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$other_pump_name());
        builder.addString(columnInfo.pump_route_typeIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$pump_route_type());
        builder.addInteger(columnInfo.custom_daysIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$custom_days());
        builder.addString(columnInfo.serial_numberIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$serial_number());
        builder.addString(columnInfo.expiry_dateIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$expiry_date());

        // Source elements are resolved into managed objects in a new list first, and that list is
        // handed to the builder, which writes the links when updateExistingObject runs.
        RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> media_dataList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$media_data();
        if (media_dataList != null) {
            RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity> media_dataManagedCopy = new RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity>();
            for (int i = 0; i < media_dataList.size(); i++) {
                elravo.care.features.settings.realm.entity.PumpMediaEntity media_dataItem = media_dataList.get(i);
                elravo.care.features.settings.realm.entity.PumpMediaEntity cachemedia_data = (elravo.care.features.settings.realm.entity.PumpMediaEntity) cache.get(media_dataItem);
                if (cachemedia_data != null) {
                    media_dataManagedCopy.add(cachemedia_data);
                } else {
                    // Update mode is forced to true here, so a nested PumpMediaEntity whose key
                    // already exists is overwritten rather than duplicated.
                    media_dataManagedCopy.add(elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxy.PumpMediaEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.PumpMediaEntity.class), media_dataItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.media_dataIndex, media_dataManagedCopy);
        } else {
            // A null source list is written as an empty link list, which removes any links the row
            // held before.
            builder.addObjectList(columnInfo.media_dataIndex, new RealmList<elravo.care.features.settings.realm.entity.PumpMediaEntity>());
        }

        RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> timeEntityList = ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$timeEntity();
        if (timeEntityList != null) {
            RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity> timeEntityManagedCopy = new RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity>();
            for (int i = 0; i < timeEntityList.size(); i++) {
                elravo.care.features.settings.realm.entity.PumpTimeEntity timeEntityItem = timeEntityList.get(i);
                elravo.care.features.settings.realm.entity.PumpTimeEntity cachetimeEntity = (elravo.care.features.settings.realm.entity.PumpTimeEntity) cache.get(timeEntityItem);
                if (cachetimeEntity != null) {
                    timeEntityManagedCopy.add(cachetimeEntity);
                } else {
                    timeEntityManagedCopy.add(elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_PumpTimeEntityRealmProxy.PumpTimeEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.settings.realm.entity.PumpTimeEntity.class), timeEntityItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.timeEntityIndex, timeEntityManagedCopy);
        } else {
            builder.addObjectList(columnInfo.timeEntityIndex, new RealmList<elravo.care.features.settings.realm.entity.PumpTimeEntity>());
        }
        builder.addString(columnInfo.created_atIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$created_at());
        builder.addString(columnInfo.updated_atIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$updated_at());
        builder.addInteger(columnInfo.pump_statusIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$pump_status());
        builder.addIntegerList(columnInfo.valid_pump_statusIndex, ((elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxyInterface) newObject).realmGet$valid_pump_status());

        // Applies all collected values to the existing row in one step; realmObject already points
        // at that row, so it is returned unchanged.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Gives a readable dump of a managed object such as UserPumpEntity =
     * proxy[{id:7},{title:null},...]. It falls back to a fixed text when the object is no longer
     * valid.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below calls checkIfValid and would otherwise throw on
        // a deleted or closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserPumpEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pump_id_fk:");
        stringBuilder.append(realmGet$pump_id_fk() != null ? realmGet$pump_id_fk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_other_pump:");
        stringBuilder.append(realmGet$is_other_pump());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{other_pump_name:");
        stringBuilder.append(realmGet$other_pump_name() != null ? realmGet$other_pump_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pump_route_type:");
        // Required string column, appended without the null check used for optional fields.
        stringBuilder.append(realmGet$pump_route_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{custom_days:");
        stringBuilder.append(realmGet$custom_days() != null ? realmGet$custom_days() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serial_number:");
        stringBuilder.append(realmGet$serial_number() != null ? realmGet$serial_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiry_date:");
        stringBuilder.append(realmGet$expiry_date() != null ? realmGet$expiry_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media_data:");
        // Lists are shown only by element count, for example RealmList<PumpMediaEntity>[2], which
        // keeps linked objects from being printed.
        stringBuilder.append("RealmList<PumpMediaEntity>[").append(realmGet$media_data().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeEntity:");
        stringBuilder.append("RealmList<PumpTimeEntity>[").append(realmGet$timeEntity().size()).append("]");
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
        stringBuilder.append("{pump_status:");
        stringBuilder.append(realmGet$pump_status() != null ? realmGet$pump_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valid_pump_status:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$valid_pump_status().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity: realm file path, table name and row index. Two proxies for the
     * same row hash alike, which matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 mixing. A null path or table name adds 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For index 5 this adds 5. For index 4294967297 (2^32
        // + 1) the upper half 1 cancels the low bit, giving 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same proxy class, same realm file
     * path, same table name and same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain unmanaged UserPumpEntity is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy aUserPumpEntity = (elravo_care_features_settings_realm_entity_UserPumpEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUserPumpEntity.proxyState.getRealm$realm().getPath();
        // Handles null on either side, treating two null paths as equal and one null path as
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserPumpEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table have matched.
        return proxyState.getRow$realm().getIndex() == aUserPumpEntity.proxyState.getRow$realm().getIndex();
    }

    /**
     * Exposes the table name as a constant. It must stay equal to the name used in the schema
     * builder and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserPumpEntity";
    }
}

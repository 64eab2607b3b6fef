/*
 * Maps the DPIROTAHALEREntity model onto a Realm table row, so that each getter and setter reads
 * or writes a column instead of a Java field. It also supplies the static routines that create,
 * copy, insert, update, detach and parse objects of this type. DPIROTAHALEREntityColumnInfo
 * resolves the column index of each of the 15 properties from the schema, and every accessor and
 * static routine finds its column through it. A proxy instance only works after
 * realm$injectObjectContext has pulled the realm, row, column info and default-value flag from the
 * thread's BaseRealm.objectContext, so callers set that context, construct the proxy and then
 * clear the context, in that order. The reminderTime link list points at ReminderTimeEntity rows
 * and is handled through that class's proxy methods, with cache maps making each source object
 * turn into one row even when it is reached twice; trackId is the string primary key that drives
 * every lookup and cannot change once the row exists.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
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

import elravo.care.features.settings.realm.entity.DPIROTAHALEREntity;
import elravo.care.features.settings.realm.entity.ReminderTimeEntity;

/**
 * Managed form of DPIROTAHALEREntity: each realmGet$/realmSet$ override reads or writes a column
 * of the bound row through proxyState and columnInfo, while the static methods below work on whole
 * objects. equals and hashCode are based on realm path, table name and row index, so two proxy
 * instances for the same row compare equal even though they are different Java objects.
 */
public class elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy
        extends DPIROTAHALEREntity implements RealmObjectProxy {

    /**
     * Holds the native column index of each of the 15 persisted properties, looked up by property
     * name in the opened schema, so that accessors and static methods can address columns by
     * number. The accessors and static methods reach their columns only through these fields.
     */
    static final class DPIROTAHALEREntityColumnInfo extends ColumnInfo {
        /**
         * Index of the string primary key column; createOrUpdateUsingJsonObject, copyOrUpdate,
         * insert and insertOrUpdate all search this column to find an existing row.
         */
        long trackIdIndex;
        long typeIndex;
        long titleIndex;
        long dateIndex;
        long checkedIndex;
        long amountIndex;
        long volumeIndex;
        long volumeUnitIndex;
        /**
         * Index of the link-list column holding references to ReminderTimeEntity rows; it is read
         * through getModelList or wrapped in an OsList rather than through scalar get and set
         * calls.
         */
        long reminderTimeIndex;
        long durationTypeIndex;
        long durationValueIndex;
        long updatedAtIndex;
        long createdAtIndex;
        long isDeletedIndex;
        long localUpdateIndex;
        /**
         * Highest column index in the table as reported by the schema, not a count of the fields
         * above; copy and update pass it to each OsObjectBuilder they create.
         */
        long maxColumnIndexValue;

        DPIROTAHALEREntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 15 reserved here matches the properties registered below and the count given to
            // the schema builder in createExpectedObjectSchemaInfo, so a new persisted field has
            // to be added in all three places.
            super(15);
            // The lookup name must equal the class name given to the schema builder and returned
            // by getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DPIROTAHALEREntity");
            // addColumnDetails registers the property under its Java name and its internal column
            // name, which are identical for every field here, and returns that column's index in
            // the table. Each name must match the one given to addPersistedProperty.
            this.trackIdIndex = addColumnDetails("trackId", "trackId", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.checkedIndex = addColumnDetails("checked", "checked", objectSchemaInfo);
            this.amountIndex = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.volumeIndex = addColumnDetails("volume", "volume", objectSchemaInfo);
            this.volumeUnitIndex = addColumnDetails("volumeUnit", "volumeUnit", objectSchemaInfo);
            this.reminderTimeIndex = addColumnDetails("reminderTime", "reminderTime", objectSchemaInfo);
            this.durationTypeIndex = addColumnDetails("durationType", "durationType", objectSchemaInfo);
            this.durationValueIndex = addColumnDetails("durationValue", "durationValue", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.isDeletedIndex = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.localUpdateIndex = addColumnDetails("localUpdate", "localUpdate", objectSchemaInfo);
            // Taken from the schema itself rather than computed from the indices assigned above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean): the base constructor receives the source and the
         * mutability flag, then copy(src, this) overwrites every index field with the source's
         * values.
         */
        DPIROTAHALEREntityColumnInfo(final ColumnInfo src, final boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new holder with the same indices and the requested mutability, leaving this
         * one unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DPIROTAHALEREntityColumnInfo(this, mutable);
        }

        /**
         * Copies the index fields from rawSrc to rawDst. Both must be DPIROTAHALEREntityColumnInfo
         * instances, or the casts throw ClassCastException. A field added to the class also has to
         * be copied here; otherwise the destination keeps its earlier value, which is 0 in a
         * freshly built copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DPIROTAHALEREntityColumnInfo src = (DPIROTAHALEREntityColumnInfo) rawSrc;
            final DPIROTAHALEREntityColumnInfo dst = (DPIROTAHALEREntityColumnInfo) rawDst;
            dst.trackIdIndex = src.trackIdIndex;
            dst.typeIndex = src.typeIndex;
            dst.titleIndex = src.titleIndex;
            dst.dateIndex = src.dateIndex;
            dst.checkedIndex = src.checkedIndex;
            dst.amountIndex = src.amountIndex;
            dst.volumeIndex = src.volumeIndex;
            dst.volumeUnitIndex = src.volumeUnitIndex;
            dst.reminderTimeIndex = src.reminderTimeIndex;
            dst.durationTypeIndex = src.durationTypeIndex;
            dst.durationValueIndex = src.durationValueIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.isDeletedIndex = src.isDeletedIndex;
            dst.localUpdateIndex = src.localUpdateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it, so a proxy used
     * before injection fails with a NullPointerException.
     */
    private DPIROTAHALEREntityColumnInfo columnInfo;
    /**
     * Carries the realm, row, construction state, default-value flag and excluded field names for
     * this proxy; filled by realm$injectObjectContext and handed to library code through
     * realmGet$proxyState.
     */
    private ProxyState<DPIROTAHALEREntity> proxyState;
    /**
     * Lazily created wrapper around the row's link list, built on the first realmGet$reminderTime
     * call and returned unchanged afterwards.
     */
    private RealmList<ReminderTimeEntity> reminderTimeRealmList;

    /**
     * Dereferences proxyState, so the object context must already have been injected when this
     * body runs; newProxyInstance and the update branches set BaseRealm.objectContext before
     * calling new and clear it afterwards. Finishing construction moves the setters from their
     * under-construction branch to normal row writes.
     */
    elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into this proxy. The early return keeps the first
     * binding if the method is called again, so a proxy that is already bound never moves to
     * another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // objectContext is per thread, so the context must have been set on the thread that
        // constructs the proxy. Its column info is cast to this class's type, and the cast fails
        // for a context prepared for another model.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DPIROTAHALEREntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DPIROTAHALEREntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When acceptDefaultValue is false, setters called while the proxy is under construction
        // return without writing, so values assigned during the model's own initialisation do not
        // overwrite the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Only realmSet$reminderTime consults the excluded names; it skips its construction-time
        // write when reminderTime is listed.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. As in every getter here, checkIfValid first
     * rejects access to a closed realm or access from the wrong thread.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$trackId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trackIdIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored
     * because the key was already supplied when the row was created; afterwards the call always
     * throws RealmException. The key of a row is therefore set only by the creation paths in
     * createOrUpdateUsingJsonObject, copy, insert and insertOrUpdate.
     */
    @Override
    public void realmSet$trackId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Primary Key
            throw new RealmException("Primary key field 'trackId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the stored string of the required type column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * The same pattern serves every required string field. During construction it writes only if
     * the context accepts default values; after construction it validates the realm and writes
     * through the row. Null is rejected in both branches with IllegalArgumentException because the
     * column is required.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops the value entirely. newProxyInstance passes false, for example,
            // so any value the model assigns to type while it is constructed leaves the copied row
            // untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                // Table-level write addressed by the row's index; the final true marks it as a
                // default-value write rather than a normal one.
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        } else {
            // Normal path: checkIfValid has just confirmed that the realm is usable, and the value
            // goes straight into the bound row.
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
        }
    }

    /**
     * Accessor pair for the required title column; it behaves exactly like the type accessors,
     * with titleIndex as the column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    /**
     * Accessor pair for the required date column, kept as a string and handled like type.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            } else {
                row.getTable().setString(columnInfo.dateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.dateIndex, value);
        }
    }

    /**
     * Reads the boolean checked column; there is no null case because the Java type is primitive.
     */
    @Override
    public boolean realmGet$checked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.checkedIndex);
    }

    /**
     * Like the string setters but with no null check, since a primitive cannot be null; during
     * construction it still writes only when default values are accepted.
     */
    @Override
    public void realmSet$checked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.checkedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.checkedIndex, value);
    }

    /**
     * Accessor pair for the required amount column, which is stored as a string and handled like
     * type.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.amountIndex);
    }

    @Override
    public void realmSet$amount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            } else {
                row.getTable().setString(columnInfo.amountIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.amountIndex, value);
        }
    }

    /**
     * Integers are stored in a 64-bit column and narrowed to int here. Values written by this
     * class start as int, so they round-trip unchanged, whereas a larger stored value keeps only
     * its low 32 bits: 4294967297 would read back as 1.
     */
    @Override
    public int realmGet$volume() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.volumeIndex);
    }

    /**
     * Widens the int into the integer column; it follows the same default-value rule during
     * construction as the other setters.
     */
    @Override
    public void realmSet$volume(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.volumeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.volumeIndex, value);
    }

    /**
     * Accessor pair for the required volumeUnit column, handled like type.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$volumeUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.volumeUnitIndex);
    }

    @Override
    public void realmSet$volumeUnit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'volumeUnit' to null.");
            } else {
                row.getTable().setString(columnInfo.volumeUnitIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'volumeUnit' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.volumeUnitIndex, value);
        }
    }

    /**
     * Returns one RealmList per proxy, created on first use from the row's OsList; later calls
     * hand back that same instance.
     */
    @Override
    public RealmList<ReminderTimeEntity> realmGet$reminderTime() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (reminderTimeRealmList != null) {
            return reminderTimeRealmList;
        } else {
            // getModelList resolves the link column of the bound row; the RealmList is typed with
            // ReminderTimeEntity.class and tied to this proxy's realm.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.reminderTimeIndex);
            reminderTimeRealmList = new RealmList<ReminderTimeEntity>(ReminderTimeEntity.class, osList, proxyState.getRealm$realm());
            return reminderTimeRealmList;
        }
    }

    /**
     * Replaces the contents of the link list with the rows behind value's items. Unlike the scalar
     * setters, the construction branch does not return once the list is prepared: it converts an
     * unmanaged list and then falls through to the same write code that normal calls use.
     */
    @Override
    public void realmSet$reminderTime(RealmList<ReminderTimeEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // A field named in excludeFields is left for the caller to fill;
            // createOrUpdateUsingJsonObject lists reminderTime there when its JSON contains that
            // key.
            if (proxyState.getExcludeFields$realm().contains("reminderTime")) return;
            // During construction an unmanaged list is rebuilt from managed items. Null and
            // already managed entries are kept as they are, and unmanaged ones are copied in with
            // copyToRealm, which requires the realm to be a Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ReminderTimeEntity> original = value;
                RealmList<ReminderTimeEntity> detached = new RealmList<>();
                for (ReminderTimeEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        detached.add(item);
                    } else {
                        detached.add(realm.copyToRealm(item));
                    }
                }
                value = detached;
            }
        }

        // Reached both after construction-time conversion and for normal calls.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.reminderTimeIndex);
        // When the new list has the same length as the stored one, each position is overwritten in
        // place. Three stored links and three new items, for example, give three setRow calls and
        // no removals.
        if (value != null && value.size() == osList.size()) {
            final int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item is vetted before its row index is taken, because the cast to
                // RealmObjectProxy that follows only works for managed objects.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A different length or a null value clears the stored list first. With two stored
            // links and five new items, the list is emptied and five rows are appended; with null
            // it simply stays empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            final int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Accessor pair for the required durationType column, handled like type.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$durationType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.durationTypeIndex);
    }

    @Override
    public void realmSet$durationType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'durationType' to null.");
            } else {
                row.getTable().setString(columnInfo.durationTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'durationType' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.durationTypeIndex, value);
        }
    }

    /**
     * Accessor pair for the integer durationValue column, narrowed and widened exactly like
     * volume.
     */
    @Override
    public int realmGet$durationValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.durationValueIndex);
    }

    @Override
    public void realmSet$durationValue(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.durationValueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.durationValueIndex, value);
    }

    /**
     * Accessor pair for the required updatedAt string column, handled like type.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedAtIndex);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            } else {
                row.getTable().setString(columnInfo.updatedAtIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.updatedAtIndex, value);
        }
    }

    /**
     * Accessor pair for the required createdAt string column, handled like type.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            } else {
                row.getTable().setString(columnInfo.createdAtIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.createdAtIndex, value);
        }
    }

    /**
     * Accessor pair for the boolean isDeleted column, handled like checked.
     */
    @Override
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedIndex);
    }

    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeletedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedIndex, value);
    }

    /**
     * Accessor pair for the required localUpdate string column, handled like type.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$localUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localUpdateIndex);
    }

    @Override
    public void realmSet$localUpdate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localUpdate' to null.");
            } else {
                row.getTable().setString(columnInfo.localUpdateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'localUpdate' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.localUpdateIndex, value);
        }
    }

    /**
     * Returns the schema description built at class load; it lists the same 15 properties that
     * DPIROTAHALEREntityColumnInfo looks up.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 15 is the number of persisted properties and the 0 the number of computed ones. The
        // class name must equal the one passed to getObjectSchemaInfo in the column-info
        // constructor.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DPIROTAHALEREntity", 15, 0);
        // The three flags are primary key, indexed and required. trackId is all three, while every
        // other scalar property below is required only, which is why the setters reject null.
        builder.addPersistedProperty("trackId", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("date", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("checked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("amount", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("volume", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("volumeUnit", RealmFieldType.STRING, false, false, true);
        // Link lists take no nullability flags; the target name must match the internal name under
        // which ReminderTimeEntity is registered.
        builder.addPersistedLinkProperty("reminderTime", RealmFieldType.LIST, "ReminderTimeEntity");
        builder.addPersistedProperty("durationType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("durationValue", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updatedAt", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("createdAt", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("localUpdate", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Builds fresh column indices for the given schema with a new lookup on each call.
     */
    public static DPIROTAHALEREntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DPIROTAHALEREntityColumnInfo(schemaInfo);
    }

    /**
     * Table class name of this model, the same string used by ClassNameHelper, the schema builder
     * and the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "DPIROTAHALEREntity";
    }

    /**
     * Exposes the internal class name as a constant; it must stay equal to getSimpleClassName and
     * the schema builder's name.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DPIROTAHALEREntity";
    }

    /**
     * Creates a row, or reuses the one matching the JSON's trackId when update is true, and then
     * copies each property present in the JSON onto it. Absent keys leave the existing or default
     * value, unknown keys are ignored, and a JSON null for a required field throws
     * IllegalArgumentException, either here for primitives or inside the setter for strings.
     */
    public static DPIROTAHALEREntity createOrUpdateUsingJsonObject(Realm realm,
            JSONObject json,
            boolean update)
            throws JSONException {
        // Capacity one because reminderTime is the only link field that can be excluded from
        // default-value handling.
        final List<String> excludeFields = new ArrayList<String>(1);
        elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(DPIROTAHALEREntity.class);
            DPIROTAHALEREntityColumnInfo columnInfo = (DPIROTAHALEREntityColumnInfo) realm.getSchema().getColumnInfo(DPIROTAHALEREntity.class);
            long pkColumnIndex = columnInfo.trackIdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so
            // without a usable trackId no lookup happens. With update=true and no trackId key, for
            // example, control falls through to the creation branch, which then throws for the
            // missing key.
            if (!json.isNull("trackId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("trackId"));
            }
            // When an existing row is found, a proxy is built on it with default values rejected,
            // so only the JSON assignments below change the row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DPIROTAHALEREntity.class), false, Collections.<String> emptyList());
                    obj = new elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy();
                } finally {
                    // Cleared in finally, so a failure while constructing does not leave a stale
                    // context for the next object built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Listing reminderTime as excluded stops the new object's construction from writing a
            // default list, since the JSON supplies the list further down.
            if (json.has("reminderTime")) {
                excludeFields.add("reminderTime");
            }
            // has separates a missing key, which throws below, from an explicit null, which
            // reaches createObjectInternal as a null primary key.
            if (json.has("trackId")) {
                if (json.isNull("trackId")) {
                    obj = (elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy) realm.createObjectInternal(DPIROTAHALEREntity.class, null, true, excludeFields);
                } else {
                    obj = (elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy) realm.createObjectInternal(DPIROTAHALEREntity.class, json.getString("trackId"), true, excludeFields);
                }
            } else {
                // Both a missing key on creation and the update branch falling through without a
                // trackId end here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'trackId'.");
            }
        }

        // Every property follows the same pattern from here on: nothing happens without the key,
        // an explicit null goes to the setter, and any other value is read with the JSON accessor
        // for the column type.
        if (json.has("type")) {
            if (json.isNull("type")) {
                // The setter throws for null because type is required, so a JSON null here aborts
                // the import with IllegalArgumentException.
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.realmSet$date(null);
            } else {
                obj.realmSet$date((String) json.getString("date"));
            }
        }
        // Primitive fields cannot take null through their setters, so the null case throws
        // directly instead of calling realmSet$checked.
        if (json.has("checked")) {
            if (json.isNull("checked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checked' to null.");
            } else {
                obj.realmSet$checked((boolean) json.getBoolean("checked"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                obj.realmSet$amount(null);
            } else {
                obj.realmSet$amount((String) json.getString("amount"));
            }
        }
        if (json.has("volume")) {
            if (json.isNull("volume")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'volume' to null.");
            } else {
                // getInt also accepts other numeric JSON values and narrows them, so 12.9 is
                // stored as 12.
                obj.realmSet$volume((int) json.getInt("volume"));
            }
        }
        if (json.has("volumeUnit")) {
            if (json.isNull("volumeUnit")) {
                obj.realmSet$volumeUnit(null);
            } else {
                obj.realmSet$volumeUnit((String) json.getString("volumeUnit"));
            }
        }
        // An explicit null clears the link list through the setter, while an array replaces its
        // contents.
        if (json.has("reminderTime")) {
            if (json.isNull("reminderTime")) {
                obj.realmSet$reminderTime(null);
            } else {
                // Clearing first means the array replaces any links the existing row had; with
                // update=true, an array of two items leaves exactly those two links.
                obj.realmGet$reminderTime().clear();
                JSONArray array = json.getJSONArray("reminderTime");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through ReminderTimeEntity's own JSON import with the same
                    // update flag, so nested objects are matched or created by that class's rules
                    // before they are linked.
                    ReminderTimeEntity item = elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$reminderTime().add(item);
                }
            }
        }
        if (json.has("durationType")) {
            if (json.isNull("durationType")) {
                obj.realmSet$durationType(null);
            } else {
                obj.realmSet$durationType((String) json.getString("durationType"));
            }
        }
        if (json.has("durationValue")) {
            if (json.isNull("durationValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'durationValue' to null.");
            } else {
                obj.realmSet$durationValue((int) json.getInt("durationValue"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                obj.realmSet$updatedAt(null);
            } else {
                obj.realmSet$updatedAt((String) json.getString("updatedAt"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                obj.realmSet$createdAt(null);
            } else {
                obj.realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                obj.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("localUpdate")) {
            if (json.isNull("localUpdate")) {
                obj.realmSet$localUpdate(null);
            } else {
                obj.realmSet$localUpdate((String) json.getString("localUpdate"));
            }
        }
        // Returns the managed proxy, whether it was reused or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged DPIROTAHALEREntity and then copies it into the
     * realm. Keys may come in any order, unknown keys are skipped, and trackId must appear, even
     * as null, or IllegalArgumentException is thrown once the whole object has been read. The
     * TargetApi annotation reflects that android.util.JsonReader needs the Honeycomb API level.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DPIROTAHALEREntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Values are gathered on a plain model instance, so the setters called below are the
        // model's own rather than this proxy's row-writing overrides.
        DPIROTAHALEREntity obj = new DPIROTAHALEREntity();
        boolean hasTrackId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("trackId")) {
                // peek detects a null token before reading, because nextString would throw on it;
                // the null is consumed with skipValue so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$trackId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$trackId((String) null);
                }
                // Set for null too, so a null trackId passes the check below and reaches
                // copyToRealm as a null primary key.
                hasTrackId = true;
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$type((String) null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$title((String) null);
                }
            } else if (name.equals("date")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$date((String) null);
                }
            } else if (name.equals("checked")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$checked((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // The null token is consumed and the import stops here, since a required
                    // primitive has no null value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'checked' to null.");
                }
            } else if (name.equals("amount")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$amount((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$amount((String) null);
                }
            } else if (name.equals("volume")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$volume((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'volume' to null.");
                }
            } else if (name.equals("volumeUnit")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$volumeUnit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$volumeUnit((String) null);
                }
            } else if (name.equals("reminderTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$reminderTime(null);
                } else {
                    // A fresh unmanaged list is attached before the array is read, and each
                    // element is appended in array order.
                    obj.realmSet$reminderTime(new RealmList<ReminderTimeEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested import consumes one object from the shared reader, leaving
                        // the reader at the next array element or at the end of the array.
                        ReminderTimeEntity item = elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$reminderTime().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("durationType")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$durationType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$durationType((String) null);
                }
            } else if (name.equals("durationValue")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$durationValue((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'durationValue' to null.");
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$updatedAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$updatedAt((String) null);
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$createdAt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$createdAt((String) null);
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$isDeleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                }
            } else if (name.equals("localUpdate")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$localUpdate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$localUpdate((String) null);
                }
            } else {
                // Unknown keys are skipped whole, including any nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported after the complete object has
        // been consumed.
        if (!hasTrackId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'trackId'.");
        }
        // copyToRealm turns the unmanaged object, including the parsed reminder times, into
        // managed rows and returns the managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread's object context, running the
     * constructor that depends on it, and clearing it again; copy uses it for the row that
     * OsObjectBuilder creates.
     */
    private static elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DPIROTAHALEREntity.class), false, Collections.<String>emptyList());
        elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy obj = new elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for object. That is the same instance when it already belongs to
     * this realm file, or the cached result when the same source was handled earlier in this
     * operation. Otherwise it is an update of the row with the same trackId, when update is true
     * and such a row exists, or else a fresh copy.
     */
    public static DPIROTAHALEREntity copyOrUpdate(Realm realm, DPIROTAHALEREntityColumnInfo columnInfo, DPIROTAHALEREntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a realm opened on another thread is refused before anything
            // else is done.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // For the same realm file the object is already managed here and is returned without
            // copying. A managed object from a different file on the same thread falls through and
            // is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for the current operation, so an
        // object reached twice, for example through two lists, yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DPIROTAHALEREntity) cachedRealmObject;
        }

        elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DPIROTAHALEREntity.class);
            long pkColumnIndex = columnInfo.trackIdIndex;
            // With update requested, the row whose trackId equals the object's key is looked up;
            // NO_MATCH turns the call into a plain copy.
            long rowIndex = table.findFirstString(pkColumnIndex, object.realmGet$trackId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy();
                    // Cached before update runs, so that links reaching this same object again
                    // resolve to this proxy instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every column of the found row, while copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's field values and returns its proxy, reusing the cached
     * result when newObject was already copied in this operation.
     */
    public static DPIROTAHALEREntity copy(Realm realm, DPIROTAHALEREntityColumnInfo columnInfo, DPIROTAHALEREntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DPIROTAHALEREntity) cachedRealmObject;
        }

        Table table = realm.getTable(DPIROTAHALEREntity.class);
        // The builder collects column values and writes them in one step when createNewObject is
        // called; the import flags are passed through from the caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.trackIdIndex, newObject.realmGet$trackId());
        builder.addString(columnInfo.typeIndex, newObject.realmGet$type());
        builder.addString(columnInfo.titleIndex, newObject.realmGet$title());
        builder.addString(columnInfo.dateIndex, newObject.realmGet$date());
        builder.addBoolean(columnInfo.checkedIndex, newObject.realmGet$checked());
        builder.addString(columnInfo.amountIndex, newObject.realmGet$amount());
        builder.addInteger(columnInfo.volumeIndex, newObject.realmGet$volume());
        builder.addString(columnInfo.volumeUnitIndex, newObject.realmGet$volumeUnit());
        builder.addString(columnInfo.durationTypeIndex, newObject.realmGet$durationType());
        builder.addInteger(columnInfo.durationValueIndex, newObject.realmGet$durationValue());
        builder.addString(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());
        builder.addString(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
        builder.addBoolean(columnInfo.isDeletedIndex, newObject.realmGet$isDeleted());
        builder.addString(columnInfo.localUpdateIndex, newObject.realmGet$localUpdate());

        // Create the underlying object and cache it before setting any object/objectlist references
        elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // This makes any later lookup of newObject during the recursive copies below return this
        // copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        // reminderTime
        RealmList<ReminderTimeEntity> reminderTimeList = newObject.realmGet$reminderTime();
        // A null source list leaves the new row's list empty; otherwise the list is cleared and
        // refilled in source order.
        if (reminderTimeList != null) {
            RealmList<ReminderTimeEntity> reminderTimeRealmList = realmObjectCopy.realmGet$reminderTime();
            reminderTimeRealmList.clear();
            for (int i = 0; i < reminderTimeList.size(); i++) {
                ReminderTimeEntity reminderTimeItem = reminderTimeList.get(i);
                // Items already handled in this operation are linked directly. Others go through
                // ReminderTimeEntity's copyOrUpdate with this call's update flag, which may reuse
                // an existing row.
                ReminderTimeEntity cachereminderTime = (ReminderTimeEntity) cache.get(reminderTimeItem);
                if (cachereminderTime != null) {
                    reminderTimeRealmList.add(cachereminderTime);
                } else {
                    reminderTimeRealmList.add(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.ReminderTimeEntityColumnInfo) realm.getSchema().getColumnInfo(ReminderTimeEntity.class), reminderTimeItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row keyed by trackId through native table calls without building a
     * proxy, and returns the row index. The cache collects object-to-row mappings, so nested items
     * are written once.
     */
    public static long insert(Realm realm, DPIROTAHALEREntity object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at this path only reports its current row index,
        // and none of its values are written.
        if (object instanceof RealmObjectProxy
                && null != ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm()
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DPIROTAHALEREntity.class);
        // The native table pointer lets each column be set with a static native call instead of
        // through a Row object.
        long tableNativePtr = table.getNativePtr();
        DPIROTAHALEREntityColumnInfo columnInfo = (DPIROTAHALEREntityColumnInfo) realm.getSchema().getColumnInfo(DPIROTAHALEREntity.class);
        long pkColumnIndex = columnInfo.trackIdIndex;
        String primaryKeyValue = object.realmGet$trackId();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the search, and createRowWithPrimaryKey then receives null as the key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row with this key is an error for insert and throws, whereas
            // insertOrUpdate reuses such a row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the list is written, so a list item that leads back to this object
        // during the nested inserts maps to this row.
        cache.put(object, rowIndex);
        // String: type
        String typeStr = object.realmGet$type();
        // Null strings are skipped and the column keeps the value the new row received when it was
        // created. The false passed to each native set marks a normal write rather than a
        // default-value one.
        if (typeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, typeStr, false);
        }
        // String: title
        String titleStr = object.realmGet$title();
        if (titleStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, titleStr, false);
        }
        // String: date
        String dateStr = object.realmGet$date();
        if (dateStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, dateStr, false);
        }
        // boolean: checked
        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, object.realmGet$checked(), false);
        // String: amount
        String amountStr = object.realmGet$amount();
        if (amountStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amountIndex, rowIndex, amountStr, false);
        }
        // int: volume
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeIndex, rowIndex, object.realmGet$volume(), false);
        // String: volumeUnit
        String volumeUnitStr = object.realmGet$volumeUnit();
        if (volumeUnitStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.volumeUnitIndex, rowIndex, volumeUnitStr, false);
        }

        // reminderTime list
        RealmList<ReminderTimeEntity> reminderTimeList = object.realmGet$reminderTime();
        // The OsList is bound to the new row's link column and items are appended in source order.
        // Each item's row index comes from the cache or from ReminderTimeEntity's insert.
        if (reminderTimeList != null) {
            OsList reminderTimeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reminderTimeIndex);
            for (ReminderTimeEntity reminderTimeItem : reminderTimeList) {
                Long cacheItemIndexreminderTime = cache.get(reminderTimeItem);
                if (cacheItemIndexreminderTime == null) {
                    cacheItemIndexreminderTime = elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insert(realm, reminderTimeItem, cache);
                }
                reminderTimeOsList.addRow(cacheItemIndexreminderTime);
            }
        }

        // String: durationType
        String durationTypeStr = object.realmGet$durationType();
        if (durationTypeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationTypeIndex, rowIndex, durationTypeStr, false);
        }
        // int: durationValue
        Table.nativeSetLong(tableNativePtr, columnInfo.durationValueIndex, rowIndex, object.realmGet$durationValue(), false);
        // String: updatedAt
        String updatedAtStr = object.realmGet$updatedAt();
        if (updatedAtStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, updatedAtStr, false);
        }
        // String: createdAt
        String createdAtStr = object.realmGet$createdAt();
        if (createdAtStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, createdAtStr, false);
        }
        // boolean: isDeleted
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object.realmGet$isDeleted(), false);
        // String: localUpdate
        String localUpdateStr = object.realmGet$localUpdate();
        if (localUpdateStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localUpdateIndex, rowIndex, localUpdateStr, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert for this table, with column indices and the native pointer resolved once
     * for the whole iterator. Every element must be a DPIROTAHALEREntity, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DPIROTAHALEREntity.class);
        long tableNativePtr = table.getNativePtr();
        DPIROTAHALEREntityColumnInfo columnInfo = (DPIROTAHALEREntityColumnInfo) realm.getSchema().getColumnInfo(DPIROTAHALEREntity.class);
        long pkColumnIndex = columnInfo.trackIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (DPIROTAHALEREntity) objects.next();
            // Objects already in the cache, for instance because they were written earlier in the
            // same call as part of another object, are skipped entirely.
            if (!cache.containsKey(object)) {
                // Objects managed by a realm at this path are only recorded with their row index
                // before the loop moves on.
                if (object instanceof RealmObjectProxy
                        && null != ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm()
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on, each element goes through the same steps as the single-object
                // insert, including the duplicate-key error and the skipping of null strings.
                String primaryKeyValue = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$trackId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // String: type
                String typeStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$type();
                if (typeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, typeStr, false);
                }
                // String: title
                String titleStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$title();
                if (titleStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, titleStr, false);
                }
                // String: date
                String dateStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$date();
                if (dateStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, dateStr, false);
                }
                // boolean: checked
                Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$checked(), false);
                // String: amount
                String amountStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$amount();
                if (amountStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amountIndex, rowIndex, amountStr, false);
                }
                // int: volume
                Table.nativeSetLong(tableNativePtr, columnInfo.volumeIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$volume(), false);
                // String: volumeUnit
                String volumeUnitStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$volumeUnit();
                if (volumeUnitStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.volumeUnitIndex, rowIndex, volumeUnitStr, false);
                }

                // reminderTime list
                RealmList<ReminderTimeEntity> reminderTimeList = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$reminderTime();
                // The link list is handled as in the single-object insert: each item's row comes
                // from the cache or from ReminderTimeEntity's insert.
                if (reminderTimeList != null) {
                    OsList reminderTimeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reminderTimeIndex);
                    for (ReminderTimeEntity reminderTimeItem : reminderTimeList) {
                        Long cacheItemIndexreminderTime = cache.get(reminderTimeItem);
                        if (cacheItemIndexreminderTime == null) {
                            cacheItemIndexreminderTime = elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insert(realm, reminderTimeItem, cache);
                        }
                        reminderTimeOsList.addRow(cacheItemIndexreminderTime);
                    }
                }

                // String: durationType
                String durationTypeStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$durationType();
                if (durationTypeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.durationTypeIndex, rowIndex, durationTypeStr, false);
                }
                // int: durationValue
                Table.nativeSetLong(tableNativePtr, columnInfo.durationValueIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$durationValue(), false);
                // String: updatedAt
                String updatedAtStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$updatedAt();
                if (updatedAtStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, updatedAtStr, false);
                }
                // String: createdAt
                String createdAtStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$createdAt();
                if (createdAtStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, createdAtStr, false);
                }
                // boolean: isDeleted
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$isDeleted(), false);
                // String: localUpdate
                String localUpdateStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$localUpdate();
                if (localUpdateStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localUpdateIndex, rowIndex, localUpdateStr, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same trackId is reused and fully overwritten instead
     * of raising an error, and null strings are written as null instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, DPIROTAHALEREntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && null != ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm()
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DPIROTAHALEREntity.class);
        long tableNativePtr = table.getNativePtr();
        DPIROTAHALEREntityColumnInfo columnInfo = (DPIROTAHALEREntityColumnInfo) realm.getSchema().getColumnInfo(DPIROTAHALEREntity.class);
        long pkColumnIndex = columnInfo.trackIdIndex;
        String primaryKeyValue = object.realmGet$trackId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing match falls through and every column below
        // is rewritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // String: type
        String typeStr = object.realmGet$type();
        if (typeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, typeStr, false);
        } else {
            // Clears the column explicitly, so a null value in object overwrites whatever the
            // reused row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        // String: title
        String titleStr = object.realmGet$title();
        if (titleStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, titleStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        // String: date
        String dateStr = object.realmGet$date();
        if (dateStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, dateStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        // boolean: checked
        Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, object.realmGet$checked(), false);
        // String: amount
        String amountStr = object.realmGet$amount();
        if (amountStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amountIndex, rowIndex, amountStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountIndex, rowIndex, false);
        }
        // int: volume
        Table.nativeSetLong(tableNativePtr, columnInfo.volumeIndex, rowIndex, object.realmGet$volume(), false);
        // String: volumeUnit
        String volumeUnitStr = object.realmGet$volumeUnit();
        if (volumeUnitStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.volumeUnitIndex, rowIndex, volumeUnitStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.volumeUnitIndex, rowIndex, false);
        }

        // reminderTime list
        OsList reminderTimeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reminderTimeIndex);
        RealmList<ReminderTimeEntity> reminderTimeList = object.realmGet$reminderTime();
        // A list of the same length is rewritten position by position with setRow. Nested items go
        // through ReminderTimeEntity's insertOrUpdate, so they are updated rather than inserted as
        // duplicates.
        if (reminderTimeList != null && reminderTimeList.size() == reminderTimeOsList.size()) {
            // List sizes match - loop and set each item
            int objects = reminderTimeList.size();
            for (int i = 0; i < objects; i++) {
                ReminderTimeEntity reminderTimeItem = reminderTimeList.get(i);
                Long cacheItemIndexreminderTime = cache.get(reminderTimeItem);
                if (cacheItemIndexreminderTime == null) {
                    cacheItemIndexreminderTime = elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insertOrUpdate(realm, reminderTimeItem, cache);
                }
                reminderTimeOsList.setRow(i, cacheItemIndexreminderTime);
            }
        } else {
            // List sizes don't match - remove old items and add new
            reminderTimeOsList.removeAll();
            // After removeAll, a null list leaves the row's list empty; otherwise items are
            // appended in order, so four stored links and two source items end as exactly those
            // two.
            if (reminderTimeList != null) {
                for (ReminderTimeEntity reminderTimeItem : reminderTimeList) {
                    Long cacheItemIndexreminderTime = cache.get(reminderTimeItem);
                    if (cacheItemIndexreminderTime == null) {
                        cacheItemIndexreminderTime = elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insertOrUpdate(realm, reminderTimeItem, cache);
                    }
                    reminderTimeOsList.addRow(cacheItemIndexreminderTime);
                }
            }
        }

        // String: durationType
        String durationTypeStr = object.realmGet$durationType();
        if (durationTypeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationTypeIndex, rowIndex, durationTypeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationTypeIndex, rowIndex, false);
        }
        // int: durationValue
        Table.nativeSetLong(tableNativePtr, columnInfo.durationValueIndex, rowIndex, object.realmGet$durationValue(), false);
        // String: updatedAt
        String updatedAtStr = object.realmGet$updatedAt();
        if (updatedAtStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, updatedAtStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
        }
        // String: createdAt
        String createdAtStr = object.realmGet$createdAt();
        if (createdAtStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, createdAtStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        // boolean: isDeleted
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object.realmGet$isDeleted(), false);
        // String: localUpdate
        String localUpdateStr = object.realmGet$localUpdate();
        if (localUpdateStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localUpdateIndex, rowIndex, localUpdateStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localUpdateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: each element not already in the cache goes through the same steps as
     * the single-object version, with the table and column lookups resolved once up front.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DPIROTAHALEREntity.class);
        long tableNativePtr = table.getNativePtr();
        DPIROTAHALEREntityColumnInfo columnInfo = (DPIROTAHALEREntityColumnInfo) realm.getSchema().getColumnInfo(DPIROTAHALEREntity.class);
        long pkColumnIndex = columnInfo.trackIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (DPIROTAHALEREntity) objects.next();
            // Elements seen earlier in this call, directly or as nested items, are not written
            // again.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && null != ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm()
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$trackId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // There is no duplicate check here: an existing row with the key is reused and
                // overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // String: type
                String typeStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$type();
                if (typeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, typeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                // String: title
                String titleStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$title();
                if (titleStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, titleStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                // String: date
                String dateStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$date();
                if (dateStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, dateStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                // boolean: checked
                Table.nativeSetBoolean(tableNativePtr, columnInfo.checkedIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$checked(), false);
                // String: amount
                String amountStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$amount();
                if (amountStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.amountIndex, rowIndex, amountStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.amountIndex, rowIndex, false);
                }
                // int: volume
                Table.nativeSetLong(tableNativePtr, columnInfo.volumeIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$volume(), false);
                // String: volumeUnit
                String volumeUnitStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$volumeUnit();
                if (volumeUnitStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.volumeUnitIndex, rowIndex, volumeUnitStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.volumeUnitIndex, rowIndex, false);
                }

                // reminderTime list
                OsList reminderTimeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.reminderTimeIndex);
                RealmList<ReminderTimeEntity> reminderTimeList = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$reminderTime();
                // Same-size lists are rewritten in place; otherwise the list is cleared and
                // rebuilt, exactly as in the single-object insertOrUpdate.
                if (reminderTimeList != null && reminderTimeList.size() == reminderTimeOsList.size()) {
                    // List sizes match - loop and set each item
                    int objects2 = reminderTimeList.size();
                    for (int i = 0; i < objects2; i++) {
                        ReminderTimeEntity reminderTimeItem = reminderTimeList.get(i);
                        Long cacheItemIndexreminderTime = cache.get(reminderTimeItem);
                        if (cacheItemIndexreminderTime == null) {
                            cacheItemIndexreminderTime = elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insertOrUpdate(realm, reminderTimeItem, cache);
                        }
                        reminderTimeOsList.setRow(i, cacheItemIndexreminderTime);
                    }
                } else {
                    // List sizes don't match - remove old items and add new
                    reminderTimeOsList.removeAll();
                    if (reminderTimeList != null) {
                        for (ReminderTimeEntity reminderTimeItem : reminderTimeList) {
                            Long cacheItemIndexreminderTime = cache.get(reminderTimeItem);
                            if (cacheItemIndexreminderTime == null) {
                                cacheItemIndexreminderTime = elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insertOrUpdate(realm, reminderTimeItem, cache);
                            }
                            reminderTimeOsList.addRow(cacheItemIndexreminderTime);
                        }
                    }
                }

                // String: durationType
                String durationTypeStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$durationType();
                if (durationTypeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.durationTypeIndex, rowIndex, durationTypeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.durationTypeIndex, rowIndex, false);
                }
                // int: durationValue
                Table.nativeSetLong(tableNativePtr, columnInfo.durationValueIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$durationValue(), false);
                // String: updatedAt
                String updatedAtStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$updatedAt();
                if (updatedAtStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, updatedAtStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, false);
                }
                // String: createdAt
                String createdAtStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$createdAt();
                if (createdAtStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtIndex, rowIndex, createdAtStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                }
                // boolean: isDeleted
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$isDeleted(), false);
                // String: localUpdate
                String localUpdateStr = ((elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface) object).realmGet$localUpdate();
                if (localUpdateStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localUpdateIndex, rowIndex, localUpdateStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localUpdateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links down to maxDepth. The cache maps
     * each visited managed object to its copy and to the shallowest depth at which it was reached,
     * so shared links produce one copy each, and that copy is deepened when a shorter path reaches
     * it again.
     */
    public static DPIROTAHALEREntity createDetachedCopy(DPIROTAHALEREntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null beyond the depth limit or for a null source; with maxDepth 0, a call at
        // depth 0 still copies the scalars but leaves reminderTime null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DPIROTAHALEREntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DPIROTAHALEREntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at depth 1 and reached again at depth 2 is returned as it is. Reached at
            // depth 0, it is refilled below at the lower depth, so links it could not follow
            // before now get copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (DPIROTAHALEREntity) cachedObject.object;
            }
            unmanagedObject = (DPIROTAHALEREntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$trackId(realmObject.realmGet$trackId());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$checked(realmObject.realmGet$checked());
        unmanagedObject.realmSet$amount(realmObject.realmGet$amount());
        unmanagedObject.realmSet$volume(realmObject.realmGet$volume());
        unmanagedObject.realmSet$volumeUnit(realmObject.realmGet$volumeUnit());
        // At the depth limit the list is left null rather than set to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$reminderTime(null);
        } else {
            RealmList<ReminderTimeEntity> managedreminderTimeList = realmObject.realmGet$reminderTime();
            RealmList<ReminderTimeEntity> unmanagedreminderTimeList = new RealmList<ReminderTimeEntity>();
            unmanagedObject.realmSet$reminderTime(unmanagedreminderTimeList);
            // Items are copied one level deeper; with maxDepth 2 and a start at depth 0, the
            // reminder times are copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedreminderTimeList.size();
            for (int i = 0; i < size; i++) {
                ReminderTimeEntity item = elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.createDetachedCopy(managedreminderTimeList.get(i), nextDepth, maxDepth, cache);
                unmanagedreminderTimeList.add(item);
            }
        }
        unmanagedObject.realmSet$durationType(realmObject.realmGet$durationType());
        unmanagedObject.realmSet$durationValue(realmObject.realmGet$durationValue());
        unmanagedObject.realmSet$updatedAt(realmObject.realmGet$updatedAt());
        unmanagedObject.realmSet$createdAt(realmObject.realmGet$createdAt());
        unmanagedObject.realmSet$isDeleted(realmObject.realmGet$isDeleted());
        unmanagedObject.realmSet$localUpdate(realmObject.realmGet$localUpdate());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values and
     * returns realmObject. Linked reminder times are first resolved to managed objects.
     */
    static DPIROTAHALEREntity update(Realm realm, DPIROTAHALEREntityColumnInfo columnInfo, DPIROTAHALEREntity realmObject, DPIROTAHALEREntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(DPIROTAHALEREntity.class);
        // No new row is created; the collected values are written at the end with
        // updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key written here is the same trackId that copyOrUpdate used to find this row, so the
        // primary key value does not change.
        builder.addString(columnInfo.trackIdIndex, newObject.realmGet$trackId());
        builder.addString(columnInfo.typeIndex, newObject.realmGet$type());
        builder.addString(columnInfo.titleIndex, newObject.realmGet$title());
        builder.addString(columnInfo.dateIndex, newObject.realmGet$date());
        builder.addBoolean(columnInfo.checkedIndex, newObject.realmGet$checked());
        builder.addString(columnInfo.amountIndex, newObject.realmGet$amount());
        builder.addInteger(columnInfo.volumeIndex, newObject.realmGet$volume());
        builder.addString(columnInfo.volumeUnitIndex, newObject.realmGet$volumeUnit());

        // reminderTime
        RealmList<ReminderTimeEntity> reminderTimeRealmList = newObject.realmGet$reminderTime();
        if (reminderTimeRealmList != null) {
            RealmList<ReminderTimeEntity> reminderTimeManagedCopy = new RealmList<ReminderTimeEntity>();
            for (int i = 0; i < reminderTimeRealmList.size(); i++) {
                ReminderTimeEntity reminderTimeItem = reminderTimeRealmList.get(i);
                ReminderTimeEntity cachereminderTime = (ReminderTimeEntity) cache.get(reminderTimeItem);
                if (cachereminderTime != null) {
                    reminderTimeManagedCopy.add(cachereminderTime);
                } else {
                    // Nested items go to ReminderTimeEntity's copyOrUpdate with update set to
                    // true, whatever flag the outer call used.
                    reminderTimeManagedCopy.add(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.ReminderTimeEntityColumnInfo) realm.getSchema().getColumnInfo(ReminderTimeEntity.class), reminderTimeItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.reminderTimeIndex, reminderTimeManagedCopy);
        } else {
            // A null list on newObject becomes an empty list, which clears the row's existing
            // links.
            builder.addObjectList(columnInfo.reminderTimeIndex, new RealmList<ReminderTimeEntity>());
        }

        builder.addString(columnInfo.durationTypeIndex, newObject.realmGet$durationType());
        builder.addInteger(columnInfo.durationValueIndex, newObject.realmGet$durationValue());
        builder.addString(columnInfo.updatedAtIndex, newObject.realmGet$updatedAt());
        builder.addString(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
        builder.addBoolean(columnInfo.isDeletedIndex, newObject.realmGet$isDeleted());
        builder.addString(columnInfo.localUpdateIndex, newObject.realmGet$localUpdate());
        // All columns, including the link list, are written together in this one call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Describes the row as DPIROTAHALEREntity = proxy[{trackId:...},...] in schema order. It
     * checks validity first and returns Invalid object instead of calling the getters on an
     * invalid object.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DPIROTAHALEREntity = proxy[");
        stringBuilder.append("{trackId:");
        stringBuilder.append(realmGet$trackId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checked:");
        stringBuilder.append(realmGet$checked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volume:");
        stringBuilder.append(realmGet$volume());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeUnit:");
        stringBuilder.append(realmGet$volumeUnit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reminderTime:");
        // The link list is summarised by its size, for example RealmList<ReminderTimeEntity>[2],
        // not by its items.
        stringBuilder.append("RealmList<ReminderTimeEntity>[");
        stringBuilder.append(realmGet$reminderTime().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{durationType:");
        stringBuilder.append(realmGet$durationType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{durationValue:");
        stringBuilder.append(realmGet$durationValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localUpdate:");
        stringBuilder.append(realmGet$localUpdate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code access to this proxy's realm and row; it is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17/31 scheme, matching equals, so the
     * same row gives the same hash from any proxy. The long index is folded into 32 bits: for
     * index 4294967298 the upper half is 1, the XOR gives 4294967299, and the int cast leaves 3.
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
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in the same realm file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy aDPIROTAHALEREntity = (elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxy)o;
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDPIROTAHALEREntity.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, a null and a non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDPIROTAHALEREntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().getIndex() != aDPIROTAHALEREntity.proxyState.getRow$realm().getIndex()) return false;
        return true;
    }
}

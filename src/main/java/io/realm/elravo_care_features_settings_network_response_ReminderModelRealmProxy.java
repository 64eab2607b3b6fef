/*
 * Binds ReminderModel to one row of the ReminderModel table in a Realm. Each realmGet$/realmSet$
 * accessor reads or writes one column through a ProxyState, which is filled from a thread-local
 * object context just before the proxy is constructed. Time objects are linked through a list
 * column, and the Time proxy's static helpers handle them. The static members build the expected
 * schema, resolve column indices, create rows from a JSONObject or a streaming JsonReader, copy or
 * update objects through OsObjectBuilder, bulk-insert with or without overwriting, and detach rows
 * into plain objects down to a depth. Each copy, insert or detach path passes an identity cache
 * down to the nested Time calls.
 */
package io.realm;

import android.annotation.TargetApi;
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

import elravo.care.features.settings.network.response.ReminderModel;
import elravo.care.features.settings.network.response.Time;

/**
 * Proxy subclass whose field values live in the database row rather than in Java fields.
 * columnInfo and proxyState are filled once by realm$injectObjectContext. The two list fields
 * cache wrappers around the row's list columns, so repeated getter calls return the same RealmList
 * instance.
 */
public class elravo_care_features_settings_network_response_ReminderModelRealmProxy extends ReminderModel
        implements RealmObjectProxy {

    /**
     * Holds one column index per ReminderModel property, plus the table's highest column index.
     * Each index is resolved by property name against the schema passed in, and every accessor and
     * static helper reads positions only from here.
     */
    static final class ReminderModelColumnInfo extends ColumnInfo {
        long idIndex;
        long daysIndex;
        long end_dateIndex;
        long is_activeIndex;
        long meal_typeIndex;
        long medicine_shapeIndex;
        long nameIndex;
        long patient_id_fkIndex;
        long start_dateIndex;
        long sub_typeIndex;
        long timeIndex;
        long typeIndex;
        long updated_atIndex;
        long created_atIndex;
        long dosage_nameIndex;
        long dosage_valueIndex;
        long dosage_unitIndex;
        long customDayIntervalIndex;
        /**
         * Highest column index, taken from getMaxColumnIndex. copy and update pass it to
         * OsObjectBuilder, so it must travel with the per-field indices whenever column info is
         * copied.
         */
        long maxColumnIndexValue;

        ReminderModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 18 is the number of addColumnDetails calls below. Adding or removing a property
            // means changing this count, createExpectedObjectSchemaInfo, copy(ColumnInfo,
            // ColumnInfo) and every per-field step in the static helpers together.
            super(18);
            // The lookup name must stay identical to the one in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper.INTERNAL_CLASS_NAME, because all of them
            // refer to the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReminderModel");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.daysIndex = addColumnDetails("days", "days", objectSchemaInfo);
            this.end_dateIndex = addColumnDetails("end_date", "end_date", objectSchemaInfo);
            this.is_activeIndex = addColumnDetails("is_active", "is_active", objectSchemaInfo);
            this.meal_typeIndex = addColumnDetails("meal_type", "meal_type", objectSchemaInfo);
            this.medicine_shapeIndex = addColumnDetails("medicine_shape", "medicine_shape", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.patient_id_fkIndex = addColumnDetails("patient_id_fk", "patient_id_fk", objectSchemaInfo);
            this.start_dateIndex = addColumnDetails("start_date", "start_date", objectSchemaInfo);
            this.sub_typeIndex = addColumnDetails("sub_type", "sub_type", objectSchemaInfo);
            this.timeIndex = addColumnDetails("time", "time", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.dosage_nameIndex = addColumnDetails("dosage_name", "dosage_name", objectSchemaInfo);
            this.dosage_valueIndex = addColumnDetails("dosage_value", "dosage_value", objectSchemaInfo);
            this.dosage_unitIndex = addColumnDetails("dosage_unit", "dosage_unit", objectSchemaInfo);
            this.customDayIntervalIndex = addColumnDetails("customDayInterval", "customDayInterval", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean). The base constructor takes the mutability flag, and the per-field
         * indices are then filled by copy(src, this). Without that second step, every index in the
         * new instance would stay 0.
         */
        ReminderModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ReminderModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReminderModelColumnInfo src = (ReminderModelColumnInfo) rawSrc;
            final ReminderModelColumnInfo dst = (ReminderModelColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.daysIndex = src.daysIndex;
            dst.end_dateIndex = src.end_dateIndex;
            dst.is_activeIndex = src.is_activeIndex;
            dst.meal_typeIndex = src.meal_typeIndex;
            dst.medicine_shapeIndex = src.medicine_shapeIndex;
            dst.nameIndex = src.nameIndex;
            dst.patient_id_fkIndex = src.patient_id_fkIndex;
            dst.start_dateIndex = src.start_dateIndex;
            dst.sub_typeIndex = src.sub_typeIndex;
            dst.timeIndex = src.timeIndex;
            dst.typeIndex = src.typeIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.dosage_nameIndex = src.dosage_nameIndex;
            dst.dosage_valueIndex = src.dosage_valueIndex;
            dst.dosage_unitIndex = src.dosage_unitIndex;
            dst.customDayIntervalIndex = src.customDayIntervalIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded, then returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private ReminderModelColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Every accessor, toString, hashCode and equals
     * dereferences it, so none of them may be called on a proxy that was never bound.
     */
    private ProxyState<ReminderModel> proxyState;
    /**
     * Created lazily on the first getter call and reused afterwards. The setters write through the
     * row's OsList and leave these caches as they are.
     */
    private RealmList<String> daysRealmList;
    private RealmList<Time> timeRealmList;

    /**
     * Reads proxyState, which this class assigns only in realm$injectObjectContext. Every
     * construction site in this class first fills BaseRealm.objectContext. After
     * setConstructionFinished, the setters no longer take their construction-time path.
     */
    elravo_care_features_settings_network_response_ReminderModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ReminderModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ReminderModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields are consulted only while the proxy is under
        // construction. They decide whether values assigned by the model's own constructor reach
        // the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. As in every getter here, checkIfValid runs
     * first, so a proxy whose Realm can no longer be used fails before any column is read.
     */
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs first, so a closed Realm is reported as such. On a valid object
        // the RealmException below follows every time. The id can therefore only be chosen when
        // the row is created, as createObjectInternal, OsObjectBuilder.addInteger and
        // createRowWithPrimaryKey do in this class.
        proxyState.getRealm$realm().checkIfValid();
        // If someone does try to set it we throw an exception.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * On the first call, wraps the row's string list column in a RealmList and caches it. The
     * wrapper is built on the row's OsList, so later writes to the column through realmSet$days
     * still show through the cached instance.
     */
    public RealmList<String> realmGet$days() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (daysRealmList != null) {
            return daysRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.daysIndex, RealmFieldType.STRING_LIST);
            daysRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return daysRealmList;
        }
    }

    /**
     * Replaces the whole list. Existing elements are removed first, then each element is appended
     * in order, and null elements are stored as nulls. A null argument therefore leaves an empty
     * list, not a null one. During construction the write is dropped when defaults are refused or
     * when days is excluded, which createOrUpdateUsingJsonObject arranges whenever its JSON
     * carries days.
     */
    public void realmSet$days(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("days")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.daysIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String element : value) {
            if (element == null) {
                osList.addNull();
            } else {
                osList.addString(element);
            }
        }
    }

    public String realmGet$end_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.end_dateIndex);
    }

    /**
     * Pattern for nullable string columns, also used by meal_type, medicine_shape, start_date,
     * sub_type and the dosage and customDayInterval setters. During construction it writes by row
     * index through the table, with the trailing true marking the value as a default, or does
     * nothing when defaults are refused. After construction it checks the Realm and then stores
     * null or the string through the row.
     */
    public void realmSet$end_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.end_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.end_dateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.end_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.end_dateIndex, value);
        }
    }

    public boolean realmGet$is_active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_activeIndex);
    }

    /**
     * is_active is a required boolean, so there is no null branch. The construction-time write
     * goes through the table with the default flag; the normal write goes through the row after
     * the validity check.
     */
    public void realmSet$is_active(boolean value) {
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

    public String realmGet$meal_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.meal_typeIndex);
    }

    /**
     * Nullable like end_date: a null argument stores null in meal_type instead of being rejected,
     * in both phases.
     */
    public void realmSet$meal_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.meal_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.meal_typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.meal_typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.meal_typeIndex, value);
        }
    }

    public String realmGet$medicine_shape() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.medicine_shapeIndex);
    }

    /**
     * medicine_shape accepts null the same way, so callers can clear it by passing null on a
     * managed object.
     */
    public void realmSet$medicine_shape(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.medicine_shapeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.medicine_shapeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.medicine_shapeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.medicine_shapeIndex, value);
        }
    }

    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * name is a required column, so null is rejected with IllegalArgumentException in both phases.
     * During construction the null check comes after the default-value switch, so a null default
     * is silently ignored when defaults are refused, and throws only when they are accepted.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    public String realmGet$patient_id_fk() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.patient_id_fkIndex);
    }

    /**
     * Required like name. createOrUpdateUsingJsonObject passes an explicit JSON null straight to
     * this setter, so such input ends in the IllegalArgumentException here rather than being
     * skipped.
     */
    public void realmSet$patient_id_fk(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'patient_id_fk' to null.");
            }
            row.getTable().setString(columnInfo.patient_id_fkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'patient_id_fk' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.patient_id_fkIndex, value);
    }

    public String realmGet$start_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.start_dateIndex);
    }

    /**
     * Nullable; the value is stored as given, with no date parsing or validation in this class.
     */
    public void realmSet$start_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.start_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.start_dateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.start_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.start_dateIndex, value);
        }
    }

    public String realmGet$sub_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sub_typeIndex);
    }

    /**
     * sub_type follows the nullable string rules: null clears the column and any other value
     * overwrites it.
     */
    public void realmSet$sub_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sub_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sub_typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sub_typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sub_typeIndex, value);
        }
    }

    /**
     * Cached like realmGet$days, but getModelList opens a link list to Time rows, so every element
     * read from it is a managed Time.
     */
    public RealmList<Time> realmGet$time() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (timeRealmList != null) {
            return timeRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.timeIndex);
            timeRealmList = new RealmList<Time>(Time.class, osList, proxyState.getRealm$realm());
            return timeRealmList;
        }
    }

    /**
     * Links the given Time objects to this row. During construction, an unmanaged list is first
     * rebuilt so that only managed objects get linked: unmanaged non-null elements are copied into
     * the Realm, while nulls and already managed entries are kept. The cast to Realm means this
     * construction path expects a typed Realm instance. The write is skipped when defaults are
     * refused or time is excluded.
     */
    public void realmSet$time(RealmList<Time> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("time")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Time> original = value;
                value = new RealmList<Time>();
                for (Time item : original) {
                    // Replaces each unmanaged element with the managed copy that copyToRealm
                    // returns. The caller's original list is not modified; only the local variable
                    // value points at the new list.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both phases continue here. Each element is passed to checkValidObject before the call
        // that links it.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.timeIndex);
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: each element is overwritten in place.
            int objects = value.size();
            // There is no increment clause. The index moves only through the value returned by the
            // call on the last line of the body, so that value decides when the loop ends.
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = a_2.f((RealmObjectProxy) linkedObject, osList, i, i, 1);
            }
        } else {
            // Reached when the lengths differ or value is null. The link list is emptied first, so
            // a null argument leaves it empty. Example: 3 stored links and a 2-element argument
            // take this branch and end with exactly those 2 links, in the argument's order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                i = a_2.e((RealmObjectProxy) linkedObject, osList, i, 1);
            }
        }
    }

    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Same required-field rules as realmSet$name: IllegalArgumentException on null in both phases,
     * except that a refused default returns before the check.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    public String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updated_atIndex);
    }

    /**
     * updated_at is required and kept as a plain string; no timestamp is generated or parsed here.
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

    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.created_atIndex);
    }

    /**
     * created_at is also required. createUsingJsonStream stores a JSON null for it on an unmanaged
     * object, without this check running at parse time.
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

    public String realmGet$dosage_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dosage_nameIndex);
    }

    /**
     * Nullable dosage fields are stored independently of each other; nothing here checks that
     * name, value and unit are set together.
     */
    public void realmSet$dosage_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dosage_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dosage_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dosage_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dosage_nameIndex, value);
        }
    }

    public String realmGet$dosage_value() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dosage_valueIndex);
    }

    /**
     * dosage_value is a string column, so numeric text is stored as typed and never converted.
     */
    public void realmSet$dosage_value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dosage_valueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dosage_valueIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dosage_valueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dosage_valueIndex, value);
        }
    }

    public String realmGet$dosage_unit() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dosage_unitIndex);
    }

    /**
     * Nullable; a null argument clears dosage_unit in both phases.
     */
    public void realmSet$dosage_unit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dosage_unitIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dosage_unitIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dosage_unitIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dosage_unitIndex, value);
        }
    }

    public String realmGet$customDayInterval() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customDayIntervalIndex);
    }

    /**
     * customDayInterval is stored as a nullable string, not a number; no interval arithmetic
     * happens in this class.
     */
    public void realmSet$customDayInterval(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customDayIntervalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customDayIntervalIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customDayIntervalIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.customDayIntervalIndex, value);
        }
    }

    /**
     * Declares the schema this proxy expects, with one property per column index in
     * ReminderModelColumnInfo. id is flagged as primary key, indexed and required. is_active,
     * name, patient_id_fk, type, updated_at and created_at carry the same final true flag,
     * matching the setters that reject null. The other strings are nullable. days is a value list
     * whose elements may be null, and time links to the Time table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 18 matches the number of properties added below and the count passed to
        // ReminderModelColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ReminderModel", 18, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedValueListProperty("days", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("end_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_active", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("meal_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("medicine_shape", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("patient_id_fk", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("start_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sub_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("time", RealmFieldType.LIST, "Time");
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("updated_at", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("created_at", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("dosage_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dosage_value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dosage_unit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customDayInterval", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema found in the Realm file. The constructor resolves every index by
     * property name, so the column order there need not match the declaration order here.
     */
    public static ReminderModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReminderModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ReminderModel";
    }

    /**
     * Exposes the internal table name as a compile-time constant. It must equal getSimpleClassName
     * and the name used in createExpectedObjectSchemaInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ReminderModel";
    }

    /**
     * Produces a managed ReminderModel from one JSONObject. When update is true, the row with the
     * same id is reused if one exists; otherwise a new row is created. Only keys present in the
     * JSON are written, so absent keys keep defaults or stored values. An explicit null on a
     * required field ends in IllegalArgumentException: thrown here for is_active, and by the
     * setter for the required strings. Each time element goes through the Time proxy with the same
     * update flag.
     */
    @SuppressWarnings("cast")
    public static ReminderModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // days and time are excluded from construction-time defaults whenever the JSON supplies
        // them. As a result, the setters skip the model constructor's list values, and the JSON
        // values written below are the only ones stored. The capacity of 2 fits both names.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("days")) {
            excludeFields.add("days");
        }
        if (json.has("time")) {
            excludeFields.add("time");
        }
        elravo_care_features_settings_network_response_ReminderModelRealmProxy obj = null;
        // The lookup runs only in update mode and only for a non-null id. A null id leaves
        // rowIndex at NO_MATCH, so a new object is created below.
        if (update) {
            Table table = realm.getTable(ReminderModel.class);
            ReminderModelColumnInfo columnInfo = (ReminderModelColumnInfo) realm.getSchema().getColumnInfo(ReminderModel.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // findFirstLong gives the matching row index or NO_MATCH. Because id is the
                // primary key, at most one row can match.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The per-thread context is filled right before construction so the new proxy
                    // binds to the found row. acceptDefaultValue is false, so the model
                    // constructor's defaults cannot overwrite stored values. The finally clears
                    // the context even if construction throws, so the context is left empty for
                    // the next construction on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ReminderModel.class), false, Collections.<String> emptyList());
                    obj = new elravo_care_features_settings_network_response_ReminderModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row had this id. Example: {"id":7} with update false
        // creates row 7; with update true and row 7 present, that row is reused instead. A JSON
        // object with no id key at all is rejected.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit null id is passed to createObjectInternal as a null primary key.
                    // The true argument lets the model constructor's defaults be stored, except
                    // for the fields in excludeFields.
                    obj = (elravo_care_features_settings_network_response_ReminderModelRealmProxy) realm.createObjectInternal(ReminderModel.class, null, true, excludeFields);
                } else {
                    obj = (elravo_care_features_settings_network_response_ReminderModelRealmProxy) realm.createObjectInternal(ReminderModel.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        ProxyUtils.setRealmListWithJsonObject(obj.realmGet$days(), json, "days");
        if (json.has("end_date")) {
            if (json.isNull("end_date")) {
                obj.realmSet$end_date(null);
            } else {
                obj.realmSet$end_date((String) json.getString("end_date"));
            }
        }
        // is_active gets its own null check because a primitive boolean setter cannot receive
        // null. The string fields instead hand null to their setters, which reject it for required
        // columns and store it otherwise.
        if (json.has("is_active")) {
            if (json.isNull("is_active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_active' to null.");
            } else {
                obj.realmSet$is_active((boolean) json.getBoolean("is_active"));
            }
        }
        if (json.has("meal_type")) {
            if (json.isNull("meal_type")) {
                obj.realmSet$meal_type(null);
            } else {
                obj.realmSet$meal_type((String) json.getString("meal_type"));
            }
        }
        if (json.has("medicine_shape")) {
            if (json.isNull("medicine_shape")) {
                obj.realmSet$medicine_shape(null);
            } else {
                obj.realmSet$medicine_shape((String) json.getString("medicine_shape"));
            }
        }
        // name and patient_id_fk are required. The explicit-null branches below therefore reach
        // setters that throw, while the nullable fields above simply store null.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("patient_id_fk")) {
            if (json.isNull("patient_id_fk")) {
                obj.realmSet$patient_id_fk(null);
            } else {
                obj.realmSet$patient_id_fk((String) json.getString("patient_id_fk"));
            }
        }
        if (json.has("start_date")) {
            if (json.isNull("start_date")) {
                obj.realmSet$start_date(null);
            } else {
                obj.realmSet$start_date((String) json.getString("start_date"));
            }
        }
        if (json.has("sub_type")) {
            if (json.isNull("sub_type")) {
                obj.realmSet$sub_type(null);
            } else {
                obj.realmSet$sub_type((String) json.getString("sub_type"));
            }
        }
        // A JSON null clears the link list through realmSet$time. An array replaces the list: it
        // is emptied first, then each element is appended in array order, so the stored order
        // follows the JSON.
        if (json.has("time")) {
            if (json.isNull("time")) {
                obj.realmSet$time(null);
            } else {
                // Clearing before the loop makes an update replace the old links instead of
                // appending to them. Example: 2 stored links and a 3-element array end with
                // exactly those 3.
                obj.realmGet$time().clear();
                JSONArray array = json.getJSONArray("time");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is built or updated by the Time proxy with the same realm and
                    // update flag, then linked to this row.
                    Time item = elravo_care_features_settings_network_response_TimeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$time().add(item);
                }
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                obj.realmSet$updated_at(null);
            } else {
                obj.realmSet$updated_at((String) json.getString("updated_at"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                obj.realmSet$created_at(null);
            } else {
                obj.realmSet$created_at((String) json.getString("created_at"));
            }
        }
        if (json.has("dosage_name")) {
            if (json.isNull("dosage_name")) {
                obj.realmSet$dosage_name(null);
            } else {
                obj.realmSet$dosage_name((String) json.getString("dosage_name"));
            }
        }
        if (json.has("dosage_value")) {
            if (json.isNull("dosage_value")) {
                obj.realmSet$dosage_value(null);
            } else {
                obj.realmSet$dosage_value((String) json.getString("dosage_value"));
            }
        }
        if (json.has("dosage_unit")) {
            if (json.isNull("dosage_unit")) {
                obj.realmSet$dosage_unit(null);
            } else {
                obj.realmSet$dosage_unit((String) json.getString("dosage_unit"));
            }
        }
        if (json.has("customDayInterval")) {
            if (json.isNull("customDayInterval")) {
                obj.realmSet$customDayInterval(null);
            } else {
                obj.realmSet$customDayInterval((String) json.getString("customDayInterval"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged ReminderModel and copies it into the
     * Realm with copyToRealm only at the end, so nothing is written until the whole object has
     * parsed. Keys may come in any order. Unknown keys are skipped, and null tokens for nullable
     * fields are consumed before the setter receives null. The id key must appear or the call
     * fails.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ReminderModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ReminderModel obj = new ReminderModel();
        boolean foundId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null id is rejected. foundId records that the key was seen, because the long field
            // alone cannot tell an absent id from 0.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'id' to null.");
                } else {
                    obj.realmSet$id((long) reader.nextLong());
                }
                foundId = true;
            } else if (name.equals("days")) {
                obj.realmSet$days(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("end_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before the loop moves on. Otherwise the next
                    // nextName call would meet a value where JsonReader expects a name, and
                    // parsing would fail.
                    reader.skipValue();
                    obj.realmSet$end_date(null);
                } else {
                    obj.realmSet$end_date((String) reader.nextString());
                }
            } else if (name.equals("is_active")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'is_active' to null.");
                } else {
                    // A null is rejected for is_active as for id, because a primitive boolean has
                    // no null to store.
                    obj.realmSet$is_active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("meal_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$meal_type(null);
                } else {
                    obj.realmSet$meal_type((String) reader.nextString());
                }
            } else if (name.equals("medicine_shape")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$medicine_shape(null);
                } else {
                    obj.realmSet$medicine_shape((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                // Unlike id and is_active, a null for this required string is not rejected while
                // parsing; it is stored on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$name(null);
                } else {
                    obj.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("patient_id_fk")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$patient_id_fk(null);
                } else {
                    obj.realmSet$patient_id_fk((String) reader.nextString());
                }
            } else if (name.equals("start_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$start_date(null);
                } else {
                    obj.realmSet$start_date((String) reader.nextString());
                }
            } else if (name.equals("sub_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$sub_type(null);
                } else {
                    obj.realmSet$sub_type((String) reader.nextString());
                }
            } else if (name.equals("time")) {
                // A non-null array starts from a fresh empty RealmList, then appends each Time
                // read by the Time proxy in array order. beginArray and endArray bracket the loop,
                // so the reader ends up just past the array.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$time(null);
                } else {
                    obj.realmSet$time(new RealmList<Time>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Time item = elravo_care_features_settings_network_response_TimeRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$time().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$type(null);
                } else {
                    obj.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$updated_at(null);
                } else {
                    obj.realmSet$updated_at((String) reader.nextString());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$created_at(null);
                } else {
                    obj.realmSet$created_at((String) reader.nextString());
                }
            } else if (name.equals("dosage_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dosage_name(null);
                } else {
                    obj.realmSet$dosage_name((String) reader.nextString());
                }
            } else if (name.equals("dosage_value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dosage_value(null);
                } else {
                    obj.realmSet$dosage_value((String) reader.nextString());
                }
            } else if (name.equals("dosage_unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$dosage_unit(null);
                } else {
                    obj.realmSet$dosage_unit((String) reader.nextString());
                }
            } else if (name.equals("customDayInterval")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$customDayInterval(null);
                } else {
                    obj.realmSet$customDayInterval((String) reader.nextString());
                }
            } else {
                // Keys this model does not know are consumed and ignored, so extra fields in the
                // input do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, which is why an id may appear at any position among the
        // keys.
        if (!foundId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the parsed object into a managed one and returns that; the unmanaged
        // obj itself is not the result.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ReminderModel for object, choosing between four outcomes. It returns the
     * object itself when it is already managed by a Realm with the same path, and the cached copy
     * when this import already handled it. When update is true and a row with its id exists, it
     * returns that row, updated. Otherwise it returns a fresh copy. A managed object from another
     * thread is refused with IllegalArgumentException before anything is written.
     */
    public static ReminderModel copyOrUpdate(Realm realm, ReminderModelColumnInfo columnInfo, ReminderModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // threadId is compared before the path, so an object from the same file but
                // another thread is still refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a Realm with a different path is not returned as is; it
                // falls through to be copied into this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for the whole operation, so
        // an object reached more than once yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ReminderModel) cachedRealmObject;
        }
        elravo_care_features_settings_network_response_ReminderModelRealmProxy realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as update and drops to false when no row has this id, so update mode
        // with a new id behaves like a plain copy. Example: update true with id 42 absent goes to
        // copy; with id 42 present it goes to update.
        if (canUpdate) {
            Table table = realm.getTable(ReminderModel.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue is false here as well, so binding the proxy to the
                    // existing row does not write the model constructor's defaults over it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new elravo_care_features_settings_network_response_ReminderModelRealmProxy();
                    // The proxy is cached before update runs, so any later lookup of object in
                    // this operation finds the bound proxy rather than starting another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update receives the proxy bound to the found row. copy receives the original update
        // flag, which it forwards to the nested Time copies.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a row for an object not yet in the Realm. All scalar and string-list fields are
     * staged in an OsObjectBuilder and written with one createNewObject. Only afterwards are the
     * time links added, each resolved through the cache or copied by the Time proxy's
     * copyOrUpdate.
     */
    public static ReminderModel copy(Realm realm, ReminderModelColumnInfo columnInfo, ReminderModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ReminderModel) cachedRealmObject;
        }

        Table table = realm.getTable(ReminderModel.class);
        // The builder is sized from maxColumnIndexValue, and flags carries the caller's ImportFlag
        // settings into the native write.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$id());
        builder.addStringList(columnInfo.daysIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$days());
        builder.addString(columnInfo.end_dateIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$end_date());
        builder.addBoolean(columnInfo.is_activeIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$is_active());
        builder.addString(columnInfo.meal_typeIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$meal_type());
        builder.addString(columnInfo.medicine_shapeIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$medicine_shape());
        builder.addString(columnInfo.nameIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.patient_id_fkIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$patient_id_fk());
        builder.addString(columnInfo.start_dateIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$start_date());
        builder.addString(columnInfo.sub_typeIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$sub_type());
        builder.addString(columnInfo.typeIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$type());
        builder.addString(columnInfo.updated_atIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$updated_at());
        builder.addString(columnInfo.created_atIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$created_at());
        builder.addString(columnInfo.dosage_nameIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$dosage_name());
        builder.addString(columnInfo.dosage_valueIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$dosage_value());
        builder.addString(columnInfo.dosage_unitIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$dosage_unit());
        builder.addString(columnInfo.customDayIntervalIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$customDayInterval());

        // Create the underlying object and cache it before setting any object/objectlist references
        elravo_care_features_settings_network_response_ReminderModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching right after creation means any path that reaches newObject again while the Time
        // links are being copied gets this same copy, not a second row.
        cache.put(newObject, realmObjectCopy);

        RealmList<? extends RealmModel> timeList = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$time();
        // A null source list leaves the new row's list as created. Otherwise the managed list is
        // cleared and refilled in source order.
        if (timeList != null) {
            RealmList<Time> timeManagedCopy = realmObjectCopy.realmGet$time();
            timeManagedCopy.clear();
            for (int i = 0; i < timeList.size(); i++) {
                RealmModel timeItem = timeList.get(i);
                // A Time already copied earlier in this operation is linked again rather than
                // copied twice, so shared Time objects stay shared.
                RealmModel cachetime = cache.get(timeItem);
                if (cachetime != null) {
                    timeManagedCopy.add((Time) cachetime);
                } else {
                    timeManagedCopy.add(elravo_care_features_settings_network_response_TimeRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_network_response_TimeRealmProxy.TimeColumnInfo) realm.getSchema().getColumnInfo(Time.class), (Time) timeItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one object with raw table calls, without building a proxy, and returns its row
     * index. A new row is created for the id. If a row with that id already exists,
     * throwDuplicatePrimaryKeyException is called instead of overwriting, unlike insertOrUpdate.
     * Null strings are not written, so those columns keep what the new row starts with.
     */
    public static long insert(Realm realm, ReminderModel object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at the same path is not inserted again; the method
        // returns at once.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.i((RealmObjectProxy) object);
        }
        Table table = realm.getTable(ReminderModel.class);
        long tableNativePtr = table.getNativePtr();
        ReminderModelColumnInfo columnInfo = (ReminderModelColumnInfo) realm.getSchema().getColumnInfo(ReminderModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        Long primaryKeyValue = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id());
        }
        // Example: inserting id 5 into a table without id 5 creates the row; inserting id 5 again
        // takes the else branch instead of creating a second row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the days and time lists are written, so a Time graph that
        // leads back to this object resolves to this row instead of inserting it again.
        cache.put(object, rowIndex);
        RealmList<String> realmGet$days = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$days();
        if (realmGet$days != null) {
            // The OsList is opened on the new row's days column and the elements are appended,
            // nulls as nulls. A null source list leaves the column untouched.
            OsList daysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.daysIndex);
            for (String daysItem : realmGet$days) {
                if (daysItem == null) {
                    daysOsList.addNull();
                } else {
                    daysOsList.addString(daysItem);
                }
            }
        }

        String realmGet$end_date = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$end_date();
        if (realmGet$end_date != null) {
            // The trailing false marks this as an ordinary write, not a default. Every column
            // write in the insert helpers passes it.
            Table.nativeSetString(tableNativePtr, columnInfo.end_dateIndex, rowIndex, realmGet$end_date, false);
        }
        // is_active is always written, because a primitive boolean never comes back null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_activeIndex, rowIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$is_active(), false);
        String realmGet$meal_type = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$meal_type();
        if (realmGet$meal_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.meal_typeIndex, rowIndex, realmGet$meal_type, false);
        }
        String realmGet$medicine_shape = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$medicine_shape();
        if (realmGet$medicine_shape != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medicine_shapeIndex, rowIndex, realmGet$medicine_shape, false);
        }
        String realmGet$name = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$patient_id_fk = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$patient_id_fk();
        if (realmGet$patient_id_fk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.patient_id_fkIndex, rowIndex, realmGet$patient_id_fk, false);
        }
        String realmGet$start_date = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$start_date();
        if (realmGet$start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_dateIndex, rowIndex, realmGet$start_date, false);
        }
        String realmGet$sub_type = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$sub_type();
        if (realmGet$sub_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_typeIndex, rowIndex, realmGet$sub_type, false);
        }
        // Each Time gets its row index from the cache, or from the Time proxy's insert when it is
        // not cached yet. That index is then appended as a link, so a Time object shared by
        // several reminders is linked, not duplicated.
        RealmList<Time> timeList = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$time();
        if (timeList != null) {
            OsList timeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeIndex);
            for (Time timeItem : timeList) {
                Long cacheItemIndextime = cache.get(timeItem);
                if (cacheItemIndextime == null) {
                    cacheItemIndextime = elravo_care_features_settings_network_response_TimeRealmProxy.insert(realm, timeItem, cache);
                }
                timeOsList.addRow(cacheItemIndextime);
            }
        }

        String realmGet$type = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$updated_at = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        }
        String realmGet$created_at = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        }
        String realmGet$dosage_name = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$dosage_name();
        if (realmGet$dosage_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dosage_nameIndex, rowIndex, realmGet$dosage_name, false);
        }
        String realmGet$dosage_value = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$dosage_value();
        if (realmGet$dosage_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dosage_valueIndex, rowIndex, realmGet$dosage_value, false);
        }
        String realmGet$dosage_unit = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$dosage_unit();
        if (realmGet$dosage_unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dosage_unitIndex, rowIndex, realmGet$dosage_unit, false);
        }
        String realmGet$customDayInterval = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$customDayInterval();
        if (realmGet$customDayInterval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customDayIntervalIndex, rowIndex, realmGet$customDayInterval, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, column info and primary-key column are looked up once for
     * all objects. Objects already in the cache are skipped entirely, and managed objects of the
     * same Realm path only record their existing row index. Every other object goes through the
     * same steps as the single insert, including the check for an existing id.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ReminderModel.class);
        long tableNativePtr = table.getNativePtr();
        ReminderModelColumnInfo columnInfo = (ReminderModelColumnInfo) realm.getSchema().getColumnInfo(ReminderModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        ReminderModel object = null;
        while (objects.hasNext()) {
            object = (ReminderModel) objects.next();
            // The cache check comes first, so the same object appearing twice in the iterator, or
            // already written earlier in this operation, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing row index lets later Time links or repeated entries
                    // find this object without another insert.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Long primaryKeyValue = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<String> realmGet$days = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$days();
                if (realmGet$days != null) {
                    OsList daysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.daysIndex);
                    for (String daysItem : realmGet$days) {
                        if (daysItem == null) {
                            daysOsList.addNull();
                        } else {
                            daysOsList.addString(daysItem);
                        }
                    }
                }

                String realmGet$end_date = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$end_date();
                if (realmGet$end_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_dateIndex, rowIndex, realmGet$end_date, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_activeIndex, rowIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$is_active(), false);
                String realmGet$meal_type = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$meal_type();
                if (realmGet$meal_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.meal_typeIndex, rowIndex, realmGet$meal_type, false);
                }
                String realmGet$medicine_shape = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$medicine_shape();
                if (realmGet$medicine_shape != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medicine_shapeIndex, rowIndex, realmGet$medicine_shape, false);
                }
                String realmGet$name = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$patient_id_fk = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$patient_id_fk();
                if (realmGet$patient_id_fk != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.patient_id_fkIndex, rowIndex, realmGet$patient_id_fk, false);
                }
                String realmGet$start_date = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$start_date();
                if (realmGet$start_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.start_dateIndex, rowIndex, realmGet$start_date, false);
                }
                String realmGet$sub_type = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$sub_type();
                if (realmGet$sub_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sub_typeIndex, rowIndex, realmGet$sub_type, false);
                }
                // Time links are resolved the same way as in the single insert. The shared cache
                // means a Time inserted for one reminder is reused by later reminders in this
                // batch.
                RealmList<Time> timeList = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$time();
                if (timeList != null) {
                    OsList timeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeIndex);
                    for (Time timeItem : timeList) {
                        Long cacheItemIndextime = cache.get(timeItem);
                        if (cacheItemIndextime == null) {
                            cacheItemIndextime = elravo_care_features_settings_network_response_TimeRealmProxy.insert(realm, timeItem, cache);
                        }
                        timeOsList.addRow(cacheItemIndextime);
                    }
                }

                String realmGet$type = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$updated_at = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                }
                String realmGet$created_at = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                }
                String realmGet$dosage_name = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$dosage_name();
                if (realmGet$dosage_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dosage_nameIndex, rowIndex, realmGet$dosage_name, false);
                }
                String realmGet$dosage_value = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$dosage_value();
                if (realmGet$dosage_value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dosage_valueIndex, rowIndex, realmGet$dosage_value, false);
                }
                String realmGet$dosage_unit = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$dosage_unit();
                if (realmGet$dosage_unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dosage_unitIndex, rowIndex, realmGet$dosage_unit, false);
                }
                String realmGet$customDayInterval = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$customDayInterval();
                if (realmGet$customDayInterval != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customDayIntervalIndex, rowIndex, realmGet$customDayInterval, false);
                }
            }
        }
    }

    /**
     * Upserts one object with raw table calls. It reuses the row with the same id or creates one,
     * then writes every column, nulls included, so the row ends up matching the object instead of
     * keeping old values. The days list is emptied and refilled. The time list is handled position
     * by position when its length is unchanged, and rebuilt otherwise.
     */
    public static long insertOrUpdate(Realm realm, ReminderModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.i((RealmObjectProxy) object);
        }
        Table table = realm.getTable(ReminderModel.class);
        long tableNativePtr = table.getNativePtr();
        ReminderModelColumnInfo columnInfo = (ReminderModelColumnInfo) realm.getSchema().getColumnInfo(ReminderModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        if (Long.valueOf(((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Existing rows are reused with no duplicate check; that is the difference from
            // insert. Example: id 5 present updates row 5, id 5 absent creates it.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        // Emptied before refilling, since the row may already hold old entries. A null days list
        // therefore leaves the column empty.
        OsList daysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.daysIndex);
        daysOsList.removeAll();
        RealmList<String> realmGet$days = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$days();
        if (realmGet$days != null) {
            for (String daysItem : realmGet$days) {
                if (daysItem == null) {
                    daysOsList.addNull();
                } else {
                    daysOsList.addString(daysItem);
                }
            }
        }

        String realmGet$end_date = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$end_date();
        if (realmGet$end_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_dateIndex, rowIndex, realmGet$end_date, false);
        } else {
            // Unlike insert, null is written explicitly, because an existing row would otherwise
            // keep its previous end_date.
            Table.nativeSetNull(tableNativePtr, columnInfo.end_dateIndex, rowIndex, false);
        }
        // is_active is overwritten on every upsert, so the stored flag always matches the object's
        // current boolean.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_activeIndex, rowIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$is_active(), false);
        String realmGet$meal_type = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$meal_type();
        if (realmGet$meal_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.meal_typeIndex, rowIndex, realmGet$meal_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.meal_typeIndex, rowIndex, false);
        }
        String realmGet$medicine_shape = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$medicine_shape();
        if (realmGet$medicine_shape != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medicine_shapeIndex, rowIndex, realmGet$medicine_shape, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.medicine_shapeIndex, rowIndex, false);
        }
        String realmGet$name = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$patient_id_fk = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$patient_id_fk();
        if (realmGet$patient_id_fk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.patient_id_fkIndex, rowIndex, realmGet$patient_id_fk, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.patient_id_fkIndex, rowIndex, false);
        }
        String realmGet$start_date = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$start_date();
        if (realmGet$start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_dateIndex, rowIndex, realmGet$start_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_dateIndex, rowIndex, false);
        }
        String realmGet$sub_type = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$sub_type();
        if (realmGet$sub_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_typeIndex, rowIndex, realmGet$sub_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sub_typeIndex, rowIndex, false);
        }
        // The link list is opened before the object's list is read, because its current size picks
        // the branch below.
        OsList timeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeIndex);
        RealmList<Time> timeList = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$time();
        // Example: 3 stored links and 3 Time items take this branch without clearing. With 2 or 4
        // items, or a null list, the else branch clears the list and rebuilds it, so a null list
        // ends empty.
        if (timeList != null && timeList.size() == timeOsList.size()) {
            // Equal lengths: each element is overwritten in place.
            int objects = timeList.size();
            for (int i = 0; i < objects; ) {
                Time timeItem = timeList.get(i);
                Long cacheItemIndextime = cache.get(timeItem);
                if (cacheItemIndextime == null) {
                    // Time items not yet seen in this operation are upserted by the Time proxy
                    // first; their row index is what gets linked.
                    cacheItemIndextime = elravo_care_features_settings_network_response_TimeRealmProxy.insertOrUpdate(realm, timeItem, cache);
                }
                // As in realmSet$time, the loop index advances only through the value this call
                // returns.
                i = a_2.g(cacheItemIndextime, timeOsList, i, i, 1);
            }
        } else {
            // The old links are dropped before the new ones are added. Example: 3 stored links and
            // 2 items end with exactly those 2.
            timeOsList.removeAll();
            if (timeList != null) {
                for (Time timeItem : timeList) {
                    Long cacheItemIndextime = cache.get(timeItem);
                    if (cacheItemIndextime == null) {
                        cacheItemIndextime = elravo_care_features_settings_network_response_TimeRealmProxy.insertOrUpdate(realm, timeItem, cache);
                    }
                    timeOsList.addRow(cacheItemIndextime);
                }
            }
        }

        String realmGet$type = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            // Required columns such as type also get nativeSetNull when the object holds null; no
            // Java-side check stops that here.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$updated_at = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        String realmGet$created_at = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        String realmGet$dosage_name = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$dosage_name();
        if (realmGet$dosage_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dosage_nameIndex, rowIndex, realmGet$dosage_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dosage_nameIndex, rowIndex, false);
        }
        String realmGet$dosage_value = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$dosage_value();
        if (realmGet$dosage_value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dosage_valueIndex, rowIndex, realmGet$dosage_value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dosage_valueIndex, rowIndex, false);
        }
        String realmGet$dosage_unit = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$dosage_unit();
        if (realmGet$dosage_unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dosage_unitIndex, rowIndex, realmGet$dosage_unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dosage_unitIndex, rowIndex, false);
        }
        String realmGet$customDayInterval = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$customDayInterval();
        if (realmGet$customDayInterval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customDayIntervalIndex, rowIndex, realmGet$customDayInterval, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customDayIntervalIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk upsert. Table lookups happen once outside the loop, and objects already in the cache
     * are skipped. Managed objects of the same path only record their row index. Every other
     * object gets the same full overwrite as the single insertOrUpdate, including explicit nulls
     * and rebuilt lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ReminderModel.class);
        long tableNativePtr = table.getNativePtr();
        ReminderModelColumnInfo columnInfo = (ReminderModelColumnInfo) realm.getSchema().getColumnInfo(ReminderModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        ReminderModel object = null;
        while (objects.hasNext()) {
            object = (ReminderModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                if (Long.valueOf(((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$id());
                }
                // The cache is keyed by object, not by id. Two distinct objects with the same id
                // in one batch both reach this point, and the second overwrites the row the first
                // wrote.
                cache.put(object, rowIndex);
                OsList daysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.daysIndex);
                // Same reset-and-refill as the single-object form, so the stored days always equal
                // the last written object's list.
                daysOsList.removeAll();
                RealmList<String> realmGet$days = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$days();
                if (realmGet$days != null) {
                    for (String daysItem : realmGet$days) {
                        if (daysItem == null) {
                            daysOsList.addNull();
                        } else {
                            daysOsList.addString(daysItem);
                        }
                    }
                }

                String realmGet$end_date = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$end_date();
                if (realmGet$end_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_dateIndex, rowIndex, realmGet$end_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.end_dateIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_activeIndex, rowIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$is_active(), false);
                String realmGet$meal_type = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$meal_type();
                if (realmGet$meal_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.meal_typeIndex, rowIndex, realmGet$meal_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.meal_typeIndex, rowIndex, false);
                }
                String realmGet$medicine_shape = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$medicine_shape();
                if (realmGet$medicine_shape != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medicine_shapeIndex, rowIndex, realmGet$medicine_shape, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.medicine_shapeIndex, rowIndex, false);
                }
                String realmGet$name = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$patient_id_fk = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$patient_id_fk();
                if (realmGet$patient_id_fk != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.patient_id_fkIndex, rowIndex, realmGet$patient_id_fk, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.patient_id_fkIndex, rowIndex, false);
                }
                String realmGet$start_date = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$start_date();
                if (realmGet$start_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.start_dateIndex, rowIndex, realmGet$start_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.start_dateIndex, rowIndex, false);
                }
                String realmGet$sub_type = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$sub_type();
                if (realmGet$sub_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sub_typeIndex, rowIndex, realmGet$sub_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sub_typeIndex, rowIndex, false);
                }
                OsList timeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeIndex);
                RealmList<Time> timeList = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$time();
                // Same branch choice as the single-object form: handled position by position when
                // the sizes match, otherwise cleared and rebuilt.
                if (timeList != null && timeList.size() == timeOsList.size()) {
                    // Equal lengths: each element is overwritten in place.
                    int objectCount = timeList.size();
                    for (int i = 0; i < objectCount; ) {
                        Time timeItem = timeList.get(i);
                        Long cacheItemIndextime = cache.get(timeItem);
                        if (cacheItemIndextime == null) {
                            cacheItemIndextime = elravo_care_features_settings_network_response_TimeRealmProxy.insertOrUpdate(realm, timeItem, cache);
                        }
                        i = a_2.g(cacheItemIndextime, timeOsList, i, i, 1);
                    }
                } else {
                    timeOsList.removeAll();
                    if (timeList != null) {
                        for (Time timeItem : timeList) {
                            Long cacheItemIndextime = cache.get(timeItem);
                            if (cacheItemIndextime == null) {
                                cacheItemIndextime = elravo_care_features_settings_network_response_TimeRealmProxy.insertOrUpdate(realm, timeItem, cache);
                            }
                            timeOsList.addRow(cacheItemIndextime);
                        }
                    }
                }

                String realmGet$type = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$updated_at = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
                }
                String realmGet$created_at = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                }
                String realmGet$dosage_name = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$dosage_name();
                if (realmGet$dosage_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dosage_nameIndex, rowIndex, realmGet$dosage_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dosage_nameIndex, rowIndex, false);
                }
                String realmGet$dosage_value = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$dosage_value();
                if (realmGet$dosage_value != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dosage_valueIndex, rowIndex, realmGet$dosage_value, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dosage_valueIndex, rowIndex, false);
                }
                String realmGet$dosage_unit = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$dosage_unit();
                if (realmGet$dosage_unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dosage_unitIndex, rowIndex, realmGet$dosage_unit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dosage_unitIndex, rowIndex, false);
                }
                String realmGet$customDayInterval = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) object).realmGet$customDayInterval();
                if (realmGet$customDayInterval != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customDayIntervalIndex, rowIndex, realmGet$customDayInterval, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customDayIntervalIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Binds a new proxy to row. The per-thread context is filled just for the constructor call and
     * cleared right after, so it cannot leak into an unrelated construction on this thread.
     * Because defaults are refused, the model constructor's field values cannot overwrite what
     * OsObjectBuilder just stored.
     */
    private static elravo_care_features_settings_network_response_ReminderModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ReminderModel.class), false, Collections.<String>emptyList());
        elravo_care_features_settings_network_response_ReminderModelRealmProxy obj = new elravo_care_features_settings_network_response_ReminderModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Builds an unmanaged ReminderModel from a managed one. Scalars and days are copied, and time
     * links are followed down to maxDepth. Returns null when currentDepth is past maxDepth or the
     * input is null. The cache records, per source object, the copy and the smallest depth at
     * which it was filled, so an object reached through several paths comes out as one copy.
     */
    public static ReminderModel createDetachedCopy(ReminderModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ReminderModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ReminderModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. One made deeper is
            // filled again from this depth, and minDepth is lowered. Example: with maxDepth 2, an
            // object first reached at depth 2 got a null time list; reached again at depth 1, it
            // is refilled and its Time items are copied at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (ReminderModel) cachedObject.object;
            }
            unmanagedObject = (ReminderModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface unmanagedCopy = (elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) unmanagedObject;
        elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface realmSource = (elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // days gets a new unmanaged list filled with the managed list's current values, so the
        // detached copy holds values rather than a link to the row.
        unmanagedCopy.realmSet$days(new RealmList<String>());
        unmanagedCopy.realmGet$days().addAll(realmSource.realmGet$days());
        unmanagedCopy.realmSet$end_date(realmSource.realmGet$end_date());
        unmanagedCopy.realmSet$is_active(realmSource.realmGet$is_active());
        unmanagedCopy.realmSet$meal_type(realmSource.realmGet$meal_type());
        unmanagedCopy.realmSet$medicine_shape(realmSource.realmGet$medicine_shape());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$patient_id_fk(realmSource.realmGet$patient_id_fk());
        unmanagedCopy.realmSet$start_date(realmSource.realmGet$start_date());
        unmanagedCopy.realmSet$sub_type(realmSource.realmGet$sub_type());

        // Deep copy of time
        if (currentDepth == maxDepth) {
            // At the depth limit, time is set to null rather than to an empty list, so a cut-off
            // list and a truly empty one stay distinguishable.
            unmanagedCopy.realmSet$time(null);
        } else {
            RealmList<Time> managedtimeList = realmSource.realmGet$time();
            RealmList<Time> unmanagedtimeList = new RealmList<Time>();
            unmanagedCopy.realmSet$time(unmanagedtimeList);
            int nextDepth = currentDepth + 1;
            int size = managedtimeList.size();
            for (int i = 0; i < size; i++) {
                // Nested copies share the same cache and are made one level deeper. The size is
                // read once before the loop, so the copy reflects the list as it was at that
                // moment.
                Time item = elravo_care_features_settings_network_response_TimeRealmProxy.createDetachedCopy(managedtimeList.get(i), nextDepth, maxDepth, cache);
                unmanagedtimeList.add(item);
            }
        }

        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$dosage_name(realmSource.realmGet$dosage_name());
        unmanagedCopy.realmSet$dosage_value(realmSource.realmGet$dosage_value());
        unmanagedCopy.realmSet$dosage_unit(realmSource.realmGet$dosage_unit());
        unmanagedCopy.realmSet$customDayInterval(realmSource.realmGet$customDayInterval());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, id included,
     * in one OsObjectBuilder.updateExistingObject call. Time items are resolved through the cache
     * or through the Time proxy's copyOrUpdate with update forced to true. The whole list is then
     * handed to the builder, while a null list takes the other branch. realmObject itself is
     * returned, already bound to that row.
     */
    static ReminderModel update(Realm realm, ReminderModelColumnInfo columnInfo, ReminderModel realmObject, ReminderModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ReminderModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$id());
        builder.addStringList(columnInfo.daysIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$days());
        builder.addString(columnInfo.end_dateIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$end_date());
        builder.addBoolean(columnInfo.is_activeIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$is_active());
        builder.addString(columnInfo.meal_typeIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$meal_type());
        builder.addString(columnInfo.medicine_shapeIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$medicine_shape());
        builder.addString(columnInfo.nameIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$name());
        builder.addString(columnInfo.patient_id_fkIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$patient_id_fk());
        builder.addString(columnInfo.start_dateIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$start_date());
        builder.addString(columnInfo.sub_typeIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$sub_type());

        RealmList<? extends RealmModel> timeList = ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$time();
        if (timeList != null) {
            // The managed Time objects are gathered in an unmanaged RealmList first, because the
            // builder takes the list as a whole.
            RealmList<Time> timeManagedCopy = new RealmList<>();
            for (int i = 0; i < timeList.size(); i++) {
                RealmModel timeItem = timeList.get(i);
                RealmModel cachetime = cache.get(timeItem);
                if (cachetime != null) {
                    timeManagedCopy.add((Time) cachetime);
                } else {
                    // update is passed as true here regardless of the caller's flag, because this
                    // path is only reached in update mode.
                    timeManagedCopy.add(elravo_care_features_settings_network_response_TimeRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_network_response_TimeRealmProxy.TimeColumnInfo) realm.getSchema().getColumnInfo(Time.class), (Time) timeItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.timeIndex, timeManagedCopy);
        } else {
            a_2.z(builder, columnInfo.timeIndex);
        }
        builder.addString(columnInfo.typeIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$type());
        builder.addString(columnInfo.updated_atIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$updated_at());
        builder.addString(columnInfo.created_atIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$created_at());
        builder.addString(columnInfo.dosage_nameIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$dosage_name());
        builder.addString(columnInfo.dosage_valueIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$dosage_value());
        builder.addString(columnInfo.dosage_unitIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$dosage_unit());
        builder.addString(columnInfo.customDayIntervalIndex, ((elravo_care_features_settings_network_response_ReminderModelRealmProxyInterface) newObject).realmGet$customDayInterval());

        // This row's columns change only at this call; everything above was staged in the builder.
        // Nested Time rows, however, may already have been written by copyOrUpdate.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = UiHelpers.newBuilderWith("ReminderModel = proxy[", "{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{days:");
        stringBuilder.append("RealmList<String>[");
        stringBuilder.append(realmGet$days().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        a_2.B(stringBuilder, realmGet$end_date() != null ? realmGet$end_date() : "null", "}", ",", "{is_active:");
        stringBuilder.append(realmGet$is_active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meal_type:");
        a_2.B(stringBuilder, realmGet$meal_type() != null ? realmGet$meal_type() : "null", "}", ",", "{medicine_shape:");
        a_2.B(stringBuilder, realmGet$medicine_shape() != null ? realmGet$medicine_shape() : "null", "}", ",", "{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{patient_id_fk:");
        stringBuilder.append(realmGet$patient_id_fk());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_date:");
        a_2.B(stringBuilder, realmGet$start_date() != null ? realmGet$start_date() : "null", "}", ",", "{sub_type:");
        a_2.B(stringBuilder, realmGet$sub_type() != null ? realmGet$sub_type() : "null", "}", ",", "{time:");
        stringBuilder.append("RealmList<Time>[");
        stringBuilder.append(realmGet$time().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dosage_name:");
        a_2.B(stringBuilder, realmGet$dosage_name() != null ? realmGet$dosage_name() : "null", "}", ",", "{dosage_value:");
        a_2.B(stringBuilder, realmGet$dosage_value() != null ? realmGet$dosage_value() : "null", "}", ",", "{dosage_unit:");
        a_2.B(stringBuilder, realmGet$dosage_unit() != null ? realmGet$dosage_unit() : "null", "}", ",", "{customDayInterval:");
        return a_2.u(stringBuilder, realmGet$customDayInterval() != null ? realmGet$customDayInterval() : "null", "}", "]");
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = a_2.n(proxyState);
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index to 32 bits by XOR of its halves. For example, 5 stays 5,
        // while 4294967297 (2^32 + 1) becomes 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        elravo_care_features_settings_network_response_ReminderModelRealmProxy aReminderModel = (elravo_care_features_settings_network_response_ReminderModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aReminderModel.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = a_2.n(proxyState);
        String otherTableName = a_2.n(aReminderModel.proxyState);
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aReminderModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}

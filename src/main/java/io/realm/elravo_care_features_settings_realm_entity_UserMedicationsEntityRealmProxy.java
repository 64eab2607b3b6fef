/*
 * Backs the UserMedicationsEntity model with one Realm table row. Each realmGet$ and realmSet$
 * accessor reads or writes a column of the row held in proxyState, using column indexes that
 * UserMedicationsEntityColumnInfo resolves by name from the schema. Static helpers move data the
 * other way: they build or update rows from a JSONObject, a streamed JsonReader or an unmanaged
 * object, and createDetachedCopy turns a row back into a plain object. The time field links to
 * MedicationTimeEntity rows, and every path hands those elements to that model's proxy while
 * sharing one identity cache. A proxy is only built while BaseRealm.objectContext holds the realm,
 * row and column info, which realm$injectObjectContext consumes during construction.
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

import elravo.care.features.settings.realm.entity.MedicationTimeEntity;
import elravo.care.features.settings.realm.entity.UserMedicationsEntity;

/**
 * Managed subclass of UserMedicationsEntity whose accessors read and write a stored row instead of
 * Java fields. Every value seen through an instance lives in the Realm file, and each access first
 * checks that the owning Realm can still be used.
 */
@SuppressWarnings("all")
public class elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy extends UserMedicationsEntity
    implements RealmObjectProxy, elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, resolved by name from the live schema, so
     * accessors can address a row's columns without name lookups. The 26 passed to super is the
     * number of columns registered below. Adding a field means adding its index field, its
     * addColumnDetails call in the schema constructor and its line in copy(ColumnInfo,
     * ColumnInfo); leaving any of these out gives a stale or zero index in copies.
     */
    static final class UserMedicationsEntityColumnInfo extends ColumnInfo {
        /**
         * Highest column index in the table, read from the schema after every column is
         * registered; copy and update size their OsObjectBuilder with it, so it must cover every
         * index used there.
         */
        long maxColumnIndexValue;
        /**
         * Primary-key column. copyOrUpdate, insert, insertOrUpdate and the JSONObject import look
         * rows up by the value in this column.
         */
        long idIndex;
        long titleIndex;
        long route_of_administrationIndex;
        long medication_unitIndex;
        long drug_concentrationIndex;
        long drug_concentration_unitIndex;
        /**
         * custom_days is the only nullable integer column, so its accessors check the null flag
         * before reading a number.
         */
        long custom_daysIndex;
        long daysIndex;
        long doseIndex;
        long dose_unitIndex;
        long flow_rateIndex;
        long flow_rate_unitIndex;
        long medication_id_fkIndex;
        long medication_route_typeIndex;
        long reminder_id_data_fkIndex;
        long start_dateIndex;
        long medication_start_dateIndex;
        long medication_end_dateIndex;
        long typeIndex;
        long number_of_breathsIndex;
        long meal_typeIndex;
        long is_deletedIndex;
        /**
         * Index of the link-list column that holds MedicationTimeEntity rows; it is read through
         * getModelList rather than a scalar getter.
         */
        long timeIndex;
        long created_atIndex;
        long updated_atIndex;
        long reminder_is_activeIndex;

        /**
         * Resolves every index from the UserMedicationsEntity entry of the given schema, so that
         * schema must already contain this class. The order of the calls does not matter for
         * correctness, since each index is looked up by name.
         */
        UserMedicationsEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserMedicationsEntity");
            // addColumnDetails takes the Java field name and the stored column name, identical for
            // every field here, and returns that column's index in this schema.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.route_of_administrationIndex = addColumnDetails("route_of_administration", "route_of_administration", objectSchemaInfo);
            this.medication_unitIndex = addColumnDetails("medication_unit", "medication_unit", objectSchemaInfo);
            this.drug_concentrationIndex = addColumnDetails("drug_concentration", "drug_concentration", objectSchemaInfo);
            this.drug_concentration_unitIndex = addColumnDetails("drug_concentration_unit", "drug_concentration_unit", objectSchemaInfo);
            this.custom_daysIndex = addColumnDetails("custom_days", "custom_days", objectSchemaInfo);
            this.daysIndex = addColumnDetails("days", "days", objectSchemaInfo);
            this.doseIndex = addColumnDetails("dose", "dose", objectSchemaInfo);
            this.dose_unitIndex = addColumnDetails("dose_unit", "dose_unit", objectSchemaInfo);
            this.flow_rateIndex = addColumnDetails("flow_rate", "flow_rate", objectSchemaInfo);
            this.flow_rate_unitIndex = addColumnDetails("flow_rate_unit", "flow_rate_unit", objectSchemaInfo);
            this.medication_id_fkIndex = addColumnDetails("medication_id_fk", "medication_id_fk", objectSchemaInfo);
            this.medication_route_typeIndex = addColumnDetails("medication_route_type", "medication_route_type", objectSchemaInfo);
            this.reminder_id_data_fkIndex = addColumnDetails("reminder_id_data_fk", "reminder_id_data_fk", objectSchemaInfo);
            this.start_dateIndex = addColumnDetails("start_date", "start_date", objectSchemaInfo);
            this.medication_start_dateIndex = addColumnDetails("medication_start_date", "medication_start_date", objectSchemaInfo);
            this.medication_end_dateIndex = addColumnDetails("medication_end_date", "medication_end_date", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.number_of_breathsIndex = addColumnDetails("number_of_breaths", "number_of_breaths", objectSchemaInfo);
            this.meal_typeIndex = addColumnDetails("meal_type", "meal_type", objectSchemaInfo);
            this.is_deletedIndex = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.timeIndex = addColumnDetails("time", "time", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.reminder_is_activeIndex = addColumnDetails("reminder_is_active", "reminder_is_active", objectSchemaInfo);
            // Read last, after every column is registered, so the value covers all 26 columns.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the mutable flag goes to the base class, and
         * copy(src, this) then fills in every index from the source.
         */
        UserMedicationsEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserMedicationsEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserMedicationsEntityColumnInfo src = (UserMedicationsEntityColumnInfo) rawSrc;
            final UserMedicationsEntityColumnInfo dst = (UserMedicationsEntityColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.route_of_administrationIndex = src.route_of_administrationIndex;
            dst.medication_unitIndex = src.medication_unitIndex;
            dst.drug_concentrationIndex = src.drug_concentrationIndex;
            dst.drug_concentration_unitIndex = src.drug_concentration_unitIndex;
            dst.custom_daysIndex = src.custom_daysIndex;
            dst.daysIndex = src.daysIndex;
            dst.doseIndex = src.doseIndex;
            dst.dose_unitIndex = src.dose_unitIndex;
            dst.flow_rateIndex = src.flow_rateIndex;
            dst.flow_rate_unitIndex = src.flow_rate_unitIndex;
            dst.medication_id_fkIndex = src.medication_id_fkIndex;
            dst.medication_route_typeIndex = src.medication_route_typeIndex;
            dst.reminder_id_data_fkIndex = src.reminder_id_data_fkIndex;
            dst.start_dateIndex = src.start_dateIndex;
            dst.medication_start_dateIndex = src.medication_start_dateIndex;
            dst.medication_end_dateIndex = src.medication_end_dateIndex;
            dst.typeIndex = src.typeIndex;
            dst.number_of_breathsIndex = src.number_of_breathsIndex;
            dst.meal_typeIndex = src.meal_typeIndex;
            dst.is_deletedIndex = src.is_deletedIndex;
            dst.timeIndex = src.timeIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.reminder_is_activeIndex = src.reminder_is_activeIndex;
            // maxColumnIndexValue is copied as well, so a copy sizes its builders exactly as its
            // source does.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor reads its indexes from here.
     */
    private UserMedicationsEntityColumnInfo columnInfo;
    /**
     * Row, Realm and construction state for this proxy. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<UserMedicationsEntity> proxyState;
    /**
     * Filled lazily by realmGet$time so repeated calls return the same RealmList wrapper over one
     * native list.
     */
    private RealmList<MedicationTimeEntity> timeRealmList;

    /**
     * Package-private, so proxies are made only by the factory paths in this class, each of which
     * fills BaseRealm.objectContext first. proxyState must already be set by
     * realm$injectObjectContext when this body runs, or this line throws NullPointerException.
     * Marking construction finished moves every setter from its default-value branch to its normal
     * write branch.
     */
    elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds UserMedicationsEntity column info, which is what
        // every factory in this class puts there.
        this.columnInfo = (UserMedicationsEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserMedicationsEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write to the row.
        // newProxyInstance, copyOrUpdate and the JSON update lookup pass false, so field
        // initialisers cannot overwrite stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names listed here are skipped by realmSet$time while the proxy is under construction;
        // the JSONObject import puts time here.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs before the read so a Realm that can no longer be used fails here
        // rather than in native code.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_atIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$custom_days() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.custom_daysIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.custom_daysIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$days() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.daysIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dose() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.doseIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dose_unit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dose_unitIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$drug_concentration() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.drug_concentrationIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$drug_concentration_unit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.drug_concentration_unitIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$flow_rate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.flow_rateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$flow_rate_unit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.flow_rate_unitIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_deletedIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$meal_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.meal_typeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$medication_end_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.medication_end_dateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$medication_id_fk() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.medication_id_fkIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$medication_route_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.medication_route_typeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$medication_start_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.medication_start_dateIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$medication_unit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.medication_unitIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$number_of_breaths() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.number_of_breathsIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$reminder_id_data_fk() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reminder_id_data_fkIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$reminder_is_active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.reminder_is_activeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$route_of_administration() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.route_of_administrationIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$start_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.start_dateIndex);
    }

    @Override
    public RealmList<MedicationTimeEntity> realmGet$time() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (timeRealmList != null) {
            return timeRealmList;
        } else {
            // getModelList returns the native list of linked row references for the time column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.timeIndex);
            timeRealmList = new RealmList<MedicationTimeEntity>(MedicationTimeEntity.class, osList, proxyState.getRealm$realm());
            return timeRealmList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updated_atIndex);
    }

    @Override
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false a value assigned while the proxy is being built is
            // dropped, leaving the stored cell unchanged.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
            }
            // Writes through the table, with the trailing true flag marking this as a
            // default-value write rather than a normal edit.
            row.getTable().setString(columnInfo.created_atIndex, row.getIndex(), value, true);
        } else {
            // Outside construction every write first checks that the Realm can still be used.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.created_atIndex, value);
        }
    }

    @Override
    public void realmSet$custom_days(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction a null default is written as a null cell rather than
                // skipped.
                row.getTable().setNull(columnInfo.custom_daysIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.custom_daysIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.custom_daysIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.custom_daysIndex, value);
            }
        }
    }

    @Override
    public void realmSet$days(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.daysIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.daysIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.daysIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.daysIndex, value);
            }
        }
    }

    @Override
    public void realmSet$dose(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.doseIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.doseIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.doseIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.doseIndex, value);
            }
        }
    }

    @Override
    public void realmSet$dose_unit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dose_unitIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dose_unitIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dose_unitIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.dose_unitIndex, value);
            }
        }
    }

    @Override
    public void realmSet$drug_concentration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.drug_concentrationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.drug_concentrationIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.drug_concentrationIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.drug_concentrationIndex, value);
            }
        }
    }

    @Override
    public void realmSet$drug_concentration_unit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.drug_concentration_unitIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.drug_concentration_unitIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.drug_concentration_unitIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.drug_concentration_unitIndex, value);
            }
        }
    }

    @Override
    public void realmSet$flow_rate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.flow_rateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.flow_rateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.flow_rateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.flow_rateIndex, value);
            }
        }
    }

    @Override
    public void realmSet$flow_rate_unit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.flow_rate_unitIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.flow_rate_unitIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.flow_rate_unitIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.flow_rate_unitIndex, value);
            }
        }
    }

    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$is_deleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_deletedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.is_deletedIndex, value);
        }
    }

    @Override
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.meal_typeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.meal_typeIndex, value);
            }
        }
    }

    @Override
    public void realmSet$medication_end_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.medication_end_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.medication_end_dateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.medication_end_dateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.medication_end_dateIndex, value);
            }
        }
    }

    @Override
    public void realmSet$medication_id_fk(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.medication_id_fkIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.medication_id_fkIndex, value);
        }
    }

    @Override
    public void realmSet$medication_route_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'medication_route_type' to null.");
            }
            row.getTable().setString(columnInfo.medication_route_typeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'medication_route_type' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.medication_route_typeIndex, value);
        }
    }

    @Override
    public void realmSet$medication_start_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.medication_start_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.medication_start_dateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.medication_start_dateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.medication_start_dateIndex, value);
            }
        }
    }

    @Override
    public void realmSet$medication_unit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'medication_unit' to null.");
            }
            row.getTable().setString(columnInfo.medication_unitIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'medication_unit' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.medication_unitIndex, value);
        }
    }

    @Override
    public void realmSet$number_of_breaths(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.number_of_breathsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.number_of_breathsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.number_of_breathsIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.number_of_breathsIndex, value);
            }
        }
    }

    @Override
    public void realmSet$reminder_id_data_fk(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reminder_id_data_fkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.reminder_id_data_fkIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.reminder_id_data_fkIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.reminder_id_data_fkIndex, value);
            }
        }
    }

    @Override
    public void realmSet$reminder_is_active(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.reminder_is_activeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.reminder_is_activeIndex, value);
        }
    }

    @Override
    public void realmSet$route_of_administration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'route_of_administration' to null.");
            }
            row.getTable().setString(columnInfo.route_of_administrationIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'route_of_administration' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.route_of_administrationIndex, value);
        }
    }

    @Override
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.start_dateIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.start_dateIndex, value);
            }
        }
    }

    @Override
    public void realmSet$time(RealmList<MedicationTimeEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("time")) {
                return;
            }
            // An unmanaged list passed during construction is rebuilt first: elements already in a
            // Realm are kept, and the others are copied in with copyToRealm, because only managed
            // rows can be linked. Null elements are carried over unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MedicationTimeEntity> original = value;
                value = new RealmList<MedicationTimeEntity>();
                for (MedicationTimeEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both branches reach this write; during construction it runs after the copying step
        // above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.timeIndex);
        // Equal sizes let each slot be overwritten in place. For example, 3 stored links and a new
        // 3-element list give three setRow calls. Any other size, such as 3 stored and 2 new,
        // clears the list and appends both new elements.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked with checkValidObject before its row index is taken; the
                // cast to RealmObjectProxy relies on the element being a managed proxy.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Because the list is cleared first, a null argument leaves the stored list empty
            // rather than untouched.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
            }
        }
    }

    @Override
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
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.updated_atIndex, value);
        }
    }

    /**
     * Describes the table this proxy expects. Each addPersistedProperty gives the name, the field
     * type, then the primary-key, indexed and required flags, and time is added as a list of links
     * to MedicationTimeEntity. The 26 matches the properties listed, and the required flags match
     * the setters that reject null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserMedicationsEntity", 26, 0);
        // id is the only primary key and is also indexed and required.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("route_of_administration", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("medication_unit", RealmFieldType.STRING, false, false, true);
        // From here the string columns are optional unless their last flag is true, as for
        // medication_id_fk, medication_route_type, is_deleted, created_at, updated_at and
        // reminder_is_active.
        builder.addPersistedProperty("drug_concentration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("drug_concentration_unit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("custom_days", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("days", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dose", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dose_unit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("flow_rate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("flow_rate_unit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("medication_id_fk", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("medication_route_type", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("reminder_id_data_fk", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("start_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("medication_start_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("medication_end_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("number_of_breaths", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("meal_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_deleted", RealmFieldType.BOOLEAN, false, false, true);
        // A link list takes no nullability flag; it holds references to rows of
        // MedicationTimeEntity.
        builder.addPersistedLinkProperty("time", RealmFieldType.LIST, "MedicationTimeEntity");
        builder.addPersistedProperty("created_at", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("updated_at", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("reminder_is_active", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, not a new object per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info for the given schema, which must already contain UserMedicationsEntity.
     */
    public static UserMedicationsEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserMedicationsEntityColumnInfo(schemaInfo);
    }

    /**
     * The model name returned here is the same one used for the schema entry and every column-info
     * lookup above.
     */
    public static String getSimpleClassName() {
        return "UserMedicationsEntity";
    }

    /**
     * Exposes the same internal model name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserMedicationsEntity";
    }

    @SuppressWarnings("cast")
    public static UserMedicationsEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // time is added to the exclude list so that creating the object does not fill the list
        // from defaults; the time block further down fills it.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("time")) {
            excludeFields.add("time");
        }
        UserMedicationsEntity obj = null;
        if (update) {
            // The update lookup runs only when update is true; without a match, control falls
            // through to creation.
            Table table = realm.getTable(UserMedicationsEntity.class);
            UserMedicationsEntityColumnInfo columnInfo = (UserMedicationsEntityColumnInfo) realm.getSchema().getColumnInfo(UserMedicationsEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when id is absent, so the lookup is skipped and the
            // creation branch below raises the missing-key error.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled with acceptDefaultValue false before the constructor runs,
                // so the existing row keeps its values during construction. The finally block
                // clears the context even if construction fails, so it cannot reach the next proxy
                // built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserMedicationsEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No row was found to update, so a new object is created with the JSON id as its primary
        // key.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on to createObjectInternal as a null key.
                    obj = (io.realm.elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy) realm.createObjectInternal(UserMedicationsEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy) realm.createObjectInternal(UserMedicationsEntity.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // The primary key is mandatory for creation; without it nothing is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // title is required, so a JSON null reaches realmSet$title and throws
        // IllegalArgumentException there.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        // Required string: a JSON null is passed to the setter, which throws.
        if (json.has("route_of_administration")) {
            if (json.isNull("route_of_administration")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$route_of_administration(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$route_of_administration((String) json.getString("route_of_administration"));
            }
        }
        // Required string: a JSON null reaches the setter and throws.
        if (json.has("medication_unit")) {
            if (json.isNull("medication_unit")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_unit(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_unit((String) json.getString("medication_unit"));
            }
        }
        // Nullable string: a JSON null clears the cell, and an absent key leaves it unchanged.
        if (json.has("drug_concentration")) {
            if (json.isNull("drug_concentration")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$drug_concentration(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$drug_concentration((String) json.getString("drug_concentration"));
            }
        }
        if (json.has("drug_concentration_unit")) {
            if (json.isNull("drug_concentration_unit")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$drug_concentration_unit(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$drug_concentration_unit((String) json.getString("drug_concentration_unit"));
            }
        }
        // custom_days is read with getLong and boxed, and a JSON null clears the cell.
        if (json.has("custom_days")) {
            if (json.isNull("custom_days")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$custom_days(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$custom_days((long) json.getLong("custom_days"));
            }
        }
        // Nullable string: getString also converts a JSON number to its text form.
        if (json.has("days")) {
            if (json.isNull("days")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$days(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$days((String) json.getString("days"));
            }
        }
        if (json.has("dose")) {
            if (json.isNull("dose")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$dose(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$dose((String) json.getString("dose"));
            }
        }
        if (json.has("dose_unit")) {
            if (json.isNull("dose_unit")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$dose_unit(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$dose_unit((String) json.getString("dose_unit"));
            }
        }
        if (json.has("flow_rate")) {
            if (json.isNull("flow_rate")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$flow_rate(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$flow_rate((String) json.getString("flow_rate"));
            }
        }
        if (json.has("flow_rate_unit")) {
            if (json.isNull("flow_rate_unit")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$flow_rate_unit(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$flow_rate_unit((String) json.getString("flow_rate_unit"));
            }
        }
        // A JSON null for this required integer is rejected here, before any setter runs.
        if (json.has("medication_id_fk")) {
            if (json.isNull("medication_id_fk")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'medication_id_fk' to null.");
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_id_fk((long) json.getLong("medication_id_fk"));
            }
        }
        // Required string: a JSON null is passed to the setter, which throws.
        if (json.has("medication_route_type")) {
            if (json.isNull("medication_route_type")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_route_type(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_route_type((String) json.getString("medication_route_type"));
            }
        }
        // Nullable string: an explicit null clears the cell.
        if (json.has("reminder_id_data_fk")) {
            if (json.isNull("reminder_id_data_fk")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$reminder_id_data_fk(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$reminder_id_data_fk((String) json.getString("reminder_id_data_fk"));
            }
        }
        if (json.has("start_date")) {
            if (json.isNull("start_date")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$start_date(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$start_date((String) json.getString("start_date"));
            }
        }
        if (json.has("medication_start_date")) {
            if (json.isNull("medication_start_date")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_start_date(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_start_date((String) json.getString("medication_start_date"));
            }
        }
        if (json.has("medication_end_date")) {
            if (json.isNull("medication_end_date")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_end_date(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_end_date((String) json.getString("medication_end_date"));
            }
        }
        // Nullable string: an explicit null clears the cell.
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("number_of_breaths")) {
            if (json.isNull("number_of_breaths")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$number_of_breaths(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$number_of_breaths((String) json.getString("number_of_breaths"));
            }
        }
        if (json.has("meal_type")) {
            if (json.isNull("meal_type")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$meal_type(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$meal_type((String) json.getString("meal_type"));
            }
        }
        // Required boolean: a JSON null is rejected directly, since the setter takes a primitive.
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$is_deleted((boolean) json.getBoolean("is_deleted"));
            }
        }
        // A null time clears the stored list. An array replaces it: the list is cleared, then each
        // element is imported through the MedicationTimeEntity proxy with the same update flag and
        // appended in array order. A two-element array leaves a two-element list even if five
        // links were stored before.
        if (json.has("time")) {
            if (json.isNull("time")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$time(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmGet$time().clear();
                // getJSONArray throws JSONException if time is present but is not an array.
                JSONArray array = json.getJSONArray("time");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated as a managed row first, so it can be
                    // added to the managed list.
                    MedicationTimeEntity item = io.realm.elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmGet$time().add(item);
                }
            }
        }
        // Required string: a JSON null reaches the setter and throws.
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$created_at(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$created_at((String) json.getString("created_at"));
            }
        }
        // Required string: a JSON null reaches the setter and throws.
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$updated_at(null);
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$updated_at((String) json.getString("updated_at"));
            }
        }
        // Required boolean: a JSON null is rejected here before any setter is called.
        if (json.has("reminder_is_active")) {
            if (json.isNull("reminder_is_active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reminder_is_active' to null.");
            } else {
                ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$reminder_is_active((boolean) json.getBoolean("reminder_is_active"));
            }
        }
        // Returns the managed proxy, either the proxy for the updated existing row or the newly
        // created object.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static UserMedicationsEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        UserMedicationsEntity obj = new UserMedicationsEntity();
        // Records whether id was seen, since the unmanaged object's primitive id field cannot show
        // that it is absent.
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is rejected at once instead of being skipped.
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'id' to null.");
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                // Set only after a non-null id has been read, so the check after endObject passes
                // only when the key carried a value.
                foundPrimaryKey = true;
            } else if (name.equals("title")) {
                // A JSON null is consumed with skipValue before the setter is called, which leaves
                // the reader on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("route_of_administration")) {
                // Required in the schema; a null given to the unmanaged object here is passed on
                // to copyToRealm at the end.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$route_of_administration(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$route_of_administration((String) reader.nextString());
                }
            } else if (name.equals("medication_unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_unit(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_unit((String) reader.nextString());
                }
            } else if (name.equals("drug_concentration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$drug_concentration(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$drug_concentration((String) reader.nextString());
                }
            } else if (name.equals("drug_concentration_unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$drug_concentration_unit(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$drug_concentration_unit((String) reader.nextString());
                }
            } else if (name.equals("custom_days")) {
                // nextLong fails if the token is not a number that fits in a long.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$custom_days(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$custom_days((long) reader.nextLong());
                }
            } else if (name.equals("days")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$days(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$days((String) reader.nextString());
                }
            } else if (name.equals("dose")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$dose(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$dose((String) reader.nextString());
                }
            } else if (name.equals("dose_unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$dose_unit(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$dose_unit((String) reader.nextString());
                }
            } else if (name.equals("flow_rate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$flow_rate(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$flow_rate((String) reader.nextString());
                }
            } else if (name.equals("flow_rate_unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$flow_rate_unit(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$flow_rate_unit((String) reader.nextString());
                }
            } else if (name.equals("medication_id_fk")) {
                // Required integer: a JSON null throws instead of being skipped, as for id,
                // is_deleted and reminder_is_active.
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'medication_id_fk' to null.");
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_id_fk((long) reader.nextLong());
                }
            } else if (name.equals("medication_route_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_route_type(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_route_type((String) reader.nextString());
                }
            } else if (name.equals("reminder_id_data_fk")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$reminder_id_data_fk(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$reminder_id_data_fk((String) reader.nextString());
                }
            } else if (name.equals("start_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$start_date(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$start_date((String) reader.nextString());
                }
            } else if (name.equals("medication_start_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_start_date(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_start_date((String) reader.nextString());
                }
            } else if (name.equals("medication_end_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_end_date(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$medication_end_date((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("number_of_breaths")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$number_of_breaths(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$number_of_breaths((String) reader.nextString());
                }
            } else if (name.equals("meal_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$meal_type(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$meal_type((String) reader.nextString());
                }
            } else if (name.equals("is_deleted")) {
                // Required boolean: a JSON null throws, since the setter takes a primitive.
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'is_deleted' to null.");
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$is_deleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("time")) {
                // A non-null time starts a fresh unmanaged list, then reads each array element as
                // a nested object through the MedicationTimeEntity stream parser. beginArray and
                // endArray bracket the loop so that the reader ends just past the closing bracket.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$time(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$time(new RealmList<MedicationTimeEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MedicationTimeEntity item = io.realm.elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmGet$time().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$created_at(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$created_at((String) reader.nextString());
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$updated_at(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$updated_at((String) reader.nextString());
                }
            } else if (name.equals("reminder_is_active")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'reminder_is_active' to null.");
                } else {
                    ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) obj).realmSet$reminder_is_active((boolean) reader.nextBoolean());
                }
            } else {
                // Keys with no matching field are consumed whole, nested objects or arrays
                // included, so parsing continues at the next name.
                reader.skipValue();
            }
        }
        // The object is closed before the key check, so a missing id is reported only after the
        // whole object has been read.
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the filled unmanaged object, time list included, into managed rows and
        // returns the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled, the constructor consumes it
     * through realm$injectObjectContext, and then it is cleared so a later construction on this
     * thread cannot pick it up.
     */
    private static elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false and an empty exclude list mean that field initialisers running
        // during construction cannot write to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserMedicationsEntity.class), false, Collections.<String>emptyList());
        io.realm.elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy obj = new io.realm.elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. That is the same object if it already belongs to
     * this Realm file, or a copy made earlier in this operation if the cache has one. When update
     * is true and the id already exists, the existing row is updated in place; otherwise a fresh
     * copy is made.
     */
    public static UserMedicationsEntity copyOrUpdate(Realm realm, UserMedicationsEntityColumnInfo columnInfo, UserMedicationsEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm opened on another thread are rejected rather than read
                // across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object from the same file on the same thread is already managed here, so it
                // is returned without a copy. An object from a different file falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts, so an object met twice in
        // one graph yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserMedicationsEntity) cachedRealmObject;
        }

        UserMedicationsEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserMedicationsEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up the source's id. If no row has it, canUpdate drops to false and the object
            // is copied instead.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the existing row is cached before update runs, so a cycle
                    // leading back to this object resolves to that proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, update true with an id already stored goes to update, while update true
        // with an unknown id, or update false, goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject, writing every scalar column through one OsObjectBuilder
     * and then linking the time elements. If newObject was already copied in this operation, the
     * cached result is returned instead.
     */
    public static UserMedicationsEntity copy(Realm realm, UserMedicationsEntityColumnInfo columnInfo, UserMedicationsEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserMedicationsEntity) cachedRealmObject;
        }

        elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface realmObjectSource = (elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(UserMedicationsEntity.class);
        // Sized by maxColumnIndexValue so that every column index used below fits in the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.route_of_administrationIndex, realmObjectSource.realmGet$route_of_administration());
        builder.addString(columnInfo.medication_unitIndex, realmObjectSource.realmGet$medication_unit());
        builder.addString(columnInfo.drug_concentrationIndex, realmObjectSource.realmGet$drug_concentration());
        builder.addString(columnInfo.drug_concentration_unitIndex, realmObjectSource.realmGet$drug_concentration_unit());
        // custom_days is passed boxed, so a null source value becomes a null cell.
        builder.addInteger(columnInfo.custom_daysIndex, realmObjectSource.realmGet$custom_days());
        builder.addString(columnInfo.daysIndex, realmObjectSource.realmGet$days());
        builder.addString(columnInfo.doseIndex, realmObjectSource.realmGet$dose());
        builder.addString(columnInfo.dose_unitIndex, realmObjectSource.realmGet$dose_unit());
        builder.addString(columnInfo.flow_rateIndex, realmObjectSource.realmGet$flow_rate());
        builder.addString(columnInfo.flow_rate_unitIndex, realmObjectSource.realmGet$flow_rate_unit());
        builder.addInteger(columnInfo.medication_id_fkIndex, realmObjectSource.realmGet$medication_id_fk());
        builder.addString(columnInfo.medication_route_typeIndex, realmObjectSource.realmGet$medication_route_type());
        builder.addString(columnInfo.reminder_id_data_fkIndex, realmObjectSource.realmGet$reminder_id_data_fk());
        builder.addString(columnInfo.start_dateIndex, realmObjectSource.realmGet$start_date());
        builder.addString(columnInfo.medication_start_dateIndex, realmObjectSource.realmGet$medication_start_date());
        builder.addString(columnInfo.medication_end_dateIndex, realmObjectSource.realmGet$medication_end_date());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.number_of_breathsIndex, realmObjectSource.realmGet$number_of_breaths());
        builder.addString(columnInfo.meal_typeIndex, realmObjectSource.realmGet$meal_type());
        builder.addBoolean(columnInfo.is_deletedIndex, realmObjectSource.realmGet$is_deleted());
        builder.addString(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addBoolean(columnInfo.reminder_is_activeIndex, realmObjectSource.realmGet$reminder_is_active());

        // Create the object and cache it before the list references are set
        Row row = builder.createNewObject();
        // newProxyInstance yields a proxy whose construction does not write defaults over the
        // values just stored.
        io.realm.elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's time list empty.
        RealmList<MedicationTimeEntity> timeList = realmObjectSource.realmGet$time();
        if (timeList != null) {
            RealmList<MedicationTimeEntity> timeRealmList = realmObjectCopy.realmGet$time();
            // Cleared before appending so the result holds exactly the source's elements, in
            // source order.
            timeRealmList.clear();
            for (int i = 0; i < timeList.size(); i++) {
                MedicationTimeEntity timeItem = timeList.get(i);
                // Elements already copied in this operation are linked directly. The others go
                // through copyOrUpdate with the same update flag and the MedicationTimeEntity
                // column info.
                MedicationTimeEntity cachetime = (MedicationTimeEntity) cache.get(timeItem);
                if (cachetime != null) {
                    timeRealmList.add(cachetime);
                } else {
                    timeRealmList.add(elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.MedicationTimeEntityColumnInfo) realm.getSchema().getColumnInfo(MedicationTimeEntity.class), timeItem, update, cache, flags));
                }
            }
        }

        // Returns the new proxy, which is already in the cache for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row without creating a proxy and returns its row index. An
     * object already managed by this Realm file is not written again; its own row index is
     * returned. An id that is already stored makes throwDuplicatePrimaryKeyException throw.
     */
    public static long insert(Realm realm, UserMedicationsEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserMedicationsEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserMedicationsEntityColumnInfo columnInfo = (UserMedicationsEntityColumnInfo) realm.getSchema().getColumnInfo(UserMedicationsEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The id is boxed into an Object so it can be passed to the duplicate-key exception.
        Object primaryKeyValue = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id());
        }
        // The new row is created holding only the primary key; the other columns are filled below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the time list is written, so an element that links back to this object
        // finds its row index.
        cache.put(object, rowIndex);
        String realmGet$title = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$title();
        // Null values are skipped rather than written, because the row was just created and holds
        // no older value to clear.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$route_of_administration = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$route_of_administration();
        if (realmGet$route_of_administration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.route_of_administrationIndex, rowIndex, realmGet$route_of_administration, false);
        }
        String realmGet$medication_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_unit();
        if (realmGet$medication_unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medication_unitIndex, rowIndex, realmGet$medication_unit, false);
        }
        String realmGet$drug_concentration = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$drug_concentration();
        if (realmGet$drug_concentration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.drug_concentrationIndex, rowIndex, realmGet$drug_concentration, false);
        }
        String realmGet$drug_concentration_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$drug_concentration_unit();
        if (realmGet$drug_concentration_unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.drug_concentration_unitIndex, rowIndex, realmGet$drug_concentration_unit, false);
        }
        Long realmGet$custom_days = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$custom_days();
        if (realmGet$custom_days != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.custom_daysIndex, rowIndex, realmGet$custom_days, false);
        }
        String realmGet$days = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$days();
        if (realmGet$days != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.daysIndex, rowIndex, realmGet$days, false);
        }
        String realmGet$dose = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$dose();
        if (realmGet$dose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.doseIndex, rowIndex, realmGet$dose, false);
        }
        String realmGet$dose_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$dose_unit();
        if (realmGet$dose_unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dose_unitIndex, rowIndex, realmGet$dose_unit, false);
        }
        String realmGet$flow_rate = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$flow_rate();
        if (realmGet$flow_rate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flow_rateIndex, rowIndex, realmGet$flow_rate, false);
        }
        String realmGet$flow_rate_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$flow_rate_unit();
        if (realmGet$flow_rate_unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flow_rate_unitIndex, rowIndex, realmGet$flow_rate_unit, false);
        }
        // Primitive columns have no null case and are written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.medication_id_fkIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_id_fk(), false);
        String realmGet$medication_route_type = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_route_type();
        if (realmGet$medication_route_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medication_route_typeIndex, rowIndex, realmGet$medication_route_type, false);
        }
        String realmGet$reminder_id_data_fk = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$reminder_id_data_fk();
        if (realmGet$reminder_id_data_fk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminder_id_data_fkIndex, rowIndex, realmGet$reminder_id_data_fk, false);
        }
        String realmGet$start_date = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$start_date();
        if (realmGet$start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_dateIndex, rowIndex, realmGet$start_date, false);
        }
        String realmGet$medication_start_date = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_start_date();
        if (realmGet$medication_start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medication_start_dateIndex, rowIndex, realmGet$medication_start_date, false);
        }
        String realmGet$medication_end_date = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_end_date();
        if (realmGet$medication_end_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medication_end_dateIndex, rowIndex, realmGet$medication_end_date, false);
        }
        String realmGet$type = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$number_of_breaths = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$number_of_breaths();
        if (realmGet$number_of_breaths != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.number_of_breathsIndex, rowIndex, realmGet$number_of_breaths, false);
        }
        String realmGet$meal_type = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$meal_type();
        if (realmGet$meal_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.meal_typeIndex, rowIndex, realmGet$meal_type, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$is_deleted(), false);

        // Each element is linked by row index: a cached index is reused when the element was
        // already inserted, and otherwise the element is inserted through the MedicationTimeEntity
        // proxy. The list of a new row starts empty, so addRow appends in source order.
        RealmList<MedicationTimeEntity> timeList = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$time();
        if (timeList != null) {
            OsList timeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeIndex);
            for (MedicationTimeEntity timeItem : timeList) {
                Long cacheItemIndextime = cache.get(timeItem);
                if (cacheItemIndextime == null) {
                    cacheItemIndextime = elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.insert(realm, timeItem, cache);
                }
                timeOsList.addRow(cacheItemIndextime);
            }
        }

        String realmGet$created_at = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        }
        String realmGet$updated_at = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.reminder_is_activeIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$reminder_is_active(), false);
        // Returns the new row's index; callers linking to this object use it as the link target.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, column info and key index are fetched once for the whole
     * iterator. Objects already in the cache are skipped, and objects managed by this Realm file
     * are cached with their own row index without being written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserMedicationsEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserMedicationsEntityColumnInfo columnInfo = (UserMedicationsEntityColumnInfo) realm.getSchema().getColumnInfo(UserMedicationsEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        UserMedicationsEntity object = null;
        while (objects.hasNext()) {
            object = (UserMedicationsEntity) objects.next();
            // An object repeated in the iterator is written only the first time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }

                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id());
                } else {
                    // As in the single-object insert, an id that is already stored raises the
                    // duplicate-key exception and ends the batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached right after its row exists, so later objects and time elements in the
                // same batch link to it instead of inserting it again.
                cache.put(object, rowIndex);
                String realmGet$title = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$route_of_administration = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$route_of_administration();
                if (realmGet$route_of_administration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.route_of_administrationIndex, rowIndex, realmGet$route_of_administration, false);
                }
                String realmGet$medication_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_unit();
                if (realmGet$medication_unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medication_unitIndex, rowIndex, realmGet$medication_unit, false);
                }
                String realmGet$drug_concentration = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$drug_concentration();
                if (realmGet$drug_concentration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.drug_concentrationIndex, rowIndex, realmGet$drug_concentration, false);
                }
                String realmGet$drug_concentration_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$drug_concentration_unit();
                if (realmGet$drug_concentration_unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.drug_concentration_unitIndex, rowIndex, realmGet$drug_concentration_unit, false);
                }
                Long realmGet$custom_days = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$custom_days();
                if (realmGet$custom_days != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.custom_daysIndex, rowIndex, realmGet$custom_days, false);
                }
                String realmGet$days = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$days();
                if (realmGet$days != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.daysIndex, rowIndex, realmGet$days, false);
                }
                String realmGet$dose = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$dose();
                if (realmGet$dose != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.doseIndex, rowIndex, realmGet$dose, false);
                }
                String realmGet$dose_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$dose_unit();
                if (realmGet$dose_unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dose_unitIndex, rowIndex, realmGet$dose_unit, false);
                }
                String realmGet$flow_rate = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$flow_rate();
                if (realmGet$flow_rate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flow_rateIndex, rowIndex, realmGet$flow_rate, false);
                }
                String realmGet$flow_rate_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$flow_rate_unit();
                if (realmGet$flow_rate_unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flow_rate_unitIndex, rowIndex, realmGet$flow_rate_unit, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.medication_id_fkIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_id_fk(), false);
                String realmGet$medication_route_type = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_route_type();
                if (realmGet$medication_route_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medication_route_typeIndex, rowIndex, realmGet$medication_route_type, false);
                }
                String realmGet$reminder_id_data_fk = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$reminder_id_data_fk();
                if (realmGet$reminder_id_data_fk != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reminder_id_data_fkIndex, rowIndex, realmGet$reminder_id_data_fk, false);
                }
                String realmGet$start_date = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$start_date();
                if (realmGet$start_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.start_dateIndex, rowIndex, realmGet$start_date, false);
                }
                String realmGet$medication_start_date = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_start_date();
                if (realmGet$medication_start_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medication_start_dateIndex, rowIndex, realmGet$medication_start_date, false);
                }
                String realmGet$medication_end_date = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_end_date();
                if (realmGet$medication_end_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medication_end_dateIndex, rowIndex, realmGet$medication_end_date, false);
                }
                String realmGet$type = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$number_of_breaths = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$number_of_breaths();
                if (realmGet$number_of_breaths != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.number_of_breathsIndex, rowIndex, realmGet$number_of_breaths, false);
                }
                String realmGet$meal_type = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$meal_type();
                if (realmGet$meal_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.meal_typeIndex, rowIndex, realmGet$meal_type, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$is_deleted(), false);

                RealmList<MedicationTimeEntity> timeList = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$time();
                if (timeList != null) {
                    // A fresh OsList over the new row's time column; elements are appended in
                    // iteration order.
                    OsList timeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeIndex);
                    for (MedicationTimeEntity timeItem : timeList) {
                        Long cacheItemIndextime = cache.get(timeItem);
                        if (cacheItemIndextime == null) {
                            cacheItemIndextime = elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.insert(realm, timeItem, cache);
                        }
                        timeOsList.addRow(cacheItemIndextime);
                    }
                }

                String realmGet$created_at = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                }
                String realmGet$updated_at = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.reminder_is_activeIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$reminder_is_active(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected. Every
     * column is written, with null values written as nulls, so the stored row ends up matching the
     * object. Returns the row index used.
     */
    public static long insertOrUpdate(Realm realm, UserMedicationsEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserMedicationsEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserMedicationsEntityColumnInfo columnInfo = (UserMedicationsEntityColumnInfo) realm.getSchema().getColumnInfo(UserMedicationsEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id());
        }
        // Only an unknown id creates a row; a match is reused and its columns are overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$title = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // Writing null explicitly clears any value left in the row from before.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$route_of_administration = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$route_of_administration();
        if (realmGet$route_of_administration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.route_of_administrationIndex, rowIndex, realmGet$route_of_administration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.route_of_administrationIndex, rowIndex, false);
        }
        String realmGet$medication_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_unit();
        if (realmGet$medication_unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medication_unitIndex, rowIndex, realmGet$medication_unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.medication_unitIndex, rowIndex, false);
        }
        String realmGet$drug_concentration = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$drug_concentration();
        if (realmGet$drug_concentration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.drug_concentrationIndex, rowIndex, realmGet$drug_concentration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.drug_concentrationIndex, rowIndex, false);
        }
        String realmGet$drug_concentration_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$drug_concentration_unit();
        if (realmGet$drug_concentration_unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.drug_concentration_unitIndex, rowIndex, realmGet$drug_concentration_unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.drug_concentration_unitIndex, rowIndex, false);
        }
        Long realmGet$custom_days = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$custom_days();
        if (realmGet$custom_days != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.custom_daysIndex, rowIndex, realmGet$custom_days, false);
        } else {
            // A null custom_days clears the cell, so a previously stored number does not survive
            // the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.custom_daysIndex, rowIndex, false);
        }
        String realmGet$days = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$days();
        if (realmGet$days != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.daysIndex, rowIndex, realmGet$days, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.daysIndex, rowIndex, false);
        }
        String realmGet$dose = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$dose();
        if (realmGet$dose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.doseIndex, rowIndex, realmGet$dose, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.doseIndex, rowIndex, false);
        }
        String realmGet$dose_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$dose_unit();
        if (realmGet$dose_unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dose_unitIndex, rowIndex, realmGet$dose_unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dose_unitIndex, rowIndex, false);
        }
        String realmGet$flow_rate = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$flow_rate();
        if (realmGet$flow_rate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flow_rateIndex, rowIndex, realmGet$flow_rate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flow_rateIndex, rowIndex, false);
        }
        String realmGet$flow_rate_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$flow_rate_unit();
        if (realmGet$flow_rate_unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flow_rate_unitIndex, rowIndex, realmGet$flow_rate_unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flow_rate_unitIndex, rowIndex, false);
        }
        // Primitive columns are always overwritten, so a default 0 or false in the source replaces
        // the stored value.
        Table.nativeSetLong(tableNativePtr, columnInfo.medication_id_fkIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_id_fk(), false);
        String realmGet$medication_route_type = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_route_type();
        if (realmGet$medication_route_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medication_route_typeIndex, rowIndex, realmGet$medication_route_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.medication_route_typeIndex, rowIndex, false);
        }
        String realmGet$reminder_id_data_fk = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$reminder_id_data_fk();
        if (realmGet$reminder_id_data_fk != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminder_id_data_fkIndex, rowIndex, realmGet$reminder_id_data_fk, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reminder_id_data_fkIndex, rowIndex, false);
        }
        String realmGet$start_date = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$start_date();
        if (realmGet$start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_dateIndex, rowIndex, realmGet$start_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_dateIndex, rowIndex, false);
        }
        String realmGet$medication_start_date = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_start_date();
        if (realmGet$medication_start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medication_start_dateIndex, rowIndex, realmGet$medication_start_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.medication_start_dateIndex, rowIndex, false);
        }
        String realmGet$medication_end_date = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_end_date();
        if (realmGet$medication_end_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medication_end_dateIndex, rowIndex, realmGet$medication_end_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.medication_end_dateIndex, rowIndex, false);
        }
        String realmGet$type = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$number_of_breaths = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$number_of_breaths();
        if (realmGet$number_of_breaths != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.number_of_breathsIndex, rowIndex, realmGet$number_of_breaths, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.number_of_breathsIndex, rowIndex, false);
        }
        String realmGet$meal_type = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$meal_type();
        if (realmGet$meal_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.meal_typeIndex, rowIndex, realmGet$meal_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.meal_typeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$is_deleted(), false);

        // The time list is reconciled with the stored one: the same length overwrites each slot,
        // and any other length clears the list and appends. Elements go through insertOrUpdate, so
        // they also overwrite their rows on an id match.
        OsList timeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeIndex);
        RealmList<MedicationTimeEntity> timeList = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$time();
        // Examples: with 2 stored and 2 in the source there are two setRow calls; with 2 stored
        // and 0 in the source, removeAll runs and nothing is appended; a null source runs
        // removeAll only.
        if (timeList != null && timeList.size() == timeOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objectsCount = timeList.size();
            for (int i = 0; i < objectsCount; i++) {
                MedicationTimeEntity timeItem = timeList.get(i);
                Long cacheItemIndextime = cache.get(timeItem);
                if (cacheItemIndextime == null) {
                    cacheItemIndextime = elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.insertOrUpdate(realm, timeItem, cache);
                }
                // setRow replaces the link at slot i and keeps the list length unchanged.
                timeOsList.setRow(i, cacheItemIndextime);
            }
        } else  {
            timeOsList.removeAll();
            if (timeList != null) {
                for (MedicationTimeEntity timeItem : timeList) {
                    Long cacheItemIndextime = cache.get(timeItem);
                    if (cacheItemIndextime == null) {
                        cacheItemIndextime = elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.insertOrUpdate(realm, timeItem, cache);
                    }
                    timeOsList.addRow(cacheItemIndextime);
                }
            }
        }

        String realmGet$created_at = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        String realmGet$updated_at = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.reminder_is_activeIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$reminder_is_active(), false);
        // Returns the row index, either the existing match or the newly created row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object steps. Objects already in the cache,
     * or already managed by this Realm file, are not rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserMedicationsEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserMedicationsEntityColumnInfo columnInfo = (UserMedicationsEntityColumnInfo) realm.getSchema().getColumnInfo(UserMedicationsEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        UserMedicationsEntity object = null;
        while (objects.hasNext()) {
            object = (UserMedicationsEntity) objects.next();
            // An object repeated in the iterator is written once; its cached index is kept for
            // links.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id());
                }
                // As in the single-object form, a matching id reuses the existing row instead of
                // throwing.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$route_of_administration = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$route_of_administration();
                if (realmGet$route_of_administration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.route_of_administrationIndex, rowIndex, realmGet$route_of_administration, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.route_of_administrationIndex, rowIndex, false);
                }
                String realmGet$medication_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_unit();
                if (realmGet$medication_unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medication_unitIndex, rowIndex, realmGet$medication_unit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.medication_unitIndex, rowIndex, false);
                }
                String realmGet$drug_concentration = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$drug_concentration();
                if (realmGet$drug_concentration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.drug_concentrationIndex, rowIndex, realmGet$drug_concentration, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.drug_concentrationIndex, rowIndex, false);
                }
                String realmGet$drug_concentration_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$drug_concentration_unit();
                if (realmGet$drug_concentration_unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.drug_concentration_unitIndex, rowIndex, realmGet$drug_concentration_unit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.drug_concentration_unitIndex, rowIndex, false);
                }
                Long realmGet$custom_days = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$custom_days();
                if (realmGet$custom_days != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.custom_daysIndex, rowIndex, realmGet$custom_days, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.custom_daysIndex, rowIndex, false);
                }
                String realmGet$days = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$days();
                if (realmGet$days != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.daysIndex, rowIndex, realmGet$days, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.daysIndex, rowIndex, false);
                }
                String realmGet$dose = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$dose();
                if (realmGet$dose != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.doseIndex, rowIndex, realmGet$dose, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.doseIndex, rowIndex, false);
                }
                String realmGet$dose_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$dose_unit();
                if (realmGet$dose_unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dose_unitIndex, rowIndex, realmGet$dose_unit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dose_unitIndex, rowIndex, false);
                }
                String realmGet$flow_rate = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$flow_rate();
                if (realmGet$flow_rate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flow_rateIndex, rowIndex, realmGet$flow_rate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.flow_rateIndex, rowIndex, false);
                }
                String realmGet$flow_rate_unit = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$flow_rate_unit();
                if (realmGet$flow_rate_unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flow_rate_unitIndex, rowIndex, realmGet$flow_rate_unit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.flow_rate_unitIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.medication_id_fkIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_id_fk(), false);
                String realmGet$medication_route_type = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_route_type();
                if (realmGet$medication_route_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medication_route_typeIndex, rowIndex, realmGet$medication_route_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.medication_route_typeIndex, rowIndex, false);
                }
                String realmGet$reminder_id_data_fk = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$reminder_id_data_fk();
                if (realmGet$reminder_id_data_fk != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reminder_id_data_fkIndex, rowIndex, realmGet$reminder_id_data_fk, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reminder_id_data_fkIndex, rowIndex, false);
                }
                String realmGet$start_date = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$start_date();
                if (realmGet$start_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.start_dateIndex, rowIndex, realmGet$start_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.start_dateIndex, rowIndex, false);
                }
                String realmGet$medication_start_date = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_start_date();
                if (realmGet$medication_start_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medication_start_dateIndex, rowIndex, realmGet$medication_start_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.medication_start_dateIndex, rowIndex, false);
                }
                String realmGet$medication_end_date = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$medication_end_date();
                if (realmGet$medication_end_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.medication_end_dateIndex, rowIndex, realmGet$medication_end_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.medication_end_dateIndex, rowIndex, false);
                }
                String realmGet$type = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$number_of_breaths = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$number_of_breaths();
                if (realmGet$number_of_breaths != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.number_of_breathsIndex, rowIndex, realmGet$number_of_breaths, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.number_of_breathsIndex, rowIndex, false);
                }
                String realmGet$meal_type = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$meal_type();
                if (realmGet$meal_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.meal_typeIndex, rowIndex, realmGet$meal_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.meal_typeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$is_deleted(), false);

                // As in the single-object form, the list is reconciled rather than appended to, so
                // importing the same object twice does not duplicate its time links.
                OsList timeOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.timeIndex);
                RealmList<MedicationTimeEntity> timeList = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$time();
                if (timeList != null && timeList.size() == timeOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectsCount = timeList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        MedicationTimeEntity timeItem = timeList.get(i);
                        Long cacheItemIndextime = cache.get(timeItem);
                        if (cacheItemIndextime == null) {
                            cacheItemIndextime = elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.insertOrUpdate(realm, timeItem, cache);
                        }
                        timeOsList.setRow(i, cacheItemIndextime);
                    }
                } else  {
                    timeOsList.removeAll();
                    if (timeList != null) {
                        for (MedicationTimeEntity timeItem : timeList) {
                            Long cacheItemIndextime = cache.get(timeItem);
                            if (cacheItemIndextime == null) {
                                cacheItemIndextime = elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.insertOrUpdate(realm, timeItem, cache);
                            }
                            timeOsList.addRow(cacheItemIndextime);
                        }
                    }
                }

                String realmGet$created_at = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                }
                String realmGet$updated_at = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$updated_at();
                if (realmGet$updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.reminder_is_activeIndex, rowIndex, ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) object).realmGet$reminder_is_active(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following the time list down to maxDepth.
     * currentDepth above maxDepth, or a null object, gives null. The cache, keyed by managed
     * object, records the shallowest depth at which each object was copied, so a shared object is
     * copied once unless it is reached again closer to the root.
     */
    public static UserMedicationsEntity createDetachedCopy(UserMedicationsEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserMedicationsEntity unmanagedObject;
        if (cachedObject == null) {
            // A first visit creates the plain object and caches it before any field is filled, so
            // a cycle back here returns this same instance.
            unmanagedObject = new UserMedicationsEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so the earlier copy already reaches
                // at least as deep and is returned as it is.
                return (UserMedicationsEntity)cachedObject.object;
            }
            // Reached closer to the root than before, so the same unmanaged object is refilled and
            // its time list can go one level deeper. For example, an object first met at depth 2
            // with maxDepth 2 got a null list; met again at depth 1, its elements are now copied
            // at depth 2.
            unmanagedObject = (UserMedicationsEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$id(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$id());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$title(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$title());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$route_of_administration(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$route_of_administration());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$medication_unit(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$medication_unit());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$drug_concentration(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$drug_concentration());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$drug_concentration_unit(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$drug_concentration_unit());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$custom_days(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$custom_days());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$days(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$days());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$dose(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$dose());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$dose_unit(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$dose_unit());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$flow_rate(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$flow_rate());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$flow_rate_unit(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$flow_rate_unit());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$medication_id_fk(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$medication_id_fk());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$medication_route_type(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$medication_route_type());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$reminder_id_data_fk(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$reminder_id_data_fk());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$start_date(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$start_date());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$medication_start_date(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$medication_start_date());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$medication_end_date(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$medication_end_date());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$type(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$type());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$number_of_breaths(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$number_of_breaths());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$meal_type(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$meal_type());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$is_deleted(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$is_deleted());

        // Deep copy of time
        if (currentDepth == maxDepth) {
            ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$time(null);
        } else {
            // Below maxDepth the list is copied element by element; at maxDepth, just above, it is
            // set to null rather than to an empty list.
            RealmList<MedicationTimeEntity> managedtimeList = ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$time();
            RealmList<MedicationTimeEntity> unmanagedtimeList = new RealmList<MedicationTimeEntity>();
            ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$time(unmanagedtimeList);
            // Children sit one level deeper, so with maxDepth 1 a top-level copy at depth 0 gets
            // elements copied at depth 1, and those elements get no further links.
            int nextDepth = currentDepth + 1;
            int size = managedtimeList.size();
            for (int i = 0; i < size; i++) {
                // Each element is detached by the MedicationTimeEntity proxy using the shared
                // cache, so an element seen elsewhere in the graph reuses its copy.
                MedicationTimeEntity item = elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.createDetachedCopy(managedtimeList.get(i), nextDepth, maxDepth, cache);
                unmanagedtimeList.add(item);
            }
        }

        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$created_at(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$created_at());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$updated_at(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$updated_at());
        ((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) unmanagedObject).realmSet$reminder_is_active(((elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) realmObject).realmGet$reminder_is_active());
        // Returns the plain object, which is not managed, so later changes to it are not written
        // to the row.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every column of newObject, the time list
     * included, using one OsObjectBuilder and updateExistingObject. Returns realmObject, the proxy
     * created in copyOrUpdate, not newObject.
     */
    static UserMedicationsEntity update(Realm realm, UserMedicationsEntityColumnInfo columnInfo, UserMedicationsEntity realmObject, UserMedicationsEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface realmObjectSource = (elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(UserMedicationsEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id is written as well; it equals the stored one, because copyOrUpdate found the row
        // by this id.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.route_of_administrationIndex, realmObjectSource.realmGet$route_of_administration());
        builder.addString(columnInfo.medication_unitIndex, realmObjectSource.realmGet$medication_unit());
        builder.addString(columnInfo.drug_concentrationIndex, realmObjectSource.realmGet$drug_concentration());
        builder.addString(columnInfo.drug_concentration_unitIndex, realmObjectSource.realmGet$drug_concentration_unit());
        // A null custom_days in the source clears the stored number.
        builder.addInteger(columnInfo.custom_daysIndex, realmObjectSource.realmGet$custom_days());
        builder.addString(columnInfo.daysIndex, realmObjectSource.realmGet$days());
        builder.addString(columnInfo.doseIndex, realmObjectSource.realmGet$dose());
        builder.addString(columnInfo.dose_unitIndex, realmObjectSource.realmGet$dose_unit());
        builder.addString(columnInfo.flow_rateIndex, realmObjectSource.realmGet$flow_rate());
        builder.addString(columnInfo.flow_rate_unitIndex, realmObjectSource.realmGet$flow_rate_unit());
        builder.addInteger(columnInfo.medication_id_fkIndex, realmObjectSource.realmGet$medication_id_fk());
        builder.addString(columnInfo.medication_route_typeIndex, realmObjectSource.realmGet$medication_route_type());
        builder.addString(columnInfo.reminder_id_data_fkIndex, realmObjectSource.realmGet$reminder_id_data_fk());
        builder.addString(columnInfo.start_dateIndex, realmObjectSource.realmGet$start_date());
        builder.addString(columnInfo.medication_start_dateIndex, realmObjectSource.realmGet$medication_start_date());
        builder.addString(columnInfo.medication_end_dateIndex, realmObjectSource.realmGet$medication_end_date());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.number_of_breathsIndex, realmObjectSource.realmGet$number_of_breaths());
        builder.addString(columnInfo.meal_typeIndex, realmObjectSource.realmGet$meal_type());
        builder.addBoolean(columnInfo.is_deletedIndex, realmObjectSource.realmGet$is_deleted());

        // Elements are resolved to managed objects first: cached ones are reused, and the others
        // go through copyOrUpdate with update forced to true, so elements with stored ids
        // overwrite their rows.
        RealmList<MedicationTimeEntity> timeList = realmObjectSource.realmGet$time();
        if (timeList != null) {
            RealmList<MedicationTimeEntity> timeManagedCopy = new RealmList<MedicationTimeEntity>();
            for (int i = 0; i < timeList.size(); i++) {
                MedicationTimeEntity timeItem = timeList.get(i);
                MedicationTimeEntity cachetime = (MedicationTimeEntity) cache.get(timeItem);
                if (cachetime != null) {
                    timeManagedCopy.add(cachetime);
                } else {
                    timeManagedCopy.add(elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_MedicationTimeEntityRealmProxy.MedicationTimeEntityColumnInfo) realm.getSchema().getColumnInfo(MedicationTimeEntity.class), timeItem, true, cache, flags));
                }
            }
            // The whole managed list replaces the stored list when the builder applies the update.
            builder.addObjectList(columnInfo.timeIndex, timeManagedCopy);
        } else {
            // A null source list takes this branch instead of addObjectList.
            a_2.z(builder, columnInfo.timeIndex);
        }

        builder.addString(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addBoolean(columnInfo.reminder_is_activeIndex, realmObjectSource.realmGet$reminder_is_active());

        // Every column collected above is applied to the row matched by the id written first.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so that no getter runs on an object that can no longer be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserMedicationsEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{route_of_administration:");
        stringBuilder.append(realmGet$route_of_administration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medication_unit:");
        stringBuilder.append(realmGet$medication_unit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{drug_concentration:");
        // Nullable fields are tested before appending so they print the word null; required ones
        // are appended directly.
        stringBuilder.append(realmGet$drug_concentration() != null ? realmGet$drug_concentration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{drug_concentration_unit:");
        stringBuilder.append(realmGet$drug_concentration_unit() != null ? realmGet$drug_concentration_unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{custom_days:");
        stringBuilder.append(realmGet$custom_days() != null ? realmGet$custom_days() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{days:");
        stringBuilder.append(realmGet$days() != null ? realmGet$days() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dose:");
        stringBuilder.append(realmGet$dose() != null ? realmGet$dose() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dose_unit:");
        stringBuilder.append(realmGet$dose_unit() != null ? realmGet$dose_unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flow_rate:");
        stringBuilder.append(realmGet$flow_rate() != null ? realmGet$flow_rate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flow_rate_unit:");
        stringBuilder.append(realmGet$flow_rate_unit() != null ? realmGet$flow_rate_unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medication_id_fk:");
        stringBuilder.append(realmGet$medication_id_fk());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medication_route_type:");
        stringBuilder.append(realmGet$medication_route_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reminder_id_data_fk:");
        stringBuilder.append(realmGet$reminder_id_data_fk() != null ? realmGet$reminder_id_data_fk() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_date:");
        stringBuilder.append(realmGet$start_date() != null ? realmGet$start_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medication_start_date:");
        stringBuilder.append(realmGet$medication_start_date() != null ? realmGet$medication_start_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medication_end_date:");
        stringBuilder.append(realmGet$medication_end_date() != null ? realmGet$medication_end_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{number_of_breaths:");
        stringBuilder.append(realmGet$number_of_breaths() != null ? realmGet$number_of_breaths() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meal_type:");
        stringBuilder.append(realmGet$meal_type() != null ? realmGet$meal_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_deleted:");
        stringBuilder.append(realmGet$is_deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        // Only the size is printed, so building the string does not read each linked element.
        stringBuilder.append("RealmList<MedicationTimeEntity>[").append(realmGet$time().size()).append("]");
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
        stringBuilder.append("{reminder_is_active:");
        stringBuilder.append(realmGet$reminder_is_active());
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves; for row 5 the
        // high half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy aUserMedicationsEntity = (elravo_care_features_settings_realm_entity_UserMedicationsEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUserMedicationsEntity.proxyState.getRealm$realm().getPath();
        // Null-safe comparison in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserMedicationsEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, since the path and table checks decide which table the
        // index refers to.
        if (proxyState.getRow$realm().getIndex() != aUserMedicationsEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}

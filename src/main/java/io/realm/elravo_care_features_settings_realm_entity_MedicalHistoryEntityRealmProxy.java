/*
 * Maps MedicalHistoryEntity objects onto a Realm table of 13 columns: an integer primary key,
 * plain and nullable scalars, and three link lists pointing at ComorbilitiesEntity,
 * MedicalPreviousConditionEntity and HospitalisationEntity rows. A managed instance reads and
 * writes its row through proxyState and the column indexes in MedicalHistoryEntityColumnInfo. Both
 * are injected from the thread-local BaseRealm.objectContext, which callers set before
 * constructing a proxy and clear afterwards. The static methods bring data into the database by
 * several routes: a JSONObject, a streaming JsonReader, copyOrUpdate/copy/update for unmanaged
 * objects, and the native insert and insertOrUpdate paths. Each route recurses into the linked
 * entities' proxies and shares an identity cache, so an object reached twice maps to one row.
 * createDetachedCopy goes the other way, building unmanaged copies of managed objects down to a
 * depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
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

import elravo.care.features.settings.realm.entity.ComorbilitiesEntity;
import elravo.care.features.settings.realm.entity.HospitalisationEntity;
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity;
import elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity;

/**
 * Subclasses the entity so a managed object can be handed out wherever a MedicalHistoryEntity is
 * expected. Every realmGet$/realmSet$ override below redirects field access to the backing
 * database row instead of the Java fields the entity declares. Instances are only meaningful after
 * realm$injectObjectContext has filled proxyState and columnInfo.
 */
public class elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy extends MedicalHistoryEntity
        implements RealmObjectProxy {

    /**
     * Built once, when the class is initialised, by createExpectedObjectSchemaInfo, and afterwards
     * only returned by getExpectedObjectSchemaInfo. It describes the table layout this proxy was
     * written against: property names, types, key and nullability.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the native column index of each field. Each index is resolved by property name from
     * the schema of the open file, so reads and writes do not depend on the order in which
     * properties are declared. Every getter, setter and static writer in this class addresses
     * cells only through these fields.
     */
    static final class MedicalHistoryEntityColumnInfo extends ColumnInfo {
        long idIndex;
        long sub_typeIndex;
        long is_subtype_otherIndex;
        long functional_classIndex;
        long date_of_diagnosisIndex;
        long comorbidities_countIndex;
        long comorbiditiesIndex;
        long previous_conditions_countIndex;
        long previous_conditionsIndex;
        long allergiesIndex;
        long general_symptomsIndex;
        long hospitalisations_countIndex;
        long hospitalisationsIndex;
        /**
         * Highest column index in the table. copy and update pass it to OsObjectBuilder, which
         * needs it to size its per-column buffer before any add call.
         */
        long maxColumnIndexValue;

        MedicalHistoryEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 13 matches the thirteen addColumnDetails calls below and the thirteen
            // properties declared in createExpectedObjectSchemaInfo. Adding a field means changing
            // all three places together.
            super(13);
            // The object schema is looked up by the internal class name "MedicalHistoryEntity",
            // the same string returned by getSimpleClassName and held in
            // ClassNameHelper.INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MedicalHistoryEntity");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.sub_typeIndex = addColumnDetails("sub_type", "sub_type", objectSchemaInfo);
            this.is_subtype_otherIndex = addColumnDetails("is_subtype_other", "is_subtype_other", objectSchemaInfo);
            this.functional_classIndex = addColumnDetails("functional_class", "functional_class", objectSchemaInfo);
            this.date_of_diagnosisIndex = addColumnDetails("date_of_diagnosis", "date_of_diagnosis", objectSchemaInfo);
            this.comorbidities_countIndex = addColumnDetails("comorbidities_count", "comorbidities_count", objectSchemaInfo);
            this.comorbiditiesIndex = addColumnDetails("comorbidities", "comorbidities", objectSchemaInfo);
            this.previous_conditions_countIndex = addColumnDetails("previous_conditions_count", "previous_conditions_count", objectSchemaInfo);
            this.previous_conditionsIndex = addColumnDetails("previous_conditions", "previous_conditions", objectSchemaInfo);
            this.allergiesIndex = addColumnDetails("allergies", "allergies", objectSchemaInfo);
            this.general_symptomsIndex = addColumnDetails("general_symptoms", "general_symptoms", objectSchemaInfo);
            this.hospitalisations_countIndex = addColumnDetails("hospitalisations_count", "hospitalisations_count", objectSchemaInfo);
            this.hospitalisationsIndex = addColumnDetails("hospitalisations", "hospitalisations", objectSchemaInfo);
            // Read after all columns are registered, so it covers every index assigned above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). super copies the base state with the requested
         * mutability, then copy(src, this) transfers the thirteen indexes and maxColumnIndexValue,
         * which the base class does not know about.
         */
        MedicalHistoryEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new object rather than this, so a mutable copy can be changed without
            // touching the original.
            return new MedicalHistoryEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MedicalHistoryEntityColumnInfo src = (MedicalHistoryEntityColumnInfo) rawSrc;
            final MedicalHistoryEntityColumnInfo dst = (MedicalHistoryEntityColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.sub_typeIndex = src.sub_typeIndex;
            dst.is_subtype_otherIndex = src.is_subtype_otherIndex;
            dst.functional_classIndex = src.functional_classIndex;
            dst.date_of_diagnosisIndex = src.date_of_diagnosisIndex;
            dst.comorbidities_countIndex = src.comorbidities_countIndex;
            dst.comorbiditiesIndex = src.comorbiditiesIndex;
            dst.previous_conditions_countIndex = src.previous_conditions_countIndex;
            dst.previous_conditionsIndex = src.previous_conditionsIndex;
            dst.allergiesIndex = src.allergiesIndex;
            dst.general_symptomsIndex = src.general_symptomsIndex;
            dst.hospitalisations_countIndex = src.hospitalisations_countIndex;
            dst.hospitalisationsIndex = src.hospitalisationsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Injected from the thread-local context together with proxyState; every getter and setter
     * reads column indexes from it.
     */
    private MedicalHistoryEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Afterwards it holds the Realm, the row, the
     * acceptDefaultValue flag and the excluded field names for this proxy.
     */
    private ProxyState<MedicalHistoryEntity> proxyState;
    /**
     * Lazily created wrapper around the comorbidities link column. It is filled on the first
     * realmGet$comorbidities call and reused afterwards; the other two list fields below work the
     * same way for their columns.
     */
    private RealmList<ComorbilitiesEntity> comorbiditiesRealmList;
    private RealmList<MedicalPreviousConditionEntity> previous_conditionsRealmList;
    private RealmList<HospitalisationEntity> hospitalisationsRealmList;

    elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy() {
        // Ends the construction phase. From here on every setter takes its post-construction
        // branch and writes the live row after checkIfValid. Before this point, writes go through
        // the table with the default flag, or are dropped. proxyState must already have been
        // injected when this line runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call returns at once, so the row and Realm captured
        // by the first call stay in place for the proxy's lifetime.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it must have been set on this same thread just before
        // construction, as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do.
        // The cast assumes the column info placed there belongs to MedicalHistoryEntity.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MedicalHistoryEntityColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values are read only by the setters' under-construction branches.
        // acceptDefaultValue decides whether construction-time writes are kept; excludeFields
        // names list fields the setters must leave alone.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$allergies() {
        // checkIfValid runs before every read, so an unusable Realm instance is reported here
        // instead of at the native row access. A null string cell is returned as null because
        // allergies is a nullable column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.allergiesIndex);
    }

    @Override
    public RealmList<ComorbilitiesEntity> realmGet$comorbidities() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (comorbiditiesRealmList != null) {
            return comorbiditiesRealmList;
        } else {
            // getModelList returns a native view of the link column at comorbiditiesIndex. The
            // RealmList built on it needs the element class and the Realm to turn row indexes back
            // into ComorbilitiesEntity proxies.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.comorbiditiesIndex);
            comorbiditiesRealmList = new RealmList<>(ComorbilitiesEntity.class, osList, proxyState.getRealm$realm());
            return comorbiditiesRealmList;
        }
    }

    @Override
    public int realmGet$comorbidities_count() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer and the cast keeps only the low 32 bits. For example,
        // a stored 4294967297 reads back as 1. Values written through realmSet$comorbidities_count
        // always fit, because they start as int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.comorbidities_countIndex);
    }

    @Override
    public String realmGet$date_of_diagnosis() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.date_of_diagnosisIndex);
    }

    @Override
    public Integer realmGet$functional_class() {
        proxyState.getRealm$realm().checkIfValid();
        // functional_class is the only nullable integer column, so the null check must come first:
        // a primitive long has no way to express a null cell, and boxing happens only for non-null
        // values.
        if (proxyState.getRow$realm().isNull(columnInfo.functional_classIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.functional_classIndex);
    }

    @Override
    public String realmGet$general_symptoms() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.general_symptomsIndex);
    }

    @Override
    public RealmList<HospitalisationEntity> realmGet$hospitalisations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hospitalisationsRealmList != null) {
            return hospitalisationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hospitalisationsIndex);
            hospitalisationsRealmList = new RealmList<>(HospitalisationEntity.class, osList, proxyState.getRealm$realm());
            return hospitalisationsRealmList;
        }
    }

    @Override
    public int realmGet$hospitalisations_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hospitalisations_countIndex);
    }

    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the primary key column. It is declared required, so the getter returns a primitive
        // without a null check.
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public boolean realmGet$is_subtype_other() {
        proxyState.getRealm$realm().checkIfValid();
        // is_subtype_other is declared required, so the cell always holds a boolean and no null
        // check is needed.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_subtype_otherIndex);
    }

    @Override
    public RealmList<MedicalPreviousConditionEntity> realmGet$previous_conditions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (previous_conditionsRealmList != null) {
            return previous_conditionsRealmList;
        } else {
            // Same lazy wrapping as the comorbidities getter, but for the previous_conditions link
            // column and MedicalPreviousConditionEntity elements.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.previous_conditionsIndex);
            previous_conditionsRealmList = new RealmList<>(MedicalPreviousConditionEntity.class, osList, proxyState.getRealm$realm());
            return previous_conditionsRealmList;
        }
    }

    @Override
    public int realmGet$previous_conditions_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.previous_conditions_countIndex);
    }

    @Override
    public String realmGet$sub_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sub_typeIndex);
    }

    @Override
    public void realmSet$allergies(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // allergies is nullable, so null is stored as a null cell rather than rejected. The
            // same branch appears in the post-construction path below.
            if (value == null) {
                row.getTable().setNull(columnInfo.allergiesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.allergiesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allergiesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.allergiesIndex, value);
    }

    @Override
    public void realmSet$comorbidities(RealmList<ComorbilitiesEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A list named in excludeFields is skipped during construction.
            // createOrUpdateUsingJsonObject puts every list key present in the JSON into that set,
            // so it can fill those lists itself after the object exists.
            if (proxyState.getExcludeFields$realm().contains("comorbidities")) {
                return;
            }
            // An unmanaged list may hold unmanaged items. Each such item is copied into the Realm
            // with copyToRealm so that it has a row index to link to; null items and
            // already-managed items are kept as they are. The cast assumes construction runs
            // inside a Realm rather than some other BaseRealm subclass.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ComorbilitiesEntity> original = value;
                value = new RealmList<>();
                for (ComorbilitiesEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the construction branch does not return here. Execution falls
        // through so that the list, possibly rebuilt above with managed copies, is written to the
        // row in both phases.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.comorbiditiesIndex);
        // Example: if the stored list has 3 links and value has 3 items, setRow rewrites positions
        // 0 to 2 in place. If value has 2 items, the list is emptied with removeAll and refilled
        // with two addRow calls. If value is null, the list is emptied and the method returns.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes: overwrite each row in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ComorbilitiesEntity linkedObject = value.get(i);
                // checkValidObject is called before the item's row index is read, and the cast to
                // RealmObjectProxy relies on the item passing it. Only a managed object of this
                // Realm carries a row index that is meaningful in this table's links.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ComorbilitiesEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public void realmSet$comorbidities_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int is widened to long for the INTEGER column. The final true marks a
            // construction-time write as a default value, as in every other under-construction
            // branch.
            row.getTable().setLong(columnInfo.comorbidities_countIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.comorbidities_countIndex, value);
    }

    @Override
    public void realmSet$date_of_diagnosis(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // date_of_diagnosis is a nullable string column, so null becomes a null cell in
                // both phases.
                row.getTable().setNull(columnInfo.date_of_diagnosisIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.date_of_diagnosisIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.date_of_diagnosisIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.date_of_diagnosisIndex, value);
    }

    @Override
    public void realmSet$functional_class(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.functional_classIndex, row.getIndex(), true);
                return;
            }
            // value.longValue() runs only after the null check above, so a null Integer never
            // reaches unboxing and never throws.
            row.getTable().setLong(columnInfo.functional_classIndex, row.getIndex(), value.longValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.functional_classIndex);
            return;
        }
        // Post-construction write of a non-null class. The same column can later be reset with a
        // null argument, which takes the setNull branch just above.
        proxyState.getRow$realm().setLong(columnInfo.functional_classIndex, value.longValue());
    }

    @Override
    public void realmSet$general_symptoms(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // general_symptoms is nullable, and this branch keeps the null cell instead of
                // writing an empty string.
                row.getTable().setNull(columnInfo.general_symptomsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.general_symptomsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.general_symptomsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.general_symptomsIndex, value);
    }

    @Override
    public void realmSet$hospitalisations(RealmList<HospitalisationEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("hospitalisations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<HospitalisationEntity> original = value;
                value = new RealmList<>();
                for (HospitalisationEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hospitalisationsIndex);
        // Example: stored 0 links and value holds 4 items, so sizes differ; removeAll is a no-op
        // on the empty list and four addRow calls append the items in order.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes: overwrite each row in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                HospitalisationEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                HospitalisationEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public void realmSet$hospitalisations_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes the count as given. Nothing here checks that it matches the size of the
            // hospitalisations list, so the two values can differ.
            row.getTable().setLong(columnInfo.hospitalisations_countIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hospitalisations_countIndex, value);
    }

    @Override
    public void realmSet$id(long value) {
        // During construction the call is ignored and no value is written to the key column.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the call always throws once checkIfValid has passed, even when value
        // equals the stored key, because the primary key of an existing row cannot change.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$is_subtype_other(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // is_subtype_other is required, and a primitive boolean can never be null, so no null
            // branch exists here.
            row.getTable().setBoolean(columnInfo.is_subtype_otherIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_subtype_otherIndex, value);
    }

    @Override
    public void realmSet$previous_conditions(RealmList<MedicalPreviousConditionEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("previous_conditions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MedicalPreviousConditionEntity> original = value;
                value = new RealmList<>();
                for (MedicalPreviousConditionEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.previous_conditionsIndex);
        // A null value with a non-empty stored list fails the size test, falls to removeAll and
        // then returns, leaving the list empty.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes: overwrite each row in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MedicalPreviousConditionEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MedicalPreviousConditionEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public void realmSet$previous_conditions_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes the previous_conditions count without comparing it to the size of the link
            // list.
            row.getTable().setLong(columnInfo.previous_conditions_countIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.previous_conditions_countIndex, value);
    }

    @Override
    public void realmSet$sub_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // sub_type is nullable, so null clears the cell in both the construction and the
                // live branch.
                row.getTable().setNull(columnInfo.sub_typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sub_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sub_typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sub_typeIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for 13 persisted properties and 0 computed ones. In each
        // addPersistedProperty call, the three booleans after the type are primary key, indexed
        // and required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MedicalHistoryEntity", 13, 0);
        // id is the only primary key, and it is indexed and required. findFirstLong and
        // nativeFindFirstInt look rows up by it, and OsObject.createRowWithPrimaryKey creates rows
        // with it.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("sub_type", RealmFieldType.STRING, false, false, false);
        // Required columns are is_subtype_other and the three counts; the JSON readers reject null
        // for each of them. The string columns and functional_class are declared not required and
        // accept null.
        builder.addPersistedProperty("is_subtype_other", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("functional_class", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("date_of_diagnosis", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("comorbidities_count", RealmFieldType.INTEGER, false, false, true);
        // A link list is declared by the target's internal class name. That name must match the
        // other entity's table, or opening the schema will not find it.
        builder.addPersistedLinkProperty("comorbidities", RealmFieldType.LIST, "ComorbilitiesEntity");
        builder.addPersistedProperty("previous_conditions_count", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("previous_conditions", RealmFieldType.LIST, "MedicalPreviousConditionEntity");
        builder.addPersistedProperty("allergies", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("general_symptoms", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hospitalisations_count", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("hospitalisations", RealmFieldType.LIST, "HospitalisationEntity");

        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation, so every caller receives the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column indexes from the schema of the file being opened. They can differ
     * between files even though property names are the same.
     */
    public static MedicalHistoryEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MedicalHistoryEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MedicalHistoryEntity";
    }

    public static final class ClassNameHelper {
        /**
         * The same internal name is used in the schema builder and by getSimpleClassName; the
         * three must stay equal.
         */
        public static final String INTERNAL_CLASS_NAME = "MedicalHistoryEntity";
    }

    @SuppressWarnings("cast")
    public String toString() {
        // An invalid object, for example a deleted row or a closed Realm, prints "Invalid object"
        // instead of throwing from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: MedicalHistoryEntity =
        // proxy[{id:7},{sub_type:null},{is_subtype_other:false},...,{comorbidities:RealmList<ComorbilitiesEntity>[2]},...].
        // Each field sits in braces and fields are separated by commas. Null strings and a null
        // functional_class print as the word null.
        StringBuilder stringBuilder = new StringBuilder("MedicalHistoryEntity = proxy[");

        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sub_type:");
        stringBuilder.append(realmGet$sub_type() != null ? realmGet$sub_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_subtype_other:");
        stringBuilder.append(realmGet$is_subtype_other());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{functional_class:");
        stringBuilder.append(realmGet$functional_class() != null ? realmGet$functional_class() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date_of_diagnosis:");
        stringBuilder.append(realmGet$date_of_diagnosis() != null ? realmGet$date_of_diagnosis() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comorbidities_count:");
        stringBuilder.append(realmGet$comorbidities_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comorbidities:");
        // Lists print only their element type and size, never their items, so printing cannot
        // recurse through linked objects or cycles.
        stringBuilder.append("RealmList<ComorbilitiesEntity>[").append(realmGet$comorbidities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previous_conditions_count:");
        stringBuilder.append(realmGet$previous_conditions_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previous_conditions:");
        stringBuilder.append("RealmList<MedicalPreviousConditionEntity>[").append(realmGet$previous_conditions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allergies:");
        stringBuilder.append(realmGet$allergies() != null ? realmGet$allergies() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{general_symptoms:");
        stringBuilder.append(realmGet$general_symptoms() != null ? realmGet$general_symptoms() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hospitalisations_count:");
        stringBuilder.append(realmGet$hospitalisations_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hospitalisations:");
        stringBuilder.append("RealmList<HospitalisationEntity>[").append(realmGet$hospitalisations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from where the object lives (file path, table name and row index), not
        // from field values, so it agrees with equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the high half onto the low half folds the 64-bit index into an int. For example,
        // row index 5 gives (int)(5 ^ 0) = 5, so the result is 31 times the path-and-table part
        // plus 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged MedicalHistoryEntity with identical field
        // values is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy aMedicalHistoryEntity = (elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMedicalHistoryEntity.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null
        // path differ. The table name check below uses the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMedicalHistoryEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but different rows means different objects, even if every field
        // holds the same value.
        if (proxyState.getRow$realm().getIndex() != aMedicalHistoryEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static MedicalHistoryEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity 3 matches the three list fields. Only list keys present in the JSON are
        // excluded, so lists absent from the JSON still go through the normal construction path.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("comorbidities")) {
            excludeFields.add("comorbidities");
        }
        if (json.has("previous_conditions")) {
            excludeFields.add("previous_conditions");
        }
        if (json.has("hospitalisations")) {
            excludeFields.add("hospitalisations");
        }
        MedicalHistoryEntity obj = null;
        // With update true, an existing row with the same id is reused. When there is no such row,
        // or update is false, execution falls through to creation below.
        if (update) {
            Table table = realm.getTable(MedicalHistoryEntity.class);
            MedicalHistoryEntityColumnInfo columnInfo = (MedicalHistoryEntityColumnInfo) realm.getSchema().getColumnInfo(MedicalHistoryEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, so rowIndex stays NO_MATCH and creation is
            // attempted with a null key.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is built over the existing row with acceptDefaultValue false and
                    // no excluded fields, so construction writes nothing. The finally block clears
                    // the thread-local context even if construction throws, so it cannot leak into
                    // the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MedicalHistoryEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when not updating or when no row matched. The key is passed to
            // createObjectInternal together with the excluded list keys; a JSON object without an
            // id key is rejected.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy) realm.createObjectInternal(MedicalHistoryEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy) realm.createObjectInternal(MedicalHistoryEntity.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("sub_type")) {
            if (json.isNull("sub_type")) {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$sub_type(null);
            } else {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$sub_type((String) json.getString("sub_type"));
            }
        }
        if (json.has("is_subtype_other")) {
            // Required fields reject an explicit JSON null with IllegalArgumentException. Fields
            // handled earlier in this method have already been written by then, so a failure here
            // leaves the object partly filled.
            if (json.isNull("is_subtype_other")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_subtype_other' to null.");
            } else {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$is_subtype_other((boolean) json.getBoolean("is_subtype_other"));
            }
        }
        if (json.has("functional_class")) {
            if (json.isNull("functional_class")) {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$functional_class(null);
            } else {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$functional_class((int) json.getInt("functional_class"));
            }
        }
        if (json.has("date_of_diagnosis")) {
            if (json.isNull("date_of_diagnosis")) {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$date_of_diagnosis(null);
            } else {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$date_of_diagnosis((String) json.getString("date_of_diagnosis"));
            }
        }
        if (json.has("comorbidities_count")) {
            if (json.isNull("comorbidities_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'comorbidities_count' to null.");
            } else {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$comorbidities_count((int) json.getInt("comorbidities_count"));
            }
        }
        if (json.has("comorbidities")) {
            // A JSON null for the list clears it through realmSet$comorbidities(null). An array
            // first clears the existing links, then creates or updates each element through the
            // child proxy with the same update flag and appends it, so the stored order follows
            // the array.
            if (json.isNull("comorbidities")) {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$comorbidities(null);
            } else {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmGet$comorbidities().clear();
                JSONArray array = json.getJSONArray("comorbidities");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; getJSONObject throws JSONException for
                    // any other value. Children are created or updated before they are linked, so
                    // a failure mid-array leaves the earlier ones linked.
                    ComorbilitiesEntity item = elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmGet$comorbidities().add(item);
                }
            }
        }
        if (json.has("previous_conditions_count")) {
            if (json.isNull("previous_conditions_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'previous_conditions_count' to null.");
            } else {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$previous_conditions_count((int) json.getInt("previous_conditions_count"));
            }
        }
        if (json.has("previous_conditions")) {
            // Same null-or-replace handling as comorbidities, using
            // MedicalPreviousConditionEntity's JSON importer for each element.
            if (json.isNull("previous_conditions")) {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$previous_conditions(null);
            } else {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmGet$previous_conditions().clear();
                JSONArray array = json.getJSONArray("previous_conditions");
                for (int i = 0; i < array.length(); i++) {
                    MedicalPreviousConditionEntity item = elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmGet$previous_conditions().add(item);
                }
            }
        }
        if (json.has("allergies")) {
            if (json.isNull("allergies")) {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$allergies(null);
            } else {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$allergies((String) json.getString("allergies"));
            }
        }
        if (json.has("general_symptoms")) {
            if (json.isNull("general_symptoms")) {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$general_symptoms(null);
            } else {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$general_symptoms((String) json.getString("general_symptoms"));
            }
        }
        if (json.has("hospitalisations_count")) {
            // Like the other counts, hospitalisations_count is not derived from the array below;
            // it stores whatever number the JSON gives.
            if (json.isNull("hospitalisations_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hospitalisations_count' to null.");
            } else {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$hospitalisations_count((int) json.getInt("hospitalisations_count"));
            }
        }
        if (json.has("hospitalisations")) {
            // Same null-or-replace handling as the other lists, using HospitalisationEntity's JSON
            // importer for each element.
            if (json.isNull("hospitalisations")) {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$hospitalisations(null);
            } else {
                ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmGet$hospitalisations().clear();
                JSONArray array = json.getJSONArray("hospitalisations");
                for (int i = 0; i < array.length(); i++) {
                    HospitalisationEntity item = elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmGet$hospitalisations().add(item);
                }
            }
        }
        // The result is always a managed proxy, either over the row found by id or over the newly
        // created row.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static MedicalHistoryEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MedicalHistoryEntity obj = new MedicalHistoryEntity();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null id is rejected as soon as it is seen; the thrown value comes from
                    // a_2.k, called with the reader and the message.
                    throw a_2.k(reader, "Trying to set non-nullable field 'id' to null.");
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                }
                // Records that the key appeared. Keys may come in any order, so the absence check
                // can only happen after the whole object has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("sub_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token. Without it, the next nextName call would
                    // find a value where a name is expected.
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$sub_type(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$sub_type((String) reader.nextString());
                }
            } else if (name.equals("is_subtype_other")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Required fields fail at the null token in the same way as id, before
                    // anything has been copied into the Realm.
                    throw a_2.k(reader, "Trying to set non-nullable field 'is_subtype_other' to null.");
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$is_subtype_other((boolean) reader.nextBoolean());
                }
            } else if (name.equals("functional_class")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$functional_class(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$functional_class((int) reader.nextInt());
                }
            } else if (name.equals("date_of_diagnosis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$date_of_diagnosis(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$date_of_diagnosis((String) reader.nextString());
                }
            } else if (name.equals("comorbidities_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'comorbidities_count' to null.");
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$comorbidities_count((int) reader.nextInt());
                }
            } else if (name.equals("comorbidities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$comorbidities(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$comorbidities(new RealmList<ComorbilitiesEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ComorbilitiesEntity item = elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmGet$comorbidities().add(item);
                    }
                    // endArray closes the array, so the next nextName call in the outer loop sees
                    // the following key.
                    reader.endArray();
                }
            } else if (name.equals("previous_conditions_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'previous_conditions_count' to null.");
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$previous_conditions_count((int) reader.nextInt());
                }
            } else if (name.equals("previous_conditions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$previous_conditions(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$previous_conditions(new RealmList<MedicalPreviousConditionEntity>());
                    // Same streaming pattern for previous_conditions, with each element read by
                    // MedicalPreviousConditionEntity's stream importer.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MedicalPreviousConditionEntity item = elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmGet$previous_conditions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("allergies")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$allergies(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$allergies((String) reader.nextString());
                }
            } else if (name.equals("general_symptoms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$general_symptoms(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$general_symptoms((String) reader.nextString());
                }
            } else if (name.equals("hospitalisations_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'hospitalisations_count' to null.");
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$hospitalisations_count((int) reader.nextInt());
                }
            } else if (name.equals("hospitalisations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$hospitalisations(null);
                } else {
                    ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmSet$hospitalisations(new RealmList<HospitalisationEntity>());
                    // Same streaming pattern for hospitalisations, with each element read by
                    // HospitalisationEntity's stream importer.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        HospitalisationEntity item = elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) obj).realmGet$hospitalisations().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unknown key's value is skipped whole, including nested objects or arrays, so
                // extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: the input {"sub_type":"x"} is read completely and then rejected here. Because
        // copyToRealm is never reached, nothing from this object is written.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the unmanaged object and its lists into rows, and the managed result
        // is returned, not obj.
        return realm.copyToRealm(obj);
    }

    private static elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wraps an existing row. acceptDefaultValue false and an empty exclude list mean
        // construction writes nothing. The context is cleared right after construction so it does
        // not carry over to the next proxy built on this thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MedicalHistoryEntity.class), false, Collections.<String>emptyList());
        elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy proxyObject = new elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy();
        objectContext.clear();
        return proxyObject;
    }

    public static MedicalHistoryEntity copyOrUpdate(Realm realm, MedicalHistoryEntityColumnInfo columnInfo, MedicalHistoryEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checks whether object is already a managed object of some Realm, which decides whether
        // it can be returned as is or must be copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are tied to the thread of their Realm instance, so an object
                // from another thread is rejected instead of being read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already in this same file is returned unchanged. A managed object from
                // a different file on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts within one copy operation,
        // so an object reached again, for example through a list, reuses the first result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MedicalHistoryEntity) cachedRealmObject;
        }

        MedicalHistoryEntity realmObject = null;
        boolean canUpdate = update;
        // With update set, an existing row with the same id is reused and overwritten by update().
        // If no row matches, canUpdate becomes false and a new row is created by copy().
        if (canUpdate) {
            Table table = realm.getTable(MedicalHistoryEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy();
                    // The proxy is registered before update() runs, so a linked object pointing
                    // back to this one resolves to this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and id 42 already stored leads to update over that row. Update
        // false, or id 42 absent, leads to copy, which creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static MedicalHistoryEntity copy(Realm realm, MedicalHistoryEntityColumnInfo columnInfo, MedicalHistoryEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied during this operation returns its earlier copy, so shared or
        // cyclic references do not create duplicate rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MedicalHistoryEntity) cachedRealmObject;
        }

        elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface realmObjectSource = (elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(MedicalHistoryEntity.class);
        // The builder collects scalar values first and creates the row in one call. Link lists are
        // attached afterwards, once the new row exists.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.sub_typeIndex, realmObjectSource.realmGet$sub_type());
        builder.addBoolean(columnInfo.is_subtype_otherIndex, realmObjectSource.realmGet$is_subtype_other());
        builder.addInteger(columnInfo.functional_classIndex, realmObjectSource.realmGet$functional_class());
        builder.addString(columnInfo.date_of_diagnosisIndex, realmObjectSource.realmGet$date_of_diagnosis());
        builder.addInteger(columnInfo.comorbidities_countIndex, realmObjectSource.realmGet$comorbidities_count());
        builder.addInteger(columnInfo.previous_conditions_countIndex, realmObjectSource.realmGet$previous_conditions_count());
        builder.addString(columnInfo.allergiesIndex, realmObjectSource.realmGet$allergies());
        builder.addString(columnInfo.general_symptomsIndex, realmObjectSource.realmGet$general_symptoms());
        builder.addInteger(columnInfo.hospitalisations_countIndex, realmObjectSource.realmGet$hospitalisations_count());

        // createNewObject creates the row with all the scalar values added above, including the
        // primary key.
        Row row = builder.createNewObject();
        elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the lists are copied means a child that refers back to this object finds
        // the new copy instead of starting another one.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<ComorbilitiesEntity> comorbiditiesList = realmObjectSource.realmGet$comorbidities();
        // A null source list leaves the new row's list empty. Otherwise the list is cleared and
        // refilled in source order; each item comes from the cache or is copied with copyOrUpdate
        // and the same update flag.
        if (comorbiditiesList != null) {
            RealmList<ComorbilitiesEntity> comorbiditiesRealmList = realmObjectCopy.realmGet$comorbidities();
            comorbiditiesRealmList.clear();
            for (int i = 0; i < comorbiditiesList.size(); i++) {
                ComorbilitiesEntity comorbiditiesItem = comorbiditiesList.get(i);
                ComorbilitiesEntity cachecomorbidities = (ComorbilitiesEntity) cache.get(comorbiditiesItem);
                if (cachecomorbidities != null) {
                    comorbiditiesRealmList.add(cachecomorbidities);
                } else {
                    comorbiditiesRealmList.add(elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.ComorbilitiesEntityColumnInfo) realm.getSchema().getColumnInfo(ComorbilitiesEntity.class), comorbiditiesItem, update, cache, flags));
                }
            }
        }

        RealmList<MedicalPreviousConditionEntity> previous_conditionsList = realmObjectSource.realmGet$previous_conditions();
        // Same cache-or-copyOrUpdate filling for previous_conditions, preserving the order of the
        // source list.
        if (previous_conditionsList != null) {
            RealmList<MedicalPreviousConditionEntity> previous_conditionsRealmList = realmObjectCopy.realmGet$previous_conditions();
            previous_conditionsRealmList.clear();
            for (int i = 0; i < previous_conditionsList.size(); i++) {
                MedicalPreviousConditionEntity previous_conditionsItem = previous_conditionsList.get(i);
                MedicalPreviousConditionEntity cacheprevious_conditions = (MedicalPreviousConditionEntity) cache.get(previous_conditionsItem);
                if (cacheprevious_conditions != null) {
                    previous_conditionsRealmList.add(cacheprevious_conditions);
                } else {
                    previous_conditionsRealmList.add(elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.MedicalPreviousConditionEntityColumnInfo) realm.getSchema().getColumnInfo(MedicalPreviousConditionEntity.class), previous_conditionsItem, update, cache, flags));
                }
            }
        }

        RealmList<HospitalisationEntity> hospitalisationsList = realmObjectSource.realmGet$hospitalisations();
        // Same cache-or-copyOrUpdate filling for hospitalisations, preserving the order of the
        // source list.
        if (hospitalisationsList != null) {
            RealmList<HospitalisationEntity> hospitalisationsRealmList = realmObjectCopy.realmGet$hospitalisations();
            hospitalisationsRealmList.clear();
            for (int i = 0; i < hospitalisationsList.size(); i++) {
                HospitalisationEntity hospitalisationsItem = hospitalisationsList.get(i);
                HospitalisationEntity cachehospitalisations = (HospitalisationEntity) cache.get(hospitalisationsItem);
                if (cachehospitalisations != null) {
                    hospitalisationsRealmList.add(cachehospitalisations);
                } else {
                    hospitalisationsRealmList.add(elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.HospitalisationEntityColumnInfo) realm.getSchema().getColumnInfo(HospitalisationEntity.class), hospitalisationsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into native tables without building a proxy, and returns its row
     * index. The cache maps each written object to its row index, so shared children are inserted
     * only once.
     */
    public static long insert(Realm realm, MedicalHistoryEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // An object already managed by this same file is not written again; its existing row
            // index is returned as is.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(MedicalHistoryEntity.class);
        long tableNativePtr = table.getNativePtr();
        MedicalHistoryEntityColumnInfo columnInfo = (MedicalHistoryEntityColumnInfo) realm.getSchema().getColumnInfo(MedicalHistoryEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        Long primaryKeyValue = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id());
        } else {
            // insert never overwrites: an existing row with the same id raises the duplicate
            // primary key exception instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists are written, so a child that links back to this object reuses
        // this row index instead of inserting it again.
        cache.put(object, rowIndex);

        String realmGet$sub_type = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$sub_type();
        // Null strings are not written at all, so the new row keeps the initial value of that
        // cell. The final false marks each write as an explicit value, not a default.
        if (realmGet$sub_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_typeIndex, rowIndex, realmGet$sub_type, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_subtype_otherIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$is_subtype_other(), false);
        Number realmGet$functional_class = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$functional_class();
        if (realmGet$functional_class != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.functional_classIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$functional_class(), false);
        }
        String realmGet$date_of_diagnosis = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$date_of_diagnosis();
        if (realmGet$date_of_diagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_of_diagnosisIndex, rowIndex, realmGet$date_of_diagnosis, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.comorbidities_countIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$comorbidities_count(), false);

        // The link lists start empty on the new row. Items are appended with addRow in source
        // order; each is taken from the cache or inserted recursively through the child proxy's
        // insert.
        OsList comorbiditiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.comorbiditiesIndex);
        RealmList<ComorbilitiesEntity> comorbiditiesList = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$comorbidities();
        if (comorbiditiesList != null) {
            for (ComorbilitiesEntity comorbiditiesItem : comorbiditiesList) {
                Long cacheItemIndexcomorbidities = cache.get(comorbiditiesItem);
                if (cacheItemIndexcomorbidities == null) {
                    cacheItemIndexcomorbidities = elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.insert(realm, comorbiditiesItem, cache);
                }
                comorbiditiesOsList.addRow(cacheItemIndexcomorbidities);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.previous_conditions_countIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$previous_conditions_count(), false);

        OsList previous_conditionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.previous_conditionsIndex);
        RealmList<MedicalPreviousConditionEntity> previous_conditionsList = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$previous_conditions();
        if (previous_conditionsList != null) {
            for (MedicalPreviousConditionEntity previous_conditionsItem : previous_conditionsList) {
                Long cacheItemIndexprevious_conditions = cache.get(previous_conditionsItem);
                if (cacheItemIndexprevious_conditions == null) {
                    cacheItemIndexprevious_conditions = elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.insert(realm, previous_conditionsItem, cache);
                }
                previous_conditionsOsList.addRow(cacheItemIndexprevious_conditions);
            }
        }

        String realmGet$allergies = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$allergies();
        if (realmGet$allergies != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allergiesIndex, rowIndex, realmGet$allergies, false);
        }
        String realmGet$general_symptoms = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$general_symptoms();
        if (realmGet$general_symptoms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.general_symptomsIndex, rowIndex, realmGet$general_symptoms, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hospitalisations_countIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$hospitalisations_count(), false);

        OsList hospitalisationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hospitalisationsIndex);
        RealmList<HospitalisationEntity> hospitalisationsList = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$hospitalisations();
        if (hospitalisationsList != null) {
            for (HospitalisationEntity hospitalisationsItem : hospitalisationsList) {
                Long cacheItemIndexhospitalisations = cache.get(hospitalisationsItem);
                if (cacheItemIndexhospitalisations == null) {
                    cacheItemIndexhospitalisations = elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.insert(realm, hospitalisationsItem, cache);
                }
                hospitalisationsOsList.addRow(cacheItemIndexhospitalisations);
            }
        }

        // The caller receives the row index, and the same value also sits in cache under object.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column info are fetched once and shared by every object in the
        // iterator. Unlike the single-object version, nothing is returned; row indexes are left in
        // the cache.
        Table table = realm.getTable(MedicalHistoryEntity.class);
        long tableNativePtr = table.getNativePtr();
        MedicalHistoryEntityColumnInfo columnInfo = (MedicalHistoryEntityColumnInfo) realm.getSchema().getColumnInfo(MedicalHistoryEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        MedicalHistoryEntity object = null;
        while (objects.hasNext()) {
            object = (MedicalHistoryEntity) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator, or
            // already inserted as someone's child, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // An object that is already managed in this file is recorded with its own
                        // row index and needs no write.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                Long primaryKeyValue = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id());
                } else {
                    // As in the single-object insert, a key that already exists raises the
                    // duplicate exception and aborts the rest of the iteration.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$sub_type = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$sub_type();
                if (realmGet$sub_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sub_typeIndex, rowIndex, realmGet$sub_type, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_subtype_otherIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$is_subtype_other(), false);
                Number realmGet$functional_class = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$functional_class();
                if (realmGet$functional_class != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.functional_classIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$functional_class(), false);
                }
                String realmGet$date_of_diagnosis = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$date_of_diagnosis();
                if (realmGet$date_of_diagnosis != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.date_of_diagnosisIndex, rowIndex, realmGet$date_of_diagnosis, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.comorbidities_countIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$comorbidities_count(), false);

                // Lists are filled with the same cache-or-recursive-insert pattern as the
                // single-object insert, one addRow per item in source order.
                OsList comorbiditiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.comorbiditiesIndex);
                RealmList<ComorbilitiesEntity> comorbiditiesList = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$comorbidities();
                if (comorbiditiesList != null) {
                    for (ComorbilitiesEntity comorbiditiesItem : comorbiditiesList) {
                        Long cacheItemIndexcomorbidities = cache.get(comorbiditiesItem);
                        if (cacheItemIndexcomorbidities == null) {
                            cacheItemIndexcomorbidities = elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.insert(realm, comorbiditiesItem, cache);
                        }
                        comorbiditiesOsList.addRow(cacheItemIndexcomorbidities);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.previous_conditions_countIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$previous_conditions_count(), false);

                OsList previous_conditionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.previous_conditionsIndex);
                RealmList<MedicalPreviousConditionEntity> previous_conditionsList = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$previous_conditions();
                if (previous_conditionsList != null) {
                    for (MedicalPreviousConditionEntity previous_conditionsItem : previous_conditionsList) {
                        Long cacheItemIndexprevious_conditions = cache.get(previous_conditionsItem);
                        if (cacheItemIndexprevious_conditions == null) {
                            cacheItemIndexprevious_conditions = elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.insert(realm, previous_conditionsItem, cache);
                        }
                        previous_conditionsOsList.addRow(cacheItemIndexprevious_conditions);
                    }
                }

                String realmGet$allergies = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$allergies();
                if (realmGet$allergies != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.allergiesIndex, rowIndex, realmGet$allergies, false);
                }
                String realmGet$general_symptoms = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$general_symptoms();
                if (realmGet$general_symptoms != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.general_symptomsIndex, rowIndex, realmGet$general_symptoms, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.hospitalisations_countIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$hospitalisations_count(), false);

                OsList hospitalisationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hospitalisationsIndex);
                RealmList<HospitalisationEntity> hospitalisationsList = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$hospitalisations();
                if (hospitalisationsList != null) {
                    for (HospitalisationEntity hospitalisationsItem : hospitalisationsList) {
                        Long cacheItemIndexhospitalisations = cache.get(hospitalisationsItem);
                        if (cacheItemIndexhospitalisations == null) {
                            cacheItemIndexhospitalisations = elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.insert(realm, hospitalisationsItem, cache);
                        }
                        hospitalisationsOsList.addRow(cacheItemIndexhospitalisations);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused and overwritten instead of raising a
     * duplicate exception. Children are written with insertOrUpdate, so they are updated by key as
     * well.
     */
    public static long insertOrUpdate(Realm realm, MedicalHistoryEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(MedicalHistoryEntity.class);
        long tableNativePtr = table.getNativePtr();
        MedicalHistoryEntityColumnInfo columnInfo = (MedicalHistoryEntityColumnInfo) realm.getSchema().getColumnInfo(MedicalHistoryEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        Long primaryKeyValue = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        String realmGet$sub_type = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$sub_type();
        if (realmGet$sub_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_typeIndex, rowIndex, realmGet$sub_type, false);
        } else {
            // Unlike insert, nulls are written explicitly, so a value stored by an earlier write
            // is cleared when the new object holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.sub_typeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_subtype_otherIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$is_subtype_other(), false);
        Number realmGet$functional_class = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$functional_class();
        if (realmGet$functional_class != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.functional_classIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$functional_class(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.functional_classIndex, rowIndex, false);
        }
        String realmGet$date_of_diagnosis = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$date_of_diagnosis();
        if (realmGet$date_of_diagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_of_diagnosisIndex, rowIndex, realmGet$date_of_diagnosis, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_of_diagnosisIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.comorbidities_countIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$comorbidities_count(), false);

        OsList comorbiditiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.comorbiditiesIndex);
        RealmList<ComorbilitiesEntity> comorbiditiesList = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$comorbidities();
        // Example: the stored list holds 2 links and the new list 2 items, so positions 0 and 1
        // are overwritten with setRow. If the new list has 3 items or is null, removeAll runs
        // first; then the 3 items are appended, or for null nothing is added and the list stays
        // empty.
        if (comorbiditiesList != null && comorbiditiesList.size() == comorbiditiesOsList.size()) {
            // Equal sizes: overwrite each row in place.
            int objects = comorbiditiesList.size();
            for (int i = 0; i < objects; i++) {
                ComorbilitiesEntity comorbiditiesItem = comorbiditiesList.get(i);
                Long cacheItemIndexcomorbidities = cache.get(comorbiditiesItem);
                if (cacheItemIndexcomorbidities == null) {
                    cacheItemIndexcomorbidities = elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.insertOrUpdate(realm, comorbiditiesItem, cache);
                }
                comorbiditiesOsList.setRow(i, cacheItemIndexcomorbidities);
            }
        } else {
            comorbiditiesOsList.removeAll();
            if (comorbiditiesList != null) {
                for (ComorbilitiesEntity comorbiditiesItem : comorbiditiesList) {
                    Long cacheItemIndexcomorbidities = cache.get(comorbiditiesItem);
                    if (cacheItemIndexcomorbidities == null) {
                        cacheItemIndexcomorbidities = elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.insertOrUpdate(realm, comorbiditiesItem, cache);
                    }
                    comorbiditiesOsList.addRow(cacheItemIndexcomorbidities);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.previous_conditions_countIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$previous_conditions_count(), false);

        OsList previous_conditionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.previous_conditionsIndex);
        RealmList<MedicalPreviousConditionEntity> previous_conditionsList = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$previous_conditions();
        // Same reconciliation for previous_conditions: equal sizes overwrite in place, anything
        // else clears and refills.
        if (previous_conditionsList != null && previous_conditionsList.size() == previous_conditionsOsList.size()) {
            // Equal sizes: overwrite each row in place.
            int objects = previous_conditionsList.size();
            for (int i = 0; i < objects; i++) {
                MedicalPreviousConditionEntity previous_conditionsItem = previous_conditionsList.get(i);
                Long cacheItemIndexprevious_conditions = cache.get(previous_conditionsItem);
                if (cacheItemIndexprevious_conditions == null) {
                    cacheItemIndexprevious_conditions = elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.insertOrUpdate(realm, previous_conditionsItem, cache);
                }
                previous_conditionsOsList.setRow(i, cacheItemIndexprevious_conditions);
            }
        } else {
            previous_conditionsOsList.removeAll();
            if (previous_conditionsList != null) {
                for (MedicalPreviousConditionEntity previous_conditionsItem : previous_conditionsList) {
                    Long cacheItemIndexprevious_conditions = cache.get(previous_conditionsItem);
                    if (cacheItemIndexprevious_conditions == null) {
                        cacheItemIndexprevious_conditions = elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.insertOrUpdate(realm, previous_conditionsItem, cache);
                    }
                    previous_conditionsOsList.addRow(cacheItemIndexprevious_conditions);
                }
            }
        }

        // allergies and general_symptoms get the same explicit null clearing as the other nullable
        // columns.
        String realmGet$allergies = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$allergies();
        if (realmGet$allergies != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allergiesIndex, rowIndex, realmGet$allergies, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allergiesIndex, rowIndex, false);
        }
        String realmGet$general_symptoms = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$general_symptoms();
        if (realmGet$general_symptoms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.general_symptomsIndex, rowIndex, realmGet$general_symptoms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.general_symptomsIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hospitalisations_countIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$hospitalisations_count(), false);

        OsList hospitalisationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hospitalisationsIndex);
        RealmList<HospitalisationEntity> hospitalisationsList = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$hospitalisations();
        // Same reconciliation for hospitalisations, with children written through
        // HospitalisationEntity's insertOrUpdate.
        if (hospitalisationsList != null && hospitalisationsList.size() == hospitalisationsOsList.size()) {
            // Equal sizes: overwrite each row in place.
            int objects = hospitalisationsList.size();
            for (int i = 0; i < objects; i++) {
                HospitalisationEntity hospitalisationsItem = hospitalisationsList.get(i);
                Long cacheItemIndexhospitalisations = cache.get(hospitalisationsItem);
                if (cacheItemIndexhospitalisations == null) {
                    cacheItemIndexhospitalisations = elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.insertOrUpdate(realm, hospitalisationsItem, cache);
                }
                hospitalisationsOsList.setRow(i, cacheItemIndexhospitalisations);
            }
        } else {
            hospitalisationsOsList.removeAll();
            if (hospitalisationsList != null) {
                for (HospitalisationEntity hospitalisationsItem : hospitalisationsList) {
                    Long cacheItemIndexhospitalisations = cache.get(hospitalisationsItem);
                    if (cacheItemIndexhospitalisations == null) {
                        cacheItemIndexhospitalisations = elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.insertOrUpdate(realm, hospitalisationsItem, cache);
                    }
                    hospitalisationsOsList.addRow(cacheItemIndexhospitalisations);
                }
            }
        }

        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Batch form of insertOrUpdate. Table lookups happen once, objects already in the cache or
        // already managed in this file are skipped, and each remaining object is written exactly
        // as in the single-object version.
        Table table = realm.getTable(MedicalHistoryEntity.class);
        long tableNativePtr = table.getNativePtr();
        MedicalHistoryEntityColumnInfo columnInfo = (MedicalHistoryEntityColumnInfo) realm.getSchema().getColumnInfo(MedicalHistoryEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        MedicalHistoryEntity object = null;
        while (objects.hasNext()) {
            object = (MedicalHistoryEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // An id that is already stored reuses that row. Unlike the batch insert, there is
                // no duplicate check, so later objects with the same id overwrite earlier ones.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$sub_type = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$sub_type();
                if (realmGet$sub_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sub_typeIndex, rowIndex, realmGet$sub_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sub_typeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_subtype_otherIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$is_subtype_other(), false);
                Number realmGet$functional_class = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$functional_class();
                if (realmGet$functional_class != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.functional_classIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$functional_class(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.functional_classIndex, rowIndex, false);
                }
                String realmGet$date_of_diagnosis = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$date_of_diagnosis();
                if (realmGet$date_of_diagnosis != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.date_of_diagnosisIndex, rowIndex, realmGet$date_of_diagnosis, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.date_of_diagnosisIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.comorbidities_countIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$comorbidities_count(), false);

                OsList comorbiditiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.comorbiditiesIndex);
                RealmList<ComorbilitiesEntity> comorbiditiesList = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$comorbidities();
                // The same equal-size overwrite or clear-and-refill rule as the single-object
                // version, with loop variables named per list.
                if (comorbiditiesList != null && comorbiditiesList.size() == comorbiditiesOsList.size()) {
                    // Equal sizes: overwrite each row in place.
                    int comorbiditiesObjectsCount = comorbiditiesList.size();
                    for (int comorbiditiesObjectsIndex = 0; comorbiditiesObjectsIndex < comorbiditiesObjectsCount; comorbiditiesObjectsIndex++) {
                        ComorbilitiesEntity comorbiditiesItem = comorbiditiesList.get(comorbiditiesObjectsIndex);
                        Long cacheItemIndexcomorbidities = cache.get(comorbiditiesItem);
                        if (cacheItemIndexcomorbidities == null) {
                            cacheItemIndexcomorbidities = elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.insertOrUpdate(realm, comorbiditiesItem, cache);
                        }
                        comorbiditiesOsList.setRow(comorbiditiesObjectsIndex, cacheItemIndexcomorbidities);
                    }
                } else {
                    comorbiditiesOsList.removeAll();
                    if (comorbiditiesList != null) {
                        for (ComorbilitiesEntity comorbiditiesItem : comorbiditiesList) {
                            Long cacheItemIndexcomorbidities = cache.get(comorbiditiesItem);
                            if (cacheItemIndexcomorbidities == null) {
                                cacheItemIndexcomorbidities = elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.insertOrUpdate(realm, comorbiditiesItem, cache);
                            }
                            comorbiditiesOsList.addRow(cacheItemIndexcomorbidities);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.previous_conditions_countIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$previous_conditions_count(), false);

                OsList previous_conditionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.previous_conditionsIndex);
                RealmList<MedicalPreviousConditionEntity> previous_conditionsList = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$previous_conditions();
                if (previous_conditionsList != null && previous_conditionsList.size() == previous_conditionsOsList.size()) {
                    // Equal sizes: overwrite each row in place.
                    int previous_conditionsObjectsCount = previous_conditionsList.size();
                    for (int previous_conditionsObjectsIndex = 0; previous_conditionsObjectsIndex < previous_conditionsObjectsCount; previous_conditionsObjectsIndex++) {
                        MedicalPreviousConditionEntity previous_conditionsItem = previous_conditionsList.get(previous_conditionsObjectsIndex);
                        Long cacheItemIndexprevious_conditions = cache.get(previous_conditionsItem);
                        if (cacheItemIndexprevious_conditions == null) {
                            cacheItemIndexprevious_conditions = elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.insertOrUpdate(realm, previous_conditionsItem, cache);
                        }
                        previous_conditionsOsList.setRow(previous_conditionsObjectsIndex, cacheItemIndexprevious_conditions);
                    }
                } else {
                    previous_conditionsOsList.removeAll();
                    if (previous_conditionsList != null) {
                        for (MedicalPreviousConditionEntity previous_conditionsItem : previous_conditionsList) {
                            Long cacheItemIndexprevious_conditions = cache.get(previous_conditionsItem);
                            if (cacheItemIndexprevious_conditions == null) {
                                cacheItemIndexprevious_conditions = elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.insertOrUpdate(realm, previous_conditionsItem, cache);
                            }
                            previous_conditionsOsList.addRow(cacheItemIndexprevious_conditions);
                        }
                    }
                }

                String realmGet$allergies = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$allergies();
                if (realmGet$allergies != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.allergiesIndex, rowIndex, realmGet$allergies, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.allergiesIndex, rowIndex, false);
                }
                String realmGet$general_symptoms = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$general_symptoms();
                if (realmGet$general_symptoms != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.general_symptomsIndex, rowIndex, realmGet$general_symptoms, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.general_symptomsIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.hospitalisations_countIndex, rowIndex, ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$hospitalisations_count(), false);

                OsList hospitalisationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hospitalisationsIndex);
                RealmList<HospitalisationEntity> hospitalisationsList = ((elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) object).realmGet$hospitalisations();
                if (hospitalisationsList != null && hospitalisationsList.size() == hospitalisationsOsList.size()) {
                    // Equal sizes: overwrite each row in place.
                    int hospitalisationsObjectsCount = hospitalisationsList.size();
                    for (int hospitalisationsObjectsIndex = 0; hospitalisationsObjectsIndex < hospitalisationsObjectsCount; hospitalisationsObjectsIndex++) {
                        HospitalisationEntity hospitalisationsItem = hospitalisationsList.get(hospitalisationsObjectsIndex);
                        Long cacheItemIndexhospitalisations = cache.get(hospitalisationsItem);
                        if (cacheItemIndexhospitalisations == null) {
                            cacheItemIndexhospitalisations = elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.insertOrUpdate(realm, hospitalisationsItem, cache);
                        }
                        hospitalisationsOsList.setRow(hospitalisationsObjectsIndex, cacheItemIndexhospitalisations);
                    }
                } else {
                    hospitalisationsOsList.removeAll();
                    if (hospitalisationsList != null) {
                        for (HospitalisationEntity hospitalisationsItem : hospitalisationsList) {
                            Long cacheItemIndexhospitalisations = cache.get(hospitalisationsItem);
                            if (cacheItemIndexhospitalisations == null) {
                                cacheItemIndexhospitalisations = elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.insertOrUpdate(realm, hospitalisationsItem, cache);
                            }
                            hospitalisationsOsList.addRow(cacheItemIndexhospitalisations);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links only down to maxDepth. The
     * cache holds one unmanaged copy per source together with the smallest depth at which it was
     * filled.
     */
    public static MedicalHistoryEntity createDetachedCopy(MedicalHistoryEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null source, the result is null, so list slots reached
        // past the limit hold null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MedicalHistoryEntity unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MedicalHistoryEntity) cachedObject.object;
            }
            unmanagedObject = (MedicalHistoryEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new MedicalHistoryEntity();
            // The copy is cached before its lists are followed, so a cycle leading back to this
            // object returns this instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface unmanagedCopy = (elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) unmanagedObject;
        elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface realmSource = (elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) realmObject;
        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        // Deep copy of sub_type
        unmanagedCopy.realmSet$sub_type(realmSource.realmGet$sub_type());
        // Deep copy of is_subtype_other
        unmanagedCopy.realmSet$is_subtype_other(realmSource.realmGet$is_subtype_other());
        // Deep copy of functional_class
        unmanagedCopy.realmSet$functional_class(realmSource.realmGet$functional_class());
        // Deep copy of date_of_diagnosis
        unmanagedCopy.realmSet$date_of_diagnosis(realmSource.realmGet$date_of_diagnosis());
        // Deep copy of comorbidities_count
        unmanagedCopy.realmSet$comorbidities_count(realmSource.realmGet$comorbidities_count());

        // Deep copy of comorbidities
        if (currentDepth == maxDepth) {
            // At the depth limit list fields become null rather than empty. Example: with maxDepth
            // 0, only the scalars of the top object are copied and all three lists are null.
            unmanagedCopy.realmSet$comorbidities(null);
        } else {
            RealmList<ComorbilitiesEntity> managedcomorbiditiesList = realmSource.realmGet$comorbidities();
            RealmList<ComorbilitiesEntity> unmanagedcomorbiditiesList = new RealmList<ComorbilitiesEntity>();
            unmanagedCopy.realmSet$comorbidities(unmanagedcomorbiditiesList);
            // Children are copied one level deeper. With maxDepth 1, each ComorbilitiesEntity is
            // copied at depth 1, where its own lists would be cut off.
            int nextDepth = currentDepth + 1;
            int size = managedcomorbiditiesList.size();
            for (int i = 0; i < size; i++) {
                ComorbilitiesEntity item = elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.createDetachedCopy(managedcomorbiditiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcomorbiditiesList.add(item);
            }
        }

        // Deep copy of previous_conditions_count
        unmanagedCopy.realmSet$previous_conditions_count(realmSource.realmGet$previous_conditions_count());

        // Deep copy of previous_conditions
        if (currentDepth == maxDepth) {
            // The same depth cut-off applies to previous_conditions.
            unmanagedCopy.realmSet$previous_conditions(null);
        } else {
            RealmList<MedicalPreviousConditionEntity> managedprevious_conditionsList = realmSource.realmGet$previous_conditions();
            RealmList<MedicalPreviousConditionEntity> unmanagedprevious_conditionsList = new RealmList<MedicalPreviousConditionEntity>();
            unmanagedCopy.realmSet$previous_conditions(unmanagedprevious_conditionsList);
            int nextDepth = currentDepth + 1;
            int size = managedprevious_conditionsList.size();
            for (int i = 0; i < size; i++) {
                MedicalPreviousConditionEntity item = elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.createDetachedCopy(managedprevious_conditionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedprevious_conditionsList.add(item);
            }
        }

        // Deep copy of allergies
        unmanagedCopy.realmSet$allergies(realmSource.realmGet$allergies());
        // Deep copy of general_symptoms
        unmanagedCopy.realmSet$general_symptoms(realmSource.realmGet$general_symptoms());
        // Deep copy of hospitalisations_count
        unmanagedCopy.realmSet$hospitalisations_count(realmSource.realmGet$hospitalisations_count());

        // Deep copy of hospitalisations
        if (currentDepth == maxDepth) {
            // The same depth cut-off applies to hospitalisations.
            unmanagedCopy.realmSet$hospitalisations(null);
        } else {
            RealmList<HospitalisationEntity> managedhospitalisationsList = realmSource.realmGet$hospitalisations();
            RealmList<HospitalisationEntity> unmanagedhospitalisationsList = new RealmList<HospitalisationEntity>();
            unmanagedCopy.realmSet$hospitalisations(unmanagedhospitalisationsList);
            int nextDepth = currentDepth + 1;
            int size = managedhospitalisationsList.size();
            for (int i = 0; i < size; i++) {
                HospitalisationEntity item = elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.createDetachedCopy(managedhospitalisationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedhospitalisationsList.add(item);
            }
        }

        // The instance returned is the cached one, so every reference to the same source within
        // this call shares one unmanaged copy.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with the values of newObject,
     * including the key and all three lists, and returns realmObject itself.
     */
    static MedicalHistoryEntity update(Realm realm, MedicalHistoryEntityColumnInfo columnInfo, MedicalHistoryEntity realmObject, MedicalHistoryEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface realmObjectSource = (elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(MedicalHistoryEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.sub_typeIndex, realmObjectSource.realmGet$sub_type());
        builder.addBoolean(columnInfo.is_subtype_otherIndex, realmObjectSource.realmGet$is_subtype_other());
        builder.addInteger(columnInfo.functional_classIndex, realmObjectSource.realmGet$functional_class());
        builder.addString(columnInfo.date_of_diagnosisIndex, realmObjectSource.realmGet$date_of_diagnosis());
        builder.addInteger(columnInfo.comorbidities_countIndex, realmObjectSource.realmGet$comorbidities_count());

        // Add list fields; a missing list is written as an empty one.
        RealmList<ComorbilitiesEntity> comorbiditiesList = realmObjectSource.realmGet$comorbidities();
        // Each item is resolved through the cache or through copyOrUpdate with update always true,
        // so children with an existing key are updated rather than duplicated, whatever flag the
        // outer call used.
        if (comorbiditiesList != null) {
            RealmList<ComorbilitiesEntity> comorbiditiesManagedCopy = new RealmList<ComorbilitiesEntity>();
            for (int i = 0; i < comorbiditiesList.size(); i++) {
                ComorbilitiesEntity comorbiditiesItem = comorbiditiesList.get(i);
                ComorbilitiesEntity cachecomorbidities = (ComorbilitiesEntity) cache.get(comorbiditiesItem);
                if (cachecomorbidities != null) {
                    comorbiditiesManagedCopy.add(cachecomorbidities);
                } else {
                    comorbiditiesManagedCopy.add(elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxy.ComorbilitiesEntityColumnInfo) realm.getSchema().getColumnInfo(ComorbilitiesEntity.class), comorbiditiesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.comorbiditiesIndex, comorbiditiesManagedCopy);
        } else {
            // A null list is written as an empty list, so update clears the stored links rather
            // than keeping them.
            builder.addObjectList(columnInfo.comorbiditiesIndex, new RealmList<ComorbilitiesEntity>());
        }
        builder.addInteger(columnInfo.previous_conditions_countIndex, realmObjectSource.realmGet$previous_conditions_count());

        RealmList<MedicalPreviousConditionEntity> previous_conditionsList = realmObjectSource.realmGet$previous_conditions();
        // Same resolution of previous_conditions items through the cache or copyOrUpdate, with
        // null written as an empty list.
        if (previous_conditionsList != null) {
            RealmList<MedicalPreviousConditionEntity> previous_conditionsManagedCopy = new RealmList<MedicalPreviousConditionEntity>();
            for (int i = 0; i < previous_conditionsList.size(); i++) {
                MedicalPreviousConditionEntity previous_conditionsItem = previous_conditionsList.get(i);
                MedicalPreviousConditionEntity cacheprevious_conditions = (MedicalPreviousConditionEntity) cache.get(previous_conditionsItem);
                if (cacheprevious_conditions != null) {
                    previous_conditionsManagedCopy.add(cacheprevious_conditions);
                } else {
                    previous_conditionsManagedCopy.add(elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxy.MedicalPreviousConditionEntityColumnInfo) realm.getSchema().getColumnInfo(MedicalPreviousConditionEntity.class), previous_conditionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.previous_conditionsIndex, previous_conditionsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.previous_conditionsIndex, new RealmList<MedicalPreviousConditionEntity>());
        }
        builder.addString(columnInfo.allergiesIndex, realmObjectSource.realmGet$allergies());
        builder.addString(columnInfo.general_symptomsIndex, realmObjectSource.realmGet$general_symptoms());
        builder.addInteger(columnInfo.hospitalisations_countIndex, realmObjectSource.realmGet$hospitalisations_count());

        RealmList<HospitalisationEntity> hospitalisationsList = realmObjectSource.realmGet$hospitalisations();
        // Same resolution of hospitalisations items; the order of the source list becomes the
        // stored order.
        if (hospitalisationsList != null) {
            RealmList<HospitalisationEntity> hospitalisationsManagedCopy = new RealmList<HospitalisationEntity>();
            for (int i = 0; i < hospitalisationsList.size(); i++) {
                HospitalisationEntity hospitalisationsItem = hospitalisationsList.get(i);
                HospitalisationEntity cachehospitalisations = (HospitalisationEntity) cache.get(hospitalisationsItem);
                if (cachehospitalisations != null) {
                    hospitalisationsManagedCopy.add(cachehospitalisations);
                } else {
                    hospitalisationsManagedCopy.add(elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxy.HospitalisationEntityColumnInfo) realm.getSchema().getColumnInfo(HospitalisationEntity.class), hospitalisationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.hospitalisationsIndex, hospitalisationsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.hospitalisationsIndex, new RealmList<HospitalisationEntity>());
        }

        // All collected values are applied to the existing row in one call. The row is found
        // through the primary key added to the builder above.
        builder.updateExistingObject();
        return realmObject;
    }
}

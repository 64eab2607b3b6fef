/*
 * Declares the accessor contract that Realm uses for the AllTypeDiaryCollection diary entity.
 * There is one realmGet$ and one realmSet$ method per stored field, so reads and writes on a
 * managed object go through Realm's storage rather than plain Java fields. The getters come first
 * and the setters second, and both blocks list the same fields in the same order. Adding or
 * renaming a field therefore means changing both methods here and in every class that implements
 * the interface. The values mix strings, boxed and primitive floats, booleans and three linked
 * lists.
 */
package io.realm;

import elravo.care.features.diary.realm.entity.ActivitySubbed;
import elravo.care.features.diary.realm.entity.DiarySymptomID;
import elravo.care.features.logging.realm.entity.LoggedMealData;

public interface elravo_care_features_diary_realm_entity_AllTypeDiaryCollectionRealmProxyInterface {
    /**
     * Timestamps and the log date are held as strings in this entity, so any parsing or ordering
     * by time is up to the callers. DiaryConsolidatedEntity instead stores its log date as a
     * java.util.Date.
     */
    public String realmGet$created_at();
    public String realmGet$updated_at();
    public String realmGet$patient_id_data_fk();
    public String realmGet$track_id();
    /**
     * is_active and is_deleted are primitive booleans, so they always read as true or false and
     * can never be null.
     */
    public boolean realmGet$is_active();
    public boolean realmGet$is_deleted();
    public String realmGet$log_type();
    /**
     * Boxed Float fields such as value, measure, quantity and volume may come back null. Callers
     * must check them before unboxing into float arithmetic, or a NullPointerException follows.
     */
    public Float realmGet$value();
    public String realmGet$unit();
    public String realmGet$latitude();
    public String realmGet$longitude();
    public String realmGet$location_name();
    public String realmGet$log_date();
    public String realmGet$mood();
    public Float realmGet$measure();
    public Float realmGet$quantity();
    public String realmGet$meal_type();
    public Float realmGet$volume();
    /**
     * food_data, subItemsList and symptom_ids are Realm lists of linked LoggedMealData,
     * ActivitySubbed and DiarySymptomID objects. Reading one from a managed object yields a list
     * backed by the database rather than a detached copy.
     */
    public RealmList<LoggedMealData> realmGet$food_data();
    public RealmList<ActivitySubbed> realmGet$subItemsList();
    public String realmGet$activity_type();
    public String realmGet$blood_sugar_log_type();
    public String realmGet$lab_reports_type();
    public String realmGet$id();
    public String realmGet$image_ids();
    /**
     * symptom_ids_count is stored as its own String beside the symptom_ids list. Nothing in this
     * interface derives it from the list's size, so the two can differ unless writers keep them in
     * step.
     */
    public String realmGet$symptom_ids_count();
    public RealmList<DiarySymptomID> realmGet$symptom_ids();

    /**
     * Each reading from here on has a matching _unit string further down, for example sodium with
     * sodium_unit and fev1 with fev1_unit. A reading and its unit must both be set for a complete
     * record.
     */
    public Float realmGet$sodium();
    public Float realmGet$chloride();
    public Float realmGet$bicarbonate();
    public Float realmGet$potassium();
    /**
     * From total_t4 through aptt, and again from neutrophile through sputum_eosinophils, values
     * are primitive float, not Float. They cannot hold null, so an unset reading looks the same as
     * 0.0f. The groups around them, sodium to potassium and triglycerides to diastolic, are
     * nullable Float.
     */
    public float realmGet$total_t4();
    public float realmGet$free_t4();
    public float realmGet$t3();
    public float realmGet$tsh();
    public float realmGet$fibrinogen();
    public float realmGet$aptt();
    public Float realmGet$triglycerides();
    public Float realmGet$ldl();
    public Float realmGet$hdl();
    public Float realmGet$heart_rate();
    public Float realmGet$systolic();
    public Float realmGet$diastolic();
    public float realmGet$neutrophile();
    public float realmGet$lymphocyte();
    public float realmGet$monocyte();
    public float realmGet$eosinophil();
    public float realmGet$basophil();
    public float realmGet$immature_granulocyte();
    public float realmGet$absolute_eosinophils();
    public float realmGet$fev1();
    public float realmGet$fvc();
    public float realmGet$fev1_fvc_ratio();
    public float realmGet$blood_eosinophils();
    public float realmGet$sputum_eosinophils();
    /**
     * Unit strings are separate values, and nothing here ties a unit to its reading, so a reading
     * can be stored without a unit or with a unit left from earlier.
     */
    public String realmGet$sodium_unit();
    public String realmGet$chloride_unit();
    public String realmGet$bicarbonate_unit();
    public String realmGet$potassium_unit();
    public String realmGet$total_t4_unit();
    public String realmGet$free_t4_unit();
    public String realmGet$t3_unit();
    public String realmGet$tsh_unit();
    public String realmGet$fibrinogen_unit();
    public String realmGet$aptt_unit();
    public String realmGet$triglycerides_unit();
    public String realmGet$ldl_unit();
    public String realmGet$hdl_unit();
    public String realmGet$heart_rate_unit();
    public String realmGet$systolic_unit();
    public String realmGet$diastolic_unit();
    public String realmGet$neutrophile_unit();
    public String realmGet$lymphocyte_unit();
    public String realmGet$monocyte_unit();
    public String realmGet$eosinophil_unit();
    public String realmGet$basophil_unit();
    public String realmGet$immature_granulocyte_unit();
    public String realmGet$absolute_eosinophils_unit();
    public String realmGet$fev1_unit();
    public String realmGet$fvc_unit();
    public String realmGet$fev1_fvc_ratio_unit();
    public String realmGet$blood_eosinophils_unit();
    public String realmGet$sputum_eosinophils_unit();

    /**
     * The setters mirror the getters one for one. On a managed object, Realm requires each call to
     * run inside a write transaction and throws IllegalStateException otherwise.
     */
    public void realmSet$created_at(String value);
    public void realmSet$updated_at(String value);
    public void realmSet$patient_id_data_fk(String value);
    public void realmSet$track_id(String value);
    public void realmSet$is_active(boolean value);
    public void realmSet$is_deleted(boolean value);
    public void realmSet$log_type(String value);
    /**
     * Float setters accept null. The primitive float setters further down accept only a number, so
     * passing a null Float to them throws NullPointerException during unboxing.
     */
    public void realmSet$value(Float value);
    public void realmSet$unit(String value);
    public void realmSet$latitude(String value);
    public void realmSet$longitude(String value);
    public void realmSet$location_name(String value);
    public void realmSet$log_date(String value);
    public void realmSet$mood(String value);
    public void realmSet$measure(Float value);
    public void realmSet$quantity(Float value);
    public void realmSet$meal_type(String value);
    public void realmSet$volume(Float value);
    /**
     * Setting a list replaces what the entity links to. Callers that want to append should read
     * the list with the matching getter and add to it inside a transaction.
     */
    public void realmSet$food_data(RealmList<LoggedMealData> value);
    public void realmSet$subItemsList(RealmList<ActivitySubbed> value);
    public void realmSet$activity_type(String value);
    public void realmSet$blood_sugar_log_type(String value);
    public void realmSet$lab_reports_type(String value);
    public void realmSet$id(String value);
    public void realmSet$image_ids(String value);
    public void realmSet$symptom_ids_count(String value);
    public void realmSet$symptom_ids(RealmList<DiarySymptomID> value);
    public void realmSet$sodium(Float value);
    public void realmSet$chloride(Float value);
    public void realmSet$bicarbonate(Float value);
    public void realmSet$potassium(Float value);
    /**
     * Because these setters take float, clearing one of these readings is only possible by writing
     * a number such as 0.0f, never null.
     */
    public void realmSet$total_t4(float value);
    public void realmSet$free_t4(float value);
    public void realmSet$t3(float value);
    public void realmSet$tsh(float value);
    public void realmSet$fibrinogen(float value);
    public void realmSet$aptt(float value);
    public void realmSet$triglycerides(Float value);
    public void realmSet$ldl(Float value);
    public void realmSet$hdl(Float value);
    public void realmSet$heart_rate(Float value);
    public void realmSet$systolic(Float value);
    public void realmSet$diastolic(Float value);
    public void realmSet$neutrophile(float value);
    public void realmSet$lymphocyte(float value);
    public void realmSet$monocyte(float value);
    public void realmSet$eosinophil(float value);
    public void realmSet$basophil(float value);
    public void realmSet$immature_granulocyte(float value);
    public void realmSet$absolute_eosinophils(float value);
    public void realmSet$fev1(float value);
    public void realmSet$fvc(float value);
    public void realmSet$fev1_fvc_ratio(float value);
    public void realmSet$blood_eosinophils(float value);
    public void realmSet$sputum_eosinophils(float value);
    public void realmSet$sodium_unit(String value);
    public void realmSet$chloride_unit(String value);
    public void realmSet$bicarbonate_unit(String value);
    public void realmSet$potassium_unit(String value);
    public void realmSet$total_t4_unit(String value);
    public void realmSet$free_t4_unit(String value);
    public void realmSet$t3_unit(String value);
    public void realmSet$tsh_unit(String value);
    public void realmSet$fibrinogen_unit(String value);
    public void realmSet$aptt_unit(String value);
    public void realmSet$triglycerides_unit(String value);
    public void realmSet$ldl_unit(String value);
    public void realmSet$hdl_unit(String value);
    public void realmSet$heart_rate_unit(String value);
    public void realmSet$systolic_unit(String value);
    public void realmSet$diastolic_unit(String value);
    public void realmSet$neutrophile_unit(String value);
    public void realmSet$lymphocyte_unit(String value);
    public void realmSet$monocyte_unit(String value);
    public void realmSet$eosinophil_unit(String value);
    public void realmSet$basophil_unit(String value);
    public void realmSet$immature_granulocyte_unit(String value);
    public void realmSet$absolute_eosinophils_unit(String value);
    public void realmSet$fev1_unit(String value);
    public void realmSet$fvc_unit(String value);
    public void realmSet$fev1_fvc_ratio_unit(String value);
    public void realmSet$blood_eosinophils_unit(String value);
    public void realmSet$sputum_eosinophils_unit(String value);
}

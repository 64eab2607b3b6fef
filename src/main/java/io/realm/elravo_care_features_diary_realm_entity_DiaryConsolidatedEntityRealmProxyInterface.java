/*
 * Declares the realmGet$ and realmSet$ pairs that Realm uses for the consolidated diary entity,
 * which holds many kinds of log data in one wide record. It covers general fields such as log
 * type, value, unit, location and log date, many readings each paired with a unit string, body
 * measurements, two JSON text fields, and a list of translations. Unlike AllTypeDiaryCollection,
 * almost every reading here is a String, so values cannot be copied between the two entities
 * without conversion. The getters come first and the setters second.
 */
package io.realm;

import java.util.Date;

import elravo.care.features.diary.realm.entity.DiarySymptomList;
import elravo.care.features.diary.realm.entity.LanguageTranslation;

public interface elravo_care_features_diary_realm_entity_DiaryConsolidatedEntityRealmProxyInterface {
    /**
     * is_deleted and is_active are primitive booleans and never null. isPassive, further down, is
     * a boxed Boolean that can be null and needs a check before unboxing.
     */
    public boolean realmGet$is_deleted();
    public String realmGet$log_type();
    /**
     * value, unit and every reading below are strings. Copying a Float such as 98.6f from
     * AllTypeDiaryCollection needs String.valueOf, which gives "98.6". Reading it back needs
     * Float.parseFloat, which throws NumberFormatException on an empty or non-numeric string.
     */
    public String realmGet$value();
    public String realmGet$unit();
    public String realmGet$latitude();
    public String realmGet$longitude();
    public String realmGet$location_name();
    /**
     * log_date is a java.util.Date here, whereas AllTypeDiaryCollection keeps its log date as a
     * String, so moving entries between the two entities needs an explicit parse or format step.
     */
    public Date realmGet$log_date();
    /**
     * reminder_days is a boxed Integer and may be null, so callers must check it before unboxing
     * to an int.
     */
    public Integer realmGet$reminder_days();
    public String realmGet$source();
    public String realmGet$blood_sugar_log_type();
    public String realmGet$measure();
    public String realmGet$quantity();
    public String realmGet$meal_type();
    public String realmGet$volume();
    /**
     * food_data is a single String here, not the RealmList of LoggedMealData used in
     * AllTypeDiaryCollection, so meal items are held on this entity only as text.
     */
    public String realmGet$food_data();
    public String realmGet$lab_reports_type();
    public String realmGet$id();
    public String realmGet$image_ids();
    /**
     * symptom_ids links DiarySymptomList objects, a different element type from the DiarySymptomID
     * list of the same name in AllTypeDiaryCollection. The two lists cannot be assigned to each
     * other directly.
     */
    public RealmList<DiarySymptomList> realmGet$symptom_ids();
    /**
     * Every reading from sodium through diastolic has a same-named counterpart in
     * AllTypeDiaryCollection, where it is a Float or float instead of a String.
     */
    public String realmGet$sodium();
    public String realmGet$chloride();
    public String realmGet$bicarbonate();
    public String realmGet$potassium();
    public String realmGet$sodium_unit();
    public String realmGet$chloride_unit();
    public String realmGet$bicarbonate_unit();
    public String realmGet$potassium_unit();
    public String realmGet$neutrophile();
    public String realmGet$lymphocyte();
    public String realmGet$monocyte();
    public String realmGet$eosinophil();
    public String realmGet$basophil();
    public String realmGet$immature_granulocyte();
    public String realmGet$absolute_eosinophils();
    public String realmGet$fev1();
    public String realmGet$fvc();
    /**
     * fev1_fvc_ratio, like hip_waist_ratio further down, has no _unit accessor in this interface,
     * so a ratio is stored as a bare value.
     */
    public String realmGet$fev1_fvc_ratio();
    public String realmGet$blood_eosinophils();
    public String realmGet$sputum_eosinophils();
    public String realmGet$neutrophile_unit();
    public String realmGet$lymphocyte_unit();
    public String realmGet$monocyte_unit();
    public String realmGet$eosinophil_unit();
    public String realmGet$basophil_unit();
    public String realmGet$immature_granulocyte_unit();
    public String realmGet$absolute_eosinophils_unit();
    public String realmGet$fev1_unit();
    public String realmGet$fvc_unit();
    public String realmGet$blood_eosinophils_unit();
    public String realmGet$sputum_eosinophils_unit();
    public String realmGet$total_t4();
    public String realmGet$free_t4();
    public String realmGet$t3();
    public String realmGet$tsh();
    public String realmGet$total_t4_unit();
    public String realmGet$free_t4_unit();
    public String realmGet$t3_unit();
    public String realmGet$tsh_unit();
    public String realmGet$aptt();
    public String realmGet$fibrinogen();
    public String realmGet$aptt_unit();
    public String realmGet$fibrinogen_unit();
    public boolean realmGet$is_active();
    public String realmGet$triglycerides();
    public String realmGet$ldl();
    public String realmGet$hdl();
    public String realmGet$heart_rate();
    public String realmGet$systolic();
    public String realmGet$diastolic();
    public String realmGet$triglycerides_unit();
    public String realmGet$ldl_unit();
    public String realmGet$hdl_unit();
    public String realmGet$heart_rate_unit();
    public String realmGet$systolic_unit();
    public String realmGet$diastolic_unit();
    /**
     * steps_count and item_id, together with the readings from alt through troponin_t and their
     * units, have no counterpart in AllTypeDiaryCollection.
     */
    public String realmGet$steps_count();
    public String realmGet$item_id();
    public String realmGet$alt();
    public String realmGet$ast();
    public String realmGet$alp();
    public String realmGet$ferritin();
    public String realmGet$troponin_t_high_sensitivity();
    public String realmGet$serum_bilirubin();
    public String realmGet$direct_bilirubin();
    public String realmGet$indirect_bilirubin();
    public String realmGet$total_cholesterol();
    public String realmGet$iron();
    public String realmGet$soluble_transferrin_receptor();
    public String realmGet$ggt();
    public String realmGet$troponin_i();
    public String realmGet$troponin_t();
    public String realmGet$alt_unit();
    public String realmGet$ast_unit();
    public String realmGet$alp_unit();
    public String realmGet$ferritin_unit();
    public String realmGet$troponin_t_high_sensitivity_unit();
    public String realmGet$serum_bilirubin_unit();
    public String realmGet$direct_bilirubin_unit();
    public String realmGet$indirect_bilirubin_unit();
    public String realmGet$total_cholesterol_unit();
    public String realmGet$iron_unit();
    public String realmGet$soluble_transferrin_receptor_unit();
    public String realmGet$ggt_unit();
    public String realmGet$troponin_i_unit();
    public String realmGet$troponin_t_unit();
    /**
     * waist, hip and hip_waist_ratio are three independent strings, and nothing in this interface
     * derives the ratio from the other two. For example, waist "80" and hip "100" would pair with
     * a ratio of "0.8" only if the writer sets it so.
     */
    public String realmGet$waist();
    public String realmGet$hip();
    public String realmGet$hip_waist_ratio();
    public String realmGet$waist_unit();
    public String realmGet$hip_unit();
    /**
     * l1_json and l2_json are plain strings, so any JSON they carry is parsed outside this
     * interface and Realm sees it only as text.
     */
    public String realmGet$l1_json();
    public String realmGet$l2_json();
    /**
     * is_suggestion and is_modified are primitive flags, so they cannot be null and read as false
     * until set to true.
     */
    public boolean realmGet$is_suggestion();
    public boolean realmGet$is_modified();
    public String realmGet$infusion_site();
    public String realmGet$site_change_reason();
    public Boolean realmGet$isPassive();
    public String realmGet$activity_type();
    public String realmGet$peakflow_log_type();
    /**
     * language_translation links LanguageTranslation objects. As with symptom_ids, the getter on a
     * managed object returns a database-backed list.
     */
    public RealmList<LanguageTranslation> realmGet$language_translation();

    /**
     * created_at and updated_at are declared after the list accessors, but declaration order in an
     * interface has no effect; they are ordinary String fields like those in
     * AllTypeDiaryCollection.
     */
    public String realmGet$created_at();
    public String realmGet$updated_at();
    /**
     * The setters follow the same order as the getters. On a managed object, each call must run
     * inside an open Realm write transaction, otherwise Realm throws IllegalStateException.
     */
    public void realmSet$is_deleted(boolean value);
    public void realmSet$log_type(String value);
    public void realmSet$value(String value);
    public void realmSet$unit(String value);
    public void realmSet$latitude(String value);
    public void realmSet$longitude(String value);
    public void realmSet$location_name(String value);
    /**
     * log_date takes a Date, so a String date taken from AllTypeDiaryCollection must be parsed
     * into a Date before it is passed here.
     */
    public void realmSet$log_date(Date value);
    public void realmSet$reminder_days(Integer value);
    public void realmSet$source(String value);
    public void realmSet$blood_sugar_log_type(String value);
    public void realmSet$measure(String value);
    public void realmSet$quantity(String value);
    public void realmSet$meal_type(String value);
    public void realmSet$volume(String value);
    public void realmSet$food_data(String value);
    public void realmSet$lab_reports_type(String value);
    public void realmSet$id(String value);
    public void realmSet$image_ids(String value);
    /**
     * Passing a list replaces the linked DiarySymptomList objects. To add a single symptom, fetch
     * the list with realmGet$symptom_ids and add to it inside a transaction.
     */
    public void realmSet$symptom_ids(RealmList<DiarySymptomList> value);
    public void realmSet$sodium(String value);
    public void realmSet$chloride(String value);
    public void realmSet$bicarbonate(String value);
    public void realmSet$potassium(String value);
    public void realmSet$sodium_unit(String value);
    public void realmSet$chloride_unit(String value);
    public void realmSet$bicarbonate_unit(String value);
    public void realmSet$potassium_unit(String value);
    public void realmSet$neutrophile(String value);
    public void realmSet$lymphocyte(String value);
    public void realmSet$monocyte(String value);
    public void realmSet$eosinophil(String value);
    public void realmSet$basophil(String value);
    public void realmSet$immature_granulocyte(String value);
    public void realmSet$absolute_eosinophils(String value);
    public void realmSet$fev1(String value);
    public void realmSet$fvc(String value);
    public void realmSet$fev1_fvc_ratio(String value);
    public void realmSet$blood_eosinophils(String value);
    public void realmSet$sputum_eosinophils(String value);
    public void realmSet$neutrophile_unit(String value);
    public void realmSet$lymphocyte_unit(String value);
    public void realmSet$monocyte_unit(String value);
    public void realmSet$eosinophil_unit(String value);
    public void realmSet$basophil_unit(String value);
    public void realmSet$immature_granulocyte_unit(String value);
    public void realmSet$absolute_eosinophils_unit(String value);
    public void realmSet$fev1_unit(String value);
    public void realmSet$fvc_unit(String value);
    public void realmSet$blood_eosinophils_unit(String value);
    public void realmSet$sputum_eosinophils_unit(String value);
    public void realmSet$total_t4(String value);
    public void realmSet$free_t4(String value);
    public void realmSet$t3(String value);
    public void realmSet$tsh(String value);
    public void realmSet$total_t4_unit(String value);
    public void realmSet$free_t4_unit(String value);
    public void realmSet$t3_unit(String value);
    public void realmSet$tsh_unit(String value);
    public void realmSet$aptt(String value);
    public void realmSet$fibrinogen(String value);
    public void realmSet$aptt_unit(String value);
    public void realmSet$fibrinogen_unit(String value);
    /**
     * is_active takes a primitive boolean, so an unboxed null Boolean passed here throws
     * NullPointerException before the value reaches Realm.
     */
    public void realmSet$is_active(boolean value);
    public void realmSet$triglycerides(String value);
    public void realmSet$ldl(String value);
    public void realmSet$hdl(String value);
    public void realmSet$heart_rate(String value);
    public void realmSet$systolic(String value);
    public void realmSet$diastolic(String value);
    public void realmSet$triglycerides_unit(String value);
    public void realmSet$ldl_unit(String value);
    public void realmSet$hdl_unit(String value);
    public void realmSet$heart_rate_unit(String value);
    public void realmSet$systolic_unit(String value);
    public void realmSet$diastolic_unit(String value);
    public void realmSet$steps_count(String value);
    public void realmSet$item_id(String value);
    public void realmSet$alt(String value);
    public void realmSet$ast(String value);
    public void realmSet$alp(String value);
    public void realmSet$ferritin(String value);
    public void realmSet$troponin_t_high_sensitivity(String value);
    public void realmSet$serum_bilirubin(String value);
    public void realmSet$direct_bilirubin(String value);
    public void realmSet$indirect_bilirubin(String value);
    public void realmSet$total_cholesterol(String value);
    public void realmSet$iron(String value);
    public void realmSet$soluble_transferrin_receptor(String value);
    public void realmSet$ggt(String value);
    public void realmSet$troponin_i(String value);
    public void realmSet$troponin_t(String value);
    public void realmSet$alt_unit(String value);
    public void realmSet$ast_unit(String value);
    public void realmSet$alp_unit(String value);
    public void realmSet$ferritin_unit(String value);
    public void realmSet$troponin_t_high_sensitivity_unit(String value);
    public void realmSet$serum_bilirubin_unit(String value);
    public void realmSet$direct_bilirubin_unit(String value);
    public void realmSet$indirect_bilirubin_unit(String value);
    public void realmSet$total_cholesterol_unit(String value);
    public void realmSet$iron_unit(String value);
    public void realmSet$soluble_transferrin_receptor_unit(String value);
    public void realmSet$ggt_unit(String value);
    public void realmSet$troponin_i_unit(String value);
    public void realmSet$troponin_t_unit(String value);
    public void realmSet$waist(String value);
    public void realmSet$hip(String value);
    public void realmSet$hip_waist_ratio(String value);
    public void realmSet$waist_unit(String value);
    public void realmSet$hip_unit(String value);
    public void realmSet$l1_json(String value);
    public void realmSet$l2_json(String value);
    public void realmSet$is_suggestion(boolean value);
    public void realmSet$is_modified(boolean value);
    public void realmSet$infusion_site(String value);
    public void realmSet$site_change_reason(String value);
    /**
     * isPassive takes a boxed Boolean, so null is a third state distinct from false. Unboxing its
     * getter's result without a check throws NullPointerException.
     */
    public void realmSet$isPassive(Boolean value);
    public void realmSet$activity_type(String value);
    public void realmSet$peakflow_log_type(String value);
    /**
     * Assigning a new translation list replaces all current links rather than merging with them.
     */
    public void realmSet$language_translation(RealmList<LanguageTranslation> value);
    public void realmSet$created_at(String value);
    public void realmSet$updated_at(String value);
}

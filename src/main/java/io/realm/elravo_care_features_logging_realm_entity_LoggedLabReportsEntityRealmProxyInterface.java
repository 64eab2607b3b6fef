/*
 * Declares the Realm get/set pairs for a lab-report log entry, which holds many test results in
 * one record. Most numeric results are paired with a unit string whose name adds _unit, and a
 * lab_reports_type string sits alongside them. Any code that shows or compares a result should
 * read its matching unit too, because the number alone carries no scale. The id here is a String,
 * while the activity, blood-pressure, blood-sugar, meal, peak-flow, symptom, water and weight
 * entries use long ids.
 */
package io.realm;

public interface elravo_care_features_logging_realm_entity_LoggedLabReportsEntityRealmProxyInterface {
    /**
     * Results are split between primitive float, like this one, and boxed Float. A primitive
     * result cannot hold null, so an absent value reads back as 0.0 and cannot be told apart from
     * a real zero. The boxed ones can return null instead.
     */
    public float realmGet$absolute_eosinophils();
    public void realmSet$absolute_eosinophils(float value);
    public String realmGet$absolute_eosinophils_unit();
    public void realmSet$absolute_eosinophils_unit(String value);
    public float realmGet$aptt();
    public void realmSet$aptt(float value);
    public String realmGet$aptt_unit();
    public void realmSet$aptt_unit(String value);
    public float realmGet$basophil();
    public void realmSet$basophil(float value);
    public String realmGet$basophil_unit();
    public void realmSet$basophil_unit(String value);
    /**
     * bicarbonate is boxed Float, like chloride, hdl, ldl, potassium, sodium, triglycerides,
     * measure and quantity. Any of these may return null, so unboxing without a check throws
     * NullPointerException.
     */
    public Float realmGet$bicarbonate();
    public void realmSet$bicarbonate(Float value);
    public String realmGet$bicarbonate_unit();
    public void realmSet$bicarbonate_unit(String value);
    public float realmGet$blood_eosinophils();
    public void realmSet$blood_eosinophils(float value);
    public String realmGet$blood_eosinophils_unit();
    public void realmSet$blood_eosinophils_unit(String value);
    public Float realmGet$chloride();
    public void realmSet$chloride(Float value);
    public String realmGet$chloride_unit();
    public void realmSet$chloride_unit(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public float realmGet$eosinophil();
    public void realmSet$eosinophil(float value);
    public String realmGet$eosinophil_unit();
    public void realmSet$eosinophil_unit(String value);
    /**
     * fev1, fvc and fev1_fvc_ratio are three separate fields with no link between them here. A
     * writer that changes fev1 or fvc must set the ratio itself, or the record holds figures that
     * disagree.
     */
    public float realmGet$fev1();
    public void realmSet$fev1(float value);
    public float realmGet$fev1_fvc_ratio();
    public void realmSet$fev1_fvc_ratio(float value);
    public String realmGet$fev1_fvc_ratio_unit();
    public void realmSet$fev1_fvc_ratio_unit(String value);
    public String realmGet$fev1_unit();
    public void realmSet$fev1_unit(String value);
    public float realmGet$fibrinogen();
    public void realmSet$fibrinogen(float value);
    public String realmGet$fibrinogen_unit();
    public void realmSet$fibrinogen_unit(String value);
    public float realmGet$free_t4();
    public void realmSet$free_t4(float value);
    public String realmGet$free_t4_unit();
    public void realmSet$free_t4_unit(String value);
    public float realmGet$fvc();
    public void realmSet$fvc(float value);
    public String realmGet$fvc_unit();
    public void realmSet$fvc_unit(String value);
    public Float realmGet$hdl();
    public void realmSet$hdl(Float value);
    public String realmGet$hdl_unit();
    public void realmSet$hdl_unit(String value);
    /**
     * Because id is a String, lookups by id on this entity need a string key even though the other
     * log entries are keyed by long.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public float realmGet$immature_granulocyte();
    public void realmSet$immature_granulocyte(float value);
    public String realmGet$immature_granulocyte_unit();
    public void realmSet$immature_granulocyte_unit(String value);
    public boolean realmGet$is_active();
    public void realmSet$is_active(boolean value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public String realmGet$lab_reports_type();
    public void realmSet$lab_reports_type(String value);
    public Float realmGet$ldl();
    public void realmSet$ldl(Float value);
    public String realmGet$ldl_unit();
    public void realmSet$ldl_unit(String value);
    public String realmGet$log_date();
    public void realmSet$log_date(String value);
    public float realmGet$lymphocyte();
    public void realmSet$lymphocyte(float value);
    public String realmGet$lymphocyte_unit();
    public void realmSet$lymphocyte_unit(String value);
    /**
     * measure and quantity have no _unit partner of their own; the generic unit field further down
     * is the only unit string not tied to a named result.
     */
    public Float realmGet$measure();
    public void realmSet$measure(Float value);
    public float realmGet$monocyte();
    public void realmSet$monocyte(float value);
    public String realmGet$monocyte_unit();
    public void realmSet$monocyte_unit(String value);
    public float realmGet$neutrophile();
    public void realmSet$neutrophile(float value);
    public String realmGet$neutrophile_unit();
    public void realmSet$neutrophile_unit(String value);
    public Float realmGet$potassium();
    public void realmSet$potassium(Float value);
    public String realmGet$potassium_unit();
    public void realmSet$potassium_unit(String value);
    public Float realmGet$quantity();
    public void realmSet$quantity(Float value);
    public Float realmGet$sodium();
    public void realmSet$sodium(Float value);
    public String realmGet$sodium_unit();
    public void realmSet$sodium_unit(String value);
    /**
     * Eosinophils appear in four forms (eosinophil, absolute, blood and sputum), each with its own
     * primitive value and unit, so they must be read and written by their exact names.
     */
    public float realmGet$sputum_eosinophils();
    public void realmSet$sputum_eosinophils(float value);
    public String realmGet$sputum_eosinophils_unit();
    public void realmSet$sputum_eosinophils_unit(String value);
    public float realmGet$t3();
    public void realmSet$t3(float value);
    public String realmGet$t3_unit();
    public void realmSet$t3_unit(String value);
    public float realmGet$total_t4();
    public void realmSet$total_t4(float value);
    public String realmGet$total_t4_unit();
    public void realmSet$total_t4_unit(String value);
    public Float realmGet$triglycerides();
    public void realmSet$triglycerides(Float value);
    public String realmGet$triglycerides_unit();
    public void realmSet$triglycerides_unit(String value);
    public float realmGet$tsh();
    public void realmSet$tsh(float value);
    public String realmGet$tsh_unit();
    public void realmSet$tsh_unit(String value);
    /**
     * unit is distinct from every per-result unit field, and nothing here says which value it
     * describes.
     */
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}

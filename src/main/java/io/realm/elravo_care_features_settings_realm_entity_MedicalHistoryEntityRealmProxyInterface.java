/*
 * Declares the Realm accessors for a medical history record. It holds a long id and text fields
 * for allergies, symptoms, sub type and diagnosis date, plus three RealmLists linking
 * hospitalisation, comorbidity and previous-condition entities. Each list is paired with a
 * separately stored int count.
 */
package io.realm;

import elravo.care.features.settings.realm.entity.ComorbilitiesEntity;
import elravo.care.features.settings.realm.entity.HospitalisationEntity;
import elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity;

public interface elravo_care_features_settings_realm_entity_MedicalHistoryEntityRealmProxyInterface {
    /**
     * id is a long, wider than the int ids used elsewhere in this document.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$allergies();
    public void realmSet$allergies(String value);
    public String realmGet$general_symptoms();
    public void realmSet$general_symptoms(String value);
    /**
     * Each of the three lists links separate entity objects rather than embedding their fields.
     */
    public RealmList<HospitalisationEntity> realmGet$hospitalisations();
    public void realmSet$hospitalisations(RealmList<HospitalisationEntity> value);
    public RealmList<ComorbilitiesEntity> realmGet$comorbidities();
    public void realmSet$comorbidities(RealmList<ComorbilitiesEntity> value);
    public RealmList<MedicalPreviousConditionEntity> realmGet$previous_conditions();
    public void realmSet$previous_conditions(RealmList<MedicalPreviousConditionEntity> value);
    /**
     * The counts are stored fields in their own right, and this interface does not tie them to the
     * sizes of the lists, so setting a list leaves its count unchanged.
     */
    public int realmGet$comorbidities_count();
    public void realmSet$comorbidities_count(int value);
    public int realmGet$hospitalisations_count();
    public void realmSet$hospitalisations_count(int value);
    public int realmGet$previous_conditions_count();
    public void realmSet$previous_conditions_count(int value);
    public String realmGet$sub_type();
    public void realmSet$sub_type(String value);
    /**
     * is_subtype_other is a boolean stored alongside the String sub_type.
     */
    public boolean realmGet$is_subtype_other();
    public void realmSet$is_subtype_other(boolean value);
    public String realmGet$date_of_diagnosis();
    public void realmSet$date_of_diagnosis(String value);
    /**
     * functional_class is a boxed Integer, so unlike the int counts it can hold null.
     */
    public Integer realmGet$functional_class();
    public void realmSet$functional_class(Integer value);
}

/*
 * Declares Realm's get and set accessors for an entity's name, diagnosis date and end date, each a
 * string.
 */
package io.realm;

public interface elravo_care_features_settings_realm_entity_MedicalPreviousConditionEntityRealmProxyInterface {
    public String realmGet$date_of_diagnosis();
    public void realmSet$date_of_diagnosis(String value);
    public String realmGet$end_date();
    public void realmSet$end_date(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}

/*
 * Declares the get and set accessors Realm uses for a stored entity's name and diagnosis date.
 */
package io.realm;

public interface elravo_care_features_settings_realm_entity_ComorbilitiesEntityRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$date_of_diagnosis();
    public void realmSet$date_of_diagnosis(String value);
}

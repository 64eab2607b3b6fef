/*
 * Provides the Realm getters and setters for one hospitalisation entry. All seven fields are
 * Strings.
 */
package io.realm;

public interface elravo_care_features_settings_realm_entity_HospitalisationEntityRealmProxyInterface {
    public String realmGet$procedures();
    public void realmSet$procedures(String value);
    /**
     * duration_from and duration_to are separate Strings, and nothing here checks that the start
     * comes before the end.
     */
    public String realmGet$duration_from();
    public void realmSet$duration_from(String value);
    /**
     * Field names here use snake case, and the accessor names follow them exactly.
     */
    public String realmGet$next_doctor_visit();
    public void realmSet$next_doctor_visit(String value);
    public String realmGet$stay_details();
    public void realmSet$stay_details(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$duration_to();
    public void realmSet$duration_to(String value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
}

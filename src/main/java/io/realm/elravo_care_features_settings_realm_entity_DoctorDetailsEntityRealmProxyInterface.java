/*
 * Declares the Realm accessors for a doctor record. All twelve fields are Strings, read and
 * written in getter and setter pairs.
 */
package io.realm;

public interface elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$degree();
    public void realmSet$degree(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$hospitalAddress();
    public void realmSet$hospitalAddress(String value);
    public String realmGet$hospitalName();
    public void realmSet$hospitalName(String value);
    public String realmGet$speciality();
    public void realmSet$speciality(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * typeLocalisations is a single String, so any per-language structure has to be packed into it
     * by the caller.
     */
    public String realmGet$typeLocalisations();
    public void realmSet$typeLocalisations(String value);
    /**
     * This field is named updated_at in snake case, unlike updatedAt in the other entities. The
     * accessor names follow the field name exactly.
     */
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}

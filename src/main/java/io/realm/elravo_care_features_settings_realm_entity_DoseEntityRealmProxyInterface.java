/*
 * Defines the Realm accessors for a single dose, whose fields are Strings except for an int
 * requestCode.
 */
package io.realm;

public interface elravo_care_features_settings_realm_entity_DoseEntityRealmProxyInterface {
    public String realmGet$trackId();
    public void realmSet$trackId(String value);
    /**
     * requestCode is a primitive int and so is never null.
     */
    public int realmGet$requestCode();
    public void realmSet$requestCode(int value);
    public String realmGet$dateString();
    public void realmSet$dateString(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$quantity();
    public void realmSet$quantity(String value);
}

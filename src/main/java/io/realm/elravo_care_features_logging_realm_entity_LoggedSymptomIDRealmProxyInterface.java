/*
 * Declares the Realm get/set pairs for one symptom item in a symptom entry's list. All five fields
 * (id, itemId, title, value and value2) are strings, so any number inside them needs parsing.
 */
package io.realm;

public interface elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$itemId();
    public void realmSet$itemId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$value2();
    public void realmSet$value2(String value);
}

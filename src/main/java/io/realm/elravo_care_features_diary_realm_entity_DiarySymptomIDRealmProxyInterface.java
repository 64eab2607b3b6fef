/*
 * Declares realmGet$ and realmSet$ accessor pairs for a symptom record with five String fields:
 * id, itemID, title, value and value2. Unlike the filters interface, the id here is a String.
 */
package io.realm;

public interface elravo_care_features_diary_realm_entity_DiarySymptomIDRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$itemID();
    public void realmSet$itemID(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$value2();
    public void realmSet$value2(String value);
}

/*
 * Declares get and set accessor pairs for a record's four string fields, which Realm's proxy
 * implements to read and write the stored values.
 */
package io.realm;

public interface elravo_care_features_home_realm_entity_IntentEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String str);
    public String realmGet$title();
    public void realmSet$title(String str);
    public String realmGet$detailed_text();
    public void realmSet$detailed_text(String str);
    public String realmGet$url();
    public void realmSet$url(String str);
}

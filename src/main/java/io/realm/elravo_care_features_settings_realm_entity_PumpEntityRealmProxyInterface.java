/*
 * Declares the Realm accessor pairs for a pump record: a long id, a title, and two lists of
 * primitive values, add_pump_status holding Integers and route_type holding Strings.
 */
package io.realm;

public interface elravo_care_features_settings_realm_entity_PumpEntityRealmProxyInterface {
    public RealmList<Integer> realmGet$add_pump_status();
    public long realmGet$id();
    public RealmList<String> realmGet$route_type();
    public String realmGet$title();
    public void realmSet$add_pump_status(RealmList<Integer> value);
    public void realmSet$id(long value);
    public void realmSet$route_type(RealmList<String> value);
    public void realmSet$title(String value);
}

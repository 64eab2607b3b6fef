/*
 * Declares realmGet$ and realmSet$ pairs for a progress record: an id, four timestamp strings and
 * a completion flag.
 */
package io.realm;

public interface elravo_care_features_home_realm_entity_ProgressEntityRealmProxyInterface {
    public String realmGet$created_at();
    public String realmGet$end_time();
    public String realmGet$id();
    /**
     * The completion flag is a primitive boolean and so can never hold null, unlike the string
     * fields around it.
     */
    public boolean realmGet$is_completed();
    public String realmGet$start_time();
    public String realmGet$updated_at();
    public void realmSet$created_at(String value);
    public void realmSet$end_time(String value);
    public void realmSet$id(String value);
    public void realmSet$is_completed(boolean value);
    public void realmSet$start_time(String value);
    public void realmSet$updated_at(String value);
}

/*
 * Declares realmGet$ and realmSet$ pairs for a therapy record's uuxid and its progress fields.
 */
package io.realm;

public interface elravo_care_features_home_realm_entity_TherapyEntityRealmProxyInterface {
    public String realmGet$progress_end_date();
    /**
     * The completion flag is a boxed Boolean, so unlike the primitive flag on questions it can be
     * null and must be checked before unboxing.
     */
    public Boolean realmGet$progress_is_completed();
    public String realmGet$progress_start_date();
    public String realmGet$progress_status();
    public String realmGet$progress_updated_at();
    public String realmGet$uuxid();
    public void realmSet$progress_end_date(String value);
    public void realmSet$progress_is_completed(Boolean value);
    public void realmSet$progress_start_date(String value);
    public void realmSet$progress_status(String value);
    public void realmSet$progress_updated_at(String value);
    public void realmSet$uuxid(String value);
}

/*
 * Declares the Realm get/set pairs for a weight log entry, with the id, dates, active/deleted
 * flags, a unit string and one measured number.
 */
package io.realm;

public interface elravo_care_features_logging_realm_entity_LoggedWeightEntityRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public boolean realmGet$is_active();
    public void realmSet$is_active(boolean value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public String realmGet$log_date();
    public void realmSet$log_date(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * quantity is this entry's only numeric measure; it is boxed Float, so a missing weight reads
     * back as null.
     */
    public Float realmGet$quantity();
    public void realmSet$quantity(Float value);
}

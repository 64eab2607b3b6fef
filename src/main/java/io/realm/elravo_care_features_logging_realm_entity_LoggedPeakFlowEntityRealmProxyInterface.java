/*
 * Declares the Realm get/set pairs for a peak-flow log entry: a measured number with its unit, a
 * log_type string, location name with latitude and longitude as strings, plus the id, dates and
 * active/deleted flags shared by the other log entries.
 */
package io.realm;

public interface elravo_care_features_logging_realm_entity_LoggedPeakFlowEntityRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public boolean realmGet$is_active();
    public void realmSet$is_active(boolean value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$location_name();
    public void realmSet$location_name(String value);
    public String realmGet$log_date();
    public void realmSet$log_date(String value);
    /**
     * log_type is a free string, so any grouping by type depends on callers writing identical
     * text.
     */
    public String realmGet$log_type();
    public void realmSet$log_type(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * measure is primitive float, so an unset reading returns 0.0 rather than null.
     */
    public float realmGet$measure();
    public void realmSet$measure(float value);
}

/*
 * Declares the Realm get/set pairs for a blood-pressure log entry, one pair per stored field.
 * Systolic, diastolic and heart rate each sit beside their own unit string. A general unit and
 * quantity pair is kept as well, so a caller must pick which unit applies to which number.
 */
package io.realm;

public interface elravo_care_features_logging_realm_entity_LoggedBloodPressureEntityRealmProxyInterface {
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
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * Systolic, diastolic and heart rate are boxed Float, so a reading that was never set returns
     * null, and assigning that null to a float throws NullPointerException.
     */
    public Float realmGet$systolic();
    public void realmSet$systolic(Float value);
    public String realmGet$systolic_unit();
    public void realmSet$systolic_unit(String value);
    public Float realmGet$diastolic();
    public void realmSet$diastolic(Float value);
    public String realmGet$diastolic_unit();
    public void realmSet$diastolic_unit(String value);
    public Float realmGet$heart_rate();
    public void realmSet$heart_rate(Float value);
    public String realmGet$heart_rate_unit();
    public void realmSet$heart_rate_unit(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public Float realmGet$quantity();
    public void realmSet$quantity(Float value);
}

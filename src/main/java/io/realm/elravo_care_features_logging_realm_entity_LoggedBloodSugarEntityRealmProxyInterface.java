/*
 * Declares the Realm get/set pairs for a blood-sugar log entry. Besides the id, dates and
 * active/deleted flags, it carries a log type and a meal type as free strings next to the value
 * and its unit.
 */
package io.realm;

public interface elravo_care_features_logging_realm_entity_LoggedBloodSugarEntityRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$blood_sugar_log_type();
    public void realmSet$blood_sugar_log_type(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public boolean realmGet$is_active();
    public void realmSet$is_active(boolean value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public String realmGet$log_date();
    public void realmSet$log_date(String value);
    public String realmGet$meal_type();
    public void realmSet$meal_type(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * value and quantity are boxed Float and may read back null, so callers must check before
     * arithmetic.
     */
    public Float realmGet$value();
    public void realmSet$value(Float value);
    public Float realmGet$quantity();
    public void realmSet$quantity(Float value);
}

/*
 * Declares the Realm accessor pairs for a logged activity entry, in which each stored field has a
 * realmGet$ method that reads it and a realmSet$ method that writes it. Callers reach the entry's
 * state only through these pairs.
 */
package io.realm;

public interface elravo_care_features_logging_realm_entity_LoggedActivityEntityRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$activity_type();
    public void realmSet$activity_type(String value);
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
     * value and quantity are boxed Float and can come back null, unlike the long id and boolean
     * flags; unboxing a null into float throws.
     */
    public Float realmGet$value();
    public void realmSet$value(Float value);
    public Float realmGet$quantity();
    public void realmSet$quantity(Float value);
}

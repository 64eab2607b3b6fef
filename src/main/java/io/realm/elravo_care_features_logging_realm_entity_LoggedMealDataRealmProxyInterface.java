/*
 * Declares the Realm get/set pairs for one food item held in a meal entry's food_data list: the
 * item name, a unit, a track_id string, and value and quantity as nullable boxed Float.
 */
package io.realm;

public interface elravo_care_features_logging_realm_entity_LoggedMealDataRealmProxyInterface {
    public String realmGet$track_id();
    public void realmSet$track_id(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public Float realmGet$value();
    public void realmSet$value(Float value);
    public String realmGet$food_item();
    public void realmSet$food_item(String value);
    public Float realmGet$quantity();
    public void realmSet$quantity(Float value);
}

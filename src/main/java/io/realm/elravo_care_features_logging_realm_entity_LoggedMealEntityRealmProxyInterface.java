/*
 * Declares the Realm get/set pairs for a logged meal entry. It holds a food_data list of per-item
 * records together with meal type, mood, location name, latitude and longitude strings, image ids,
 * and value and quantity totals. Both the entry and each item carry a track_id string.
 */
package io.realm;

import elravo.care.features.logging.realm.entity.LoggedMealData;

public interface elravo_care_features_logging_realm_entity_LoggedMealEntityRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    /**
     * food_data is a RealmList of item records, so items are reached and changed through that list
     * rather than through this entry's own fields.
     */
    public RealmList<LoggedMealData> realmGet$food_data();
    public void realmSet$food_data(RealmList<LoggedMealData> value);
    public boolean realmGet$is_active();
    public void realmSet$is_active(boolean value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    /**
     * latitude and longitude are strings, so numeric use needs parsing, which fails on empty or
     * malformed text.
     */
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$location_name();
    public void realmSet$location_name(String value);
    public String realmGet$log_date();
    public void realmSet$log_date(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$meal_type();
    public void realmSet$meal_type(String value);
    public String realmGet$mood();
    public void realmSet$mood(String value);
    public String realmGet$track_id();
    public void realmSet$track_id(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * Here value and quantity are primitive float, unlike the boxed Float on each item, so the
     * entry reports 0.0 where an item would report null.
     */
    public float realmGet$value();
    public void realmSet$value(float value);
    public String realmGet$image_ids();
    public void realmSet$image_ids(String value);
    public float realmGet$quantity();
    public void realmSet$quantity(float value);
}

/*
 * Declares the Realm accessors for the Insulin entity. It shares date, checked, trackId, duration,
 * title, type, timestamps, isDeleted, localUpdate and amount with the other medication interfaces.
 * In place of volume, volumeUnit and reminderTime, it has shots, units and a shotTime list, and it
 * adds colorId.
 */
package io.realm;

import elravo.care.features.settings.realm.entity.ReminderTimeEntity;

public interface elravo_care_features_settings_realm_entity_InsulinEntityRealmProxyInterface {
    public String realmGet$date();
    public void realmSet$date(String value);
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
    public String realmGet$trackId();
    public void realmSet$trackId(String value);
    public int realmGet$durationValue();
    public void realmSet$durationValue(int value);
    /**
     * shots and units are primitive ints, so neither can be null.
     */
    public int realmGet$shots();
    public void realmSet$shots(int value);
    public int realmGet$units();
    public void realmSet$units(int value);
    /**
     * shotTime is a RealmList of ReminderTimeEntity, the same element type the other medication
     * entities use for reminderTime.
     */
    public RealmList<ReminderTimeEntity> realmGet$shotTime();
    public void realmSet$shotTime(RealmList<ReminderTimeEntity> value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$durationType();
    public void realmSet$durationType(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public String realmGet$localUpdate();
    public void realmSet$localUpdate(String value);
    /**
     * amount stays a String even though units is numeric.
     */
    public String realmGet$amount();
    public void realmSet$amount(String value);
    /**
     * colorId is a primitive int, so it cannot be null.
     */
    public int realmGet$colorId();
    public void realmSet$colorId(int value);
}

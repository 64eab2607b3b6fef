/*
 * Declares the realmGet$/realmSet$ accessor pair through which Realm reads and writes each
 * persisted field of a nebulizer entry: text fields, checked and isDeleted flags, duration and
 * volume numbers, and a list of reminder times. An entity class implementing it keeps values in
 * its own fields while standalone, and a managed proxy routes the same calls to the database.
 */
package io.realm;

import elravo.care.features.settings.realm.entity.ReminderTimeEntity;

public interface elravo_care_features_settings_realm_entity_NebulizerEntityRealmProxyInterface {
    public String realmGet$amount();
    public boolean realmGet$checked();
    public String realmGet$createdAt();
    public String realmGet$date();
    public String realmGet$durationType();
    public int realmGet$durationValue();
    public boolean realmGet$isDeleted();
    public String realmGet$localUpdate();
    /**
     * Reminder times are held as a to-many RealmList of ReminderTimeEntity objects rather than as
     * a single value.
     */
    public RealmList<ReminderTimeEntity> realmGet$reminderTime();
    public String realmGet$title();
    public String realmGet$trackId();
    public String realmGet$type();
    public String realmGet$updatedAt();
    public int realmGet$volume();
    public String realmGet$volumeUnit();
    public void realmSet$amount(String value);
    public void realmSet$checked(boolean value);
    public void realmSet$createdAt(String value);
    public void realmSet$date(String value);
    public void realmSet$durationType(String value);
    public void realmSet$durationValue(int value);
    public void realmSet$isDeleted(boolean value);
    public void realmSet$localUpdate(String value);
    public void realmSet$reminderTime(RealmList<ReminderTimeEntity> value);
    public void realmSet$title(String value);
    public void realmSet$trackId(String value);
    public void realmSet$type(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$volume(int value);
    public void realmSet$volumeUnit(String value);
}

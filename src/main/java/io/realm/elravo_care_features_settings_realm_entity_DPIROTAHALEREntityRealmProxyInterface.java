/*
 * Supplies the realmGet$ and realmSet$ accessor pairs for the DPIROTAHALER entity, with the same
 * field set as the DPIMULTIHALER and DPIREVOLIZER interfaces, so Realm reads and writes each field
 * through the proxy.
 */
package io.realm;

import elravo.care.features.settings.realm.entity.ReminderTimeEntity;

public interface elravo_care_features_settings_realm_entity_DPIROTAHALEREntityRealmProxyInterface {
    public String realmGet$date();
    public void realmSet$date(String value);
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
    public String realmGet$trackId();
    public void realmSet$trackId(String value);
    /**
     * durationValue and volume are ints and so never null. volumeUnit and durationType are free
     * Strings, and nothing in this interface restricts them to fixed values.
     */
    public int realmGet$durationValue();
    public void realmSet$durationValue(int value);
    public int realmGet$volume();
    public void realmSet$volume(int value);
    public String realmGet$volumeUnit();
    public void realmSet$volumeUnit(String value);
    public String realmGet$amount();
    public void realmSet$amount(String value);
    /**
     * The reminderTime list holds linked ReminderTimeEntity objects.
     */
    public RealmList<ReminderTimeEntity> realmGet$reminderTime();
    public void realmSet$reminderTime(RealmList<ReminderTimeEntity> value);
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
}

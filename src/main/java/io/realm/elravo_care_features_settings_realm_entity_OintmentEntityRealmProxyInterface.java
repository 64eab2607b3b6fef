/*
 * Declares the realmGet$/realmSet$ accessor pair for each persisted field of an ointment entry,
 * through which Realm reads and writes the object whether it is managed or still standalone. The
 * field set matches the nebulizer interface, except that it has no volume or volumeUnit pair.
 */
package io.realm;

import elravo.care.features.settings.realm.entity.ReminderTimeEntity;

public interface elravo_care_features_settings_realm_entity_OintmentEntityRealmProxyInterface {
    public String realmGet$amount();
    public boolean realmGet$checked();
    public String realmGet$createdAt();
    public String realmGet$date();
    public String realmGet$durationType();
    /**
     * durationValue is a primitive int, so unlike the String fields it cannot hold null.
     */
    public int realmGet$durationValue();
    public boolean realmGet$isDeleted();
    public String realmGet$localUpdate();
    public RealmList<ReminderTimeEntity> realmGet$reminderTime();
    public String realmGet$title();
    public String realmGet$trackId();
    public String realmGet$type();
    public String realmGet$updatedAt();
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
}

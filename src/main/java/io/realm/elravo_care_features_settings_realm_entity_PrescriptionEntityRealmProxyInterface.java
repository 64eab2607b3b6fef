/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for a prescription record: title,
 * dates, a pump_status string, a deleted flag, a string of prescription ids, and attached files.
 */
package io.realm;

import elravo.care.features.settings.realm.entity.FileEntity;

public interface elravo_care_features_settings_realm_entity_PrescriptionEntityRealmProxyInterface {
    public String realmGet$createdAt();
    /**
     * Attached files are stored as a to-many RealmList of FileEntity objects.
     */
    public RealmList<FileEntity> realmGet$fileList();
    public boolean realmGet$isDeleted();
    public String realmGet$prescriptionIdsToString();
    public String realmGet$pump_status();
    public String realmGet$testDate();
    public String realmGet$title();
    public String realmGet$trackId();
    public void realmSet$createdAt(String value);
    public void realmSet$fileList(RealmList<FileEntity> value);
    public void realmSet$isDeleted(boolean value);
    public void realmSet$prescriptionIdsToString(String value);
    public void realmSet$pump_status(String value);
    public void realmSet$testDate(String value);
    public void realmSet$title(String value);
    public void realmSet$trackId(String value);
}

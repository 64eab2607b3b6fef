/*
 * Declares the Realm get/set pairs for a logged symptom entry. It holds a list of symptom items, a
 * symptom count, location fields and the id, dates and active/deleted flags used by the other log
 * entries.
 */
package io.realm;

import elravo.care.features.logging.realm.entity.LoggedSymptomID;

public interface elravo_care_features_logging_realm_entity_LoggedSymptomEntityRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public boolean realmGet$is_active();
    public void realmSet$is_active(boolean value);
    public boolean realmGet$is_deleted();
    public void realmSet$is_deleted(boolean value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$location_name();
    public void realmSet$location_name(String value);
    public String realmGet$log_date();
    public void realmSet$log_date(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    /**
     * symptom_ids is a RealmList of item records, each with its own string id and values, rather
     * than a list of plain ids.
     */
    public RealmList<LoggedSymptomID> realmGet$symptom_ids();
    public void realmSet$symptom_ids(RealmList<LoggedSymptomID> value);
    /**
     * symptom_ids_count is a String that is not derived from the list here, so it can disagree
     * with the list's size unless writers update both together.
     */
    public String realmGet$symptom_ids_count();
    public void realmSet$symptom_ids_count(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}

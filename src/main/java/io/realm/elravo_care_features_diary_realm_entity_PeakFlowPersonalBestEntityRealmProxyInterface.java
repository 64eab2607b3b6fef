/*
 * Declares the Realm accessors for a peak-flow personal-best record, one realmGet$/realmSet$ pair
 * per column. Every column is typed String, including the flags is_active, is_deleted,
 * peak_flow_activated and personal_best_unlocked and the values personal_best_value and target.
 * Any conversion to booleans or numbers is left to callers, and a setter accepts any text.
 */
package io.realm;

public interface elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface {
    /**
     * createdByDataFkId and created_by_data_fk are separate columns with their own accessors, so
     * setting one leaves the other unchanged.
     */
    String realmGet$createdByDataFkId();

    String realmGet$created_at();

    String realmGet$created_by_data_fk();

    String realmGet$id();

    String realmGet$is_active();

    String realmGet$is_deleted();

    String realmGet$patient_id_data_fk();

    String realmGet$peak_flow_activated();

    String realmGet$personal_best_unlocked();

    String realmGet$personal_best_value();

    String realmGet$target();

    String realmGet$unit();

    String realmGet$updated_at();

    void realmSet$createdByDataFkId(String value);

    void realmSet$created_at(String value);

    void realmSet$created_by_data_fk(String value);

    void realmSet$id(String value);

    void realmSet$is_active(String value);

    void realmSet$is_deleted(String value);

    void realmSet$patient_id_data_fk(String value);

    void realmSet$peak_flow_activated(String value);

    void realmSet$personal_best_unlocked(String value);

    void realmSet$personal_best_value(String value);

    void realmSet$target(String value);

    void realmSet$unit(String value);

    void realmSet$updated_at(String value);
}

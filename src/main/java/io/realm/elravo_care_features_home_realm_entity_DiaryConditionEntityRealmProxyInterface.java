/*
 * Declares Realm accessors for the top level of a diary condition tree, whose child_data list
 * holds DiaryConditionChildEntity objects, which in turn hold DiaryConditionChildEntity2 lists.
 * This level has updated_at but lacks the languageTranslation, range and value columns of the
 * child levels, and its id is a Long while self_parent_fk is a String.
 */
package io.realm;

import elravo.care.features.home.realm.entity.DiaryConditionChildEntity;

public interface elravo_care_features_home_realm_entity_DiaryConditionEntityRealmProxyInterface {
    RealmList<DiaryConditionChildEntity> realmGet$child_data();

    String realmGet$condition_id_data_fk();

    Long realmGet$id();

    String realmGet$self_parent_fk();

    RealmList<String> realmGet$subcategories();

    String realmGet$title();

    String realmGet$type();

    String realmGet$updated_at();

    void realmSet$child_data(RealmList<DiaryConditionChildEntity> realmList);

    void realmSet$condition_id_data_fk(String value);

    void realmSet$id(Long value);

    void realmSet$self_parent_fk(String value);

    void realmSet$subcategories(RealmList<String> realmList);

    void realmSet$title(String value);

    void realmSet$type(String value);

    void realmSet$updated_at(String value);
}

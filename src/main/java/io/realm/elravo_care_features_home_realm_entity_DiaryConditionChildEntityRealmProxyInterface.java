/*
 * Declares Realm accessors for the middle level of a diary condition tree: the same columns as
 * DiaryConditionChildEntity2 plus child_data2, a RealmList holding objects of that deeper level.
 * self_parent_fk and condition_id_data_fk are plain String columns with their own setters, so
 * nothing here keeps them in step with the nesting in child_data2.
 */
package io.realm;

import elravo.care.features.home.realm.entity.DiaryConditionChildEntity2;

public interface elravo_care_features_home_realm_entity_DiaryConditionChildEntityRealmProxyInterface {
    RealmList<DiaryConditionChildEntity2> realmGet$child_data2();

    String realmGet$condition_id_data_fk();

    Long realmGet$id();

    String realmGet$languageTranslation();

    Integer realmGet$range();

    String realmGet$self_parent_fk();

    RealmList<String> realmGet$subcategories();

    String realmGet$title();

    String realmGet$type();

    String realmGet$value();

    void realmSet$child_data2(RealmList<DiaryConditionChildEntity2> realmList);

    void realmSet$condition_id_data_fk(String value);

    void realmSet$id(Long value);

    void realmSet$languageTranslation(String value);

    void realmSet$range(Integer value);

    void realmSet$self_parent_fk(String value);

    void realmSet$subcategories(RealmList<String> realmList);

    void realmSet$title(String value);

    void realmSet$type(String value);

    void realmSet$value(String value);
}

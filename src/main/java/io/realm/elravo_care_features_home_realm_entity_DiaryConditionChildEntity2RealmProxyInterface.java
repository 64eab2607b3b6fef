/*
 * Declares Realm accessors for the deepest level of a diary condition tree, which has no child
 * list of its own. Apart from the Long id and the Integer range, its columns are Strings, and
 * subcategories is a RealmList of plain Strings rather than of objects.
 */
package io.realm;

public interface elravo_care_features_home_realm_entity_DiaryConditionChildEntity2RealmProxyInterface {
    String realmGet$condition_id_data_fk();

    Long realmGet$id();

    String realmGet$languageTranslation();

    Integer realmGet$range();

    String realmGet$self_parent_fk();

    RealmList<String> realmGet$subcategories();

    String realmGet$title();

    String realmGet$type();

    String realmGet$value();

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

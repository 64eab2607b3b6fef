/*
 * Declares realmGet$ and realmSet$ pairs for a questionnaire's id, title and type. The id is a
 * boxed Integer, so unlike the int ids elsewhere it can be null.
 */
package io.realm;

public interface elravo_care_features_home_realm_entity_QuestionaireEntityRealmProxyInterface {
    public Integer realmGet$id();
    public String realmGet$title();
    public String realmGet$type();
    public void realmSet$id(Integer value);
    public void realmSet$title(String value);
    public void realmSet$type(String value);
}

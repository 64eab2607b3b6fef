/*
 * Declares realmGet$ and realmSet$ pairs for per-question progress: a string id, a trackId, the
 * chosen answer as an int and a primitive completion flag.
 */
package io.realm;

public interface elravo_care_features_home_realm_entity_QuestionProgressEntityRealmProxyInterface {
    public int realmGet$answerSelected();
    public String realmGet$id();
    public boolean realmGet$isCompleted();
    public String realmGet$trackId();
    public void realmSet$answerSelected(int value);
    public void realmSet$id(String value);
    public void realmSet$isCompleted(boolean value);
    public void realmSet$trackId(String value);
}

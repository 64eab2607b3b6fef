package io.realm;

public interface elravo_care_features_home_realm_entity_QuestionsIdListEntityRealmProxyInterface {
    /**
     * Declares the realmGet$ and realmSet$ pair for the single list of string ids, which the
     * generated proxy implements.
     */
    public RealmList<String> realmGet$ids();
    public void realmSet$ids(RealmList<String> value);
}

/*
 * Declares the Realm accessors for a dosage record, which carries meal-timing flags and links a
 * list of DoseEntity objects.
 */
package io.realm;

import elravo.care.features.settings.realm.entity.DoseEntity;

public interface elravo_care_features_settings_realm_entity_DosageEntityRealmProxyInterface {
    public String realmGet$trackId();
    public void realmSet$trackId(String value);
    /**
     * afterMeal and beforeMeal are independent booleans, and nothing here prevents both being
     * true.
     */
    public boolean realmGet$afterMeal();
    public void realmSet$afterMeal(boolean value);
    public boolean realmGet$beforeMeal();
    public void realmSet$beforeMeal(boolean value);
    /**
     * doseList is a RealmList of DoseEntity links.
     */
    public RealmList<DoseEntity> realmGet$doseList();
    public void realmSet$doseList(RealmList<DoseEntity> value);
}

/*
 * Declares the realmGet$ and realmSet$ pairs for patient program data. It holds three string
 * fields, a RealmList of LevelEntity and one TherapyEntity reference. Setting the list or the
 * reference replaces the whole value, not single elements.
 */
package io.realm;

import elravo.care.features.home.realm.entity.LevelEntity;
import elravo.care.features.home.realm.entity.TherapyEntity;

public interface elravo_care_features_home_realm_entity_PatientProgramDataEntityRealmProxyInterface {
    public String realmGet$homefeed_has_update();
    public String realmGet$language();
    public RealmList<LevelEntity> realmGet$level_data();
    public String realmGet$status();
    public TherapyEntity realmGet$therapy_data();
    public void realmSet$homefeed_has_update(String value);
    public void realmSet$language(String value);
    public void realmSet$level_data(RealmList<LevelEntity> value);
    public void realmSet$status(String value);
    public void realmSet$therapy_data(TherapyEntity value);
}

/*
 * Declares realmGet$ and realmSet$ pairs for four separate QuestionEntity lists named set_0 to
 * set_3. There is no indexed access, so code choosing a set by number must pick the matching
 * accessor itself. Each setter replaces that one list only.
 */
package io.realm;

import elravo.care.features.home.realm.entity.QuestionEntity;

public interface elravo_care_features_home_realm_entity_QuestionSetsRealmProxyInterface {
    public RealmList<QuestionEntity> realmGet$set_0();
    public RealmList<QuestionEntity> realmGet$set_1();
    public RealmList<QuestionEntity> realmGet$set_2();
    public RealmList<QuestionEntity> realmGet$set_3();
    public void realmSet$set_0(RealmList<QuestionEntity> value);
    public void realmSet$set_1(RealmList<QuestionEntity> value);
    public void realmSet$set_2(RealmList<QuestionEntity> value);
    public void realmSet$set_3(RealmList<QuestionEntity> value);
}

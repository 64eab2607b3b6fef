/*
 * Declares realmGet$ and realmSet$ accessor pairs for a symptom list entry. It carries the same
 * five String fields as the symptom ID interface, plus a list of language translations.
 */
package io.realm;

import elravo.care.features.diary.realm.entity.LanguageTranslation;

public interface elravo_care_features_diary_realm_entity_DiarySymptomListRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$itemID();
    public void realmSet$itemID(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$value2();
    public void realmSet$value2(String value);
    /**
     * This is the only non-scalar field here: a RealmList holding LanguageTranslation objects
     * rather than plain values.
     */
    public RealmList<LanguageTranslation> realmGet$language_translation();
    public void realmSet$language_translation(RealmList<LanguageTranslation> value);
}

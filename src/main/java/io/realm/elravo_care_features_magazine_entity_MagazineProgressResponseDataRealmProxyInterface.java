/*
 * Declares the Realm get/set pairs for one per-article progress item: a like count, an int article
 * key and an is_helpful flag kept as a String rather than a boolean.
 */
package io.realm;

public interface elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface {
    public String realmGet$is_helpful();
    public void realmSet$is_helpful(String value);
    public int realmGet$like_count();
    public void realmSet$like_count(int value);
    public int realmGet$magazine_id_data_fk();
    public void realmSet$magazine_id_data_fk(int value);
}

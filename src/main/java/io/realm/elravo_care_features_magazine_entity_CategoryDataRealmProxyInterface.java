/*
 * Declares the Realm get/set pairs for one magazine category: a name, an int id and a RealmList of
 * article records. The article-listing record groups articles through a list of these.
 */
package io.realm;

import elravo.care.features.magazine.entity.MagazineTrendingDataRealm;

public interface elravo_care_features_magazine_entity_CategoryDataRealmProxyInterface {
    public String realmGet$category();
    public void realmSet$category(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public RealmList<MagazineTrendingDataRealm> realmGet$magazine_data();
    public void realmSet$magazine_data(RealmList<MagazineTrendingDataRealm> value);
}

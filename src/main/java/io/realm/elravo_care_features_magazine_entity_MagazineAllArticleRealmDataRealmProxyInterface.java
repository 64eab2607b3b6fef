/*
 * Declares the Realm get/set pairs for a magazine listing: a list of category records, each
 * holding its own article list, one separately linked weekly featured article and an int id.
 */
package io.realm;

import elravo.care.features.magazine.entity.CategoryData;
import elravo.care.features.magazine.entity.MagazineTrendingDataRealm;

public interface elravo_care_features_magazine_entity_MagazineAllArticleRealmDataRealmProxyInterface {
    public RealmList<CategoryData> realmGet$category_data();
    public void realmSet$category_data(RealmList<CategoryData> value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public MagazineTrendingDataRealm realmGet$weekly_featured();
    public void realmSet$weekly_featured(MagazineTrendingDataRealm value);
}

/*
 * Declares the Realm get/set pairs for a magazine progress record: a list of per-article progress
 * items and a boxed Boolean status that may be null.
 */
package io.realm;

import elravo.care.features.magazine.entity.MagazineProgressResponseData;

public interface elravo_care_features_magazine_entity_MagazineProgressRealmRealmProxyInterface {
    public RealmList<MagazineProgressResponseData> realmGet$data();
    public void realmSet$data(RealmList<MagazineProgressResponseData> value);
    public Boolean realmGet$status();
    public void realmSet$status(Boolean value);
}

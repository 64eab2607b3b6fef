/*
 * Declares the accessor pairs Realm uses for a magazine collection record: three text fields, one
 * media link for its image, and a subpart count and subpart data, both held as strings rather than
 * as a number and a list of objects.
 */
package io.realm;

import elravo.care.features.home.realm.entity.MediaEntity;

public interface elravo_care_features_home_realm_entity_MagazineCollectionEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String str);
    public String realmGet$title();
    public void realmSet$title(String str);
    public String realmGet$detailed_text();
    public void realmSet$detailed_text(String str);
    public MediaEntity realmGet$image_media();
    public void realmSet$image_media(MediaEntity mediaEntity);
    public String realmGet$subpart_count();
    public void realmSet$subpart_count(String str);
    public String realmGet$subpart_data();
    public void realmSet$subpart_data(String str);
}

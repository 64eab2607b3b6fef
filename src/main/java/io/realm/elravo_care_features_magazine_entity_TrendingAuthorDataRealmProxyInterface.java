/*
 * Declares the accessor contract for a trending author's stored fields. Each realmGet$/realmSet$
 * pair reads or writes one field: the name, numeric id, creation and update timestamps, display
 * name and bio, and whether a profile picture was uploaded.
 */
package io.realm;

import elravo.care.features.magazine.entity.TrendingProfileImage;

public interface elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public String realmGet$display_name();
    public void realmSet$display_name(String value);
    public boolean realmGet$profile_pic_uploaded();
    public void realmSet$profile_pic_uploaded(boolean value);
    /**
     * Unlike the other accessors, this returns a linked TrendingProfileImage object rather than a
     * plain value.
     */
    public TrendingProfileImage realmGet$profile_image();
    public void realmSet$profile_image(TrendingProfileImage value);
    public String realmGet$display_bio();
    public void realmSet$display_bio(String value);
}

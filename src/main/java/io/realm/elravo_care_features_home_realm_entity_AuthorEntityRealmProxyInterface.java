/*
 * Declares Realm accessors for an author's profile: String columns for id, name and bio, a
 * nullable Boolean flag, and image_media, a link to a separate MediaEntity object. Setting that
 * link to null removes only the link and leaves the media object stored.
 */
package io.realm;

import elravo.care.features.home.realm.entity.MediaEntity;

public interface elravo_care_features_home_realm_entity_AuthorEntityRealmProxyInterface {
    String realmGet$display_bio();

    String realmGet$display_name();

    String realmGet$id();

    MediaEntity realmGet$image_media();

    Boolean realmGet$profile_pic_uploaded();

    void realmSet$display_bio(String value);

    void realmSet$display_name(String value);

    void realmSet$id(String value);

    void realmSet$image_media(MediaEntity mediaEntity);

    void realmSet$profile_pic_uploaded(Boolean value);
}

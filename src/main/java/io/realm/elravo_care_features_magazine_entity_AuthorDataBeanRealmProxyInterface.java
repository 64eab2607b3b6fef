/*
 * Declares the Realm get/set pairs for an article author: names, a display bio, an int id,
 * timestamps, and a linked profile image record.
 */
package io.realm;

import elravo.care.features.magazine.entity.ProfileImageBean;

public interface elravo_care_features_magazine_entity_AuthorDataBeanRealmProxyInterface {
    /**
     * The profile-picture flag is a boxed Boolean with three states (true, false and null), so
     * using it directly in a condition throws when it is null.
     */
    public Boolean realmGet$isProfile_pic_uploaded();
    public void realmSet$isProfile_pic_uploaded(Boolean value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$display_bio();
    public void realmSet$display_bio(String value);
    public String realmGet$display_name();
    public void realmSet$display_name(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * profile_image is a linked record, not a path string; its path and size sit on that record
     * and it may be absent.
     */
    public ProfileImageBean realmGet$profile_image();
    public void realmSet$profile_image(ProfileImageBean value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}

/*
 * Declares one getter and setter pair for each stored field of a trending profile image. The
 * author contract exposes an object of this type through its profile image accessors.
 */
package io.realm;

public interface elravo_care_features_magazine_entity_TrendingProfileImageRealmProxyInterface {
    /**
     * The id is a primitive int, so it can never be null here.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$media_type();
    public void realmSet$media_type(String value);
    public String realmGet$upload_type();
    public void realmSet$upload_type(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$uploaded_from();
    public void realmSet$uploaded_from(String value);
    public String realmGet$blur_image();
    public void realmSet$blur_image(String value);
}

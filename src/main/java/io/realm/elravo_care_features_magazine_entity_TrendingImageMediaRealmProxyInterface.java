/*
 * Declares getter and setter pairs for a trending image media record's stored fields: an int id,
 * plus string path, blur image, thumbnail path and type.
 */
package io.realm;

public interface elravo_care_features_magazine_entity_TrendingImageMediaRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public String realmGet$blur_image();
    public void realmSet$blur_image(String value);
    public String realmGet$thumbnail_path();
    public void realmSet$thumbnail_path(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}

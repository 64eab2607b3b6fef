/*
 * Declares the Realm get/set pairs for an article's image record: file path, thumbnail path, blur
 * image, mime and type strings, title and detailed text, plus an int size, int id and timestamps.
 */
package io.realm;

public interface elravo_care_features_magazine_entity_ImageMediaBeanRealmProxyInterface {
    public String realmGet$blur_image();
    public void realmSet$blur_image(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$detailed_text();
    public void realmSet$detailed_text(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$mime();
    public void realmSet$mime(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    /**
     * size is a primitive int, so an unknown size reads back as 0 rather than null.
     */
    public int realmGet$size();
    public void realmSet$size(int value);
    public String realmGet$thumbnail_path();
    public void realmSet$thumbnail_path(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}

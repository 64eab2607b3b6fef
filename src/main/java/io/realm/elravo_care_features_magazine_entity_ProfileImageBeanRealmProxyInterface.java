/*
 * Declares the Realm get/set pairs for an author's profile image. Its fields largely match the
 * article image record, but this one adds media_type, upload_type and uploaded_from strings and
 * has no thumbnail_path or type field.
 */
package io.realm;

public interface elravo_care_features_magazine_entity_ProfileImageBeanRealmProxyInterface {
    public String realmGet$blur_image();
    public void realmSet$blur_image(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$detailed_text();
    public void realmSet$detailed_text(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$media_type();
    public void realmSet$media_type(String value);
    public String realmGet$mime();
    public void realmSet$mime(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    /**
     * size is a primitive int, so a missing size returns 0.
     */
    public int realmGet$size();
    public void realmSet$size(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * upload_type and uploaded_from are free strings, so any check against them depends on callers
     * writing the same text.
     */
    public String realmGet$upload_type();
    public void realmSet$upload_type(String value);
    public String realmGet$uploaded_from();
    public void realmSet$uploaded_from(String value);
}

/*
 * Declares the accessor pairs Realm uses for a media record that other records link to, such as
 * the image or media fields of levels, magazines and lessons.
 */
package io.realm;

public interface elravo_care_features_home_realm_entity_MediaEntityRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String str);
    public String realmGet$id();
    public void realmSet$id(String str);
    public String realmGet$title();
    public void realmSet$title(String str);
    public String realmGet$path();
    public void realmSet$path(String str);
    public String realmGet$thumbnail_path();
    public void realmSet$thumbnail_path(String str);
    public String realmGet$mime();
    public void realmSet$mime(String str);
    /**
     * size is a boxed Float and may read back as null.
     */
    public Float realmGet$size();
    public void realmSet$size(Float f);
    public String realmGet$detailed_text();
    public void realmSet$detailed_text(String str);
}

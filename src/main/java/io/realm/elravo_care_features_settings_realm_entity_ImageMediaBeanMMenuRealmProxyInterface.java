/*
 * Declares the Realm accessors for an image or media item: an int id plus String title, type, path
 * and thumbnail path.
 */
package io.realm;

public interface elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxyInterface {
    /**
     * id is a primitive int, so it cannot be null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public String realmGet$thumbnail_path();
    public void realmSet$thumbnail_path(String value);
}

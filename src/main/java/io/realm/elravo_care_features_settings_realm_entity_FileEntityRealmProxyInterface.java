/*
 * Declares the Realm accessors for a stored file's metadata: name, path, MIME type, size, origin,
 * location and download status. These are kept as Strings, together with one boolean checked flag.
 */
package io.realm;

public interface elravo_care_features_settings_realm_entity_FileEntityRealmProxyInterface {
    public String realmGet$trackId();
    public void realmSet$trackId(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$uploadType();
    public void realmSet$uploadType(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$uploadFrom();
    public void realmSet$uploadFrom(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$mime();
    public void realmSet$mime(String value);
    /**
     * downloadStatus is a free String, not an enum, so its accepted values are set by the callers.
     */
    public String realmGet$downloadStatus();
    public void realmSet$downloadStatus(String value);
    /**
     * size is stored as a String, so callers must parse it before doing any arithmetic.
     */
    public String realmGet$size();
    public void realmSet$size(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    /**
     * checked is the only non-String field in this entity.
     */
    public boolean realmGet$checked();
    public void realmSet$checked(boolean value);
}

/*
 * Declares the realmGet$/realmSet$ accessor pairs Realm uses for a pump media item: its path,
 * thumbnail path, format, type, upload type, signed request string, title, long id and byte size,
 * plus an isApiDone flag.
 */
package io.realm;

public interface elravo_care_features_settings_realm_entity_PumpMediaEntityRealmProxyInterface {
    public String realmGet$format();
    public long realmGet$id();
    public boolean realmGet$isApiDone();
    public String realmGet$path();
    public String realmGet$signed_request();
    /**
     * sizeOfByte is a long, so sizes beyond the int range of about 2 GB still fit.
     */
    public long realmGet$sizeOfByte();
    public String realmGet$thumbnail_path();
    public String realmGet$title();
    public String realmGet$type();
    public String realmGet$upload_type();
    public void realmSet$format(String value);
    public void realmSet$id(long value);
    public void realmSet$isApiDone(boolean value);
    public void realmSet$path(String value);
    public void realmSet$signed_request(String value);
    public void realmSet$sizeOfByte(long value);
    public void realmSet$thumbnail_path(String value);
    public void realmSet$title(String value);
    public void realmSet$type(String value);
    public void realmSet$upload_type(String value);
}

/*
 * Declares the getter and setter pairs through which Realm reads and writes a stored object's
 * three fields.
 */
package io.realm;

public interface elravo_care_features_settings_network_response_TimeRealmProxyInterface {
    public Boolean realmGet$e();
    public void realmSet$e(Boolean value);
    public String realmGet$i();
    public void realmSet$i(String value);
    public String realmGet$t();
    public void realmSet$t(String value);
}

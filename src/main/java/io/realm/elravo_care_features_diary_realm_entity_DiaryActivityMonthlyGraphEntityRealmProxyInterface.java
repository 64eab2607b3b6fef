/*
 * Realm accessor pairs for the activity monthly graph entity: a String key, a String value that
 * needs parsing for numeric use, a Date, and logType and type strings.
 */
package io.realm;

import java.util.Date;

public interface elravo_care_features_diary_realm_entity_DiaryActivityMonthlyGraphEntityRealmProxyInterface {
    public String realmGet$key();
    public String realmGet$value();
    public Date realmGet$date();
    public String realmGet$logType();
    public String realmGet$type();
    public void realmSet$key(String value);
    public void realmSet$value(String value);
    public void realmSet$date(Date value);
    public void realmSet$logType(String value);
    public void realmSet$type(String value);
}

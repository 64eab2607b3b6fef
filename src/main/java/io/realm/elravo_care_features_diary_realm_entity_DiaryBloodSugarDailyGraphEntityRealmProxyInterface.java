/*
 * Realm accessor pairs for the blood sugar daily graph entity: a String key, a String value to
 * parse for numbers, a Date, and logType and type strings.
 */
package io.realm;

import java.util.Date;

public interface elravo_care_features_diary_realm_entity_DiaryBloodSugarDailyGraphEntityRealmProxyInterface {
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

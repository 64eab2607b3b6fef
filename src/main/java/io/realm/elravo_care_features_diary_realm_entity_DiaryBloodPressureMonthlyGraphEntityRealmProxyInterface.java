/*
 * Realm accessor pairs for the blood pressure monthly graph entity: a String key and value, a
 * Date, and logType and type strings, with numbers kept as text.
 */
package io.realm;

import java.util.Date;

public interface elravo_care_features_diary_realm_entity_DiaryBloodPressureMonthlyGraphEntityRealmProxyInterface {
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

/*
 * Declares realmGet$ and realmSet$ accessor pairs for a monthly meal graph point: a date plus
 * String log type, key, value and type. The fields match the daily and weekly meal interfaces.
 */
package io.realm;

import java.util.Date;

public interface elravo_care_features_diary_realm_entity_DiaryMealMonthlyGraphEntityRealmProxyInterface {
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$logType();
    public void realmSet$logType(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}

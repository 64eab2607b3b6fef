/*
 * Declares realmGet$ and realmSet$ accessor pairs for a peak flow graph point: a date, a String
 * key and value, and a target peak flow.
 */
package io.realm;

import java.util.Date;

public interface elravo_care_features_diary_realm_entity_DiaryPeakGraphEntityRealmProxyInterface {
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    /**
     * This is a primitive float here, so no null target can be stored or returned.
     */
    public float realmGet$targetPeakFlow();
    public void realmSet$targetPeakFlow(float value);
}

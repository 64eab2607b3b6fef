/*
 * Declares realmGet$ and realmSet$ accessor pairs for a dated diary graph point. The point holds a
 * date, four Strings (log type, key, value and type) and a target peak flow.
 */
package io.realm;

import java.util.Date;

public interface elravo_care_features_diary_realm_entity_DiaryGraphEntityRealmProxyInterface {
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$logType();
    public void realmSet$logType(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    /**
     * This is a boxed Float, so it may be null, unlike the primitive float in the peak graph
     * interface.
     */
    public Float realmGet$targetPeakFlow();
    public void realmSet$targetPeakFlow(Float value);
    public String realmGet$type();
    public void realmSet$type(String value);
}

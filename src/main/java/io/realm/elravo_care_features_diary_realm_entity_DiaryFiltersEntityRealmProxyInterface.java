/*
 * Declares realmGet$ and realmSet$ accessor pairs for each field of a diary filter record: a
 * numeric id plus nine String fields, one per diary category from activity to symptoms. Each
 * setter takes the same type its getter returns.
 */
package io.realm;

public interface elravo_care_features_diary_realm_entity_DiaryFiltersEntityRealmProxyInterface {
    /**
     * The id is a primitive long, so unlike the String fields it can never be null.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$activity();
    public void realmSet$activity(String value);
    public String realmGet$water();
    public void realmSet$water(String value);
    public String realmGet$meal();
    public void realmSet$meal(String value);
    public String realmGet$blood_pressure();
    public void realmSet$blood_pressure(String value);
    public String realmGet$weight();
    public void realmSet$weight(String value);
    public String realmGet$peak_flow();
    public void realmSet$peak_flow(String value);
    public String realmGet$blood_sugar();
    public void realmSet$blood_sugar(String value);
    public String realmGet$lab_reports();
    public void realmSet$lab_reports(String value);
    public String realmGet$symptoms();
    public void realmSet$symptoms(String value);
}

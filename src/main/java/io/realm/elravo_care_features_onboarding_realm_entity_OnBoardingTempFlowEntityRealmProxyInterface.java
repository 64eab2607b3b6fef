/*
 * Declares a getter and setter pair for each of the ten fields of an onboarding flow record, using
 * the realmGet$ and realmSet$ names by which Realm proxies reach field values. Every field here
 * has both accessors.
 */
package io.realm;

public interface elravo_care_features_onboarding_realm_entity_OnBoardingTempFlowEntityRealmProxyInterface {
    /**
     * The id is a primitive int, so it can never be null, unlike the String fields.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$widgetType();
    public void realmSet$widgetType(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subTitle();
    public void realmSet$subTitle(String value);
    public String realmGet$viewAlignment();
    public void realmSet$viewAlignment(String value);
    public String realmGet$selectionData();
    public void realmSet$selectionData(String value);
    /**
     * A primitive boolean, so this flag is always true or false and never null.
     */
    public boolean realmGet$selectionRequired();
    public void realmSet$selectionRequired(boolean value);
    public String realmGet$selectedData();
    public void realmSet$selectedData(String value);
    public String realmGet$localImage();
    public void realmSet$localImage(String value);
}

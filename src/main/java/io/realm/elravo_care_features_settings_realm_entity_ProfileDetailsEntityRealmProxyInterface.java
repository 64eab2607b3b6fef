/*
 * Declares the realmGet$/realmSet$ accessor pair for every persisted field of a user profile,
 * through which Realm reads and writes the object. Most fields, including age, height and weight
 * with their separate unit strings, are kept as Strings, so callers must parse them before
 * computing with them.
 */
package io.realm;

public interface elravo_care_features_settings_realm_entity_ProfileDetailsEntityRealmProxyInterface {
    public String realmGet$age();
    public String realmGet$appleEmail();
    /**
     * The verification flags use boxed Boolean rather than boolean, so each can hold null as a
     * third state besides true and false.
     */
    public Boolean realmGet$appleEmailVerified();
    public String realmGet$blood_sugar_monitor();
    public String realmGet$countryCode();
    public String realmGet$diabeticSince();
    public String realmGet$diet();
    public String realmGet$dob();
    public String realmGet$edd();
    public String realmGet$email();
    public String realmGet$eye_problem();
    /**
     * flag and id are primitive ints and cannot hold null.
     */
    public int realmGet$flag();
    public String realmGet$gender();
    public String realmGet$googleEmail();
    public Boolean realmGet$googleEmailVerified();
    public String realmGet$gym_access();
    /**
     * height and heightUnit are separate Strings, so a value such as "170" only has meaning
     * together with its unit; weight and weightUnit follow the same pattern.
     */
    public String realmGet$height();
    public String realmGet$heightUnit();
    public String realmGet$hypertensionSince();
    public int realmGet$id();
    public Boolean realmGet$isPhoneVerified();
    public String realmGet$lmp();
    public String realmGet$location_access();
    public String realmGet$mother_tongue();
    public String realmGet$name();
    public String realmGet$number();
    public String realmGet$therapyStartDate();
    public String realmGet$timezone();
    public String realmGet$weight();
    public String realmGet$weightUnit();
    public String realmGet$working_professional();
    /**
     * Each setter takes the same type that its getter returns, so the boxed Boolean setters accept
     * null while the int setters for flag and id do not.
     */
    public void realmSet$age(String value);
    public void realmSet$appleEmail(String value);
    public void realmSet$appleEmailVerified(Boolean value);
    public void realmSet$blood_sugar_monitor(String value);
    public void realmSet$countryCode(String value);
    public void realmSet$diabeticSince(String value);
    public void realmSet$diet(String value);
    public void realmSet$dob(String value);
    public void realmSet$edd(String value);
    public void realmSet$email(String value);
    public void realmSet$eye_problem(String value);
    public void realmSet$flag(int value);
    public void realmSet$gender(String value);
    public void realmSet$googleEmail(String value);
    public void realmSet$googleEmailVerified(Boolean value);
    public void realmSet$gym_access(String value);
    public void realmSet$height(String value);
    public void realmSet$heightUnit(String value);
    public void realmSet$hypertensionSince(String value);
    public void realmSet$id(int value);
    public void realmSet$isPhoneVerified(Boolean value);
    public void realmSet$lmp(String value);
    public void realmSet$location_access(String value);
    public void realmSet$mother_tongue(String value);
    public void realmSet$name(String value);
    public void realmSet$number(String value);
    public void realmSet$therapyStartDate(String value);
    public void realmSet$timezone(String value);
    public void realmSet$weight(String value);
    public void realmSet$weightUnit(String value);
    public void realmSet$working_professional(String value);
}

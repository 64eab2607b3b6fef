/*
 * Declares a getter and setter pair for each of the ten fields of a policy member record, using
 * the realmGet$ and realmSet$ names by which Realm proxies reach field values.
 */
package io.realm;

public interface elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface {
    public String realmGet$customerId();
    public void realmSet$customerId(String value);
    public String realmGet$patientId();
    public void realmSet$patientId(String value);
    public String realmGet$policyNumber();
    public void realmSet$policyNumber(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$emailId();
    public void realmSet$emailId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$therapyName();
    public void realmSet$therapyName(String value);
    /**
     * isDmp and isVerified use boxed Boolean rather than boolean, so besides true and false each
     * can also hold null, meaning no value is set.
     */
    public Boolean realmGet$isDmp();
    public void realmSet$isDmp(Boolean value);
    public Boolean realmGet$isVerified();
    public void realmSet$isVerified(Boolean value);
    public String realmGet$relation();
    public void realmSet$relation(String value);
}

/*
 * Holds one policy member record as a Realm object: ten nullable fields for identity, contact,
 * policy and therapy details, two of them Boolean flags. Every public getter and setter goes
 * through the matching realmGet$ or realmSet$ method rather than the field, because Realm's proxy
 * subclass overrides those accessors to read and write the stored row; on an unmanaged instance
 * they simply touch the field. The constructor attaches the proxy's object context first and only
 * then sets both flags to false, so a new member starts with false flags rather than null.
 */
package elravo.care.features.onboarding.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface;

import org.jetbrains.annotations.Nullable;

/**
 * Realm persists this class through a proxy subclass that implements the interface named here, and
 * it intercepts only those accessors, so on a managed instance reading or writing a field directly
 * bypasses the stored row.
 */
@RealmClass
public class PolicyMemberEntity extends RealmObject implements elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface {
    @Nullable
    private String customerId;
    @Nullable
    private String emailId;
    /**
     * Starts as false from the constructor, but setDmp and setVerified accept null, so callers of
     * isDmp() and isVerified() must handle null as well as true and false.
     */
    @Nullable
    private Boolean isDmp;
    @Nullable
    private Boolean isVerified;
    @Nullable
    private String name;
    @Nullable
    private String patientId;
    @Nullable
    private String phoneNumber;
    @Nullable
    private String policyNumber;
    @Nullable
    private String relation;
    @Nullable
    private String therapyName;

    /**
     * Runs for plain and proxy instances alike; injecting the context before the realmSet$ calls
     * means that on a proxy the default flag values are written through an initialised proxy
     * state.
     */
    public PolicyMemberEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // One Boolean.FALSE reference serves both flags; Boolean is immutable, so the two fields
        // cannot affect each other through it.
        Boolean bool = Boolean.FALSE;
        realmSet$isVerified(bool);
        realmSet$isDmp(bool);
    }

    /**
     * Each getter returns whatever realmGet$ yields, which is null for any field never set; only
     * isDmp and isVerified get non-null defaults.
     */
    @Nullable
    public final String getCustomerId() {
        return realmGet$customerId();
    }

    @Nullable
    public final String getEmailId() {
        return realmGet$emailId();
    }

    @Nullable
    public final String getName() {
        return realmGet$name();
    }

    @Nullable
    public final String getPatientId() {
        return realmGet$patientId();
    }

    @Nullable
    public final String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    @Nullable
    public final String getPolicyNumber() {
        return realmGet$policyNumber();
    }

    @Nullable
    public final String getRelation() {
        return realmGet$relation();
    }

    @Nullable
    public final String getTherapyName() {
        return realmGet$therapyName();
    }

    /**
     * Named like a flag test but returns a nullable Boolean, not a primitive, so using it directly
     * in an if can throw on unboxing when the value is null.
     */
    @Nullable
    public final Boolean isDmp() {
        return realmGet$isDmp();
    }

    @Nullable
    public final Boolean isVerified() {
        return realmGet$isVerified();
    }

    /**
     * These accessors read the plain field; a Realm proxy overrides them to read from the
     * database, which is why the public getters call them instead of reading fields.
     */
    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public String realmGet$customerId() {
        return this.customerId;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public String realmGet$emailId() {
        return this.emailId;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public Boolean realmGet$isDmp() {
        return this.isDmp;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public Boolean realmGet$isVerified() {
        return this.isVerified;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public String realmGet$name() {
        return this.name;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public String realmGet$patientId() {
        return this.patientId;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public String realmGet$phoneNumber() {
        return this.phoneNumber;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public String realmGet$policyNumber() {
        return this.policyNumber;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public String realmGet$relation() {
        return this.relation;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public String realmGet$therapyName() {
        return this.therapyName;
    }

    /**
     * Stores the reference as given, null included, with no checks or trimming; the same holds for
     * every realmSet$ method below.
     */
    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public void realmSet$customerId(String str) {
        this.customerId = str;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public void realmSet$emailId(String str) {
        this.emailId = str;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public void realmSet$isDmp(Boolean bool) {
        this.isDmp = bool;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public void realmSet$isVerified(Boolean bool) {
        this.isVerified = bool;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public void realmSet$name(String str) {
        this.name = str;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public void realmSet$patientId(String str) {
        this.patientId = str;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public void realmSet$phoneNumber(String str) {
        this.phoneNumber = str;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public void realmSet$policyNumber(String str) {
        this.policyNumber = str;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public void realmSet$relation(String str) {
        this.relation = str;
    }

    @Override // io.realm.elravo_care_features_onboarding_realm_entity_PolicyMemberEntityRealmProxyInterface
    public void realmSet$therapyName(String str) {
        this.therapyName = str;
    }

    /**
     * Public setters delegate to realmSet$ so that on a managed instance the write reaches the
     * database, where Realm requires it to happen inside a write transaction.
     */
    public final void setCustomerId(@Nullable String str) {
        realmSet$customerId(str);
    }

    /**
     * Writes the isDmp field; the name drops the "is" prefix, pairing with the isDmp() getter, and
     * setVerified does the same for isVerified.
     */
    public final void setDmp(@Nullable Boolean bool) {
        realmSet$isDmp(bool);
    }

    public final void setEmailId(@Nullable String str) {
        realmSet$emailId(str);
    }

    public final void setName(@Nullable String str) {
        realmSet$name(str);
    }

    public final void setPatientId(@Nullable String str) {
        realmSet$patientId(str);
    }

    public final void setPhoneNumber(@Nullable String str) {
        realmSet$phoneNumber(str);
    }

    public final void setPolicyNumber(@Nullable String str) {
        realmSet$policyNumber(str);
    }

    public final void setRelation(@Nullable String str) {
        realmSet$relation(str);
    }

    public final void setTherapyName(@Nullable String str) {
        realmSet$therapyName(str);
    }

    public final void setVerified(@Nullable Boolean bool) {
        realmSet$isVerified(bool);
    }
}

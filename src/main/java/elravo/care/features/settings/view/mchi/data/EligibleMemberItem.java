/*
 * Settings list entry that holds one insured member's identifiers, phone number, policy number,
 * therapy name, and the dmp and verified flags as mutable properties. The constructor tags each
 * new item as SettingsItemEnum.EligibleInsuredMembers and sets the inherited icon to null before
 * any setter runs.
 */
package elravo.care.features.settings.view.mchi.data;

import org.jetbrains.annotations.NotNull;

import elravo.care.features.settings.view.data.SettingsItem;
import elravo.care.features.settings.view.data.SettingsItemEnum;

public final class EligibleMemberItem extends SettingsItem {
    /**
     * The string fields start as empty strings, so getters return "" rather than null until they
     * are set. The NotNull annotations add no runtime check, so a setter called with null stores
     * null.
     */
    @NotNull
    private String customerId = "";
    @NotNull
    private String patientId = "";
    @NotNull
    private String phoneNo = "";
    @NotNull
    private String policyNumber = "";
    @NotNull
    private String therapyName = "";

    private int id;
    /**
     * Both flags start as false until their setters are called.
     */
    private boolean isDmp;
    private boolean isVerified;

    public EligibleMemberItem() {
        setSettingsItemEnum(SettingsItemEnum.EligibleInsuredMembers);
        setIcon(null);
    }

    @NotNull
    public final String getCustomerId() {
        return this.customerId;
    }

    public final void setCustomerId(@NotNull String customerId) {
        this.customerId = customerId;
    }

    @NotNull
    public final String getPatientId() {
        return this.patientId;
    }

    public final void setPatientId(@NotNull String patientId) {
        this.patientId = patientId;
    }

    @NotNull
    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final void setPhoneNo(@NotNull String phoneNo) {
        this.phoneNo = phoneNo;
    }

    @NotNull
    public final String getPolicyNumber() {
        return this.policyNumber;
    }

    public final void setPolicyNumber(@NotNull String policyNumber) {
        this.policyNumber = policyNumber;
    }

    @NotNull
    public final String getTherapyName() {
        return this.therapyName;
    }

    public final void setTherapyName(@NotNull String therapyName) {
        this.therapyName = therapyName;
    }

    public final boolean isDmp() {
        return this.isDmp;
    }

    public final void setDmp(boolean isDmp) {
        this.isDmp = isDmp;
    }

    public final boolean isVerified() {
        return this.isVerified;
    }

    public final void setVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }
}

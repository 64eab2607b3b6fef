/*
 * Gson-bound policy entry used in both lists of PolicyData. It carries customer, proposer, plan
 * and policy identifiers, an email, the policy dates as raw strings, nested customer and patient
 * details, and two flags. String and object fields default to null; patient_data is the exception.
 */
package elravo.care.features.onboarding.network.response.activation;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class Proposer {

    @SerializedName("customer_id")
    @Nullable
    private String customerId = null;

    @SerializedName("email")
    @Nullable
    private String email = null;

    @SerializedName("proposer_id")
    @Nullable
    private String proposerId = null;

    @SerializedName("policy_number")
    @Nullable
    private String policyNumber = null;

    @SerializedName("sub_plan_id")
    @Nullable
    private String sub_plan_id = null;

    @SerializedName("plan_id")
    @Nullable
    private String plan_id = null;

    @SerializedName("policy_start_date")
    @Nullable
    private String policy_start_date = null;

    @SerializedName("policy_end_date")
    @Nullable
    private String policy_end_date = null;

    @SerializedName("customer_details")
    @Nullable
    private CustomerDetails customerDetails = null;

    /**
     * Starts as an empty PatientData rather than null, so an entry whose JSON lacks "patient_data"
     * still returns an object from getPatientData, with all of its fields null.
     */
    @SerializedName("patient_data")
    @Nullable
    private PatientData patient_data = new PatientData();

    /**
     * Primitive booleans cannot be null; a missing "is_verified" or "is_dmp" key reads as false.
     */
    @SerializedName("is_verified")
    private boolean isVerified = false;

    @SerializedName("is_dmp")
    private boolean isDmp = false;

    public final boolean isDmp() {
        return isDmp;
    }

    public final boolean isVerified() {
        return isVerified;
    }

    @Nullable
    public final String getCustomerId() {
        return customerId;
    }

    @Nullable
    public final String getEmail() {
        return email;
    }

    @Nullable
    public final String getPlanId() {
        return plan_id;
    }

    @Nullable
    public final String getSubPlanId() {
        return sub_plan_id;
    }

    @Nullable
    public final String getPolicyNumber() {
        return policyNumber;
    }

    /**
     * The start date is returned exactly as received, with no parsing or format check.
     */
    @Nullable
    public final String getPolicyStartDate() {
        return policy_start_date;
    }

    @Nullable
    public final PatientData getPatientData() {
        return patient_data;
    }

    @Nullable
    public final CustomerDetails getCustomerDetails() {
        return customerDetails;
    }
}

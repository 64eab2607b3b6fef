/*
 * Gson model for policy progress: data lists policies, each with a banner image, type flags,
 * members with reward figures, a switch-off-benefit window given as start and end date strings,
 * and a policy-level reward discount. Several ids are private with no accessor, so they are parsed
 * but cannot be read from outside their classes.
 */
package elravo.care.features.settings.view.mchi.data

import com.google.gson.annotations.SerializedName

data class OverallPatientProgressDataResponse(
    @SerializedName(value = "status")
    private val status: Int = 0,
    @SerializedName(value = "successCode")
    private val successCode: String = "",
    @SerializedName(value = "data")
    var data: ArrayList<Data>? = arrayListOf(),
) {

    /**
     * Non-null fields keep their default when a key is missing, but Gson can still write null into
     * them if the JSON sends an explicit null.
     */
    data class Data(
        @SerializedName(value = "policy_number")
        var policyNumber: String = "",

        @SerializedName(value = "policy_banner")
        var policyBanner: PolicyBanner = PolicyBanner(),
        @SerializedName(value = "policy_type")
        var policyType: String = "",
        @SerializedName(value = "plan_id")
        private val plan_id: String = "",
        @SerializedName(value = "renewal_id")
        private val renewal_id: String = "",
        @SerializedName(value = "is_dmp")
        var isDmp: Boolean = false,
        @SerializedName(value = "is_policy_ended")
        var isPolicyEnded: Boolean = false,
        @SerializedName(value = "policy_members")
        var policyMembers: ArrayList<PolicyMembers> = arrayListOf(),
        @SerializedName(value = "switch_off_benefit")
        var switchOffBenefit: Boolean = false,
        @SerializedName(value = "sob_start_date")
        var sobStartDate: String? = "",
        @SerializedName(value = "sob_end_date")
        var sobEndDate: String? = "",
        @SerializedName(value = "policy_discounts")
        var policyDiscounts: PolicyDiscounts = PolicyDiscounts()
    ) {
        /**
         * The reward here is a nullable Float for the whole policy, while PolicyMembers.reward is
         * a per-member Int.
         */
        data class PolicyDiscounts(
            @SerializedName(value = "reward")
            var reward: Float? = 0f,
        )

        /**
         * The path and blur_image fields are image strings; id stays -1 when it is not sent.
         */
        data class PolicyBanner(
            @SerializedName(value = "id")
            private val id: Int = -1,
            @SerializedName(value = "path")
            var path: String = "",
            @SerializedName(value = "blur_image")
            var blur_image: String = "",
        )

        data class PolicyMembers(
            @SerializedName(value = "patient_id")
            private val patient_id: String = "",
            @SerializedName(value = "name")
            var name: String = "",
            @SerializedName(value = "customer_id")
            private val customer_id: String = "",
            @SerializedName(value = "reward")
            var reward: Int = 0,
            @SerializedName(value = "ring_color")
            private val ring_color: String = "",
        )
    }
}

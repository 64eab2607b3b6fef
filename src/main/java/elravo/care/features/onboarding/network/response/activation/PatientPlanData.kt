/*
 * Holds a patient's plan, with only payment_created_at and valid_till readable outside it.
 */
package elravo.care.features.onboarding.network.response.activation

/**
 * No parameter has a default, so every value is required.
 */
data class PatientPlanData(
    private val activation_code: String,
    private val conditions: List<Any>,
    val payment_created_at: String,
    private val plan_data_fk: Int,
    private val status: String,
    private val subscription_id: String,
    private val subscription_title: String,
    private val therapy_title: String,
    val valid_till: String
)

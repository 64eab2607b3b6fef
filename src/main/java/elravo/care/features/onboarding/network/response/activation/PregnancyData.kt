/*
 * Holds pregnancy dates and outcome from JSON, with every field defaulting to null when its key is
 * absent.
 */
package elravo.care.features.onboarding.network.response.activation

import com.google.gson.annotations.SerializedName

/**
 * Only edd and lmp are public, and the other three stay private.
 */
data class PregnancyData(
    @SerializedName("edd")
    val edd: String? = null,

    @SerializedName("lmp")
    val lmp: String? = null,

    @SerializedName("delivery_output")
    private val deliveryOutput: String? = null,

    @SerializedName("delivery_date")
    private val deliveryDate: String? = null,

    @SerializedName("ga")
    private val ga: String? = null
)

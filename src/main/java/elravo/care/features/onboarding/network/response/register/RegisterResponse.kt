/*
 * Gson model for the registration reply: status fields and a help link wrap the profile, which
 * reuses the activation data type.
 */
package elravo.care.features.onboarding.network.response.register

import com.google.gson.annotations.SerializedName
import elravo.care.features.onboarding.network.response.activation.ActivationData

/**
 * The JSON key data fills profileData, and defaults stand in for any missing keys.
 */
data class RegisterResponse(
    @SerializedName("data") var profileData: ActivationData = ActivationData(),
    @SerializedName("helpUrl") var helpUrl: String = "",
    @SerializedName("language") var language: String = "",
    @SerializedName("requestId") var requestId: String = "",
    @SerializedName("status") var status: Int = 0,
    @SerializedName("successCode") var successCode: String = ""
)

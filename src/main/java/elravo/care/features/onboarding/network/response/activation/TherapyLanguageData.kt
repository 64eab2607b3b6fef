/*
 * Gson model pairing a numeric id with a therapy language name.
 */
package elravo.care.features.onboarding.network.response.activation

import com.google.gson.annotations.SerializedName

data class TherapyLanguageData(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String = ""
)

/*
 * Gson model for a language option, keyed by a string id.
 */
package elravo.care.features.onboarding.network.response.language

import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = ""
)

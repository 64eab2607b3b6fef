/*
 * Gson model for one therapy entry in an activation reply; every field has a default, so a missing
 * JSON key leaves a usable value.
 */
package elravo.care.features.onboarding.network.response.activation

import com.google.gson.annotations.SerializedName

/**
 * The JSON key alias_name fills title.
 */
data class TherapyData(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("alias_name")
    var title: String = "",
    @SerializedName("code")
    var code: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("comorbilities")
    var comorbilities: String? = "",
    @SerializedName("master_condition")
    var master_condition: Int = 0,
    @SerializedName("tags")
    var tags: String? = null
)

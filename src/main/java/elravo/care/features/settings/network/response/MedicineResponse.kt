/*
 * Gson model for a single-medicine response. Every field has a default, so a key missing from the
 * JSON keeps its Kotlin default value.
 */
package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-arg constructor, which Gson
 * can call before it fills the fields.
 */
data class MedicineResponse(
    @SerializedName("data")
    val data: MedicineData = MedicineData(),
    @SerializedName("helpUrl")
    val helpUrl: String = "",
    @SerializedName("language")
    val language: String = "",
    @SerializedName("requestId")
    val requestId: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("successCode")
    val successCode: String = ""
)

/*
 * Gson model for a response carrying a list of medicine menu items, plus a language, a numeric
 * status and a success code.
 */
package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import elravo.care.features.settings.view.detailed.medicine.data.MedicineMenuItem

/**
 * No parameter has a default, so Kotlin generates no no-arg constructor for Gson to call.
 */
data class MedicineMenuResponse(
    @SerializedName("data")
    val data: ArrayList<MedicineMenuItem>,
    @SerializedName("language")
    val language: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("successCode")
    val successCode: String
)

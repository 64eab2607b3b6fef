/*
 * Holds one language entry from JSON, with only id readable outside the class.
 */
package elravo.care.features.onboarding.network.response.activation

import com.google.gson.annotations.SerializedName

/**
 * id defaults to -1 rather than 0 when the key is absent.
 */
data class PatientLanguageData(
    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("name")
    private val name: String = "",

    @SerializedName("short_code")
    private val shortCode: String = "",

    @SerializedName("country")
    private val country: String = "",

    @SerializedName("description")
    private val description: String = ""
)

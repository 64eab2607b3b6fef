package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName

/**
 * The patient's caregiver as the server holds it (settings sync and caregiver calls).
 */
data class CaregiverData(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("relation")
    val relation: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
)

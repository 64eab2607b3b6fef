/*
 * Gson builds this class from the doctor JSON using the SerializedName keys. Every parameter has a
 * default, so keys missing from the reply stay 0 or null. SettingsRepo.doctorEntity copies the
 * result into the stored doctor, turns each null into an empty string and turns
 * hospitalTypeLocalisations into a JSON string.
 */
package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName

/**
 * The doctor a patient is linked to. hospitalTypeLocalisations holds the hospital type in each
 * app language, by language id.
 */
data class DoctorInfoResponse(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("user_code")
    val code: String? = null,
    @SerializedName("speciality")
    val speciality: String? = null,
    @SerializedName("degree")
    val degree: String? = null,
    @SerializedName("hospital_type")
    val hospitalType: String? = null,
    @SerializedName("hospital_type_localisations")
    val hospitalTypeLocalisations: ArrayList<LanguageTranslation>? = null,
    @SerializedName("hospital_name")
    val hospitalName: String? = null,
    @SerializedName("hospital_address")
    val hospitalAddress: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
) {
    /**
     * Holds one localisation of the hospital type: id is the language id and title is the text.
     * When a key is absent, id stays 0 and title stays null.
     */
    data class LanguageTranslation(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("title")
        val title: String? = null
    )
}

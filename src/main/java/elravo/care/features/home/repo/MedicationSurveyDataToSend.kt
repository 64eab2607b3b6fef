package elravo.care.features.home.repo

import com.google.gson.annotations.SerializedName

/**
 * One answered reminder of the medication survey, as sent in its medication_data list.
 */
data class MedicationSurveyDataToSend(
    @SerializedName("reminder_id_data_fk")
    val id: Long,
    @SerializedName("is_taken")
    val isTaken: Boolean?,
    @SerializedName("note")
    val note: String?
)

/*
 * Holds a Gson-parsed reply that carries a single medication survey log record in data, wrapped
 * with the same status, successCode and language fields as the other survey replies.
 */
package elravo.care.features.home.view.medication_survey.model

import com.google.gson.annotations.SerializedName

data class MedicationSurveyLogResponse(

    @field:SerializedName("status")
    val status: Int,

    @field:SerializedName("successCode")
    val successCode: String,

    @field:SerializedName("data")
    val data: Data,

    @field:SerializedName("language")
    val language: String
) {
    /**
     * One log record whose dates, foreign keys and medication data all stay raw strings, so any
     * parsing or lookup happens wherever the record is read. The field target puts each JSON name
     * on the backing field, which Gson fills by reflection.
     */
    data class Data(

        @field:SerializedName("medication_data")
        val medicationData: String,

        @field:SerializedName("patient_data_fk")
        val patientDataFk: String,

        @field:SerializedName("is_skipped")
        val isSkipped: Boolean,

        @field:SerializedName("date")
        val date: String,

        @field:SerializedName("patientDataFkId")
        val patientDataFkId: String,

        @field:SerializedName("created_by_data_fk")
        val createdByDataFk: String,

        @field:SerializedName("id")
        val id: Int,

        @field:SerializedName("is_active")
        val isActive: Boolean,

        @field:SerializedName("is_deleted")
        val isDeleted: Boolean,

        @field:SerializedName("created_at")
        val createdAt: String,

        @field:SerializedName("updated_at")
        val updatedAt: String
    )
}

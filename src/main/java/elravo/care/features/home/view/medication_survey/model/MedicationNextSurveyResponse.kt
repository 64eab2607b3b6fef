/*
 * Holds a Gson-parsed reply whose data is a list of survey entries, each with its survey name,
 * last survey time as a raw string and a filled flag, beside status, successCode and language.
 */
package elravo.care.features.home.view.medication_survey.model

import com.google.gson.annotations.SerializedName

data class MedicationNextSurveyResponse(

    @field:SerializedName("status")
    val status: Int,

    @field:SerializedName("successCode")
    val successCode: String,

    @field:SerializedName("data")
    val data: List<Data>,

    @field:SerializedName("language")
    val language: String,
) {
    data class Data(

        @field:SerializedName("survey")
        val survey: String,

        @field:SerializedName("last_survey_at")
        val lastSurveyAt: String,

        @field:SerializedName("filled")
        val filled: Boolean,
    )
}

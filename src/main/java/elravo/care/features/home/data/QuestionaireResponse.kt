/*
 * Describes the JSON envelope of a questionnaire reply for Gson. The success code, status and
 * language are private, so callers can reach only the questionnaire's title, id and type, through
 * data.
 */
package elravo.care.features.home.data

import com.google.gson.annotations.SerializedName

data class QuestionaireResponse(
    @SerializedName("successCode") private var successCode: String = "",
    @SerializedName("status") private var status: Int = 0,
    @SerializedName("language") private var language: String = "",
    @SerializedName("data") val data: Data = Data(),
) {
    data class Data(
        @SerializedName("questionnaire_data") val questionnaire_data: QuestionaireData = QuestionaireData(),
    ) {
        /**
         * Every parameter here has a default, so Kotlin also emits a no-argument constructor, and
         * a key missing from the JSON keeps its default value.
         */
        data class QuestionaireData(
            @SerializedName("title") val title: String = "",
            @SerializedName("id") val id: Int = 0,
            @SerializedName("type") val type: String = "",
        )
    }
}

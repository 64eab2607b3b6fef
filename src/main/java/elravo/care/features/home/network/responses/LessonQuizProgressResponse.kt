/*
 * Models a JSON response reporting a patient's lesson quiz progress, which Gson fills by the keys
 * named in each SerializedName annotation. The outer class carries request metadata and a status,
 * and the nested ProgressData holds the progress record. Every parameter has a default, so Kotlin
 * emits a no-argument constructor and keys missing from the JSON keep these defaults.
 */
package elravo.care.features.home.network.responses

import com.google.gson.annotations.SerializedName

data class LessonQuizProgressResponse(

    @SerializedName("data")
    var `data`: ProgressData = ProgressData(),

    @SerializedName("helpUrl")
    var helpUrl: String = "",

    @SerializedName("language")
    var language: String = "",

    @SerializedName("requestId")
    var requestId: String = "",

    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("successCode")
    var successCode: String = ""
) {
    /**
     * Only patient_id_data_fk and id are numeric; the other ids, the times and both completion
     * flags stay strings, so callers must compare or parse them as text.
     */
    data class ProgressData(
        @SerializedName("patient_id_data_fk")
        var patient_id_data_fk: Int = 0,

        @SerializedName("lesson_id_data_fk")
        var lesson_id_data_fk: String = "",

        @SerializedName("chapter_id_data_fk")
        var chapter_id_data_fk: String = "",

        @SerializedName("module_id_data_fk")
        var module_id_data_fk: String = "",

        @SerializedName("level_id_data_fk")
        var level_id_data_fk: String = "",

        @SerializedName("therapy_id_data_fk")
        var therapy_id_data_fk: String = "",

        @SerializedName("start_time")
        var start_time: String = "",

        @SerializedName("end_time")
        var end_time: String = "",

        @SerializedName("is_completed")
        var is_completed: String = "",

        @SerializedName("id")
        var id: Int = 0,

        @SerializedName("mark_chapter_complete")
        var mark_chapter_complete: String = ""
    )
}

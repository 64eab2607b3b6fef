/*
 * Describes the Gson-parsed JSON body of a batch logging response. An outer envelope carries
 * status, success code and language, plus a list of Data entries, and each entry links a track id
 * to a log id and a diary id and holds nested AdditionalLogs records. The @field: target puts each
 * SerializedName on the backing field, which Gson reads by reflection, so snake_case JSON keys map
 * to camelCase properties.
 */
package elravo.care.features.logging.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. A key missing from the JSON then keeps its default: null, or an empty list for
 * data.
 */
data class LoggedItemResponseBatchAPI(
    @field:SerializedName("status")
    val status: Int? = null,
    @field:SerializedName("successCode")
    val successCode: String? = null,
    @field:SerializedName("data")
    val data: ArrayList<Data> = arrayListOf(),
    @field:SerializedName("language")
    val language: String? = null
) : Serializable {

    /**
     * Log and diary ids are Long, so ids beyond the Int range still parse. A missing
     * additional_logs key leaves the list empty rather than null.
     */
    data class Data(
        @field:SerializedName("track_id")
        val trackId: String? = null,
        @field:SerializedName("log_id")
        val logId: Long? = null,

        @field:SerializedName("diary_id")
        val diaryId: Long? = null,
        @field:SerializedName("type")
        val type: String? = null,
        @field:SerializedName("additional_logs")
        val additionalLogs: ArrayList<AdditionalLogs> = arrayListOf()
    ) : Serializable {

        /**
         * Food entries reuse the meal data type nested in LoggedItemResponse, so that class's
         * field names decide how food_data items are read. The id here is an Int, unlike the Long
         * ids above, so a larger number in this key fails to parse.
         */
        data class AdditionalLogs(
            @field:SerializedName("meal_type")
            val mealType: String? = null,
            @field:SerializedName("value")
            val value: String? = null,
            @field:SerializedName("food_data")
            val foodData: ArrayList<LoggedItemResponse.Data.MealData> = arrayListOf(),
            @field:SerializedName("log_date")
            val logDate: String? = null,
            @field:SerializedName("patient_id_data_fk")
            val patientIdDataFk: String? = null,
            @field:SerializedName("is_suggestion")
            val isSuggestion: Boolean? = null,
            @field:SerializedName("image_ids")
            val imageIds: String? = null,
            @field:SerializedName("location_name")
            val locationName: String? = null,
            @field:SerializedName("latitude")
            val latitude: Double? = null,
            @field:SerializedName("longitude")
            val longitude: Double? = null,
            @field:SerializedName("mood")
            val mood: String? = null,
            @field:SerializedName("track_id")
            val trackId: String? = null,
            @field:SerializedName("createdByFkId")
            val createdByFkId: String? = null,
            @field:SerializedName("created_by_fk")
            val createdByFk: String? = null,
            @field:SerializedName("updatedByFkId")
            val updatedByFkId: String? = null,
            @field:SerializedName("updated_by_fk")
            val updatedByFk: String? = null,
            @field:SerializedName("migration_id")
            val migrationId: String? = null,
            @field:SerializedName("id")
            val id: Int? = null,
            @field:SerializedName("logged_by")
            val loggedBy: String? = null,
            @field:SerializedName("is_active")
            val isActive: Boolean? = null,
            @field:SerializedName("is_deleted")
            val isDeleted: Boolean? = null,
            @field:SerializedName("created_at")
            val createdAt: String? = null,
            @field:SerializedName("updated_at")
            val updatedAt: String? = null
        )
    }
}

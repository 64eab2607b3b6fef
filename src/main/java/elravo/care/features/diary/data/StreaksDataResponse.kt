/*
 * Models a JSON response holding a status, a success code, a language and a list of dated entries.
 * Each entry gives target, achieved and percentage values for meals, for activity and for their
 * total, with an update time.
 */
package elravo.care.features.diary.data

import com.google.gson.annotations.SerializedName

/**
 * The data property defaults to an empty list, and the other properties default to null.
 */
data class StreaksDataResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("successCode") val successCode: String? = null,
    @SerializedName("data") val data: ArrayList<Data> = arrayListOf(),
    @SerializedName("language") val language: String? = null
) {
    /**
     * One entry per date string, and any of its values may be null.
     */
    data class Data(
        @SerializedName("date") val date: String? = null,

        @SerializedName("meal_target") val mealTarget: Double? = null,
        @SerializedName("meal_achieved") val mealAchieved: Double? = null,
        @SerializedName("meal_percentage") val mealPercentage: Double? = null,

        @SerializedName("activity_target") val activityTarget: Double? = null,
        @SerializedName("activity_achieved") val activityAchieved: Double? = null,
        @SerializedName("activity_percentage") val activityPercentage: Double? = null,

        @SerializedName("total_target") val totalTarget: Double? = null,
        @SerializedName("total_achieved") val totalAchieved: Double? = null,
        @SerializedName("total_percentage") val totalPercentage: Double? = null,

        @SerializedName("updated_at") val updatedAt: String? = null
    )
}

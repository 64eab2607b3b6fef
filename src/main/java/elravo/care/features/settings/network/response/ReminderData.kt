/*
 * Gson model for one reminder, holding an id, a name, schedule and category text, a start time,
 * and timestamps.
 */
package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so missing JSON keys give 0 or empty strings. Dates stay as unparsed
 * strings.
 */
data class ReminderData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("schedule")
    val schedule: String = "",
    @SerializedName("category")
    val category: String = "",
    @SerializedName("start_date_time")
    val start_date_time: String = "",
    @SerializedName("updated_at")
    val updated_at: String = "",
    @SerializedName("created_at")
    val created_at: String = "",
)

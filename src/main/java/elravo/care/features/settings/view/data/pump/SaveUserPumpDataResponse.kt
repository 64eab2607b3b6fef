/*
 * Gson-mapped body returned after saving a user pump: one record with the pump's ids, names, route
 * type, times, custom days, serial number, expiry, status, reminder link, attached media and
 * timestamps. Nested types hold the time entries and media items.
 */
package elravo.care.features.settings.view.data.pump

import com.google.gson.annotations.SerializedName

/**
 * @Name SaveUserPumpDataResponse
 * @Desc response class for save user pump api response
 */
data class SaveUserPumpDataResponse(
    @SerializedName("data") val data: Data = Data(),
) : java.io.Serializable {
    /**
     * Nullable fields such as pump_id_fk, time, custom_days, pump_status and media_data must be
     * checked before use. Every parameter is defaulted, so keys missing from the JSON keep these
     * defaults. expiry_date and the timestamps stay as raw strings.
     */
    data class Data(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("pump_id_fk") val pump_id_fk: Long? = null,
        @SerializedName("title") val title: String = "",
        @SerializedName("is_other_pump") val is_other_pump: Boolean = false,
        @SerializedName("other_pump_name") val other_pump_name: String = "",
        @SerializedName("pump_route_type") val pump_route_type: String = "",
        @SerializedName("time") val time: List<Time>? = null,
        @SerializedName("custom_days") val custom_days: Int? = 0,
        @SerializedName("serial_number") val serial_number: String = "",
        @SerializedName("expiry_date") val expiry_date: String = "",
        @SerializedName("pump_status") val pump_status: Int? = 0,
        @SerializedName("reminder_id_data_fk") val reminder_id_data_fk: String? = "",
        @SerializedName("media_data") val media_data: List<Media>? = null,
        @SerializedName("created_at") val created_at: String = "",
        @SerializedName("updated_at") val updated_at: String = "",
    ) : java.io.Serializable

    /**
     * One entry of the time list; each key has a default, so a partial entry still parses.
     */
    data class Time(
        @SerializedName("e")
        val e: Boolean = true,

        @SerializedName("i")
        val i: String = "",

        @SerializedName("t")
        val t: String = ""
    ) : java.io.Serializable

    /**
     * One attached media item with its id, path and type.
     */
    data class Media(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("path") val path: String = "",
        @SerializedName("type") val type: String = "",

    ) : java.io.Serializable
}

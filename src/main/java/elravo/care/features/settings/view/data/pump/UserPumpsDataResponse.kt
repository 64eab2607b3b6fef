/*
 * Gson maps a user's pump list onto these classes: a top-level "data" array of pump entries, each
 * of which can carry nested time and media lists. Every field is bound to its JSON key through
 * @SerializedName. Every class implements Serializable, so a whole response can go through Java
 * serialization.
 */
package elravo.care.features.settings.view.data.pump

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When the "data" key is absent, the default empty list stays and callers see zero entries; an
 * explicit JSON null would still be written into the field.
 */
data class UserPumpsDataResponse(
    @SerializedName("data")
    var data: ArrayList<Data> = ArrayList(),
) : Serializable {

    /**
     * One pump entry. The nullable fields (pump_id_fk, pump_status, time, custom_days,
     * reminder_id_data_fk, media_data, valid_pump_status) can arrive as null. The non-null Strings
     * fall back to empty text only when their key is missing.
     */
    data class Data(
        @SerializedName("id")
        var id: Long = 0,

        @SerializedName("pump_id_fk")
        var pump_id_fk: Long? = null,

        @SerializedName("title")
        var title: String = "",

        @SerializedName("pump_status")
        var pump_status: Int? = 0,

        @SerializedName("is_other_pump")
        var is_other_pump: Boolean = false,

        @SerializedName("other_pump_name")
        var other_pump_name: String = "",

        @SerializedName("pump_route_type")
        var pump_route_type: String = "",

        @SerializedName("time")
        var time: List<Time>? = null,

        @SerializedName("custom_days")
        var custom_days: Int? = 0,

        @SerializedName("serial_number")
        var serial_number: String = "",

        @SerializedName("expiry_date")
        var expiry_date: String = "",

        @SerializedName("reminder_id_data_fk")
        var reminder_id_data_fk: String? = "",

        @SerializedName("media_data")
        var media_data: List<Media>? = null,

        @SerializedName("created_at")
        var created_at: String = "",

        @SerializedName("updated_at")
        var updated_at: String = "",

        @SerializedName("valid_pump_status")
        var valid_pump_status: List<Int>? = null,
    ) : Serializable

    data class Time(
        @SerializedName("e")
        var e: Boolean = true,

        @SerializedName("i")
        var i: String = "",

        @SerializedName("t")
        var t: String = "",
    ) : Serializable

    /**
     * An attached media item: an id with its path and type kept as plain strings.
     */
    data class Media(
        @SerializedName("id")
        var id: Long = 0,

        @SerializedName("path")
        var path: String = "",

        @SerializedName("type")
        var type: String = "",
    ) : Serializable
}

/*
 * Describes a server response for one device record as Gson reads it from JSON: an outer object
 * whose "data" key holds a single Data record. That record carries feature access flags, contact
 * opt-ins, app rating state, health-data sync windows and device status flags. Each property's
 * SerializedName sets its JSON key, so a property can be renamed without changing the wire format
 * as long as its annotation is left as it is.
 */
package elravo.care.features.home.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor. Gson can
 * build the object through it, and a response without a "data" key yields an empty Data rather
 * than null.
 */
data class GetPermissionsResponse(
    @SerializedName("data")
    val `data`: Data = Data()
) : Serializable {
    /**
     * Missing JSON keys keep the defaults below (zero, false or empty string), but an explicit
     * JSON null is stored as null in the nullable fields, so readers must handle both cases.
     * Date-like values arrive as strings, except debug_mode_activated_at, which is a Long.
     */
    data class Data(
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("device_id")
        val device_id: String? = "",
        @SerializedName("device_type")
        val device_type: String? = "",
        @SerializedName("device_version")
        val device_version: String? = "",
        @SerializedName("gallery_access")
        val gallery_access: Boolean? = false,
        @SerializedName("google_fit_access")
        val google_fit_access: Boolean? = false,
        @SerializedName("camera_access")
        val camera_access: Boolean? = false,
        @SerializedName("location_access")
        val location_access: Boolean? = false,
        @SerializedName("whatsapp_opt_in")
        val whatsapp_opt_in: Boolean? = false,
        @SerializedName("call_opt_in")
        val call_opt_in: Boolean? = false,
        @SerializedName("has_given_rating")
        val has_given_rating: Boolean = false,
        @SerializedName("ask_for_rating")
        val ask_for_rating: Boolean = false,
        @SerializedName("rating_number")
        val rating_number: Int = 0,
        @SerializedName("app_version")
        val app_version: String? = "",
        @SerializedName("rating_given_at")
        val rating_given_at: String? = "",
        @SerializedName("rating_ask_at")
        val rating_ask_at: String? = "",
        @SerializedName("is_active")
        val is_active: Boolean? = false,
        @SerializedName("rating_skipped")
        val rating_skipped: Boolean? = false,
        @SerializedName("ask_for_resync_google_health")
        val ask_for_resync_google_health: Boolean? = false,
        @SerializedName("is_device_rooted")
        val is_device_rooted: Boolean? = false,
        @SerializedName("is_debug_app")
        val is_debug_app: Boolean? = false,
        @SerializedName("hk_start_date")
        val hk_start_date: String? = "",
        @SerializedName("hk_end_date")
        val hk_end_date: String? = "",
        @SerializedName("fit_kit_data_asked")
        val fit_kit_data_asked: Boolean? = false,
        @SerializedName("fit_kit_data_asked_at")
        val fit_kit_data_asked_at: String? = "",
        @SerializedName("fit_kit_data_start_date")
        val fit_kit_data_start_date: String? = "",
        @SerializedName("fit_kit_data_end_date")
        val fit_kit_data_end_date: String? = "",
        @SerializedName("debug_mode_activated_at")
        val debug_mode_activated_at: Long? = 0L,
        @SerializedName("fitness_localapi_access")
        val fitness_localapi_access: Boolean? = false,
    )
}

/*
 * Describes the JSON body returned after saving a user's medication. Gson maps the "data" object
 * into Data and each entry of its "time" array into Time. Every constructor parameter in the three
 * classes has a default, which gives Kotlin a no-argument constructor for Gson to call, so a key
 * missing from the JSON keeps its default instead of failing the parse. Each class implements
 * Serializable, so the whole object tree can be written with Java serialization.
 */
package elravo.care.features.settings.view.data.medication

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Wraps the single record under "data". If the key is omitted, the result holds an empty Data()
 * with id 0L and empty strings instead of null.
 */
data class SaveUserMedicationDataResponse(
    @SerializedName("data")
    val data: Data = Data()
) : Serializable {

    /**
     * Callers must handle both null and "" for most text fields. Six fields are non-null types:
     * id, medication_id_fk, title, route_of_administration, created_at and updated_at. The time
     * field defaults to null, not an empty list.
     */
    data class Data(
        @SerializedName("id")
        val id: Long = 0L,

        @SerializedName("medication_id_fk")
        val medication_id_fk: Long = 0L,

        @SerializedName("title")
        val title: String = "",

        @SerializedName("route_of_administration")
        val route_of_administration: String = "",

        @SerializedName("medication_route_type")
        val medication_route_type: String? = "",

        @SerializedName("flow_rate")
        val flow_rate: String? = "",

        @SerializedName("flow_rate_unit")
        val flow_rate_unit: String? = "",

        @SerializedName("dose")
        val dose: String? = "",

        @SerializedName("dose_unit")
        val dose_unit: String? = "",

        @SerializedName("drug_concentration")
        val drug_concentration: String? = "",

        @SerializedName("drug_concentration_unit")
        val drug_concentration_unit: String? = "",

        @SerializedName("number_of_breaths")
        val number_of_breaths: String? = "",

        @SerializedName("meal_type")
        val meal_type: String? = "",

        @SerializedName("reminder_id_data_fk")
        val reminder_id_data_fk: String? = "",

        @SerializedName("days")
        val days: String? = "",

        @SerializedName("type")
        val type: String? = "",

        @SerializedName("time")
        val time: List<Time>? = null,

        @SerializedName("start_date")
        val start_date: String? = "",

        @SerializedName("medication_start_date")
        val medication_start_date: String? = "",

        @SerializedName("medication_end_date")
        val medication_end_date: String? = "",

        @SerializedName("custom_days")
        val custom_days: String? = "",

        @SerializedName("is_active")
        val is_active: String? = "",

        @SerializedName("is_deleted")
        val is_deleted: String? = "",

        @SerializedName("created_at")
        val created_at: String = "",

        @SerializedName("updated_at")
        val updated_at: String = "",

        @SerializedName("reminder_is_active")
        val reminder_is_active: Boolean? = false
    ) : Serializable

    /**
     * Must stay Serializable because Data holds a List of it. Otherwise Java serialization of a
     * Data with time entries would fail.
     */
    data class Time(
        @SerializedName("e")
        val e: Boolean = true,

        @SerializedName("i")
        val i: String = "",

        @SerializedName("t")
        val t: String = ""
    ) : Serializable
}

/*
 * Gson model for one prescription record: its id, name, test and creation dates, a deletion flag,
 * and the attached files described by PrescriptionID entries. Every field has a default, so absent
 * keys leave zero, false or empty values.
 */
package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only is_deleted is renamed, to isDeleted. The other properties keep the JSON key names
 * unchanged, including the string form of the ids next to the list form.
 */
data class PrescriptionData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("prescription_ids_to_string")
    val prescription_ids_to_string: String = "",
    @SerializedName("prescription_ids")
    val prescription_ids: ArrayList<PrescriptionID> = ArrayList(),
    @SerializedName("test_date")
    val test_date: String = "",
    @SerializedName("created_at")
    val created_at: String = "",
    @SerializedName("is_deleted")
    val isDeleted: Boolean = false,
) {
    /**
     * Each entry describes one attached item: its title, text, storage path, size kept as a
     * string, MIME type, media and upload types, upload source and timestamps.
     */
    data class PrescriptionID(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("detailed_text")
        val detailed_text: String = "",
        @SerializedName("path")
        val path: String = "",
        @SerializedName("size")
        val size: String = "",
        @SerializedName("mime")
        val mime: String = "",
        @SerializedName("media_type")
        val media_type: String = "",
        @SerializedName("upload_type")
        val upload_type: String = "",
        @SerializedName("uploaded_from")
        val uploaded_from: String = "",
        @SerializedName("created_at")
        val created_at: String = "",
        @SerializedName("updated_at")
        val updated_at: String = "",
    )
}

/*
 * Describes the Gson mapping of one media item: its identity, the paths to the full file and its
 * thumbnail, its type and mime, its descriptive text and its size.
 */
package elravo.care.features.home.network.responses

import com.google.gson.annotations.SerializedName

class GetMediaResponse {
    /**
     * Entity data specification as part of the [response][GetMediaResponse]
     */
    class Data {
        /**
         * Strings default to empty and size is a non-null Float defaulting to 0, so the
         * no-argument form is an empty media record. GetMagazinesByIdResponse uses this empty
         * record as a default.
         */
        data class MediaData(
            @SerializedName("id") val id: String? = "",
            @SerializedName("title") val title: String? = "",
            @SerializedName("thumbnail_path") val thumbnail_path: String? = "",
            @SerializedName("path") val path: String? = "",
            @SerializedName("type") val type: String? = "",
            @SerializedName("mime") val mime: String? = "",
            @SerializedName("detailed_text") val detailed_text: String? = "",
            @SerializedName("size") val size: Float = 0F,
        )
    }
}

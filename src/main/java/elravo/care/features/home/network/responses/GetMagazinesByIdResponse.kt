/*
 * Describes the Gson mapping of a magazine entry fetched by id: the article's text and category,
 * its cover image, its author, and the reader's progress on it. The cover image and the author's
 * profile image both use the media type from GetMediaResponse, so any change to that type affects
 * both.
 */
package elravo.care.features.home.network.responses

import com.google.gson.annotations.SerializedName

class GetMagazinesByIdResponse {
    /**
     * Entity data specification as part of the [response][GetMagazinesByIdResponse]
     */
    class Data {
        /**
         * Every field except total_likes is nullable, so callers must handle null values. Ids and
         * like counts arrive as strings, and id defaults to "0" rather than to an empty string.
         */
        data class MagazineData(
            @SerializedName("id") val id: String? = "0",
            @SerializedName("title") val title: String? = "",
            @SerializedName("category") val category: String? = "",
            @SerializedName("og_description") val og_description: String? = "",
            @SerializedName("content") val content: String? = "",
            @SerializedName("total_likes") val total_likes: String = "",
            @SerializedName("image_media") val imageMedia: GetMediaResponse.Data.MediaData? = GetMediaResponse.Data.MediaData(),
            @SerializedName("author_data") val author_data: AuthorData? = AuthorData(),
            @SerializedName("progress_status") val progress_status: String? = "",
            @SerializedName("progress_updated_at") val progress_updated_at: String? = "",
            @SerializedName("progress_is_completed") val progress_is_completed: Boolean? = false,
            @SerializedName("progress_start_date") val progress_start_date: String? = "",
            @SerializedName("progress_end_date") val progress_end_date: String? = "",
            @SerializedName("uuxid") val uuxid: String? = "",
        ) {
            /**
             * The author's id also defaults to "0". Its profile_image defaults to an empty media
             * object rather than to null.
             */
            data class AuthorData(
                @SerializedName("id") val id: String? = "0",
                @SerializedName("display_name") val display_name: String? = "",
                @SerializedName("profile_pic_uploaded") val profile_pic_uploaded: Boolean? = false,
                @SerializedName("display_bio") val display_bio: String? = "",
                @SerializedName("profile_image") val profile_image: GetMediaResponse.Data.MediaData? = GetMediaResponse.Data.MediaData(),
            )
        }
    }
}

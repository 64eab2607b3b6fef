/*
 * Gson envelope for the feedback-and-like call. Its data is a list of
 * MagazineFeedBackAndLikeResponseData entries and defaults to an empty list.
 */
package elravo.care.features.magazine.data

import com.google.gson.annotations.SerializedName

data class MagazineFeedBackAndLikeResponse(
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("successCode")
    val successCode: String = "",
    @SerializedName("language")
    val language: String = "",
    @SerializedName("data")
    val data: ArrayList<MagazineFeedBackAndLikeResponseData> = arrayListOf(),
)

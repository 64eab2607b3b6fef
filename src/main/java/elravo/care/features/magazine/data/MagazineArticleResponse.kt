/*
 * Gson envelope for a single-article call. Its read-only fields carry the status, success code,
 * language and one MagazineTrendingData payload.
 */
package elravo.care.features.magazine.data

import com.google.gson.annotations.SerializedName

data class MagazineArticleResponse(
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("successCode")
    val successCode: String = "",
    @SerializedName("language")
    val language: String = "",
    @SerializedName("data")
    val data: MagazineTrendingData = MagazineTrendingData(),
)

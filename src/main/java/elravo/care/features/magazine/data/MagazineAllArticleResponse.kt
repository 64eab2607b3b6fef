/*
 * Gson envelope for the all-articles call. It wraps status, success code and language around a
 * MagazineAllArticleData payload, and missing keys keep their defaults.
 */
package elravo.care.features.magazine.data

import com.google.gson.annotations.SerializedName

data class MagazineAllArticleResponse(
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("successCode")
    var successCode: String = "",
    @SerializedName("language")
    var language: String = "",
    @SerializedName("data")
    var data: MagazineAllArticleData = MagazineAllArticleData(),
)

/*
 * Gson fills this response envelope from JSON. Its nested data object holds path, signed_request
 * and url, each read from the key in its SerializedName.
 */
package elravo.care.features.settings.network.response

import com.google.gson.annotations.SerializedName

data class ResourceUrlResponse(
    @SerializedName("data")
    var `data`: UrlData = UrlData(),
    @SerializedName("helpUrl")
    var helpUrl: String = "",
    @SerializedName("language")
    var language: String = "",
    @SerializedName("requestId")
    var requestId: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("successCode")
    var successCode: String = ""
) {
    /**
     * Every parameter has a default, so Kotlin adds a no-arg constructor. Missing keys then stay
     * empty strings.
     */
    data class UrlData(
        @SerializedName("path")
        var path: String = "",
        @SerializedName("signed_request")
        var signed_request: String = "",
        @SerializedName("url")
        var url: String = ""
    )
}

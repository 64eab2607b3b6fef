/*
 * Holds a JSON reply carrying one deeplink string inside a status envelope.
 */
package elravo.care.features.home.data

import com.google.gson.annotations.SerializedName

/**
 * Every field has a non-null default, so a missing key leaves an empty string, zero or an empty
 * Data.
 */
data class DeeplinkAPIResponse(

    @SerializedName("successCode")
    val successCode: String = "",

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("language")
    val language: String = "",

    @SerializedName("data")
    val data: Data = Data()
) {

    data class Data(
        @SerializedName("deeplink")
        val deeplink: String = ""
    )
}

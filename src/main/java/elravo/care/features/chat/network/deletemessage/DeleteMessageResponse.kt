package elravo.care.features.chat.network.deletemessage

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores response keys other than "status"; a missing key leaves an empty string.
 */
data class DeleteMessageResponse(
    @SerializedName("status")
    var status: String = ""
)

package elravo.care.features.chat.network.deletemessage

import com.google.gson.annotations.SerializedName

/**
 * Gson reads "status" and "message" only; a missing key leaves an empty string.
 */
data class DeleteMessageResponse(
    @SerializedName("status")
    var status: String = "",

    /** The server's reply text, e.g. "messages deleted". */
    @SerializedName("message")
    var message: String = ""
)

package elravo.care.features.chat.network.likemessage

import com.google.gson.annotations.SerializedName

/**
 * Status and message are read from the reply. A reply without a key leaves the empty-string
 * default in place.
 */
class LikeMessageResponse {
    @SerializedName("status")
    private var status: String = ""

    /** The server's reply text, e.g. "messages liked". */
    @SerializedName("message")
    private var message: String = ""
    fun getStatus(): String = status
    fun getMessage(): String = message
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LikeMessageResponse) return false
        val r = other
        if (status != r.status) return false
        return true
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "LikeMessageResponse(status=$status)"
    }

}

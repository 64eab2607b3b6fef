package elravo.care.features.chat.network.likemessage

import com.google.gson.annotations.SerializedName

/**
 * Only status is read from the reply. A reply without a "status" key leaves the empty-string
 * default in place.
 */
class LikeMessageResponse {
    @SerializedName("status")
    private var status: String = ""
    fun getStatus(): String = status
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

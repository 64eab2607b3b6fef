/*
 * Carries the user id and page number of a metadata request, written by Gson as userId and
 * pageNum. The page starts at 1, and only userId has a setter.
 */
package elravo.care.features.chat.network.metadata

import com.google.gson.annotations.SerializedName

class MetadataRequest(
    @SerializedName("userId")
    private var userId: String = "",
    @SerializedName("pageNum")
    private var page: Int = 1
) {
    fun setUserId(userId: String) {
        this.userId = userId
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetadataRequest) return false
        val request = other
        if (userId != request.userId) return false
        if (page != request.page) return false
        return true
    }

    override fun hashCode(): Int {
        // Setting userId changes this hash, so set it before using the request as a map or set
        // key.
        return 31 * userId.hashCode() + page.hashCode()
    }

    override fun toString(): String {
        return "MetadataRequest(userId=$userId, page=$page)"
    }
    
}

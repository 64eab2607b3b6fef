/*
 * Carries a user id and a watched user id, which Gson maps under the keys userId and watchUserId,
 * with value equality over both fields so that two requests with the same pair compare and hash
 * alike.
 */
package elravo.care.features.chat.network.watch

import com.google.gson.annotations.SerializedName

class WatchRequest {
    @SerializedName("userId")
    private var userId: String = ""

    @SerializedName("watchUserId")
    private var watchUserId: String = ""

    override fun toString(): String = "WatchRequest(userId=$userId, watchUserId=$watchUserId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WatchRequest) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        if (watchUserId != other.watchUserId) {
            return false
        }
        return true
    }

    /**
     * Computes 31 times the userId hash plus the watchUserId hash; for example, field hashes 1 and
     * 2 give 31 + 2 = 33.
     */
    override fun hashCode(): Int {
        val result = userId.hashCode() * 31
        return watchUserId.hashCode() + result
    }
}

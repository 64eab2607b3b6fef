/*
 * Gson model of the insights response. The chat_back array maps to chat_script, alongside a status
 * code and a message, and only the script list is exposed through a getter.
 */
package elravo.care.features.logging.insights

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoggingInsigntsResponse : Serializable {

    @SerializedName("chat_back")
    private var chat_script: List<ChatScripts> = ArrayList()

    @SerializedName("status")
    private var status: Int = 0

    @SerializedName("message")
    private var message: String = ""

    fun getChatScript(): List<ChatScripts> {
        return this.chat_script
    }

    override fun toString(): String {
        return "LoggingInsigntsResponse(chat_script=$chat_script, status=$status, message=$message)"
    }

    override fun hashCode(): Int {
        // Combines the three fields in the same order equals compares them, using multiplier 31;
        // for example, list hash 1, status 2 and message hash 5 give 31*(31*1+2)+5 = 1028.
        return 31 * (31 * chat_script.hashCode() + status) + message.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggingInsigntsResponse) return false

        if (chat_script != other.chat_script) return false
        if (status != other.status) return false
        if (message != other.message) return false

        return true
    }

}

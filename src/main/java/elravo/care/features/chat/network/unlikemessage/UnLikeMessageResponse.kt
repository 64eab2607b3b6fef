/*
 * Reads the unlike reply through two getters; a status key missing from the JSON leaves the
 * empty-string default.
 */
package elravo.care.features.chat.network.unlikemessage

import com.google.gson.annotations.SerializedName

data class UnLikeMessageResponse(

        @SerializedName("status")
        private var status: String = "",

        /** The server's reply text, e.g. "messages unliked". */
        @SerializedName("message")
        private var message: String = ""

) {
    fun getStatus() = this.status

    fun getMessage() = this.message
}

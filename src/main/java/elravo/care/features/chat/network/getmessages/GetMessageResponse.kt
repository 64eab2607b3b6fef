/*
 * Result of fetching messages: Gson fills error, status and the Message list, and absent keys keep
 * their defaults.
 */
package elravo.care.features.chat.network.getmessages

import com.google.gson.annotations.SerializedName

data class GetMessageResponse(
    @SerializedName("error")
    var error: String = "",
    @SerializedName("messages")
    var messages: List<Message> = arrayListOf(),
    @SerializedName("status")
    var status: String = ""
)

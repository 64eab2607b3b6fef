/*
 * Request body naming one conversation and the integer ids of messages to delete there.
 */
package elravo.care.features.chat.network.deletemessage

import com.google.gson.annotations.SerializedName

data class DeleteMessageRequest(
    @SerializedName("conversationId")
    var conversationId: Long = 0,

    @SerializedName("messages")
    var messages: List<Int> = listOf()
)

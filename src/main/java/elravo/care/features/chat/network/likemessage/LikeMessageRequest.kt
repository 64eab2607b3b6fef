/*
 * Holds the body of a like request: a conversation id and the ids of the messages to like, written
 * by Gson under the keys conversationId and messages. The setters change both fields in place, and
 * equality compares them by value.
 */
package elravo.care.features.chat.network.likemessage

import com.google.gson.annotations.SerializedName

class LikeMessageRequest(
    @SerializedName("conversationId")
    private var conversationId: Long = 0,
    @SerializedName("messages")
    private var messages: List<Int> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LikeMessageRequest) return false
        val request = other
        if (conversationId != request.conversationId) return false
        if (messages != request.messages) return false
        return true
    }

    override fun hashCode(): Int {
        // For conversationId 2 and an empty list, this is 31 * 2 + 1 = 63.
        return 31 * conversationId.hashCode() + messages.hashCode()
    }

    override fun toString(): String {
        return "LikeMessageRequest(conversationId=$conversationId, messages=$messages)"
    }

    fun setConversationId(conversationId: Long) {
        this.conversationId = conversationId
    }

    fun setMessages(messages: List<Int>) {
        this.messages = messages
    }

}

/*
 * Builds the body naming which messages to unlike in one conversation: make it empty, then call
 * both setters. If sent before that, it carries id 0 and an empty list.
 */
package elravo.care.features.chat.network.unlikemessage

import com.google.gson.annotations.SerializedName

data class UnLikeMessageRequest(
        @SerializedName("conversationId")
        private var conversationId: Long = 0,

        @SerializedName("messages")
        private var messages: List<Int> = emptyList()
) {
    fun setConversationId(conversationId: Long) {
        this.conversationId = conversationId
    }
    fun setMessages(messages: List<Int>) {
        this.messages = messages
    }
}

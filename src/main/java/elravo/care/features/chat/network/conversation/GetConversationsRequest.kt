/*
 * Gson request body with one list of participant strings, sent under "participants".
 */
package elravo.care.features.chat.network.conversation

import com.google.gson.annotations.SerializedName

data class GetConversationsRequest(
    @SerializedName("participants")
    var participants: List<String> = emptyList()
)

/*
 * Carries a conversation id and a search query as a Gson body; both are private with no accessors,
 * so values go in only through the constructor or copy.
 */
package elravo.care.features.chat.network.searchmessage

import com.google.gson.annotations.SerializedName

data class SearchMessageRequest (

        @SerializedName("conversationId")
        private var conversationId: Int=0,

        @SerializedName("query")
        private var query: String=""
)

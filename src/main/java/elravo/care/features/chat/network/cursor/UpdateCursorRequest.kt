/*
 * Gson request body that sets a typed cursor value for a user in a conversation; every field has a
 * default.
 */
package elravo.care.features.chat.network.cursor

import com.google.gson.annotations.SerializedName

data class UpdateCursorRequest(
    @SerializedName("userId")
    var userId: String? = "",
    @SerializedName("conversationId")
    var conversationId : Long = 0,
    @SerializedName("participants")
    var participants: List<String> = arrayListOf(),
    @SerializedName("type")
    var type: String = "",
    @SerializedName("value")
    var value : Int = 0
)

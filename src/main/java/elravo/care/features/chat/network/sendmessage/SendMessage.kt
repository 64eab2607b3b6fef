/*
 * Models an outgoing chat message that Gson writes to JSON, with convId sent under the
 * conversationId key. trackId, attachment and replyTo may be null, and Gson's default settings
 * then leave those keys out instead of writing null.
 */
package elravo.care.features.chat.network.sendmessage

import com.google.gson.annotations.SerializedName

data class SendMessage(
    @SerializedName("conversationId")
    private var convId: Int = 0,

    @SerializedName("trackId")
    private var trackId: String? = "",

    @SerializedName("attachment")
    private var attachment: Attachment? = null,

    @SerializedName("body")
    private var body: String = "",

    @SerializedName("participants")
    private var participants: List<String> = emptyList(),

    @SerializedName("mimeType")
    private var mimeType: String = "",

    @SerializedName("replyTo")
    private var replyTo: Long? = null,

    @SerializedName("sender")
    private var sender: String = "",

    @SerializedName("clientId")
    private var clientId: String = ""
) {
    /**
     * Describes attached media; its fields are vals, so an attachment is fixed once built, with
     * height and width defaulting to 0.
     */
    data class Attachment(
        @SerializedName("height")
        private val height: Int = 0,

        @SerializedName("width")
        private val width: Int = 0,

        @SerializedName("link")
        private val link: String? = "",

        @SerializedName("type")
        private val type: String? = ""
    )
}

/*
 * Gson model of one chat message, as listed in GetMessageResponse, with nested Attachment and
 * Reply types. A Message may carry an Attachment and a Reply, and a Reply may carry its own
 * Attachment, so both places share one attachment shape. Rich text in either is read into
 * RichMediaItemData.
 */
package elravo.care.features.chat.network.getmessages

import com.google.gson.annotations.SerializedName
import elravo.care.features.chat.data.RichMediaItemData

/**
 * The three flags are nullable Booleans that default to null, so a missing key stays distinct from
 * false; only these flags and rich_text use snake_case keys.
 */
data class Message(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("trackId")
    var trackId: String? = "",
    @SerializedName("attachment")
    var attachment: Attachment? = null,
    @SerializedName("body")
    var body : String = "",
    @SerializedName("mimeType")
    var mimeType : String = "",
    @SerializedName("replyTo")
    var replyTo: Reply? = null,
    @SerializedName("sender")
    var sender : String = "",
    @SerializedName("timestamp")
    var timestamp : Long = 0L,
    @SerializedName("clientId")
    var clientId : String = "",
    @SerializedName("is_deleted")
    var isDeleted : Boolean? = null,
    @SerializedName("is_user_liked")
    var isLiked : Boolean? = null,
    @SerializedName("is_hc_liked")
    var isHcLiked : Boolean? = null,
    @SerializedName("rich_text")
    var richText : RichMediaItemData? = null
) {
    /**
     * Attachment fields are val, so they are set only through the constructor or by Gson; link and
     * type may be null.
     */
    data class Attachment(
        @SerializedName("height")
        val height: Int = 0,
        @SerializedName("width")
        val width: Int = 0,
        @SerializedName("link")
        val link: String? = "",
        @SerializedName("type")
        val type: String? = "",
        @SerializedName("value")
        val value: String = "",
        @SerializedName("additionalData")
        val additionalData: String = ""
    )

    /**
     * Reply carries the quoted message's own fields and adds replySenderName, read from the
     * "senderName" key.
     */
    data class Reply(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("trackId")
        var trackId: String? = "",
        @SerializedName("mimeType")
        var mimeType : String = "",
        @SerializedName("body")
        var body: String = "",
        @SerializedName("sender")
        var sender : String = "",
        @SerializedName("attachment")
        var attachment: Attachment? = null,
        @SerializedName("senderName")
        var replySenderName : String = "",
        @SerializedName("rich_text")
        var richText : RichMediaItemData? = null,
    )

}

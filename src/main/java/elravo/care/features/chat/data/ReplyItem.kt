/*
 * Holds a snapshot of the message being replied to. toMessageEntity copies each field into the
 * matching reply field of a new entity, and every field defaults to an empty string or zero.
 */
package elravo.care.features.chat.data

data class ReplyItem(
    var replyTrackId: String? = "",
    var replyMessageId: Int = 0,
    var replyMimeType: String? = "",
    var replyBody: String? = "",
    var replySenderId: String? = "",
    var replySenderName: String = "",
    var replyAttachmentLink: String? = "",
    var replyAttachmentType: String? = "",
    var replyAttachmentLocalPath: String? = "",
    var replyAttachmentWidth: Int = 0,
    var replyAttachmentHeight: Int = 0,
    var replyRichText: String = ""
)

/*
 * Holds one chat message as a mutable Serializable object, together with its attachment transfer
 * state, like flags and any quoted reply. The constructor parameters and the body properties
 * together make up the message. equals, hashCode and toString each walk every one of these
 * properties in the same order, so two items are equal only when all their values match. Because
 * every property is a var and feeds hashCode, changing one after the item is stored in a
 * hash-based collection changes its hash. Grouped items hold further MessageItems, which those
 * three methods visit in turn.
 */
package elravo.care.features.chat.data

import java.io.Serializable

/**
 * Every constructor parameter has a default, so MessageItem() builds an item with empty strings,
 * zero ids and false flags. The nullable types still let callers store null, which equals treats
 * as different from an empty string.
 */
class MessageItem(
    var trackId: String? = "",
    var messageId: Int = 0,
    var senderId: String? = "",
    var clientId: String? = "",
    var messageType: String? = "",
    var mimeType: String? = "",
    var body: String? = "",
    var attachmentLink: String? = "",
    var attachmentType: String? = "",
    var attachmentSubType: String? = "",
    var attachmentLocalPath: String? = "",
    var uploadStatus: String? = "",
    var downloadStatus: String? = "",
    var isSent: String? = "",
    var isFilePresent: String? = "",
    var isMessageSelected: Boolean? = false,
    var isMessageDeleted: Boolean? = false,
    var isHcLiked: Boolean? = false,
    var isUserLiked: Boolean? = false,
    var replyTrackId: String? = "",
    var replyMimeType: String? = ""
) : Serializable {
    /** A placeholder item (the loading header, a rebuilt reply) of this id and view type. */
    constructor(messageId: Int, viewType: Int) : this() {
        // No other property is touched here, so everything else keeps the defaults of the primary
        // constructor, such as empty strings and zero timestamps.
        this.messageId = messageId
        this.viewType = viewType
    }

    /**
     * This and the properties below sit outside the primary constructor, so they can only be set
     * by assignment after construction. They still take part in equals, hashCode, toString and
     * serialization.
     */
    var conversationId: Long = 0
    var viewType = 0
    var timeStamp: Long = 0
    var localTimeStamp: Long = 0
    var attachmentWidth = 0
    var attachmentHeight = 0
    var uploadPercent = 0
    var downloadPercent = 0
    var uploadObserverId = 0
    var downloadObserverId = 0
    var replyMessageId = 0
    var replyBody: String? = ""
    var replySenderId: String? = ""
    var replySenderName: String? = ""
    var replyAttachmentLink: String? = ""
    var replyAttachmentType: String? = ""
    var replyAttachmentLocalPath: String? = ""
    var replyAttachmentWidth = 0
    var replyAttachmentHeight = 0
    /**
     * Null and an empty list are not interchangeable: equals fails between them, and null adds 0
     * to the hash while an empty ArrayList adds its own list hash, which is 1 under the List
     * contract.
     */
    var arrGroupedItems: ArrayList<MessageItem>? = null
    /**
     * Unlike the other strings, this one starts as null rather than empty.
     */
    var additionalData: String? = null
    var rich_text: String? = ""
    var replyRichText: String? = ""
    /**
     * Builds the hash by the usual 31-times accumulation over the same properties that equals
     * compares, so equal items get equal hashes. Int overflow simply wraps, and reordering these
     * lines changes every resulting hash.
     */
    override fun hashCode(): Int {
        // A null string contributes 0; otherwise the String content hash is used.
        var result = if (trackId != null) trackId.hashCode() else 0
        result = 31 * result + messageId
        result = 31 * result + if (senderId != null) senderId.hashCode() else 0
        result = 31 * result + if (clientId != null) clientId.hashCode() else 0
        result = 31 * result + if (messageType != null) messageType.hashCode() else 0
        result = 31 * result + if (mimeType != null) mimeType.hashCode() else 0
        // Folds the Long into an Int by xoring its high half into its low half, as Long.hashCode
        // does. For 0x1_0000_0005, ushr 32 gives 1, the xor gives 0x1_0000_0004, and toInt keeps
        // the low 32 bits, which is 4.
        result = 31 * result + (conversationId xor (conversationId ushr 32)).toInt()
        result = 31 * result + if (body != null) body.hashCode() else 0
        result = 31 * result + viewType
        result = 31 * result + (timeStamp xor (timeStamp ushr 32)).toInt()
        result = 31 * result + (localTimeStamp xor (localTimeStamp ushr 32)).toInt()
        result = 31 * result + if (attachmentLink != null) attachmentLink.hashCode() else 0
        result = 31 * result + if (attachmentType != null) attachmentType.hashCode() else 0
        result = 31 * result + if (attachmentSubType != null) attachmentSubType.hashCode() else 0
        result = 31 * result + if (attachmentLocalPath != null) attachmentLocalPath.hashCode() else 0
        result = 31 * result + attachmentWidth
        result = 31 * result + attachmentHeight
        result = 31 * result + if (uploadStatus != null) uploadStatus.hashCode() else 0
        result = 31 * result + uploadPercent
        result = 31 * result + if (downloadStatus != null) downloadStatus.hashCode() else 0
        result = 31 * result + downloadPercent
        result = 31 * result + uploadObserverId
        result = 31 * result + downloadObserverId
        result = 31 * result + if (isSent != null) isSent.hashCode() else 0
        result = 31 * result + if (isFilePresent != null) isFilePresent.hashCode() else 0
        // The nullable Boolean flags have three states; null adds 0, while true and false add
        // their Boolean hashes.
        result = 31 * result + if (isMessageSelected != null) isMessageSelected.hashCode() else 0
        result = 31 * result + if (isMessageDeleted != null) isMessageDeleted.hashCode() else 0
        result = 31 * result + if (isHcLiked != null) isHcLiked.hashCode() else 0
        result = 31 * result + if (isUserLiked != null) isUserLiked.hashCode() else 0
        result = 31 * result + if (replyTrackId != null) replyTrackId.hashCode() else 0
        result = 31 * result + replyMessageId
        result = 31 * result + if (replyMimeType != null) replyMimeType.hashCode() else 0
        result = 31 * result + if (replyBody != null) replyBody.hashCode() else 0
        result = 31 * result + if (replySenderId != null) replySenderId.hashCode() else 0
        result = 31 * result + if (replySenderName != null) replySenderName.hashCode() else 0
        result = 31 * result + if (replyAttachmentLink != null) replyAttachmentLink.hashCode() else 0
        result = 31 * result + if (replyAttachmentType != null) replyAttachmentType.hashCode() else 0
        result =
            31 * result + if (replyAttachmentLocalPath != null) replyAttachmentLocalPath.hashCode() else 0
        result = 31 * result + replyAttachmentWidth
        result = 31 * result + replyAttachmentHeight
        // ArrayList.hashCode combines the hash of each element in order, so this recurses into the
        // hashCode of every grouped MessageItem.
        result = 31 * result + if (arrGroupedItems != null) arrGroupedItems.hashCode() else 0
        result = 31 * result + if (additionalData != null) additionalData.hashCode() else 0
        result = 31 * result + if (rich_text != null) rich_text.hashCode() else 0
        result = 31 * result + if (replyRichText != null) replyRichText.hashCode() else 0
        return result
    }

    /**
     * Lists every property in the same order as hashCode. Nulls print as null, and arrGroupedItems
     * prints through ArrayList.toString, which calls toString on each grouped item.
     */
    override fun toString(): String {
        return "MessageItem(" +
                "trackId=" + trackId +
                ", messageId=" + messageId +
                ", senderId=" + senderId +
                ", clientId=" + clientId +
                ", messageType=" + messageType +
                ", mimeType=" + mimeType +
                ", conversationId=" + conversationId +
                ", body=" + body +
                ", viewType=" + viewType +
                ", timeStamp=" + timeStamp +
                ", localTimeStamp=" + localTimeStamp +
                ", attachmentLink=" + attachmentLink +
                ", attachmentType=" + attachmentType +
                ", attachmentSubType=" + attachmentSubType +
                ", attachmentLocalPath=" + attachmentLocalPath +
                ", attachmentWidth=" + attachmentWidth +
                ", attachmentHeight=" + attachmentHeight +
                ", uploadStatus=" + uploadStatus +
                ", uploadPercent=" + uploadPercent +
                ", downloadStatus=" + downloadStatus +
                ", downloadPercent=" + downloadPercent +
                ", uploadObserverId=" + uploadObserverId +
                ", downloadObserverId=" + downloadObserverId +
                ", isSent=" + isSent +
                ", isFilePresent=" + isFilePresent +
                ", isMessageSelected=" + isMessageSelected +
                ", isMessageDeleted=" + isMessageDeleted +
                ", isHcLiked=" + isHcLiked +
                ", isUserLiked=" + isUserLiked +
                ", replyTrackId=" + replyTrackId +
                ", replyMessageId=" + replyMessageId +
                ", replyMimeType=" + replyMimeType +
                ", replyBody=" + replyBody +
                ", replySenderId=" + replySenderId +
                ", replySenderName=" + replySenderName +
                ", replyAttachmentLink=" + replyAttachmentLink +
                ", replyAttachmentType=" + replyAttachmentType +
                ", replyAttachmentLocalPath=" + replyAttachmentLocalPath +
                ", replyAttachmentWidth=" + replyAttachmentWidth +
                ", replyAttachmentHeight=" + replyAttachmentHeight +
                ", arrGroupedItems=" + arrGroupedItems +
                ", additionalData=" + additionalData +
                ", rich_text=" + rich_text +
                ", replyRichText=" + replyRichText +
                ')'
    }

    /**
     * Compares the same properties as hashCode and returns false at the first difference. Since
     * MessageItem is final, the type check admits only MessageItem itself.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is MessageItem) return false
        val that = o
        // Kotlin's != is null-safe, so this pattern gives the same result as trackId !=
        // that.trackId. Two nulls match, null against a value does not, and two strings are
        // compared by content.
        if (if (trackId != null) trackId != that.trackId else that.trackId != null) return false
        if (messageId != that.messageId) return false
        if (if (senderId != null) senderId != that.senderId else that.senderId != null) return false
        if (if (clientId != null) clientId != that.clientId else that.clientId != null) return false
        if (if (messageType != null) messageType != that.messageType else that.messageType != null) return false
        if (if (mimeType != null) mimeType != that.mimeType else that.mimeType != null) return false
        // Primitive properties compare by value with no null handling needed.
        if (conversationId != that.conversationId) return false
        if (if (body != null) body != that.body else that.body != null) return false
        if (viewType != that.viewType) return false
        if (timeStamp != that.timeStamp) return false
        if (localTimeStamp != that.localTimeStamp) return false
        if (if (attachmentLink != null) attachmentLink != that.attachmentLink else that.attachmentLink != null) return false
        if (if (attachmentType != null) attachmentType != that.attachmentType else that.attachmentType != null) return false
        if (if (attachmentSubType != null) attachmentSubType != that.attachmentSubType else that.attachmentSubType != null) return false
        if (if (attachmentLocalPath != null) attachmentLocalPath != that.attachmentLocalPath else that.attachmentLocalPath != null) return false
        if (attachmentWidth != that.attachmentWidth) return false
        if (attachmentHeight != that.attachmentHeight) return false
        if (if (uploadStatus != null) uploadStatus != that.uploadStatus else that.uploadStatus != null) return false
        if (uploadPercent != that.uploadPercent) return false
        if (if (downloadStatus != null) downloadStatus != that.downloadStatus else that.downloadStatus != null) return false
        if (downloadPercent != that.downloadPercent) return false
        if (uploadObserverId != that.uploadObserverId) return false
        if (downloadObserverId != that.downloadObserverId) return false
        if (if (isSent != null) isSent != that.isSent else that.isSent != null) return false
        if (if (isFilePresent != null) isFilePresent != that.isFilePresent else that.isFilePresent != null) return false
        // Selection is part of equality, so two otherwise identical items differ when only one of
        // them is selected.
        if (if (isMessageSelected != null) isMessageSelected != that.isMessageSelected else that.isMessageSelected != null) return false
        if (if (isMessageDeleted != null) isMessageDeleted != that.isMessageDeleted else that.isMessageDeleted != null) return false
        if (if (isHcLiked != null) isHcLiked != that.isHcLiked else that.isHcLiked != null) return false
        if (if (isUserLiked != null) isUserLiked != that.isUserLiked else that.isUserLiked != null) return false
        if (if (replyTrackId != null) replyTrackId != that.replyTrackId else that.replyTrackId != null) return false
        if (replyMessageId != that.replyMessageId) return false
        if (if (replyMimeType != null) replyMimeType != that.replyMimeType else that.replyMimeType != null) return false
        if (if (replyBody != null) replyBody != that.replyBody else that.replyBody != null) return false
        if (if (replySenderId != null) replySenderId != that.replySenderId else that.replySenderId != null) return false
        if (if (replySenderName != null) replySenderName != that.replySenderName else that.replySenderName != null) return false
        if (if (replyAttachmentLink != null) replyAttachmentLink != that.replyAttachmentLink else that.replyAttachmentLink != null) return false
        if (if (replyAttachmentType != null) replyAttachmentType != that.replyAttachmentType else that.replyAttachmentType != null) return false
        if (if (replyAttachmentLocalPath != null) replyAttachmentLocalPath != that.replyAttachmentLocalPath else that.replyAttachmentLocalPath != null) return false
        if (replyAttachmentWidth != that.replyAttachmentWidth) return false
        if (replyAttachmentHeight != that.replyAttachmentHeight) return false
        // ArrayList equality checks size and then each pair of elements in order with
        // MessageItem.equals, so grouped items must match position by position.
        if (if (arrGroupedItems != null) arrGroupedItems != that.arrGroupedItems else that.arrGroupedItems != null) return false
        if (if (additionalData != null) additionalData != that.additionalData else that.additionalData != null) return false
        if (if (rich_text != null) rich_text != that.rich_text else that.rich_text != null) return false
        // The last check returns its inverse directly, true only when replyRichText also matches.
        return if (if (replyRichText != null) replyRichText != that.replyRichText else that.replyRichText != null) false else true
    }
}

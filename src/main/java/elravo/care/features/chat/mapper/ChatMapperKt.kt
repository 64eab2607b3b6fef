/*
 * Converts chat messages between three forms: JSON payloads become MessageEntity records, entities
 * become MessageItem display models, and an ordered entity list becomes a display list in which
 * runs of media messages can collapse into one grouped item. groupMessages walks the entities once
 * and keeps an open group in local state. It hands that group to addGroupedItems whenever the
 * sender changes, a non-media message appears, or the list ends. After grouping it computes a
 * last-read index and passes it to ChatFragment before returning. Sender comparisons use the value
 * from getPreferenceString, and the cursor and conversation id come from ElravoPreferences.
 */
package elravo.care.features.chat.mapper

import org.json.JSONObject
import app.chat.messageutils.UiHelpers.getPreferenceString
import elravo.care.features.chat.data.DownloadStatus
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.ReplyItem
import elravo.care.features.chat.data.UploadStatus
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.utilities.getAttachmentInt
import elravo.care.features.chat.utilities.getAttachmentString
import elravo.care.features.chat.utilities.getTimestamp
import elravo.care.features.chat.utilities.getTrackId
import elravo.care.features.chat.utilities.findLocalFile
import elravo.care.features.chat.utilities.mapMimeToType
import elravo.care.features.chat.utilities.optIntValue
import elravo.care.features.chat.utilities.optJsonObject
import elravo.care.features.chat.utilities.optStringValue
import elravo.care.features.chat.utilities.resolveAttachmentPath
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.preferences.ElravoPreferences

/**
 * Maps one entity to one item in input order with no grouping; the result list is presized to the
 * input length.
 */
fun List<MessageEntity>.toMessageItems(): List<MessageItem> =
    mapTo(ArrayList(this.size)) { entity ->
        entity.toMessageItem()
    }

/**
 * Function to group consecutive image and video messages of the same sender
 * and to record the position of the last read message.
 */
fun List<MessageEntity>.groupMessages(): MutableList<MessageItem> {
    // Previous entity in the walk; its senderId is compared with the current one so groups close
    // at sender boundaries.
    var prevMsgEntity: MessageEntity? = null
    // Head of the open media group, or null when no group is open; its arrGroupedItems holds the
    // members collected so far.
    var prevMessageItem: MessageItem? = null
    val preferenceString = getPreferenceString()
    val processList: ArrayList<MessageItem> = arrayListOf()

    this.forEach {
        // Closing the group here keeps a group from mixing senders. On the first entity
        // prevMsgEntity is null, but no group is open yet, so nothing is flushed.
        if (it.senderId != prevMsgEntity?.senderId) {
            prevMessageItem?.let { msgItem ->
                processList.addGroupedItems(msgItem, preferenceString)
                prevMessageItem = null
            }
        }
        // Only image/ or video/ attachments with no body qualify, and only when no download or
        // upload is pending or in progress. Status text is compared ignoring case, and a null
        // attachmentType never qualifies.
        val isGroupable =
            (it.attachmentType?.startsWith("image/") == true || it.attachmentType?.startsWith("video/") == true) &&
                    !it.downloadStatus.equals(DownloadStatus.DOWNLOADING.toString(), true) &&
                    !it.downloadStatus.equals(DownloadStatus.PENDING.toString(), true) &&
                    !it.uploadStatus.equals(UploadStatus.PENDING.toString(), true) &&
                    !it.uploadStatus.equals(UploadStatus.UPLOADING.toString(), true) && it.body.isNullOrEmpty()

        if (isGroupable) {
            // The head is built from the first member, and that same entity is then also added to
            // the list, so for five images the head copies image one and arrGroupedItems holds all
            // five.
            if (prevMessageItem == null) {
                prevMessageItem = it.toMessageItem()
                prevMessageItem?.arrGroupedItems = arrayListOf()
            }
            prevMessageItem?.arrGroupedItems?.add(it.toMessageItem())
        } else {
            // Flushing before adding keeps the grouped media ahead of this message, preserving the
            // original order.
            prevMessageItem?.let { msgItem ->
                processList.addGroupedItems(msgItem, preferenceString)
                prevMessageItem = null
            }
            processList.add(it.toMessageItem())
        }
        prevMsgEntity = it
    }

    // Flushes a group still open when the list ends with media.
    prevMessageItem?.let { msgItem ->
        processList.addGroupedItems(msgItem, preferenceString)
    }

    val lastReadMessageSeq = ElravoPreferences().mqttHcImageCursor2
    var lastReadMessagePosition = -1
    // Because && binds tighter than ||, an item matches when its id is positive and at most the
    // stored cursor, or when its sender differs from the preference value. The last matching index
    // wins, and -1 stays when none match. Example: cursor 10 and own items with ids 8 and 12 give
    // position 0. A grouped item is judged by its head, which carries the first member's id.
    processList.forEachIndexed { index, item ->
        if (((item.messageId ?: -1) > 0)
            && ((item.messageId ?: -1) <= lastReadMessageSeq)
            || (item.senderId != preferenceString)
        ) lastReadMessagePosition = index
    }
    // ChatFragment receives the position through a static setter as a side effect of grouping.
    ChatFragment.setLastReadMessagePosition(lastReadMessagePosition)
    return processList
}

/**
 * Function to add either the grouped item (four or more media items) or the single items.
 */
private fun ArrayList<MessageItem>.addGroupedItems(msgItem: MessageItem, currentUser: String?) {
    // Groups of four or more become one item whose viewType is 13 when the sender differs from
    // currentUser and 14 otherwise. For three images, the three member items are added separately
    // and the head is dropped. A null list adds nothing.
    if ((msgItem.arrGroupedItems?.size ?: 0) >= 4) {
        msgItem.viewType =
            if (msgItem.senderId != currentUser) 13 else 14
        this.add(msgItem)
    } else {
        if (msgItem.arrGroupedItems != null) {
            this.addAll(msgItem.arrGroupedItems!!)
        }
    }
}

/**
 * Copies field by field into a new item; arrGroupedItems is left unset, and richText is stored in
 * rich_text.
 */
fun MessageEntity.toMessageItem(): MessageItem {
    val item = MessageItem()
    item.trackId = trackId
    item.messageId = messageId
    item.senderId = senderId
    item.clientId = clientId
    item.messageType = messageType
    item.mimeType = mimeType
    item.conversationId = conversationId
    item.body = body
    item.viewType = viewType
    item.timeStamp = timeStamp
    item.localTimeStamp = localTimeStamp
    item.attachmentLink = attachmentLink
    item.attachmentType = attachmentType
    item.attachmentSubType = attachmentSubType
    item.attachmentLocalPath = attachmentLocalPath
    item.attachmentWidth = attachmentWidth
    item.attachmentHeight = attachmentHeight
    item.uploadStatus = uploadStatus
    item.uploadPercent = uploadPercent
    item.downloadStatus = downloadStatus
    item.downloadPercent = downloadPercent
    item.uploadObserverId = uploadObserverId
    item.downloadObserverId = downloadObserverId
    item.isSent = isSent
    item.isFilePresent = isFilePresent
    item.isMessageSelected = isMessageSelected
    item.isMessageDeleted = isMessageDeleted
    item.isHcLiked = isHcLiked
    item.isUserLiked = isUserLiked
    item.replyTrackId = replyTrackId
    item.replyMessageId = replyMessageId
    item.replyMimeType = replyMimeType
    item.replyBody = replyBody
    item.replySenderId = replySenderId
    item.replySenderName = replySenderName
    item.replyAttachmentLink = replyAttachmentLink
    item.replyAttachmentType = replyAttachmentType
    item.replyAttachmentLocalPath = replyAttachmentLocalPath
    item.replyAttachmentWidth = replyAttachmentWidth
    item.replyAttachmentHeight = replyAttachmentHeight
    item.additionalData = additionalData
    item.rich_text = richText
    item.replyRichText = replyRichText
    return item
}

/**
 * Builds an entity from a received JSON message and fills the reply fields from replyItem. The
 * conversation id comes from preferences rather than from the payload, and isSent is stored as the
 * string "true".
 */
fun JSONObject.toMessageEntity(replyItem: ReplyItem?): MessageEntity {
    val messageEntity = MessageEntity()
    messageEntity.trackId = this.getTrackId()
    messageEntity.senderId = this.optStringValue("sender")
    messageEntity.clientId = this.optStringValue("clientId")
    messageEntity.messageId = this.optIntValue("id")
    messageEntity.messageType = this.optStringValue("type")
    messageEntity.mimeType = this.optStringValue("mimeType")
    messageEntity.body = this.optStringValue("body")
    messageEntity.timeStamp = this.getTimestamp()
    // Both timestamps take the same value from the payload.
    messageEntity.localTimeStamp = this.getTimestamp()
    messageEntity.conversationId = ElravoPreferences().mqttConversationId2
    messageEntity.attachmentType = this.getAttachmentString("type")
    messageEntity.attachmentLink = this.getAttachmentString("link")
    messageEntity.attachmentSubType = this.getAttachmentString("value")
    messageEntity.additionalData = this.getAttachmentString("additionalData")
    messageEntity.attachmentWidth = this.getAttachmentInt("width")
    messageEntity.attachmentHeight = this.getAttachmentInt("height")
    messageEntity.attachmentLocalPath =
        resolveAttachmentPath(messageEntity.attachmentLink)
    messageEntity.isSent = "true"
    messageEntity.richText = this.optJsonObject("rich_text").toString()

    // With a non-blank attachment type and a rich text string of at most two characters, such as
    // "{}", the view type is chosen from the attachment type; otherwise it is chosen from the
    // message mimeType.
    messageEntity.viewType = if (messageEntity.attachmentType!!.trim().length > 0 && (messageEntity.richText?.length ?: 0) <= 2) {
        mapMimeToType(
            messageEntity.senderId,
            getPreferenceString(),
            messageEntity.attachmentType
        )
    } else {
        mapMimeToType(
            messageEntity.senderId,
            getPreferenceString(),
            messageEntity.mimeType
        )
    }
    messageEntity.isMessageSelected = false
    // Holds "true" or "false" depending on whether findLocalFile returns a non-blank path for the
    // link, and an empty string when there is no link.
    messageEntity.isFilePresent =
        messageEntity.attachmentLink?.takeIf { it.isNotEmpty() }?.let { (!findLocalFile(it).trim().isNullOrEmpty()).toString() } ?: ""
    // A null replyItem, or a null field inside it, falls back to an empty string or 0.
    messageEntity.replyTrackId = replyItem?.replyTrackId ?: ""
    messageEntity.replyMessageId = replyItem?.replyMessageId ?: 0
    messageEntity.replyMimeType = replyItem?.replyMimeType ?: ""
    messageEntity.replyBody = replyItem?.replyBody ?: ""
    messageEntity.replySenderId = replyItem?.replySenderId ?: ""
    messageEntity.replySenderName = replyItem?.replySenderName ?: ""
    messageEntity.replyAttachmentLink = replyItem?.replyAttachmentLink ?: ""
    messageEntity.replyAttachmentType = replyItem?.replyAttachmentType ?: ""
    messageEntity.replyAttachmentLocalPath = replyItem?.replyAttachmentLocalPath ?: ""
    messageEntity.replyAttachmentWidth = replyItem?.replyAttachmentWidth ?: 0
    messageEntity.replyAttachmentHeight = replyItem?.replyAttachmentHeight ?: 0
    messageEntity.replyRichText = replyItem?.replyRichText ?: ""
    return messageEntity
}

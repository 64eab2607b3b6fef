/*
 * Handles the result of one request for a page of chat messages. An error, an "empty" status or an
 * empty list each set an event on the repo's loadNewMessagesLiveData and may also post the same
 * event through the repo's handler. A non-empty result is handled differently: it stores the
 * repo's last message id, updates read cursors and turns each response message into a
 * MessageEntity. That mapping sorts the attachment, sets the download state and flattens the reply
 * into plain fields. The batch is then saved through MessageDao, and the save result goes to a
 * LoadMessagesObserver.
 */
package elravo.care.features.chat.repo

import app.chat.callbacks.LoadMessagesObserver
import app.chat.messageutils.UiHelpers
import com.google.gson.Gson
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.realm.Realm
import elravo.care.features.chat.data.DownloadStatus
import elravo.care.features.chat.data.LoadPrevMessagesApiResource
import elravo.care.features.chat.network.getmessages.GetMessageResponse
import elravo.care.features.chat.realm.dao.MessageDao
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.utilities.findLocalFile
import elravo.care.features.chat.utilities.generateMessageId
import elravo.care.features.chat.utilities.mapMimeToType
import elravo.care.features.chat.utilities.resolveAttachmentPath
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.Event

/**
 * isFirstPage and isSilent decide only whether the handler gets an event: the first page always
 * gets one, and a later page gets one only when it is not silent.
 */
class GetMessagesObserver(
    private val repo: ChatRepo,
    private val isFirstPage: Boolean,
    private val isSilent: Boolean
) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) {
        // loadNewMessagesLiveData gets ERROR on every failure, whatever the two flags are.
        val appCallback = Event(LoadPrevMessagesApiResource.ERROR)
        repo.loadNewMessagesLiveData.value = appCallback
        repo.getCrashLog().logException(e)
        // The two checks together mean isFirstPage=true posts whatever isSilent is, while
        // isFirstPage=false with isSilent=true posts nothing to the handler.
        if (isFirstPage) {
            repo.postInHandler(Event(LoadPrevMessagesApiResource.ERROR))
        }
        if (!isFirstPage && !isSilent) {
            repo.postInHandler(Event(LoadPrevMessagesApiResource.ERROR))
        }
        repo.logMessage("Error in getMessages: ", e)
    }

    override fun onSuccess(o: Any) {
        // The Single is expected to emit a GetMessageResponse; any other type makes this cast
        // throw ClassCastException.
        val getMessageResponse = o as GetMessageResponse
        val appCallback = Event(LoadPrevMessagesApiResource.SUCCESS)
        repo.loadNewMessagesLiveData.value = appCallback
        getMessageResponse.toString()
        // The server reports an empty history with this exact status text, so a changed wording
        // falls through to the list check below.
        if (getMessageResponse.status == "No messages found!") {
            if (isFirstPage) {
                // updateHasMoreMessages is called with 0 only for the first page, never for a
                // later page.
                repo.updateHasMoreMessages(0)
                repo.postInHandler(Event(LoadPrevMessagesApiResource.SUCCESS))
            }
            if (!isFirstPage && !isSilent) {
                repo.postInHandler(Event(LoadPrevMessagesApiResource.SUCCESS))
            }
            repo.logMessage("No Messages in List", null)
            // Pending uploads are resumed in both empty-result branches, after the events above
            // have been posted.
            repo.resumePendingUpload()
        } else {
            // A normal status can still arrive with an empty list, and that case is handled at the
            // else below in the same way as the empty status.
            if (getMessageResponse.messages.isNotEmpty()) {
                // This stores whatever lastMessageId the repo holds at this point, before any
                // message in this response is processed.
                repo.getPref().setMqttLastMessageId(repo.lastMessageId)
                repo.updateReadCursors(getMessageResponse.messages)
                val messageList: MutableList<MessageEntity> = ArrayList()
                for (getMessageResponseModel in getMessageResponse.messages) {
                    val attachmentType: String?
                    val attachmentSubtype: String?
                    val filePresent: String
                    val viewType: Int
                    var downloadStatus = ""
                    var attachmenLocalPath = ""
                    // A message counts as an attachment only when it has an attachment and no rich
                    // text; a rich-text message with an attachment goes to the else branch, where
                    // the view type comes from mimeType.
                    if (getMessageResponseModel.attachment != null && getMessageResponseModel.richText == null){
                        viewType = mapMimeToType(getMessageResponseModel.sender, UiHelpers.getPreferenceString(), getMessageResponseModel.attachment?.type)
                        val link = getMessageResponseModel.attachment?.link
                        attachmenLocalPath = resolveAttachmentPath(link)
                        // filePresent holds three values: "true" when a local copy is found,
                        // "false" when the link exists but no local file does, and "" when the
                        // link is null or empty.
                        filePresent = if (!link.isNullOrEmpty()) {
                            // A blank local lookup means the file still has to be downloaded
                            if (findLocalFile(link).trim().isEmpty()) "false" else "true"
                        } else ""
                        val attachment = getMessageResponseModel.attachment
                        val type = attachment?.type
                        // The image, pdf, video and audio branches all copy attachment.type with
                        // an empty subtype, and only the fallback also takes attachment.value; for
                        // example, type "text/plain" matches none of them, so subtype becomes
                        // attachment.value.
                        if (attachment != null && type != null) {
                            if (type.contains("image")) {
                                attachmentType = attachment.type
                                attachmentSubtype = ""
                            }
                            else if (type.contains("pdf")) {
                                attachmentType = attachment.type
                                attachmentSubtype = ""
                            }
                            else if (type.contains("video")) {
                                attachmentType = attachment.type
                                attachmentSubtype = ""
                            }
                            else if (type.contains("audio")) {
                                attachmentType = attachment.type
                                attachmentSubtype = ""
                            }
                            else {
                                attachmentType = attachment.type
                                attachmentSubtype = attachment.value
                            }
                        } else {
                            attachmentType = ""
                            attachmentSubtype = ""
                        }
                        // Only a linked file with no local copy is marked PENDING; a file that is
                        // found, or a message with no link, leaves downloadStatus empty.
                        if (filePresent == "false") {
                            downloadStatus = DownloadStatus.PENDING.toString()
                        }
                    }else{
                        viewType = mapMimeToType(getMessageResponseModel.sender, UiHelpers.getPreferenceString(), getMessageResponseModel.mimeType)
                        attachmentSubtype = ""
                        attachmentType = ""
                        filePresent = ""
                        downloadStatus = ""
                    }

                    // Extract reply data from getMessageResponseModel
                    val replyTrackId: String
                    val replyMessageId: Int
                    val replyMimeType: String
                    val replyBody: String
                    val replySenderId: String
                    val replySenderName: String
                    val replyAttachmentLink: String
                    val replyAttachmentType: String
                    val replyAttachmentLocalPath: String
                    val replyAttachmentWidth: Int
                    val replyAttachmentHeight: Int
                    val replyRichTextJson: String
                    // The reply is flattened into plain fields, and a message with no reply gets
                    // "" for text fields and 0 for the id and sizes.
                    val replyData = getMessageResponseModel.replyTo
                    if (replyData != null) {
                        replyTrackId = replyData.trackId ?: ""
                        replyMessageId = replyData.id
                        replyMimeType = replyData.mimeType
                        replyBody = replyData.body
                        replySenderId = replyData.sender
                        replySenderName = replyData.replySenderName
                        replyAttachmentLink = replyData.attachment?.link ?: ""
                        replyAttachmentType = replyData.attachment?.type ?: ""
                        replyAttachmentLocalPath = resolveAttachmentPath(replyData.attachment?.link)
                        replyAttachmentWidth = replyData.attachment?.width ?: 0
                        replyAttachmentHeight = replyData.attachment?.height ?: 0
                        // Reply rich text is stored as a Gson JSON string, or "" when there is
                        // none.
                        replyRichTextJson = replyData.richText?.let { Gson().toJson(it) } ?: ""
                    } else {
                        replyTrackId = ""
                        replyMessageId = 0
                        replyMimeType = ""
                        replyBody = ""
                        replySenderId = ""
                        replySenderName = ""
                        replyAttachmentLink = ""
                        replyAttachmentType = ""
                        replyAttachmentLocalPath = ""
                        replyAttachmentWidth = 0
                        replyAttachmentHeight = 0
                        replyRichTextJson = ""
                    }

                    val messageEntity = MessageEntity().apply {
                        // A trackId that is null or empty is replaced by a new id from
                        // generateMessageId.
                        trackId = getMessageResponseModel.trackId.orEmpty().ifEmpty { generateMessageId() }
                        messageId = getMessageResponseModel.id
                        senderId = getMessageResponseModel.sender
                        clientId = getMessageResponseModel.clientId
                        mimeType = getMessageResponseModel.mimeType
                        // conversationId comes from a new ElravoPreferences instance, not from the
                        // response.
                        conversationId = ElravoPreferences().mqttConversationId2
                        body = getMessageResponseModel.body
                        setViewType(viewType)
                        timeStamp = getMessageResponseModel.timestamp
                        // localTimeStamp starts out equal to the server timestamp.
                        localTimeStamp = getMessageResponseModel.timestamp
                        attachmentHeight = getMessageResponseModel.attachment?.height ?: 0
                        attachmentWidth = getMessageResponseModel.attachment?.width ?: 0
                        attachmentLink = getMessageResponseModel.attachment?.link ?: ""
                        additionalData = getMessageResponseModel.attachment?.additionalData ?: ""
                        attachmentLocalPath = attachmenLocalPath
                        // Messages fetched from the server are stored as sent, using the string
                        // "true".
                        isSent = "true"
                        this.isFilePresent = filePresent
                        this.attachmentType = attachmentType
                        attachmentSubType = attachmentSubtype
                        isMessageSelected = false
                        isMessageDeleted = getMessageResponseModel.isDeleted ?: false
                        isUserLiked = getMessageResponseModel.isLiked ?: false
                        isHcLiked = getMessageResponseModel.isHcLiked ?: false
                        this.downloadStatus = downloadStatus
                        // downloadPercent is reset to 0 only when a download status was set above,
                        // which here means PENDING.
                        if (downloadStatus.isNotEmpty()) {
                            downloadPercent = 0
                        }
                        // Set reply data
                        this.replyTrackId = replyTrackId
                        this.replyMessageId = replyMessageId
                        this.replyMimeType = replyMimeType
                        this.replyBody = replyBody
                        this.replySenderId = replySenderId
                        this.replySenderName = replySenderName
                        this.replyAttachmentLink = replyAttachmentLink
                        this.replyAttachmentType = replyAttachmentType
                        this.replyAttachmentLocalPath = replyAttachmentLocalPath
                        this.replyAttachmentWidth = replyAttachmentWidth
                        this.replyAttachmentHeight = replyAttachmentHeight
                        // richText is assigned only when the response has it; otherwise the entity
                        // keeps its default value.
                        getMessageResponseModel.richText?.let { richText = Gson().toJson(it) }
                        this.replyRichText = replyRichTextJson
                    }
                    messageList.add(messageEntity)
                }
                // The Realm instance is closed by use once saveMessages returns. The object it
                // returns is observed with observeForever by a LoadMessagesObserver, which gets
                // the raw response and both flags.
                Realm.getDefaultInstance().use { realm -> MessageDao(realm).saveMessages(messageList) }.observeForever(
                    LoadMessagesObserver(isSilent, repo, getMessageResponse, isFirstPage)
                )
            } else {
                // This uses the same flag logic and the same upload resume as the empty-status
                // branch above.
                if (isFirstPage) {
                    repo.updateHasMoreMessages(0)
                    repo.postInHandler(Event(LoadPrevMessagesApiResource.SUCCESS))
                }
                if (!isFirstPage && !isSilent) {
                    repo.postInHandler(Event(LoadPrevMessagesApiResource.SUCCESS))
                }
                repo.logMessage("No Messages in List", null)
                repo.resumePendingUpload()
            }
        }
    }
}

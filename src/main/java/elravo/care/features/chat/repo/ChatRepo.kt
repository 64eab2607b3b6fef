/*
 * Runs the user's side of a chat with one coach: it fetches conversation metadata and message
 * pages over HTTP, receives live events from an MQTT topic, keeps messages in Realm, and moves
 * media through S3 transfers before posting them. Startup runs fetchMetadata. A missing chat token
 * or a server error goes through registerUser and fetchConversations, which call fetchMetadata
 * again. applyMetadata then either loads message pages or resumes a pending upload. Outgoing media
 * is saved as a row, uploaded, matched back to its row by transfer id when the transfer listener
 * fires, and only then posted as a message. The companion fields sendingMessage and chatApiStatus
 * are shared by every instance and serialize sends and gate fetches, while results reach the UI
 * only through the LiveData fields.
 */
package elravo.care.features.chat.repo

import elravo.care.R
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.collection.ArrayMap
import androidx.collection.SimpleArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.model.ObjectMetadata
import com.google.gson.Gson
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.realm.Realm
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import session.UserSession
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Date
import elravo.care.ElravoApp
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.features.chat.data.DownloadFile
import elravo.care.features.chat.data.DownloadStatus
import elravo.care.features.chat.data.LoadPrevMessagesApiResource
import elravo.care.features.chat.data.MQTTChatConstants
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.ReplyItem
import elravo.care.features.chat.data.UploadFile
import elravo.care.features.chat.data.UploadStatus
import elravo.care.features.chat.mapper.toMessageEntity
import elravo.care.features.chat.mapper.toMessageItems
import elravo.care.features.chat.network.conversation.GetConversationsRequest
import elravo.care.features.chat.network.conversation.GetConversationsResponse
import elravo.care.features.chat.network.cursor.UpdateCursorRequest
import elravo.care.features.chat.network.deletemessage.DeleteMessageRequest
import elravo.care.features.chat.network.deletemessage.DeleteMessageResponse
import elravo.care.features.chat.network.getmessages.Message
import elravo.care.features.chat.network.likemessage.LikeMessageRequest
import elravo.care.features.chat.network.likemessage.LikeMessageResponse
import elravo.care.features.chat.network.metadata.Metadata
import elravo.care.features.chat.network.metadata.MetadataRequest
import elravo.care.features.chat.network.metadata.MetadataResponse
import elravo.care.features.chat.network.register.RegisterUserRequest
import elravo.care.features.chat.network.register.RegisterUserResponse
import elravo.care.features.chat.network.sendmessage.SendMessage
import elravo.care.features.chat.network.unlikemessage.UnLikeMessageRequest
import elravo.care.features.chat.network.unlikemessage.UnLikeMessageResponse
import elravo.care.features.chat.realm.dao.MessageDao
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.utilities.buildUserUrl
import elravo.care.features.chat.utilities.findLocalFile
import elravo.care.features.chat.utilities.formatTodayTime
import elravo.care.features.chat.utilities.generateMessageId
import elravo.care.features.chat.utilities.getFileName
import elravo.care.features.chat.utilities.getTrackId
import elravo.care.features.chat.utilities.isConversationPayload
import elravo.care.features.chat.utilities.isMessagePayload
import elravo.care.features.chat.utilities.mapMimeToType
import elravo.care.features.chat.utilities.optIntValue
import elravo.care.features.chat.utilities.optJsonObject
import elravo.care.features.chat.utilities.optStringValue
import elravo.care.features.chat.utilities.resolveAttachmentPath
import elravo.care.features.file_transfer.AppModule
import elravo.care.features.file_transfer.DownloadTransferTask
import elravo.care.features.file_transfer.FileTransferManager
import elravo.care.features.file_transfer.FileTransferStatus
import elravo.care.features.file_transfer.TransferTask
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.mapper.toProfileDetails
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.AppRxSchedulers
import elravo.care.utils.DateTimeUtils
import elravo.care.utils.ErrorHandler
import elravo.care.utils.Event
import elravo.care.utils.getMessageDao
import elravo.care.utils.getProfileDao
import elravo.care.utils.handleException
import elravo.care.utils.parseDateTime
import elravo.care.utils.runAfterDelay

/**
 * Serves as the MQTT message callback, the chat connection listener and the S3 transfer listener.
 * Topic messages subscribed in onConnected, connection changes, and transfer events for uploads
 * started in uploadMediaFile therefore all arrive at this object. ChatManager, UserSession and
 * Realm are reached statically rather than injected.
 */
class ChatRepo(
    private val api: ApiInterface,
    private val pref: ElravoPreferences,
    private val crashLog: ElravoCrashLog,
    private val rxSchedulers: AppRxSchedulers,
    private val errorHandler: ErrorHandler,
    private val analytics: ElravoAnalytics
) : AWSIotMqttNewMessageCallback, ChatStatusListener, TransferListener {

    /** When this start's repo was made: a row saved before it belongs to an earlier run. */
    private val startedAt = System.currentTimeMillis()

    /**
     * Fields here live on the class, not the instance, so a second ChatRepo reads and changes the
     * same send flag, posted set and fetch status as the first.
     */
    companion object {
        private const val TAG = "ChatRepo"
        // True while a send, or an upload that leads to a send, is under way. Text sends take it
        // in sendMessageRequest, and media paths take it before uploading. sendMessageApi clears
        // it on both outcomes. Upload failures, cancellations, a failed upload setup and the
        // non-uploading branches of sendMediaByStatus clear it as well.
        private var sendingMessage: Boolean = false
        /** The media posts of this run whose rows still read "false" until the server's copy is saved: not posted again, whichever path comes second. */
        private val postedMedia: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        // Read by fetchMessages, which requests nothing while this is IN_PROGRESS or FAILED.
        // fetchMetadata sets IN_PROGRESS and later SUCCESSFUL or FAILED. Connection errors and
        // disconnects turn SUCCESSFUL into SUCCESS_BUT_MQTT_DISCONNECTED, which still lets fetches
        // through.
        var chatApiStatus: ChatApiStatus = ChatApiStatus.NONE
    }

    /**
     * NONE is the value before any metadata call in this process, and fetchMessages accepts it
     * like SUCCESSFUL.
     */
    enum class ChatApiStatus {
        NONE,
        IN_PROGRESS,
        SUCCESSFUL,
        FAILED,
        SUCCESS_BUT_MQTT_DISCONNECTED
    }

    /**
     * Kotlin runs this block in declaration order, before the initializers of the properties
     * declared below it. Code added here must not touch handler, the LiveData fields, deviceId or
     * fileTransferManager.
     */
    init {
        ChatManager.setChatStatusListener(this)
    }

    /**
     * Created by postInHandler on its first call and bound to that caller's thread; later delayed
     * posts reuse it.
     */
    private var handler: Handler? = null

    /**
     * These are the repo's outputs, read by the UI through the getters below. Every write in this
     * class uses postValue, so Rx, MQTT and transfer callbacks can all write them. When several
     * posts land before the main thread runs, only the last value is delivered.
     */
    private val uploadStatusLiveData = MutableLiveData<UploadFile>()
    private val downloadStatusLiveData = MutableLiveData<DownloadFile>()
    internal val observeDbLiveData = MutableLiveData<Event<Boolean>>()
    private val observePermissionMessages = MutableLiveData<Event<MessageEntity>>()
    private val scrollBottomLiveData = MutableLiveData<Event<Boolean>>()
    private val messageStatusLiveData = MutableLiveData<String>()
    private val messageSelected = MutableLiveData<Event<Boolean>>()
    private val messagesDeleted = MutableLiveData<Event<Boolean>>()
    private val messageLiked = MutableLiveData<Event<Pair<Int, Boolean>>>()
    private val typingLiveData = MutableLiveData<Event<Boolean>>()
    private val selectedMessagesForReplyLiveData = MutableLiveData<Event<List<MessageItem>>>()
    private val unreadCountLiveData = MutableLiveData<Event<Int>>()
    private val mediaReceivedLiveData = MutableLiveData<Event<Boolean>>()
    private val mediaUploadPendingLiveData = MutableLiveData<Event<Boolean>>()
    private val dontScrollDownLiveData = MutableLiveData<Event<Boolean>>()
    private val chatUserMetaData = MutableLiveData<Event<Metadata>>()
    /**
     * loadPrevMessagesLiveData reports older pages and the plain first load.
     * loadNewMessagesLiveData reports fetches after the newest local message and the metadata call
     * itself. fetchMessages and fetchMetadata post LOADING; applyMetadata and fetchMetadata post
     * SUCCESS or ERROR to the second one.
     */
    internal val loadPrevMessagesLiveData = MutableLiveData<Event<LoadPrevMessagesApiResource>>()
    internal val loadNewMessagesLiveData = MutableLiveData<Event<LoadPrevMessagesApiResource>>()

    // Transfer id -> 2 for uploads; every other transfer is treated as a download
    private val transferObserversIdMap = mutableMapOf<Int, Int>()

    /**
     * Id of the conversation's last message from the latest metadata, set in applyMetadata, or 0
     * when the metadata has no last message.
     */
    internal var lastMessageId: Int = 0

    /**
     * Read once when the repo is built and placed in the clientId of every outgoing message. If it
     * is null, the string template writes the word null into the id.
     */
    @SuppressLint("HardwareIds")
    private val deviceId: String? = Settings.Secure.getString(
        ElravoApp.appContext.contentResolver,
        Settings.Secure.ANDROID_ID
    )

    /**
     * Handles download tasks and supplies both status maps exposed below; uploadMediaFile does not
     * go through it.
     */
    private val fileTransferManager: FileTransferManager = FileTransferManager()

    /**
     * Opens the default Realm, lets MessageDao write the row and closes the instance when the
     * block ends. The DAO's LiveData is returned after that close. Callers observe its Boolean to
     * chain the next step, such as a notification, a send or an upload. Most Realm helpers below
     * follow the same pattern.
     */
    private fun saveMessageEntity(entity: MessageEntity): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().use {
            MessageDao(it).saveMessage(entity)
        }

    /**
     * Builds a readCursor update that names both participants and sends it only when the value is
     * above the read cursor stored as sent. Example: with 120 stored, 118 is dropped and 125 is
     * sent.
     */
    private fun updateReadCursor(cursor: Int) {
        val updateCursorRequest = UpdateCursorRequest()
        updateCursorRequest.userId = UserSession.currentUserId() ?: ""
        updateCursorRequest.conversationId = pref.getConversationId()
        updateCursorRequest.type = "readCursor"
        updateCursorRequest.value = cursor
        updateCursorRequest.participants = listOf(
            UserSession.currentUserId() ?: "",
            ElravoPreferences().getHealthCoachId() ?: ""
        )
        if (cursor > pref.getSentReadCursor()) {
            sendUpdateCursor(updateCursorRequest)
        }
    }

    /**
     * Works like updateReadCursor but with type deliveryCursor, compared with the stored sent
     * delivery cursor. Callers such as updateReadCursors check the same threshold first, so this
     * check is the final guard.
     */
    private fun sendDeliveryCursor(deliveryCursor: Int) {
        val updateCursorRequest = UpdateCursorRequest()
        updateCursorRequest.userId = UserSession.currentUserId() ?: ""
        updateCursorRequest.conversationId = pref.getConversationId()
        updateCursorRequest.type = "deliveryCursor"
        updateCursorRequest.value = deliveryCursor

        updateCursorRequest.participants = listOf(
            UserSession.currentUserId() ?: "",
            ElravoPreferences().getHealthCoachId() ?: ""
        )
        if (deliveryCursor > pref.getSentDeliveryCursor()) {
            sendUpdateCursor(updateCursorRequest)
        }
    }

    /**
     * Runs the request on the IO scheduler and hands the result to UpdateCursorObserver on the
     * main thread, together with the original request and this repo.
     */
    private fun sendUpdateCursor(updateCursorRequest: UpdateCursorRequest) {
        logMessage("UPDATE CURSOR REQ: $updateCursorRequest")
        api.updateCursor(
            "https://chat.messaging.example/conversation/updateCursor",
            getAuthToken(),
            updateCursorRequest
        )
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe(
                UpdateCursorObserver(
                    updateCursorRequest,
                    this
                )
            )
    }

    /**
     * Only a true write result raises the database-changed event; a false result is silent.
     */
    internal fun notifyDbUpdated(updated: Boolean) {
        if (updated) {
            observeDbLiveData.postValue(Event(true))
        }
    }

    /**
     * Writes to the log only when a throwable is given, under the ChatManager tag. Calls that pass
     * only a message produce no output.
     */
    fun logMessage(log: String, e: Throwable? = null) {
        e?.let {
            Log.e("ChatManager", log, e)
        }
    }

    /**
     * The chat token sent with chat API calls. It may be null and is passed to the API unchanged.
     */
    private fun getAuthToken(): String? = pref.getChatAuthToken()
    fun getCrashLog(): ElravoCrashLog = crashLog
    fun getErrorHandler(): ErrorHandler = errorHandler
    fun getStoredToken(): String? = pref.getStoredToken()
    fun getPref(): ElravoPreferences = pref
    fun getFileTransferStatuses(): MutableLiveData<HashMap<String, FileTransferStatus>> =
        fileTransferManager.getDownloadStatuses()

    fun getUploadStatuses(): MutableLiveData<HashMap<String, FileTransferStatus>> =
        fileTransferManager.getUploadStatuses()

    fun getTypingLiveData(): MutableLiveData<Event<Boolean>> = typingLiveData
    fun getDontScrollDownLiveData(): LiveData<Event<Boolean>> = dontScrollDownLiveData
    fun getDownloadStatusLiveData(): MutableLiveData<DownloadFile> = downloadStatusLiveData
    fun getMediaReceivedLiveData(): LiveData<Event<Boolean>> = mediaReceivedLiveData
    fun getMessageSelectedLiveData(): LiveData<Event<Boolean>> = messageSelected
    fun getMessageStatusLiveData(): MutableLiveData<String> = messageStatusLiveData
    fun getMessagesDeletedEvents(): LiveData<Event<Boolean>> = messagesDeleted
    fun getMessageLikedEvents(): LiveData<Event<Pair<Int, Boolean>>> = messageLiked
    fun getDbChangeLiveData(): MutableLiveData<Event<Boolean>> = observeDbLiveData
    fun getObservePermissionMessages(): LiveData<Event<MessageEntity>> = observePermissionMessages
    fun getScrollBottomLiveData(): LiveData<Event<Boolean>> = scrollBottomLiveData
    fun getSelectedMessagesForReply(): MutableLiveData<Event<List<MessageItem>>> =
        selectedMessagesForReplyLiveData

    fun getUnreadCountLiveData(): LiveData<Event<Int>> = unreadCountLiveData
    fun getMediaUploadPendingLiveData(): LiveData<Event<Boolean>> = mediaUploadPendingLiveData
    fun getUploadStatusLiveData(): MutableLiveData<UploadFile> = uploadStatusLiveData
    fun getLoadNewMessagesEvents(): LiveData<Event<LoadPrevMessagesApiResource>> =
        loadNewMessagesLiveData

    fun getLoadPrevMessagesEvents(): LiveData<Event<LoadPrevMessagesApiResource>> =
        loadPrevMessagesLiveData

    fun logAnalyticsEvent(eventName: String, params: Map<String, Any>?) {
        analytics.trackEvent(eventName, params, true)
    }

    /**
     * getMessagesLiveData and getAllMessages run the same DAO query. Both close their Realm
     * instance before returning the query's LiveData.
     */
    fun getMessagesLiveData(): LiveData<List<MessageEntity>> =
        Realm.getDefaultInstance().use {
            getMessageDao(it).getMessages()
        }

    fun getSelectedMessagesLiveData(): LiveData<List<MessageEntity>> =
        Realm.getDefaultInstance().use {
            getMessageDao(it).getSelectedMessages()
        }

    fun getAllMessages(): LiveData<List<MessageEntity>> =
        Realm.getDefaultInstance().use {
            getMessageDao(it).getMessages()
        }

    /**
     * Observes the profile row for the stored patient id with observeForever and maps each
     * emission into a new LiveData. Every call adds one more permanent observer.
     */
    fun getProfileDetails(): LiveData<ProfileDetails> {
        val profileDetailsLiveData = MutableLiveData<ProfileDetails>()

        Realm.getDefaultInstance().use {
            getProfileDao(it)
                .loadById(pref.getPatientId())
                .observeForever { profileDetails -> profileDetailsLiveData.postValue(profileDetails.toProfileDetails()) }
        }

        return profileDetailsLiveData
    }

    /**
     * Requests messages newer than the latest local message not sent by the user. If there is no
     * such row, no request is made.
     */
    fun getLatestPendingMessages() {
        getLastPendingMessageId()?.let { pendingID ->
            fetchMessagesAfter(pendingID)
        }
    }

    /**
     * Null when no stored message has a sender other than the current user.
     */
    private fun getLastPendingMessageId(): Int? {
        return Realm.getDefaultInstance().use {
            getMessageDao(it).getLatestMessageIdExcludingSender(UserSession.currentUserId() ?: "")
        }
    }

    /**
     * The DAO's latest received message, used for the last-seen text and for cursor updates.
     */
    private fun getLatestMessageItem(): MessageItem? {
        return Realm.getDefaultInstance().use {
            getMessageDao(it).getLatestReceivedMessage()
        }
    }

    private fun getPendingMessageItem(): MessageItem? {
        return Realm.getDefaultInstance().use {
            getMessageDao(it).getPendingDownload()
        }
    }

    /**
     * Looks up a stored message by its client-side trackId, which is the key both the send and
     * download paths use.
     */
    private fun getMessageItemByTrackId(trackId: String): MessageItem? {
        return Realm.getDefaultInstance().use {
            getMessageDao(it).getMessageByTrackId(trackId)
        }
    }

    /**
     * Maps a transfer id back to the message trackId through the observer id that uploadMediaFile
     * stored on the row. Returns null if no row carries that id.
     */
    private fun getTrackIdById(id: Int): String? {
        return Realm.getDefaultInstance().use {
            getMessageDao(it).getTrackIdByObserverId(id)
        }
    }

    /**
     * Only raises the media-received event; it starts no download itself.
     */
    fun checkPendingDownloads() {
        if (getPendingMessageItem() != null) {
            mediaReceivedLiveData.postValue(Event(true))
        }
    }

    /**
     * Downloads the attachment of the DAO's pending download row, or resets pending downloads when
     * there is none. The catch logs an IllegalArgumentException raised while setting up the task.
     * The observer on the reset result does nothing.
     */
    fun getMessageDeleteState() {
        val pendingMessage = getPendingMessageItem()
        if (pendingMessage != null) {
            try {
                downloadAttachment(
                    pendingMessage.attachmentType!!,
                    pendingMessage.attachmentLink!!,
                    pendingMessage.trackId!!
                )
            } catch (e: IllegalArgumentException) {
                Log.e(TAG, e.message.toString())
            }
        } else {
            resetPendingDownloads().observeForever { }
        }
    }

    /**
     * Same steps as getMessageDeleteState but for the row with this trackId. An unknown trackId
     * falls back to resetting pending downloads instead of downloading.
     */
    fun downloadMediaByTrackId(trackId: String) {
        val messageItem = getMessageItemByTrackId(trackId)
        if (messageItem != null) {
            try {
                downloadAttachment(
                    messageItem.attachmentType!!,
                    messageItem.attachmentLink!!,
                    messageItem.trackId!!
                )
            } catch (e: IllegalArgumentException) {
                Log.e(TAG, e.message.toString())
            }
        } else {
            resetPendingDownloads().observeForever { }
        }
    }

    private fun resetPendingDownloads(): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().use {
            getMessageDao(it).resetPendingDownloads()
        }

    /**
     * Removes rows locally by message id, both after the server confirms a delete and when a
     * deleteCursor event arrives.
     */
    private fun deleteMessagesById(messageIds: List<Int>): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().use {
            getMessageDao(it).deleteMessagesByIds(messageIds.toMutableList())
        }

    /**
     * Resets message selection through the DAO. deleteMessages calls it when it has no ids to send
     * to the server.
     */
    fun clearSelectedMessages(): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().use {
            getMessageDao(it).resetMessageSelection()
        }

    internal fun notifyMessageSelected() {
        messageSelected.postValue(Event(true))
    }

    internal fun notifyMessagesDeleted() {
        messagesDeleted.postValue(Event(true))
    }

    /**
     * An empty list posts nothing; otherwise the entities are mapped to items and posted as the
     * reply selection.
     */
    internal fun notifySelectedForReply(entities: List<MessageEntity>) {
        if (entities.isNotEmpty()) {
            val messageItems = entities.toMessageItems()

            selectedMessagesForReplyLiveData.postValue(Event(messageItems))
        }
    }

    /**
     * Keeps only messages whose sender is the current user. Example: selecting three messages, one
     * of them the user's, sends one id. Selecting only coach messages gives an empty list, which
     * deleteMessages treats as a local clear with no request.
     */
    internal fun deleteOwnMessages(messages: List<MessageEntity>?) {
        if (messages != null && messages.isNotEmpty()) {
            val ownMessageIds = messages.mapNotNull {
                if (it.senderId == UserSession.currentUserId()) it.messageId else null
            }

            deleteMessages(ownMessageIds)
        }
    }

    internal fun updateHasMoreMessages(size: Int) {
        when {
            // Empty pages and pages under 50 mark all messages loaded; pages of 50 or more keep
            // paging enabled.
            size == 0 -> pref.setAllMessagesLoaded(true)

            size >= 50 -> pref.setAllMessagesLoaded(false)

            size < 50 -> pref.setAllMessagesLoaded(true)
        }
    }

    /**
     * Writes the liked flag locally; likeMessage and unlikeMessage call it only after the server
     * confirms.
     */
    private fun updateMessageLike(messageId: Int, liked: Boolean): MutableLiveData<Boolean> {
        return Realm.getDefaultInstance().use {
            getMessageDao(it).setMessageLiked(messageId, liked)
        }
    }

    /**
     * Copies the conversation id, unread count, last activity time and both sides' cursors from
     * the metadata into preferences. It then decides how to load messages by comparing the stored
     * last message id with the metadata's id. The stored id is read first, before any metadata is
     * written.
     */
    private fun applyMetadata(metadata: Metadata) {
        val storedLastMessageId = pref.getStoredLastMessageId()

        pref.setConversationId(metadata.getConvId())
        pref.setUnreadMessageCount(metadata.getUnreadCount())
        pref.setLastActiveTime(metadata.getLastMessageAt() ?: 0L)
        pref.setCursorUserId(metadata.getUser())
        pref.setHcReadCursor(metadata.getReadCursor() ?: 0)
        pref.setHcDeliveryCursor(metadata.getDeliveryCursor() ?: 0)
        pref.setUserReadCursor(metadata.getSelfReadCursor() ?: 0)
        pref.setUserDeliveryCursor(metadata.getSelfDeliveryCursor() ?: 0)

        // Missing last-message details give 0.
        lastMessageId = metadata.getLastMessageDetails()?.getId() ?: 0

        chatUserMetaData.postValue(Event(metadata))

        // The chat unread count is pushed to the UI and stored only when positive, so a count of 0
        // leaves the earlier chat unread value in place.
        if (metadata.getUnreadCount() > 0) {
            unreadCountLiveData.postValue(Event(metadata.getUnreadCount()))
            pref.setChatUnreadCount(metadata.getUnreadCount())
        }

        // The metadata's user field chooses which of its two read cursors becomes the seen cursor;
        // a missing cursor stores -1.
        if (metadata.getUser() == UserSession.currentUserId()) {
            pref.setSeenCursor(metadata.getReadCursor() ?: -1)
        } else {
            pref.setSeenCursor(metadata.getSelfReadCursor() ?: -1)
        }

        // Stored 45 with metadata 45 reports success and resumes a pending upload, and stored 40
        // with metadata 45 fetches after the newest local message not sent by the user. Metadata
        // with no last message reports success only, and a stored id of 0 or below requests the
        // latest page instead.
        if (storedLastMessageId > 0) {
            val latestMessageId = metadata.getLastMessageDetails()?.getId() ?: 0

            if (latestMessageId > 0) {
                // When no local message from the other side exists, nothing is fetched and no
                // success is posted from this branch.
                if (latestMessageId > storedLastMessageId) {
                    getLastPendingMessageId()?.let { pending ->
                        fetchMessagesAfter(pending)
                    }
                } else {
                    loadNewMessagesLiveData.postValue(Event(LoadPrevMessagesApiResource.SUCCESS))
                    resumePendingUpload()
                }
            } else {
                loadNewMessagesLiveData.postValue(Event(LoadPrevMessagesApiResource.SUCCESS))
            }
        } else {
            // With no stored last message id, the latest 50 messages are requested by conversation
            // id. Neither fetch flag is set, so fetchMessages reports progress on the older-pages
            // stream.
            val conversationIdQueryMap = ArrayMap<String, Any>()

            conversationIdQueryMap["conversationId"] = pref.getConversationId()
            conversationIdQueryMap["type"] = "latestWithConversationId"
            conversationIdQueryMap["count"] = 50

            fetchMessages(conversationIdQueryMap)
        }
    }

    /**
     * Delays delivery of a paging result by 1500 ms through PostInHandlerAction. The no-argument
     * Handler binds to the Looper of the thread that makes the first call, so that thread must
     * have one.
     */
    internal fun postInHandler(data: Event<LoadPrevMessagesApiResource>) {
        if (handler == null) {
            handler = Handler()
        }

        handler?.let { _handler ->
            runAfterDelay(_handler, 1500L, PostInHandlerAction(this, data))
        }
    }

    /**
     * Takes the trackId from a send request map, or an empty string when the key is absent. It
     * marks that row through setMessageFailed and raises the database event if the write reports
     * true.
     */
    private fun observeMessageByTrackId(conversationIdQueryMap: ArrayMap<String, Any>) {
        val trackId = if (conversationIdQueryMap.containsKey("trackId")) {
            conversationIdQueryMap["trackId"] as String
        } else {
            ""
        }
        getMessageByTrackIdLive(trackId).observeForever { notifyDbUpdated(it) }
    }

    /**
     * Returns the Boolean result of MessageDao.setMessageFailed for this trackId.
     */
    private fun getMessageByTrackIdLive(trackId: String): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().use {
            getMessageDao(it).setMessageFailed(trackId)
        }

    /**
     * Splits a page into the user's own messages and everyone else's. Example: ids 10 (self), 11
     * and 12 (coach) store 10 as the last own id and use 12 for the other side. 12 raises the seen
     * cursor if it was lower and is sent as the delivery cursor if above the sent one. It is sent
     * as the read cursor only while the app is in the foreground.
     */
    internal fun updateReadCursors(list: List<Message>) {
        val userId = UserSession.currentUserId() ?: ""

        val selfMessages = list.filter { it.sender == userId }

        val selfMaxMessage = selfMessages.maxByOrNull { it.id }

        selfMaxMessage?.let {
            pref.setLastOwnMessageId(it.id)
        }

        val otherMessages = list.filter { it.sender != userId }

        val otherMaxMessage = otherMessages.maxByOrNull { it.id }

        // The seen cursor only moves forward here, unlike the message handlers in
        // onMessageArrived, which set it outright.
        otherMaxMessage?.let { maxMessage ->
            if (maxMessage.id > pref.getSeenCursor()) {
                pref.setSeenCursor(maxMessage.id)
            }

            if (maxMessage.id > pref.getSentDeliveryCursor()) {
                sendDeliveryCursor(maxMessage.id)
            }

            if (maxMessage.id > pref.getSentReadCursor() && ElravoApp.isAppInForeground()) {
                updateReadCursor(maxMessage.id)
            }
        }
    }

    /**
     * Runs after resetTransfer for a cancelled upload: it frees the send flag and posts CANCELLED
     * for the trackId. 100 ms later it raises the message-selected event. Observer callbacks run
     * on the main thread, so the new Handler binds there.
     */
    private fun onUploadCancelled(trackId: String, isValid: Boolean) {
        if (isValid) {
            sendingMessage = false
            uploadStatusLiveData.postValue(
                UploadFile(
                    trackId,
                    0,
                    UploadStatus.CANCELLED
                )
            )
            Handler().postDelayed({ notifyMessageSelected() }, 100L)
        }
    }

    /**
     * Runs once the row has been marked failed after an unsuccessful upload. It frees the send
     * flag and posts ERROR for the trackId, then raises the messages-deleted event 100 ms later on
     * the main thread.
     */
    private fun onUploadFailed(trackId: String, isValid: Boolean) {
        if (isValid) {
            sendingMessage = false
            uploadStatusLiveData.postValue(
                UploadFile(
                    trackId,
                    0,
                    UploadStatus.ERROR
                )
            )
            Handler().postDelayed({ notifyMessagesDeleted() }, 100L)
        }
    }

    /**
     * Each download end handler acts only if the progress write succeeded. It posts the final
     * download state to the UI, then calls clearDownloadTransfer for the transfer id and raises
     * the database event if that write reports true.
     */
    private fun onDownloadCompleted(transferId: Int, isValid: Boolean) {
        if (isValid) {
            downloadStatusLiveData.postValue(DownloadFile(100, DownloadStatus.DOWNLOADED))
            markDownloadState(transferId).observeForever { notifyDbUpdated(it) }
        }
    }

    private fun onDownloadFailed(transferId: Int, isValid: Boolean) {
        if (isValid) {
            downloadStatusLiveData.postValue(DownloadFile(0, DownloadStatus.ERROR))
            markDownloadState(transferId).observeForever { notifyDbUpdated(it) }
        }
    }

    private fun onDownloadCancelled(transferId: Int, isValid: Boolean) {
        if (isValid) {
            downloadStatusLiveData.postValue(
                DownloadFile(
                    0,
                    DownloadStatus.CANCELLED
                )
            )
            markDownloadState(transferId).observeForever { notifyDbUpdated(it) }
        }
    }

    /**
     * Saves a notification payload, whose message fields sit under data while sender, type and
     * rich_text sit at the top level. It fills the entity by hand rather than through
     * toMessageEntity.
     */
    private fun saveIncomingMessage(
        messageEntity: Ref.ObjectRef<MessageEntity?>,
        msg: JSONObject
    ) {
        val entity = MessageEntity()
        val msgData = msg.getJSONObject("data")

        // A missing or unreadable trackId in data falls back to a freshly generated id, so the row
        // still gets one.
        val trackId: String = try {
            msg.getJSONObject("data").getTrackId()
        } catch (e: Exception) {
            generateMessageId()
        }

        entity.trackId = trackId
        entity.senderId = msg.optStringValue("sender")
        entity.messageId = msgData.optIntValue("id")
        entity.messageType = msg.optStringValue("type")
        entity.body = msgData.optStringValue("message")
        entity.mimeType = msgData.optStringValue("type")

        val timeStampString = msgData.optStringValue("created_at")

        // created_at is parsed twice, so the server and local timestamps start out equal.
        entity.timeStamp = parseDateTime(timeStampString).millis
        entity.localTimeStamp = parseDateTime(timeStampString).millis
        // Passes the fixed -1 to mapMimeToType as the sender rather than the payload's sender.
        entity.viewType = mapMimeToType(
            "-1",
            UserSession.currentUserId(),
            msgData.optStringValue("type")
        )
        entity.richText = msg.optJsonObject("rich_text").toString()

        messageEntity.element = entity

        // Both cursors go out for every notification, with no sender or foreground check. Each is
        // still dropped when it is not above the value already sent.
        sendDeliveryCursor(entity.messageId)
        updateReadCursor(entity.messageId)

        saveMessageEntity(entity).observeForever { notifyDbUpdated(it) }
    }

    /**
     * Posts PENDING with 0 progress; sendMediaByStatus uses it when another send holds the flag.
     */
    private fun markUploadPending(trackId: String) {
        uploadStatusLiveData.postValue(UploadFile(trackId, 0, UploadStatus.PENDING))
    }

    /**
     * Upload completion after the progress write succeeded. It posts UPLOADED with an empty
     * trackId, so the UI is not told which message finished, then hands off to updateUploadResult
     * to post the message.
     */
    private fun onUploadSuccess(transferId: Int, isValid: Boolean) {
        if (isValid) {
            uploadStatusLiveData.postValue(UploadFile("", 100, UploadStatus.UPLOADED))
            updateUploadResult(transferId, true)
        }
    }

    private fun markDownloadState(transferId: Int): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().use {
            getMessageDao(it).clearDownloadTransfer(transferId)
        }

    /**
     * Called after resetTransfer, with sendNow true for a finished upload and false for a failed
     * one. A finished upload re-reads the row, whose attachment link by then comes from the DAO,
     * and posts it. A failed one marks the row failed.
     */
    private fun sendMediaIfUploaded(
        sendNow: Boolean,
        trackId: String,
        isValid: Boolean
    ) {
        if (isValid) {
            if (sendNow) {
                val messageItem = getMessageItemByTrackId(trackId)

                // Rebuilds the replied-to message from the reply fields of the stored item
                val replyItem = MessageItem(0, -1)
                // A stored message that is not a reply leaves these fields empty or 0, and
                // messageId 0 later keeps replyTo out of the request.
                replyItem.trackId = messageItem?.replyTrackId ?: ""
                replyItem.messageId = messageItem?.replyMessageId ?: 0
                replyItem.mimeType = messageItem?.replyMimeType
                replyItem.body = messageItem?.replyBody
                replyItem.senderId = messageItem?.replySenderId
                replyItem.replySenderName = messageItem?.replySenderName
                replyItem.attachmentLink = messageItem?.replyAttachmentLink
                replyItem.attachmentType = messageItem?.replyAttachmentType
                replyItem.attachmentLocalPath = messageItem?.replyAttachmentLocalPath
                replyItem.attachmentWidth = messageItem?.replyAttachmentWidth ?: 0
                replyItem.attachmentHeight = messageItem?.replyAttachmentHeight ?: 0
                replyItem.rich_text = messageItem?.replyRichText

                logMessage("Message In DB After Upload: $messageItem")

                // If the row can no longer be found, nothing is posted.
                if (messageItem != null) {
                    logMessage(
                        "CHAT MEDIA SEND STEP 2: ${messageItem.trackId} $sendingMessage"
                    )
                    sendMessageRequest(
                        messageItem.body!!,
                        messageItem.trackId!!,
                        messageItem.clientId!!,
                        messageItem.conversationId,
                        messageItem.mimeType!!,
                        arrayOf(
                            UserSession.currentUserId() ?: "",
                            ElravoPreferences().getHealthCoachId() ?: ""
                        ),
                        messageItem.senderId!!,
                        messageItem.messageType!!,
                        messageItem.attachmentLink!!,
                        messageItem.attachmentType!!,
                        messageItem.attachmentWidth.toDouble(),
                        messageItem.attachmentHeight.toDouble(),
                        replyItem,
                        messageItem.localTimeStamp
                    )

                    pref.setLastMessageTime(messageItem.localTimeStamp)
                }
            } else {
                // The row is marked failed first; onUploadFailed then frees the flag and notifies,
                // but only if that write reported true.
                getMessageByTrackIdLive(trackId).observeForever { onUploadFailed(trackId, it) }
            }
        }
    }

    /**
     * Runs after a new media row is saved. If no send is under way it takes the flag and branches
     * on the requested status: UPLOADING starts the upload, ERROR reports Failed, and the other
     * statuses just release the flag. Example: two photos sent back to back make the first upload
     * while the second finds the flag taken and is marked pending.
     */
    private fun sendMediaByStatus(
        uploadStatus: UploadStatus,
        messageEntity: MessageEntity,
        trackId: String,
        attachMimeType: String,
        newFilePath: String,
        isValid: Boolean
    ) {
        if (isValid) {
            messageStatusLiveData.postValue("Uploading..")
            if (!sendingMessage) {
                sendingMessage = true

                when (uploadStatus) {
                    UploadStatus.UPLOADING -> {
                        pref.setLastMessageTime(messageEntity.localTimeStamp)

                        sendingMessage = true

                        logMessage("CHAT MEDIA SEND STEP 0: $trackId $sendingMessage")

                        uploadMediaFile(
                            attachMimeType,
                            newFilePath,
                            trackId
                        )
                    }

                    UploadStatus.CANCELLED, UploadStatus.PENDING, UploadStatus.UPLOADED -> {
                        sendingMessage = false
                    }

                    UploadStatus.ERROR -> {
                        messageStatusLiveData.postValue("Failed")
                        sendingMessage = false
                    }

                    else -> {
                    }
                }
            } else {
                // Another send holds the flag, so the row is marked through updatePendingStatus
                // with deliver true and the UI is told it is PENDING. The file is not uploaded on
                // this call.
                updateSentStatus(trackId, deliver = true).observeForever { markUploadPending(trackId) }
            }
        }
    }

    /**
     * Only a page of exactly 50 triggers another fetch, starting after the message with the latest
     * timestamp. Example: a page of ids 101 to 150 in time order fetches after 150, while a page
     * of 49 stops here.
     */
    internal fun fetchMessagesIfFull(list: List<Message>) {
        if (list.size == 50) {
            list.maxByOrNull { it.timestamp }?.let {
                fetchMessagesAfter(it.id)
            }
        }
    }

    /**
     * Newer-message query: greaterThan from fromId, 50 per page, reported on the new-messages
     * stream.
     */
    private fun fetchMessagesAfter(fromId: Int) {
        val conversationIdQueryMap = ArrayMap<String, Any>()
        conversationIdQueryMap["conversationId"] = pref.getConversationId()
        conversationIdQueryMap["fromId"] = fromId
        conversationIdQueryMap["type"] = "withConvAndMessageId"
        conversationIdQueryMap["direction"] = "greaterThan"
        conversationIdQueryMap["count"] = 50

        fetchMessages(conversationIdQueryMap, isFetchNew = true)
    }

    /**
     * Older-message query: lesserThan from fromId, 50 per page, reported on the older-pages stream
     * with isFetchTop.
     */
    fun fetchMessagesBefore(fromId: Int) {
        val conversationIdQueryMap = ArrayMap<String, Any>()
        conversationIdQueryMap["conversationId"] = pref.getConversationId()
        conversationIdQueryMap["fromId"] = fromId
        conversationIdQueryMap["type"] = "withConvAndMessageId"
        conversationIdQueryMap["direction"] = "lesserThan"
        conversationIdQueryMap["count"] = 50

        fetchMessages(conversationIdQueryMap, isFetchTop = true)
    }

    private fun fetchMessages(
        conversationIdQueryMap: ArrayMap<String, Any>,
        isFetchNew: Boolean = false,
        isFetchTop: Boolean = false
    ) {
        // Skipped while metadata is loading or after it failed. A skipped call posts no loading
        // event at all.
        if (chatApiStatus != ChatApiStatus.IN_PROGRESS && chatApiStatus != ChatApiStatus.FAILED) {
            logMessage("GET MESSAGES API REQ: $conversationIdQueryMap")
            // Older pages and the plain first load report LOADING on loadPrev, and fetches after
            // the newest message report it on loadNew. The shown callers never set both flags.
            if (isFetchTop) {
                loadPrevMessagesLiveData.postValue(Event(LoadPrevMessagesApiResource.LOADING))
            }
            if (!isFetchTop && !isFetchNew) {
                loadPrevMessagesLiveData.postValue(Event(LoadPrevMessagesApiResource.LOADING))
            }
            if (isFetchNew) {
                loadNewMessagesLiveData.postValue(Event(LoadPrevMessagesApiResource.LOADING))
            }
            // The response goes to GetMessagesObserver on the main thread together with the two
            // flags and this repo.
            api.getMessages(
                "https://chat.messaging.example/message/getMessages",
                getAuthToken(),
                conversationIdQueryMap
            )
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.main())
                .subscribe(GetMessagesObserver(this, isFetchTop, isFetchNew))
        }
    }

    /**
     * Runs after an incoming row is saved and acts only if the save reported true. It raises the
     * database event and, for rows with a non-empty attachment type, marks the download PENDING
     * and raises media-received unless the file already exists locally. Example: an image already
     * in the media folder raises only the database event. A null link, or one with no local file,
     * is marked PENDING.
     */
    private fun notifyMediaReceivedIfPresent(message: MessageEntity, isValid: Boolean) {
        if (isValid) {
            observeDbLiveData.postValue(Event(true))

            val attachmentType = message.attachmentType
            if (attachmentType != null && attachmentType.isNotEmpty()) {
                val attachmentLink = message.attachmentLink
                if (attachmentLink != null) {
                    if (!File(findLocalFile(attachmentLink)).exists()) {
                        message.trackId?.let { updateMediaReceived(it) }
                        mediaReceivedLiveData.postValue(Event(true))
                    }
                } else {
                    message.trackId?.let { updateMediaReceived(it) }
                    mediaReceivedLiveData.postValue(Event(true))
                }
            }
        }
    }

    private fun updateMediaReceived(trackId: String): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().use {
            MessageDao(it).setDownloadStatus(trackId, DownloadStatus.PENDING)
        }

    /**
     * Resumes one row returned by getFailedMessage. A text row is resent, and a media row is
     * uploaded again or posted depending on its stored upload status. A row with a null attachment
     * type is left alone.
     */
    internal fun resumePendingUpload() {
        val messageItem = Realm.getDefaultInstance().use {
            MessageDao(it).getFailedMessage()
        }

        if (messageItem != null) {
            val attachmentType = messageItem.attachmentType
            if (attachmentType != null) {
                // A text row goes back through sendMessageRequest with no reply item, so a retried
                // reply is sent without replyTo.
                if (attachmentType.isEmpty()) {
                    sendMessageRequest(
                        messageItem.body ?: "",
                        messageItem.trackId ?: "",
                        messageItem.clientId ?: "",
                        messageItem.conversationId,
                        messageItem.mimeType ?: "",
                        arrayOf(
                            UserSession.currentUserId() ?: "",
                            ElravoPreferences().getHealthCoachId() ?: ""
                        ),
                        messageItem.senderId ?: "",
                        messageItem.messageType ?: "",
                        messageItem.attachmentLink ?: "",
                        messageItem.attachmentType ?: "",
                        messageItem.attachmentWidth.toDouble(),
                        messageItem.attachmentHeight.toDouble(),
                        null,
                        messageItem.localTimeStamp
                    )
                } else {
                    logMessage("CHAT MEDIA SEND STEP -1 $sendingMessage")

                    val uploadStatus = messageItem.uploadStatus

                    if (!uploadStatus.isNullOrEmpty()) {
                        // The stored status is an enum name. A name that matches no UploadStatus
                        // value reaches the empty branch and nothing happens.
                        when (UploadStatus.values().firstOrNull { it.name == uploadStatus }) {
                            // Pending or failed media is uploaded again only when no send holds
                            // the flag; otherwise this call does nothing.
                            UploadStatus.PENDING, UploadStatus.ERROR -> {
                                if (!sendingMessage) {
                                    sendingMessage = true

                                    uploadMediaFile(
                                        messageItem.attachmentType!!,
                                        messageItem.attachmentLocalPath!!,
                                        messageItem.trackId!!
                                    )
                                }
                            }

                            // An upload that ended while its own send is under way (the flag is held from the
                            // upload's start to the send's answer) is sent by that send, not again from here; a
                            // send from here holds the flag too, so no other upload and post overlaps it. A post
                            // made in this run (postedMedia) waits for the server's copy instead of going again.
                            UploadStatus.UPLOADED -> if (!sendingMessage && (messageItem.trackId ?: "") !in postedMedia) {
                                sendingMessage = true
                                sendMessageRequest(
                                    messageItem.body ?: "",
                                    messageItem.trackId ?: "",
                                    messageItem.clientId ?: "",
                                    messageItem.conversationId,
                                    messageItem.mimeType ?: "",
                                    arrayOf(
                                        UserSession.currentUserId() ?: "",
                                        ElravoPreferences().getHealthCoachId() ?: ""
                                    ),
                                    messageItem.senderId ?: "",
                                    messageItem.messageType ?: "",
                                    messageItem.attachmentLink ?: "",
                                    messageItem.attachmentType ?: "",
                                    messageItem.attachmentWidth.toDouble(),
                                    messageItem.attachmentHeight.toDouble(),
                                    null,
                                    messageItem.localTimeStamp
                                )
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Upload failure after the progress write. It posts ERROR with an empty trackId and calls
     * updateUploadResult with false, which ends in the row being marked failed.
     */
    private fun onUploadFailedStatus(transferId: Int, isValid: Boolean) {
        if (isValid) {
            uploadStatusLiveData.postValue(UploadFile("", 0, UploadStatus.ERROR))
            updateUploadResult(transferId, false)
        }
    }

    /**
     * Upload cancellation after the progress write. It posts CANCELLED without a trackId, then
     * resets the row's transfer and lets onUploadCancelled free the flag.
     */
    private fun onUploadCancelledCleanup(transferId: Int, isValid: Boolean) {
        if (isValid) {
            uploadStatusLiveData.postValue(
                UploadFile(
                    "",
                    0,
                    UploadStatus.CANCELLED
                )
            )
            getTrackIdById(transferId)?.let { trackId ->
                updateMessageStatus(trackId).observeForever { onUploadCancelled(trackId, it) }
            }
        }
    }

    /**
     * Finds the row for the transfer and calls resetTransfer on it. Only after that write reports
     * back does sendMediaIfUploaded post the message or mark it failed. A transfer id with no row
     * does nothing.
     */
    private fun updateUploadResult(transferId: Int, success: Boolean) {
        getTrackIdById(transferId)?.let { trackId ->
            updateMessageStatus(trackId).observeForever { sendMediaIfUploaded(success, trackId, it) }
        }
    }

    /**
     * The progress writes are keyed by transfer id. onProgressChanged calls them without observing
     * the result, while the terminal states chain their handlers on it.
     */
    private fun updateUploadStatus(transferId: Int, progress: Int, status: UploadStatus): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().use {
            getMessageDao(it).updateUploadProgress(transferId, progress, status)
        }

    private fun updateDownloadStatus(transferId: Int, progress: Int, status: DownloadStatus): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().use {
            getMessageDao(it).updateDownloadProgress(transferId, progress, status)
        }

    /**
     * deliver is true when a media send found the flag taken and false when a text send did.
     */
    private fun updateSentStatus(trackId: String, deliver: Boolean): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().use {
            getMessageDao(it).updatePendingStatus(trackId, deliver)
        }

    private fun updateMessageStatus(trackId: String): MutableLiveData<Boolean> =
        Realm.getDefaultInstance().use {
            MessageDao(it).resetTransfer(trackId)
        }

    /**
     * With ids, asks the server to delete them and removes the local rows only on confirmation.
     * With an empty list it only clears the selection and reports the deletion, with no request.
     */
    fun deleteMessages(messageIds: List<Int>) {
        if (messageIds.isNotEmpty()) {
            val mapMessages = DeleteMessageRequest()

            mapMessages.conversationId = pref.getConversationId()
            mapMessages.messages = messageIds

            api.deleteMessage(
                "https://chat.messaging.example/message/deleteMessages",
                getAuthToken(),
                mapMessages
            )
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.main())
                .subscribe(object : SingleObserver<DeleteMessageResponse> {

                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {
                        crashLog.logException(e)
                        logMessage("Error Delete Messages: ", e)
                    }

                    override fun onSuccess(response: DeleteMessageResponse) {
                        // Local rows go only when the server's reply text matches exactly; any
                        // other reply leaves them and is only passed to logMessage.
                        if (response.message == "messages deleted") {
                            deleteMessagesById(messageIds).observeForever { deleted ->
                                if (deleted) {
                                    messagesDeleted.postValue(Event(true))
                                }
                            }
                        } else {
                            logMessage("Error Delete Messages")
                        }
                    }
                })
        } else {
            clearSelectedMessages()
            messagesDeleted.postValue(Event(true))
        }
    }

    /**
     * Builds a chat download task for the attachment and submits it to fileTransferManager. The
     * file is first written to the app cache and has its final place in the media folder, both
     * under the last segment of the link.
     */
    private fun downloadAttachment(mimeType: String, attachmentLink: String, trackId: String) {
        val downloadTransferTask: TransferTask = DownloadTransferTask()

        downloadTransferTask.appModule = AppModule.CHAT
        downloadTransferTask.attachMimeType = mimeType
        downloadTransferTask.attachmentLink = attachmentLink
        downloadTransferTask.trackId = trackId

        // Only image chooses a different bucket below; video, pdf and unrecognised types all use
        // the multimedia bucket.
        val typeFile = when {
            mimeType.contains("image") -> "image"
            mimeType.contains("video") -> "video"
            mimeType.contains("pdf") -> "pdf"
            else -> ""
        }

        downloadTransferTask.bucketName =
            if (typeFile == "image") {
                "chat-media-bucket"
            } else {
                "chat-media-bucket-multimedia"
            }

        // Example: a link ending in /chat/123/photo.jpg gives photo.jpg. A link without a slash
        // gives -1 plus 1, which is 0, so the whole link is used.
        val s3Filename = attachmentLink.substring(attachmentLink.lastIndexOf('/') + 1)

        downloadTransferTask.localFilePath = MQTTChatConstants.getMediaFileUrl() + s3Filename
        downloadTransferTask.localFilePathTemp =
            ElravoApp.appContext.cacheDir.absolutePath + File.separator + s3Filename

        fileTransferManager.submitTask(downloadTransferTask)
    }

    fun downloadMediaFile(mimeType: String, attachmentLink: String, trackId: String) {
        downloadAttachment(mimeType, attachmentLink, trackId)
    }

    /**
     * Marks the row UPLOADING, tells the UI, then starts an S3 upload with this repo as its
     * listener and records the transfer id. State and progress callbacks can then be tied back to
     * the message.
     */
    private fun uploadMediaFile(mimeType: String, filePath: String, trackId: String) {
        val status = UploadStatus.UPLOADING

        // The row is marked UPLOADING before the transfer exists; the result of this write is not
        // observed.
        Realm.getDefaultInstance().use {
            MessageDao(it).setUploadStatus(trackId, status)
        }

        uploadStatusLiveData.postValue(UploadFile(trackId, 0, status))

        logMessage(uploadStatusLiveData.value.toString())

        val typeFile = when {
            mimeType.contains("image") -> "image"
            mimeType.contains("video") -> "video"
            mimeType.contains("pdf") -> "pdf"
            mimeType.contains("audio") -> "audio"
            else -> ""
        }

        try {
            val file = File(filePath)
            // The object key is the user id, a slash and the result of getFileName. A missing user
            // id leaves the key starting with a slash.
            val s3Filename = "${UserSession.currentUserId() ?: ""}/${getFileName(filePath)}"

            val transferUtility = AmazonS3TransferUtility.companion.getOrCreateTransferUtility()
            // An image goes to the image bucket and every other type goes to the multimedia
            // bucket.
            val observer = transferUtility?.upload(
                if (typeFile == "image") {
                    "chat-media-bucket"
                } else {
                    "chat-media-bucket-multimedia"
                },
                s3Filename,
                file,
                // The listener goes with the transfer: set after it has started, it misses a transfer already ended.
                ObjectMetadata(),
                null,
                this
            )

            // If the transfer utility or its observer is null, the id becomes 0, which is still
            // recorded as an upload and stored on the row.
            val transferId = observer?.id ?: 0

            // Marks the id as an upload for onStateChanged, onProgressChanged and onError, which
            // handle any id not marked 2 as a download.
            transferObserversIdMap[transferId] = 2

            // Stores the transfer id on the row, so callbacks that carry only the id can find the
            // trackId through getTrackIdById.
            Realm.getDefaultInstance().use {
                MessageDao(it).setUploadObserverId(trackId, transferId)
            }.observeForever { }
        } catch (e: Exception) {
            // A failure while setting up the upload only frees the send flag.
            sendingMessage = false
        }
    }

    /**
     * Public entry to uploadMediaFile; it neither checks nor takes sendingMessage.
     */
    fun uploadAttachment(mimeType: String, filePath: String, trackId: String) {
        uploadMediaFile(mimeType, filePath, trackId)
    }

    /**
     * Fixes the mime type to text/plain and the message type to conversation, then passes
     * everything else to sendMessageRequest.
     */
    private fun sendTextMessage(
        message: String,
        trackId: String,
        clientId: String,
        conversationId: Long,
        participants: Array<String>,
        sender: String,
        attachmentLink: String,
        attachmentType: String,
        width: Double,
        height: Double,
        replyItem: MessageItem?,
        milliSeconds: Long
    ) {
        sendMessageRequest(
            message,
            trackId,
            clientId,
            conversationId,
            "text/plain",
            participants,
            sender,
            "conversation",
            attachmentLink,
            attachmentType,
            width,
            height,
            replyItem,
            milliSeconds
        )
    }

    /**
     * Builds a local row for a new text message, marked not yet sent and carrying the reply fields
     * if any, saves it, then sends it. Sending through sendMessageRequest queues nothing: if
     * another send holds the flag, the row is only marked pending.
     */
    fun sendNewTextMessage(
        message: String,
        replyItem: MessageItem? = null
    ) {
        val attachmentLink = ""
        val attachmentMimeType = ""
        val trackId = generateMessageId()
        val conversationId: Long = pref.getConversationId()
        val sender: String = UserSession.currentUserId() ?: ""
        // Example: patient id 42 on a device whose id is abc gives U42-abc.
        val clientId: String = "U${pref.getPatientId()}-$deviceId"
        val milliSeconds: Long = System.currentTimeMillis()
        val participants = arrayOf(
            UserSession.currentUserId() ?: "",
            ElravoPreferences().getHealthCoachId() ?: ""
        )

        // The last message time is stored before the row is saved.
        pref.setLastMessageTime(milliSeconds)

        val messageEntity = MessageEntity()

        messageEntity.apply {
            this.trackId = trackId
            senderId = sender
            this.clientId = clientId
            messageId = 0
            messageType = "conversation"
            mimeType = "text/plain"
            this.conversationId = conversationId
            body = message
            viewType = mapMimeToType(sender, UserSession.currentUserId(), "text/plain")
            timeStamp = milliSeconds
            localTimeStamp = milliSeconds
            attachmentHeight = 0
            attachmentWidth = 0
            this.attachmentLink = attachmentLink
            attachmentType = attachmentMimeType
            attachmentLocalPath = resolveAttachmentPath(attachmentLink)
            isSent = "false"
            isFilePresent = if (attachmentLink.isNotEmpty()) {
                // Looks for an already downloaded copy of the attachment in the media folder
                val fileName = attachmentLink.substring(attachmentLink.lastIndexOf('/') + 1)
                val dir = File(MQTTChatConstants.getMediaFileUrl())
                var foundPath = ""
                if (dir.isDirectory && dir.listFiles() != null) {
                    for (file in dir.listFiles()) {
                        if (file.isFile && file.name == fileName) {
                            foundPath = MQTTChatConstants.getMediaFileUrl() + file.name
                            break
                        }
                    }
                }
                if (foundPath.trim().isEmpty()) "false" else "true"
            } else {
                ""
            }
            // Without a reply item, every reply field is stored as an empty string or 0.
            replyTrackId = replyItem?.trackId ?: ""
            replyMessageId = replyItem?.messageId ?: 0
            replyMimeType = replyItem?.mimeType ?: ""
            replyBody = replyItem?.body ?: ""
            replySenderId = replyItem?.senderId ?: ""
            replyAttachmentLink = replyItem?.attachmentLink ?: ""
            replyAttachmentType = replyItem?.attachmentType ?: ""
            replyAttachmentLocalPath = replyItem?.attachmentLocalPath ?: ""
            replyAttachmentWidth = replyItem?.attachmentWidth ?: 0
            replyAttachmentHeight = replyItem?.attachmentHeight ?: 0

            // replyRichText is set only when the reply has non-empty rich text; otherwise the
            // entity keeps its own default.
            if (!replyItem?.rich_text.isNullOrEmpty()) {
                replyRichText = replyItem!!.rich_text
            }
        }

        // The request starts from the save's observer whatever Boolean it receives, so a failed
        // write still sends.
        saveMessageEntity(messageEntity).observeForever {
            sendTextMessage(
                message,
                trackId,
                clientId,
                conversationId,
                participants,
                sender,
                attachmentLink,
                attachmentMimeType,
                0.0,
                0.0,
                replyItem,
                milliSeconds
            )
        }
    }

    /**
     * Saves a local media row holding the file path and upload status, then lets sendMediaByStatus
     * decide whether to upload now. The attachment link stays empty until the upload path fills
     * it.
     */
    fun sendMediaMessage(
        newFilePath: String,
        message: String,
        attachMimeType: String,
        width: Double,
        height: Double,
        uploadStatus: UploadStatus,
        replyItem: MessageItem?
    ) {
        val trackId = generateMessageId()
        val conversationId: Long = pref.getConversationId()
        val sender: String = UserSession.currentUserId() ?: ""
        val clientId: String = "U${pref.getPatientId()}-$deviceId"
        val milliSeconds: Long = System.currentTimeMillis()

        pref.setLastMessageTime(milliSeconds)

        val messageEntity = MessageEntity()

        messageEntity.apply {
            this.trackId = trackId
            senderId = sender
            this.clientId = clientId
            messageId = 0
            messageType = "conversation"
            // The row's mimeType is text/plain. The real media type is kept in attachmentType,
            // which is what marks the row as media for resumePendingUpload and sendMessageRequest.
            mimeType = "text/plain"
            this.conversationId = conversationId
            body = message
            viewType = mapMimeToType(sender, UserSession.currentUserId(), attachMimeType)
            timeStamp = milliSeconds
            localTimeStamp = milliSeconds
            attachmentHeight = height.toInt()
            attachmentWidth = width.toInt()
            attachmentLink = ""
            attachmentType = attachMimeType
            attachmentLocalPath = newFilePath
            isSent = "false"
            // Stored as the string true or false, depending on whether the file exists at the
            // moment of sending.
            isFilePresent = File(newFilePath).exists().toString()
            // Stored by enum name, which resumePendingUpload later matches against UploadStatus
            // values.
            this.uploadStatus = uploadStatus.toString()
            replyTrackId = replyItem?.trackId ?: ""
            replyMessageId = replyItem?.messageId ?: 0
            replyMimeType = replyItem?.mimeType ?: ""
            replyBody = replyItem?.body ?: ""
            replySenderId = replyItem?.senderId ?: ""
            replyAttachmentLink = replyItem?.attachmentLink ?: ""
            replyAttachmentType = replyItem?.attachmentType ?: ""
            replyAttachmentLocalPath = replyItem?.attachmentLocalPath ?: ""
            replyAttachmentWidth = replyItem?.attachmentWidth ?: 0
            replyAttachmentHeight = replyItem?.attachmentHeight ?: 0
        }

        // sendMediaByStatus acts only if this save reported true.
        saveMessageEntity(messageEntity).observeForever {
            sendMediaByStatus(uploadStatus, messageEntity, trackId, attachMimeType, newFilePath, it)
        }
    }

    /**
     * Builds the send request map and either posts it or, for a text message while another send
     * runs, only marks the row. Text and media differ in how they treat the send flag, as the
     * comment further down explains.
     */
    private fun sendMessageRequest(
        message: String,
        trackId: String,
        clientId: String,
        conversationId: Long,
        mimeType: String,
        participants: Array<String>,
        sender: String,
        messageType: String,
        attachmentLink: String,
        attachmentType: String,
        width: Double,
        height: Double,
        replyItem: MessageItem?,
        milliSeconds: Long
    ) {
        // Nothing is sent when both the body and the attachment type are empty. A media message
        // with an empty caption still goes.
        if (message.isEmpty().not() || attachmentType.isEmpty().not()) {
            val mapMessage = ArrayMap<String, Any>()
            val mapAttachment: SimpleArrayMap<String, Any> = ArrayMap()

            mapMessage["trackId"] = trackId
            mapMessage["conversationId"] = conversationId
            mapMessage["mimeType"] = mimeType
            mapMessage["body"] = message
            mapMessage["participants"] = participants
            mapMessage["sender"] = sender
            mapMessage["type"] = messageType
            mapMessage["clientId"] = clientId
            mapMessage["timestamp"] = milliSeconds

            // replyTo is added only for a reply with a server id; a reply item whose id is 0 is
            // left out.
            replyItem?.let {
                if (it.messageId != 0) {
                    mapMessage["replyTo"] = it.messageId
                }
            }

            // The attachment block needs both link and type. A row whose link is still empty is
            // sent without one, with only its attachment type deciding the media path below.
            if (attachmentLink.isNotEmpty() && attachmentType.isNotEmpty()) {
                mapAttachment.put("link", attachmentLink)
                mapAttachment.put("type", attachmentType)
                mapAttachment.put("width", width.toInt())
                mapAttachment.put("height", height.toInt())
                mapMessage["attachment"] = mapAttachment
            }

            // Media sends do not check the flag. On the upload paths through sendMediaByStatus and
            // resumePendingUpload it was already set before uploading. Text sends take it here. If
            // another send is in flight, the row is only marked through updatePendingStatus with
            // deliver = false and no request is made. A media post already made in this run
            // (postedMedia) is not made again: that path only releases the flag.
            if (attachmentType.isNotEmpty()) {
                logMessage("CHAT MEDIA SEND STEP 3: ${mapMessage.getOrDefault("trackId", null)} $sendingMessage")
                if (postedMedia.add(trackId)) sendMessageApi(mapMessage) else sendingMessage = false
            } else {
                if (!sendingMessage) {
                    sendingMessage = true
                    sendMessageApi(mapMessage)
                } else {
                    updateSentStatus(trackId, deliver = false).observeForever { notifyDbUpdated(it) }
                }
            }
        }
    }

    /**
     * Posts the map to the server; the outcome frees the send flag either way.
     */
    private fun sendMessageApi(mapMessage: ArrayMap<String, Any>) {
        logMessage("MESSAGE SEND FROM API: $mapMessage")

        api.sendMessage(
            "https://chat.messaging.example/conversation/message",
            getAuthToken(),
            mapMessage
        )
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe(object : SingleObserver<SendMessage> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    // Removing the trackId lets a later resume post this media again. The row is
                    // then marked failed through observeMessageByTrackId and the flag is freed.
                    postedMedia.remove(mapMessage["trackId"].toString())
                    observeMessageByTrackId(mapMessage)
                    sendingMessage = false
                    crashLog.logException(e)
                    logMessage("Error Message: ", e)
                }

                // Success frees the flag and reports Sent; the local row is not updated here.
                override fun onSuccess(response: SendMessage) {
                    messageStatusLiveData.postValue("Sent")
                    sendingMessage = false
                    logMessage("MESSAGE RECEIVED FROM API: $response")
                }
            })
    }

    /**
     * Handles payment payloads without replyTo: saves the mapped row and checks its attachment
     * afterwards.
     */
    private fun saveReceivedMessage(
        messageEntity: Ref.ObjectRef<MessageEntity?>,
        msg: JSONObject
    ) {
        val entity = msg.toMessageEntity(null)
        messageEntity.element = entity
        saveMessageEntity(entity).observeForever { notifyMediaReceivedIfPresent(entity, it) }
    }

    /**
     * Handles conversation payloads without replyTo. A deeplink with one of the subtypes
     * isDeeplinkMessage lists goes to the permission observers and is not saved. Every other
     * message is saved, and a phone-verification deeplink is also posted to the permission
     * observers.
     */
    private fun handleMessageWithoutReply(
        messageEntity: Ref.ObjectRef<MessageEntity?>,
        msg: JSONObject
    ) {
        val entity = msg.toMessageEntity(null)
        messageEntity.element = entity

        if (isDeeplinkMessage(entity)) {
            observePermissionMessages.postValue(Event(entity))
        } else {
            if (isPhoneVerificationMessage(entity)) {
                observePermissionMessages.postValue(Event(entity))
            }
            saveMessageEntity(entity).observeForever { notifyMediaReceivedIfPresent(entity, it) }
        }
    }

    /**
     * Handles deeplink payloads without replyTo, with the same split as handleMessageWithoutReply.
     */
    private fun handleDeeplinkMessage(
        messageEntity: Ref.ObjectRef<MessageEntity?>,
        msg: JSONObject
    ) {
        val entity = msg.toMessageEntity(null)
        messageEntity.element = entity

        if (isDeeplinkMessage(entity)) {
            observePermissionMessages.postValue(Event(entity))
            // The resync subtype also stores the hk_start_date and hk_end_date strings from the
            // payload as given.
            if (messageEntity.element?.attachmentSubType.equals("Resync Google Fit", true)) {
                pref.setGoogleFitResyncStartDate(msg.optStringValue("hk_start_date"))
                pref.setGoogleFitResyncEndDate(msg.optStringValue("hk_end_date"))
            }
        } else {
            if (isPhoneVerificationMessage(entity)) {
                observePermissionMessages.postValue(Event(entity))
            }
            saveMessageEntity(entity).observeForever { notifyMediaReceivedIfPresent(entity, it) }
        }
    }

    /**
     * Handles conversation payloads that reply to another message. It builds the reply part from
     * replyTo, maps the message with it and saves the row.
     */
    private fun handleReplyMessage(
        replyTo: JSONObject,
        messageEntity: Ref.ObjectRef<MessageEntity?>,
        msg: JSONObject
    ) {
        val replyItem = ReplyItem()
        replyItem.replyMessageId = replyTo.optIntValue("id")
        replyItem.replyTrackId = replyTo.optStringValue("trackId")
        replyItem.replyMimeType = replyTo.optStringValue("mimeType")
        replyItem.replyBody = replyTo.optStringValue("body")
        replyItem.replySenderId = replyTo.optStringValue("sender")
        replyItem.replySenderName = replyTo.optStringValue("senderName")
        // An absent or null attachment leaves the reply's attachment fields at their defaults.
        if (!replyTo.isNull("attachment")) {
            val attachment = replyTo.optJsonObject("attachment")
            replyItem.replyAttachmentLink = attachment.optStringValue("link")
            replyItem.replyAttachmentType = attachment.optStringValue("type")
            replyItem.replyAttachmentLocalPath = resolveAttachmentPath(attachment.optStringValue("link"))
            replyItem.replyAttachmentWidth = attachment.optIntValue("width")
            replyItem.replyAttachmentHeight = attachment.optIntValue("height")
        }
        // Here the reply's rich text comes from replyTo itself and is set whether or not an
        // attachment exists.
        replyItem.replyRichText = replyTo.optJsonObject("rich_text").toString()

        val entity = msg.toMessageEntity(replyItem)
        messageEntity.element = entity
        saveMessageEntity(entity).observeForever { notifyMediaReceivedIfPresent(entity, it) }
    }

    /**
     * Handles payment and deeplink payloads that carry replyTo. Unlike handleReplyMessage, it
     * takes the reply's rich text from the attachment object, so it is set only when an attachment
     * is present.
     */
    private fun handleReplyMessageWithAttachment(
        replyTo: JSONObject,
        messageEntity: Ref.ObjectRef<MessageEntity?>,
        msg: JSONObject
    ) {
        val replyItem = ReplyItem()
        replyItem.replyMessageId = replyTo.optIntValue("id")
        replyItem.replyTrackId = replyTo.optStringValue("trackId")
        replyItem.replyMimeType = replyTo.optStringValue("mimeType")
        replyItem.replyBody = replyTo.optStringValue("body")
        replyItem.replySenderId = replyTo.optStringValue("sender")
        replyItem.replySenderName = replyTo.optStringValue("senderName")
        if (!replyTo.isNull("attachment")) {
            val attachment = replyTo.optJsonObject("attachment")
            replyItem.replyAttachmentLink = attachment.optStringValue("link")
            replyItem.replyAttachmentType = attachment.optStringValue("type")
            replyItem.replyAttachmentLocalPath = resolveAttachmentPath(attachment.optStringValue("link"))
            replyItem.replyAttachmentWidth = attachment.optIntValue("width")
            replyItem.replyAttachmentHeight = attachment.optIntValue("height")
            replyItem.replyRichText = attachment.optStringValue("rich_text")
        }

        val entity = msg.toMessageEntity(replyItem)
        messageEntity.element = entity
        saveMessageEntity(entity).observeForever { notifyMediaReceivedIfPresent(entity, it) }
    }

    /**
     * True only for attachment type deeplink, matched case-sensitively, whose subtype is one of
     * the listed values, matched ignoring case. A null type or subtype compares unequal and gives
     * false. Any exception is passed to handleException and also gives false.
     */
    private fun isDeeplinkMessage(entity: MessageEntity): Boolean {
        try {
            if (entity.attachmentType.equals("deeplink", false)) {
                return entity.attachmentSubType.equals("Gallery", true) ||
                    entity.attachmentSubType.equals("Camera", true) ||
                    entity.attachmentSubType.equals("Google Fit", true) ||
                    entity.attachmentSubType.equals("Location Access", true) ||
                    entity.attachmentSubType.equals("Whatsapp", true) ||
                    entity.attachmentSubType.equals("App Rating", true) ||
                    entity.attachmentSubType.equals("Medication Survey", true) ||
                    entity.attachmentSubType.equals("Medication", true) ||
                    entity.attachmentSubType.equals("Pump", true) ||
                    entity.attachmentSubType.equals("Hospitalisation", true) ||
                    entity.attachmentSubType.equals("Reminder", true) ||
                    entity.attachmentSubType.equals("Prescription", true) ||
                    entity.attachmentSubType.equals("Diary", true) ||
                    entity.attachmentSubType.equals("Coach Mark", true) ||
                    entity.attachmentSubType.equals("Resync Google Fit", true) ||
                    entity.attachmentSubType.equals("Caregiver", true) ||
                    entity.attachmentSubType.equals("AppDebug", true) ||
                    entity.attachmentSubType.equals("Profile", true) ||
                    entity.attachmentSubType.equals("fitness_localapi_access", true)
            }
        } catch (e: Exception) {
            handleException(e)
        }

        return false
    }

    /**
     * True only for a deeplink whose subtype is Phone Verification, ignoring the subtype's case.
     * Such messages are both shown to the permission observers and saved.
     */
    private fun isPhoneVerificationMessage(entity: MessageEntity): Boolean {
        try {
            if (entity.attachmentType.equals("deeplink", false) &&
                entity.attachmentSubType.equals("Phone Verification", true)
            ) {
                return true
            }
        } catch (e: Exception) {
            handleException(e)
        }

        return false
    }

    /**
     * A delivery cursor goes out for any message from someone other than the current user.
     */
    private fun sendDeliveryCursorIfReceived(msg: JSONObject) {
        if (msg.optStringValue("sender") != (UserSession.currentUserId() ?: "")) {
            sendDeliveryCursor(msg.optIntValue("id"))
        }
    }

    /**
     * Read cursors go out only while the app is in the foreground. Messages that arrive in the
     * background can be caught up later by updateCursorsForLatestMessage.
     */
    private fun sendReadCursorIfReceived(msg: JSONObject) {
        if (msg.optStringValue("sender") != (UserSession.currentUserId() ?: "") &&
            ElravoApp.isAppInForeground()
        ) {
            updateReadCursor(msg.optIntValue("id"))
        }
    }

    /**
     * Asks the server to like one message. The local flag and liked event change only when the
     * reply text is exactly messages liked.
     */
    fun likeMessage(messageId: Int) {
        val likeMessageRequest = LikeMessageRequest()

        likeMessageRequest.setConversationId(pref.getConversationId())
        likeMessageRequest.setMessages(listOf(messageId))

        api.likeMessage(
            "https://chat.messaging.example/message/likeMessages",
            getAuthToken(),
            likeMessageRequest
        )
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe(object : SingleObserver<LikeMessageResponse> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    crashLog.logException(e)
                    logMessage("Error Like Messages: ", e)
                }

                override fun onSuccess(response: LikeMessageResponse) {
                    if (response.getMessage() == "messages liked") {
                        updateMessageLike(messageId, true).observeForever { updated ->
                            if (updated) {
                                messageLiked.postValue(Event(Pair(messageId, true)))
                            }
                        }
                    } else {
                        logMessage("Error Like Messages")
                    }
                }
            })
    }

    /**
     * Mirror of likeMessage. The local flag is cleared and the event posted only when the reply
     * text is exactly messages unliked.
     */
    fun unlikeMessage(messageId: Int) {
        val unLikeMessageRequest = UnLikeMessageRequest()

        unLikeMessageRequest.setConversationId(pref.getConversationId())
        unLikeMessageRequest.setMessages(listOf(messageId))

        api.unLikeMessage(
            "https://chat.messaging.example/message/unlikeMessages",
            getAuthToken(),
            unLikeMessageRequest
        )
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe(object : SingleObserver<UnLikeMessageResponse> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    crashLog.logException(e)
                    logMessage("Error UnLike Messages: ", e)
                }

                override fun onSuccess(response: UnLikeMessageResponse) {
                    if (response.getMessage() == "messages unliked") {
                        updateMessageLike(messageId, false).observeForever { updated ->
                            if (updated) {
                                messageLiked.postValue(Event(Pair(messageId, false)))
                            }
                        }
                    } else {
                        logMessage("Error Unlike Messages")
                    }
                }
            })
    }

    /**
     * Sends the completed coach marks for the patient and returns a LiveData that receives true on
     * success or false on error.
     */
    fun getCoachMarkProgress(): MutableLiveData<Boolean> {
        val coachMarkProgressMutableLiveData = MutableLiveData<Boolean>()
        val coachMarkProgressBody = mutableMapOf<String, String>()

        coachMarkProgressBody["patient_id_fk"] = pref.getPatientId().toString()

        val completedCoachMarks: String = pref.getCoachmarkProgress() ?: ""

        val gson = Gson()
        // The stored list is comma separated with empty entries dropped. Example: home,,chat
        // becomes the JSON array ["home","chat"], and an empty preference becomes [].
        val list = completedCoachMarks.split(",").filter {
            it.isNotEmpty()
        }
        val screen: String = gson.toJson(list)

        coachMarkProgressBody["screen"] = screen

        // This call uses the general access token rather than the chat token.
        api.updateCoachMarkProgress(pref.getAccessToken() ?: "", coachMarkProgressBody)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe(
                { coachMarkProgressMutableLiveData.postValue(true) },
                { coachMarkProgressMutableLiveData.postValue(false) }
            )

        return coachMarkProgressMutableLiveData
    }

    /**
     * Turns the latest received message's time into a last-seen label, or an empty string when
     * there is none.
     */
    fun getFormattedLastSeen(context: Context): LiveData<String> {
        val latestMessageItemLiveData: MutableLiveData<String> = MutableLiveData<String>()
        val latestMessageItem = getLatestMessageItem()

        if (latestMessageItem != null) {
            val lastSeenMillis = latestMessageItem.timeStamp
            val lastMessageDateTime = Date(lastSeenMillis)

            // Example: 3 minutes ago gives now, 7 gives 5 mins ago and 17 gives 15 mins ago. A
            // future time counts as negative minutes and also gives now.
            val lastSeen = when {
                Minutes.minutesBetween(DateTime(lastMessageDateTime.time), DateTime())
                    .isLessThan(Minutes.minutes(5)) -> "now"

                Minutes.minutesBetween(DateTime(lastMessageDateTime.time), DateTime())
                    .minutes >= 5 &&
                        Minutes.minutesBetween(DateTime(lastMessageDateTime.time), DateTime())
                            .isLessThan(Minutes.minutes(10)) -> "5 mins ago"

                Minutes.minutesBetween(DateTime(lastMessageDateTime.time), DateTime())
                    .minutes >= 10 &&
                        Minutes.minutesBetween(DateTime(lastMessageDateTime.time), DateTime())
                            .isLessThan(Minutes.minutes(15)) -> "10 mins ago"

                Minutes.minutesBetween(DateTime(lastMessageDateTime.time), DateTime())
                    .minutes >= 15 &&
                        Minutes.minutesBetween(DateTime(lastMessageDateTime.time), DateTime())
                            .isLessThan(Minutes.minutes(20)) -> "15 mins ago"

                // From 20 minutes on, a time from today is formatted by formatTodayTime with dots
                // removed.
                DateTime(lastMessageDateTime.time).withTimeAtStartOfDay() ==
                        DateTime().withTimeAtStartOfDay()
                -> formatTodayTime(DateTime(lastMessageDateTime.time), context).replace(".", "")

                // Yesterday adds the localized word before the time, and older dates show day and
                // month names; dots are removed in both.
                DateTime(lastMessageDateTime.time).withTimeAtStartOfDay() ==
                        DateTime().withTimeAtStartOfDay().minusDays(1) -> {
                    val time = DateTime(lastMessageDateTime.time)
                    (context.getString(R.string.yesterday) + " " + time.toString(DateTimeUtils.getTimeFormat()))
                        .replace(".", "")
                }

                else -> {
                    val time = DateTime(lastMessageDateTime.time)
                    (time.toString("dd MMMM") + " " + time.toString(DateTimeUtils.getTimeFormat()))
                        .replace(".", "")
                }
            }

            latestMessageItemLiveData.postValue(lastSeen)
        } else {
            latestMessageItemLiveData.postValue("")
        }

        return latestMessageItemLiveData
    }

    /**
     * Restarts the DAO's pending upload if there is one, or otherwise resets uploads left over
     * from before this repo started. Unlike resumePendingUpload, this upload path does not consult
     * sendingMessage.
     */
    fun syncLatestMessageItem() {
        val messageItem = Realm.getDefaultInstance().use {
            getMessageDao(it).getPendingUpload()
        }

        if (messageItem != null) {
            uploadMediaFile(
                messageItem.attachmentType!!,
                messageItem.attachmentLocalPath!!,
                messageItem.trackId!!
            )
        } else {
            // Uploads left UPLOADING by an earlier run become pending again; a row saved since this
            // start is under way or about to be taken up by its own send, and, reset, it would be
            // uploaded twice.
            Realm.getDefaultInstance().use {
                getMessageDao(it).resetPendingUploads(startedAt)
            }.observeForever { }
        }
    }

    /**
     * Sends delivery and read cursors for the latest received message. Each is dropped if not
     * above the value already sent, and the read cursor is sent here without a foreground check.
     */
    fun updateCursorsForLatestMessage() {
        val messageItem = getLatestMessageItem()
        if (messageItem != null) {
            sendDeliveryCursor(messageItem.messageId)
            updateReadCursor(messageItem.messageId)
        }
    }

    /**
     * Marks the fetch status IN_PROGRESS and loads conversation metadata for the current user, or
     * registers first when no chat token is stored.
     */
    fun fetchMetadata() {
        loadNewMessagesLiveData.postValue(Event(LoadPrevMessagesApiResource.LOADING))
        chatApiStatus = ChatApiStatus.IN_PROGRESS

        // With patient id 0 no request is made.
        if (pref.getPatientId() != 0) {
            val token = pref.getChatAuthToken()
            // With no chat token, registration runs first, and fetchConversations then calls
            // fetchMetadata again.
            if (token != null && token.isNotEmpty()) {
                val metadataRequest = MetadataRequest()

                metadataRequest.setUserId(UserSession.currentUserId() ?: "")
                logMessage("GET METADATA REQUEST: $metadataRequest")

                api.getMetadata(
                    "https://chat.messaging.example/conversation/metadata",
                    getAuthToken(),
                    metadataRequest
                )
                    .subscribeOn(rxSchedulers.io())
                    .observeOn(rxSchedulers.main())
                    .subscribe(object : SingleObserver<Response<MetadataResponse>> {
                        override fun onSubscribe(d: Disposable) {}

                        override fun onError(e: Throwable) {
                            loadNewMessagesLiveData.postValue(Event(LoadPrevMessagesApiResource.ERROR))
                            chatApiStatus = ChatApiStatus.FAILED
                            crashLog.logException(e)
                            logMessage("Error in getMetadata: ", e)

                            try {
                                val event: HashMap<String, String> = HashMap<String, String>()

                                event["check_point"] = "MQTT Connection failed"
                                event["exception"] = "getmetadata failed: " + e.message

                                ElravoAnalytics().trackEvent("Debug event", event, false)
                            } catch (mqttException: Exception) {
                                ChatManager.logError("mqtt error.", mqttException)
                            }
                        }

                        override fun onSuccess(result: Response<MetadataResponse>) {
                            // The status becomes SUCCESSFUL before applyMetadata runs, because
                            // fetchMessages, which applyMetadata may call, refuses to run while it
                            // is IN_PROGRESS.
                            if (result.isSuccessful) {
                                chatApiStatus = ChatApiStatus.SUCCESSFUL
                                val metadataResponse: MetadataResponse? = result.body()

                                if (metadataResponse != null) {
                                    // Only the first metadata entry is used. An empty list still
                                    // sends a status cursor with the stored conversation id.
                                    if (metadataResponse.getMetadata().isNotEmpty()) {
                                        ChatManager.sendStatusCursor(
                                            true,
                                            metadataResponse.getMetadata()[0].getConvId()
                                        )

                                        applyMetadata(metadataResponse.getMetadata()[0])
                                    } else {
                                        ChatManager.sendStatusCursor(true, pref.getConversationId())
                                    }

                                    logMessage("GET METADATA RESPONSE: $metadataResponse")
                                }
                            } else if (result.errorBody() != null) {
                                // An HTTP error with a body reports ERROR and sets FAILED, which
                                // blocks message fetches until the next fetchMetadata.
                                loadNewMessagesLiveData.postValue(Event(LoadPrevMessagesApiResource.ERROR))
                                chatApiStatus = ChatApiStatus.FAILED

                                // Only a 500 whose error body parses triggers re-registration;
                                // other codes end at FAILED.
                                if (result.code() == 500) {
                                    val errResponse = errorHandler.parseError(result) as MetadataResponse?

                                    errResponse?.let {
                                        logMessage("Error in Metadata: ${errResponse.getError()}")
                                        registerUser()
                                    }
                                }
                            }
                        }
                    })
            } else {
                registerUser()
            }
        }
    }

    /**
     * Registers the user with the chat service. This request carries no auth token.
     */
    fun registerUser() {
        val registerUserRequest = RegisterUserRequest()

        registerUserRequest.setUserObjectId(UserSession.currentUserId() ?: "")
        registerUserRequest.setOsTypeAndroid()
        registerUserRequest.setName(pref.getUserName() ?: "")
        registerUserRequest.setDeviceToken(pref.getDeviceToken() ?: "")

        logMessage("REGISTER REQUEST: $registerUserRequest")

        api.registerUser(
            "https://chat.messaging.example/user/register",
            registerUserRequest
        )
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe(object : SingleObserver<RegisterUserResponse> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    crashLog.logException(e)
                    logMessage("Error in registerUser: ", e)

                    try {
                        val event: HashMap<String, String> = HashMap<String, String>()

                        event["check_point"] = "MQTT Connection failed"
                        event["exception"] = "registeruser failed: " + e.message

                        ElravoAnalytics().trackEvent("Debug event", event, false)
                    } catch (mqttException: Exception) {
                        ChatManager.logError("mqtt error.", mqttException)
                    }
                }

                override fun onSuccess(result: RegisterUserResponse) {
                    // Stores the token from the reply. New and existing users both go on to
                    // fetchConversations.
                    pref.setMqttJwtToken(result.getToken())

                    if (result.getNewUser()) {
                        logMessage("New User Created")
                        fetchConversations()
                    } else {
                        logMessage(result.getMessage())
                        fetchConversations()
                    }
                }
            })
    }

    /**
     * Looks up the conversation between the user and the coach, stores its id and reloads
     * metadata.
     */
    fun fetchConversations() {
        val getConversationsRequest = GetConversationsRequest()

        getConversationsRequest.participants = listOf(
            UserSession.currentUserId() ?: "",
            ElravoPreferences().getHealthCoachId() ?: ""
        )
        logMessage("CONVERSATION REQUEST: $getConversationsRequest")

        api.getConversation(
            "https://chat.messaging.example/conversation",
            getAuthToken(),
            getConversationsRequest
        )
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.main())
            .subscribe(object : SingleObserver<GetConversationsResponse> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    crashLog.logException(e)
                    logMessage("Error in getConversation: ", e)

                    try {
                        val event: HashMap<String, String> = HashMap<String, String>()

                        event["check_point"] = "MQTT Connection failed"
                        event["exception"] = "getConversation failed: " + e.message

                        ElravoAnalytics().trackEvent("Debug event", event, false)
                    } catch (mqttException: Exception) {
                        ChatManager.logError("mqtt error.", mqttException)
                    }
                }

                override fun onSuccess(result: GetConversationsResponse) {
                    // A conversation id of 0 or less is only logged, and the chain stops there.
                    if (result.conversationId > 0L) {
                        pref.setConversationId(result.conversationId)
                        fetchMetadata()
                    } else {
                        logMessage("Error in getConversation")
                    }
                }
            })
    }

    // MQTT payload from the chat topic
    override fun onMessageArrived(topic: String?, data: ByteArray?) {
        // The payload is read as UTF-8 text.
        val message: String? = if (data != null) {
            String(data, StandardCharsets.UTF_8)
        } else {
            null
        }

        // Only JSONException is caught. A payload without a type field, or a notification without
        // data, throws it here and is only logged.
        try {
            val msg = JSONObject(message)

            // Dispatches on the payload type. Message types save rows, and cursor types update
            // preferences and status text. Unknown types are ignored.
            when (msg.getString("type")) {
                "deleteCursor" -> {
                    // The value field is the id of the message to delete locally.
                    deleteMessagesById(listOf(msg.optIntValue("value"))).observeForever { notifyDbUpdated(it) }
                }

                "readCursor" -> {
                    if (isConversationPayload(msg)) {
                        if (msg.optStringValue("userId") != (UserSession.currentUserId() ?: "")) {
                            val cursor = msg.optIntValue("value")
                            // Both stored cursors only move forward: a value of 30 after 35 is
                            // ignored, but Seen is still posted.
                            if (pref.getHcReadCursor() < cursor) {
                                pref.setHcReadCursor(cursor)
                            }
                            if (pref.getSeenCursor() < cursor) {
                                pref.setSeenCursor(cursor)
                            }
                            messageStatusLiveData.postValue("Seen")
                        }
                    } else {
                        logMessage("ERROR: INVALID JSON ", Throwable(""))
                    }
                }

                "payment" -> {
                    // Payment messages send cursors, then save on the UI thread, with reply
                    // handling when replyTo is present.
                    if (isMessagePayload(msg)) {
                        messageStatusLiveData.postValue("Received")
                        sendDeliveryCursorIfReceived(msg)
                        sendReadCursorIfReceived(msg)
                        // A missing or null replyTo counts as no reply.
                        val replyTo: JSONObject? = if (msg.isNull("replyTo")) null else msg.getJSONObject("replyTo")
                        val messageEntity = Ref.ObjectRef<MessageEntity?>()
                        if (replyTo != null) {
                            ThreadUtils.runOnUiThread { handleReplyMessageWithAttachment(replyTo, messageEntity, msg) }
                        } else {
                            ThreadUtils.runOnUiThread { saveReceivedMessage(messageEntity, msg) }
                        }
                        // The seen cursor is set to this message id outright rather than compared
                        // with the stored one. This runs on the calling thread without waiting for
                        // the save.
                        if (msg.optStringValue("sender") != UserSession.currentUserId()) {
                            pref.setSeenCursor(msg.optIntValue("id"))
                        }
                        logMessage("MESSAGE SAVED ")
                    } else {
                        logMessage("ERROR: INVALID JSON ", Throwable(""))
                    }
                }

                "typingCursor" -> {
                    // Typing events are only checked for the presence of these fields; their
                    // values are not read.
                    if (msg.has("conversationId") && msg.has("userId") && msg.has("type")) {
                        typingLiveData.postValue(Event(true))
                    }
                }

                "notification" -> {
                    // Notifications need id, type and message inside data before
                    // saveIncomingMessage runs on the UI thread.
                    val msgData = msg.getJSONObject("data")
                    if (msgData.has("id") && msgData.has("type") && msgData.has("message")) {
                        val messageEntity = Ref.ObjectRef<MessageEntity?>()
                        ThreadUtils.runOnUiThread { saveIncomingMessage(messageEntity, msg) }
                        logMessage("MESSAGE SAVED ")
                    } else {
                        logMessage("ERROR: INVALID JSON ", Throwable(""))
                    }
                }

                "deeplink" -> {
                    // Deeplink messages follow the payment flow, but a message without replyTo
                    // goes through handleDeeplinkMessage.
                    if (isMessagePayload(msg)) {
                        messageStatusLiveData.postValue("Received")
                        sendDeliveryCursorIfReceived(msg)
                        sendReadCursorIfReceived(msg)
                        val replyTo: JSONObject? = if (msg.isNull("replyTo")) null else msg.getJSONObject("replyTo")
                        val messageEntity = Ref.ObjectRef<MessageEntity?>()
                        if (replyTo != null) {
                            ThreadUtils.runOnUiThread { handleReplyMessageWithAttachment(replyTo, messageEntity, msg) }
                        } else {
                            ThreadUtils.runOnUiThread { handleDeeplinkMessage(messageEntity, msg) }
                        }
                        if (msg.optStringValue("sender") != UserSession.currentUserId()) {
                            pref.setSeenCursor(msg.optIntValue("id"))
                        }
                        logMessage("MESSAGE SAVED ")
                    } else {
                        logMessage("ERROR: INVALID JSON ", Throwable(""))
                    }
                }

                "conversation" -> {
                    // Coach conversation messages follow the same flow as payment and also record
                    // an analytics event for every received message.
                    if (isMessagePayload(msg)) {
                        messageStatusLiveData.postValue("Received")
                        sendDeliveryCursorIfReceived(msg)
                        sendReadCursorIfReceived(msg)
                        val replyTo: JSONObject? = if (msg.isNull("replyTo")) null else msg.getJSONObject("replyTo")
                        val messageEntity = Ref.ObjectRef<MessageEntity?>()
                        if (replyTo != null) {
                            ThreadUtils.runOnUiThread { handleReplyMessage(replyTo, messageEntity, msg) }
                        } else {
                            ThreadUtils.runOnUiThread { handleMessageWithoutReply(messageEntity, msg) }
                        }
                        if (msg.optStringValue("sender") != UserSession.currentUserId()) {
                            pref.setSeenCursor(msg.optIntValue("id"))
                        }
                        logMessage("MESSAGE SAVED ")
                        analytics.trackEvent("HC message received by user", null, true)
                    } else {
                        logMessage("ERROR: INVALID JSON ", Throwable(""))
                    }
                }

                "statusCursor" -> {
                    // Status events are only passed to logMessage, which writes nothing without a
                    // throwable.
                    if (msg.has("conversationId") && msg.has("userId") && msg.has("type") && msg.has("value")) {
                        logMessage("STATUS OF HC: ${msg.optIntValue("value") != 0}")
                    }
                }

                "deliveryCursor" -> {
                    // The coach's delivery cursor is replaced with the value, even if it is lower
                    // than the stored one.
                    if (isConversationPayload(msg)) {
                        if (msg.optStringValue("userId") != (UserSession.currentUserId() ?: "")) {
                            pref.setHcDeliveryCursor(msg.optIntValue("value"))
                            messageStatusLiveData.postValue("Delivered")
                        }
                    } else {
                        logMessage("ERROR: INVALID JSON ", Throwable(""))
                    }
                }

                else -> {
                }
            }
        } catch (e: JSONException) {
            logMessage("Message Json creation error: ", e)
        }
    }

    /**
     * COMPLETED, FAILED and CANCELED each remove the id from the map and write the final state to
     * the row by transfer id. The matching handler runs only after that write reports back. Other
     * states are ignored.
     */
    override fun onStateChanged(id: Int, state: TransferState?) {
        if (state != null) {
            when (state) {
                TransferState.COMPLETED -> {
                    if (transferObserversIdMap[id] != 2) {
                        logMessage("Media Download Completed")
                        transferObserversIdMap.remove(id)
                        // A download completion writes 100 percent and DOWNLOADED, then
                        // onDownloadCompleted posts and clears the transfer.
                        updateDownloadStatus(id, 100, DownloadStatus.DOWNLOADED).observeForever { onDownloadCompleted(id, it) }
                    } else {
                        logMessage("Media Upload Completed")
                        logMessage("CHAT MEDIA SEND STEP 1 uploaded: $id $sendingMessage")
                        transferObserversIdMap.remove(id)
                        updateUploadStatus(id, 100, UploadStatus.UPLOADED).observeForever { onUploadSuccess(id, it) }
                    }
                }

                TransferState.FAILED -> {
                    if (transferObserversIdMap[id] != 2) {
                        logMessage("Media Download Failed")
                        transferObserversIdMap.remove(id)
                        updateDownloadStatus(id, 0, DownloadStatus.ERROR).observeForever { onDownloadFailed(id, it) }
                    } else {
                        logMessage("Media Upload Failed")
                        logMessage("CHAT MEDIA SEND STEP 1 Not uploaded: $id $sendingMessage")
                        transferObserversIdMap.remove(id)
                        updateUploadStatus(id, 0, UploadStatus.ERROR).observeForever { onUploadFailedStatus(id, it) }
                    }
                }

                TransferState.CANCELED -> {
                    if (transferObserversIdMap[id] != 2) {
                        logMessage("Media Download Cancelled")
                        transferObserversIdMap.remove(id)
                        updateDownloadStatus(id, 0, DownloadStatus.CANCELLED).observeForever { onDownloadCancelled(id, it) }
                    } else {
                        logMessage("Media Upload Cancelled")
                        transferObserversIdMap.remove(id)
                        updateUploadStatus(id, 0, UploadStatus.CANCELLED).observeForever { onUploadCancelledCleanup(id, it) }
                    }
                }

                else -> {
                }
            }
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // Example: 512 of 2048 bytes gives 25. A total of 0 with 0 current gives NaN, which toInt
        // turns into 0.
        val percent = (bytesCurrent.toFloat() / bytesTotal * 100).toInt()
        if (transferObserversIdMap[id] != 2) {
            logMessage("ID: $id, DOWNLOAD_MEDIA BytesCurrent: $bytesCurrent, BytesTotal: $bytesTotal, Percent: $percent")
            val status = DownloadStatus.DOWNLOADING
            downloadStatusLiveData.postValue(DownloadFile(percent, status))
            updateDownloadStatus(id, percent, status)
        } else {
            logMessage("ID: $id, UPLOAD_MEDIA BytesCurrent: $bytesCurrent, BytesTotal: $bytesTotal, Percent: $percent")
            val status = UploadStatus.UPLOADING
            uploadStatusLiveData.postValue(UploadFile("", percent, status))
            updateUploadStatus(id, percent, status)
        }
    }

    /**
     * Treated like the FAILED state, with the exception message also passed to logMessage.
     */
    override fun onError(id: Int, ex: Exception?) {
        if (transferObserversIdMap[id] != 2) {
            logMessage("Media Download Failed")
            logMessage("EXCEPTION: $id ${ex?.message}")
            transferObserversIdMap.remove(id)
            updateDownloadStatus(id, 0, DownloadStatus.ERROR).observeForever { onDownloadFailed(id, it) }
        } else {
            logMessage("Media Upload Failed")
            logMessage("CHAT MEDIA SEND STEP 1 Not uploaded: $id $sendingMessage")
            logMessage("EXCEPTION: $id ${ex?.message}")
            transferObserversIdMap.remove(id)
            updateUploadStatus(id, 0, UploadStatus.ERROR).observeForever { onUploadFailedStatus(id, it) }
        }
    }

    override fun onReconnecting() {
        logMessage("Reconnecting")
    }

    /**
     * A reconnect reloads metadata, which also reloads missed messages through applyMetadata.
     */
    override fun onReconnected() {
        fetchMetadata()
    }

    /**
     * A lost connection does not block fetches: SUCCESSFUL only becomes
     * SUCCESS_BUT_MQTT_DISCONNECTED.
     */
    override fun onConnectionError(exception: Throwable?) {
        if (chatApiStatus == ChatApiStatus.SUCCESSFUL) {
            chatApiStatus = ChatApiStatus.SUCCESS_BUT_MQTT_DISCONNECTED
        }

        exception?.let {
            logMessage("Connection Error", exception)
        } ?: logMessage("Connection Error")
    }

    /**
     * On connect, sends a status cursor with conversation id 0 and subscribes to the user's topic
     * at QOS0, with this repo receiving the messages. A subscribe failure is only logged.
     */
    override fun onConnected() {
        ChatManager.sendStatusCursor(
            true,
            0L
        )

        logMessage("Chat Connected")

        try {
            ChatManager.getMqttManager()?.subscribeToTopic(
                buildUserUrl(UserSession.currentUserId() ?: ""),
                AWSIotMqttQos.QOS0,
                this
            )

            logMessage(
                "Subscribed to Topic: ${buildUserUrl(
                    UserSession.currentUserId() ?: ""
                )}"
            )
        } catch (e: Exception) {
            logMessage("Topic: ${buildUserUrl(UserSession.currentUserId() ?: "")} Subscription Error: ", e)
        }
    }

    /**
     * Same status change as onConnectionError; other states are left as they are.
     */
    override fun onDisconnected() {
        logMessage("Disconnect Chat")
        if (chatApiStatus == ChatApiStatus.SUCCESSFUL) {
            chatApiStatus = ChatApiStatus.SUCCESS_BUT_MQTT_DISCONNECTED
        }
    }

    override fun onConnectionLost() {
        logMessage("Chat Connection Lost")
    }

    override fun onConnecting() {
        logMessage("Chat Connecting")
    }
}

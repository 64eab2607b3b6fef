/*
 * ViewModel for the chat screen that keeps per-screen state in memory and hands everything else to
 * ChatRepo. That state is four attachment selection lists, the pending reply target, a saved
 * RecyclerView state, a search id and a message count. Setters replace the state, add methods
 * append to it, and read-only properties expose the same list objects. Actions and LiveData
 * streams go to the repository, which is resolved through Lazy.get() on every call. A few members
 * read Realm directly, each opening the default instance inside use so it is closed before the
 * method returns, and sendTypingCursor publishes to MQTT itself.
 */
package elravo.care.features.chat.view

import app.chat.messageutils.UiHelpers
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.google.gson.JsonObject

import dagger.Lazy

import io.realm.Realm

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import app.chat.callbacks.ChatRepoObserver2

import elravo.care.ElravoApp
import elravo.care.features.chat.data.DownloadFile
import elravo.care.features.chat.data.DownloadStatus
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.data.LoadPrevMessagesApiResource
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.UploadFile
import elravo.care.features.chat.data.UploadStatus
import elravo.care.features.chat.realm.dao.MessageDao
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.repo.AmazonS3TransferUtility
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.chat.repo.ChatRepo
import elravo.care.features.file_transfer.FileTransferStatus
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.Event
import elravo.care.utils.createHomeFeedDao
import elravo.care.utils.createMessageDao
import elravo.care.utils.isNetworkAvailable

/**
 * chatRepo is a dagger Lazy: the repository is built on the first get() and the same instance is
 * returned afterwards, so members call get() each time instead of keeping a reference.
 */
class ChatViewModel(private var chatRepo: Lazy<ChatRepo>) : ViewModel() {
    /**
     * Search id that callers set and read; this class never uses it itself.
     */
    private var chatSearchId = ""
    /**
     * Caller-supplied count; nothing here keeps it in step with the database.
     */
    private var messagesCountInDb = 0
    /**
     * Saved list state, stored and handed back as is; null until setRecyclerViewState is called.
     */
    private var recyclerViewState: Parcelable? = null

    /**
     * The selection lists are changed in place. The selected* properties below return these same
     * objects typed as List, so a caller holding one sees later clears and additions.
     */
    private val selectedFilesFromGalleryList: ArrayList<GalleryFileItem> = ArrayList()
    private val selectedPhotosFromCameraList: ArrayList<GalleryFileItem> = ArrayList()
    private val selectedDocuments: ArrayList<GalleryFileItem> = ArrayList()

    private val selectedMediaFiles: ArrayList<GalleryFileItem> = ArrayList()
    /**
     * Target of the reply being composed; null means the next message is not a reply.
     */
    private var replyMessageItem: MessageItem? = null


    fun getScrollBottomEvents(): LiveData<Event<Boolean>> = chatRepo.get().getScrollBottomLiveData()


    fun getDbChangeEvents(): MutableLiveData<Event<Boolean>> =
        chatRepo.get().getDbChangeLiveData()

    /**
     * requireNonNull only forces the Lazy to resolve the repository. The Realm is closed when use
     * returns, and the LiveData handed back is the home feed DAO's client property.
     */
    fun clientEntity(): MutableLiveData<ClientEntity?> {
        Objects.requireNonNull(chatRepo.get())
        Realm.getDefaultInstance().use { realm -> return createHomeFeedDao(realm).client }
    }

    /**
     * Read from the repository's preferences on every call, as are the other preference-backed
     * getters below; nothing is cached here.
     */
    fun getParticipantName(): String? {
        return chatRepo.get().getPref().selectedTheme
    }

    fun setRecyclerViewState(recyclerViewState: Parcelable?) {
        this.recyclerViewState = recyclerViewState
    }

    fun getRecyclerViewState(): Parcelable? {
        return recyclerViewState
    }


    /**
     * The set* methods clear first, so they replace the selection; an empty list leaves it empty.
     */
    fun setCameraPhotos(list: List<GalleryFileItem>) {
        clearCameraPhotos()
        selectedPhotosFromCameraList.addAll(list)
    }

    fun setGalleryFiles(list: List<GalleryFileItem>) {
        clearGalleryFiles()
        selectedFilesFromGalleryList.addAll(list)
    }

    fun setMediaFiles(list: List<GalleryFileItem>) {
        clearMediaFiles()
        selectedMediaFiles.addAll(list)
    }

    fun setDocuments(list: List<GalleryFileItem>) {
        clearDocuments()
        selectedDocuments.addAll(list)
    }

    /**
     * Both send methods call sendNewTextMessage; the reply variant adds replyItem and leaves the
     * stored replyMessageItem as it is.
     */
    fun sendMessage(message: String) {
        chatRepo.get().sendNewTextMessage(message = message)
    }

    fun sendReplyMessage(message: String, replyMsgItem: MessageItem) {
        chatRepo.get().sendNewTextMessage(message = message, replyItem = replyMsgItem)
    }

    /**
     * Appends without a duplicate check, as does addGalleryFiles; adding the same item twice keeps
     * both.
     */
    fun addCameraPhoto(item: GalleryFileItem) {
        selectedPhotosFromCameraList.add(item)
    }

    fun addGalleryFiles(list: List<GalleryFileItem>) {
        selectedFilesFromGalleryList.addAll(list)
    }

    /**
     * No copy is made: this is the backing ArrayList seen as a List.
     */
    val selectedCameraPhotos: List<GalleryFileItem>
        get() = selectedPhotosFromCameraList

    fun clearCameraPhotos() {
        selectedPhotosFromCameraList.clear()
    }

    val selectedGalleryFiles: List<GalleryFileItem>
        get() = selectedFilesFromGalleryList

    fun clearGalleryFiles() {
        selectedFilesFromGalleryList.clear()
    }

    val selectedMediaFile: List<GalleryFileItem>
        get() = selectedMediaFiles

    fun clearMediaFiles() {
        selectedMediaFiles.clear()
    }

    val selectedDocumentFiles: List<GalleryFileItem>
        get() = selectedDocuments

    /**
     * Replaces any earlier reply target; clearReplyMessage sets it back to null.
     */
    fun setReplyMessageItem(messageItem: MessageItem) {
        this.replyMessageItem = messageItem
    }

    fun getReplyMessageItem(): MessageItem? {
        return replyMessageItem
    }

    fun clearReplyMessage() {
        replyMessageItem = null
    }

    fun clearDocuments() {
        selectedDocuments.clear()
    }

    /**
     * parent picks the list by fragment name; any other string leaves every list untouched, and
     * the media list is never changed here.
     */
    fun updateCaption(parent: String, captionText: String, position: Int) {
        when (parent) {
            "ChatDocumentFragment" -> setCaption(selectedDocuments, captionText, position)
            "ChatGalleryFragment" -> setCaption(selectedFilesFromGalleryList, captionText, position)
            "ChatCameraFragment" -> setCaption(selectedPhotosFromCameraList, captionText, position)
        }
    }

    // Rebuilds the list with copied items; only the item at the given position gets the new caption.
    private fun setCaption(list: MutableList<GalleryFileItem>, captionText: String, position: Int) {
        // The snapshot is needed because the source list is cleared before it is refilled.
        val items = ArrayList<GalleryFileItem>()
        items.addAll(list)
        val updatedItems = ArrayList<GalleryFileItem>()
        // Example: with three items and position 1, only the second copy gets captionText and the
        // other two keep their captions; a position outside 0..2 matches no index, so every copy
        // keeps its old caption.
        items.forEachIndexed { index, item ->
            val newItem = GalleryFileItem()
            // Only the fields set here carry over; any other GalleryFileItem property keeps the
            // value a new GalleryFileItem() gives it.
            newItem.messageId = item.messageId
            newItem.location = item.location
            newItem.mediaType = item.mediaType
            newItem.dateAdded = item.dateAdded
            newItem.mimeType = item.mimeType
            newItem.width = item.width
            newItem.height = item.height
            newItem.name = item.name
            newItem.caption = if (position == index) captionText else item.caption
            updatedItems.add(newItem)
        }
        // Refilling the same list object keeps the references returned by the selected* properties
        // valid.
        list.clear()
        list.addAll(updatedItems)
    }

    val chatTitle: String?
        get() = chatRepo.get().getStoredToken()

    fun getClientName(): String? {
        return chatRepo.get().getPref().therapyId
    }

    val conversationId: String?
        get() = chatRepo.get().getPref().accessToken

    fun getPatientName(): String? {
        return chatRepo.get().getPref().patientName
    }

    /**
     * These transfer LiveData objects belong to the repository; each access returns them without
     * wrapping.
     */
    val uploadFileLiveData: MutableLiveData<UploadFile>
        get() = chatRepo.get().getUploadStatusLiveData()
    val downloadFileLiveData: MutableLiveData<DownloadFile>
        get() = chatRepo.get().getDownloadStatusLiveData()
    val fileTransferStatuses: MutableLiveData<HashMap<String, FileTransferStatus>>
        get() = chatRepo.get().getUploadStatuses()
    val downloadStatuses: MutableLiveData<HashMap<String, FileTransferStatus>>
        get() = chatRepo.get().getFileTransferStatuses()

    /**
     * requireNonNull only resolves the Lazy. If getOrCreateTransferUtility yields null, the safe
     * call skips the cancel and nothing happens.
     */
    fun cancelTransfer(transferId: Int) {
        Objects.requireNonNull(chatRepo.get())
        val transferUtility: TransferUtility? = AmazonS3TransferUtility.companion.getOrCreateTransferUtility()
        transferUtility?.cancel(transferId)
    }

    /** "Sent", "Delivered", "Seen", ... of the latest message. */
    val messageStatus: MutableLiveData<String>
        get() = chatRepo.get().getMessageStatusLiveData()
    /** The coach is typing. */
    val typingEvents: MutableLiveData<Event<Boolean>>
        get() = chatRepo.get().getTypingLiveData()

    /**
     * Registers the same observer type on the same LiveData as deleteSelectedMessages. The two
     * differ only in the int argument: the selected messages become the reply target.
     */
    fun replyToSelectedMessages() {
        val messageDao = chatRepo.get()
        // observeForever has no lifecycle owner, so the observer keeps getting values until
        // something removes it; this class does not. Each call adds one more observer.
        messageDao.getSelectedMessagesLiveData().observeForever(ChatRepoObserver2(messageDao, 8))
    }

    /**
     * setTrackSelected returns a LiveData; use closes the Realm and passes that LiveData on, and
     * an observer with code 7 is then attached to it for ever.
     */
    fun updateMessageFlag(trackId: String, selected: Boolean) {
        val messageDao = chatRepo.get()
        Objects.requireNonNull(messageDao)
        Realm.getDefaultInstance()
            .use { realm -> return@use createMessageDao(realm).setTrackSelected(trackId, selected) }
            .observeForever(ChatRepoObserver2(messageDao, 7))
    }

    /**
     * Builds MessageDao with its constructor rather than createMessageDao; the Realm is closed
     * when use returns the resulting LiveData<Boolean>.
     */
    fun updateDownloadStatus(trackId: String, downloadStatus: DownloadStatus): MutableLiveData<Boolean> {
        Objects.requireNonNull(chatRepo.get())
        Realm.getDefaultInstance().use { realm ->
            return MessageDao(realm).setDownloadStatus(trackId, downloadStatus)
        }
    }

    /** Starts the download of the newest media still pending. */
    fun downloadPendingMedia() {
        chatRepo.get().getMessageDeleteState()
    }

    val selectedMessagesForReply: MutableLiveData<Event<List<MessageItem>>>
        get() = chatRepo.get().getSelectedMessagesForReply()

    /**
     * The ids are passed on unchanged; an empty list is forwarded too.
     */
    fun deleteMessages(idList: List<Int>) {
        chatRepo.get().deleteMessages(idList)
    }

    /**
     * Works on Realm directly, without the repository; the default instance is closed afterwards.
     */
    fun clearMessages() {
        Realm.getDefaultInstance().use { realm -> MessageDao(realm).clearMessages() }
    }

    fun resendMessage(trackId: String) {
        chatRepo.get().downloadMediaByTrackId(trackId)
    }

    /**
     * Syncs only while the app is in the foreground; in the background the call does nothing.
     * syncLatestMessageItem below syncs without that check.
     */
    fun reconnectIfAvailable() {
        if (ElravoApp.isAppInForeground()) {
            chatRepo.get().syncLatestMessageItem()
        }
    }

    fun syncLatestMessageItem() {
        chatRepo.get().syncLatestMessageItem()
    }

    val messages: LiveData<List<MessageEntity>>
        get() = chatRepo.get().getAllMessages()

    fun getChatSearchId(): String {
        return chatSearchId
    }

    fun setChatSearchId(chatSearchId: String) {
        this.chatSearchId = chatSearchId
    }

    fun getMessagesCountInDb(): Int {
        return messagesCountInDb
    }

    fun setMessagesCountInDb(messagesCountInDb: Int) {
        this.messagesCountInDb = messagesCountInDb
    }

    /**
     * The number of selected messages. Opens a fresh Realm instance for the count and closes it
     * afterwards.
     */
    val messageCountInRealm: Int
        get() {
            Objects.requireNonNull(chatRepo.get())
            Realm.getDefaultInstance().use { realm -> return createMessageDao(realm).countSelectedMessages() }
        }

    fun unlikeMessage(messageId: Int) {
        chatRepo.get().unlikeMessage(messageId)
    }

    /** Messages older than the given message id. */
    fun loadPreviousMessages(messageId: Int) {
        chatRepo.get().fetchMessagesBefore(messageId)
    }

    fun likeMessage(messageId: Int) {
        chatRepo.get().likeMessage(messageId)
    }
    /**
     * Each event carries a message id and a Boolean.
     */
    fun getMessageLikedEvents(): LiveData<Event<Pair<Int, Boolean>>> {
        return chatRepo.get().getMessageLikedEvents()
    }

    fun getNewMessagesEvents(): LiveData<Event<LoadPrevMessagesApiResource>> {
        return chatRepo.get().getLoadNewMessagesEvents()
    }

    fun getPrevMessagesEvents(): LiveData<Event<LoadPrevMessagesApiResource>> {
        return chatRepo.get().getLoadPrevMessagesEvents()
    }

    /** Registration, conversation and metadata, then the messages newer than those stored. */
    fun fetchMetadata() {
        chatRepo.get().fetchMetadata()
    }

    fun updateCursorsForLatestMessage() {
        chatRepo.get().updateCursorsForLatestMessage()
    }

    fun loadNewerMessages() {
        chatRepo.get().resumePendingUpload()
    }

    fun getLatestPendingMessages() {
        chatRepo.get().getLatestPendingMessages()
    }

    /** Sends the completed coach marks to the server. */
    fun loadAllMessageItems() {
        chatRepo.get().getCoachMarkProgress()
    }

    val dontScrollDownEvents: LiveData<Event<Boolean>>
        get() = chatRepo.get().getDontScrollDownLiveData()
    val deletedEvents: LiveData<Event<Boolean>>
        get() = chatRepo.get().getMessagesDeletedEvents()

    /**
     * context is passed straight on; the returned LiveData comes from the repository's
     * getFormattedLastSeen.
     */
    fun getDownloadPath(context: Context): LiveData<String> {
        return chatRepo.get().getFormattedLastSeen(
            context
        )
    }

    val messageSelectedEvents: LiveData<Event<Boolean>>
        get() = chatRepo.get().getMessageSelectedLiveData()

    val uploadPendingEvents: LiveData<Event<Boolean>>
        get() = chatRepo.get().getMediaUploadPendingLiveData()
    val mediaReceivedEvents: LiveData<Event<Boolean>>
        get() = chatRepo.get().getMediaReceivedLiveData()

    /**
     * This and the two Realm-backed streams below open the default instance, build a message DAO,
     * return its query LiveData and close the instance when use exits. This one returns
     * getMessagesWithAttachments.
     */
    fun observeSentMessages(): LiveData<List<MessageEntity>> {
        val messageDao = chatRepo.get()
        Objects.requireNonNull(messageDao)
        return Realm.getDefaultInstance()
            .use { realm -> return@use createMessageDao(realm).getMessagesWithAttachments() }
    }

    /**
     * Returns the repository's ProfileDetails LiveData, not a message list.
     */
    fun observeSentMessagesList(): LiveData<ProfileDetails> {
        return chatRepo.get().getProfileDetails()
    }

    /**
     * Same pattern as observeSentMessages, with getMessagesWithBody as the query.
     */
    fun observeMessagesFromRealm(): LiveData<List<MessageEntity>> {
        val messageDao = chatRepo.get()
        Objects.requireNonNull(messageDao)
        return Realm.getDefaultInstance()
            .use { realm -> return@use createMessageDao(realm).getMessagesWithBody() }
    }

    /**
     * Same pattern with getLikedMessages; here return leaves the whole function from inside use.
     */
    fun observeMessagesSnapshot(): LiveData<List<MessageEntity>> {
        val messageDao = chatRepo.get()
        Objects.requireNonNull(messageDao)
        Realm.getDefaultInstance().use { realm -> return createMessageDao(realm).getLikedMessages() }
    }

    /**
     * Depends only on the hasClient preference.
     */
    fun isChatEnabled(): Boolean {
        return chatRepo.get().getPref().hasClient
    }

    /** Deletes the selected messages that the user sent. */
    fun deleteSelectedMessages() {
        val messageDao = chatRepo.get()
        messageDao.getSelectedMessagesLiveData().observeForever(ChatRepoObserver2(messageDao, 10))
    }

    /**
     * The arguments go on in the same order: mime type, link, track id.
     */
    fun downloadAttachment(mimeType: String, attachmentLink: String, trackId: String) {
        chatRepo.get().downloadMediaFile(mimeType, attachmentLink, trackId)
    }

    /**
     * Every argument is forwarded unchanged and in order; a null replyMessage sends the file
     * without a reply target.
     */
    fun sendFileMessage(
        newFilePath: String,
        message: String,
        attachMimeType: String,
        latitude: Double,
        longitude: Double,
        uploadStatus: UploadStatus,
        replyMessage: MessageItem?
    ) {
        chatRepo.get().sendMediaMessage(
            newFilePath,
            message,
            attachMimeType,
            latitude,
            longitude,
            uploadStatus,
            replyMessage
        )
    }



    /** Starts the upload of a message's attachment again. */
    fun retryUpload(mimeType: String, filePath: String, trackId: String) {
        chatRepo.get().uploadAttachment(mimeType, filePath, trackId)
    }

    /**
     * Returns null when no camera photo is selected, otherwise the photo with the largest
     * dateAdded. The strict < keeps the earliest on ties: for dateAdded 5, 9, 9 the second item
     * wins. The loop also compares the first item with itself, which changes nothing.
     */
    fun getNewestCameraPhoto(): GalleryFileItem? {
        var lastPhoto: GalleryFileItem? = null
        val fileList = selectedPhotosFromCameraList
        if (fileList.iterator().hasNext()) {
            lastPhoto = fileList.iterator().next()
            var max = lastPhoto.dateAdded
            for (item in fileList) {
                max = if (max < item.dateAdded) {
                    lastPhoto = item
                    item.dateAdded
                } else max
            }
        }
        return lastPhoto
    }

    /**
     * Publishes a typingCursor JSON message to the topic built from chatHCId. It is sent only if
     * an MQTT manager exists, the network is up and the chat reports a connection; otherwise it is
     * dropped without logging. QOS0 delivers at most once, with no retry.
     */
    fun sendTypingCursor() {
        Objects.requireNonNull(
            chatRepo.get()
        )
        val manager = ChatManager.Companion
        val jsonObject = JsonObject().apply {
            addProperty("conversationId", ElravoPreferences().mqttConversationId)
            addProperty("userId", UiHelpers.getPreferenceString())
            addProperty("type", "typingCursor")
        }
        val payload = jsonObject.toString()
        val hcId = ElravoPreferences().chatHCId
        val topic = "/v3/prod/user/$hcId"
        // Only AmazonClientException is caught and logged; any other exception reaches the caller.
        try {
            if (ChatManager.getMqttManager() != null) {
                if (isNetworkAvailable()) {
                    if (ChatManager.isChatConnected()) {
                        manager.log("TYPING CURSOR: $payload")
                        // The manager is fetched again here, so the safe call guards against null
                        // on this second read.
                        val mqttManager: AWSIotMqttManager? = ChatManager.getMqttManager()
                        mqttManager?.publishString(
                            payload,
                            topic,
                            AWSIotMqttQos.QOS0
                        )
                    }
                }
            }
        } catch (e: AmazonClientException) {
            manager.logError("ERROR: ", e)
        }
    }

    /**
     * Asks the media scanner to index the file at location by broadcasting a file Uri through the
     * application context.
     */
    fun scanMediaFile(location: String) {
        Objects.requireNonNull(chatRepo.get())
        val it = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val locationURI: Uri = Uri.fromFile(File(location))
        it.data = locationURI
        ElravoApp.appContext.sendBroadcast(it)
    }

    companion object{

        /**
         * JvmStatic makes this a static method for Java callers. Because the companion sits inside
         * the class, it can read the private chatRepo of the given ViewModel. It only logs an
         * analytics event with the message and a null second argument; no chat message is sent.
         */
        @JvmStatic
        fun sendTextMessage(repo: ChatViewModel, message: String){
            repo.chatRepo.get().logAnalyticsEvent(message, null)
        }
    }



}

package elravo.care.features.chat.view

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
 * Holds the chat screen's selections and reply target, and passes everything else to ChatRepo. The
 * repo is reached through dagger Lazy, so it is only built on the first get(). The selection lists
 * live here rather than in a fragment, so they survive configuration changes.
 */
class ChatViewModel(private var chatRepo: Lazy<ChatRepo>) : ViewModel() {
    private var chatSearchId = ""
    private var messagesCountInDb = 0
    private var recyclerViewState: Parcelable? = null

    private val selectedFilesFromGalleryList: ArrayList<GalleryFileItem> = ArrayList()
    private val selectedPhotosFromCameraList: ArrayList<GalleryFileItem> = ArrayList()
    private val selectedDocuments: ArrayList<GalleryFileItem> = ArrayList()

    private val selectedMediaFiles: ArrayList<GalleryFileItem> = ArrayList()
    private var replyMessageItem: MessageItem? = null


    fun getConnectionEvents(): LiveData<Event<Boolean>> = chatRepo.get().getScrollBottomLiveData()


    fun getDownloadEvents(): MutableLiveData<Event<Boolean>> =
        chatRepo.get().getDbChangeLiveData()

    fun clientEntity(): MutableLiveData<ClientEntity> {
        // requireNonNull forces the lazy repo to be created, and fails before any Realm is opened.
        Objects.requireNonNull(chatRepo.get())
        // use() closes this Realm instance when the block returns, including on the early return.
        Realm.getDefaultInstance().use { realm -> return createHomeFeedDao(realm).getClientEntity() }
    }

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
     * Each set* method replaces the selection, unlike addCameraPhoto and addGalleryFiles, which
     * append.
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

    fun sendMessage(message: String) {
        chatRepo.get().sendNewTextMessage(message = message)
    }

    fun sendReplyMessage(message: String, replyMsgItem: MessageItem) {
        chatRepo.get().sendNewTextMessage(message = message, replyMessage = replyMsgItem)
    }

    fun addCameraPhoto(item: GalleryFileItem) {
        selectedPhotosFromCameraList.add(item)
    }

    fun addGalleryFiles(list: List<GalleryFileItem>) {
        selectedFilesFromGalleryList.addAll(list)
    }

    /**
     * Returns the backing list, not a copy. Later set or clear calls change what earlier callers
     * hold.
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

    fun updateCaption(parent: String, captionText: String, position: Int) {
        // The parent must exactly match one of these three names. Any other value is ignored. The
        // media list has no caption path.
        when (parent) {
            "ChatDocumentFragment" -> setCaption(selectedDocuments, captionText, position)
            "ChatGalleryFragment" -> setCaption(selectedFilesFromGalleryList, captionText, position)
            "ChatCameraFragment" -> setCaption(selectedPhotosFromCameraList, captionText, position)
        }
    }

    // Rebuilds the list with copied items; only the item at the given position gets the new caption.
    private fun setCaption(list: MutableList<GalleryFileItem>, captionText: String, position: Int) {
        // The copy is taken before the list is cleared below. The items are rebuilt rather than
        // edited in place. Any GalleryFileItem field not copied here keeps its constructor
        // default.
        val items = ArrayList<GalleryFileItem>()
        items.addAll(list)
        val updatedItems = ArrayList<GalleryFileItem>()
        items.forEachIndexed { index, item ->
            val newItem = GalleryFileItem()
            newItem.id = item.id
            newItem.path = item.path
            newItem.albumName = item.albumName
            newItem.dateAdded = item.dateAdded
            newItem.mimeType = item.mimeType
            newItem.size = item.size
            newItem.thumbnail = item.thumbnail
            newItem.name = item.name
            // Example: with 3 items and position 1, only the second item gets captionText. A
            // negative or too-large position leaves every caption unchanged.
            newItem.caption = if (position == index) captionText else item.caption
            updatedItems.add(newItem)
        }
        // The same list instance is refilled, so anyone holding it through the read-only getters
        // sees the new captions.
        list.clear()
        list.addAll(updatedItems)
    }

    val chatTitle: String?
        get() = chatRepo.get().storedToken

    fun getClientName(): String? {
        return chatRepo.get().getPref().therapyId
    }

    val conversationId: String?
        get() = chatRepo.get().getPref().accessToken

    fun getPatientName(): String? {
        return chatRepo.get().getPref().patientName
    }

    val uploadFileLiveData: MutableLiveData<UploadFile>
        get() = chatRepo.get().getUploadStatusLiveData()
    val downloadFileLiveData: MutableLiveData<DownloadFile>
        get() = chatRepo.get().getDownloadStatusLiveData()
    val fileTransferStatuses: MutableLiveData<HashMap<String, FileTransferStatus>>
        get() = chatRepo.get().getUploadStatuses()
    val downloadStatuses: MutableLiveData<HashMap<String, FileTransferStatus>>
        get() = chatRepo.get().getDownloadStatuses()

    /**
     * Does nothing when AmazonS3TransferUtility returns no utility.
     */
    fun cancelTransfer(transferId: Int) {
        Objects.requireNonNull(chatRepo.get())
        val transferUtility: TransferUtility? = AmazonS3TransferUtility.companion.getOrCreateTransferUtility()
        transferUtility?.e(transferId)
    }

    val typingStatus: MutableLiveData<String>
        get() = chatRepo.get().getMessageStatusLiveData()
    val sendStatus: MutableLiveData<Event<Boolean>>
        get() = chatRepo.get().getTypingLiveData()

    /**
     * Registers the same observer type on the same LiveData as observeUploads. The two differ only
     * in the int argument.
     */
    fun observeRepoState() {
        val messageDao = chatRepo.get()
        messageDao.getMessagesLiveData().i(ChatRepoObserver2(messageDao, 8))
    }

    fun updateMessageFlag(trackId: String, selected: Boolean) {
        val messageDao = chatRepo.get()
        Objects.requireNonNull(messageDao)
        Realm.getDefaultInstance()
            .use { realm -> return@use createMessageDao(realm).setTrackSelected(trackId, selected) }
            .i(ChatRepoObserver2(messageDao, 7))
    }

    fun updateDownloadStatus(trackId: String, downloadStatus: DownloadStatus): MutableLiveData<*> {
        Objects.requireNonNull(chatRepo.get())
        Realm.getDefaultInstance().use { realm ->
            return MessageDao(realm).updateDownloadStatus(trackId, downloadStatus)
        }
    }

    fun getLoadingState(): MutableLiveData<Boolean> {
        return chatRepo.get().getMessageDeleteState()
    }

    val selectedMessagesForReply: MutableLiveData<Event<List<MessageItem>>>
        get() = chatRepo.get().getSelectedMessagesForReply()

    fun deleteMessages(idList: List<Int>) {
        chatRepo.get().deleteMessages(idList)
    }

    fun clearMessages() {
        chatRepo.get().clearMessages()
    }

    fun resendMessage(trackId: String) {
        chatRepo.get().resendMessage(trackId)
    }

    fun reconnectIfAvailable() {
        // Syncs only while the app is in the foreground. syncLatestMessageItem below syncs
        // unconditionally.
        if (ElravoApp.isInForeground()) {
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
     * Opens a fresh Realm instance for the count and closes it afterwards.
     */
    fun getStoredMessagesCount(): Int {
        Objects.requireNonNull(chatRepo.get())
        Realm.getDefaultInstance().use { realm -> return createMessageDao(realm).getMessagesCount() }
    }

    fun setLastReadIndex(lastReadIndex: Int) {
        chatRepo.get().unlikeMessage(lastReadIndex)
    }

    fun setPageIndex(pageNumber: Int) {
        chatRepo.get().fetchMessagesBefore(pageNumber)
    }

    fun loadMessagesPage(pageleNumber: Int) {
        chatRepo.get().likeMessage(pageleNumber)
    }
    fun getMessagePositionEvents(): LiveData<Event<Pair<Int, Boolean>>> {
        return chatRepo.get().getMessageLikedEvents()
    }

    fun getPreviousMessagesEvents(): LiveData<Event<LoadPrevMessagesApiResource>> {
        return chatRepo.get().getLoadNewMessagesEvents()
    }

    fun getNextMessagesEvents(): LiveData<Event<LoadPrevMessagesApiResource>> {
        return chatRepo.get().getLoadPrevMessagesEvents()
    }

    fun loadNewerMessages() {
        chatRepo.get().resumePendingUpload()
    }

    fun getLatestPendingMessages() {
        chatRepo.get().getLatestPendingMessages()
    }

    fun loadAllMessageItems() {
        chatRepo.get().updateCoachMarkProgress()
    }

    val failureEvents: LiveData<Event<Boolean>>
        get() = chatRepo.get().getDontScrollDownLiveData()
    val syncEvents: LiveData<Event<Boolean>>
        get() = chatRepo.get().getMessagesDeletedEvents()

    fun getDownloadPath(context: Context): LiveData<String> {
        return chatRepo.get().formatLastSeen(
            context
        )
    }

    fun getErrorEvents(): LiveData<Event<Boolean>> {
        return chatRepo.get().getMessageSelectedLiveData()
    }

    val sendEvents: LiveData<Event<Boolean>>
        get() = chatRepo.get().getMediaUploadPendingLiveData()
    val messageSentEvents: LiveData<Event<Boolean>>
        get() = chatRepo.get().getMediaReceivedLiveData()

    fun observeSentMessages(): LiveData<List<MessageEntity>> {
        val messageDao = chatRepo.get()
        Objects.requireNonNull(messageDao)
        return Realm.getDefaultInstance()
            .use { realm -> return@use createMessageDao(realm).getMessagesWithAttachments() }
    }

    fun observeSentMessagesList(): LiveData<ProfileDetails> {
        return chatRepo.get().getProfileDetails()
    }

    fun observeMessagesFromRealm(): LiveData<List<MessageEntity>> {
        val messageDao = chatRepo.get()
        Objects.requireNonNull(messageDao)
        return Realm.getDefaultInstance()
            .use { realm -> return@use createMessageDao(realm).getMessagesWithBody() }
    }

    fun observeMessagesSnapshot(): LiveData<List<MessageEntity>> {
        val messageDao = chatRepo.get()
        Objects.requireNonNull(messageDao)
        Realm.getDefaultInstance().use { realm -> return createMessageDao(realm).getLikedMessages() }
    }

    fun isChatEnabled(): Boolean {
        return chatRepo.get().getPref().hasClient
    }

    fun observeUploads() {
        val messageDao = chatRepo.get()
        messageDao.getMessagesLiveData().i(ChatRepoObserver2(messageDao, 10))
    }

    fun sendMediaMessage(imageUrl: String, trackId: String, mimeType: String) {
        chatRepo.get().downloadAttachment(imageUrl, trackId, mimeType)
    }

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



    fun sendDocumentMessage(location: String, originalFile: String, mimeType: String) {
        chatRepo.get().uploadAttachment(location, originalFile, mimeType)
    }

    /**
     * Returns null when no camera photo is selected. Because the test is a strict <, ties keep the
     * earliest entry. Example: dateAdded 5, 9, 9 returns the item at index 1.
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
     * Publishes only when an MQTT manager exists, the network is up and chat is connected.
     * Otherwise the cursor is dropped without notice. QOS0 gives at most one delivery and no
     * retry.
     */
    fun sendTypingCursor() {
        Objects.requireNonNull(
            chatRepo.get()
        )
        val manager = ChatManager.Companion
        val jsonObject = JsonObject().apply {
            addProperty("conversationId", ElravoPreferences().mqttConversationId)
            addProperty("userId", ElravoPreferences().chatUserId)
            addProperty("type", "typingCursor")
        }
        val payload = jsonObject.toString()
        val hcId = ElravoPreferences().chatHCId
        val topic = "/v3/prod/user/$hcId"
        // Only AmazonClientException is caught and logged. Any other exception reaches the caller.
        try {
            if (ChatManager.getMqttManager() != null) {
                if (isNetworkAvailable()) {
                    if (ChatManager.isChatConnected()) {
                        manager.log("TYPING CURSOR: $payload")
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
     * The media-scanner broadcast indexes the file, so other apps can see it.
     */
    fun scanMediaFile(location: String) {
        Objects.requireNonNull(chatRepo.get())
        val it = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val locationURI: Uri = Uri.fromFile(File(location))
        it.data = locationURI
        ElravoApp.getInstance().sendBroadcast(it)
    }

    companion object{

        @JvmStatic
        fun sendTextMessage(repo: ChatViewModel, message: String){
            repo.chatRepo.get().trackEvent(message, null)
        }
    }



}

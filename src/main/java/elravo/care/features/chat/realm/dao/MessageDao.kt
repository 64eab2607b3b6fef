/*
 * Reads and writes chat message rows in one Realm, keyed by trackId for single messages and by
 * messageId for ranges and id lists. Writes set the state that the reads filter on: isSent as the
 * strings "true", "false" or "failed"; upload and download status in the toString form of their
 * enums; the deleted, selected and liked flags; and the transfer observer ids that link a row to a
 * running upload or download. Reads query the same Realm synchronously and return detached copies
 * or MessageItem mappings. An upload is linked with setUploadObserverId, reports progress by that
 * id, and is ended by resetTransfer, which clears the id.
 */
package elravo.care.features.chat.realm.dao

import app.chat.messageutils.UiHelpers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import io.realm.Sort
import elravo.care.features.chat.data.DownloadStatus
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.UploadStatus
import elravo.care.features.chat.mapper.toMessageItem
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.utilities.getFileName
import elravo.care.preferences.ElravoPreferences

/**
 * DAO for message entities.
 * Every write runs as an async transaction and closes the realm afterwards.
 */
class MessageDao(private val mRealm: Realm) {

    /**
     * Saves a single message entity
     */
    fun saveMessage(message: MessageEntity): MutableLiveData<Boolean> {
        // The returned LiveData only ever receives true, set in OnSuccess on the thread that
        // started the transaction. LiveData.setValue requires the main thread, so writes are
        // expected to start there. No error callback is given, so a failed transaction leaves the
        // LiveData without a value. copyToRealmOrUpdate inserts the row, or overwrites the stored
        // row that has the same primary key.
        val data = MutableLiveData<Boolean>()
        // use closes mRealm once executeTransactionAsync has queued the work. The lambda never
        // touches mRealm and writes only through the realm instance passed to it.
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm -> realm.copyToRealmOrUpdate(message) },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Saves a list of message entities
     */
    fun saveMessages(messages: List<MessageEntity>): MutableLiveData<Boolean> {
        // The whole list is written in one transaction, so either every entity is stored or none
        // is.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm -> realm.copyToRealmOrUpdate(messages) },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Reset all sending status to failed messages before processing
     */
    fun resetMessageStates(): MutableLiveData<Boolean> {
        // isSent is stored as a string, so the match is on the text "false". Rows already "true"
        // or "failed" are left unchanged, and every "false" row becomes "failed".
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("isSent", "false")
                        .findAll()
                        .forEach { message -> message.isSent = "failed" }
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Deletes a message by its message ID
     */
    fun deleteMessageById(id: Int): MutableLiveData<Boolean> {
        // Deletes every row that carries this messageId. If no row matches, nothing is deleted and
        // OnSuccess still reports true.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("messageId", id)
                        .findAll()
                        .deleteAllFromRealm()
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Deletes a message by track ID
     */
    fun deleteMessage(trackingId: String): MutableLiveData<Boolean> {
        // findFirst removes only one row with this trackId. deleteMessagesForTrack removes all of
        // them.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("trackId", trackingId)
                        .findFirst()
                        ?.deleteFromRealm()
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Marks a message as sent
     */
    fun setMessageSent(trackId: String): MutableLiveData<Boolean> {
        // If no row has this trackId, the safe call makes the update a no-op, yet the transaction
        // still commits and reports true. The same holds for every trackId setter below.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("trackId", trackId)
                        .findFirst()
                        ?.isSent = "true"
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Marks a message as failed
     */
    fun setMessageFailed(trackId: String): MutableLiveData<Boolean> {
        // Rows marked "failed" here become candidates for getFailedMessage.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("trackId", trackId)
                        .findFirst()
                        ?.isSent = "failed"
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Marks a message as deleted
     */
    fun setTrackDeleted(trackId: String, isDeleted: Boolean): MutableLiveData<Boolean> {
        // A row with isMessageDeleted true drops out of every read below that filters on it, such
        // as getMessages. getLatestReceivedMessage and countMessagesAfter do not filter on it.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("trackId", trackId)
                        .findFirst()
                        ?.isMessageDeleted = isDeleted
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Marks a message as selected
     */
    fun setTrackSelected(trackId: String, isSelected: Boolean): MutableLiveData<Boolean> {
        // getSelectedMessages and countSelectedMessages read this flag, and resetMessageSelection
        // clears it for all rows.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("trackId", trackId)
                        .findFirst()
                        ?.isMessageSelected = isSelected
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Reset all message selection
     */
    fun resetMessageSelection(): MutableLiveData<Boolean> {
        // Only rows currently true are touched, and each one becomes false.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("isMessageSelected", true)
                        .findAll()
                        .forEach { message -> message.isMessageSelected = false }
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Marks a message as liked
     */
    fun setTrackLiked(trackId: String, isLiked: Boolean): MutableLiveData<Boolean> {
        // A missing row, or a row whose messageId is -1, is left unchanged. OnSuccess still
        // reports true in both cases.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    val message = realm.where(MessageEntity::class.java)
                        .equalTo("trackId", trackId)
                        .findFirst()

                    if (message != null && message.messageId != -1) {
                        message.isUserLiked = isLiked
                    }
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Marks a message as liked by its message ID
     */
    fun setMessageLiked(messageId: Int, isLiked: Boolean): MutableLiveData<Boolean> {
        // Matches the first row by messageId and has no -1 check, unlike setTrackLiked.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("messageId", messageId)
                        .findFirst()
                        ?.isUserLiked = isLiked
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Clears all messages from database
     */
    fun clearMessages(): MutableLiveData<Boolean> {
        // Removes every MessageEntity row, including unsent and failed ones.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm -> realm.delete(MessageEntity::class.java) },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /*
      Set download status of a message.
     */
    fun setDownloadStatus(trackId: String, downloadStatus: DownloadStatus): MutableLiveData<Boolean> {
        // The status is stored as its toString form. getPendingDownload and resetPendingDownloads
        // compare against the same form, so both sides must use toString.
        val liveData = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("trackId", trackId)
                        .findFirst()
                        ?.downloadStatus = downloadStatus.toString()
                },
                Realm.Transaction.OnSuccess { liveData.setValue(true) }
            )
        }
        return liveData
    }

    /*
     Set download status for given range.
     */
    fun setDownloadStatusForRange(fromMessageId: Int, toMessageId: Int, downloadStatus: DownloadStatus): MutableLiveData<Boolean> {
        // Realm's between includes both ends, so from 5 to 8 updates the rows with messageId 5, 6,
        // 7 and 8.
        val liveData = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .between("messageId", fromMessageId, toMessageId)
                        .findAll()
                        .forEach { message -> message.downloadStatus = downloadStatus.toString() }
                },
                Realm.Transaction.OnSuccess { liveData.setValue(true) }
            )
        }
        return liveData
    }

    /*
      Set upload status of a message.
     */
    fun setUploadStatus(trackId: String, uploadStatus: UploadStatus): MutableLiveData<Boolean> {

        // Stored in toString form, like the download status, so getPendingUpload can match
        // PENDING.
        val liveData = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("trackId", trackId)
                        .findFirst()
                        ?.uploadStatus = uploadStatus.toString()
                },
                Realm.Transaction.OnSuccess { liveData.setValue(true) }
            )
        }
        return liveData
    }

    /*
      Set Upload status for given range.
     */
    fun setUploadStatusForRange(fromMessageId: Int, toMessageId: Int, uploadStatus: UploadStatus) :MutableLiveData<Boolean> {
        // Same inclusive messageId range as setDownloadStatusForRange, applied to the upload
        // status.
        val liveData = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .between("messageId", fromMessageId, toMessageId)
                        .findAll()
                        .forEach { message -> message.uploadStatus = uploadStatus.toString() }
                },
                Realm.Transaction.OnSuccess { liveData.setValue(true) }
            )
        }
        return liveData
    }

    /*
      Deletes all messages by given track.
     */
    fun deleteMessagesForTrack( trackId: String) :MutableLiveData<Boolean>  {
        // Deletes every row with this trackId, whereas deleteMessage removes only the first.
        val liveData = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("trackId", trackId)
                        .findAll()
                        .deleteAllFromRealm()
                },
                Realm.Transaction.OnSuccess { liveData.setValue(true) }
            )
        }
        return liveData
    }

    /*
      Deletes all messages for the given message Ids.
     */
    fun deleteMessagesByIds(list: MutableList<Int>):MutableLiveData<Boolean> {
        // Ids in the list that match no row are ignored. Every row whose messageId is in the list
        // is deleted.
        val liveData = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .`in`("messageId", list.toTypedArray())
                        .findAll()
                        .deleteAllFromRealm()
                },
                Realm.Transaction.OnSuccess { liveData.setValue(true) }
            )
        }
        return liveData
    }

    /*
      Get all messages that only contain a message body.
     */
    fun getMessagesWithBody(): LiveData<List<MessageEntity>> {
        // Reads run synchronously on mRealm, so the value is already set when the method returns.
        // setValue again needs the main thread. The default sort on localTimeStamp is ascending.
        // isNotEmpty drops rows whose body is null or empty. copyFromRealm yields unmanaged
        // objects that stay readable after the Realm closes.
        val messages = MutableLiveData<List<MessageEntity>>()

        val results = mRealm.where(MessageEntity::class.java)
            .sort("localTimeStamp")
            .equalTo("isMessageDeleted", false)
            .isNotEmpty("body")
            .findAll()

        results?.let {
            val copiedMessages = mRealm.copyFromRealm(it)
            messages.setValue(copiedMessages)
        }

        return messages
    }

    /*
      Get liked messages.
     */
    fun getLikedMessages(): LiveData<List<MessageEntity>> {
        val messages = MutableLiveData<List<MessageEntity>>()

        // Newest first. If the results were null, the elvis branch invokes a lambda that sets an
        // empty list instead.
        val results = mRealm.where(MessageEntity::class.java)
            .sort("localTimeStamp", Sort.DESCENDING)
            .equalTo("isMessageDeleted", false)
            .equalTo("isUserLiked", true)
            .findAll()

        results?.let {
            val likedMessages = mRealm.copyFromRealm(results)
            messages.setValue(likedMessages)
        } ?: {
            messages.setValue(ArrayList())
        }.invoke()

        return messages
    }

    /*
      Get all messages that are not deleted.
     */
    fun getMessages(): LiveData<List<MessageEntity>> {
        val messages = MutableLiveData<List<MessageEntity>>()

        // All non-deleted rows, oldest first.
        val results = mRealm.where(MessageEntity::class.java)
            .sort("localTimeStamp", Sort.ASCENDING)
            .equalTo("isMessageDeleted", false)
            .findAll()

        results?.let {
            val copiedMessages = mRealm.copyFromRealm(it)
            messages.setValue(copiedMessages)
        }

        return messages
    }

    /*
      Get selected messages.
     */
    fun getSelectedMessages(): LiveData<List<MessageEntity>> {
        val messages = MutableLiveData<List<MessageEntity>>()

        // Non-deleted selected rows, oldest first.
        val results = mRealm.where(MessageEntity::class.java)
            .sort("localTimeStamp", Sort.ASCENDING)
            .equalTo("isMessageDeleted", false)
            .equalTo("isMessageSelected", true)
            .findAll()

        results?.let {
            val copiedMessages = mRealm.copyFromRealm(it)
            messages.setValue(copiedMessages)
        }

        return messages
    }

    /*
      Get oldest failed or unsent message
     */
    fun getFailedMessage(): MessageItem? {
        // Takes the row with the smallest localTimeStamp that matches, and maps it through
        // toMessageItem. The method returns null when no row matches.
        val entity = mRealm.where(MessageEntity::class.java)
            .equalTo("isMessageDeleted", false)
            .equalTo("isSent", "failed")
            .or()
            .equalTo("isSent", "false")
            .sort("localTimeStamp", Sort.ASCENDING)
            .findFirst()

        return entity?.let { it.toMessageItem() }
    }

    /*
     Get latest received message from another user
    */
    fun getLatestReceivedMessage(): MessageItem? {
        // Newest row whose senderId is neither the string returned by
        // UiHelpers.getPreferenceString nor empty. Deleted rows are not excluded here.
        val entity = mRealm.where(MessageEntity::class.java)
            .sort("localTimeStamp", Sort.DESCENDING)
            .notEqualTo("senderId", UiHelpers.getPreferenceString())
            .and()
            .notEqualTo("senderId", "")
            .findFirst()

        return entity?.let { it.toMessageItem() }
    }

    /*
      Get latest message Id excluding sender Id
     */
    fun getLatestMessageIdExcludingSender(senderId: String): Int? {
        // Returns the messageId of the newest non-deleted row from any sender other than senderId,
        // or null if there is none.
        val entity = mRealm.where(MessageEntity::class.java)
            .sort("localTimeStamp", Sort.DESCENDING)
            .equalTo("isMessageDeleted", false)
            .notEqualTo("senderId", senderId)
            .findFirst()

        return entity?.messageId
    }

    /*
     Get latest pending download
    */
    fun getPendingDownload(): MessageItem? {
        // Newest pending download first, whereas getFailedMessage takes the oldest.
        val entity = mRealm.where(MessageEntity::class.java)
            .sort("localTimeStamp", Sort.DESCENDING)
            .equalTo("isMessageDeleted", false)
            .equalTo("downloadStatus", DownloadStatus.PENDING.toString())
            .findFirst()

        return entity?.let { it.toMessageItem() }
    }

    /*
    Get latest pending upload
    */
    fun getPendingUpload(): MessageItem? {
        // Newest non-deleted row with uploadStatus PENDING, or null.
        val entity = mRealm.where(MessageEntity::class.java)
            .sort("localTimeStamp", Sort.DESCENDING)
            .equalTo("isMessageDeleted", false)
            .equalTo("uploadStatus", UploadStatus.PENDING.toString())
            .findFirst()

        return entity?.let { it.toMessageItem() }
    }

    /*
      Gets message by track Id
     */
    fun getMessageByTrackId(trackId: String): MessageItem? {
        // If several non-deleted rows share this trackId, the one with the latest localTimeStamp
        // is returned.
        val entity = mRealm.where(MessageEntity::class.java)
            .sort("localTimeStamp", Sort.DESCENDING)
            .equalTo("isMessageDeleted", false)
             .equalTo( "trackId", trackId)
            .findFirst()

        return entity?.let { it.toMessageItem() }
    }

    /*
      Get all messages that have a local attachment.
     */
    fun getMessagesWithAttachments(): LiveData<List<MessageEntity>> {
        val messages = MutableLiveData<List<MessageEntity>>()
        // Non-deleted rows whose attachmentLocalPath is neither null nor empty, oldest first, as
        // detached copies.
        val results = mRealm.where(MessageEntity::class.java)
            .sort("localTimeStamp")
            .equalTo("isMessageDeleted", false)
            .isNotEmpty("attachmentLocalPath")
            .findAll()

        results?.let {
            val messageList = mRealm.copyFromRealm(results)
            messages.setValue(messageList)
        }
        return messages
    }

    /*
      Get count of messages from other users after the given message Id
     */
    fun countMessagesAfter(messageId: Int): Int {
        // The comparison is strict, so for messageId 10 only rows with ids 11 and up count. Rows
        // from the getPreferenceString sender, rows with an empty sender, and no others, are
        // excluded, and deleted rows are included.
        return mRealm.where(MessageEntity::class.java)
            .notEqualTo("senderId", UiHelpers.getPreferenceString())
            .and()
            .notEqualTo("senderId", "")
            .greaterThan("messageId", messageId)
            .count().toInt()
    }

    /*
     Returns count of all selected messages.
    */
    fun countSelectedMessages(): Int {
        // Counts non-deleted rows with isMessageSelected true.
        return mRealm.where(MessageEntity::class.java)
            .sort("localTimeStamp")
            .equalTo("isMessageDeleted", false)
            .equalTo("isMessageSelected", true)
            .count().toInt()
    }

    /*
      Get Tracking Id of a message using the observer Id.
     */
    fun getTrackIdByObserverId(observerId: Int): String? {

        // Returns the trackId of the newest non-deleted row linked to this upload observer id, or
        // null when no row is linked.
        val entity = mRealm.where(MessageEntity::class.java)
            .sort("localTimeStamp", Sort.DESCENDING)
            .equalTo("isMessageDeleted", false)
            .equalTo("uploadObserverId", observerId)
            .findFirst()

        return if (entity != null) {
            entity.trackId
        } else {
            null
        }
    }

    /**
     * Links a row to an upload transfer. updateUploadProgress and getTrackIdByObserverId then find
     * the row by this id, and resetTransfer sets it back to 0. A missing row, or one whose
     * messageId is -1, is left unlinked.
     */
    fun setUploadObserverId(trackId: String, observerId: Int): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    val message = realm.where(MessageEntity::class.java)
                        .equalTo("trackId", trackId)
                        .findFirst()
                    if (message != null && message.messageId != -1) {
                        message.uploadObserverId = observerId
                    }
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Interrupted downloads (DOWNLOADING) become PENDING again, so they are fetched once more.
     */
    fun resetPendingDownloads(): MutableLiveData<Boolean> {
        // Only DOWNLOADING rows change. Once PENDING, they can be returned again by
        // getPendingDownload.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("downloadStatus", DownloadStatus.DOWNLOADING.toString())
                        .findAll()
                        .forEach { message -> message.downloadStatus = DownloadStatus.PENDING.toString() }
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Interrupted uploads (UPLOADING) of rows saved before [before] become PENDING again, so they
     * are sent once more.
     */
    fun resetPendingUploads(before: Long): MutableLiveData<Boolean> {
        // lessThan is strict: with before = 1000, a row stamped 999 is reset but one stamped 1000
        // keeps UPLOADING.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("uploadStatus", UploadStatus.UPLOADING.toString())
                        .lessThan("localTimeStamp", before)
                        .findAll()
                        .forEach { message -> message.uploadStatus = UploadStatus.PENDING.toString() }
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Progress and status of the upload with this transfer id (see setUploadObserverId).
     */
    fun updateUploadProgress(transferId: Int, progress: Int, status: UploadStatus): MutableLiveData<Boolean> {
        // Updates every row that carries this uploadObserverId. Because resetTransfer sets cleared
        // ids to 0, passing 0 would update all of those cleared rows.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("uploadObserverId", transferId)
                        .findAll()
                        .forEach { message ->
                            message.uploadPercent = progress
                            message.uploadStatus = status.toString()
                        }
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Progress and status of the download with this transfer id.
     */
    fun updateDownloadProgress(transferId: Int, progress: Int, status: DownloadStatus): MutableLiveData<Boolean> {
        // Same pattern as updateUploadProgress, matching on downloadObserverId instead.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("downloadObserverId", transferId)
                        .findAll()
                        .forEach { message ->
                            message.downloadPercent = progress
                            message.downloadStatus = status.toString()
                        }
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * A finished download's transfer id is cleared from its row.
     */
    fun clearDownloadTransfer(transferId: Int): MutableLiveData<Boolean> {
        // Only the id is reset to 0; downloadStatus and downloadPercent keep their last values.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    realm.where(MessageEntity::class.java)
                        .equalTo("downloadObserverId", transferId)
                        .findAll()
                        .forEach { message -> message.downloadObserverId = 0 }
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * A message that waits for another send: a media row (deliver true) is marked PENDING for
     * upload, a text row stays unsent ("false") until it is retried.
     */
    fun updatePendingStatus(trackId: String, deliver: Boolean): MutableLiveData<Boolean> {
        // If no row has this trackId, both branches do nothing, and the transaction still reports
        // true.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    val message = realm.where(MessageEntity::class.java)
                        .equalTo("trackId", trackId)
                        .findFirst()
                    if (deliver) {
                        message?.uploadStatus = UploadStatus.PENDING.toString()
                    } else {
                        message?.isSent = "false"
                    }
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }

    /**
     * Ends the upload of this row: its transfer id is cleared, and a row still without a link gets
     * the key it was uploaded under ("<sender>/<file name>"), which the message then carries.
     */
    fun resetTransfer(trackId: String): MutableLiveData<Boolean> {
        // The observer id is cleared on every existing row, whether or not a link is then written.
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { realm ->
                    val message = realm.where(MessageEntity::class.java)
                        .equalTo("trackId", trackId)
                        .findFirst()
                    if (message != null) {
                        message.uploadObserverId = 0
                        val localPath = message.attachmentLocalPath
                        // A link is written only when the row has no link and does have a local
                        // path, so an existing link is never overwritten.
                        if (message.attachmentLink.isNullOrEmpty() && !localPath.isNullOrEmpty()) {
                            // For example, sender u1 with a getFileName result of f.jpg gives
                            // u1/f.jpg. A null senderId gives /f.jpg.
                            message.attachmentLink = "${message.senderId ?: ""}/${getFileName(localPath)}"
                        }
                    }
                },
                Realm.Transaction.OnSuccess { data.setValue(true) }
            )
        }
        return data
    }
}

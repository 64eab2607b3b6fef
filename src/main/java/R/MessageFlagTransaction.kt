/*
 * Each kind runs inside a Realm write as a Realm.Transaction and changes one MessageEntity found
 * by trackId. Kind 0 marks the message unsent; when flag is true it also resets the upload to
 * PENDING at zero percent. Kind 1 sets the selection state. Any other kind records the outcome of
 * an upload. If no message matches, nothing is changed.
 */
package R

import app.chat.messageutils.UiHelpers
import io.realm.Realm
import elravo.care.features.chat.data.UploadStatus
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.utilities.getFileName
import elravo.care.preferences.ElravoPreferences

// Applies a boolean flag to the message with the given track id; kind selects which flag.
class MessageFlagTransaction(
    val trackId: String,
    val flag: Boolean,
    val kind: Int
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        when (kind) {
            0 -> {
                // findFirst returns a single row, so if several messages share a trackId, only the
                // first is changed.
                val messageObject = realm.where(MessageEntity::class.java)
                    .equalTo("trackId", trackId)
                    .findFirst()
                messageObject?.setSent("false")
                // When flag is false, kind 0 only clears the sent marker and keeps the current
                // upload status and percent.
                if (flag) {
                    messageObject?.uploadStatus = UploadStatus.PENDING.toString()
                    messageObject?.uploadPercent = 0
                }
                messageObject?.let { realm.copyToRealmOrUpdate(it) }
            }
            1 -> {
                val messageObject = realm.where(MessageEntity::class.java)
                    .equalTo("trackId", trackId)
                    .equalTo("isMessageDeleted", false)
                    .findFirst()
                messageObject?.isMessageSelected = flag
                messageObject?.let { realm.copyToRealmOrUpdate(it) }
            }
            else -> {
                val messageObject = realm.where(MessageEntity::class.java)
                    .equalTo("trackId", trackId)
                    .findFirst()
                // A true flag stores UPLOADED and a false flag stores ERROR, each as the enum's
                // toString text.
                messageObject?.uploadStatus = if (flag) {
                    UploadStatus.UPLOADED.toString()
                } else {
                    UploadStatus.ERROR.toString()
                }
                // The link is rebuilt as the preference string, a slash, then getFileName of the
                // local path. A message with no local path keeps its current attachmentLink.
                messageObject?.attachmentLocalPath?.let {
                    messageObject.attachmentLink =
                        "${UiHelpers.getPreferenceString()}/${getFileName(it)}"
                }
                // File presence is stored as the text "true" or "false" and follows flag.
                messageObject?.setFilePresent(if (flag) "true" else "false")
                messageObject?.let { realm.copyToRealmOrUpdate(it) }
            }
        }
    }
}

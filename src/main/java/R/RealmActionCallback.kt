/*
 * One object serves three callback roles. As a Realm.Transaction, it edits or deletes one kind of
 * record chosen by kind, matched on argument. As an RxJava Consumer, it copies a received File to
 * the path held in argument. As a failure listener, it logs the exception. The meaning of argument
 * depends on kind: it can be a message trackId, an unlock date, a record id, a timezone or a file
 * path. A single kind value picks both the transaction branch and the copy branch of the same
 * instance.
 */
package R

import app.chat.messageutils.UiHelpers
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.task.OnFailureListener
import io.reactivex.functions.Consumer
import io.realm.Realm
import io.realm.internal.IOException
import java.io.File
import kotlin.io.FileAlreadyExistsException
import kotlin.io.NoSuchFileException
import elravo.care.features.chat.data.DownloadStatus
import elravo.care.features.chat.data.UploadStatus
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.home.realm.entity.ModuleEntity
import elravo.care.features.settings.realm.entity.DoctorDetailsEntity
import elravo.care.features.settings.realm.entity.PrescriptionEntity
import elravo.care.features.settings.realm.entity.ProfileDetailsEntity
import elravo.care.features.settings.realm.entity.ReminderTimeEntity
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.chat.utilities.getFileName
import elravo.care.preferences.ElravoPreferences

// Realm transactions, file copy consumers and a failure listener sharing one string argument.
class RealmActionCallback(
    val argument: String,
    val kind: Int
) : Realm.Transaction, Consumer<Any>, OnFailureListener<Exception> {
    override fun execute(realm: Realm) {
        when (kind) {
            0 -> {
                val messageObject = realm.where(MessageEntity::class.java)
                    .equalTo("trackId", argument)
                    .findFirst()
                // Zeroing the id detaches the message from its upload observer, so lookups by the
                // former observer id no longer find it.
                messageObject?.uploadObserverId = 0
                messageObject?.let { realm.copyToRealmOrUpdate(it) }
            }
            1 -> {
                val messageObject = realm.where(MessageEntity::class.java)
                    .equalTo("trackId", argument)
                    .findFirst()
                // Records a failed upload: the message becomes unsent, its status becomes ERROR
                // and its progress returns to zero.
                messageObject?.setSent("false")
                messageObject?.uploadStatus = UploadStatus.ERROR.toString()
                messageObject?.uploadPercent = 0
                messageObject?.let { realm.copyToRealmOrUpdate(it) }
            }
            2 -> {
                val messageObject = realm.where(MessageEntity::class.java)
                    .equalTo("trackId", argument)
                    .findFirst()
                // Resets the download so it can start again: status PENDING at zero percent.
                messageObject?.downloadStatus = DownloadStatus.PENDING.toString()
                messageObject?.downloadPercent = 0
                messageObject?.let { realm.copyToRealmOrUpdate(it) }
            }
            3 -> {
                val messageObject = realm.where(MessageEntity::class.java)
                    .equalTo("trackId", argument)
                    .findFirst()
                // Cancelling an upload also rebuilds attachmentLink from the preference string and
                // getFileName of the local path, then marks the file as absent. The link rule is
                // the same one the else branch of MessageFlagTransaction uses.
                messageObject?.uploadStatus = UploadStatus.CANCELLED.toString()
                messageObject?.uploadPercent = 0
                messageObject?.attachmentLocalPath?.let {
                    messageObject.attachmentLink =
                        "${UiHelpers.getPreferenceString()}/${getFileName(it)}"
                }
                messageObject?.setFilePresent("false")
                messageObject?.let { realm.copyToRealmOrUpdate(it) }
            }
            4 -> {
                // Only the first module whose progress_status is "ongoing" is considered. Here
                // argument is the unlock date.
                val module = realm.where(ModuleEntity::class.java)
                    .equalTo("progress_status", "ongoing")
                    .findFirst()
                // The date is written only once; an existing x_unlock_date is kept. The module is
                // a managed object changed inside the write, so no copy back is needed.
                if (module != null && module.x_unlock_date == null) {
                    module.x_unlock_date = argument
                }
            }
            5 -> {
                val email = realm.where(DoctorDetailsEntity::class.java)
                    .equalTo("id", argument)
                    .findFirst()
                // Kinds 5, 6 and 8 each delete at most one record, matched by id or trackId. If
                // nothing matches, nothing is deleted.
                email?.deleteFromRealm()
            }
            6 -> {
                val item = realm.where(PrescriptionEntity::class.java)
                    .equalTo("trackId", argument)
                    .findFirst()
                item?.deleteFromRealm()
            }
            7 -> {
                // Takes the first ProfileDetailsEntity, detaches it with copyFromRealm, sets its
                // timezone to argument, then writes it back with copyToRealmOrUpdate.
                val timeZone = realm.where<ProfileDetailsEntity>(ProfileDetailsEntity::class.java).findFirst()?.let {
                    realm.copyFromRealm(it)
                }
                timeZone?.timezone = argument
                timeZone?.let { realm.copyToRealmOrUpdate(it) }
            }
            8 -> {
                val alarm = realm.where(AlarmEntity::class.java)
                    .equalTo("id", argument)
                    .findFirst()
                alarm?.deleteFromRealm()
            }
            else -> {
                // Any kind outside 0 to 8 deletes every ReminderTimeEntity with this trackId. An
                // empty result deletes nothing.
                val reminderList = realm.where(ReminderTimeEntity::class.java)
                    .equalTo("trackId", argument)
                    .findAll()
                reminderList.deleteAllFromRealm()
            }
        }
    }

    /**
     * argument is read as the destination path and t must be a File. Any other type throws
     * ClassCastException before copying starts.
     */
    override fun accept(t: Any) {
        when (kind) {
            1 -> {
                val source = t as File
                val destination = File(argument)
                // Kind 1 catches a missing source, an existing target and the listed IOException,
                // so the call returns normally even when the copy did not happen.
                try {
                    // overwrite = true replaces an existing destination file, and the copy uses a
                    // 1024-byte buffer.
                    source.copyTo(destination, overwrite = true, bufferSize = 1024)
                } catch (e: NoSuchFileException) {
                } catch (e: FileAlreadyExistsException) {
                } catch (e: IOException) {
                }
            }
            2 -> {
                val source = t as File
                val destination = File(argument)
                source.copyTo(destination, overwrite = true, bufferSize = 1024)
            }
            else -> {
                // As in kind 2 and unlike kind 1, copy failures here propagate to the
                // caller.
                val source = t as File
                val destination = File(argument)
                // destination.parentFile is dereferenced directly, so argument must include a
                // parent directory component. The parent directories are created only when they
                // are absent.
                if (!destination.parentFile.exists()) {
                    destination.parentFile.mkdirs()
                }
                // This branch uses copyTo's default buffer size instead of the 1024 bytes used by
                // kinds 1 and 2.
                source.copyTo(destination, overwrite = true)
            }
        }
    }

    override fun onFailure(result: Exception) {
        // The failure is only logged; no record changes and nothing is rethrown.
        Logger.v("Realm action failed", result)
    }
}

/*
 * Writes a status and a percent into the MessageEntity whose observer id matches. Kind 0 matches
 * on uploadObserverId and updates the upload fields. Any other kind matches on downloadObserverId
 * and updates the download fields. The status arrives as a general Enum and is cast to the type
 * its branch needs.
 */
package R

import io.realm.Realm
import elravo.care.features.chat.data.DownloadStatus
import elravo.care.features.chat.data.UploadStatus
import elravo.care.features.chat.realm.entity.MessageEntity

// Updates upload (kind 0) or download status of the message found by its observer id.
class ObserverStatusTransaction(
    val observerId: Int,
    val status: Enum<*>,
    val percent: Int,
    val kind: Int
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        if (kind == 0) {
            // The cast throws ClassCastException if kind 0 is given anything other than an
            // UploadStatus; the other branch needs a DownloadStatus in the same way.
            val st = status as UploadStatus
            val upObject = realm.where(MessageEntity::class.java)
                .equalTo("uploadObserverId", observerId)
                .findFirst()
            // The status is stored as its toString text. If no message has this observer id,
            // nothing changes.
            upObject?.uploadStatus = st.toString()
            upObject?.uploadPercent = percent
            upObject?.let { realm.copyToRealmOrUpdate(it) }
        } else {
            val st = status as DownloadStatus
            val downObject = realm.where(MessageEntity::class.java)
                .equalTo("downloadObserverId", observerId)
                .findFirst()
            downObject?.downloadStatus = st.toString()
            downObject?.downloadPercent = percent
            downObject?.let { realm.copyToRealmOrUpdate(it) }
        }
    }
}

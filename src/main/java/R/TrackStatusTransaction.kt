/*
 * Keeps its inputs in three loosely typed fields whose meaning depends on kind. The first
 * constructor stores a trackId, a status and a percent for kind 0 (upload) or kind 1 (download).
 * The second constructor fixes kind to 2 and stores a magazine id, a LiveData reference and a
 * MagazineDao. execute casts the fields back according to kind, so a mismatch between kind and
 * constructor raises ClassCastException only when the transaction runs.
 */
package R

import io.realm.Realm
import java.io.Serializable
import kotlin.jvm.internal.Ref
import androidx.lifecycle.MutableLiveData
import elravo.care.features.chat.data.DownloadStatus
import elravo.care.features.chat.data.UploadStatus
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.magazine.dao.MagazineDao
import elravo.care.features.magazine.entity.MagazineProgressResponseData

// Kinds 0 and 1 update upload/download status by track id; kind 2 delegates to MagazineDao.
class TrackStatusTransaction : Realm.Transaction {
    val kind: Int
    /**
     * Holds the percent for kinds 0 and 1, or the magazine id for kind 2.
     */
    val number: Int
    /**
     * Holds the trackId string for kinds 0 and 1, or the ObjectRef to the LiveData for kind 2.
     */
    val text: Serializable
    /**
     * Holds the status enum for kinds 0 and 1, or the MagazineDao for kind 2.
     */
    val source: Any

    constructor(trackId: String, status: Enum<*>, percent: Int, kind: Int) {
        this.kind = kind
        text = trackId
        source = status
        number = percent
    }

    constructor(
        magazineId: Int,
        responseRef: Ref.ObjectRef<MutableLiveData<MagazineProgressResponseData>>,
        magazineDao: MagazineDao
    ) {
        // kind is fixed to 2 so that execute always reaches the branch that hands the work to the
        // DAO.
        kind = 2
        number = magazineId
        text = responseRef
        source = magazineDao
    }

    override fun execute(realm: Realm) {
        when (kind) {
            0 -> {
                val trackId = text as String
                // The status must match kind: UploadStatus for kind 0 and DownloadStatus for kind
                // 1; otherwise the cast throws.
                val st = source as UploadStatus
                val upObject = realm.where(MessageEntity::class.java)
                    .equalTo("trackId", trackId)
                    .findFirst()
                // This is the same update as in ObserverStatusTransaction, but the message is
                // matched on trackId instead of an observer id.
                upObject?.uploadStatus = st.toString()
                upObject?.uploadPercent = number
                upObject?.let { realm.copyToRealmOrUpdate(it) }
            }
            1 -> {
                val trackId = text as String
                val st = source as DownloadStatus
                val downObject = realm.where(MessageEntity::class.java)
                    .equalTo("trackId", trackId)
                    .findFirst()
                downObject?.downloadStatus = st.toString()
                downObject?.downloadPercent = number
                downObject?.let { realm.copyToRealmOrUpdate(it) }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val responseTc = text as Ref.ObjectRef<MutableLiveData<MagazineProgressResponseData>>
                val magazineDao = source as MagazineDao
                // Passes the magazine id, the LiveData reference, the DAO and this transaction's
                // realm to the static MagazineDao.createProgressAndNotify.
                MagazineDao.createProgressAndNotify(
                    number,
                    responseTc,
                    magazineDao,
                    realm
                )
            }
        }
    }
}

/*
 * Stores prescriptions keyed by trackId. Reads return detached copies, writes run as Realm
 * transactions, and deletion only flags isDeleted, so rows stay in the table. Asynchronous writes
 * report through a new LiveData for each call, while update and the reads block the caller's
 * thread.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import io.realm.Sort
import elravo.care.features.settings.realm.entity.PrescriptionEntity

class PrescriptionDao constructor(private val mRealm: Realm) {

    fun loadAllSorted(): LiveData<List<PrescriptionEntity>> {
        val prescriptionLiveData = MutableLiveData<List<PrescriptionEntity>>()
        // Skips soft-deleted rows and puts the newest testDate first, with newer createdAt first
        // among rows that share a testDate. Because value is set directly, this must run on the
        // main thread, and the list is ready before the method returns.
        mRealm.where(PrescriptionEntity::class.java)
            .equalTo("isDeleted", false)
            .sort(
                arrayOf("testDate", "createdAt"),
                arrayOf(Sort.DESCENDING, Sort.DESCENDING)
            )
            .findAll().let { results ->
                prescriptionLiveData.value = mRealm.copyFromRealm(results)
            }

        return prescriptionLiveData
    }

    fun save(entity: PrescriptionEntity): MutableLiveData<Boolean> {
        val completed = MutableLiveData<Boolean>()

        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { transactionRealm ->
                    transactionRealm.copyToRealmOrUpdate(entity)
                },
                Realm.Transaction.OnSuccess {
                    // Runs on the calling thread after commit, so true means the upsert is stored.
                    completed.value = true
                }
            )
        }

        return completed
    }

    fun update(trackId: String, paymentStatus: String) {
        // Sets pump_status on the first row with this trackId in a blocking transaction. An
        // unknown trackId changes nothing and reports nothing.
        mRealm.executeTransaction { realm ->
            realm.where(PrescriptionEntity::class.java)
                .equalTo("trackId", trackId)
                .findFirst()
                ?.pump_status = paymentStatus
        }
    }

    // Queries through the given realm, copies through this DAO's realm
    fun loadByTrackId(id: String, mutableLiveData: MutableLiveData<PrescriptionEntity>, realm: Realm) {
        realm.where(PrescriptionEntity::class.java)
            .equalTo("trackId", id)
            .findFirst()?.let { result ->
                mutableLiveData.value = mRealm.copyFromRealm(result)
            }
    }

    fun deleteById(id: String): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()

        mRealm.use {
            it.executeTransactionAsync(
                Realm.Transaction { transactionRealm ->
                    transactionRealm.where(PrescriptionEntity::class.java)
                        .equalTo("trackId", id)
                        .findFirst()
                        ?.isDeleted = true
                },
                Realm.Transaction.OnSuccess {
                    // Still fires when no row matched id, because the flag write is just skipped.
                    liveData.value = true
                }
            )
        }

        return liveData
    }

    fun count(): Int {
        // Counts every row, soft-deleted ones included, so the result can be larger than
        // loadAllSorted's list.
        return mRealm.where(PrescriptionEntity::class.java)
            .findAll()
            .size
    }

    fun areFilesUploaded(trackId: String): Boolean {
        val prescriptionEntity = mRealm.where(PrescriptionEntity::class.java)
            .equalTo("trackId", trackId)
            .findFirst()

        // Returns true when no prescription matches or it has no files. Only a file with an empty
        // location makes the result false.
        prescriptionEntity?.fileList?.forEach { fileEntity ->
            if (fileEntity.location == "") {
                return false
            }
        }

        return true
    }
}

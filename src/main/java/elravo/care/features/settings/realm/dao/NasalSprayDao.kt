package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.progress.ProgressTransaction
import io.realm.Realm
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import elravo.care.features.settings.realm.entity.NasalSprayEntity

class NasalSprayDao constructor(private val mRealm: Realm) {
    /**
     * Returns only records whose isDeleted is false. The value is set with setValue, so call this
     * on the main thread.
     */
    fun loadAllActive(): LiveData<List<NasalSprayEntity>> {
        val activeLiveData = MutableLiveData<List<NasalSprayEntity>>()
        mRealm.where(NasalSprayEntity::class.java)
            .equalTo("isDeleted", false)
            .findAll().let { results ->
                activeLiveData.value = mRealm.copyFromRealm(results)
            }
        return activeLiveData
    }

    /**
     * copyToRealmOrUpdate replaces a stored entity that has the same primary key. True is posted
     * only if the write does not throw.
     */
    fun save(nasalSprayEntity: NasalSprayEntity): MutableLiveData<Boolean> {
        val completedLiveData = MutableLiveData<Boolean>()

        mRealm.use { realm ->
            realm.executeTransactionAsync(
                Realm.Transaction { transactionRealm ->
                    transactionRealm.copyToRealmOrUpdate(nasalSprayEntity)
                    // postValue is used because the transaction body runs on a background thread,
                    // where setValue would throw.
                    completedLiveData.postValue(true)
                },
                // The result is already posted by the transaction
                Realm.Transaction.OnSuccess { }
            )
        }

        return completedLiveData
    }

    // Queries through the given realm, copies through this DAO's realm
    fun loadByTrackId(id: String, mutableLiveData: MutableLiveData<NasalSprayEntity>, realm: Realm) {
        // Leaves the LiveData untouched when no record has this trackId.
        realm.where(NasalSprayEntity::class.java)
            .equalTo("trackId", id)
            .findFirst()?.let { result ->
                mutableLiveData.value = mRealm.copyFromRealm(result)
            }
    }

    /**
     * Moves the entry saved under trackId to the server's id uuid once the server has stored it,
     * with message as createdAt and updatedAtLocal as updatedAt (the same as DPIDao.updateFields).
     */
    fun updateFields(trackId: String, uuid: String, message: String, updatedAtLocal: String) {
        // ProgressTransaction takes updatedAt before createdAt.
        mRealm.executeTransaction(ProgressTransaction(trackId, uuid, updatedAtLocal, message, 9))
    }
}

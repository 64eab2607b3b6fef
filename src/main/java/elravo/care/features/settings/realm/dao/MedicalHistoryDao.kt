/*
 * Reads and writes the medical-history record: loadFirst puts a detached copy of the first stored
 * record, or null, into a caller-owned LiveData, and save upserts a record in a background
 * transaction and returns a LiveData that gets true.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity

class MedicalHistoryDao constructor(private val mRealm: Realm) {

    // Queries through the given realm, copies through this DAO's realm
    fun loadFirst(mutableLiveData: MutableLiveData<MedicalHistoryEntity?>, realm: Realm) {
        realm.where(MedicalHistoryEntity::class.java)
            .findFirst()?.let { result ->
                mutableLiveData.value = mRealm.copyFromRealm(result)
            } ?: run {
                // Setting null instead of leaving the value unset tells observers that no record
                // exists and clears any record the same LiveData held before.
                mutableLiveData.value = null
            }
    }

    fun save(historyEntity: MedicalHistoryEntity): MutableLiveData<Boolean> {
        val completedLiveData = MutableLiveData<Boolean>()

        mRealm.use { realm ->
            realm.executeTransactionAsync(
                Realm.Transaction { transactionRealm ->
                    transactionRealm.copyToRealmOrUpdate(historyEntity)
                    completedLiveData.postValue(true)
                },
                // The result is already posted by the transaction
                Realm.Transaction.OnSuccess { }
            )
        }

        return completedLiveData
    }
}

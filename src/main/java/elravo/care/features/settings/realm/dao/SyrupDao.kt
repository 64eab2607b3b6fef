/*
 * Reads, saves and updates syrup records in Realm, keyed by trackId. Reads return copies detached
 * from Realm, either at once through LiveData or, in fetchSyrupByTrackId, from whatever Realm the
 * caller supplies. Saves are queued asynchronously with a LiveData passed to the transaction, and
 * quantity updates run as a synchronous transaction.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.progress.ProgressTransaction
import app.progress.RealmSuccessCallback
import app.progress2.EntityUpsertTransaction
import io.realm.Realm
import elravo.care.features.settings.realm.entity.SyrupEntity

class SyrupDao(private val mRealm: Realm) {

    companion object {
        /**
         * Leaves the LiveData unchanged when no syrup has this trackId.
         */
        @JvmStatic
        fun fetchSyrupByTrackId(trackId: String, syrup: MutableLiveData<SyrupEntity>, ref: SyrupDao, realm: Realm) {
            val realResult = realm.where(SyrupEntity::class.java).equalTo("trackId", trackId).findFirst()
            realResult?.let {
                syrup.value = ref.mRealm.copyFromRealm(realResult)
            }
        }
    }

    /**
     * Soft-deleted syrups, those with isDeleted true, are left out of the list.
     */
    fun getSyrups(): LiveData<List<SyrupEntity>> {

        val retVal = MutableLiveData<List<SyrupEntity>>()

        val results = mRealm.where(SyrupEntity::class.java).equalTo("isDeleted", false).findAll()
        results?.let {
            retVal.value = mRealm.copyFromRealm(it)
        }
        return retVal
    }

    fun saveSyrup(syrupEntity: SyrupEntity): MutableLiveData<Boolean> {

        val liveData = MutableLiveData<Boolean>()

        // let, unlike use in ReminderDao, leaves mRealm open after the save is queued.
        mRealm.let {
            it.executeTransactionAsync(
                EntityUpsertTransaction(syrupEntity, liveData, 20),
                RealmSuccessCallback.CALLBACK_10
            )
        }
        return liveData
    }

    fun updateSyrup(trackId: String, quantity: String, date: String, dateTimeStamp: String) {
        // Blocks until the transaction ends; dateTimeStamp is passed before date, the reverse of
        // this method's parameter order.
        mRealm.executeTransaction(
            ProgressTransaction(
                trackId,
                quantity,
                dateTimeStamp,
                date,
                12
            )
        )
    }
}

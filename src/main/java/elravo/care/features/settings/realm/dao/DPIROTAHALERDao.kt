/*
 * Stores and fetches DPIROTAHALEREntity data in a Realm owned by the caller. Reads detach results
 * into LiveData, save hands the entity to an asynchronous upsert with a shared success callback,
 * and updateFields runs a synchronous ProgressTransaction.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.progress.ProgressTransaction
import app.progress.RealmSuccessCallback
import app.progress2.EntityUpsertTransaction
import io.realm.Realm
import elravo.care.features.settings.realm.entity.DPIROTAHALEREntity

class DPIROTAHALERDao(private val mRealm: Realm) {

    fun findAllActive(): LiveData<List<DPIROTAHALEREntity>> {
        val data = MutableLiveData<List<DPIROTAHALEREntity>>()
        // Matches only records not flagged deleted. With none, observers receive an empty list.
        mRealm.where(DPIROTAHALEREntity::class.java).equalTo("isDeleted", false).findAll()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
        return data
    }

    // Transaction body: looks the entry up in the given realm and posts a detached copy.
    fun loadByTrackId(trackId: String, data: MutableLiveData<DPIROTAHALEREntity>, realm: Realm) {
        // A missing trackId makes findFirst return null, so nothing is posted.
        realm.where(DPIROTAHALEREntity::class.java).equalTo("trackId", trackId).findFirst()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
    }

    // Closes this DAO's realm once the async transaction has been queued.
    fun save(entity: DPIROTAHALEREntity): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            // The write happens later on a background thread. The LiveData returned below has no
            // value until something handed it sets one.
            it.executeTransactionAsync(EntityUpsertTransaction(entity, data, 8),
                RealmSuccessCallback.CALLBACK_5)
        }
        return data
    }

    fun updateFields(trackId:String, uuid:String, message:String, updatedAtLocal:String){
        // This blocks the calling thread until the transaction commits, or it rolls back and
        // rethrows on failure.
        mRealm.executeTransaction(ProgressTransaction(trackId, uuid, updatedAtLocal, message, 5))
    }
}

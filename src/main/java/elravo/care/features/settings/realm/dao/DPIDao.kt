/*
 * Reads and writes DPIEntity records in a Realm passed to the constructor. findAllActive and
 * loadByTrackId post unmanaged copies into LiveData, save hands the entity to an asynchronous
 * upsert, and updateFields runs a ProgressTransaction as a blocking write on the calling thread.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.progress.ProgressTransaction
import app.progress.RealmSuccessCallback
import app.progress2.EntityUpsertTransaction
import io.realm.Realm
import elravo.care.features.settings.realm.entity.DPIEntity

class DPIDao(private val mRealm: Realm) {

    fun findAllActive(): LiveData<List<DPIEntity>> {
        val data = MutableLiveData<List<DPIEntity>>()
        // Only records whose isDeleted flag is false are listed. No match posts an empty list, not
        // null.
        mRealm.where(DPIEntity::class.java).equalTo("isDeleted", false).findAll()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
        return data
    }

    // Transaction body: looks the entry up in the given realm and posts a detached copy.
    fun loadByTrackId(trackId: String, data: MutableLiveData<DPIEntity>, realm: Realm) {
        realm.where(DPIEntity::class.java).equalTo("trackId", trackId).findFirst()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
    }

    // Closes this DAO's realm once the async transaction has been queued.
    fun save(entity: DPIEntity): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            // executeTransactionAsync returns at once, so the LiveData holds no value when save
            // returns. EntityUpsertTransaction is given it, but the shared callback constant is
            // not.
            it.executeTransactionAsync(EntityUpsertTransaction(entity, data, 5),
                RealmSuccessCallback.CALLBACK_2)
        }
        return data
    }

    fun updateFields(trackId:String, uuid:String, message:String, updatedAtLocal:String){
        mRealm.executeTransaction(ProgressTransaction(trackId, uuid, updatedAtLocal, message, 2))
    }
}

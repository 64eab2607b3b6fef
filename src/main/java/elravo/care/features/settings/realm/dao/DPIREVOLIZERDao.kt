/*
 * Manages DPIREVOLIZEREntity records in a Realm given at construction. Lookups copy matches out of
 * Realm into LiveData. save queues an upsert off the calling thread, and updateFields blocks while
 * a ProgressTransaction writes.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.progress.ProgressTransaction
import app.progress.RealmSuccessCallback
import app.progress2.EntityUpsertTransaction
import io.realm.Realm
import elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity

class DPIREVOLIZERDao(private val mRealm: Realm) {

    fun findAllActive(): LiveData<List<DPIREVOLIZEREntity>> {
        val data = MutableLiveData<List<DPIREVOLIZEREntity>>()
        // The isDeleted filter hides soft-deleted rows. An empty result still posts an empty list.
        mRealm.where(DPIREVOLIZEREntity::class.java).equalTo("isDeleted", false).findAll()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
        return data
    }

    // Transaction body: looks the entry up in the given realm and posts a detached copy.
    fun loadByTrackId(trackId: String, data: MutableLiveData<DPIREVOLIZEREntity>, realm: Realm) {
        // When no row carries this trackId, findFirst returns null and data is left untouched.
        realm.where(DPIREVOLIZEREntity::class.java).equalTo("trackId", trackId).findFirst()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
    }

    // Closes this DAO's realm once the async transaction has been queued.
    fun save(entity: DPIREVOLIZEREntity): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            // The transaction runs on a background thread while this call returns, so the returned
            // LiveData starts empty.
            it.executeTransactionAsync(EntityUpsertTransaction(entity, data, 7),
                RealmSuccessCallback.CALLBACK_4)
        }
        return data
    }

    fun updateFields(trackId:String, uuid:String, message:String, updatedAtLocal:String){
        // The write completes before this returns. A throwing transaction body is rolled back and
        // its exception propagates.
        mRealm.executeTransaction(ProgressTransaction(trackId, uuid, updatedAtLocal, message, 4))
    }
}

/*
 * Handles InjectableEntity records in a Realm passed in by the caller. findAllActive and
 * loadByTrackId copy results out into LiveData, save queues an asynchronous upsert, and
 * updateFields runs a ProgressTransaction on the calling thread.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.progress.ProgressTransaction
import app.progress.RealmSuccessCallback
import app.progress2.EntityUpsertTransaction
import io.realm.Realm
import elravo.care.features.settings.realm.entity.InjectableEntity

/**
 * All work goes through the single mRealm, which is confined to the thread that opened it.
 */
class InjectableDao(private val mRealm: Realm) {

    fun findAllActive(): LiveData<List<InjectableEntity>> {
        val data = MutableLiveData<List<InjectableEntity>>()
        // Soft-deleted rows are excluded, and an empty match yields an empty list. setValue
        // requires the main thread.
        mRealm.where(InjectableEntity::class.java).equalTo("isDeleted", false).findAll()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
        return data
    }

    // Transaction body: looks the entry up in the given realm and posts a detached copy.
    fun loadByTrackId(trackId: String, data: MutableLiveData<InjectableEntity>, realm: Realm) {
        // With no row for this trackId, findFirst yields null and data keeps its old value.
        realm.where(InjectableEntity::class.java).equalTo("trackId", trackId).findFirst()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
    }

    // Closes this DAO's realm once the async transaction has been queued.
    fun save(entity: InjectableEntity): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            // The transaction runs on a worker thread, so save returns before the upsert has
            // finished.
            it.executeTransactionAsync(EntityUpsertTransaction(entity, data, 9),
                RealmSuccessCallback.CALLBACK_6)
        }
        return data
    }

    fun updateFields(trackId:String, uuid:String, message:String, updatedAtLocal:String){
        // Blocks until commit. An exception from the transaction body cancels the write and is
        // rethrown.
        mRealm.executeTransaction(ProgressTransaction(trackId, uuid, updatedAtLocal, message, 6))
    }
}

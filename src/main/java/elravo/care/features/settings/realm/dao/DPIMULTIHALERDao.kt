/*
 * Keeps DPIMULTIHALEREntity rows in a Realm supplied by the caller. Reads return detached copies
 * through LiveData, save queues an asynchronous upsert, and updateFields applies a
 * ProgressTransaction synchronously.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.progress.ProgressTransaction
import app.progress.RealmSuccessCallback
import app.progress2.EntityUpsertTransaction
import io.realm.Realm
import elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity

/**
 * Every query and write goes through mRealm. A Realm instance is bound to the thread that opened
 * it, so calls must come from that thread.
 */
class DPIMULTIHALERDao(private val mRealm: Realm) {

    fun findAllActive(): LiveData<List<DPIMULTIHALEREntity>> {
        val data = MutableLiveData<List<DPIMULTIHALEREntity>>()
        // setValue must run on the main thread, so findAllActive has to be called there.
        // copyFromRealm keeps the list readable after the realm closes.
        mRealm.where(DPIMULTIHALEREntity::class.java).equalTo("isDeleted", false).findAll()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
        return data
    }

    // Transaction body: looks the entry up in the given realm and posts a detached copy.
    fun loadByTrackId(trackId: String, data: MutableLiveData<DPIMULTIHALEREntity>, realm: Realm) {
        realm.where(DPIMULTIHALEREntity::class.java).equalTo("trackId", trackId).findFirst()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
    }

    // Closes this DAO's realm once the async transaction has been queued.
    fun save(entity: DPIMULTIHALEREntity): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            it.executeTransactionAsync(EntityUpsertTransaction(entity, data, 6),
                RealmSuccessCallback.CALLBACK_3)
        }
        return data
    }

    fun updateFields(trackId:String, uuid:String, message:String, updatedAtLocal:String){
        // Realm commits when the transaction body returns. If the body throws, Realm cancels the
        // write and rethrows, so the caller sees the failure as an exception.
        mRealm.executeTransaction(ProgressTransaction(trackId, uuid, updatedAtLocal, message, 3))
    }
}

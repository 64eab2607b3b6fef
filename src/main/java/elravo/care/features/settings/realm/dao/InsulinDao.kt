/*
 * Persists InsulinEntity records in a caller-provided Realm. Reads post detached copies to
 * LiveData, save hands the entity to an asynchronous upsert, and updateFields performs a blocking
 * ProgressTransaction.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.progress.ProgressTransaction
import app.progress.RealmSuccessCallback
import app.progress2.EntityUpsertTransaction
import io.realm.Realm
import elravo.care.features.settings.realm.entity.InsulinEntity

/**
 * mRealm serves every method here and may be used only on the thread that opened it.
 */
class InsulinDao(private val mRealm: Realm) {

    fun findAllActive(): LiveData<List<InsulinEntity>> {
        val data = MutableLiveData<List<InsulinEntity>>()
        // Rows whose isDeleted is true are skipped. No active rows post an empty list, and the
        // call must run on the main thread because of setValue.
        mRealm.where(InsulinEntity::class.java).equalTo("isDeleted", false).findAll()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
        return data
    }

    // Transaction body: looks the entry up in the given realm and posts a detached copy.
    fun loadByTrackId(trackId: String, data: MutableLiveData<InsulinEntity>, realm: Realm) {
        // When findFirst finds no row with this trackId it returns null, so data is not set.
        realm.where(InsulinEntity::class.java).equalTo("trackId", trackId).findFirst()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
    }

    // Closes this DAO's realm once the async transaction has been queued.
    fun save(entity: InsulinEntity): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            // The upsert runs asynchronously, so the returned LiveData has no value when save
            // returns.
            it.executeTransactionAsync(EntityUpsertTransaction(entity, data, 10),
                RealmSuccessCallback.CALLBACK_7)
        }
        return data
    }

    fun updateFields(trackId:String, uuid:String, message:String, updatedAtLocal:String){
        // Runs on the caller's thread and returns only after commit. If the transaction body
        // throws, Realm cancels the write and rethrows.
        mRealm.executeTransaction(ProgressTransaction(trackId, uuid, updatedAtLocal, message, 7))
    }
}

package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.progress.ProgressTransaction
import app.progress.RealmSuccessCallback
import app.progress2.EntityUpsertTransaction
import io.realm.Realm
import elravo.care.features.settings.realm.entity.CapsuleEntity

class CapsuleDao(private val mRealm: Realm) {

    fun findAllActive(): LiveData<List<CapsuleEntity>> {
        val data = MutableLiveData<List<CapsuleEntity>>()
        // Only rows with isDeleted false are listed; copying detaches them from this realm.
        mRealm.where(CapsuleEntity::class.java).equalTo("isDeleted", false).findAll()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
        return data
    }

    // Transaction body: looks the entry up in the given realm and posts a detached copy.
    fun loadByTrackId(trackId: String, data: MutableLiveData<CapsuleEntity>, realm: Realm) {
        // No match leaves data untouched, so observers get nothing.
        realm.where(CapsuleEntity::class.java).equalTo("trackId", trackId).findFirst()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
    }

    // Queues the async transaction; this DAO's realm stays open.
    fun save(entity: CapsuleEntity): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // findAllActive and updateFields on this instance remain usable afterwards.
        mRealm.let {
            it.executeTransactionAsync(EntityUpsertTransaction(entity, data, 3),
                RealmSuccessCallback.CALLBACK_1)
        }
        return data
    }

    fun updateFields(trackId:String, uuid:String, message:String, updatedAtLocal:String){
        // Argument order differs from the parameters: updatedAtLocal precedes message.
        mRealm.executeTransaction(ProgressTransaction(trackId, uuid, updatedAtLocal, message, 1))
    }
}

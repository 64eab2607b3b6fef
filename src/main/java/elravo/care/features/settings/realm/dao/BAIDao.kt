package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.progress.ProgressTransaction
import app.progress.RealmSuccessCallback
import app.progress2.EntityUpsertTransaction
import io.realm.Realm
import elravo.care.features.settings.realm.entity.BAIEntity

class BAIDao(private val mRealm: Realm) {
    fun findAllActive(): LiveData<List<BAIEntity>> {
        val data = MutableLiveData<List<BAIEntity>>()
        // Skips isDeleted rows; the copies stay readable after this realm is closed.
        mRealm.where(BAIEntity::class.java).equalTo("isDeleted", false).findAll()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
        return data
    }

    // Transaction body: looks the entry up in the given realm and posts a detached copy.
    fun loadByTrackId(trackId: String, data: MutableLiveData<BAIEntity>, realm: Realm) {
        // With no match, data is left without a value.
        realm.where(BAIEntity::class.java).equalTo("trackId", trackId).findFirst()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
    }

    // Queues the async transaction on this DAO's realm.
    fun save(entity: BAIEntity): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // The realm stays open for later calls on this instance.
        mRealm.let {
            it.executeTransactionAsync(EntityUpsertTransaction(entity, data, 2),
                RealmSuccessCallback.CALLBACK_0)
        }
        return data
    }

    fun updateFields(trackId:String, uuid:String, message:String, updatedAtLocal:String){
        // ProgressTransaction takes updatedAtLocal before message, the reverse of this method's
        // parameter order.
        mRealm.executeTransaction(ProgressTransaction(trackId, uuid, updatedAtLocal, message, 0))
    }
}

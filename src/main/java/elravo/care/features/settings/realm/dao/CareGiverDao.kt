/*
 * Writes and reads caregiver detail records through a Realm handed in by the caller. save queues
 * an asynchronous upsert and returns a LiveData that gets its outcome later, changeId runs a
 * blocking transaction built from the old and new id, and findById posts a detached copy of one
 * record.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.callback.ApiResultCallback
import app.progress2.EntityUpsertTransaction
import app.progress2.RealmUpdateTransaction
import io.realm.Realm
import elravo.care.features.settings.realm.entity.CareGiverDetailsEntity

class CareGiverDao(private val mRealm: Realm) {

    // Closes this DAO's realm once the async transaction has been queued.
    fun save(entity: CareGiverDetailsEntity): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        val pkId:String = entity.id
        mRealm.use{
            it.executeTransactionAsync(
                EntityUpsertTransaction(entity, data, 4),
                ApiResultCallback(@Suppress("UNCHECKED_CAST") (data as MutableLiveData<Any?>), 29))
        }
        return data
    }

    fun changeId(oldId: String, newId: String) {
        mRealm.executeTransaction(RealmUpdateTransaction(oldId, newId, 4))
    }

    fun findById(id: String): LiveData<CareGiverDetailsEntity>{
        val data = MutableLiveData<CareGiverDetailsEntity>()
        // findFirst gives null when no record has this id, so the LiveData is then left without
        // any value.
        mRealm.where(CareGiverDetailsEntity::class.java).equalTo("id", id).findFirst()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
        return data
    }
}

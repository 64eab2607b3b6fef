/*
 * Saves, checks and loads doctor detail records through a Realm given by the caller. save and
 * validateCode each queue an asynchronous transaction and return a LiveData tied to a
 * LiveDataCallback. findById reads synchronously and posts an unmanaged copy.
 */
package elravo.care.features.settings.realm.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackDispatcher
import app.progress.LiveDataCallback
import R.RealmActionCallback
import io.realm.Realm
import elravo.care.features.settings.realm.entity.DoctorDetailsEntity

class DoctorDao(private val mRealm: Realm) {

    // Closes this DAO's realm once the async transaction has been queued.
    fun save(entity: DoctorDetailsEntity): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            // The unchecked cast succeeds only through erasure, so the callback decides what value
            // type observers actually get.
            it.executeTransactionAsync(CallbackDispatcher(entity, 9), LiveDataCallback(@Suppress("UNCHECKED_CAST") (data as MutableLiveData<Any?>), 0))
        }
        return data
    }

    fun validateCode(code: String): MutableLiveData<Boolean>{
        val data = MutableLiveData<Boolean>()
        mRealm.use {
            // The code is checked inside a background transaction, so the LiveData is empty when
            // validateCode returns and fills only after that finishes.
            it.executeTransactionAsync(RealmActionCallback(code, 5), LiveDataCallback(@Suppress("UNCHECKED_CAST") (data as MutableLiveData<Any?>), 1))
        }
        return data
    }

    fun findById(id: String): LiveData<DoctorDetailsEntity> {
        val data = MutableLiveData<DoctorDetailsEntity>()
        // No record with this id leaves the LiveData unset. A match is copied out so it survives
        // the realm closing.
        mRealm.where(DoctorDetailsEntity::class.java).equalTo("id", id).findFirst()?.apply {
            data.value = mRealm.copyFromRealm(this)
        }
        return data
    }
}

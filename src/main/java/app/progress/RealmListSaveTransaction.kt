/*
 * Writes a list of Realm objects in one transaction and posts true to a LiveData when done, with
 * mode choosing whether a table is wiped first.
 */
package app.progress

import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import io.realm.RealmModel
import elravo.care.features.settings.realm.entity.MedicationsEntity
import elravo.care.features.settings.realm.entity.UserPumpEntity

class RealmListSaveTransaction : Realm.Transaction {
    val entities: List<RealmModel>
    val isSuccess: MutableLiveData<in Boolean>
    val mode: Int

    constructor(entities: List<RealmModel>, isSuccess: MutableLiveData<in Boolean>, mode: Int) {
        this.entities = entities
        this.isSuccess = isSuccess
        this.mode = mode
    }

    override fun execute(realm: Realm) {
        // Mode 0 replaces all MedicationsEntity rows, modes 1 to 3 only upsert, and any other mode
        // replaces all UserPumpEntity rows. The delete runs before the insert, so the new list is
        // what remains. postValue is used because execute may run off the main thread.
        when (mode) {
            0 -> {
                realm.delete(MedicationsEntity::class.java)
                realm.insertOrUpdate(entities)
                isSuccess.postValue(true)
            }
            1 -> {
                realm.insertOrUpdate(entities)
                isSuccess.postValue(true)
            }

            2 -> {
                realm.insertOrUpdate(entities)
                isSuccess.postValue(true)
            }

            3 -> {
                realm.insertOrUpdate(entities)
                isSuccess.postValue(true)
            }

            else -> {
                realm.delete(UserPumpEntity::class.java)
                realm.insertOrUpdate(entities)
                isSuccess.postValue(true)
            }
        }
    }
}

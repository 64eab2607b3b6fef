/*
 * Sets the enabled flag of one time in a reminder, writes the reminder and posts a detached copy
 * of the stored result. Nothing is written or posted when no stored reminder has the entity's id.
 */
package app.progress

import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import io.realm.RealmList
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.network.response.Time

class ReminderTimeUpdateTransaction : Realm.Transaction {

    val entity: ReminderModel
    val timeId: String
    val enabled: Boolean
    val isSuccess: MutableLiveData<Any?>

    constructor(
        entity: ReminderModel,
        timeId: String,
        enabled: Boolean,
        isSuccess: MutableLiveData<Any?>
    ) {
        this.entity = entity
        this.timeId = timeId
        this.enabled = enabled
        this.isSuccess = isSuccess
    }

    override fun execute(realm: Realm) {
        val reminder = realm.where(ReminderModel::class.java).equalTo("id", entity.id).findFirst()
        reminder?.apply {
            val list = RealmList<Time>()
            // Each pass clears the stored time list and refills it with the times seen so far, so
            // after the last pass it matches entity.time in order. Matching times are changed on
            // the entity's own objects, which insertOrUpdate then writes.
            entity.time!!.map( {
                if (it.i == timeId) {
                    it.e = enabled
                    list.add(it)
                } else list.add(it)
                time!!.clear()
                time!!.addAll(list)
            })
            realm.insertOrUpdate(entity)



            realm.where(ReminderModel::class.java).equalTo("id", entity.id).findFirst()?.let { isSuccess.postValue(realm.copyFromRealm(it)) }

        }
    }
}

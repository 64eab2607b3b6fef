/*
 * Performs one of three reminder edits inside a Realm transaction and reports the result through a
 * LiveData. The first constructor stores a dao for mode 0 or 1. The second stores a time id and
 * fixes the mode at 2. target holds whichever of the two applies, and execute casts it back
 * according to mode.
 */
package app.progress

import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.realm.dao.ReminderDao

class ReminderTimeDeleteTransaction : Realm.Transaction {

    val reminderId: Long
    val succLiveData: MutableLiveData<Any?>
    val target: Any
    val mode: Int

    // mode 0 hands the work to the dao, mode 1 deletes the reminder when it has no times left
    constructor(reminderId: Long, succLiveData: MutableLiveData<Any?>, dao: ReminderDao, mode: Int) {
        this.mode = mode
        this.target = dao
        this.reminderId = reminderId
        this.succLiveData = succLiveData
    }

    // mode 2 for time Delete
    constructor(reminderId: Long, timeId: String, succLiveData: MutableLiveData<Any?>) {
        this.mode = 2
        this.target = timeId
        this.reminderId = reminderId
        this.succLiveData = succLiveData
    }

    override fun execute(realm: Realm) {
        // A mode other than 0 or 1 passed to the first constructor falls into the else branch,
        // which casts the dao to String, so the first constructor must be given 0 or 1.
        when (mode) {
            0 -> {
                // The live data is cast to carry a ReminderModel, and the id, the dao and this
                // transaction's realm are passed on.
                @Suppress("UNCHECKED_CAST")
                ReminderDao.fetchReminderAsync(
                    reminderId,
                    succLiveData as MutableLiveData<ReminderModel>,
                    target as ReminderDao,
                    realm
                )
            }

            1 -> {
                val reminder =
                    realm.where(ReminderModel::class.java).equalTo("id", reminderId).findFirst()
                if (reminder != null) {
                    if (reminder.time != null) {
                        if (reminder.time!!.isEmpty()) {
                            reminder.deleteFromRealm()
                        }
                    } else {
                        reminder.deleteFromRealm()
                    }
                }
                // True is posted whether or not a reminder with this id existed or was deleted.
                succLiveData.postValue(true)
            }

            else -> {

                val timeId = target as String
                val result =
                    realm.where(ReminderModel::class.java).equalTo("id", reminderId).findFirst()
                if (result != null && result.time != null) {
                    // Only the first time whose i equals timeId is removed, from the list and from
                    // Realm, and then the method returns. If nothing matches, or the reminder or
                    // its time list is missing, nothing is posted.
                    for (i in 0 until result.time!!.size) {
                        val time = result.time!![i]!!
                        if (timeId == time.i) {
                            result.time!!.deleteFromRealm(i)
                            succLiveData.postValue(true)
                            return
                        }
                    }
                }
            }

        }

    }

}

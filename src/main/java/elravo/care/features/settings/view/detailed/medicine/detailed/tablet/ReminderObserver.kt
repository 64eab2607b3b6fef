/*
 * Routes each LiveData emission to TabletActivity according to mode. Mode 0 casts the value to
 * ReminderModel and saves alarm entities from it, and mode 1 binds it. Mode 2 casts it to
 * AlarmEntity and calls getRequestCode. Any other mode ignores the value and refreshes the save
 * state. A value of the wrong type makes the cast throw.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.tablet

import androidx.lifecycle.Observer
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class ReminderObserver(
    val activity: TabletActivity,
    val mode: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {

        when (mode) {

            0 -> {

                val reminderModel = t as ReminderModel
                activity.saveAlarmEntities(reminderModel)
            }

            1 -> {
                val reminderModel = t as ReminderModel
                activity.bindReminderModel(reminderModel)
            }

            2 -> {

                val alarmEntity = t as AlarmEntity
                alarmEntity.getRequestCode()
            }

            else -> {

                activity.refreshSaveState()
            }
        }
    }
}

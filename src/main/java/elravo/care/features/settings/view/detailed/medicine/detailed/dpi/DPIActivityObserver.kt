/*
 * Routes LiveData updates to a DPIActivity, choosing the handling by the id fixed at construction.
 * Id 0 schedules reminder alarms from a ReminderModel, id 2 refreshes the save button, and ids
 * other than 0, 1 and 2 fill the activity from a ReminderModel.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi

import androidx.lifecycle.Observer
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class DPIActivityObserver(val activity: DPIActivity, val id: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (id) {
            0 -> {
                // The unchecked cast throws if the posted value is null or of another type.
                val reminderModel = it as ReminderModel
                activity.scheduleReminderAlarms(reminderModel)
            }

            1 -> {
                val alarmEntity = it as AlarmEntity
                alarmEntity.getRequestCode()
            }

            2 -> {
                val activateBtn = it as Boolean?
                activity.updateSaveButton()
            }

            else -> {
                val buffer= it as ReminderModel
                activity.populateFromModel(buffer)
            }
        }
    }
}

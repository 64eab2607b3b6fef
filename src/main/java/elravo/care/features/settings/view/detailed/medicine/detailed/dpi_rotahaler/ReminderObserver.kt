/*
 * Routes each LiveData change to a DPIROTAHALERActivity action chosen by type: 0 schedules alarms,
 * 1 binds the reminder and 2 refreshes the save button.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler

import androidx.lifecycle.Observer
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class ReminderObserver(
    val activity: DPIROTAHALERActivity,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (type) {
            // The casts are unchecked, so a null or mismatched value throws here.
            0 -> activity.scheduleAlarms(obj as ReminderModel)
            1 -> activity.bindReminderModel(obj as ReminderModel)
            2 -> activity.updateSaveButtonState()
            else -> {
                // An AlarmEntity changed
                val alarm = obj as AlarmEntity
                alarm.getRequestCode() // no operation
            }
        }
    }
}

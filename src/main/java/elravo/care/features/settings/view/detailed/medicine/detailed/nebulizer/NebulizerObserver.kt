/*
 * Routes each LiveData value to the NebulizerActivity, with mode choosing the handler: 0 schedules
 * alarms, 2 refreshes the save state, and 3 or any higher value fills the form.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer

import androidx.lifecycle.Observer

import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class NebulizerObserver(val activity: NebulizerActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(mode) {
            // The value is cast to the type the chosen mode expects, so a mismatched value throws
            // ClassCastException.
            0 -> activity.scheduleAlarms(it as ReminderModel)
            1 -> {
                val entity = it as AlarmEntity
                entity.getRequestCode()
            }
            2 -> activity.updateSaveState()
            else -> activity.populateForm(it as ReminderModel)
        }
    }
}

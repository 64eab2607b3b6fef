/*
 * Passes each value from an observed LiveData to AddReminderActivity, picking the action by the
 * type code given at construction. Values are cast without a check, so each code must be paired
 * with a LiveData of the matching value type.
 */
package elravo.care.features.settings.view.detailed.reminder

import androidx.lifecycle.Observer
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class AddReminderObserver(val activity: AddReminderActivity, val type: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(type){
            0 -> activity.scheduleReminderAlarms(t as ReminderModel)
            1 -> (t as AlarmEntity).getRequestCode()
            2 -> activity.updateSaveButtonState()
            else -> {
                activity.bindReminderModel(t as ReminderModel)
            }
        }
    }
}

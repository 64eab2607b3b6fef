/*
 * Forwards each LiveData value according to a fixed kind number: kind 0 schedules alarms for a
 * non-null ReminderModel, 1 refreshes the save state, 3 fills the form from a model, and kinds
 * above 3 publish the value on an InsulinViewModel. The target must be the type its kind expects,
 * or the cast throws.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin

import androidx.lifecycle.Observer
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.medicine.detailed.insulin.data.InsulinItem
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class InsulinObserver2(val target: Any?, val kind: Int) : Observer<Any?> {
    // Dispatches the observed value by kind to the activity or the view model.
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as ReminderModel?)?.let { (target as InsulinActivity).scheduleReminderAlarms(it) }
            1 -> (target as InsulinActivity).updateSaveState()
            2 -> (value as AlarmEntity).getRequestCode()
            3 -> (target as InsulinActivity).fillFromModel(value as ReminderModel?)
            else -> (target as InsulinViewModel).publishInsulin(value as InsulinItem?)
        }
    }
}

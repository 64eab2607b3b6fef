/*
 * Routes LiveData values to one of MDIActivity's static handlers, chosen once by the type given at
 * construction.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi

import androidx.lifecycle.Observer
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

// type selects which MDIActivity handler receives the observed value
class MDIActivityObserver(
    private val activity: MDIActivity,
    private val type: Int
) : Observer<Any?> {
    /**
     * Types 0 and 1 cast data to ReminderModel and type 2 ignores it; a null or wrongly typed
     * value makes a cast throw.
     */
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> MDIActivity.saveAlarmsFor(activity, data as ReminderModel)
            1 -> MDIActivity.populateReminder(activity, data as ReminderModel)
            2 -> MDIActivity.updateSaveButtonState(activity)
            else -> (data as AlarmEntity).getRequestCode()
        }
    }
}

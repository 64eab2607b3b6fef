/*
 * Routes LiveData updates to a NasalSprayActivity, where kind decides both what the value is cast
 * to and which activity method handles it.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray

import androidx.lifecycle.Observer
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class NasalSprayObserver2(
    private val activity: NasalSprayActivity,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A value of the wrong type for the kind throws ClassCastException, and kind 2 ignores the
        // value.
        when (kind) {
            0 -> activity.scheduleAlarms(t as ReminderModel)
            1 -> { val entity = t as AlarmEntity; entity.getRequestCode() }
            2 -> activity.updateSaveState()
            else -> activity.populateFromModel(t as ReminderModel)
        }
    }
}

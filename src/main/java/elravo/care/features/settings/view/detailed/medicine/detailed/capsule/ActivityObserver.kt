/*
 * Sends each LiveData value to a CapsuleActivity action chosen by openMode. Mode 0 schedules
 * alarms from a ReminderModel, and mode 1 fills the screen from a ReminderModel that may be null.
 * Mode 2 only reads the alarm's request code. Any other mode refreshes the save button and ignores
 * the value.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.capsule

import androidx.lifecycle.Observer

import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class ActivityObserver(
    private val activity: CapsuleActivity,
    private val openMode: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (openMode) {

            2 -> {
                // The alarm is only read; nothing else is done with it
                (t as AlarmEntity).getRequestCode()
            }

            0 -> {
                // This cast is to a non-null type, so a null value throws here. Mode 1 casts to a
                // nullable type and accepts null.
                activity.scheduleAlarms(t as ReminderModel)
            }

            1 -> {
                activity.populateFromModel(t as ReminderModel?)
            }

            else -> {
                activity.updateSaveButtonState()
            }
        }
    }
}

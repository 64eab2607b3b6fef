package elravo.care.features.settings.view.detailed.medicine.detailed.bai

import androidx.lifecycle.Observer
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

/**
 * Observes changes for BAIActivity.
 * @param mode Determines which logic to run.
 *  0 -> schedules alarms for the reminder
 *  1 -> updates the save button state
 *  2 -> reads the alarm's request code
 *  Otherwise -> populates the screen from the reminder
 */
class BAIObserver(
    private val activity: BAIActivity,
    private val mode: Int
) : Observer<Any?> {

    /**
     * t is cast without a check, so each observer must watch LiveData of the matching type:
     * ReminderModel for mode 0 and the default branch, AlarmEntity for mode 2. A null value throws
     * on the cast everywhere except mode 1.
     */
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                activity.scheduleAlarms(t as ReminderModel)

            }

            1 -> {
                activity.updateSaveButtonState()
            }

            2 -> {
                val alarmEntity = t as AlarmEntity
                val reqCode = alarmEntity.getRequestCode()
            }

            else -> {
                activity.populateFromModel(t as ReminderModel)
            }
        }
    }
}

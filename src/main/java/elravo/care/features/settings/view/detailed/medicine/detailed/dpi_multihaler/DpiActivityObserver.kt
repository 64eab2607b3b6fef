/*
 * Routes LiveData updates to a DPIMULTIHALERActivity, and the variant number given at construction
 * picks the action. Each branch casts the value to the type it expects, so a value of another
 * type, or null in branches 0 to 2, throws.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler

import androidx.lifecycle.Observer
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class DpiActivityObserver(private val activity: DPIMULTIHALERActivity, private val variant: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (variant) {
            0 -> {
                val reminderModel = value as ReminderModel
                activity.scheduleModel(reminderModel)
            }
            1 -> {
                val alarmEntity = value as AlarmEntity
                alarmEntity.getRequestCode()
            }
            2 -> {
                activity.bindReminderModel(value as ReminderModel)
            }
            else -> {
                // Any variant other than 0 to 2 accepts null and only refreshes the save button.
                val isEnabled = value as Boolean?
                activity.updateSaveButtonState()
            }
        }
    }
}

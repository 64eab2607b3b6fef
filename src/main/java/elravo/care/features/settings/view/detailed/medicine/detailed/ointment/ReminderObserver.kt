/*
 * Routes each LiveData change for OintmentActivity by type. Type 0 schedules reminders from a
 * ReminderModel, 1 refreshes the save button, 2 fills the form from a ReminderModel when one is
 * present, and any other type reads an AlarmEntity's request code.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment

import androidx.lifecycle.Observer
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class ReminderObserver(private val activity: OintmentActivity, private val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Type 0 and the default branch need a non-null value of the expected class or the cast
        // fails. Type 1 ignores its value, and type 2 skips null.
        when (type) {
            0 -> {
                val response = t as ReminderModel
                with(OintmentActivity) { activity.scheduleRemindersFor(response) }
            }
            1 -> {
                val savedSuccessfully = t as Boolean?
                with(OintmentActivity) { activity.updateSaveButton() }
            }
            2 -> {
                val ointmentResponse = t as ReminderModel?
                with(OintmentActivity) { ointmentResponse?.let { activity.populateFields(it) } }
            }
            else -> {
                val alarmEntity = t as AlarmEntity
                alarmEntity.getRequestCode()
            }
        }
    }
}

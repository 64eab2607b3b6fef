/*
 * One LiveData observer class whose job is chosen by the constructor index i. With 0 it passes a
 * ReminderModel to scheduleAndSaveAlarms, and with 1 it passes one to populateFromModel. With 2 it
 * casts to AlarmEntity, and with any other index it refreshes the save button.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer

import androidx.lifecycle.Observer

import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class DPIREVOLIZERActivityObserver(
    private val activity: DPIREVOLIZERActivity,
    private val i: Int
) : Observer<Any?> {
    /**
     * Each branch casts the emitted value, so an instance must only observe LiveData of the type
     * its index expects; otherwise it throws ClassCastException. The Boolean? cast lets null
     * through.
     */
    override fun onChanged(it: Any?) {
        when (i) {
            0 -> activity.scheduleAndSaveAlarms(it as ReminderModel)
            1 -> activity.populateFromModel(it as ReminderModel)
            2 -> {
                val entity = it as AlarmEntity
                entity.getRequestCode()
            }
            else -> {
                it as Boolean?
                activity.updateSaveButtonState()
            }
        }
    }
}

/*
 * Routes each emitted value to a SyrupActivity by mode: 0 schedules alarms from a ReminderModel, 2
 * passes one to populateFromModel, and any other mode calls updateSaveState, ignoring the value.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.syrup

import androidx.lifecycle.Observer

import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class SyrupObserver2(val activity: SyrupActivity, val mode: Int) :
  Observer<Any?> {

  override fun onChanged(obj: Any?) {
    when (mode) {
      0 -> {
        // A null or differently typed value makes the cast throw.
        activity.scheduleAlarms(obj as ReminderModel)
      }
      1-> {
        // The request code is read but not used.
        (obj as AlarmEntity).getRequestCode()
      }
      2 -> {
        val data = obj as ReminderModel
        with(SyrupActivity) { activity.populateFromModel(data) }
      }
      else ->  {
        with(SyrupActivity) { activity.updateSaveState() }
      }
    }
  }
}

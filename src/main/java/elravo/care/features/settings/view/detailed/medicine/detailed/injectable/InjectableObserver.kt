/*
 * Sends one LiveData source's values to an injectable screen, with the type chosen at
 * construction. Type 0 schedules reminder alarms from a ReminderModel, type 1 refreshes the save
 * button, and type 3 fills the screen from a ReminderModel; all three act on an
 * InjectableActivity. Any type above 3 refreshes the save state of an EditInjectableActivity. Each
 * branch casts both the data and the activity, so a mismatched pairing throws ClassCastException.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.injectable

import androidx.lifecycle.Observer
import elravo.care.base.BaseActivity
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity

class InjectableObserver(val activity: BaseActivity<*>, type : Int) : Observer<Any?>{
  val type = type
  override fun onChanged(data: Any?) {
    when(type){
      0 -> {
        val response = data as ReminderModel
        (activity as InjectableActivity).scheduleReminderAlarms(response)
      }
      1 -> {
        val activated = data as Boolean?
        with(InjectableActivity) { (activity as InjectableActivity).updateSaveButtonState() }
      }
      2 -> {
        val injectableActivity = activity as InjectableActivity
        val response = data as AlarmEntity
        response.getRequestCode()
      }
      3 -> {
        val response = data as ReminderModel
        with(InjectableActivity) { (activity as InjectableActivity).populateFromModel(response) }
      }
      else -> {
        val activated = data as Boolean?
        EditInjectableActivity.refreshSaveState(activity as EditInjectableActivity)
      }
    }

  }
}

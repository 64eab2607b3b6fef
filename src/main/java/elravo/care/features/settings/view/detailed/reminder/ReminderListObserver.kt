/*
 * Routes LiveData emissions for the reminder list screen by the type code fixed at construction.
 * Loaded lists go to ReminderListActivity, and the other codes refresh, delete or update reminders
 * through the activity's viewModel. Every payload is cast without a check, so a code must be
 * paired with a LiveData whose value has the type that branch expects.
 */
package elravo.care.features.settings.view.detailed.reminder

import android.content.Intent
import androidx.lifecycle.Observer
import elravo.care.ElravoApp
import elravo.care.features.reminders.ReminderAlarmsBroadcastReceiver
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderAdapterItem
import elravo.care.features.settings.realm.entity.MedicineMenuEntity
import elravo.care.features.home.realm.entity.DiaryConditionEntity

class ReminderListObserver(val activity: ReminderListActivity, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(type){
            0 -> activity.onReminderListLoaded(t as ArrayList<ReminderAdapterItem>)
            // refreshAlarms reloads the list from Realm first. The explicit Intent names
            // ReminderAlarmsBroadcastReceiver, so only that receiver gets the refresh action.
            1 -> {
                activity.viewModel.refreshAlarms()
                val intent = Intent(ElravoApp.appContext,ReminderAlarmsBroadcastReceiver::class.java)
                intent.action = "elravo.care.reminders.ACTION_REQUEST_REFRESH"
                ElravoApp.appContext.sendBroadcast(intent)
            }
            2 -> activity.onMedicineListLoaded(t as ArrayList<MedicineMenuEntity>)
            3 -> activity.buildCategoryList(t as List<DiaryConditionEntity>)
            4 -> {
                val alarmEntity = t as AlarmEntity
                alarmEntity.getRequestCode()
                alarmEntity.setEnable(false)
                activity.viewModel.deleteReminder(alarmEntity.getId())
            }
            // Unlike the else branch, which would fail on its non-null cast, this code accepts a
            // null payload and skips the update.
            5 -> {
                val model = t as ReminderModel?
                if (model != null) {
                    activity.viewModel.updateReminder(model)
                }
            }
            else -> activity.viewModel.updateReminder(t as ReminderModel)
        }
    }

}

/*
 * Applies a reminder action in the background. Action type 101 sets the reminder's status to
 * "snooze" and 102 sets it to "done" through SettingsRepo. Any other type is ignored, and the work
 * reports success in every case.
 */
package elravo.care.inAppNotifications

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import elravo.care.features.settings.repo.SettingsRepo

class ReminderActionWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val settingRepo: SettingsRepo
) : Worker(appContext, workerParams) {

    private val TAG = "ActionWorker"
    override fun doWork(): Result {


        val actionType = inputData.getInt("EXTRA_ACTION_TYPE", 0)
        val reminderId = inputData.getString("EXTRA_REMINDER_ID") ?: ""
        when (actionType) {
            101 -> {
                settingRepo.updateReminderStatus(reminderId,"snooze")
            }
            102 -> {
                settingRepo.updateReminderStatus(reminderId,"done")
            }
        }
        return Result.Success()
    }
}

/*
 * A WorkManager worker that, when run, asks SettingRepository for the medication reminder list and
 * then returns success without checking the outcome.
 */
package elravo.care.features.settings.view.detailed.reminder.work

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import javax.inject.Inject
import elravo.care.features.settings.repo.SettingRepository

class OnBootRestartReminderWorker (
    private val appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    private val TAG = "OnBootRestart"

    @Inject
    lateinit var settingRepo: SettingRepository

    override fun doWork(): Result {
        Log.e("BootCompleteWell", "onReceive()-->onAction()-->doWork()")
        settingRepo.getMedicationReminderList()
        return Result.success()
    }
}

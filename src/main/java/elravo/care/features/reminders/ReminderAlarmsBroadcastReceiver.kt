/*
 * Rebuilds reminder alarms when the system or the app signals a change, and handles snooze and
 * fired actions. Each broadcast builds a fresh ReminderAlarmSetter around the injected
 * settingsRepo. Boot, package replace, locale, time zone, time change, refresh and fired actions
 * all go to scheduleRefresh, while snooze goes to snoozeAlarm.
 */
package elravo.care.features.reminders

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.utils.parseDigits

@AndroidEntryPoint
class ReminderAlarmsBroadcastReceiver : Hilt_ReminderAlarmsBroadcastReceiver() {
    private val TAG = "BootCompletedReceiver"

    @Inject
    lateinit var settingsRepo: SettingsRepo

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // The Hilt base class injects settingsRepo here, so it must run before settingsRepo is
        // used below.
        super.onReceive(context, intent)
        val alarmSetter =
            ReminderAlarmSetter(
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager,
                context,
                settingsRepo,
            )
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED,
            Intent.ACTION_LOCALE_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED,
            -> alarmSetter.scheduleRefresh()

            // Snoozes the reminder by scheduling it again after 5 minutes.
            "elravo.care.reminders.ACTION_REQUEST_SNOOZE" -> {
                // A missing extra gives -1, which is still passed to snoozeAlarm.
                val reminderId = intent.getStringExtra("intent.extra.alarm")?.parseDigits() ?: -1
                alarmSetter.snoozeAlarm(reminderId)
            }

            "elravo.care.reminders.ACTION_REQUEST_REFRESH" -> {
                intent.extras
                alarmSetter.scheduleRefresh()
            }

            "intent.extra.type" -> {
                val reminderId = intent.getStringExtra("intent.extra.alarm")?.parseDigits()
            }

            Intent.ACTION_TIME_CHANGED -> {
                alarmSetter.scheduleRefresh()
                // Also tells in-process listeners through a local "TIME_CHANGED" broadcast.
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("TIME_CHANGED"))
            }

            "elravo.care.ACTION_FIRED" -> {
                val reminderId = intent.getStringExtra("intent.extra.alarm")?.parseDigits()
                alarmSetter.scheduleRefresh()
            }
        }
    }
}

/*
 * Schedules reminder alarms with AlarmManager so that each one fires ReminderNotificationReceiver.
 * A refresh starts at scheduleRefresh, which waits five seconds and then cancels the alarms still
 * ahead today. Two seconds after that, it schedules the repo's alarms, looking up to seven days
 * ahead when nothing remains today. Every alarm goes through scheduleAlarm to OreoSetter as an
 * alarm-clock alarm. Its PendingIntent is keyed by a request code built from the reminder id and
 * time, so cancelling and rescheduling address the same slots. Snoozing reuses scheduleAlarm with
 * the bare reminder id as request code, five minutes from now.
 */
package elravo.care.features.reminders

import android.annotation.TargetApi
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import io.realm.Realm
import org.joda.time.DateTime
import org.joda.time.LocalTime
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatOption
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.utils.checkContext
import elravo.care.utils.createReminderDao
import elravo.care.utils.logError
import elravo.care.utils.parseDigits

/**
 * Keeps no alarm data between calls; each call reads from settingsRepo or Realm, and only the
 * pending refresh handler is held as state.
 */
class ReminderAlarmSetter(
    private val am: AlarmManager,
    private val mContext: Context,
    private val settingsRepo: SettingsRepo,
) {
    /**
     * Every alarm scheduled by this class goes through this one strategy.
     */
    private val setAlarmStrategy: ISetAlarmStrategy = OreoSetter()

    /**
     * Holds the handler of the pending delayed refresh, so a new scheduleRefresh can drop the
     * previous one first.
     */
    private var reminderRefreshHandler: Handler? = null

    companion object {
        /**
         * Cancels today's upcoming alarms and schedules them again.
         */
        fun reloadAlarms(reminderAlarmSetter: ReminderAlarmSetter) {
            reminderAlarmSetter.cancelExistingAlarms()
        }

        /**
         * Does the same as reloadAlarms; scheduleRefresh picks this one below Android S.
         */
        fun reloadAlarmsDelayed(reminderAlarmSetter: ReminderAlarmSetter) {
            reminderAlarmSetter.cancelExistingAlarms()
        }

        /**
         * Schedules the given alarms. If none of them is still ahead today, the alarms of the
         * following days (up to seven, so a one-day reminder's next week) are loaded in turn until
         * a day has any alarm; that list is scheduled that many days ahead.
         *
         * @param reminderAlarmSetter The ReminderAlarmSetter instance to set the alarms
         * @param upcomingAlarms The alarms to check first
         */
        private fun scheduleUpcomingAlarms(
            reminderAlarmSetter: ReminderAlarmSetter,
            upcomingAlarms: ArrayList<AlarmEntity>,
        ) {
            // Starts from today's list with no day offset; the offset only grows when today has
            // nothing left.
            var alarms: ArrayList<AlarmEntity> = upcomingAlarms
            var dayInterval = 0
            if (!reminderAlarmSetter.hasUpcomingAlarm(alarms)) {
                // Looks one to seven days ahead. The result is always a list from a single day,
                // never merged across days.
                for (i in 1..7) {
                    Realm.getDefaultInstance().use { realm ->
                        val dao = realm.createReminderDao()
                        // Wraps past Saturday, e.g. Friday is 6, so i = 2 gives 8, which becomes 1
                        // (Sunday).
                        var dow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + i // 1(Sun)...7(Sat)
                        if (dow > 7) {
                            dow -= 7
                        }
                        val repeatOption =
                            when (dow) {
                                1 -> RepeatOption.EVERY_SUNDAY
                                2 -> RepeatOption.EVERY_MONDAY
                                3 -> RepeatOption.EVERY_TUESDAY
                                4 -> RepeatOption.EVERY_WEDNESDAY
                                5 -> RepeatOption.EVERY_THURSDAY
                                6 -> RepeatOption.EVERY_FRIDAY
                                7 -> RepeatOption.EVERY_SATURDAY
                                else -> RepeatOption.DEFAULT
                            }
                        // The query gets both the weekday option and the date i days ahead.
                        alarms =
                            dao.getAlarmsForRepeat(repeatOption, DateTime.now().plusDays(i))
                    }
                    // Set before the empty check, so after seven empty days dayInterval is 7 and
                    // alarms is empty, and nothing is scheduled.
                    dayInterval = i
                    if (alarms.isNotEmpty()) break
                }
            }
            alarms.forEach { alarmEntity ->
                try {
                    // Same expression as in cancelExistingAlarms, e.g. reminder 12 at "08:30"
                    // gives parseDigits of "1208:30", so both methods address the same
                    // PendingIntent.
                    val requestCode =
                        "${alarmEntity.getReminderId()}${alarmEntity.getTimeTwentyFour()}".parseDigits()
                    val localTime = LocalTime(alarmEntity.getTimeTwentyFour())
                    var scheduleTime =
                        DateTime().withTime(localTime).plusDays(dayInterval)
                    // Hospitalisation alarms ignore both time and day offset and fire at midnight
                    // of their start date, with an empty repeat name in the bundle.
                    if (alarmEntity.getReminderType() == ReminderType.HOSPITALISATION.value) {
                        scheduleTime =
                            DateTime.parse(alarmEntity.getReminderStartDate()).withTimeAtStartOfDay()
                        alarmEntity.setReminderRepeatName("")
                    }
                    val now = DateTime.now()
                    val bundle = Bundle()
                    bundle.apply {
                        putString("title", "Reminder")
                        putString("repeat", alarmEntity.getReminderRepeatName())
                        putString("description", alarmEntity.getReminderName())
                        putString("startTime", scheduleTime.millis.toString())
                        putString("destination", alarmEntity.getReminderType())
                        putString("requestCode", requestCode.toString())
                        putString("repeatInterval", "10")
                        putString("reminder_id", alarmEntity.getReminderId().toString())
                    }
                    // Past times are dropped, e.g. a hospitalisation whose start date is today
                    // already passed midnight.
                    if (scheduleTime.isAfter(now)) {
                        val calendar = scheduleTime.toCalendar(Locale.getDefault())
                        reminderAlarmSetter.scheduleAlarm(requestCode, calendar, bundle)
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Checks if there are any upcoming alarms for the given list of alarm entities.
     *
     * @param alarms List of alarm entities to check
     * @return true if there are any upcoming alarms, false otherwise
     */
    private fun hasUpcomingAlarm(alarms: ArrayList<AlarmEntity>?): Boolean {
        // Null or empty means nothing is ahead, so scheduleUpcomingAlarms looks at later days.
        if (alarms.isNullOrEmpty()) return false
        return alarms.any { alarmEntity ->
            val upcomingAlarm = LocalTime(alarmEntity.getTimeTwentyFour())
            // Each alarm is placed on today's date, e.g. at 14:00, alarms at 08:00 and 13:00 both
            // give false.
            val scheduleTime = DateTime().withTime(upcomingAlarm)
            scheduleTime.isAfter(DateTime.now())
        }
    }

    /**
     * Cancels the alarms still ahead today and schedules the alarms again after a short delay.
     */
    private fun cancelExistingAlarms() {
        // Read before cancelling and handed to the delayed scheduling below.
        val alarms = settingsRepo.getAlarmsList()
        settingsRepo.getAllAlarms().forEach { allAlarms ->
            try {
                val upcomingAlarm = LocalTime(allAlarms.getTimeTwentyFour())
                val originalScheduleTime = DateTime().withTime(upcomingAlarm)
                val now = DateTime.now()
                val requestCode =
                    "${allAlarms.getReminderId()}${allAlarms.getTimeTwentyFour()}".parseDigits()
                // Alarms whose time today has already passed are left as they are.
                if (originalScheduleTime.isAfter(now)) {
                    // Carries no extras, yet still matches the scheduled PendingIntent, because
                    // PendingIntent matching ignores extras and relies on the request code and
                    // target.
                    val intent = Intent(mContext, ReminderNotificationReceiver::class.java)
                    mContext.checkContext()
                    val pendingIntent =
                        PendingIntent.getBroadcast(
                            mContext,
                            requestCode,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    am.cancel(pendingIntent)
                }
            } catch (ignored: Exception) {
                // Skip this alarm and continue with the others
            }
        }
        // Reschedule the alarms after a short delay
        val mHandler = Handler()
        // This handler is not kept in reminderRefreshHandler, so a later scheduleRefresh cannot
        // remove this post.
        mHandler.postDelayed(
            {
                scheduleUpcomingAlarms(this, alarms)
            },
            2000L,
        )
    }

    fun scheduleRefresh() {
        try {
            // Drops any refresh still waiting, so calls arriving within five seconds collapse into
            // one reload.
            reminderRefreshHandler?.let {
                reminderRefreshHandler?.removeCallbacksAndMessages(null)
                reminderRefreshHandler = null
            }

            val alarmService = ContextCompat.getSystemService(mContext, AlarmManager::class.java)
            // On Android S and later, nothing is cancelled or rescheduled unless exact alarms are
            // allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmService != null && alarmService.canScheduleExactAlarms()) {
                    // Handler() binds to the calling thread's looper; on a thread without one it
                    // throws, which the catch below swallows.
                    reminderRefreshHandler =
                        Handler().also { handler ->
                            handler.postDelayed(
                                { reloadAlarms(this) },
                                5000L,
                            )
                        }
                }
            } else {
                reminderRefreshHandler =
                    Handler().also { handler ->
                        handler.postDelayed(
                            { reloadAlarmsDelayed(this) },
                            5000L,
                        )
                    }
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Schedules an alarm at the given time whose broadcast carries the given bundle.
     */
    fun scheduleAlarm(
        requestCode: Int,
        timeStamp: Calendar,
        bundle: Bundle?,
    ) {
        val intent = Intent(mContext, ReminderNotificationReceiver::class.java)
        // putExtras runs after this line, so a bundle that has its own "reminder_id" replaces this
        // value.
        intent.putExtra("reminder_id", requestCode.toString())
        intent.putExtras(bundle)
        mContext.checkContext()
        // Same request code updates the existing PendingIntent's extras instead of adding one; an
        // explicit mutability flag is required on Android S and later.
        val pendingIntent =
            PendingIntent.getBroadcast(
                mContext,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        // Scheduling replaces any alarm already set for this PendingIntent.
        setAlarmStrategy.setAlarm(timeStamp, pendingIntent)
    }

    /**
     * Snooze an alarm by scheduling a new alarm after 5 minutes from now.
     *
     * @param reminderId The ID of the reminder to snooze
     */
    fun snoozeAlarm(reminderId: Int) {
        try {
            // Look up the reminder's alarm
            val reminderEntity = settingsRepo.getNextAlarm(reminderId)
            val now = DateTime.now()

            // Calculate new time 5 minutes from now
            val newScheduleTime = now.plusMinutes(5)

            reminderEntity?.let {
                val calendar = newScheduleTime.toCalendar(Locale.getDefault())
                val bundle = Bundle()
                bundle.apply {
                    putString("title", "Reminder")
                    putString("repeat", it.getReminderRepeatName())
                    putString("description", it.getReminderName())
                    putString("startTime", newScheduleTime.millis.toString())
                    putString("destination", it.getReminderType())
                    // Uses the bare reminder id as request code, not the id-and-time code that
                    // cancelExistingAlarms cancels.
                    putString("requestCode", reminderId.toString())
                    putString("repeatInterval", "10")
                    putString("reminder_id", it.getReminderId().toString())
                }
                if (newScheduleTime.isAfter(now)) {
                    scheduleAlarm(reminderId, calendar, bundle)
                }
            }
        } catch (e: Exception) {
            // Failures are logged here, unlike the silent catches elsewhere in this class.
            logError(e)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private inner class OreoSetter : ISetAlarmStrategy {
        override fun setAlarm(
            timeStamp: Calendar,
            pendingIntent: PendingIntent,
        ) {
            try {
                // The same PendingIntent serves as both the fire intent and the alarm-clock show
                // intent.
                am.setAlarmClock(
                    AlarmManager
                        .AlarmClockInfo(
                            timeStamp.timeInMillis,
                            pendingIntent,
                        ),
                    pendingIntent,
                )
            } catch (e: SecurityException) {
                // Exact alarms may not be permitted; the alarm is skipped
            }
        }
    }

    /**
     * Takes the fire time and the broadcast to send then.
     */
    private interface ISetAlarmStrategy {
        fun setAlarm(
            timeStamp: Calendar,
            pi: PendingIntent,
        )
    }
}

/*
 * Handles the action buttons of a reminder notification. It reads the reminder fields from the
 * "bundle" extra and dismisses the notification. For snooze or done, it records the action as
 * worker input data. It then enqueues one ReminderActionWorker per broadcast. Snooze additionally
 * broadcasts a snooze request for the reminder to the alarms receiver.
 */
package elravo.care.inAppNotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.ElravoApp
import elravo.care.features.reminders.ReminderAlarmsBroadcastReceiver
import elravo.care.features.reminders.ReminderNotificationReceiver
import elravo.care.inAppNotifications.BundleMapperFromDataKt.toNotificationData

@AndroidEntryPoint(BroadcastReceiver::class)
class ReminderActionBroadcastReceiver : Hilt_ReminderActionBroadcastReceiver() {

    private val TAG = "ReminderReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A null intent yields null data and the receiver does nothing; an intent without a
        // "bundle" extra still proceeds with an empty Bundle.
        val data = if (intent != null) {
            if (intent.hasExtra("bundle")) {
                intent.getBundleExtra("bundle")
            } else Bundle()
        } else null

        data?.let {
            val notificationData = toNotificationData(data)
            Log.e(
                TAG,
                (
                    intent?.getIntExtra(
                        "EXTRA_NOTIFICATION_ID",
                        0
                    )
                    ).toString()
            )
            // With an EXTRA_NOTIFICATION_ID extra only that notification is cancelled; without it
            // every notification of the app is cancelled.
            if (context != null && intent != null && intent.hasExtra("EXTRA_NOTIFICATION_ID")) {
                NotificationManagerCompat.from(context).cancel(
                    intent.getIntExtra(
                        "EXTRA_NOTIFICATION_ID",
                        0
                    )
                )
            } else {
                NotificationManagerCompat.from(context!!).cancelAll()
            }
            // Action codes 101 for snooze and 102 for done are the values ReminderActionWorker
            // switches on.
            val arg = Data.Builder()
            val intentAction = intent!!.action
            if (intentAction == ReminderNotificationReceiver.getActionSnooze()) {
                arg.putInt("EXTRA_ACTION_TYPE", 101)
                arg.putString(
                    "EXTRA_REMINDER_ID",
                    notificationData.reminderId
                )
                val i = Intent(ElravoApp.appContext, ReminderAlarmsBroadcastReceiver::class.java)
                i.putExtra("intent.extra.alarm", notificationData.reminderId)
                i.action = "elravo.care.reminders.ACTION_REQUEST_SNOOZE"
                // The snooze request goes through the application context and carries the reminder
                // id under "intent.extra.alarm".
                ElravoApp.appContext.sendBroadcast(i)
            } else if (intentAction == ReminderNotificationReceiver.getActionDone()) {
                arg.putInt("EXTRA_ACTION_TYPE", 102)
                arg.putString(
                    "EXTRA_REMINDER_ID",
                    notificationData.reminderId
                )
            } else if (intentAction == ReminderNotificationReceiver.getActionSkip()) {
                // Skip sends no action data to the worker
            }
            // The worker is enqueued for every action, skip included; for skip or an unknown
            // action the input data is empty, so the worker reads type 0 and changes nothing.
            val myWorkRequest = OneTimeWorkRequest.Builder(ReminderActionWorker::class.java)
            myWorkRequest.setInputData(arg.build())
            WorkManagerImpl.getInstance(context!!).enqueue(myWorkRequest.build())
        }
    }
}

/*
 * Sends a refresh request broadcast to the reminder alarms receiver, optionally carrying the
 * caller's bundle together with a request code.
 */
package elravo.care.inAppNotifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import elravo.care.features.reminders.ReminderAlarmsBroadcastReceiver

object InAppNotificationUtils {

    fun sendRefreshBroadcast(context: Context, data: Bundle?, requestCode: Int) {
        // Now prepare the intent
        val alarmIntent = Intent(context, ReminderAlarmsBroadcastReceiver::class.java)
        alarmIntent.action = "elravo.care.reminders.ACTION_REQUEST_REFRESH"
        // The request code is attached only when a bundle is given; with a null bundle the
        // broadcast carries just the action.
        data?.let {
            alarmIntent.putExtras(it)
            alarmIntent.putExtra("requestCode", requestCode)
        }
        context.sendBroadcast(alarmIntent)
    }
}

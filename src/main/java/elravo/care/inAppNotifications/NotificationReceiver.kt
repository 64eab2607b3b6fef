/*
 * Turns a received broadcast into a high-priority notification. The intent extras are mapped to
 * notification data, whose destination may become a tap action. The "Elravo Reminder" channel is
 * then created, and the notification is built from the title and description and posted. Nothing
 * is stored between broadcasts; each call repeats the whole sequence.
 */
package elravo.care.inAppNotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity

@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationReceiver : Hilt_NotificationReceiver() {

    companion object {
        private const val TAG = "NotificationReceiver"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // A null intent gives null data, while an intent without extras gives an empty Bundle, so
        // the mapper never receives null extras from a real intent.
        val data = intent?.let { it.extras ?: Bundle() }

        val notificationData = BundleMapperFromDataKt.toNotificationData(data)
        var pendingDeepLinkIntent: PendingIntent? = null
        // Only the exact value "HomeActivity" maps to MainActivity; any other value, including
        // null or empty, yields no intent.
        val deepLinkIntent = when (notificationData.destination) {
            "HomeActivity" -> Intent(
                context,
                MainActivity::class.java
            )
            else -> null
        }
        // Only destinations with a known screen get a content intent
        if (deepLinkIntent != null) {
            // Request code 0 is used for every notification, so all of them share one
            // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the latest intent's.
            pendingDeepLinkIntent = PendingIntent.getActivity(
                context,
                0,
                deepLinkIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val notificationChannelId = "Elravo Reminder"
        // Create a Notification channel
        val name: CharSequence = "Elravo Reminder"
        // Re-creating an existing channel keeps its original importance, lights and vibration, so
        // changes here reach only installs where the channel does not yet exist.
        val channel = NotificationChannel(notificationChannelId, name, NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.lightColor = Color.MAGENTA
        channel.enableVibration(true)
        channel.description = "Elravo Reminders"
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        // Create a Builder object using NotificationCompat
        // class. This will allow control over all the flags
        val builder = NotificationCompat.Builder(context, notificationChannelId)
        builder
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher
                )
            )
            .setSmallIcon(R.drawable.ic_elravo_notification_logo)
            .setContentTitle(notificationData.title ?: "")
            .setContentText(notificationData.description ?: "")
            .setContentIntent(pendingDeepLinkIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setDefaults(-1)
        // Publish the notification
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is the current time in seconds, so each broadcast normally posts a separate
        // notification; two within the same second share an id and the later replaces the earlier.
        manager.notify((System.currentTimeMillis() / 1000).toInt(), builder.build())
    }
}

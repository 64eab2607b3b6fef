/*
 * Runs a reminder countdown as a foreground service. onStartCommand reads the reminder from the
 * "bundle" extra and starts a CountDownTimer. On every tick the timer reposts an ongoing
 * notification showing the remaining mm:ss. startForeground promotes the service under the same
 * notification id. The cancelJob flag, set from EXTRA_STOP_SERVICE on each start, makes the next
 * tick stop the timer and the service.
 */
package elravo.care.inAppNotifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.text.DecimalFormat
import java.text.NumberFormat
import elravo.care.R
import elravo.care.features.reminders.ReminderNotificationReceiver
import elravo.care.inAppNotifications.BundleMapperFromDataKt.toNotificationData
import elravo.care.features.settings.view.detailed.reminder.util.RandomRequstCodeGeneratorKt.generateRequestCode

/**
 * Foreground service showing a reminder notification with a five-minute countdown.
 */

class ReminderForegroundService() : Service() {

    private val NOTIFICATION_CHANNEL = "Elravo Snooze"
    private var timer: CountDownTimer? = null

    /**
     * Set from EXTRA_STOP_SERVICE on each start, and to true when a start has no usable reminder
     * id; the running timer checks it each tick.
     */
    var cancelJob = false
        private set

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * Posts under notificationId, the same id given to startForeground, so each tick updates
         * the foreground notification in place; the silent low-importance channel is registered
         * again on every call.
         */
        fun showNotification(
            service: ReminderForegroundService,
            requestCode: Int,
            text: String,
            title: String,
            reminderId: String,
            inBundle: Bundle,
            notificationId: Int
        ) {
            val notification = service.buildNotification(requestCode, text,title,reminderId,inBundle)
            val notificationManager = NotificationManagerCompat.from(service)
            val notificationChannel = NotificationChannel(
                service.NOTIFICATION_CHANNEL,
                "Reminder",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.setSound(null, null)
            notificationChannel.enableVibration(false)
            notificationManager.createNotificationChannel(notificationChannel)
            Log.e("ReminderReceiver1",notificationId.toString())
            notificationManager.notify(notificationId, notification)
        }
    }


    /**
     * Both buttons target ReminderActionBroadcastReceiver with the same request code, but their
     * actions differ, so they get distinct PendingIntents whose extras FLAG_UPDATE_CURRENT
     * refreshes on every rebuild.
     */
    private fun buildNotification(requestCode : Int,text: String, title: String,reminderId:String,inbundle: Bundle): Notification {

        val doneIntent = Intent(
            this,
            ReminderActionBroadcastReceiver::class.java
        )
        doneIntent.action = ReminderNotificationReceiver.getActionDone()
        doneIntent.putExtra(
            "EXTRA_NOTIFICATION_ID",
            requestCode
        )
        doneIntent.putExtra("EXTRA_REMINDER_ID", reminderId)
        // The receiver takes the reminder id from this bundle, not from EXTRA_REMINDER_ID.
        doneIntent.putExtra("bundle",inbundle)

        val donePendingIntent = PendingIntent.getBroadcast(
            this,
            requestCode,
            doneIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val doneButton = NotificationCompat.Action.Builder(
            null,
            getString(R.string.button_reminder_options_done_alt),
            donePendingIntent
        ).build()


        //separate intent for skip
        val skipIntent = Intent(this, ReminderActionBroadcastReceiver::class.java)
        skipIntent.action = ReminderNotificationReceiver.getActionSkip()
        skipIntent.putExtra("EXTRA_NOTIFICATION_ID", requestCode)
        skipIntent.putExtra("EXTRA_REMINDER_ID", reminderId)
        skipIntent.putExtra("bundle",inbundle)

        val skipPendingIntent = PendingIntent.getBroadcast(this, requestCode, skipIntent,  PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val skipButton = NotificationCompat.Action.Builder(null, getString(R.string.text_notification_skip), skipPendingIntent).build()



        // Ongoing and not auto-cancelled, so tapping or swiping does not remove it; the buttons'
        // receiver cancels it by EXTRA_NOTIFICATION_ID.
        val mBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_launcher
                )
            )
            .setSmallIcon(R.drawable.ic_elravo_notification_logo)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setVisibility(1)
            .setSound(null)
            .setAutoCancel(false)
            .setOngoing(true)
            .addAction(skipButton)
            .addAction(doneButton)
        return mBuilder.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer stays null when no start carried a usable reminder id.
        if (timer != null) {
            timer!!.cancel()
        }
        val notificationManager = NotificationManagerCompat.from(this)
    }

    override fun onCreate() {
        super.onCreate()

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if(intent != null) {
            cancelJob = intent.getBooleanExtra("EXTRA_STOP_SERVICE",false)
        }

        // A null intent, as on a sticky restart, gives null and falls through to the stop branch.
        var bundle = if (intent != null) {
            if (intent.hasExtra("bundle")) {
                intent.getBundleExtra("bundle")
            } else Bundle()
        } else null


        // Only a non-blank reminder_id starts a countdown.
        if (bundle!= null && bundle.containsKey("reminder_id") && bundle.getString("reminder_id")?.isNotBlank() == true) {

            val notificationData = toNotificationData(bundle)
            val requestCode = generateRequestCode()
            // The notification id is the mapped reminder id plus 1001; for example, reminder "7"
            // gives 1008.
            val notificationId = notificationData.reminderId?.toInt()?.plus(1001)!!


            Log.e("ReminderReceiver0",notificationId.toString())


            // Cancelling the earlier timer keeps a single countdown running when the service is
            // started again.
            timer?.cancel()
            // 300000 ms with 1000 ms ticks: five minutes, refreshed about once a second.
            timer = object : CountDownTimer(300000, 1000) {
                override fun onFinish() {
                    stopService(Intent(this@ReminderForegroundService, ReminderForegroundService::class.java))
                    stopForeground(true)
                    stopSelf()
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (!cancelJob) {
                        val nf: NumberFormat = DecimalFormat("00")
                        // For example, 245000 ms left gives min 4 and sec 5, shown as "04:05
                        // remaining".
                        val min = millisUntilFinished / 60000 % 60
                        val sec = millisUntilFinished / 1000 % 60
                        val totalTimeRemaining = (nf.format(min) + ":" + nf.format(sec).toString() + " remaining")

                        // The description becomes the title and the countdown becomes the text.
                        showNotification(
                            this@ReminderForegroundService,
                            requestCode,
                            totalTimeRemaining,
                            notificationData.description ?: "",
                            notificationData.reminderId ?: "",
                            bundle!!,
                            notificationId
                        )
                    } else {
                        // Cancelling from inside onTick stops further ticks before the service is
                        // stopped.
                        this.cancel()
                        stopForeground(true)
                        stopSelf()
                    }
                }
            }.start()


            // The first foreground notification has empty text until the first tick reposts it
            // under the same id.
            if(!cancelJob){
                startForeground(notificationId,buildNotification(requestCode,"",notificationData.description ?: "",notificationData.reminderId ?: "",bundle!!))
            } else{
                stopService(Intent(this, ReminderForegroundService::class.java))
                stopForeground(true)
                stopSelf()
            }
            // Recreate the service if the system kills it while the countdown runs
            return START_STICKY
        }else{
            // Flags any running timer to stop on its next tick; START_NOT_STICKY keeps the system
            // from recreating the service for this start.
            cancelJob = true
            return START_NOT_STICKY
        }

    }

}

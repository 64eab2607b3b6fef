/*
 * Turns a scheduled broadcast into a visible reminder notification, after first switching the
 * context to the user's chosen language and dropping the broadcast when no user is stored or the
 * session has expired. An extra "destination" of "low_blood_sugar" takes a short path that posts a
 * fixed-id notification opening BloodSugarLoggingActivity. Any other broadcast must carry a
 * "reminder_id" whose stored alarm is still enabled. It then plays the alarm tone for five seconds
 * and posts a notification with skip, snooze and done buttons that go to
 * ReminderActionBroadcastReceiver. Finally it broadcasts "elravo.care.ACTION_FIRED" with the
 * reminder id to ReminderAlarmsBroadcastReceiver.
 */
package elravo.care.features.reminders

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import elravo.care.ElravoApp
import elravo.care.R
import elravo.care.features.logging.logs.bloodsugar.BloodSugarLoggingActivity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.reminder.ReminderDisplayNotification
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.features.settings.view.detailed.reminder.util.RandomRequstCodeGeneratorKt.generateRequestCode
import elravo.care.inAppNotifications.ReminderActionBroadcastReceiver
import elravo.care.inAppNotifications.BundleMapperFromDataKt.toNotificationData
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.LocaleHelper
import elravo.care.utils.checkContext
import elravo.care.utils.logError

@AndroidEntryPoint(BroadcastReceiver::class)
class ReminderNotificationReceiver : Hilt_ReminderNotificationReceiver() {
  /**
   * Only usable after super.onReceive has run, because that call performs the injection.
   */
  @Inject
  lateinit var settingsRepo: SettingsRepo

    companion object {
        private const val ACTION_SNOOZE = "ACTION_SNOOZE"
        private const val ACTION_SKIP = "ACTION_SKIP"
        private const val ACTION_DONE = "ACTION_DONE"

        /**
         * Static and shared by every receiver instance; each notification path reassigns it before
         * use, and getNotificationManager returns whichever manager was stored last.
         */
        private var notificationManager: NotificationManager? = null

        fun getNotificationManager() = notificationManager
        /**
         * These getters return the same action strings that the snooze, skip and done intents
         * below are given.
         */
        fun getActionSnooze() = ACTION_SNOOZE
        fun getActionSkip() = ACTION_SKIP
        fun getActionDone() = ACTION_DONE
    }

    private var ringtone: Ringtone? = null

    /**
     * Builds a context whose resources use the stored language by passing the id through
     * LocaleHelper and then forcing that locale on a copy of the configuration. A null context
     * makes the !! throw, so the catch logs the error and returns null. Any other failure returns
     * the original, unlocalized context.
     */
    fun localizeContext(context: Context?): Context? {
        return try {
            val ctx = context!!
            ctx.getSharedPreferences("elravo_pref", Context.MODE_PRIVATE).getString("languageId", "1")
            val languageIdRaw = ElravoPreferences().getLanguageId()!!
            val code = LocaleHelper.languageCode(languageIdRaw)
            val base = LocaleHelper.createLocalizedContext(ctx, code)
            val config = Configuration(base.resources.configuration).apply { setLocale(Locale(code)) }
            base.createConfigurationContext(config)
        } catch (e: Exception) {
            logError(e)
            context
        }
    }

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // Must run first, since the Hilt base class injects settingsRepo inside this call.
        super.onReceive(context, intent)
        val lctx = localizeContext(context)
        try {
            try {
                // A stored userId of 0 or less means no one is signed in, so nothing is shown. If
                // the preferences can't be read, userId is null and the !! throws; that exception
                // is swallowed and processing continues.
                val sharedPreferences: SharedPreferences? =
                    lctx?.getSharedPreferences("elravo_pref", Context.MODE_PRIVATE)
                val userId = sharedPreferences?.getInt("userId", 0)
                if (userId!! <= 0) {
                    return
                }
            } catch (e: Exception) {
            }

            try {
              val sharedPreferences: SharedPreferences? =
                lctx?.getSharedPreferences("elravo_pref", Context.MODE_PRIVATE)
                val sessionExpired =
                    sharedPreferences?.getBoolean("sessionExpired", false)
                if (sessionExpired == true) {
                    return
                }
            } catch (e: Exception) {
            }

            // Five seconds after receipt, this asks RingtoneManager for the default alarm ringtone
            // and stops it, ignoring any failure.
            Handler().postDelayed(
                {
                    try {
                        RingtoneManager.getRingtone(
                            lctx,
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
                        )?.stop()
                    } catch (_: Exception) {}
                },
                5000,
            )

            // A null intent gives a null bundle, and an intent without extras gives an empty
            // Bundle. Both fail the key checks below and return without a notification.
            val bundle = intent?.let {
                it.extras ?: Bundle()
            }
            val destinationFromBundle = bundle?.getString("destination")

            if (bundle != null && bundle.containsKey("destination") && destinationFromBundle == "low_blood_sugar") {
                notificationManager = lctx?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val id = "Elravo Reminder"
                // Because this id is fixed, a later low-blood-sugar notification replaces the one
                // already shown instead of adding a second.
                val notification_id = 1000101
                // Both paths share the channel id "Elravo Reminder". Android keeps the sound and
                // importance of whichever call creates the channel first and ignores later
                // changes. This path sets no sound, so if it runs first, reminder sounds on the
                // channel are fixed without one.
                val channel: NotificationChannel =
                    NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH)
                channel.enableLights(true)
                channel.lightColor = Color.MAGENTA
                channel.enableVibration(true)
                channel.description = "Elravo Reminders"
                notificationManager!!.createNotificationChannel(channel)

                val logBloodSugarIntent = Intent(
                    lctx,
                    BloodSugarLoggingActivity::class.java,
                )

                val notificationBuilder =
                    NotificationCompat.Builder(lctx!!, id).setLargeIcon(
                        BitmapFactory.decodeResource(lctx.resources, R.mipmap.ic_launcher),
                    ).setSmallIcon(R.drawable.icon_notification)
                        .setContentText("Please log your blood sugar reading")
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setVisibility(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setDefaults(Color.WHITE)

                logBloodSugarIntent.setFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
                )

                // Reusing notification_id as the request code together with FLAG_UPDATE_CURRENT
                // means every low-blood-sugar alert updates one PendingIntent rather than creating
                // a new one each time.
                val logBloodSugarPendingIntent =
                    PendingIntent.getActivity(
                        lctx,
                        notification_id,
                        logBloodSugarIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )

                notificationBuilder.setContentIntent(logBloodSugarPendingIntent)

                val notification = notificationBuilder.build()
                // With FLAG_ONLY_ALERT_ONCE, reposting under the same id while the notification is
                // still shown does not alert the user again.
                notification.flags = notification.flags or Notification.FLAG_ONLY_ALERT_ONCE

                notificationManager!!.notify(notification_id, notification)
                return
            }
            if (bundle == null || !bundle.containsKey("reminder_id")) {
                return
            }
            val reminderIdStr = bundle.getString("reminder_id")
            // Hard guard at entry: do not proceed if ID is absent/blank
            if (reminderIdStr.isNullOrBlank()) {
                return
            }
            // toNotificationData reads the remaining reminder fields from the same bundle.
            val data = toNotificationData(bundle)
            // Final guard: if no title/description, drop
            if (data.title.isNullOrEmpty() && data.description.isNullOrEmpty()) return
            var description: String = ""
            try {
              // A reminder id that is not numeric makes toLong throw NumberFormatException. The
              // catch below then logs it and no notification is posted.
              val reminderIdLong = data.reminderId?.toLong()
              val nextAlarm = reminderIdLong?.let { settingsRepo.getNextAlarm(it) }
              // Only a reminder that is stored and still enabled is shown. Any exception in this
              // block is logged and drops the reminder.
              if (nextAlarm == null || !nextAlarm.getEnable()) {
                return
              }
              val reminderModel = data.reminderId?.let { settingsRepo.getReminderModel(it.toLong()) }
              // Builds the body text from the stored meal type and days. If lctx is null, let
              // yields null, and toString turns it into the text "null".
              description = lctx?.let {
                buildMealDaysText(
                  reminderModel?.meal_type, reminderModel?.days, it,
                )
              }.toString()
          } catch (e: Exception) {
            logError(e)
            return
          }

            // Doctor visit reminders have no meal or day text, so they show only the title.
            if (bundle.getString("destination") == ReminderType.DOCTORVISIT.value) {
                description = ""
            }

            // The intent exists only when data.destination is non-null. Otherwise the !! on the
            // next use throws, the outer catch logs it, and no notification appears.
            val intent: Intent? =
                data.destination?.let {
                    Intent(
                        lctx,
                        ReminderDisplayNotification::class.java,
                    )
                }
            // This value serves as the notification id and as the request code for all four
            // PendingIntents of this reminder, so several reminders can be shown at once without
            // replacing one another.
            val notificatio_id = generateRequestCode()
            Log.e("ReminderReceiverX", notificatio_id.toString())
            intent!!.putExtra("startTime", data.startTime)
            intent.putExtra("repeat", data.repeat)
            intent.putExtra("destination", data.destination)
            intent.putExtra("requestCode", data.requestCode)
            intent.putExtra("repeatInterval", data.repeatInterval)
            intent.putExtra("description", data.description)
            intent.putExtra("notificatio_id", notificatio_id.toString())
            intent.putExtra("bundle", bundle)
            intent.putExtra("reminder_id", data.reminderId)

            notificationManager = lctx?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            // Kept in the field so that the delayed callback below stops this exact Ringtone
            // instance.
            ringtone = RingtoneManager.getRingtone(lctx, soundUri)

            ringtone?.play()
            // Stop the alarm sound after five seconds
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    try {
                        ringtone?.stop()
                    } catch (_: Exception) {}
                },
                5000,
            )

            val id = "Elravo Reminder"
            val channel: NotificationChannel =
                NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.lightColor = Color.MAGENTA
            channel.enableVibration(true)
            channel.description = "Elravo Reminders"
          val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()

            channel.setSound(soundUri, audioAttributes)
            notificationManager!!.createNotificationChannel(channel)

            // Create snooze action intent
            val snoozeIntent = Intent(lctx, ReminderActionBroadcastReceiver::class.java).apply {
                action = ACTION_SNOOZE
                putExtra("EXTRA_NOTIFICATION_ID", notificatio_id)
                putExtra("EXTRA_REMINDER_ID", data.reminderId)
                putExtra("bundle", bundle)
            }
          // If lctx is null, the !! throws here and the outer catch logs it, so neither the
          // notification nor the fired broadcast is sent.
          lctx!!.let {
            it.checkContext()
            val snoozePendingIntent = PendingIntent.getBroadcast(
                    it,
                    notificatio_id,
                    snoozeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            // Create skip action intent
            val skipIntent = Intent(lctx, ReminderActionBroadcastReceiver::class.java).apply {
                action = ACTION_SKIP
                putExtra("EXTRA_NOTIFICATION_ID", notificatio_id)
                putExtra("EXTRA_REMINDER_ID", data.reminderId)
                putExtra("bundle", bundle)
            }
            val skipPendingIntent = PendingIntent.getBroadcast(
                lctx,
                notificatio_id,
                skipIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

            // Create done action intent
            val doneIntent = Intent(lctx, ReminderActionBroadcastReceiver::class.java).apply {
                action = ACTION_DONE
                putExtra("EXTRA_NOTIFICATION_ID", notificatio_id)
                putExtra("EXTRA_REMINDER_ID", data.reminderId)
                putExtra("bundle", bundle)
            }
            val donePendingIntent = PendingIntent.getBroadcast(
                lctx,
                notificatio_id,
                doneIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

            // Create action buttons
            val snoozeAction = NotificationCompat.Action.Builder(
                null,
                lctx!!.getString(R.string.snooze),
                snoozePendingIntent
            ).build()

            val skipAction = NotificationCompat.Action.Builder(
                null,
                lctx.getString(R.string.skip),
                skipPendingIntent
            ).build()

            val doneAction = NotificationCompat.Action.Builder(
                null,
                lctx.getString(R.string.done),
                donePendingIntent
            ).build()

            // The stored reminder description becomes the title and the meal/day text becomes the
            // body. The buttons appear in the order skip, snooze, done, which is the order they
            // are added.
            val notificationBuilder = NotificationCompat.Builder(lctx, id)
                .setLargeIcon(
                    BitmapFactory.decodeResource(lctx.resources, R.mipmap.ic_launcher),
                )
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle(data.description ?: "")
                .setContentText(description)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(false)
                .setOngoing(false)
                .addAction(skipAction)
                .addAction(snoozeAction)
                .addAction(doneAction)
                .setDefaults(Color.WHITE)
                .setSound(soundUri)

            intent.setFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
            )

            // This activity PendingIntent doesn't clash with the broadcast ones that share its
            // request code, because activity and broadcast PendingIntents are kept apart by type.
            val pendingIntent =
                PendingIntent.getActivity(
                    lctx,
                    notificatio_id,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )

            notificationBuilder.setContentIntent(pendingIntent)
            // Passing true for highPriority asks the system to launch ReminderDisplayNotification
            // directly when it permits full-screen intents, for example on a locked screen, rather
            // than only posting a heads-up.
            notificationBuilder.setFullScreenIntent(pendingIntent, true)

            val notification = notificationBuilder.build()

            // Set on the built notification, so tapping it dismisses it even though the builder
            // was given setAutoCancel(false).
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

            notificationManager!!.notify(notificatio_id, notification)
            // The alarm has fired: the receiver's refresh sets the next upcoming ones.
            ElravoApp.appContext.sendBroadcast(Intent(ElravoApp.appContext, ReminderAlarmsBroadcastReceiver::class.java).setAction("elravo.care.ACTION_FIRED")
                .putExtra("intent.extra.alarm", data.reminderId))
          }



        } catch (e: Exception) {
            // Catches any failure in the steps above, including the !! null checks, logs it and
            // ends without posting a notification.
            logError(e)
        }
    }
}

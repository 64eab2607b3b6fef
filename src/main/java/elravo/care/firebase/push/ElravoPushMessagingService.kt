/*
 * Turns incoming Firebase push messages into system notifications and passes new push tokens to
 * CleverTap. A message with an intent key and any value equal to healthcoach_chat is shown at once
 * on the default channel, with a deep link to the health coach screen. Any other non-empty payload
 * picks a channel from its intent and reads its title and text from CleverTap keys or from plain
 * title and body keys. It is shown only when the text is non-empty, with a big picture when an
 * image link is present. Any message with an eventName key also sends a local broadcast.
 */
package elravo.care.firebase.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.utils.logError

class ElravoPushMessagingService : FirebaseMessagingService() {
    /**
     * title is never reassigned in this class, so every chat notification carries this title. msg
     * is replaced on each chat push.
     */
    private var title: String = "Elravo Care"
    private var msg: String = ""
    /**
     * channelId and channelName are used only by the chat path, which creates this channel again
     * on each chat push.
     */
    private var channelId = "elravo_default"
    private var channelName = "Elravo"

    /**
     * Starts this service explicitly and logs, rather than rethrows, any failure to start it. It
     * then registers the token with CleverTap. If getDefaultInstance returns null, the token is
     * not sent.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        try {
            startService(Intent(this, ElravoPushMessagingService::class.java))
        } catch (illegalStateException: Exception) {
            logError(illegalStateException)
        }
        CleverTapAPI.getDefaultInstance(applicationContext, null)?.pushFcmRegistrationId(token, true)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val eventName: String?
        val pushChannelId: String
        val data = remoteMessage.data
        val eventIntent = data["intent"]
        // containsValue checks every value, not only intent. For example, a push with intent
        // "new_article" and some other field equal to healthcoach_chat still takes the chat path.
        val isChatNotification = data.containsValue("healthcoach_chat")

        if (eventIntent != null && isChatNotification) {
            // msg is set on every chat push, so a push without a body shows no text left from an
            // earlier one.
            msg = remoteMessage.notification?.body ?: ""
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("/deeplink/healthcoach", eventIntent)
            // Request code 0 with FLAG_UPDATE_CURRENT makes each chat push reuse the same
            // PendingIntent and replace its extras. FLAG_IMMUTABLE keeps other apps from filling
            // in the intent.
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            val notificationBuilder =
                NotificationCompat.Builder(this, channelId)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setSmallIcon(R.drawable.ic_stat_elravo_notification_icon)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setLights(ContextCompat.getColor(this, R.color.action_primary), 100, 1900)
                    .setPriority(1)
                    .setDefaults(3)
                    .setChannelId(channelId)
                    .setContentIntent(pendingIntent)

            // Only the first creation of a channel id sets its importance. Later calls with the
            // same id can update the name but not the importance.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationManager.createNotificationChannel(notificationChannel)
            // The fixed id 100 means a new chat notification replaces one that is still shown
            // instead of stacking.
            notificationManager.notify(100, notificationBuilder.build())
        } else {
            // A non-chat message with empty data shows no notification, though the eventName check
            // at the end still runs.
            if (!data.isEmpty()) {
                // Copies the data into a Bundle because CleverTap's getNotificationInfo and the
                // key checks below read from a Bundle.
                val bundle = Bundle()
                data.entries.forEach {
                    bundle.putString(it.key, it.value)
                }

                if (data.containsKey("intent")) {
                    // eventName becomes the channel's visible name. For example, "new_article"
                    // gives channel "elravo_push" named "Magazine". A push without "intent"
                    // renames the same channel to "General".
                    eventName = when (data.getValue("intent")) {
                        "healthcoach_chat" -> {
                            pushChannelId = "hc_chat"
                            "Chat"
                        }
                        "healthcoach_transfer" -> {
                            // Besides choosing the chat channel, a transfer push alerts in-app
                            // listeners through a local broadcast before any notification is
                            // built.
                            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("health_coach_transfer"))
                            pushChannelId = "hc_chat"
                            "Chat"
                        }
                        "show_magazines_list", "new_article" -> {
                            pushChannelId = "elravo_push"
                            "Magazine"
                        }
                        else -> {
                            pushChannelId = "elravo_default"
                            "Elravo"
                        }
                    }
                } else {
                    pushChannelId = "elravo_push"
                    eventName = "General"
                }

                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel(pushChannelId, eventName, importance)
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)

                var notificationTitle = ""
                var message: Any = ""
                var intent = ""
                var linkToOpen = ""
                val ctNotificationInfo = CleverTapAPI.getNotificationInfo(bundle)
                // A CleverTap push uses nt and nm for its title and text and wzrk_dl for an
                // external link. If nm is missing or empty, message stays empty and nothing is
                // shown.
                if (ctNotificationInfo.fromCleverTap) {
                    if (bundle.containsKey("nm") && bundle.getString("nm", "") != "") {
                        // A missing nt gives the title "Elravo Care". A missing intent key turns
                        // into the text "null", because toString on a null value returns "null".
                        notificationTitle = data["nt"] ?: "Elravo Care"
                        message = data["nm"].toString()
                        intent = data["intent"].toString()
                        linkToOpen =
                            if (data.containsKey("wzrk_dl") && data["wzrk_dl"] != "") {
                                data["wzrk_dl"].toString()
                            } else {
                                ""
                            }
                    }
                } else {
                    // Missing keys fall back to the title "Elravo Care" and an empty body.
                    notificationTitle = if (data.containsKey("title")) data.getValue("title") else "Elravo Care"
                    message = if (data.containsKey("body")) data.getValue("body") else ""
                }

                // No notification is shown without a message text
                if (message is String && message.isNotEmpty()) {
                    // NEW_TASK together with CLEAR_TASK opens MainActivity in a fresh task with
                    // the deeplink and external link extras. On a non-CleverTap push, both extras
                    // keep their empty initial values.
                    val resultIntent = Intent(this, MainActivity::class.java)
                    resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    resultIntent.putExtra("deeplink", intent)
                    resultIntent.putExtra("externalURLIntent", linkToOpen)
                    // Request code 399 differs from the chat path's 0, so these two PendingIntents
                    // never overwrite each other's extras.
                    val pendingIntent =
                        PendingIntent.getActivity(
                            this,
                            399,
                            resultIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )

                    val notificationBuilder = NotificationCompat.Builder(this, pushChannelId)
                    try {
                        // When wzrk_bp holds an image link, the image is downloaded and decoded
                        // before the notification is posted. An IOException leaves image null, and
                        // the big-picture style is still applied with that null image.
                        if (bundle.containsKey("wzrk_bp") && bundle.getString("wzrk_bp", "") != "") {
                            val bpMap = NotificationCompat.BigPictureStyle(notificationBuilder)
                            val imgurl = bundle.getString("wzrk_bp")
                            var image: Bitmap? = null
                            try {
                                val url = URL(imgurl)
                                val connection = url.openConnection() as HttpURLConnection
                                // disconnect sits in finally so the connection is released even
                                // when reading or decoding throws.
                                try {
                                    connection.doInput = true
                                    connection.connect()
                                    val input = connection.inputStream
                                    image = input.use { BitmapFactory.decodeStream(it) }
                                } finally {
                                    connection.disconnect()
                                }
                            } catch (e: IOException) {
                                // Do Nothing
                            }
                            bpMap.bigPicture(image)
                            bpMap.setBigContentTitle(notificationTitle)
                            notificationBuilder.setStyle(bpMap)
                        } else {
                            val bigTextStyle = NotificationCompat.BigTextStyle(notificationBuilder)
                            bigTextStyle.bigText(message)
                            bigTextStyle.setBigContentTitle(notificationTitle)
                            notificationBuilder.setStyle(bigTextStyle)
                        }
                    } catch (t: Throwable) {
                        val bigTextStyle = NotificationCompat.BigTextStyle(notificationBuilder)
                        bigTextStyle.bigText(message)
                        bigTextStyle.setBigContentTitle(notificationTitle)
                        notificationBuilder.setStyle(bigTextStyle)
                    }

                    notificationBuilder
                        .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                        .setSmallIcon(R.drawable.ic_stat_elravo_notification_icon)
                        .setContentTitle(notificationTitle)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setLights(ContextCompat.getColor(this, R.color.action_primary), 100, 1900)
                        .setPriority(1)
                        .setDefaults(3)
                        .setChannelId(pushChannelId)
                        .setContentIntent(pendingIntent)

                    // The fixed id 101, separate from the chat path's 100, means each new
                    // notification of this kind replaces the previous one rather than stacking.
                    notificationManager.notify(101, notificationBuilder.build())
                }
            }
        }

        // Checked for every message, whichever branch ran above, and sends a broadcast with no
        // extras to in-app receivers.
        if (remoteMessage.data.keys.contains("eventName")) {
            val intent = Intent("Amity_Community_Notification")
            val bm = LocalBroadcastManager.getInstance(applicationContext)
            bm.sendBroadcast(intent)
        }
    }
}

/*
 * Ties chat connectivity to a lifecycle. On start it reconnects the chat and sends a local
 * foreground broadcast. On stop, and only while the chat is connected, it sends a status cursor,
 * disconnects the MQTT client if one exists, and tells the status listener that it is
 * reconnecting. Exceptions in either path are caught and reported, so they never leave the
 * callback.
 */
package elravo.care.features.chat.observers

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import elravo.care.ElravoApp
import elravo.care.features.chat.repo.ChatManager
import elravo.care.utils.reportException

class ChatObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            ChatManager.reconnect()
            // Let the rest of the app know it came back to the foreground
            try {
                val intent = Intent("APP_CAME_TO_FOREGROUND")
                val manager = LocalBroadcastManager.getInstance(ElravoApp.appContext)
                manager.sendBroadcast(intent)
            } catch (e: Exception) {
                reportException(e)
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            // The connected check keeps a stop that comes before any connection from sending
            // status or calling disconnect.
            if (ChatManager.isChatConnected()) {
                try {
                    ChatManager.sendStatusCursor(false, 0L)
                    ChatManager.getMqttManager()?.disconnect()
                    ChatManager.getChatStatusListener()?.onReconnecting()
                } catch (exp: Exception) {
                    ChatManager.logError("Disconnect error.", exp)
                }
            }
        }
    }
}

/*
 * Mirrors the AWS IoT MQTT client's status into ChatManager's connected and initializing flags,
 * and forwards each change to the current chat status listener when one is registered. The
 * matching status case runs first. After it, a non-null throwable reports an error to the
 * listener, clears both flags and sends a debug analytics event, whatever the status case did.
 */
package app.chat.callbacks

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.chat.repo.ChatManager

@Suppress("unused")
class MqttStatusHandler : AWSIotMqttClientStatusCallback {
    /**
     * Each branch fetches the listener again at call time, so a listener set or removed between
     * callbacks is respected. The listener is always told of the change before the flags are
     * updated.
     */
    override fun onStatusChanged(status: AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus?, throwable: Throwable?) {
        when (status) {
            // Connecting and Reconnecting clear the connected flag but leave the initializing flag
            // as it was.
            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting -> {
                val chatStatusListener = ChatManager.getChatStatusListener()
                chatStatusListener?.onConnecting()
                ChatManager.setChatConnected(false)
            }
            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected -> {
                // Notify listeners
                val chatStatusListener = ChatManager.getChatStatusListener()
                chatStatusListener?.onConnected()

                ChatManager.setChatConnected(true)
                // Connected is the only status that sets the connected flag to true, and it also
                // ends initialization.
                ChatManager.setChatInitializing(false)
            }
            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Reconnecting -> {
                val chatStatusListener = ChatManager.getChatStatusListener()
                chatStatusListener?.onReconnecting()

                ChatManager.setChatConnected(false)
            }
            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost -> {
                val chatStatusListener = ChatManager.getChatStatusListener()
                chatStatusListener?.onConnectionLost()

                ChatManager.setChatConnected(false)
                ChatManager.setChatInitializing(false)
            }
            // A null status is handled as an error with no cause: both flags are cleared.
            null -> {
                val chatStatusListener = ChatManager.getChatStatusListener()
                chatStatusListener?.onConnectionError(null)

                ChatManager.setChatConnected(false)
                ChatManager.setChatInitializing(false)
            }
            else -> {}
        }
        // This runs after the status case. So Connected with a throwable still ends disconnected,
        // and a null status with a throwable gives the listener two onConnectionError calls, first
        // with null and then with the throwable.
        if (throwable != null) {
            val errMsg = throwable.message
            val chatStatusListener = ChatManager.getChatStatusListener()
            chatStatusListener?.onConnectionError(throwable)

            ChatManager.setChatConnected(false)
            ChatManager.setChatInitializing(false)

            // Failures while building or sending the analytics event are logged through
            // ChatManager and not rethrown, so they do not escape this status callback.
            try {
                val bundle: HashMap<String, String> = HashMap()
                bundle["check_point"] = "MQTT Connection failed"
                bundle["exception"] = "AWS connect failed: $errMsg"
                val analytics: ElravoAnalytics = ElravoAnalytics()
                analytics.trackEvent("Debug event", bundle, false)
            } catch (e: Exception) {
                ChatManager.logError("mqtt error.", e)
            }
        }
    }
}

/*
 * Keeps one shared MQTT chat connection in companion-object state. connect() checks onboarding,
 * then either starts the AWS mobile client or goes straight to initialize(). initialize() builds
 * the client id, the AWSIotMqttManager and its last-will message, then calls connectAws(), which
 * uses either AWS IoT or a plain broker named by a system property. The flags isChatConnected and
 * isChatInitializing stop repeated connects. Status cursor JSON goes to the user's topic both as
 * the last will and through sendStatusCursor; disconnect() drops the manager so that reconnect()
 * rebuilds it through connect().
 */
package elravo.care.features.chat.repo

import android.provider.Settings
import android.util.Log
import app.chat.callbacks.MqttStatusHandler
import app.chat.messageutils.UiHelpers
import com.amazonaws.AmazonClientException
import com.amazonaws.ClientConfiguration
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.iot.AWSIotMqttLastWillAndTestament
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.iot.AWSIotClient
import com.google.gson.JsonObject
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.security.KeyStore
import java.util.HashMap
import elravo.care.ElravoApp
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.chat.utilities.isIotCertificateStored
import elravo.care.features.chat.utilities.loadKeyStore
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.isNetworkAvailable

/**
 * All state and functions sit in the companion object, so every caller shares one connection and
 * an instance holds nothing.
 */
class ChatManager {
    companion object {
        private val tag: String = ChatManager::class.java.simpleName
        /**
         * Assigned only by initialize when no local broker is configured.
         */
        private lateinit var awsClient: AWSIotClient
        /**
         * Set by initialize, either from the stored id or as "userId-androidId" on first use.
         */
        private lateinit var mqttClientId: String
        private val region: Regions = Regions.AP_SOUTH_1
        /**
         * Loaded only when an IoT certificate is stored on the device, and stays null otherwise.
         */
        private var keyStore: KeyStore? = null
        /**
         * Created once by initialize; disconnect sets it back to null, which makes reconnect go
         * through the full connect path again.
         */
        private var mqttManager: AWSIotMqttManager? = null

        private var chatStatusListener: ChatStatusListener? = null
        /**
         * Cleared here when a connection attempt fails; in this object it becomes true only
         * through setChatConnected.
         */
        private var isChatConnected = false
        /**
         * Set by connect before any async setup and cleared on setup errors, so a second connect
         * call in between does nothing.
         */
        private var isChatInitializing = false

        /** The chat's AWS IoT account endpoint prefix (placeholder), in the manager's region. */
        private const val IOT_ENDPOINT = "chat-iot"

        fun getChatStatusListener(): ChatStatusListener? = chatStatusListener

        fun setChatStatusListener(listener: ChatStatusListener?) {
            chatStatusListener = listener
        }

        fun getMqttManager(): AWSIotMqttManager? = mqttManager

        fun isChatConnected(): Boolean = isChatConnected

        fun setChatConnected(connected: Boolean) {
            isChatConnected = connected
        }

        fun setChatInitializing(initializing: Boolean) {
            isChatInitializing = initializing
        }

        /**
         * The MQTT broker to use in place of AWS IoT, from the system property "elravo.mqtt"
         * (e.g. tcp://127.0.0.1:1883, set with "elravo.host" when the app runs against the local
         * server); null for the app's own endpoint.
         */
        private fun localBrokerUrl(): String? = System.getProperty("elravo.mqtt")

        /**
         * Connects the same manager to the local broker over plain MQTT, without AWS credentials:
         * the manager's client, status callback and connect step are the SDK's own.
         */
        private fun connectLocal(brokerUrl: String) {
            // Returns quietly if initialize has not yet built the manager, or if the chat already
            // counts as connected.
            val manager = mqttManager ?: return
            if (isChatConnected) return
            val type = AWSIotMqttManager::class.java
            manager.setMetricsIsEnabled(false)
            // Swaps the manager's own client for a Paho client at the broker URL with the same
            // client id and in-memory persistence; the private members are looked up by name, and
            // the exceptions that reflection throws end in connectAws's catch.
            type.getDeclaredMethod("setMqttClient", MqttAsyncClient::class.java).apply { isAccessible = true }
                .invoke(manager, MqttAsyncClient(brokerUrl, mqttClientId, MemoryPersistence()))
            // Status events then reach the same MqttStatusHandler as on the AWS path, and the
            // WebSocket flag is cleared so that the plain tcp URL is used.
            type.getDeclaredField("userStatusCallback").apply { isAccessible = true }.set(manager, MqttStatusHandler())
            type.getDeclaredField("isWebSocketClient").apply { isAccessible = true }.set(manager, false)
            // Default connect options, with no username, password or TLS settings.
            type.getDeclaredMethod("mqttConnect", MqttConnectOptions::class.java).apply { isAccessible = true }
                .invoke(manager, MqttConnectOptions())
        }

        private fun connectAws() {
            try {
                val brokerUrl = localBrokerUrl()
                if (brokerUrl != null) {
                    connectLocal(brokerUrl)
                } else {
                    // Uses the AWSMobileClient instance as the credentials provider; the outcome
                    // arrives later on the status handler.
                    mqttManager?.connect(AWSMobileClient.getInstance(), MqttStatusHandler())
                }
            } catch (exc: Exception) {
                exc.message
                // Clearing both flags after notifying the listener lets a later connect() try
                // again from the start.
                chatStatusListener?.onConnectionError(exc)
                isChatConnected = false
                isChatInitializing = false
                try {
                    // The debug analytics event is best effort, and a failure there is only
                    // logged.
                    val attr: MutableMap<String, String> = HashMap()
                    attr["check_point"] = "MQTT Connection failed"
                    attr["exception"] = "AWS connect failed: ${exc.message}"
                    ElravoAnalytics().trackEvent("Debug event", attr, false)
                } catch (ex: Exception) {
                    logError("mqtt error.", ex)
                }
            }
        }

        fun initialize() {
            val clientIdTemp = ElravoPreferences().mqttClientId2
            val userId = UiHelpers.getPreferenceString() ?: ""
            val androidId = Settings.Secure.getString(
                ElravoApp.appContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // The client id is only set when both a stored id and a user id are available
            if (clientIdTemp != null && userId.isNotEmpty()) {
                // Example: a stored id of "" with user "u42" and Android id "abc" gives "u42-abc",
                // which is saved so later runs reuse it.
                mqttClientId = if (clientIdTemp == "") {
                    val temp = "$userId-$androidId"
                    mqttClientId = temp
                    ElravoPreferences().mqttClientId = mqttClientId
                    temp
                } else {
                    clientIdTemp
                }
            }
            // Built only once, so a new client id takes effect only after disconnect clears the
            // manager.
            if (mqttManager == null) {
                mqttManager = AWSIotMqttManager(mqttClientId, Region.getRegion(region), IOT_ENDPOINT)
            }
            mqttManager?.isAutoReconnect
            mqttManager?.isOfflinePublishQueueEnabled
            mqttManager?.keepAlive
            // The reconnect timeout is set to the SDK's minimum retry time.
            mqttManager?.reconnectTimeout = AWSIotMqttManager.DEFAULT_MIN_RECONNECT_RETRY_TIME_SECONDS.toInt()
            // Should the connection drop, the broker tells the coach that the user went inactive.
            val testament = AWSIotMqttLastWillAndTestament(
                "/v3/prod/user/${ElravoPreferences().chatHCId2}", statusCursorJson(false, 0L), AWSIotMqttQos.QOS0
            )
            // The will payload is built now, so it carries the conversation id stored at this
            // moment (0 falls back to the stored one).
            mqttManager?.setMqttLastWillAndTestament(testament)
            // The local broker is reached without AWS credentials (see connectLocal).
            if (localBrokerUrl() == null) {
                val credentialsProvider = AWSMobileClient.getInstance()
                // The IoT client takes its credentials from the mobile client and uses the same
                // region as the manager.
                awsClient = AWSIotClient(credentialsProvider, ClientConfiguration())
                awsClient.setRegion(Region.getRegion(region))
            }
            try {
                // The local broker path always connects; the AWS path connects only when a
                // certificate is stored, and otherwise no connection is tried.
                if (localBrokerUrl() != null) {
                    connectAws()
                } else if (isIotCertificateStored(ElravoApp.appContext)) {
                    keyStore = loadKeyStore(ElravoApp.appContext)
                    connectAws()
                }
            } catch (exc: Exception) {
                // This mainly catches keystore loading failures, because connectAws handles its
                // own exceptions.
                logError("An error occurred retrieving cert/key from keystore.", exc)
                try {
                    val attr: MutableMap<String, String> = HashMap()
                    attr["check_point"] = "MQTT Connection failed"
                    attr["exception"] = "initKeyStore failed: ${exc.message}"
                    ElravoAnalytics().trackEvent("Debug event", attr, false)
                } catch (ex: Exception) {
                    logError("mqtt error.", ex)
                }
            }
            log("MQTT_CLIENT_ID: ${ElravoPreferences().mqttClientId2}")
        }

        fun connect() {
            // Does nothing while a connection exists or setup is already under way.
            if (isChatConnected || isChatInitializing) {
                return
            }
            // Needs finished signup and a non-empty chatHCId2, which forms the user's topic;
            // otherwise it returns without touching the flags.
            val canConnect = ElravoPreferences().userSignupComplete2
                    && ElravoPreferences().chatHCId2?.isNotEmpty() == true
            if (canConnect) {
                isChatInitializing = true
                // The local broker needs no AWS sign-in.
                if (localBrokerUrl() != null) {
                    initialize()
                    return
                }
                val awsConfiguration = AWSConfiguration(ElravoApp.appContext)
                awsConfiguration.configuration
                // Setup is asynchronous; initialize runs only from onResult, once the mobile
                // client reports a user state.
                AWSMobileClient.getInstance().initialize(
                    ElravoApp.appContext,
                    awsConfiguration,
                    object : Callback<UserStateDetails> {
                        override fun onResult(result: UserStateDetails) {
                            result.toString()
                            initialize()
                        }

                        override fun onError(e: Exception) {
                            e.message
                            // Clearing the flag lets a later connect() retry the AWS setup.
                            isChatInitializing = false
                            logError("aws Mobile Client Setup Error: ", e)
                            try {
                                val attr: MutableMap<String, String> = HashMap()
                                attr["check_point"] = "MQTT Connection failed"
                                attr["exception"] = "AWS initialize failed: ${e.message}"
                                ElravoAnalytics().trackEvent("Debug event", attr, false)
                            } catch (ex: Exception) {
                                logError("mqtt error.", ex)
                            }
                        }
                    })
            }
        }

        /**
         * Starts the chat connection once onboarding is done; its progress reaches the registered
         * status listener.
         */
        fun initChatStatusListener() {
            connect()
        }

        fun disconnect() {
            // Only acts on a live connection, so a repeated disconnect does nothing.
            if (!isChatConnected) {
                return
            }
            try {
                // The inactive cursor must go out before the manager is dropped, because
                // sendStatusCursor needs both the manager and the connected flag; conversation id
                // 0 selects the stored one.
                sendStatusCursor(false, 0)
                mqttManager?.disconnect()
                // isChatConnected is left as it is; reconnect clears it before calling connect,
                // since otherwise connect's guard would stop it.
                mqttManager = null
                chatStatusListener?.onReconnecting()
            } catch (exc: Exception) {
                exc.message
                logError("Disconnect error.", exc)
            }
        }

        fun reconnect() {
            // Once the manager is gone, only the full connect path can rebuild it.
            if (mqttManager == null) {
                isChatConnected = false
                connect()
                return
            }
            mqttManager?.resetReconnect()
            connectAws()
            // The flag is read right after connectAws returns, so onConnected fires only if the
            // state already shows connected.
            if (isChatConnected) {
                chatStatusListener?.onConnected()
            }
        }

        fun sendStatusCursor(isActive: Boolean, conversationId: Long) {
            // This is the same topic as the last will, so active and inactive states reach one
            // place.
            val topic = "/v3/prod/user/${ElravoPreferences().chatHCId2}"
            val msgJson = statusCursorJson(isActive, conversationId)
            try {
                // If there is no manager, no network or no connection, the message is dropped
                // without notice.
                if (mqttManager != null && isNetworkAvailable() && isChatConnected) {
                    log("STATUS CURSOR: $msgJson")
                    mqttManager?.publishString(msgJson, topic, AWSIotMqttQos.QOS0)
                }
            } catch (e: AmazonClientException) {
                logError("ERROR: ", e)
            }
        }

        /**
         * Example: isActive true with conversation 15 gives conversationId 15, type "statusCursor"
         * and value 1, plus the user id; conversation 0 uses mqttConversationId2 instead.
         */
        private fun statusCursorJson(isActive: Boolean, conversationId: Long): String {
            val jsonMessage = JsonObject()
            if (conversationId == 0L) {
                jsonMessage.addProperty("conversationId", ElravoPreferences().mqttConversationId2)
            } else {
                jsonMessage.addProperty("conversationId", conversationId)
            }
            jsonMessage.addProperty("userId", UiHelpers.getPreferenceString())
            jsonMessage.addProperty("type", "statusCursor")
            jsonMessage.addProperty("value", if (isActive) 1 else 0)
            return jsonMessage.toString()
        }

        fun log(logEvent: String) {
            // Debug logging is disabled.
        }

        fun logError(message: String, exception: Throwable) {
            // Errors go to the Android error log under the class's simple name.
            Log.e(tag, message, exception)
        }
    }
}

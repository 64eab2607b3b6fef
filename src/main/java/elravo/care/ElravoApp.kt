/*
 * Sets up process-wide services as the application process starts: the base context's locale,
 * CleverTap lifecycle callbacks, view interception, the Realm database, chat preference counters,
 * the chat lifecycle observer, Joda time, the app theme and bundled emoji. attachBaseContext runs
 * first and reads the language straight from SharedPreferences, before onCreate assigns
 * SharedPrefDelegate.context. In onCreate the Realm database is configured and opened before any
 * preferences are touched, so any migration has already run when
 * UpdateRealmMigrations.isMessageEntityResetDone is checked. The companion holds the single
 * instance and the chat-screen flags read elsewhere.
 */
package elravo.care

import android.content.Context
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.clevertap.android.sdk.ActivityLifecycleCallback
import dagger.hilt.android.HiltAndroidApp
import dev.b3nedikt.viewpump.ViewPump
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmMigrationNeededException
import javax.inject.Inject
import net.danlew.android.joda.JodaTimeAndroid
import elravo.care.features.chat.observers.ChatObserver
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.LocaleHelper
import elravo.care.utils.SharedPrefDelegate
import elravo.care.utils.UpdateRealmMigrations
import elravo.care.utils.theming.ViewInterceptor

@HiltAndroidApp
class ElravoApp : Hilt_ElravoApp(), Configuration.Provider {
    /**
     * The instance is set on construction, before attachBaseContext and onCreate. Reading it or
     * appContext before any ElravoApp exists throws.
     */
    init {
        instance = this
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * WorkManager reads this getter when it initializes. workerFactory is a lateinit injected by
     * Hilt during super.onCreate, so it must not be read before then. Each read builds a new
     * Configuration with INFO as the minimum log level.
     */
    override val workManagerConfiguration: Configuration
        get() =
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .setMinimumLoggingLevel(android.util.Log.INFO)
                .build()

    override fun attachBaseContext(base: Context) {
        // Opens the same "elravo_pref" file directly, with "1" as the language id when none is
        // stored. LocaleHelper.languageCode maps that id to a code; when it returns one, the
        // localized context replaces base for all of the application's resource lookups.
        val sharedPref = base.getSharedPreferences("elravo_pref", MODE_PRIVATE)
        val langString = sharedPref.getString("languageId", "1")
        var language = if (langString != null) LocaleHelper.languageCode(langString) else null
        super.attachBaseContext(language?.let { LocaleHelper.createLocalizedContext(base, it) })
    }

    override fun onCreate() {
        try {
            // Registered before super.onCreate, so the callbacks are in place before Hilt
            // injection and the rest of this method run.
            ActivityLifecycleCallback.register(this)
            super.onCreate()
            ViewPump.init(ViewInterceptor())

            // This is set before any ElravoPreferences is created below.
            SharedPrefDelegate.context = this
            Realm.init(this@ElravoApp)
            val config = RealmConfiguration.Builder()
                .name("elravo.realm")
                .schemaVersion(54) // Must be bumped when the schema changes
                .migration(UpdateRealmMigrations()) // Migration to run instead of throwing an exception
                .build()
            // Making this the default configuration means any later Realm.getDefaultInstance call
            // opens "elravo.realm" with the same schema version and migration.
            Realm.setDefaultConfiguration(
                config
            )
            var isDbCleared = false
            try {
                // Opening the database here forces the schema check at startup. When
                // RealmMigrationNeededException is thrown, the file is deleted and opened again
                // empty, and isDbCleared records this for the preferences below.
                Realm.getInstance(config)
            } catch (migrationNeededException: RealmMigrationNeededException) {
                isDbCleared = true
                try {
                    Realm.deleteRealm(config)
                    Realm.getInstance(config)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (isDbCleared) {
                val pref: ElravoPreferences = ElravoPreferences()
                pref.onRealmDeleted()
            }
            // When the migration reports the message reset as done, all eleven chat counters and
            // MQTT cursors below are set back to zero, or to an empty sender.
            val pref: ElravoPreferences = ElravoPreferences()
            //+CHAT
            if (UpdateRealmMigrations.isMessageEntityResetDone()) {
                pref.chatBadgeCount = 0
                pref.mqttLastPendingTimestamp = 0L
                pref.mqttLastMessageId = 0
                pref.unreadMsgCount = 0
                pref.mqttLastMessageAt = 0L
                pref.mqttLastSender = ""
                pref.mqttSentCursorMsgId = 0
                pref.mqttReadCursorMsgId = 0
                pref.mqttDeliveryCursorMsgId = 0
                pref.mqttSelfReadReceiptCursor = 0
                pref.mqttSelfDeliveryReceiptCursor = 0
            }

            // Global Chat Observer
            ProcessLifecycleOwner.get().lifecycle.addObserver(ChatObserver())
            JodaTimeAndroid.init(this)

            // The theme is read from the preferences created above, so it depends on
            // SharedPrefDelegate.context already being set.
            AppFlagsUtil.parseAppTheme(pref.appTheme)

            val emojiConfig = BundledEmojiCompatConfig(this)
            EmojiCompat.init(emojiConfig)
        } catch (ex: Exception) {
            // The exception is printed and then rethrown, so a startup failure still ends the
            // process instead of leaving it half initialized.
            ex.printStackTrace()
            throw ex
        }
    }

    companion object {
        /**
         * The companion, for Java callers that reach it as ElravoApp.companion.
         */
        @JvmField
        val companion: Companion = this

        @JvmStatic
        var ampmFormat: Boolean = true

        var isChatMenuSelected: Boolean = false

        var isChatActivityVisible: Boolean = false

        lateinit var instance: ElravoApp
            private set

        /**
         * True only when both flags are set. isChatMenuSelected is assigned directly by callers,
         * while isChatActivityVisible changes through setChatScreenVisible.
         */
        fun isChatOpen(): Boolean = isChatActivityVisible && isChatMenuSelected

        fun setChatScreenVisible(visible: Boolean) {
            isChatActivityVisible = visible
        }

        /**
         * True while any activity of the app is started, as the process lifecycle reports it.
         */
        fun isAppInForeground(): Boolean =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        val appContext: Context
            get() = instance.applicationContext
    }

    /**
     * Android calls onTerminate only in emulated process environments. A failure to close is
     * printed, and super.onTerminate still runs.
     */
    override fun onTerminate() {
        try {
            Realm.getDefaultInstance().close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onTerminate()
    }
}

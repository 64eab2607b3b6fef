/*
 * Wraps Firebase Crashlytics in one shared instance that is created when the class is first used.
 * Construction fetches the Crashlytics component from the default FirebaseApp, so Firebase must
 * already be initialized by then. logException writes the throwable's message as a log line and
 * then records the throwable. logAnalyticsEvent sets the given number as the Analytics user id and
 * logs any failure instead of throwing it.
 */
package elravo.care.firebase.crashlytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Objects

import elravo.care.ElravoApp
import elravo.care.utils.logError

class ElravoCrashLog {
    private var crashlytics: FirebaseCrashlytics

    init {
        crashlytics =
            Objects.requireNonNull<FirebaseCrashlytics>(
                FirebaseApp.getInstance().get(
                    FirebaseCrashlytics::class.java,
                ),
                "FirebaseCrashlytics component is not present.",
            )
    }

    fun logAnalyticsEvent(eventId: Int) {
        try {
            FirebaseAnalytics.getInstance(ElravoApp.appContext).setUserId(eventId.toString())
        } catch (e: Exception) {
            logError(e)
        }
    }

    fun logException(e: Throwable) {
        // A null message is written as an empty log line, so recordException below still runs.
        crashlytics.log(e.message ?: "")
        crashlytics.recordException(e)
    }

    companion object {
        private val appInstance = ElravoCrashLog()

        @JvmStatic
        fun getInstance(): ElravoCrashLog {
            return appInstance
        }
    }
}

/*
 * Turns an Rx callback into a download-status report for trackId through SettingsRepo. The failure
 * branch also sends a debug analytics event.
 */
package app.settings.callbacks

import io.reactivex.functions.Consumer
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.settings.repo.SettingsRepo

class SettingsTrackingConsumer(
    val settingsRepo: SettingsRepo,
    val trackId: String,
    mode: Int
) : Consumer<Any?> {

    // Index 0 handles a failure, any other index a success
    private val status: TrackingStatus =
        if (mode == 0) TrackingStatus.FAILURE else TrackingStatus.SUCCESS

    override fun accept(throwable: Any?) {
        status.accept(this, throwable)
    }

    private enum class TrackingStatus {
        FAILURE {
            override fun accept(self: SettingsTrackingConsumer?, throwable: Any?) {
                // Null or non-Throwable input throws here before anything is logged, and a null
                // message reaches analytics as the text "null".
                val error = throwable as Throwable
                self?.settingsRepo?.logDownloadStatus(self.trackId, "Failed")
                ElravoAnalytics().logDebugEvent(error.message.toString())
            }

        },
        SUCCESS {
            override fun accept(self: SettingsTrackingConsumer?, throwable: Any?) {
                // The argument is ignored, so every emitted value triggers the same report.
                self?.settingsRepo?.postDownloadStatus(self.trackId)
            }

        };

        abstract fun accept(self: SettingsTrackingConsumer?, throwable: Any?)
    }
}

/*
 * Branches on the Health Connect permission: when it is granted, it logs and posts a
 * MainActivityDelayedTask to the main thread, otherwise it calls MainActivity.syncGoogleFitData,
 * then logs. Any exception is caught and logged with its message.
 */
package elravo.care.features.home.view.main

import android.os.Handler
import android.os.Looper
import elravo.care.analytics.ElravoAnalytics
import elravo.care.utils.isHealthConnectPermissionGranted

/**
 * Checks whether Health Connect is connected and logs the outcome.
 */
internal suspend fun syncGoogleFitCheck(activity: MainActivity) {
    try {
        if (isHealthConnectPermissionGranted(activity)) {
            ElravoAnalytics().logDebugEvent("isGoogleFitConnected:true")
            val mainHandler = Handler(Looper.getMainLooper())
            // Posting to the main looper queues the task, so it runs after the current main-thread
            // work, not inline.
            mainHandler.post(MainActivityDelayedTask(activity, 5))
        } else {
            MainActivity.syncGoogleFitData(activity)
            ElravoAnalytics().logDebugEvent("isGoogleFitConnected: false")
        }
    } catch (e: Exception) {
        ElravoAnalytics().logDebugEvent("exception in syncGoogleFitData: ${e.message}")
    }
}

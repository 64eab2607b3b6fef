/*
 * Runnable that performs one deferred MainActivity action, picked by the variant fixed at
 * construction. Variants 0 to 3 select a bottom nav item through selectAndNotify. Variant 4 also
 * navigates the current fragment, which it treats as the profile fragment. Variant 5 starts the
 * GoogleFitSyncingService foreground service, or restarts it, depending on the shared AppFlagsUtil
 * syncing status. The other listed variants call MainActivity helpers, and any unlisted variant
 * shows the profile tab.
 */
package elravo.care.features.home.view.main

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.settings.ProfileFragmentWithNavGraph
import elravo.care.services.GoogleFitSyncingService
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.GoogleFitSyncingStatus
import elravo.care.widgets.customnavigation.CustomNavControl

class MainActivityDelayedTask(
    private val activity: MainActivity,
    private val variant: Int
) : Runnable {
    override fun run() {
        when (variant) {
            0 -> activity.findViewById<CustomNavControl>(R.id.navBarBottom).selectAndNotify(R.id.nbi_alerts)
            1 -> activity.findViewById<CustomNavControl>(R.id.navBarBottom).selectAndNotify(R.id.nbi_home)
            2 -> activity.findViewById<CustomNavControl>(R.id.navBarBottom).selectAndNotify(R.id.nbi_meals)
            3 -> activity.findViewById<CustomNavControl>(R.id.navBarBottom).selectAndNotify(R.id.nbi_insights)
            4 -> {
                activity.findViewById<CustomNavControl>(R.id.navBarBottom).selectAndNotify(R.id.nbi_alerts)
                val currentFragment = activity.getCurrentFragment()
                (currentFragment as ProfileFragmentWithNavGraph).navigateToDestination()
            }
            5 -> {
                val context: Context = activity
                // Exceptions from stopping or starting the service are caught and logged, so flag
                // changes made before the failure stay as set.
                try {
                    ElravoAnalytics().logDebugEvent("health connect syncing started")
                    val flagsUtil = AppFlagsUtil
                    // While a sync is in progress, only a Past sync is replaced; a Current sync
                    // that is already running is left alone.
                    if (flagsUtil.googleFitSyncingStatus.isSyncingInProgress) {
                        if (flagsUtil.googleFitSyncingStatus.syncingType == GoogleFitSyncingStatus.SyncingType.Past) {
                            val stopIntent = Intent(context, GoogleFitSyncingService::class.java)
                            // The service is stopped, the flags are switched to a not-running
                            // Current sync, and then the same intent is reused to start the
                            // service again in the foreground.
                            context.stopService(stopIntent)
                            flagsUtil.googleFitSyncingStatus.isSyncingInProgress = false
                            flagsUtil.googleFitSyncingStatus.syncingType = GoogleFitSyncingStatus.SyncingType.Current
                            ContextCompat.startForegroundService(context, stopIntent)
                        }
                    } else {
                        // With no sync running, the type is set to Current before the start call,
                        // so the flag is already set when the service is asked to start.
                        flagsUtil.googleFitSyncingStatus.syncingType = GoogleFitSyncingStatus.SyncingType.Current
                        ContextCompat.startForegroundService(
                            context,
                            Intent(context, GoogleFitSyncingService::class.java)
                        )
                    }
                } catch (ex: Exception) {
                    // Only the exception message is logged; it is not rethrown, so run returns
                    // normally.
                    ElravoAnalytics().logDebugEvent("health connect syncing failed to start: ${ex.message}")
                }
            }
            6 -> MainActivity.resetDoubleBackExit(activity)
            7 -> MainActivity.updateMedSurveyHeight(activity)
            else -> MainActivity.showProfileTab(activity)
        }
    }
}

/*
 * Handles a denied location permission by logging a debug analytics event, then posting
 * Pair(false, false) to the view model's location status only when the health connect flag is set.
 */
package elravo.care.features.home.view.main

import elravo.care.analytics.ElravoAnalytics
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.PermissionType

internal class MainActivityLocationDenied(private val activity: MainActivity) : (PermissionType) -> Unit {
    override fun invoke(it: PermissionType) {
        ElravoAnalytics().logDebugEvent("location permission denied")
        if (AppFlagsUtil.healthConnectPermissionGranted) {
            activity.viewModelInstance.locationStatusData().value = Pair(false, false)
        }
    }
}

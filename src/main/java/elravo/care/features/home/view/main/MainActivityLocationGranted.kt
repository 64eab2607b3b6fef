/*
 * On a granted location permission, logs a debug analytics event and then asks the activity to
 * fetch the location.
 */
package elravo.care.features.home.view.main

import elravo.care.analytics.ElravoAnalytics
import elravo.care.utils.PermissionType

internal class MainActivityLocationGranted(private val activity: MainActivity) : (PermissionType) -> Unit {
    override fun invoke(it: PermissionType) {
        ElravoAnalytics().logDebugEvent("location permission granted: true")
        activity.fetchLocation()
    }
}

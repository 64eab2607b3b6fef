/*
 * Same outcome as the logged denial handler but without any analytics event: Pair(false, false)
 * goes to location status only when the health connect flag is set.
 */
package elravo.care.features.home.view.main

import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.PermissionType

internal class MainActivityLocationDeniedSilently(private val activity: MainActivity) : (PermissionType) -> Unit {
    override fun invoke(it: PermissionType) {
        if (AppFlagsUtil.healthConnectPermissionGranted) {
            activity.viewModelInstance.locationStatusData().value = Pair(false, false)
        }
    }
}

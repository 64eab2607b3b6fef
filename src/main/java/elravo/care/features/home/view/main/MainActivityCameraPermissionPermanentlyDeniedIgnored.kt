/*
 * Permission callback that does nothing and ignores the PermissionType passed in.
 */
package elravo.care.features.home.view.main

import elravo.care.utils.PermissionType

internal object MainActivityCameraPermissionPermanentlyDeniedIgnored : (PermissionType) -> Unit {
    override fun invoke(it: PermissionType) = Unit
}

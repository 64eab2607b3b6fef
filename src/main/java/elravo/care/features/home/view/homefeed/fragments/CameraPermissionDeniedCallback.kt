/*
 * Accepts any PermissionType and returns Unit, so a camera denial triggers no action.
 */
package elravo.care.features.home.view.homefeed.fragments

import elravo.care.utils.PermissionType

internal object CameraPermissionDeniedCallback : Function1<PermissionType, Unit> {
    override fun invoke(p1: PermissionType) = Unit
}

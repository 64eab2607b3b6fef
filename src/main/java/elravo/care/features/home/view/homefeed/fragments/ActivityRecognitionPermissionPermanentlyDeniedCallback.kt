/*
 * Returns Unit for any PermissionType, so a permanent activity-recognition denial has no follow-up
 * action.
 */
package elravo.care.features.home.view.homefeed.fragments

import elravo.care.utils.PermissionType

internal object ActivityRecognitionPermissionPermanentlyDeniedCallback : Function1<PermissionType, Unit> {
    override fun invoke(p1: PermissionType) = Unit
}

/*
 * Ignores its PermissionType argument and returns Unit, so a granted activity-recognition request
 * does nothing further.
 */
package elravo.care.features.home.view.homefeed.fragments

import elravo.care.utils.PermissionType

internal object ActivityRecognitionPermissionGrantedCallback : Function1<PermissionType, Unit> {
    override fun invoke(p1: PermissionType) = Unit
}

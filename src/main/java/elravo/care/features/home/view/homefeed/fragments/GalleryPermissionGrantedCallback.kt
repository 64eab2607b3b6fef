/*
 * Ignores its PermissionType argument and returns Unit, so a granted gallery request does nothing
 * further.
 */
package elravo.care.features.home.view.homefeed.fragments

import elravo.care.utils.PermissionType

internal object GalleryPermissionGrantedCallback : Function1<PermissionType, Unit> {
    override fun invoke(p1: PermissionType) = Unit
}

/*
 * A single shared callback that accepts any permission type and does nothing.
 */
package elravo.care.features.home.view.homefeed.fragments

import elravo.care.utils.PermissionType

internal object LocationPermissionPermanentlyDeniedCallback : Function1<PermissionType, Unit> {
    override fun invoke(p1: PermissionType) = Unit
}

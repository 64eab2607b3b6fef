/*
 * No-op callback: a skipped gallery request leads to nothing beyond returning Unit.
 */
package elravo.care.features.home.view.homefeed.fragments

import elravo.care.utils.PermissionType

internal object GalleryPermissionSkippedCallback : Function1<PermissionType, Unit> {
    override fun invoke(p1: PermissionType) = Unit
}

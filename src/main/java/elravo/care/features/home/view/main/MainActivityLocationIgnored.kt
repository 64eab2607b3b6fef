/*
 * No-op location permission callback that discards the PermissionType it receives.
 */
package elravo.care.features.home.view.main

import elravo.care.utils.PermissionType

internal object MainActivityLocationIgnored : (PermissionType) -> Unit {
    override fun invoke(it: PermissionType) = Unit
}

/*
 * Handles the permanently denied case for any PermissionType by returning without any side effect.
 */
package elravo.care.features.home.view.main

import elravo.care.utils.PermissionType

/**
 * No-op permission result callback.
 */
internal object MainActivityRecognitionPermissionPermanentlyDenied : (PermissionType) -> Unit {
    override fun invoke(value: PermissionType) {
        // No-op
    }
}

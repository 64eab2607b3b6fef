/*
 * Accepts a denied permission result of any PermissionType and takes no action for it.
 */
package elravo.care.features.home.view.main

import elravo.care.utils.PermissionType

/**
 * No-op permission result callback.
 */
internal object MainActivityRecognitionPermissionDenied : (PermissionType) -> Unit {
    override fun invoke(value: PermissionType) {
        // No-op
    }
}

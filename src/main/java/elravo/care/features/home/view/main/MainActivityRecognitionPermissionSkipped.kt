/*
 * Handles a skipped permission request by returning at once, whatever PermissionType is passed.
 */
package elravo.care.features.home.view.main

import elravo.care.utils.PermissionType

/**
 * No-op permission result callback.
 */
internal object MainActivityRecognitionPermissionSkipped : (PermissionType) -> Unit {
    override fun invoke(value: PermissionType) {
        // No-op
    }
}

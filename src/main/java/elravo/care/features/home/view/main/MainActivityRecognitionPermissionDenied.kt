package elravo.care.features.home.view.main

import elravo.care.utils.PermissionType

/**
 * No-op permission result callback.
 */
internal object MainActivityRecognitionPermission2 : (PermissionType) -> Unit {
    /**
     * The permission type is ignored, and every result is dropped.
     */
    override fun invoke(value: PermissionType) {
        // No-op
    }
}

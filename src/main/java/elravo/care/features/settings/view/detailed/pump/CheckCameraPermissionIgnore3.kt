package elravo.care.features.settings.view.detailed.pump

import elravo.care.utils.PermissionType

/** No-op callback for checking camera permission. */
internal object CheckCameraPermissionIgnore3 : (PermissionType) -> Unit {
    /**
     * The permission type is ignored; calling this has no effect.
     */
    override fun invoke(permissionType: PermissionType) {
        // No-op.
    }
}

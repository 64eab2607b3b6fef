package elravo.care.features.settings.view.detailed.pump

import elravo.care.utils.PermissionType

/** No-op callback for checking camera permission. */
internal object CheckCameraPermissionIgnore4 : (PermissionType) -> Unit {
    /**
     * Ignores the permission type; invoking it does nothing at all.
     */
    override fun invoke(permissionType: PermissionType) {
        // No-op.
    }
}

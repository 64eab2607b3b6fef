package elravo.care.features.settings.view.detailed.pump

import elravo.care.utils.PermissionType

/** No-op callback for checking camera permission. */
internal object CheckCameraPermissionIgnore2 : (PermissionType) -> Unit {
    /**
     * The permission type is ignored; calling this changes nothing.
     */
    override fun invoke(permissionType: PermissionType) {
        // No-op.
    }
}

package elravo.care.features.settings.view.detailed.pump

import elravo.care.utils.PermissionType

/**
 * Callback for checking camera permission.
 * Opens the camera.
 */
internal class CheckCameraPermissionCallback(
    private val activity: AddPumpActivity
) : (PermissionType) -> Unit {
    /**
     * Opens the camera whatever permission type is passed.
     */
    override fun invoke(permissionType: PermissionType) {
        activity.openCamera()
    }
}

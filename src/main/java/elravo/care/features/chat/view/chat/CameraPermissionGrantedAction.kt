/*
 * Callback for a granted camera permission that ignores the permission type and opens the camera
 * through ChatFragment.openCameraFor.
 */
package elravo.care.features.chat.view.chat

import elravo.care.utils.PermissionType

internal class CameraPermissionGrantedAction(
    private val fragment: ChatFragment,
) : Function1<PermissionType, Unit> {
    override fun invoke(it: PermissionType) { ChatFragment.openCameraFor(fragment) }
}

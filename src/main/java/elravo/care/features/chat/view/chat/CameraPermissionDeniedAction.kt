/*
 * Callback for a denied camera permission: whatever permission type it gets, it shows the
 * fragment's camera-denied text as a toast.
 */
package elravo.care.features.chat.view.chat

import elravo.care.R
import elravo.care.utils.PermissionType
import elravo.care.utils.showToast

internal class CameraPermissionDeniedAction(
    private val fragment: ChatFragment,
) : Function1<PermissionType, Unit> {
    override fun invoke(it: PermissionType) {
        showToast(fragment.getString(R.string.permission_denied_camera), 0)
    }
}

/*
 * Shows the microphone permission denied text as a toast, ignoring which permission type is passed
 * in.
 */
package elravo.care.features.chat.view.chat

import elravo.care.R
import elravo.care.utils.PermissionType
import elravo.care.utils.showToast

class PermissionDeniedMicToastCallback(private val fragment: ChatFragment) : (PermissionType) -> Unit {
    override fun invoke(permissionType: PermissionType) {
        showToast(fragment.getString(R.string.permission_denied_mic), 0)
    }
}

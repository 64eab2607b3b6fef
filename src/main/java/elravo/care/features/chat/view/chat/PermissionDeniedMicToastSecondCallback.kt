/*
 * Shows the microphone permission denied text as a toast, the same as the first callback, ignoring
 * the type.
 */
package elravo.care.features.chat.view.chat

import elravo.care.R
import elravo.care.utils.PermissionType
import elravo.care.utils.showToast

class PermissionDeniedMicToastSecondCallback(private val fragment: ChatFragment) : (PermissionType) -> Unit {
    override fun invoke(permissionType: PermissionType) {
        showToast(fragment.getString(R.string.permission_denied_mic), 0)
    }
}

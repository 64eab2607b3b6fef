/*
 * Accepts a permission result and ignores it, behaving like the first no-op.
 */
package elravo.care.features.chat.view.chat

import elravo.care.utils.PermissionType

class PermissionNoOpSecondCallback : (PermissionType) -> Unit {
    override fun invoke(permissionType: PermissionType) {
        // No-op
    }
}

/*
 * Accepts a permission result and does nothing, whatever type it carries.
 */
package elravo.care.features.chat.view.chat

import elravo.care.utils.PermissionType

class PermissionNoOpCallback : (PermissionType) -> Unit {
    override fun invoke(permissionType: PermissionType) {
        // No-op
    }
}

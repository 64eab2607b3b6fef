/*
 * Permission callback that accepts any permission type and does nothing.
 */
package elravo.care.features.chat.view.chat

import elravo.care.utils.PermissionType

internal object PermissionNoOpAction : Function1<PermissionType, Unit> {
    override fun invoke(p1: PermissionType) { /* no-op */ }
}

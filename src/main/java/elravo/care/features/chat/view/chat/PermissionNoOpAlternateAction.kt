/*
 * Second permission callback with the same empty body, ignoring any permission type.
 */
package elravo.care.features.chat.view.chat

import elravo.care.utils.PermissionType

internal object PermissionNoOpAlternateAction : Function1<PermissionType, Unit> {
    override fun invoke(p1: PermissionType) { /* no-op */ }
}

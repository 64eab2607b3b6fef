package elravo.care.features.settings.view.detailed.pump

import elravo.care.utils.PermissionType

/** No-op callback for initializing document attachments. */
internal object InitDocumentAttachmentsIgnore3 : (PermissionType) -> Unit {
    /**
     * Ignores the permission type; invoking it does nothing at all.
     */
    override fun invoke(permissionType: PermissionType) {
        // No-op.
    }
}

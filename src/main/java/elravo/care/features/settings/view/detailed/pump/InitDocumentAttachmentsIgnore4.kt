package elravo.care.features.settings.view.detailed.pump

import elravo.care.utils.PermissionType

/** No-op callback for initializing document attachments. */
internal object InitDocumentAttachmentsIgnore4 : (PermissionType) -> Unit {
    /**
     * The permission type is ignored; calling this has no effect.
     */
    override fun invoke(permissionType: PermissionType) {
        // No-op.
    }
}

package elravo.care.features.settings.view.detailed.pump

import elravo.care.utils.PermissionType

/**
 * Callback for initializing document attachments.
 * Opens the document picker.
 */
internal class InitDocumentAttachmentsCallback(
    private val activity: AddPumpActivity
) : (PermissionType) -> Unit {
    /**
     * Opens the document picker for any permission type passed in.
     */
    override fun invoke(permissionType: PermissionType) {
        activity.openDocumentPicker()
    }
}

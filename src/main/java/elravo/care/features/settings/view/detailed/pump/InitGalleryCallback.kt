package elravo.care.features.settings.view.detailed.pump

import elravo.care.utils.PermissionType

/**
 * Callback for initializing gallery.
 * Opens the gallery.
 */
internal class InitGalleryCallback(
    private val activity: AddPumpActivity
) : (PermissionType) -> Unit {
    override fun invoke(permissionType: PermissionType) {
        // Opens the gallery for any permission type passed in.
        activity.openGallery()
    }
}

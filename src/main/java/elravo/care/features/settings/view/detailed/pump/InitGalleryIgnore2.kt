package elravo.care.features.settings.view.detailed.pump

import elravo.care.utils.PermissionType

/** No-op callback for initializing gallery. */
internal object InitGalleryIgnore2 : (PermissionType) -> Unit {
    /**
     * The permission type is ignored; calling this changes nothing.
     */
    override fun invoke(permissionType: PermissionType) {
        // No-op.
    }
}

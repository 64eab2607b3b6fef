package elravo.care.features.settings.view.detailed.pump

import elravo.care.utils.PermissionType

/** No-op callback for initializing gallery. */
internal object InitGalleryIgnore4 : (PermissionType) -> Unit {
    /**
     * The permission type is ignored; calling this has no effect.
     */
    override fun invoke(permissionType: PermissionType) {
        // No-op.
    }
}

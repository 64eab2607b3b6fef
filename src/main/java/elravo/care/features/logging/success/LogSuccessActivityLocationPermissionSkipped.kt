package elravo.care.features.logging.success

import elravo.care.utils.PermissionType

/**
 * Location permission callback that does nothing.
 */
object LogSuccessActivityLocationPermissionSkipped : Function1<PermissionType, Unit> {
  /**
   * Ignores the permission type, so the permission result has no effect here.
   */
  override fun invoke(permissionType: PermissionType) {
  }
}

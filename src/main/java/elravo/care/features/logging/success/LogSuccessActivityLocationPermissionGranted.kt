package elravo.care.features.logging.success

import elravo.care.utils.PermissionType

/**
 * Location permission callback that hands control back to the activity.
 */
class LogSuccessActivityLocationPermissionGranted(
  private val activity: LogSuccessActivity,
) : Function1<PermissionType, Unit> {
  /**
   * The permission type is ignored; every call goes to onLocationPermissionGranted.
   */
  override fun invoke(permissionType: PermissionType) {
    activity.onLocationPermissionGranted()
  }
}

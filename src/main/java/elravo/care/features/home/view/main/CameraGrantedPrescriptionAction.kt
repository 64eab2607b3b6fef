/*
 * Callback for a granted result that sets the storage flag to true, then sends the path to the
 * same camera request the denied callback makes.
 */
package elravo.care.features.home.view.main

import elravo.care.utils.PermissionType

/**
 * Camera-granted path of the prescription upload.
 */
internal class CameraGrantedPrescriptionAction(
    private val activity: MainActivity,
    private val path: String,
) : Function1<PermissionType, Unit> {
    override fun invoke(type: PermissionType) {
        activity.setPermissionGrantedStorage2(true)
        MainActivity.requestCameraForPrescription(activity, path)
    }
}

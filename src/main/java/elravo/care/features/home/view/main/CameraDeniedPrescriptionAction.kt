/*
 * Callback for a denied result that clears the storage flag yet still sends the same path to
 * MainActivity's camera request.
 */
package elravo.care.features.home.view.main

import elravo.care.utils.PermissionType

/**
 * Camera-denied path of the prescription upload.
 */
internal class CameraDeniedPrescriptionAction(
    private val activity: MainActivity,
    private val path: String,
) : Function1<PermissionType, Unit> {
    override fun invoke(type: PermissionType) {
        activity.setPermissionGrantedStorage2(false)
        MainActivity.requestCameraForPrescription(activity, path)
    }
}

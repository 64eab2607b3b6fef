/*
 * Callback for a granted result that sets the storage flag to true and opens
 * UploadPrescriptionActivity for a result with the given path; the reply returns to MainActivity's
 * onActivityResult.
 */
package elravo.care.features.home.view.main

import elravo.care.features.settings.view.detailed.prescription.UploadPrescriptionActivity
import elravo.care.utils.PermissionType

/**
 * Document-granted path: opens the prescription upload screen for a result.
 */
internal class DocumentGrantedPrescriptionAction(
    private val activity: MainActivity,
    private val path: String,
) : Function1<PermissionType, Unit> {
    override fun invoke(type: PermissionType) {
        activity.setPermissionGrantedStorage2(true)
        // The request code lets the result handler tell this reply apart from other launches.
        activity.startActivityForResult(
            UploadPrescriptionActivity.newAttachmentIntent(activity, path),
            activity.requestCodePrescription7,
        )
    }
}

/*
 * Permission callback that ignores which PermissionType arrives and opens the prescription upload
 * screen for a result, passing along the source given at construction.
 */
package elravo.care.features.home.view.main

import elravo.care.features.settings.view.detailed.prescription.UploadPrescriptionActivity
import elravo.care.utils.PermissionType

internal class MainActivityCameraPermissionUpload(
    private val activity: MainActivity,
    private val source: String
) : (PermissionType) -> Unit {

    override fun invoke(it: PermissionType) {
        // The result comes back to the activity under requestCodePrescription, so its result
        // handling must use that same code.
        activity.startActivityForResult(
            UploadPrescriptionActivity.newAttachmentIntent(activity, source),
            activity.requestCodePrescription
        )
    }
}

/*
 * Routes an activity result to the upload fragment according to kind. Kind 0 casts the result to a
 * single nullable Uri; any other kind treats it as a list and hands it to copyPickedImages.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.upload

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch
import elravo.care.utils.Constants

/** Adapter that implements [ActivityResultCallback] by delegating back to [fragment]. */
class PrescriptionUploadCallback(
    val fragment: UploadPrescriptionFragment,
    val kind: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 ->
                with(fragment) {
                    // A null Uri skips all the steps below, so no directory is created, the dialog
                    // flag is not set and nothing is copied.
                    val uri = result as Uri?
                    if (uri != null) {
                        val dataFile = File(Constants.baseUrl)
                        // The directory at Constants.baseUrl is created, with any missing parents,
                        // before the copy starts.
                        if (!dataFile.exists()) {
                            dataFile.mkdirs()
                        }
                        dialogVisibility = true
                        // Launching in the view lifecycle scope cancels the copy if the fragment's
                        // view is destroyed first.
                        viewLifecycleOwner.lifecycleScope.launch {
                            copyPictureToFile(uri)
                        }
                    }
                }

            else ->
                fragment.copyPickedImages(result as List<*>)
        }
    }
}

/*
 * Handles a finished capture. It records the saved file in the shared view model, shows the
 * preview card with its image hidden, disables the camera view until the compressed copy is shown,
 * and then starts compression.
 */
package elravo.care.features.chat.view.camera

import android.widget.ImageView
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraView
import androidx.cardview.widget.CardView
import java.io.File
import elravo.care.R
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.showToast

class CameraImageSavedListener(private val fragment: ChatCameraFragment) :
    ImageCapture.OnImageSavedListener {
    override fun onImageSaved(file: File) {
        try {
            ChatCameraFragment.addGalleryItem(fragment, file);
            fragment.requireView().findViewById<CardView>(R.id.cvCameraPreview)?.setVisible();
            fragment.requireView().findViewById<ImageView>(R.id.imvCameraPreview)
                ?.setInvisible();
            // The camera view is enabled again only by copyCameraFile's load callback or by
            // compressImage's error handler.
            fragment.requireView().findViewById<CameraView>(R.id.layCameraX).isEnabled = false
            try {
                fragment.compressImage(file, file.absolutePath);
            } catch (e: Exception) {
                e.toString();
            }
        } catch (e: Exception) {
            // Failures such as requireView() throwing when the fragment has no view end here with
            // a toast.
            showToast("Error please try again!", 0);
        }
    }

    override fun onError(useCaseError: ImageCapture.UseCaseError, message: String) {
        showToast("Something went wrong!", 0)
    }

}

/*
 * Handles clicks on the chat camera screen, with the action code given at construction choosing
 * the behaviour: 0 saves a photo into the temp directory via CameraImageSavedListener, and any
 * other value discards the captured photos and navigates back.
 */
package elravo.care.features.chat.view.camera

import android.view.View
import androidx.camera.view.CameraView
import androidx.navigation.fragment.findNavController
import java.io.File
import elravo.care.R
import elravo.care.features.chat.data.MQTTChatConstants

class CameraButtonListener(fragment: ChatCameraFragment, action: Int) : View.OnClickListener {
    val fragment: ChatCameraFragment
    val action: Int

    /**
     * 0  CaptureButton 1 backButton
     */
    init {
        this.fragment = fragment
        this.action = action
    }

    override fun onClick(view: View) {

        when (action) {
            0 -> {
                val layCameraX = fragment.requireView().findViewById<CameraView>(R.id.layCameraX)
                val imageDir = File(MQTTChatConstants.getCameraTempFileUrl())
                // Ensures the directory exists before takePicture writes into it.
                if (!imageDir.exists())
                    imageDir.mkdirs()
                // Timestamped name such as IMG_1700000000000.jpg gives each capture its own file.
                val imagePath = (MQTTChatConstants.getCameraTempFileUrl()
                    + "IMG_" + System.currentTimeMillis() + ".jpg")
                if(File(imagePath).exists())
                    File(imagePath).delete()
                layCameraX.takePicture(File(imagePath), CameraImageSavedListener(fragment))
            }
            else -> {
                // Every non-zero action lands here, not only 1.
                fragment.viewModel.clearCameraPhotos()
                fragment.findNavController().navigateUp()
            }
        }
    }
}

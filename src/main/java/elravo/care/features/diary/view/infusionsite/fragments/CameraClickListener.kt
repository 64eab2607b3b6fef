/*
 * Handles the buttons of the infusion-site camera screen, with one instance per button chosen by
 * an integer action code. Codes 0 and 1 only navigate. Any other code captures a JPEG into the
 * camera temp directory and, once CameraX reports the save, hands the resulting path back to the
 * fragment and opens the preview.
 */
package elravo.care.features.diary.view.infusionsite.fragments

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraView
import androidx.navigation.fragment.findNavController
import java.io.File
import elravo.care.R
import elravo.care.features.chat.data.MQTTChatConstants

class CameraClickListener(
    private val fragment: InfusionSiteReactionCameraFragment,
    private val actionCode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0 leaves the screen, and 1 opens the preview without taking a new photo. Every other
        // value, such as 2 or -1, takes a picture.
        when (actionCode) {
            0 -> {
                fragment.apply {
                    findNavController().navigateUp()
                }
            }
            1 -> {
                fragment.proceedToPreview()
            }
            else -> {
                fragment.apply {
                    val cameraView = requireView().findViewById<CameraView>(R.id.layCameraX)
                    val dir = File(MQTTChatConstants.getCameraTempFileUrl())
                    // The directory is created on demand so that the capture has somewhere to
                    // write.
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    // The file name is stamped with the current time in milliseconds, so a click
                    // at 123456 ms yields IMG_123456.jpg after the temp directory prefix.
                    val fileUrl = MQTTChatConstants.getCameraTempFileUrl()+"IMG_"+System.currentTimeMillis()+".jpg"
                    if (com.google.firebase.crashlytics.internal.common.a_2.a(fileUrl)) {
                        File(fileUrl).delete()
                    }
                    cameraView.apply {
                        val file = File(fileUrl)

                        // Runs on the main executor passed to takePicture, so it may touch the
                        // fragment's views and navigate. The fragment's uri, imagePath and flag
                        // are set before proceedToPreview is called, and a save with no usable
                        // path only shows a toast.
                        val callBack = object : ImageCapture.OnImageSavedCallback {
                            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                uri = outputFileResults.savedUri
                                val path = uri?.path
                                if (!path.isNullOrEmpty()) {
                                    imagePath = path
                                    flag = true
                                    proceedToPreview()
                                } else {
                                    Toast.makeText(requireContext(), getString(R.string.err_generic_error), Toast.LENGTH_SHORT).show()
                                }
                            }

                            // A failed capture is only logged, and the user stays on the camera
                            // screen.
                            override fun onError(exception: ImageCaptureException) {
                                Log.e("InfusionSiteCamera", "Can not access camera", exception)
                            }
                        }

                        takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), androidx.core.content.ContextCompat.getMainExecutor(requireContext()), callBack)
                    }
                }
            }
        }
    }
}

package elravo.care.features.chat.view.camera

import android.view.View
import androidx.camera.view.CameraView
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.internal.common.a_2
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

        // Action 0 captures. Any other value, not only 1, takes the closing path.
        when (action) {
            0 -> {
                val layCameraX = fragment.findCachedView(R.id.layCameraX) as CameraView
                val imageDir = File(MQTTChatConstants.cameraTempFileUrl)
                if (!imageDir.exists())
                    imageDir.mkdirs()
                // This is plain concatenation, so cameraTempFileUrl must end with a path
                // separator. Two captures within the same millisecond get the same name.
                val imagePath = (MQTTChatConstants.cameraTempFileUrl
                    + "IMG_" + System.currentTimeMillis() + ".jpg")
                if(a_2.a(imagePath))
                    File(imagePath).delete()
                layCameraX.takePicture(File(imagePath), CameraSaveCallback(fragment))
            }
            else -> {
                // The view model is told before the navigation call leaves this fragment.
                fragment.viewModel.onCameraClosed()
                fragment.findNavController().I()
            }
        }
    }
}

// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_camera (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_camera

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.camera.view.CameraView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import elravo.care.R

val Fragment.cvCameraPreview: CardView
    get() = requireView().findViewById<CardView>(R.id.cvCameraPreview)!!

val Fragment.flBack: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.flBack)!!

val Fragment.flNext: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.flNext)!!

val Fragment.ivCameraBtn: ImageView
    get() = requireView().findViewById<ImageView>(R.id.ivCameraBtn)!!

val Fragment.ivCameraPreview: ImageView
    get() = requireView().findViewById<ImageView>(R.id.ivCameraPreview)!!

val Fragment.progressLoading: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progressLoading)!!

val Fragment.view_cameraX: CameraView
    get() = requireView().findViewById<CameraView>(R.id.view_cameraX)!!

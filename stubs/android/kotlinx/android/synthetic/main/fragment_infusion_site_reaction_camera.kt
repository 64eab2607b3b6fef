// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_infusion_site_reaction_camera (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_infusion_site_reaction_camera

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.CameraView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import elravo.care.R

val Fragment.cvCameraPreview: CardView
    get() = requireView().findViewById<CardView>(R.id.cvCameraPreview)!!

val Fragment.imvCameraBtn: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imvCameraBtn)!!

val Fragment.imvCameraPreview: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imvCameraPreview)!!

val Fragment.layCameraBack: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.layCameraBack)!!

val Fragment.layCameraX: CameraView
    get() = requireView().findViewById<CameraView>(R.id.layCameraX)!!

val Fragment.tvSkip: TextView
    get() = requireView().findViewById<TextView>(R.id.tvSkip)!!

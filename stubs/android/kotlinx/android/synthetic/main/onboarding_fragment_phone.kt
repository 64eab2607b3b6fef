// Stand-in for what the kotlin-android-extensions plugin generated for layout onboarding_fragment_phone (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.onboarding_fragment_phone

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R

val Fragment.edtNumber: EditText
    get() = requireView().findViewById<EditText>(R.id.edtNumber)!!

val Fragment.flCheckBox: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.flCheckBox)!!

val Fragment.imvCountryPickerDropDown: ImageView
    get() = requireView().findViewById<ImageView>(R.id.imvCountryPickerDropDown)!!

val Fragment.ivArrowRight: ImageView
    get() = requireView().findViewById<ImageView>(R.id.ivArrowRight)!!

val Fragment.ivCheckBox: LottieAnimationView
    get() = requireView().findViewById<LottieAnimationView>(R.id.ivCheckBox)!!

val Fragment.progressUpdate: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progressUpdate)!!

val Fragment.tvBack: TextView
    get() = requireView().findViewById<TextView>(R.id.tvBack)!!

val Fragment.tvIAgree: TextView
    get() = requireView().findViewById<TextView>(R.id.tvIAgree)!!

val Fragment.tvStart: TextView
    get() = requireView().findViewById<TextView>(R.id.tvStart)!!

val Fragment.txvCountryCode: TextView
    get() = requireView().findViewById<TextView>(R.id.txvCountryCode)!!

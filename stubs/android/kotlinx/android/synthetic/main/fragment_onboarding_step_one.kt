// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_onboarding_step_one (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_onboarding_step_one

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R

val Fragment.lottieOnBoarding: LottieAnimationView
    get() = requireView().findViewById<LottieAnimationView>(R.id.lottieOnBoarding)!!

val Fragment.tvSubtitle: TextView
    get() = requireView().findViewById<TextView>(R.id.tvSubtitle)!!

val Fragment.tvTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.tvTitle)!!

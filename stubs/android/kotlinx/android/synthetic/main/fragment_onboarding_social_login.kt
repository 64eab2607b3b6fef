// Stand-in for what the kotlin-android-extensions plugin generated for layout fragment_onboarding_social_login (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.fragment_onboarding_social_login

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import elravo.care.R

/**
 * Lookups run against requireView() on every call, so reading any of these after the fragment's
 * view is destroyed throws IllegalStateException, while the plugin returns null instead.
 */
val Fragment.clTnCcheck: RelativeLayout
    get() = requireView().findViewById<RelativeLayout>(R.id.clTnCcheck)!!

val Fragment.flCheckBox: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.flCheckBox)!!

val Fragment.ivArrowRight: ImageView
    get() = requireView().findViewById<ImageView>(R.id.ivArrowRight)!!

val Fragment.ivCheckBox: LottieAnimationView
    get() = requireView().findViewById<LottieAnimationView>(R.id.ivCheckBox)!!

val Fragment.lavHandWave: LottieAnimationView
    get() = requireView().findViewById<LottieAnimationView>(R.id.lavHandWave)!!

val Fragment.layLoginWithApple: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layLoginWithApple)!!

val Fragment.layLoginWithGoogle: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layLoginWithGoogle)!!

val Fragment.layLoginWithPhone: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layLoginWithPhone)!!

val Fragment.layoutCareyHi: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layoutCareyHi)!!

val Fragment.layoutCareyMessage: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layoutCareyMessage)!!

val Fragment.layoutLoginOptions: ConstraintLayout
    get() = requireView().findViewById<ConstraintLayout>(R.id.layoutLoginOptions)!!

val Fragment.lottieOnBoarding: LottieAnimationView
    get() = requireView().findViewById<LottieAnimationView>(R.id.lottieOnBoarding)!!

val Fragment.tvIAgree: TextView
    get() = requireView().findViewById<TextView>(R.id.tvIAgree)!!

/*
 * RxJava consumer shared by the pregnancy and OTP onboarding fragments. The action code picks the
 * branch and also fixes which fragment type the stored fragment is cast to. A mismatched pair
 * throws ClassCastException. The last branch turns each countdown tick into an "00:ss" header.
 */
package app.onboarding.listeners

import android.widget.ProgressBar
import android.widget.TextView
import io.reactivex.functions.Consumer
import retrofit2.Response
import elravo.care.R
import elravo.care.base.BaseFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingOTPFragment
import elravo.care.features.onboarding_new.view.fragments.OnboardingPregnancyFragment
import elravo.care.utils.enableWithColor

class FragmentResultConsumer(
    private val fragment: BaseFragment<*>,
    private val action: Int
) : Consumer<Any> {

    override fun accept(response: Any) {
        when (action) {
            // The emitted item must be a retrofit Response, or the cast throws.
            0 -> OnboardingPregnancyFragment.onSuccessfulResponse(fragment as OnboardingPregnancyFragment, response as Response<*>)
            1 -> {
                val pregnancyFragment = fragment as OnboardingPregnancyFragment
                // Restores the start button and progress bar with white as the color, after the
                // request flow ends.
                enableWithColor(
                    pregnancyFragment.findCachedViewById(R.id.tvStart) as TextView,
                    pregnancyFragment.findCachedViewById(R.id.progressUpdate) as ProgressBar,
                    R.color.colorWhite
                )
            }
            else -> {
                val otpFragment = fragment as OnboardingOTPFragment
                // A tick counts up from 0, so tick 0 shows 59 and tick 52 shows 7, padded to
                // "00:07". Tick 59 shows "00:00".
                val timer = 59 - (response as Long)
                // Any exception here is swallowed, for example a missing header view whose null
                // value fails the TextView cast.
                try {
                    // Leave the header alone while it shows the incorrect-OTP error
                    val headerText = (otpFragment.findCachedViewById(R.id.tvOTPHeader) as TextView).text
                    // contentEquals compares the header's characters with the error string,
                    // regardless of the CharSequence type.
                    if (!headerText.contentEquals(otpFragment.getString(R.string.error_incorrect_otp))) {
                        (otpFragment.findCachedViewById(R.id.tvOTPHeader) as TextView?)?.text =
                            "00:" + if (timer < 10) "0$timer" else "$timer"
                    }
                } catch (e: Exception) { }
            }
        }
    }
}

/*
 * Click handler for the OTP screen. Action 0 resends the code, 1 calls I() on the nav controller,
 * and any other code submits the entered OTP.
 */
package app.onboarding.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import elravo.care.features.onboarding_new.view.fragments.OnboardingOTPFragment

class OtpClickListener(
    private val fragment: OnboardingOTPFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> OnboardingOTPFragment.resendOtp(fragment)
            1 -> {
                fragment.findNavController().I()
            }
            else -> OnboardingOTPFragment.submitOtp(fragment)
        }
    }
}

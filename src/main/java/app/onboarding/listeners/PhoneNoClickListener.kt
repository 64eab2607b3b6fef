/*
 * Click handler for the phone-number screen. Codes 0, 1, 3 and 4 send the OTP, pick a country
 * code, or open the terms or the privacy policy. Code 2 calls I() on the nav controller, and any
 * other code opens help.
 */
package app.onboarding.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import elravo.care.features.onboarding_new.view.fragments.OnboardingPhoneNoFragment

class PhoneNoClickListener(
    private val fragment: OnboardingPhoneNoFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> OnboardingPhoneNoFragment.onSendOtpClick(fragment)
            1 -> OnboardingPhoneNoFragment.onCountryCodeClick(fragment)
            2 -> {
                fragment.findNavController().I()
            }
            3 -> OnboardingPhoneNoFragment.onTermsClick(fragment)
            4 -> OnboardingPhoneNoFragment.onPrivacyPolicyClick(fragment)
            else -> OnboardingPhoneNoFragment.onHelpClick(fragment)
        }
    }
}

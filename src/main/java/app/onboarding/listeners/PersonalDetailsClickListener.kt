/*
 * Click handler for the personal-details screen. Codes 0 to 5 delegate to fragment handlers for
 * continuing, date of birth, the three gender choices and info. Any other code is the back action.
 * Its destination depends on the stored onboarding status.
 */
package app.onboarding.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding_new.view.fragments.OnboardingPersonalDetailsFragment

class PersonalDetailsClickListener(
    private val fragment: OnboardingPersonalDetailsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> OnboardingPersonalDetailsFragment.onContinueClick(fragment)
            1 -> OnboardingPersonalDetailsFragment.onDateOfBirthClick(fragment)
            2 -> OnboardingPersonalDetailsFragment.onMaleClick(fragment)
            3 -> OnboardingPersonalDetailsFragment.onFemaleClick(fragment)
            4 -> OnboardingPersonalDetailsFragment.onOtherGenderClick(fragment)
            5 -> OnboardingPersonalDetailsFragment.onInfoClick(fragment)
            else -> {
                // Case-insensitive match of the stored status against the OAUTH_VERIFIED enum
                // name, so "oauth_verified" also matches.
                if (fragment.pref.onboardingStatus2.equals(RouteData.OAUTH_VERIFIED.name, true)) {
                    // Pop back to activationFragment, keeping it on the stack. It returns false when that
                    // screen is not on the stack, and then activation is opened fresh.
                    if (!fragment.findNavController().popBackStack(R.id.activationFragment, false)) {
                        fragment.findNavController().navigate(R.id.activationFragment, null, null)
                    }
                } else if (!fragment.findNavController().popBackStack(R.id.phoneNoFragment, true)) {
                    fragment.findNavController().navigate(R.id.otpFragment, null, null)
                }
            }
        }
    }
}

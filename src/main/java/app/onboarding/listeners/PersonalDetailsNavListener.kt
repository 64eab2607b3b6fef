/*
 * Destination listener for the personal-details screen. Each time the OTP screen becomes the
 * destination, phoneNoFragment is popped inclusively.
 */
package app.onboarding.listeners

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.features.onboarding_new.view.fragments.OnboardingPersonalDetailsFragment

class PersonalDetailsNavListener(
    private val fragment: OnboardingPersonalDetailsFragment
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Compares the destination's label exactly against "OnboardingOTPFragment".
        if (destination.label == "OnboardingOTPFragment") {
            // Inclusive pop removes phoneNoFragment and every screen above it. It does nothing
            // when that screen is not on the stack.
            fragment.findNavController().popBackStack(R.id.phoneNoFragment, true)
        }
    }
}

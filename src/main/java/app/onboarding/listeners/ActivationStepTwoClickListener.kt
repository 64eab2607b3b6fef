/*
 * Click handler for activation step two. Action 0 navigates to the introduction screen; any other
 * code calls I() on the nav controller and discards its result.
 */
package app.onboarding.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.features.onboarding_new.view.fragments.OnboardingActivationStepTwoFragment

class ActivationStepTwoClickListener(
    private val fragment: OnboardingActivationStepTwoFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.findNavController().navigate(R.id.introductionFragment, null, null)
            }
            else -> {
                fragment.findNavController().I()
            }
        }
    }
}

/*
 * Handles taps on onboarding buttons, with the selector choosing the fragment type and action.
 * Selector 0 (rewards) and any selector from 2 up (summary) log an onboarding-completed event,
 * complete onboarding, start the chat status listener, open MainActivity and close the onboarding
 * task. Selector 1 (step one) re-enables its start button after a delay and navigates based on
 * whether the stored profile is complete.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.view.View
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.base.BaseFragment
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.home.view.main.MainActivity
import elravo.care.utils.enableWithDelayLifecycle

/**
 * Click listener shared by onboarding screens; the selector picks the screen's action.
 */
class OnboardingNavClickListener(
    val fragment: BaseFragment<*>,
    val selector: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (selector) {
            0 -> {

                val frag = fragment as OnboardingRewardsFragment

                // The event is logged before completeOnboarding, so it is recorded even if the
                // screen is torn down during the switch to MainActivity.
                frag.viewModel.logEvent("Onboarding Completed", null)
                frag.viewModel.completeOnboarding()
                ChatManager.initChatStatusListener()

                frag.startActivity(MainActivity.newIntent(frag.requireContext()))

                frag.activity?.finishAffinity()
            }
            1 -> {

                val frag = fragment as OnboardingStepOneFragment

                // The start button, a 2000 ms delay and the host activity go to
                // enableWithDelayLifecycle before navigating, so the button is handled while this
                // screen is being left.
                enableWithDelayLifecycle(
                    frag.requireView().findViewById<TextView>(R.id.tvStart), 2000L, frag.requireActivity()
                )

                // A complete profile goes to a destination by its resource id; otherwise an action
                // id is used, which is resolved against the current destination.
                if (frag.pref.isProfileComplete()) {
                    frag.findNavController()
                        .navigate(2131363599, null, null)
                } else {
                    frag.findNavController()
                        .navigate(ActionOnlyNavDirections(2131361897))
                }
            }
            else -> {

                val frag = fragment as OnboardingSummaryFragment

                // Same completion sequence as selector 0, but through the summary fragment's
                // viewModel15.
                frag.viewModel15.logEvent("Onboarding Completed", null)
                frag.viewModel15.completeOnboarding()
                ChatManager.initChatStatusListener()

                frag.startActivity(MainActivity.newIntent(frag.requireContext()))

                frag.activity?.finishAffinity()
            }
        }
    }
}

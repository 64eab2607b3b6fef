/*
 * Reacts to a profile-completion result for one of five onboarding screens, with the selector
 * deciding which fragment type the held fragment is cast to. In the most common path it completes
 * onboarding through that fragment's view model, starts the chat status listener, opens
 * MainActivity and closes the onboarding activities. Selectors 1 and 3 first restore the start
 * button, and they complete onboarding only when the phone is verified. Every other selector value
 * lands in the social-login branch, which can send the user to personal details instead.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.base.BaseFragment
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.settings.data.CompleteProfileResult
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.enableWithColor

/**
 * The selector must match the concrete type of fragment, because each branch casts it unchecked
 * and a mismatch throws ClassCastException.
 */
class OnboardingCompletionObserver(
    val fragment: BaseFragment<*>,
    val selector: Int
) : Observer<Any?> {

    /**
     * Any emission triggers the branch, including null, which the nullable cast to
     * CompleteProfileResult accepts; a non-null value of another type makes the cast throw.
     */
    override fun onChanged(o: Any?) {

        when (selector) {
            0 -> {

                val frag = fragment as OnboardingActivationStepOneFragment
                val result = o as CompleteProfileResult?

                frag.viewModel.completeOnboarding()
                // The chat listener is started after onboarding is marked complete and before
                // MainActivity opens, so chat status is already tracked when the main screen
                // appears.
                ChatManager.initChatStatusListener()

                frag.startActivity(
                    MainActivity.newIntent(frag.requireContext())
                )

                // finishAffinity closes this activity and those beneath it in the task, so Back
                // from MainActivity cannot return to onboarding; if the fragment is already
                // detached, activity is null and nothing is finished.
                frag.activity?.finishAffinity()
            }
            1 -> {

                val frag = fragment as OnboardingHealthConditionsFragment
                val result = o as CompleteProfileResult?

                try {

                    // requireView and findNavController throw when the view is gone or the
                    // fragment is outside a NavHost, and the surrounding catch turns such a late
                    // emission into a no-op.
                    frag.requireView().findViewById<TextView>(R.id.tvStart).enableWithColor(
                        frag.requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                        R.color.text_selected
                        )

                    // An unverified phone sends the user to the phone step rather than finishing
                    // onboarding, so completion waits until verification.
                    if (AppFlagsUtil.isPhoneVerified) {
                        frag.viewModel.completeOnboarding()
                    } else {
                        frag.findNavController().navigate(ActionOnlyNavDirections(R.id.action_conditions_to_phone))
                    }
                } catch (ignored: Exception) {
                }
            }
            2 -> {

                val frag = fragment as OnboardingPersonalDetailsFragment
                val result = o as CompleteProfileResult?

                frag.viewModel.updateAge((frag.pref.getAge()).toString())
                // The stored age is copied into the view model as a string before completion, so
                // the completed profile carries it.
                frag.viewModel.completeOnboarding()
                ChatManager.initChatStatusListener()

                frag.startActivity(MainActivity.newIntent(frag.requireContext()))

                frag.activity?.finishAffinity()
            }
            3 -> {

                val frag = fragment as OnboardingPregnancyFragment
                val result = o as CompleteProfileResult?

                frag.requireView().findViewById<TextView>(R.id.tvStart).enableWithColor(
                    frag.requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                    R.color.text_selected
                    )

                // Unlike the health-conditions screen, an unverified phone here leads to the
                // summary screen rather than the phone step.
                if (AppFlagsUtil.isPhoneVerified) {
                    frag.viewModel.completeOnboarding()
                } else {
                    OnboardingPregnancyFragment.showSummaryScreen(frag)
                }
            }
            else -> {

                // Reached for any selector other than 0 to 3.
                val frag = fragment as OnboardingSocialLoginFragment
                val result = o as CompleteProfileResult?

                if (AppFlagsUtil.isOnboardingIncomplete() && !frag.pref.isSocialLoginPending() &&
                    !(frag.viewModel.getPhoneNo().isNullOrBlank()) &&
                    frag.viewModel.otpSendCount > 0
                ) {
                    // The personal-details detour applies only when onboarding is incomplete, no
                    // social login is pending, a phone number is set, and at least one OTP was
                    // sent; with otpSendCount 0 the flow goes straight to completion.
                    frag.findNavController().navigate(
                        R.id.nav_personal_details,
                        null,
                        null
                    )
                    // The login buttons are reset so they work again if the user comes back to
                    // this screen.
                    frag.resetLoginButtons()

                    // Returning here skips completion, so onboarding stays open until personal
                    // details are filled in.
                    return
                }

                frag.viewModel.completeOnboarding()
                ChatManager.initChatStatusListener()

                frag.startActivity(MainActivity.newIntent(frag.requireContext()))

                frag.activity?.finishAffinity()
            }
        }
    }
}

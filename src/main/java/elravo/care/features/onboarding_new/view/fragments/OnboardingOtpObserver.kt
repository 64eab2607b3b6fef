/*
 * Observes the OTP screen's data, with the selector choosing how each emission is handled.
 * Selector 0 handles profile completion, which either detours to another destination or finishes
 * onboarding and opens MainActivity. Selector 1 passes verification results and every other
 * selector passes auth data to static handlers on OnboardingOTPFragment. Those two casts are to
 * non-null types, so a null emission throws there.
 */
package elravo.care.features.onboarding_new.view.fragments

import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.onboarding.data.TwilioAuthData
import elravo.care.features.onboarding.data.TwilioVerifyData
import elravo.care.features.settings.data.CompleteProfileResult
import elravo.care.utils.AppFlagsUtil

class OnboardingOtpObserver(
    val fragment: OnboardingOTPFragment,
    val selector: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {

        when (selector) {
            0 -> {

                val frag = fragment
                val result = o as CompleteProfileResult?

                if (AppFlagsUtil.isOnboardingIncomplete() && !frag.pref.isSocialLoginPending() &&
                    !(frag.viewModel.phoneNumber.isNullOrBlank()) &&
                    frag.viewModel.retryCount > 0
                ) {
                    // Taken only when onboarding is incomplete, no social login is pending, a
                    // phone number is set and retryCount is above zero; with retryCount 0 the flow
                    // falls through to completion.
                    frag.findNavController().navigate(ActionOnlyNavDirections(2131361892))
                    return
                }
                // Completion order matches the other onboarding screens: mark complete, start chat
                // tracking, open MainActivity, then clear the onboarding activities.
                frag.viewModel.completeOnboarding()
                ChatManager.initChatStatusListener()

                frag.startActivity(MainActivity.newIntent(frag.requireContext()))

                frag.activity?.finishAffinity()
            }
            1 -> {

                OnboardingOTPFragment.onVerifyResult(
                    frag = fragment,
                    it = o as TwilioVerifyData
                )

            }
            else -> {

                OnboardingOTPFragment.onAuthDataReceived(
                    frag = fragment,
                    data = o as TwilioAuthData
                )
            }
        }
    }
}

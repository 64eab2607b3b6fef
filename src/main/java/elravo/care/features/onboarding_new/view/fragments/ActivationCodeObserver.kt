package elravo.care.features.onboarding_new.view.fragments

import android.widget.ProgressBar
import android.widget.TextView
import elravo.care.R
import elravo.care.features.onboarding.network.response.activation.ActivationData
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.disableWithProgress
import elravo.care.utils.enableWithColor

/**
 * Follows the free activation started from step one: the start button shows progress while it
 * runs; an activated programme is stored, which routes on through the onboarding-complete and
 * activation observers; a refusal restores the button and, when the session has ended, asks the
 * user to log in again.
 */
class ActivationCodeObserver(
    private val fragment: OnboardingActivationStepOneFragment,
) : (Resource<ActivationData?>?) -> Unit {
    override fun invoke(resource: Resource<ActivationData?>?) {
        val start = fragment.requireView().findViewById<TextView>(R.id.tvStart)
        val progress = fragment.requireView().findViewById<ProgressBar>(R.id.progressUpdate)
        when (resource?.status) {
            ResourceState.LOADING -> start.disableWithProgress(progress)

            ResourceState.SUCCESS -> {
                start.enableWithColor(progress, R.color.app_100)
                resource.data?.let { fragment.viewModel.handleActivationData(it) }
            }

            ResourceState.ERROR -> {
                start.enableWithColor(progress, R.color.app_100)
                if (fragment.pref.getShouldLogout()) {
                    (fragment.activity as OnboardingMainActivity).showSessionExpiredDialog()
                }
            }

            else -> {}
        }
    }
}

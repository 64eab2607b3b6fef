/*
 * A click handler shared by the onboarding activation step-one screen, where the integer action
 * picks what a click does. Action 0 goes to activation, 1 starts a free programme activation
 * through the fragment's view model, and any other value goes back or, failing that, on to step
 * two.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.utils.disableForDuration
import elravo.care.utils.observeLiveData

class StepOneClickListener(
    private val fragment: OnboardingActivationStepOneFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.findNavController().navigate(R.id.loginToActivation)
            }
            1 -> {
                // Briefly blocks the start button so repeated taps do not send duplicate
                // activation requests.
                fragment.requireView().findViewById<TextView>(R.id.tvStart).disableForDuration(3000)
                val browseQueryParameterMap = mutableMapOf<String, String>()
                browseQueryParameterMap["id"] = fragment.viewModel.getUserId().toString()
                browseQueryParameterMap["activated_by"] = "free"
                // user_code and token go out empty on this free path, and campaign_id_fk falls
                // back to empty when no free campaign id is stored.
                browseQueryParameterMap["user_code"] = ""
                browseQueryParameterMap["campaign_id_fk"] = fragment.viewModel.getFreeCampaignId() ?: ""
                browseQueryParameterMap["token"] = ""
                val campaignProperties = hashMapOf<String, String>()
                campaignProperties["campaign_id"] =
                    fragment.viewModel.getFreeCampaignId() ?: ""
                fragment.viewModel.logEvent(
                    "Deeplink Activated",
                    campaignProperties,
                )
                // The outcome arrives through activateProgramLiveData, which
                // ActivationCodeObserver handles.
                fragment.viewModel.activateProgram(browseQueryParameterMap, true)
                fragment.observeLiveData(
                    fragment.viewModel.activateProgramLiveData,
                    ActivationCodeObserver(fragment),
                )
            }
            else -> {
                // popBackStack returns false when there is nothing to pop, and only then does the
                // flow move forward to step two.
                if (!fragment.findNavController().popBackStack()) {
                    fragment.findNavController().navigate(R.id.stepOneFragmentToStepTwoFragment)
                }
            }
        }
    }
}

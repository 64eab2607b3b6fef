/*
 * Runs the first activation step of onboarding through the OnboardingViewModel it shares with its
 * activity. The tvFree button submits an activation code. The profile-completion request starts
 * from tvStart, or whenever the view model emits onboarding-complete or activated-not-onboarded.
 * Both flows map ResourceState LOADING, SUCCESS and ERROR onto the tvFree button and the
 * progressUpdate spinner. On ERROR they show the host activity's session-expired dialog when
 * pref.shouldLogout2 is set. getCompleteProfileData sets the master condition before it first
 * forces the lazy completion observer.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.utils.ResourceState
import elravo.care.utils.disableWithProgress
import elravo.care.utils.enableWithColor
import elravo.care.utils.observeLiveData

@AndroidEntryPoint
class OnboardingActivationStepOneFragment :
        Hilt_OnboardingActivationStepOneFragment<OnboardingViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_activation_step_one

    /**
     * Scoped to the activity, so results and visibility flags are shared with the host activity
     * and the other onboarding fragments, and they outlive this fragment's view.
     */
    protected val viewModelObj: OnboardingViewModel by activityViewModels()

    /**
     * Requests the complete profile; once it arrives, onboarding is completed and the main screen
     * opens (OnboardingCompletionObserver 0), observed with the activity as owner. Requested and
     * observed once, however many activation events call getCompleteProfileData.
     */
    private val completion by lazy {
        viewModelObj.getCompletionLiveData().observe(requireActivity(), OnboardingCompletionObserver(this, 0))
    }

    /**
     * Observes the onboarding-complete result with this fragment's observeLiveData helper. It then
     * sends the master condition and, on the first call only, starts the completion observer.
     */
    private fun getCompleteProfileData() {
        observeLiveData(
                viewModelObj.getOnboardingCompleteResult(),
        ) { submitUserDetail ->
            submitUserDetail?.let {
                when (submitUserDetail.status) {
                    ResourceState.LOADING -> {
                        // While loading, tvFree is disabled and progressUpdate takes its place, so
                        // a second tap cannot resubmit.
                        requireView().findViewById<TextView>(R.id.tvFree).disableWithProgress(
                                requireView().findViewById<ProgressBar>(
                                        R.id.progressUpdate,
                                ),
                        )
                    }

                    ResourceState.SUCCESS -> {
                        // After the first success, an observer owned by the activity turns later
                        // states into view model flags rather than touching this fragment's views.
                        // The progress bar and start button always get opposite values.
                        viewModelObj.getOnboardingCompleteResult().observe(
                                requireActivity(),
                        ) { onboardingCompletion ->
                            onboardingCompletion?.let {
                                when (onboardingCompletion.status) {
                                    ResourceState.LOADING -> {
                                        viewModelObj.updateProgressBarVisibility(1)
                                        viewModelObj.updateStartButtonVisibility(0)
                                    }

                                    ResourceState.SUCCESS -> {
                                        viewModelObj.updateProgressBarVisibility(0)
                                        viewModelObj.updateStartButtonVisibility(1)
                                    }

                                    // An error clears the flags the same way as success, so the
                                    // start button is offered again. The session dialog appears
                                    // only when shouldLogout2 is set.
                                    ResourceState.ERROR -> {
                                        viewModelObj.updateProgressBarVisibility(0)
                                        viewModelObj.updateStartButtonVisibility(1)

                                        if (pref.shouldLogout2) {
                                            // The cast requires the host to be
                                            // OnboardingMainActivity; any other host throws
                                            // ClassCastException here.
                                            val act = activity as OnboardingMainActivity
                                            act.showSessionExpiredDialog()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    ResourceState.ERROR -> {
                        // An error re-enables tvFree with the app_100 colour and hides the
                        // progressUpdate spinner passed alongside it.
                        requireView().findViewById<TextView>(R.id.tvFree).enableWithColor(
                                requireView().findViewById<ProgressBar>(
                                        R.id.progressUpdate,
                                ),
                                R.color.app_100,
                        )
                        if (pref.shouldLogout2) {
                            val act = activity as OnboardingMainActivity
                            act.showSessionExpiredDialog()
                        }
                    }
                }
            }
        }
        // The string template passes the text form of masterCondition2, whatever its type.
        viewModelObj.setMasterCondition(
                "${pref.masterCondition2}",
        )
        // Reading the lazy property runs its initializer only once, so later calls add no extra
        // completion observer.
        completion
    }

    /**
     * Observes the activation result. On success it stores the therapy title and forwards the data
     * to the view model; on error it restores tvFree the same way as the profile flow.
     */
    private fun verifyActivationCode() {
        observeLiveData(
                viewModelObj.activateProgramLiveData,
        ) {
            it?.let { resource ->
                when (resource.status) {
                    ResourceState.LOADING -> {
                        requireView().findViewById<TextView>(R.id.tvFree).disableWithProgress(
                                requireView().findViewById<ProgressBar>(
                                        R.id.progressUpdate,
                                ),
                        )
                    }

                    ResourceState.SUCCESS -> {
                        // Stored before the null check, so a missing data or therapyData clears
                        // therapyName to null.
                        pref.therapyName = resource.data?.therapyData?.title
                        // handleActivationData runs only when the response carries data.
                        resource.data?.let { viewModelObj.handleActivationData(it) }
                    }

                    ResourceState.ERROR -> {
                        requireView().findViewById<TextView>(R.id.tvFree).enableWithColor(
                                requireView().findViewById<ProgressBar>(
                                        R.id.progressUpdate,
                                ),
                                R.color.app_100,
                        )
                        if (pref.shouldLogout2) {
                            val act = activity as OnboardingMainActivity
                            act.showSessionExpiredDialog()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Records the onboarding status as HEALTH_DETAILS_ENTERED each time the view is created.
        pref.currentOnBoardingStatus = RouteData.HEALTH_DETAILS_ENTERED.name
        // Either view model event below starts the same profile-completion flow.
        observeLiveData(
                viewModelObj.getOnboardingCompleteLiveData(),
        ) {
            getCompleteProfileData()
        }
        observeLiveData(
                viewModelObj.getActivatedNotOnboardedLiveData(),
        ) {
            getCompleteProfileData()
        }

        // tvStart sends the profile request with its observers, so the main screen opens once done.
        requireView().findViewById<TextView>(R.id.tvStart).setOnClickListener {
            getCompleteProfileData()
        }

        requireView().findViewById<TextView>(R.id.tvFree).setOnClickListener {
            // The result observer is registered first, so it is already in place when the click is
            // passed on to StepOneClickListener.
            verifyActivationCode()
            StepOneClickListener(this, 1).onClick(it)
        }
        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener {
            // tvBack moves forward to step two of activation rather than popping the back stack.
            findNavController().navigate(
                    R.id.action_activationStepOneFragment_to_activationStepTwoFragment,
            )
        }
    }
}

/*
 * Hosts the onboarding navigation graph and keeps its header in step with the current fragment.
 * onCreate applies the saved night mode before calling super, then looks up the NavController and
 * initializes the view model. It loads master data unless the launch came from the splash screen,
 * and on first creation it may jump straight to a later step named by the routeData extra. A
 * destination listener sets the title and progress bar from the fragment's label. It is attached
 * in onResume and detached in onPause, so the header only follows navigation while the activity is
 * resumed. newIntent writes the two extras that onCreate reads.
 */
package elravo.care.features.onboarding_new.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import kotlinx.android.synthetic.main.activity_onboarding_main.*
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.ThemeEnum
import elravo.care.utils.hide

@AndroidEntryPoint
class OnboardingMainActivity :
    Hilt_OnboardingMainActivity<OnboardingViewModel>() {

    /**
     * Assigned in onCreate and used again in onResume and onPause, which the lifecycle always runs
     * after onCreate.
     */
    private lateinit var controller: NavController
    /**
     * Lazily created on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    val viewModelObj: OnboardingViewModel by viewModels<OnboardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the current theme before the night mode is applied
        Objects.toString(theme)
        // Night mode is set before super.onCreate so the activity is created under the chosen
        // theme. A stored value matching none of the three leaves the current default night mode
        // untouched.
        ElravoPreferences().selectedTheme2.also {
            when (it) {
                ThemeEnum.Auto.value -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }

                ThemeEnum.Light.value -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }

                ThemeEnum.Dark.value -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
            }
        }
        super.onCreate(savedInstanceState)
        // Overwrites the stored coachmark list with this fixed list each time the activity is
        // created.
        AppFlagsUtil.pref.coachmarks =
            "home,magazine,coach,diary,profile,medication_toggle,lesson_feedback"
        // The cast requires nav_host_main to be a NavHostFragment in this activity's layout; any
        // other fragment type throws here.
        controller = (supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).navController
        viewModelObj.initialize()
        // A missing extra defaults to false, so any launch not built with fromSplash true fetches
        // master data. Results go to a shared observer instance, tied to this activity's
        // lifecycle.
        if (intent.getBooleanExtra("fromSplash", false).not()) {
            viewModelObj.fetchMasterData()
                .observe(this, MasterDataStatusObserver.INSTANCE)
        }

        // Runs only on first creation, so a recreated activity keeps its restored back stack
        // instead of jumping again. A null or unrecognized routeData leaves the graph on its start
        // destination.
        if (savedInstanceState == null) when (intent.getStringExtra("routeData")) {
            RouteData.ACTIVATION_CODE_VERIFIED.name -> {
                // popUpTo the activity's graph entry with inclusive true clears earlier steps from
                // the back stack, so back does not return to them. The third argument, false,
                // means their state is not saved.
                controller.navigate(R.id.action_to_activationStepOne, null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.onBoardingMainActivity, true, false)
                        .build()
                )
            }

            // A verified phone resumes at activation step three, under the same back stack rule.
            RouteData.PHONE_VERIFIED.name -> {
                controller.navigate(R.id.action_to_activationStepThree, null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.onBoardingMainActivity, true, false)
                        .build()
                )
            }

            // With health details entered, onboarding resumes at the pregnancy step.
            RouteData.HEALTH_DETAILS_ENTERED.name -> {
                controller.navigate(R.id.action_to_pregnancy, null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.onBoardingMainActivity, true, false)
                        .build()
                )
            }

            // With a secondary condition entered, the flow goes straight to the summary.
            RouteData.SECONDARY_CONDITION_ENTERED.name -> {
                controller.navigate(R.id.action_to_activationSummary, null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.onBoardingMainActivity, true, false)
                        .build()
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_onboarding_main

    /**
     * Holds the same label table as NavDestinationListener with kind 0, so both must change
     * together for the header to look the same. pref is used here without being declared in this
     * class.
     */
    private val destinationChangeListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.label) {
                "OnboardingStepOneFragment" -> {
                    if (pref.isShortOnboardingFlow) {
                        tvTitle.text = getString(R.string.contact_information)
                        pbOnboarding.progress = 16
                    } else {
                        tvTitle.text = getString(R.string.contact_information)
                        pbOnboarding.progress = 14
                    }
                }

                "OnboardingStepTwoFragment" -> {
                    if (pref.isShortOnboardingFlow) {
                        tvTitle.text = getString(R.string.country_and_language)
                        pbOnboarding.progress = 32
                    } else {
                        tvTitle.text = getString(R.string.country_and_language)
                        pbOnboarding.progress = 28
                    }
                }

                "OnboardingPhoneNoFragment" -> {
                    if (pref.isShortOnboardingFlow) {
                        tvTitle.text = getString(R.string.phone_number)
                        pbOnboarding.progress = 48
                    } else {
                        tvTitle.text = getString(R.string.phone_number)
                        pbOnboarding.progress = 42
                    }
                }

                "OnboardingSocialLoginFragment" -> {
                    if (pref.isShortOnboardingFlow) {
                        tvTitle.text = getString(R.string.log_in_with)
                        pbOnboarding.progress = 16
                    } else {
                        tvTitle.text = getString(R.string.log_in_with)
                        pbOnboarding.progress = 14
                    }
                }

                "OnboardingOTPFragment" -> {
                    if (pref.isShortOnboardingFlow) {
                        tvTitle.text = getString(R.string.enter_your_otp)
                        pbOnboarding.progress = 64
                    } else {
                        tvTitle.text = getString(R.string.enter_your_otp)
                        pbOnboarding.progress = 56
                    }
                }

                "OnboardingPersonalDetailsFragment" -> {
                    if (pref.isShortOnboardingFlow) {
                        tvTitle.text = getString(R.string.personal_details)
                        pbOnboarding.progress = 80
                    } else {
                        tvTitle.text = getString(R.string.personal_details)
                        pbOnboarding.progress = 70
                    }
                }

                "OnboardingActivationStepOneFragment" -> {
                    tvTitle.text = getString(R.string.confirm_activation)
                    pbOnboarding.progress = 84
                }

                "OnboardingActivationStepTwoFragment" -> {
                    tvTitle.text = getString(R.string.confirm_activation)
                    pbOnboarding.progress = 84
                }

                "OnboardingActivationStepThreeFragment" -> {
                    tvTitle.text = getString(R.string.confirm_activation)
                    pbOnboarding.progress = 84
                }

                "OnboardingHealthConditionsFragment" -> {
                    tvTitle.text = getString(R.string.conditions)
                    pbOnboarding.progress = 100
                }

                "OnboardingPregnancyFragment" -> {
                    // Same literal "8/8 : " prefix as in NavDestinationListener.
                    tvTitle.text = "8/8 : ${getString(R.string.pregnancy)}"
                    pbOnboarding.progress = 100
                }

                "OnboardingSummaryFragment" -> {
                    tvTitle.text = getString(R.string.summary)
                    // Besides filling the bar, the summary step swaps in the filled drawable.
                    // Later cases in this listener do not restore the old one.
                    pbOnboarding.apply {
                        progress = 100
                        progressDrawable =
                            resources.getDrawable(R.drawable.bg_progress_onboarding_fill, null)
                    }
                }

                "OnboardingRewardsFragment" -> {
                    tvTitle.text = getString(R.string.rewards)
                    pbOnboarding.hide()
                }
            }
        }

    override fun onPause() {
        // Removed before super.onPause, so no header update runs while the activity is paused or
        // stopped.
        controller.removeOnDestinationChangedListener(destinationChangeListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // NavController calls a newly added listener at once with the current destination, if
        // there is one. So every resume also refreshes the title and progress.
        controller.addOnDestinationChangedListener(destinationChangeListener)
    }

    companion object {
        /**
         * routeData is stored by its enum name because onCreate compares the extra against
         * RouteData names.
         */
        fun newIntent(
            context: Context,
            routeData: RouteData,
            fromSplash: Boolean
        ): Intent = Intent(context, OnboardingMainActivity::class.java).apply {
            putExtra("routeData", routeData.name)
            putExtra("fromSplash", fromSplash)
        }
    }
}

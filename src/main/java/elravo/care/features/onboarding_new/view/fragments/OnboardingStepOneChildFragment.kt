package elravo.care.features.onboarding_new.view.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_onboarding_step_one.*
import elravo.care.R
import elravo.care.features.onboarding.view.OnboardingViewModel

/**
 * Fragment representing a single onboarding page.
 *
 * Each instance displays a unique title, subtitle, and Lottie animation, depending on the
 * position passed via arguments.
 *
 * Uses an activity-scoped [OnboardingViewModel].
 */
@AndroidEntryPoint
class OnboardingStepOneChildFragment :
  Hilt_OnboardingStepOneChildFragment<OnboardingViewModel>() {
  /**
   * Provides the activity-scoped [OnboardingViewModel] instance.
   */
  protected val viewModelObj: OnboardingViewModel by activityViewModels()

  /**
   * Returns the layout resource ID for this fragment.
   */
  override fun getLayoutId(): Int {
    return R.layout.fragment_onboarding_step_one
  }

  /**
   * Initializes UI elements based on the current position in the onboarding flow.
   *
   * @param view The root view of the fragment.
   * @param savedInstanceState A bundle containing the view state (if available).
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // position is null when there are no arguments. If arguments exist but lack the key, getInt
    // returns 0, which shows the first page.
    val position = arguments?.getInt("position")
    // Only positions 0 to 2 are handled. Any other value leaves the layout's default title,
    // subtitle and animation.
    when (position) {
      0 -> {
        // These names are looked up as asset files, so they must match the asset file names
        // exactly.
        lottieOnBoarding.setAnimation("Onboarding_1.json")
        tvTitle.text = getString(R.string.learn_every_day)
        tvSubtitle.text = getString(R.string.mchi_offers_a_wide_range_of_wellness_videos_in_regional_languages_that_can_be_watched_at_any_point_in_time)
      }
      1 -> {
        lottieOnBoarding.setAnimation("Onboarding_2.json")
        tvTitle.text = getString(R.string.disease_prevention_online)
        tvSubtitle.text = getString(R.string.improve_your_physical_and_mental_well_being_with_wellness_plans_curated_by_our_doctors_and_nutritionists)
      }
      2 -> {
        lottieOnBoarding.setAnimation("Onboarding_3.json")
        tvTitle.text = getString(R.string.stop_hapi)
        tvSubtitle.text = getString(R.string.stop_health_aches_and_pains_with_mchi)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
  }
}

package elravo.care.features.onboarding_new.view.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.IndicatorView
import com.zhpan.indicator.enums.IndicatorSlideMode
import com.zhpan.indicator.enums.IndicatorStyle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_onboarding_step_one_new.*
import elravo.care.R
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding_new.view.adapter.OnboardingStepOneAdapter

/**
 * A fragment that presents a paged onboarding experience using [ViewPager2]
 * backed by [OnboardingStepOneAdapter].
 * The page indicator is rendered using [IndicatorView].
 *
 * Uses an activity-scoped [OnboardingViewModel] shared across onboarding flows.
 */
@AndroidEntryPoint
class OnboardingStepOneFragment :
  Hilt_OnboardingStepOneFragment<OnboardingViewModel>() {
  /**
   * Provides the layout resource for this fragment.
   */
  override fun getLayoutId(): Int {
    return R.layout.fragment_onboarding_step_one_new
  }

  /**
   * Activity-scoped view model shared across all onboarding steps.
   */
  protected val viewModelObj: OnboardingViewModel by activityViewModels()

  private lateinit var onboardingStepOneAdapter: OnboardingStepOneAdapter

  /**
   * Initializes the [ViewPager2] and its [IndicatorView], and sets up the
   * start button's click listener.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A new adapter is built each time the view is created. It is unset until this point, because
    // the field is lateinit.
    onboardingStepOneAdapter = OnboardingStepOneAdapter(this)
    vpOnboarding.adapter = onboardingStepOneAdapter
    vpOnboarding.offscreenPageLimit = 1
    indVOnboarding.apply {
      // The first color is for unselected slots and carries an alpha byte in its leading two hex
      // digits. The second color is for the selected slot.
      setSliderColor(Color.parseColor("#1AFC8D33"), Color.parseColor("#fc8d33"))
      setNormalSlideWidth(resources.getDimension(R.dimen._10sdp))
      setCheckedSlideWidth(resources.getDimension(R.dimen._30sdp))
      // The two calls without arguments: R8 had dropped their constant argument.
      setSlideMode(IndicatorSlideMode.WORM)
      setIndicatorStyle(IndicatorStyle.ROUND_RECT)
      // The indicator is bound to the pager last, after its colors and sizes are set.
      setupWithViewPager(vpOnboarding)
    }
    tvStart.setOnClickListener {
      // The start button goes to step INITIAL_INDEX, which is 0, the same step used by the rewards
      // screen.
      navigateToStep(INITIAL_INDEX)
    }
  }

  /** Leaves the intro for the terms screen; the pager goes back to its first page (step 0). */
  private fun navigateToStep(page: Int) {
    vpOnboarding.currentItem = page
    findNavController().navigate(R.id.action_step_one_to_step_two)
  }

  /**
   * Called when the view created in [onViewCreated] is being destroyed.
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    private const val INITIAL_INDEX = 0
  }
}

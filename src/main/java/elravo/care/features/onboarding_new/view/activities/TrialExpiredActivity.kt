/*
 * Blocks the user after the trial ends and offers two ways out: contacting support or going on to
 * activation. The saved night mode is applied before super.onCreate, as in the onboarding host.
 * Completing the slider opens ActivationScreenActivity, and the contact link opens a support
 * bottom sheet filled with the phone and email from the view model. Pressing back closes the whole
 * task rather than going back to an earlier screen.
 */
package elravo.care.features.onboarding_new.view.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.wellaro.sliderbutton.ISliderButtonCallbacks
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_trial_expired.*
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.settings.view.detailed.appDetails.AppSupportBottomSheetFragment
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.ThemeEnum

@AndroidEntryPoint
class TrialExpiredActivity :
    Hilt_TrialExpiredActivity<OnboardingViewModel>(), ISliderButtonCallbacks {
    /**
     * Written each time a new support sheet is shown.
     */
    private var appSupportBottomSheetFragment: AppSupportBottomSheetFragment? = null
    override fun onSlideComplete() {
        // Opens the activation screen without finishing this one, so it stays on the back stack.
        val intent = Intent(this, ActivationScreenActivity::class.java)
        startActivity(intent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, finishAffinity also finishes the activities below this
        // one that share its task affinity.
        finishAffinity()
    }

    val viewModelObj: OnboardingViewModel by viewModels<OnboardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A value matching none of the three themes leaves the default night mode unchanged.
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
        // Routes the slider's completion to onSlideComplete above.
        sliderButton.setCallbacks(this)
        tvContactUs.setOnClickListener { showSupportSheet() }
    }

    /** The distributor's contact sheet, shown once even when tapped again. */
    private fun showSupportSheet() {
        // Phone and email are read on every tap, even when a sheet is already showing and they go
        // unused.
        val distributorContact = viewModelObj.getElravoSupportPhone()
        val distributorEmail = viewModelObj.getElravoSupportEmail()

        val existingFragment = supportFragmentManager
            .findFragmentByTag("AppbottomsheetSupport")

        // The is-check also treats a fragment under that tag of another type as absent, so a new
        // sheet is added in that case.
        if (existingFragment !is AppSupportBottomSheetFragment) {
            val newFragment = AppSupportBottomSheetFragment.newInstanceWithContacts(
                supportPhone = distributorContact,
                supportEmail = distributorEmail
            )
            appSupportBottomSheetFragment = newFragment
            newFragment.show(
                supportFragmentManager,
                "AppbottomsheetSupport"
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_trial_expired

    companion object {
        // The shared click dispatcher reaches the sheet through this.
        fun showSupportSheet(activity: TrialExpiredActivity) = activity.showSupportSheet()
    }
}

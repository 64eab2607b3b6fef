/*
 * Reacts to navigation destination changes for one of two hosts, selected by an integer kind. For
 * kind 0 it casts the host to OnboardingMainActivity and sets that screen's header title and
 * progress bar from the destination label. It uses the same label table as the listener inside
 * OnboardingMainActivity. Any other kind passes the controller and destination to
 * MemberVerificationActivity's title update.
 */
package elravo.care.features.onboarding_new.view.activities

import kotlinx.android.synthetic.main.activity_onboarding_main.*
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.features.settings.view.mchi.MemberVerificationActivity
import elravo.care.utils.hide

/**
 * The host must be an OnboardingMainActivity when kind is 0 and a MemberVerificationActivity for
 * any other kind. Otherwise the cast in that branch throws ClassCastException on the first
 * destination change.
 */
class NavDestinationListener(private val host: BaseActivity<*>, private val kind: Int) : androidx.navigation.NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: androidx.navigation.NavController,
        destination: androidx.navigation.NavDestination,
        arguments: android.os.Bundle?
    ) {
        when (kind) {
            0 -> {
        val onboardingActivity = host as elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
        // Cases match the label set on each destination in the navigation graph, so renaming a
        // label silently drops it from this table. A label with no case leaves the title and
        // progress bar as they were.
        when (destination.label) {
            "OnboardingStepOneFragment" -> {
                // The short flow has fewer steps, so each step is a larger share of 100. Progress
                // rises by 16 per step in the short flow (16, 32, 48, 64, 80) and by 14 in the
                // long flow (14, 28, 42, 56, 70). Both flows show the same title; only the number
                // differs.
                if (onboardingActivity.pref.isShortOnboardingFlow) {
                    onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.contact_information))
                    onboardingActivity.pbOnboarding.progress = 16
                } else {
                    onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.contact_information))
                    onboardingActivity.pbOnboarding.progress = 14
                }
            }
            "OnboardingStepTwoFragment" -> {
                if (onboardingActivity.pref.isShortOnboardingFlow) {
                    onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.country_and_language))
                    onboardingActivity.pbOnboarding.progress = 32
                } else {
                    onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.country_and_language))
                    onboardingActivity.pbOnboarding.progress = 28
                }
            }
            "OnboardingPhoneNoFragment" -> {
                if (onboardingActivity.pref.isShortOnboardingFlow) {
                    onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.phone_number))
                    onboardingActivity.pbOnboarding.progress = 48
                } else {
                    onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.phone_number))
                    onboardingActivity.pbOnboarding.progress = 42
                }
            }
            "OnboardingSocialLoginFragment" -> {
                // Social login takes step one's values (16 or 14), so it sits at the same point in
                // the bar as the contact information step.
                if (onboardingActivity.pref.isShortOnboardingFlow) {
                    onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.log_in_with))
                    onboardingActivity.pbOnboarding.progress = 16
                } else {
                    onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.log_in_with))
                    onboardingActivity.pbOnboarding.progress = 14
                }
            }
            "OnboardingOTPFragment" -> {
                if (onboardingActivity.pref.isShortOnboardingFlow) {
                    onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.enter_your_otp))
                    onboardingActivity.pbOnboarding.progress = 64
                } else {
                    onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.enter_your_otp))
                    onboardingActivity.pbOnboarding.progress = 56
                }
            }
            "OnboardingPersonalDetailsFragment" -> {
                if (onboardingActivity.pref.isShortOnboardingFlow) {
                    onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.personal_details))
                    onboardingActivity.pbOnboarding.progress = 80
                } else {
                    onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.personal_details))
                    onboardingActivity.pbOnboarding.progress = 70
                }
            }
            "OnboardingActivationStepOneFragment" -> {
                // All three activation steps show the same title and a fixed 84, whichever flow is
                // set in preferences.
                onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.confirm_activation))
                onboardingActivity.pbOnboarding.progress = 84
            }
            "OnboardingActivationStepTwoFragment" -> {
                onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.confirm_activation))
                onboardingActivity.pbOnboarding.progress = 84
            }
            "OnboardingActivationStepThreeFragment" -> {
                onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.confirm_activation))
                onboardingActivity.pbOnboarding.progress = 84
            }
            "OnboardingHealthConditionsFragment" -> {
                // Conditions, pregnancy and summary all fill the bar to 100.
                onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.conditions))
                onboardingActivity.pbOnboarding.progress = 100
            }
            "OnboardingPregnancyFragment" -> {
                // The pregnancy title gets a literal "8/8 : " prefix before the localized text,
                // unlike every other case.
                onboardingActivity.tvTitle.setText("8/8 : " + onboardingActivity.getString(R.string.pregnancy))
                onboardingActivity.pbOnboarding.progress = 100
            }
            "OnboardingSummaryFragment" -> {
                onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.summary))
                onboardingActivity.pbOnboarding.progress = 100
                // Only the summary case replaces the progress drawable with the filled background.
                // Within this table, no other case sets the drawable back.
                onboardingActivity.pbOnboarding.progressDrawable =
                    onboardingActivity.resources.getDrawable(
                        R.drawable.bg_progress_onboarding_fill,
                        null
                    )
            }
            "OnboardingRewardsFragment" -> {
                onboardingActivity.tvTitle.setText(onboardingActivity.getString(R.string.rewards))
                // The rewards step hides the bar instead of setting a progress value.
                onboardingActivity.pbOnboarding.hide()
            }
        }
            }
            else -> MemberVerificationActivity.updateTitleForDestination(host as MemberVerificationActivity, controller, destination)
        }
    }
}

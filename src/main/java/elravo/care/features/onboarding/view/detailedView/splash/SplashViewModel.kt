/*
 * Chooses the app's starting route once, when the view model is created, and emits it through a
 * SingleLiveEvent. If the onboarding repo reports that onboarding is needed, the route is
 * ONBOARDED. Otherwise the stored patient key is compared with the names of the RouteData
 * constants, and the constant whose name matches exactly is emitted. For example, "PHONE_VERIFIED"
 * gives PHONE_VERIFIED, while "phone_verified" or any other text gives NIL.
 */
package elravo.care.features.onboarding.view.detailedView.splash

import androidx.lifecycle.ViewModel
import dagger.Lazy
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.repo.OnboardingRepo
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.utils.SingleLiveEvent

/**
 * Each repository is resolved only when get() is called on it; construction uses only repo.
 */
class SplashViewModel(
    private var repo: Lazy<OnboardingRepo>,
    private var repoHome: Lazy<HomeRepo>,
    private var settingsRepo: Lazy<SettingsRepo>
) : ViewModel() {
    private val _routeLiveData = SingleLiveEvent<RouteData>()

    /**
     * setValue is called here, so the view model must be created on the main thread for LiveData
     * to accept the value.
     */
    init {
        if (repo.get().needsOnboarding()) {
            _routeLiveData.setValue(RouteData.ONBOARDED)
        } else {
            // The match is case-sensitive and uses the enum constant names as plain strings.
            when (repo.get().getPatientKey()) {
                RouteData.ONBOARDED.name -> {
                    _routeLiveData.setValue(RouteData.ONBOARDED)
                }

                RouteData.PHONE_VERIFIED.name -> {
                    _routeLiveData.setValue(RouteData.PHONE_VERIFIED)
                }

                RouteData.HEALTH_DETAILS_ENTERED.name -> {
                    _routeLiveData.setValue(RouteData.HEALTH_DETAILS_ENTERED)
                }

                RouteData.ACTIVATION_CODE_VERIFIED.name -> {
                    _routeLiveData.setValue(RouteData.ACTIVATION_CODE_VERIFIED)
                }

                RouteData.SECONDARY_CONDITION_ENTERED.name -> {
                    _routeLiveData.setValue(RouteData.SECONDARY_CONDITION_ENTERED)
                }

                RouteData.HEALTH_GOALS_ENTERED.name -> {
                    _routeLiveData.setValue(RouteData.HEALTH_GOALS_ENTERED)
                }

                else -> {
                    // Any key that matches none of the names above ends here.
                    _routeLiveData.setValue(RouteData.NIL)
                }
            }
        }
    }
}

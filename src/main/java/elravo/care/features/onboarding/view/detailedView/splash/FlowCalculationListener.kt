/*
 * Turns the user's route status into the next screen for SplashActivity, which hands this object
 * to the route-status lookup as its callback. An onboarded user goes to the main screen, with a
 * token refresh first at most once per calendar day, tracked in preferences. Every other status
 * schedules handleTrudocLoginOrOnboarding 500 ms later on the activity's handlerLanguageActivity,
 * so leaving the activity can cancel the pending call.
 */
package elravo.care.features.onboarding.view.detailedView.splash

import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.onboarding.data.RouteData
import elravo.care.utils.getTodayDateString

class FlowCalculationListener(
    private val model: HomeViewModel,
    private val activity: SplashActivity,
) : (RouteData?) -> Unit {
    override fun invoke(userStatus: RouteData?) {
            // A null status does nothing, so no screen is opened for it.
            if(userStatus!=null) when (userStatus) {
                RouteData.ONBOARDED -> {
                    // The refresh is skipped only when a refresh date is stored and it equals
                    // today's date string.
                    if (model.getPreferences().getLastTokenRefreshTime() != ""  && getTodayDateString()==model.getPreferences().getLastTokenRefreshTime()) {
                        activity.startMainActivityAfterAnimation()
                    } else {
                        activity.viewModel.refreshToken {
                            activity.startMainActivityAfterAnimation()
                        }
                        // The date is saved when the refresh starts, not in its callback, so
                        // another launch on the same day goes straight to the main screen.
                        model.getPreferences().setLastTokenRefreshTime(getTodayDateString())
                    }
                }
                RouteData.PHONE_VERIFIED -> {
                    activity.handlerLanguageActivity.postDelayed(
                        { activity.handleTrudocLoginOrOnboarding(RouteData.PHONE_VERIFIED) },
                        500L
                    )
                }
                RouteData.ACTIVATION_CODE_VERIFIED -> {
                    activity.handlerLanguageActivity.postDelayed(
                        { activity.handleTrudocLoginOrOnboarding(RouteData.ACTIVATION_CODE_VERIFIED) },
                        500L
                    )
                }
                RouteData.HEALTH_DETAILS_ENTERED -> {
                    activity.handlerLanguageActivity.postDelayed(
                        { activity.handleTrudocLoginOrOnboarding(RouteData.HEALTH_DETAILS_ENTERED) },
                        500L
                    )
                }
                RouteData.SECONDARY_CONDITION_ENTERED -> {
                    activity.handlerLanguageActivity.postDelayed(
                        { activity.handleTrudocLoginOrOnboarding(RouteData.SECONDARY_CONDITION_ENTERED) },
                        500L
                    )
                }
                else -> {
                    // Any other status, NIL included, restarts onboarding from the beginning.
                    // Preferences are wiped unless a campaign activation link set isDeeplink,
                    // which keeps what that link saved, such as the social login flag.
                    if (!activity.isDeeplink) {
                        activity.viewModel.clearPreferences()
                    }
                    activity.handlerLanguageActivity.postDelayed(
                        { activity.handleTrudocLoginOrOnboarding(RouteData.NIL) },
                        500L
                    )
                }
            }
    }

}

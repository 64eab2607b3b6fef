/*
 * Runnable that sends the splash screen to login or onboarding. It passes the route stage selected
 * by the index given at construction.
 */
package app.splash

import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.view.detailedView.splash.SplashActivity

class SplashRouteRunnable(
    private val activity: SplashActivity,
    private val routeIndex: Int,
) : Runnable{
    override fun run() {
        // Indexes 0 to 3 map to the verified stages in order; any other index, including
        // negatives, routes with NIL.
        when (routeIndex) {
            0 -> SplashActivity.handleLoginOrOnboarding(activity, RouteData.PHONE_VERIFIED)
            1 -> SplashActivity.handleLoginOrOnboarding(activity, RouteData.ACTIVATION_CODE_VERIFIED)
            2 -> SplashActivity.handleLoginOrOnboarding(activity, RouteData.HEALTH_DETAILS_ENTERED)
            3 -> SplashActivity.handleLoginOrOnboarding(activity, RouteData.SECONDARY_CONDITION_ENTERED)
            else -> SplashActivity.handleLoginOrOnboarding(activity, RouteData.NIL)
        }
    }
}

package elravo.care.features.home.view.aqi

import android.webkit.WebView
import elravo.care.R

/**
 * Loads the AQI page for the activity's location into its web view.
 */
class AQIWebLoader(private val activity: AQIActivity, private val sessionId: Long) : Runnable {

    /**
     * Builds the AQI page URL and loads it.
     */
    override fun run() {
        (activity.findCachedView(R.id.webView) as WebView).loadUrl(
            StringBuilder("https://www.health-app.example/#/aqi/android/")
                .append(activity.getViewModel().getHomeRepo().get().getPref().getAuthToken())
                .append('/')
                .append(activity.latitude)
                .append('/')
                .append(activity.longitude)
                .append('/')
                .append(sessionId)
                .append('/')
                .append(activity.getViewModel().getHomeRepo().get().getPref().getUserId())
                .toString()
        )
    }
}

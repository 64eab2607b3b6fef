package elravo.care.features.home.view.aqi

import android.webkit.WebView
import elravo.care.R

/**
 * Loads the AQI page for the activity's location and the chosen timestamp into its web view.
 * The URL has the same form AQIActivity.onCreate builds: language id, latitude, longitude,
 * timestamp in seconds and access token.
 */
class AQIWebLoader(private val activity: AQIActivity, private val timeStamp: Long) : Runnable {

    /**
     * Builds the AQI page URL and loads it.
     */
    override fun run() {
        val pref = activity.viewModelObj.homeRepo.get().getPref()
        activity.findViewById<WebView>(R.id.webView).loadUrl(
            StringBuilder("https://www.app.example/#/aqi/android/")
                .append(pref.languageId)
                .append('/')
                .append(activity.latitude)
                .append('/')
                .append(activity.longitude)
                .append('/')
                .append(timeStamp)
                .append('/')
                .append(pref.accessToken)
                .toString()
        )
    }
}

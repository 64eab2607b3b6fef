/*
 * Shows the triggers screen as a web page inside the activity's WebView, with the stored user id,
 * patient id and language as the address path. The values come from the preferences reached
 * through the settings view model's repository. onCreate configures the view, registers a bridge
 * object that the page can call to close the screen, keeps link navigation inside the view, and
 * then loads the address. The bridge is added before the load because a WebView only exposes an
 * added interface to pages loaded after it.
 */
package elravo.care.features.settings.view.detailed.triggers

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.utils.applyDarkMode

@AndroidEntryPoint
class TriggersActivity : Hilt_TriggersActivity<SettingsViewModel>() {
  override fun getLayoutId(): Int {
      return R.layout.activity_triggers
    }

  /**
   * Resolved through the activity's view-model store and used here only to reach the stored
   * preferences.
   */
  val viewModelObj by viewModels<SettingsViewModel>()

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The page needs script enabled, and without it the bridge registered below could never be
    // called.
    findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
    findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
    findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_DEFAULT
    applyDarkMode(findViewById<WebView>(R.id.webView))
    // Page script reaches WebAppInterface under the global name Android, for example by calling
    // Android.ondismiss().
    findViewById<WebView>(R.id.webView).addJavascriptInterface(WebAppInterface(), "Android")

    findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
    findViewById<WebView>(R.id.webView).webViewClient =
      object : WebViewClient() {
        // Loading the requested URL in the same view and returning true keeps every link inside
        // this WebView rather than handing it to another app.
        override fun shouldOverrideUrlLoading(
          view: WebView,
          request: WebResourceRequest,
        ): Boolean {
          view.loadUrl(request.url.toString())
          return true
        }
      }

    Log.e(
      "URLPOP",
      "https://www.elravo.app/#/trigger/android/${
        viewModelObj.getSettingsRepo().get().pref.getUserId()
      }/${ viewModelObj.getSettingsRepo().get().pref.getPatientId()
      }/${ viewModelObj.getSettingsRepo().get().pref.getLanguage()}"
    )

    // The segments are appended in the order user id, patient id, language, unencoded, so user 12,
    // patient 34 and language en end the path with 12/34/en.
    findViewById<WebView>(R.id.webView).loadUrl(
      StringBuilder(
        "https://www.elravo.app/#/trigger/android/",
      ).append(viewModelObj.getSettingsRepo().get().pref.getUserId())
        .append('/')
        .append(viewModelObj.getSettingsRepo().get().pref.getPatientId())
        .append('/')
        .append(viewModelObj.getSettingsRepo().get().pref.getLanguage())
        .toString(),
    )
  }

  companion object {}

  inner class WebAppInterface {
    /**
     * Only methods carrying this annotation are visible to page script; calling this one finishes
     * the activity.
     */
    @JavascriptInterface
    fun ondismiss() {
      finish()
    }
  }
}

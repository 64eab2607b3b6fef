/*
 * Shows a full-screen web page whose address comes from ElravoPreferences().mchiRewardsUrl2, with
 * a loading indicator and a close button. onCreate sets up the WebView and its client in one pass.
 * The client shows progressTermsLoading when a page starts and hides it when the page finishes,
 * then injects a bottom margin into the page.
 */
package elravo.care.features.settings.view.detailed.appDetails

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.view.isVisible
import kotlinx.android.synthetic.main.activity_rewards_webview.*
import elravo.care.R
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.applyDarkMode
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundColor

class RewardsWebviewActivity : Hilt_RewardsWebviewActivity<HomeViewModel>(){

    companion object

    val viewModelObj: HomeViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_rewards_webview


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webViewTerms?.applyBackgroundColor(Color.argb(1, 0, 0, 0))
        webViewTerms?.loadUrl(ElravoPreferences().mchiRewardsUrl2.toString())
        webViewTerms?.settings?.javaScriptEnabled = true
        webViewTerms?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webViewTerms?.let { applyDarkMode(it) }
        // These callbacks run for every page the view loads, including links followed inside it,
        // so the indicator toggles once per page.
        webViewTerms?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                try {
                    // The indicator is hidden only if it exists and is showing; any exception
                    // raised in this block is caught and ignored.
                    if (progressTermsLoading != null && progressTermsLoading.isVisible) {
                        progressTermsLoading.setGone()
                    }
                    // Leave room at the bottom of the page below the content
                    webViewTerms?.loadUrl("javascript:document.body.style.marginBottom=\"20%\"; void 0")

                } catch (e: java.lang.Exception) {
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (progressTermsLoading != null) progressTermsLoading.setVisible()
            }
        }

       // Closing finishes the activity without setting a result.
       ivClose.setOnClickListener { finish() }


    }



}

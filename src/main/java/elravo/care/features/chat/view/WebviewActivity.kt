/*
 * Shows the page named by the "url" intent extra in an in-app WebView, with a title bar, a close
 * button and a button that opens the current page in an external app. WebviewActivityWebViewClient
 * updates currentUrl and the title as pages load. Because of this, the external-open button uses
 * the page most recently started, not the original extra.
 */
package elravo.care.features.chat.view

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_small_browser.*
import elravo.care.R
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.utils.applyWebViewDefaults

/**
 * Activity for displaying websites in a web view
 */
@AndroidEntryPoint
class WebviewActivity : Hilt_WebviewActivity<HomeViewModel>() {

    companion object {
        const val defaultFlag = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_small_browser
    val viewModelObj: HomeViewModel by viewModels()
    /**
     * Starts as the "url" extra and is replaced by each URL reported in onPageStarted; null if the
     * extra was absent.
     */
    var currentUrl: String? = null

    /**
     * Back walks the WebView history first and only closes the activity when no history is left.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val urlExtra = intent.getStringExtra("url")
        val url = urlExtra ?: ""
        // An alpha of 1 out of 255 makes the background almost fully transparent.
        webView?.setBackgroundColor(Color.argb(1, 0, 0, 0))
        webView?.loadUrl(url)
        webView?.settings?.javaScriptEnabled = true
        // LOAD_NO_CACHE makes every load ignore cached content and fetch from the network.
        webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.applyWebViewDefaults()
        webView.settings.builtInZoomControls = true
        webView?.webChromeClient = WebChromeClient()
        webView?.webViewClient = WebviewActivityWebViewClient(this)
        currentUrl = urlExtra
        ivClose.setOnClickListener { finish() }
        ivOpenInBrowser.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // Hands the most recently started page to whichever app handles ACTION_VIEW for it.
            intent.data = Uri.parse(currentUrl)
            startActivity(intent)
        }
        txvTitle.text = "Loading..."
    }
}

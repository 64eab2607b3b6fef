/*
 * Shows a web page, passed in by URL, inside a web view, with a cancellable spinner dialog
 * covering it until a page finishes loading. onCreate reads the "url" extra that createIntent
 * sets, builds the dialog and sets up the web view. The web view client keeps links on the
 * configured domains inside the view and hands every other link to an external viewer. Page
 * scripts can close the screen through the "Android" bridge, and that path and back press both
 * record a closing event.
 */
package elravo.care.features.home.view.faq

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_faq.*
import elravo.care.R
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.utils.applyDarkMode
import elravo.care.utils.animateProgress

@AndroidEntryPoint
class FAQActivity : Hilt_FAQActivity<HomeViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_faq

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        viewModelObj.trackEvent("FAQ section opened", null)
        // Null if the activity was started without createIntent's extra; then nothing is loaded,
        // and the spinner stays until the user cancels it.
        webviewUrl = intent.getStringExtra("url")

        progressDialog = Dialog(this, R.style.new_circle)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setContentView(layoutInflater.inflate(R.layout.progress_bar, null))
        progressDialog
            .findViewById<ImageView>(R.id.ivProgress)
            .animateProgress()
        progressDialog.setCanceledOnTouchOutside(false)
        // Back cancels the dialog, but outside touches do not, and the cancel listener below then
        // ends the activity.
        progressDialog.setCancelable(true)
        // cancelling the loading dialog closes the screen
        progressDialog.setOnCancelListener {
            finish()
        }
        // Showing a dialog on a finishing or destroyed activity would fail, hence this guard.
        if (!isFinishing && !isDestroyed) {
            progressDialog.show()
        }

        // The cache is cleared here and disabled below, so each opening fetches fresh content.
        webView.clearCache(true)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        applyDarkMode(webView)
        // Page JavaScript reaches WebAppInterface as window.Android, so a page can call
        // Android.ondismiss().
        webView.addJavascriptInterface(WebAppInterface(), "Android")
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient =
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()
                    // Lowercased to match the lowercased entries from isOnDomain.
                    val host = request.url.host?.lowercase()
                    val corporateDomains = pref.corporateDomains
                    var shouldOverride = false
                    // urls on one of the comma-separated domains stay in the web view
                    if (corporateDomains != "" && host != null) {
                        val domainSplit = corporateDomains?.split(",")

                        if (domainSplit != null) {
                            for (item in domainSplit) if (isOnDomain(host, item)) shouldOverride = true
                        }
                    }
                    if (shouldOverride) {
                        view.loadUrl(url)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, request.url)
                        startActivity(intent)
                    }
                    return true
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    // Runs after every finished page, including in-view navigations, not only the
                    // first.
                    dismissProgressDialog(this@FAQActivity)
                }
            }

        if (webviewUrl != null) {
            webView.loadUrl(webviewUrl!!)
        }
    }

    companion object {
        private fun isOnDomain(
            host: String,
            item: String,
        ): Boolean {
            // " Example.COM. " becomes "example.com", and an empty entry, such as one left by a
            // trailing comma, matches nothing.
            val domain = item.trim().trimEnd('.').lowercase()
            if (domain.isEmpty()) return false
            // "docs.example.com" matches "example.com", but "badexample.com" does not, because the
            // dot is required.
            return host == domain || host.endsWith(".$domain")
        }

        private fun dismissProgressDialog(ref: FAQActivity) {
            if (!ref.isFinishing && !ref.isDestroyed) {
                ref.progressDialog.dismiss()
            }
        }

        /**
         * The extra key must match the one onCreate reads.
         */
        fun createIntent(
            context: Context,
            url: String,
        ): Intent {
            val intent = Intent(context, FAQActivity::class.java)
            intent.putExtra("url", url)
            return intent
        }
    }

    override fun onBackPressed() {
        viewModelObj.trackEvent("FAQ section closed", null)
        super.onBackPressed()
    }

    private var webviewUrl: String? = ""
    /**
     * Set in onCreate before any page can finish loading and dismiss it.
     */
    private lateinit var progressDialog: Dialog
    val viewModelObj: HomeViewModel by viewModels()

    inner class WebAppInterface {
        @JavascriptInterface
        fun ondismiss() {
            viewModelObj.trackEvent("FAQ section closed", null)
            finish()
        }
    }
}

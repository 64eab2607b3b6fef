/*
 * Feeds WebView page events back into WebviewActivity. When a page starts, it shows the progress
 * bar, records the URL and shows a loading title. When a page finishes, it sets the page title,
 * hides the progress bar and adds a bottom margin to the page body through script. Google Drive
 * folder links also start an external ACTION_VIEW intent.
 */
package elravo.care.features.chat.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.android.synthetic.main.activity_small_browser.*
import elravo.care.utils.hideView
import elravo.care.utils.showView

class WebviewActivityWebViewClient(
    private val webviewActivity: WebviewActivity,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // Exceptions from any of these steps are caught and ignored, so a failure skips the steps
        // after it.
        try {
            webviewActivity.txvTitle.text = view?.title
            if (webviewActivity.progressTermsLoading != null &&
                webviewActivity.progressTermsLoading.visibility == View.VISIBLE
            ) {
                webviewActivity.progressTermsLoading.hideView()
            }
            // Gives the page body a 20% bottom margin; void 0 makes the javascript: URL return
            // nothing, so the page is not replaced by a result.
            webviewActivity.webView?.loadUrl("javascript:document.body.style.marginBottom=\"20%\"; void 0")
        } catch (ex: Exception) {
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        webviewActivity.progressTermsLoading?.showView()
        // The URL recorded here is what the open-in-browser button and the Drive branch below pass
        // to ACTION_VIEW.
        webviewActivity.currentUrl = url
        webviewActivity.txvTitle.text = "Loading..."
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // Both the mobile and desktop Drive folder paths start an ACTION_VIEW intent for
        // currentUrl. The method still returns what the base WebViewClient decides, so the
        // WebView's own handling of the link is unchanged.
        when {
            request?.url.toString()
                .contains("https://drive.google.com/drive/mobile/folders/") ||
                request?.url.toString()
                    .contains("https://drive.google.com/drive/folders/") -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(webviewActivity.currentUrl)
                webviewActivity.startActivity(intent)
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}

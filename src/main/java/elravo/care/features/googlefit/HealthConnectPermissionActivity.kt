package elravo.care.features.googlefit

import android.graphics.Bitmap
import android.graphics.Color
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.callbacks3.InsetsPaddingListener
import elravo.care.R
import elravo.care.utils.applyDarkMode
import elravo.care.utils.gone
import elravo.care.utils.invisible
import elravo.care.utils.visible

/**
 * HealthConnectPermissionActivity shows the Health Connect privacy policy page
 * in a WebView.
 */
class HealthConnectPermissionActivity : AppCompatActivity() {
    /**
     * Maps a view id to the view found by findCachedView. Only non-null views are stored, so a
     * missing id is looked up again on each call.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *     previously being shut down then this Bundle contains the data it most
     *     recently supplied in onSaveInstanceState(Bundle).  <b>Note: Otherwise it is null.</b>
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars; the listener set on the root layout below
        // receives the window insets.
        enableEdgeToEdge()
        setContentView(R.layout.fragment_health_connect)

        /*
        ** Window insets handling for the root layout
         */
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.coordinator_healthconnect), InsetsPaddingListener)

        /*
        ** Presetting the webview link
         */
        val helpCenterArticleUrl = "https://documents.healthapp.example/" + getString(R.string.elravo_google_health_connect_privacy_policy)

        (findCachedView(R.id.webviewHealthConnectPrivacyPolicy) as? WebView)?.run {
            // Alpha 1 out of 255 makes the background almost fully transparent, so the layout
            // behind shows until the page paints.
            setBackgroundColor(Color.argb(1, 0, 0, 0))
            loadUrl(helpCenterArticleUrl)
            settings.javaScriptEnabled = true
            // LOAD_NO_CACHE fetches the policy from the network each time instead of using the
            // WebView cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            applyDarkMode(this)
        }

        (findCachedView(R.id.webviewHealthConnectPrivacyPolicy) as? WebView)?.webViewClient =
            object : WebViewClient() {

                // Runs after every finished page, including links opened inside this WebView. The
                // script adds a 20% bottom margin to the page body.
                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    /* Hide Progressbar as the page has been fully loaded.! */

                    try {
                        // The safe cast guards the hard casts below, so a missing or
                        // non-ProgressBar view is skipped.
                        if (findCachedView(R.id.progressTermsLoading) as? ProgressBar != null) {
                            if ((findCachedView(R.id.progressTermsLoading) as ProgressBar).visibility == View.VISIBLE) {
                                (findCachedView(R.id.progressTermsLoading) as ProgressBar).gone()
                            }
                        }
                        (findCachedView(R.id.webviewHealthConnectPrivacyPolicy) as? WebView)?.loadUrl(
                            "javascript:document.body.style.marginBottom=\"20%\"; void 0",
                        )
                    } catch (e: Exception) {
                    }
                }

                // Returning true stops the WebView from loading the URL itself. tel: links open
                // the dialer and mailto: links open an app that handles them.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    if (request?.url.toString().startsWith("tel:")) {
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(request?.url.toString()))
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                        return true
                    } else if (request?.url.toString().contains("mailto:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString()))
                        try {
                            view!!.context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                        return true
                    } else {
                        /* Any other link is loaded inside this WebView. */
                        view?.loadUrl(request?.url.toString())
                    }
                    return false
                }

                // Since API 23 this also fires for failed subresources, so only a failed main-frame
                // request hides the page and shows the error text.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    if (request != null && !request.isForMainFrame) return
                    try {
                        // Handle the error
                        (findCachedView(R.id.webviewHealthConnectPrivacyPolicy) as? WebView)?.invisible()
                        (findCachedView(R.id.tvError) as TextView).visible()
                    } catch (e: Exception) {
                    }
                }

                // Shown on every page start and hidden again in onPageFinished, so navigation
                // inside the WebView shows the progress bar too.
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    (findCachedView(R.id.progressTermsLoading) as? ProgressBar)?.visible()
                }
            }

        (findCachedView(R.id.webviewHealthConnectPrivacyPolicy) as WebView).loadUrl(
            "https://documents.healthapp.example/" + (getString(R.string.elravo_google_health_connect_privacy_policy)).toString(),
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Returns the view with this id from the cache, or finds and caches it. Returns null when the
     * content view has no such id.
     */
    fun findCachedView(
        cacheId: Int,
    ): View? {
        // Access the cache using the requested cacheId
        var cachedView = viewCache[cacheId]

        // If the cachedView is not found in the cache (cachedView is null)
        if (cachedView == null) {
            // Call the findViewById function using the cacheId
            cachedView = findViewById(cacheId)

            // If the newly found view is not null, add it to the cache for future access
            if (cachedView != null) {
                viewCache[cacheId] = cachedView
            } else {
                return null
            }
        }

        // Return the cachedView (whether it was found in the cache or just newly found)
        return cachedView
    }
}

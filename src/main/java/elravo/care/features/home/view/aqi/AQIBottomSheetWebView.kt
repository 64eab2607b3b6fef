/*
 * Hosts a web page inside a bottom-sheet dialog and keeps the sheet's drag behaviour in step with
 * the page. The constructor inflates the web view layout and makes this view the dialog's content.
 * It then sizes and watches the sheet, and sets up the web view's settings, a JavaScript bridge,
 * the clients and a scroll listener. The page calls the bridge to report whether it is scrolled or
 * at its top, and the sheet callback reads that flag to decide whether a drag may move the sheet.
 * Callers load a page and open the dialog through showUrl.
 */
package elravo.care.features.home.view.aqi

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import elravo.care.R
import elravo.care.utils.applyDarkMode
import elravo.care.utils.findActivity
import elravo.care.widgets.bottomsheetwebview.ObservableWebView

@SuppressLint("ViewConstructor")
class AQIBottomSheetWebView(context: Context) : FrameLayout(context) {

    /**
     * Lookups by view id; only non-null results are stored, so an id that is not found is searched
     * again on each call.
     */
    private val viewCache = LinkedHashMap<Int, View?>()
    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    /**
     * Set from the page through the bridge; while true, a drag that starts on the sheet is turned
     * back into the expanded state.
     */
    private var onScroll: Boolean = false
    private var onTop: Boolean = true
    private var mCurrentWebViewScrollY : Int = 0


    init {
        inflate(context, R.layout.webview_view, this)
        // Clearing the background of the dialog's sheet container leaves only this view's content
        // visible.
        mBottomSheetDialog.setContentView(this)
        mBottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        // Peek height spans the full screen height
        if (parent is View) {
            // Runs only if setContentView attached this view to a parent; BottomSheetBehavior.from
            // reads the behaviour from that parent's layout params.
            val parentView = parent as View
            val bottomSheetBehavior: BottomSheetBehavior<View> =
                BottomSheetBehavior.from(parentView)
            val displayMetrics = DisplayMetrics()
            val activity = context.findActivity() as Activity
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Multiplying by 1f and truncating leaves the pixel count unchanged, so a
            // 2400-pixel-high display gives a peek height of 2400.
            bottomSheetBehavior.peekHeight = (displayMetrics.heightPixels * 1f).toInt()

            bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // While the page reports it is scrolled, a starting drag is forced back to
                    // expanded so the sheet stays open; after the page calls ontop, drags move the
                    // sheet normally.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING && onScroll) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Swiping the sheet fully away cancels the dialog as well.
                        dismissSheet()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }


        (findCachedViewById(R.id.webView) as ObservableWebView).let {
            with(it.settings) {
                // JavaScript must be on for the page to call the Android bridge added below.
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            applyDarkMode(it)
        }



        (findCachedViewById(R.id.webView) as ObservableWebView).addJavascriptInterface(
            WebAppInterface(),
            "Android"
        )

        (findCachedViewById(R.id.webView) as ObservableWebView).webChromeClient =
            WebChromeClient()
        (findCachedViewById(R.id.webView) as ObservableWebView).webViewClient =
            object : WebViewClient() {
                // Every link the page follows is loaded in this same web view; returning true
                // tells the WebView the request was handled here.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    view.loadUrl(request.url.toString())
                    return true
                }
            }

        (findCachedViewById(R.id.webView) as ObservableWebView).setOnScrollChangedCallback(object : ObservableWebView.OnScrollChangeListener{
            override fun onScrolled(scrollY: Int) {
                mCurrentWebViewScrollY = scrollY
            }
        })

    }




    /**
     * Exposed to the page's JavaScript as Android.onscroll(), Android.ontop() and
     * Android.ondismiss(); the WebView calls these on a background thread, not the main thread.
     */
    inner class WebAppInterface() {

        @JavascriptInterface
        fun onscroll() {
            Log.e("XXCOP", "Scrolling")
            onScroll = true
            onTop = false
        }

        @JavascriptInterface
        fun ontop() {
            Log.e("XXCOP", "ontop")
            onTop = true
            onScroll = false
        }

        @JavascriptInterface
        fun ondismiss() {
            Log.e("XXCOP", "dismiss")
            // Posting to the view's handler moves the dialog cancel onto the main thread, where
            // dialog calls must run.
            handler.post {
                dismissSheet()
            }
        }
    }

    /**
     * Each call replaces the web view's current page and then opens the dialog.
     */
    fun showUrl(url: String) {
        (findCachedViewById(R.id.webView) as ObservableWebView).loadUrl(url)
        mBottomSheetDialog.show()
    }

    fun findCachedViewById(viewId: Int): View? {
        var view: View? = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    fun dismissSheet() {
        // cancel dismisses the dialog and also fires any cancel listener set on it.
        mBottomSheetDialog.cancel()
    }
}

/*
 * Shows a web page in a bottom sheet dialog over the home screen and reports back when it closes.
 * The constructor inflates the layout into this view, makes it the dialog content, configures the
 * WebView and wires the back button. showUrl then loads a page and shows the dialog. The page
 * talks back through the JavaScript object "Android", reporting scrolling, reaching the top,
 * completion or a dismiss request, and these calls set the flags this class keeps. Closing through
 * dismissDialog cancels the dialog, so the cancel listener tells the HomeFragment whether the
 * trigger was completed.
 */
package elravo.care.features.home.view.homefeed.trigger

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
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Objects
import elravo.care.R
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.utils.applyDarkMode
import elravo.care.utils.findActivity
import elravo.care.widgets.bottomsheetwebview.ObservableWebView

@SuppressLint("ViewConstructor")
class TriggerBottomSheetWebView(
    context: Context,
    onTriggerBackPressedListener: HomeFragment,
    location: String?
) :
    FrameLayout(
        context
    ) {
    /**
     * Created with the view and owned by it; showUrl and dismissDialog both act on this one
     * dialog.
     */
    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    private var mCurrentWebViewScrollY = 0
    private var onTriggerBackPressedListener: OnTriggerBackPressedListener? = null
    private var onTop: Boolean = false
    /**
     * Starts false and becomes true only when the page calls triggerdone, which then closes the
     * sheet, so the listener sees true only for a completed trigger.
     */
    private var isTriggerDone: Boolean = false
    /**
     * Set by the page's scroll and top reports and read through isScrolling by the sheet callback.
     */
    private var onScroll: Boolean = false

    init {
        this.onTriggerBackPressedListener = onTriggerBackPressedListener
        onTop = true
        View.inflate(context, R.layout.trigger_bottom_sheet_webview, this)
        // The content has to be set before design_bottom_sheet is looked up, since that container
        // lives in the dialog's window. Clearing its background leaves only the inflated layout
        // drawn.
        mBottomSheetDialog.setContentView(this)
        val d = mBottomSheetDialog.window
        if (d != null) {
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }
        // Back press, outside tap and dismissDialog all end in cancel, so each of them reaches
        // notifyBackPressed.
        mBottomSheetDialog.setOnCancelListener { notifyBackPressed() }

        // The behavior is set up only when setContentView has given this view a parent View.
        if (parent is View) {
            val parentView1 = parent as View
            val behavior =
                BottomSheetBehavior.from(parentView1)
            val displayMetrics = DisplayMetrics()
            (context.findActivity() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            // The factor 1.0 makes the peek height the full screen height. For example, a 2340 px
            // tall display gives 2340, so the sheet opens fully.
            behavior.peekHeight = (displayMetrics.heightPixels * 1.0f).toInt()
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // While the page reports that it is scrolling, a drag is pushed back to
                    // expanded, so the gesture moves the page rather than the sheet.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING && isScrolling) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        findViewById<ObservableWebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<ObservableWebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<ObservableWebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_DEFAULT
        applyDarkMode(findViewById(R.id.webView))
        // Exposes WebAppInterface to page scripts under the name "Android"; JavaScript has to be
        // enabled above for it to be reachable.
        findViewById<ObservableWebView>(R.id.webView).addJavascriptInterface(
            WebAppInterface(),
            "Android"
        )
        findViewById<ObservableWebView>(R.id.webView).webChromeClient = WebChromeClient()
        findViewById<ObservableWebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // Every link the page follows loads in this same WebView, and returning true keeps the
            // system from handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                view.loadUrl(request.url.toString())
                return true
            }
        }

        findViewById<ObservableWebView>(R.id.webView).setOnScrollChangedCallback(object :
            ObservableWebView.OnScrollChangeListener {
            override fun onScrolled(scrollYPos: Int) {
                // Keeps the latest vertical scroll offset reported by ObservableWebView.
                setWebViewScrollY(scrollYPos)
            }
        })
        findViewById<FrameLayout>(R.id.layChatFaqBack).setOnClickListener { dismissDialog() }
        // A null location leaves the label empty.
        findViewById<TextView>(R.id.tvLocation).text = location
    }

    /**
     * Call this after construction; the page starts loading just before the dialog appears.
     */
    fun showUrl(url: String) {
        findViewById<ObservableWebView>(R.id.webView).loadUrl(url)
        mBottomSheetDialog.show()
    }

    /**
     * Uses cancel rather than dismiss so the cancel listener runs and the listener hears of this
     * close.
     */
    fun dismissDialog() {
        mBottomSheetDialog.cancel()
    }

    private fun setScrolling(onScroll: Boolean) {
        this.onScroll = onScroll
    }

    private fun setWebViewScrollY(mCurrentWebViewScrollY: Int) {
        this.mCurrentWebViewScrollY = mCurrentWebViewScrollY
    }

    private val isScrolling: Boolean
        get() = onScroll

    private fun setOnTop(onTop: Boolean) {
        this.onTop = onTop
    }

    /**
     * Passes the completion flag as it stands at close time.
     */
    private fun notifyBackPressed() {
        if (onTriggerBackPressedListener != null) {
            onTriggerBackPressedListener!!.onTriggerBackPressed(isTriggerDone)
        }
    }

    // Called from the page's JavaScript through the "Android" interface
    inner class WebAppInterface {
        @JavascriptInterface
        fun ondismiss() {
            Log.e("XXCOP", "dismiss")
            // JavascriptInterface methods run on a WebView background thread, so the dialog is
            // closed by posting to the view's handler on the main thread.
            handler.post { dismissDialog() }
        }

        @JavascriptInterface
        fun onscroll() {
            Log.e("XXCOP", "Scrolling")
            // Scrolling and at-top are kept as opposite states: each report sets one and clears
            // the other.
            setScrolling(true)
            setOnTop(false)
        }

        @JavascriptInterface
        fun ontop() {
            Log.e("XXCOP", "ontop")
            setOnTop(true)
            setScrolling(false)
        }

        @JavascriptInterface
        fun triggerdone() {
            Log.e("XXCOP", "done")
            // Set before dismissDialog so that notifyBackPressed reports true.
            isTriggerDone = true
            Objects.requireNonNull(mBottomSheetDialog)
            dismissDialog()
        }
    }
}

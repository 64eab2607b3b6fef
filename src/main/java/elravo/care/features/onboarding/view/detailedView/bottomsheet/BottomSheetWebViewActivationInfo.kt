/*
 * Shows a web page in a bottom-sheet dialog that fills 95% of the screen height, under a fixed
 * "how to activate" heading. Construction inflates the layout into this view and makes this view
 * the dialog's content. It sizes the sheet and sets up the WebView with JavaScript, DOM storage,
 * cache-first loading and a script bridge named "Android". The page calls that bridge to report
 * whether its content is scrolling, and the sheet callback reads this flag while the user drags.
 * showUrl loads a page and opens the dialog. The heading's back button and the hardware back key
 * step back through web history first and cancel the dialog only when there is no history left.
 */
package elravo.care.features.onboarding.view.detailedView.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.KeyEvent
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
import elravo.care.R
import elravo.care.utils.applyDarkMode
import elravo.care.widgets.bottomsheetwebview.ObservableWebView

/**
 * The constructor needs an Activity as well as a Context, so the view has no standard inflation
 * constructor and can only be created in code.
 */
@SuppressLint("ViewConstructor")
class BottomSheetWebViewActivationInfo(
    context: Context,
    private val mActivity: Activity
) :
    FrameLayout(context) {

    /**
     * Found views are kept by id so repeated lookups skip findViewById; a lookup that finds
     * nothing is not stored and is tried again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    fun getCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
    private var onTop = true
    /**
     * Written by WebAppInterface, whose methods the WebView calls off the main thread, and read by
     * the sheet callback on the main thread, so the write must be visible across threads.
     */
    @Volatile
    private var onScroll = false
    /**
     * Owned by this view: this view becomes its content in init, and handleBackPress and
     * handleKeyEvent cancel it.
     */
    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    private var mCurrentWebViewScrollY = 0

    init {
        // The layout's children are attached to this FrameLayout, so every getCachedView call
        // below depends on this running first.
        View.inflate(
            context,
            R.layout.bottom_sheet_web_view,
            this@BottomSheetWebViewActivationInfo
        )
        // This has to run before parent is read below, because this view only gets a parent once
        // the dialog wraps it.
        mBottomSheetDialog.setContentView(this@BottomSheetWebViewActivationInfo)
        // Clears the sheet container's default background so only this layout's own background
        // shows.
        mBottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        mBottomSheetDialog.window?.setWindowAnimations(R.style.DialogAnimation)
        (getCachedView(R.id.txvChatFaqHeading) as TextView).text = context.getString(
            R.string.how_to_activate
        )
        // If there is no parent, the sheet keeps its default height and no drag callback is added.
        val bottomView = parent as? View
        if (bottomView != null) {
            val behavior = BottomSheetBehavior.from(bottomView)
            val layoutParams = bottomView.layoutParams
            // For example, a 2000 px screen gives 2000 * 0.95 = 1900 px for both the height and
            // the maximum height.
            layoutParams.height = (getScreenHeight() * 0.95f).toInt()
            behavior.setMaxHeight((getScreenHeight() * 0.95f).toInt())
            bottomView.layoutParams = layoutParams
            behavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Keep the sheet expanded while the page content is being scrolled
                        if (newState ==
                            BottomSheetBehavior.STATE_DRAGGING
                        ) {
                            // While the page reports that it is scrolling, a drag snaps the sheet
                            // back to expanded, so the gesture scrolls the page instead of
                            // collapsing the dialog.
                            if (onScroll) {
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }

                    override fun onSlide(
                        bottomSheet: View,
                        slideOffset: Float
                    ) {
                    }
                }
            )
        }

        (getCachedView(R.id.webView) as ObservableWebView).settings.javaScriptEnabled = true
        (getCachedView(R.id.webView) as ObservableWebView).settings.setDomStorageEnabled(true)
        (getCachedView(R.id.webView) as ObservableWebView).settings.cacheMode =
            WebSettings.LOAD_CACHE_ELSE_NETWORK
        applyDarkMode(getCachedView(R.id.webView) as ObservableWebView)
        (getCachedView(R.id.webView) as ObservableWebView).addJavascriptInterface(
            WebAppInterface(),
            "Android"
        )
        (getCachedView(R.id.webView) as ObservableWebView).webChromeClient = WebChromeClient()
        (getCachedView(R.id.webView) as ObservableWebView).webViewClient =
            object : WebViewClient() {
                // Every navigation is loaded into this same WebView, and returning true marks it
                // as handled, so links never open another app.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    view.loadUrl(request.url.toString())
                    return true
                    // Leave this WebView to load the URL
                }
            }
        (getCachedView(R.id.webView) as ObservableWebView).apply {
            setOnScrollChangedCallback(
                object : ObservableWebView.OnScrollChangeListener {
                    override fun onScrolled(scrollY: Int) {
                        // Keeps the last vertical scroll position reported by the web view.
                        mCurrentWebViewScrollY = scrollY
                    }
                }
            )
        }
        (getCachedView(R.id.layChatFaqBack) as FrameLayout).setOnClickListener {
            // Does the same as the hardware back key: go back a page if possible, otherwise close
            // the dialog.
            handleBackPress(this@BottomSheetWebViewActivationInfo)
        }

        mBottomSheetDialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(
                dialogInterface: DialogInterface?,
                keyCode: Int,
                keyEvent: KeyEvent
            ): Boolean {
                // Returning true consumes the key, so the dialog does not run its own back
                // handling.
                return handleKeyEvent(this@BottomSheetWebViewActivationInfo, keyCode, keyEvent)
            }
        })
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // heightPixels is the height of the default display in pixels, taken from the activity's
        // window manager.
        mActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Loads the page before showing the dialog; calling it again reuses the same dialog and
     * WebView.
     */
    fun showUrl(url: String) {
        (getCachedView(R.id.webView) as ObservableWebView).loadUrl(url)
        mBottomSheetDialog.show()
    }

    /**
     * Receives scroll-state calls from the page's script; each call sets one flag and clears the
     * other.
     */
    inner class WebAppInterface {
        @JavascriptInterface
        fun ontop() {
            onTop = true
            onScroll = false
        }

        @JavascriptInterface
        fun onscroll() {
            onScroll = true
            onTop = false
        }
    }

    companion object {
        // Also reached from the shared click and key dispatchers.
        fun handleBackPress(bottomSheetWebViewActivationNumber: BottomSheetWebViewActivationInfo) {
            if ((bottomSheetWebViewActivationNumber.getCachedView(R.id.webView) as ObservableWebView).canGoBack()) {
                (bottomSheetWebViewActivationNumber.getCachedView(R.id.webView) as ObservableWebView).goBack()
            } else {
                bottomSheetWebViewActivationNumber.mBottomSheetDialog.cancel()
            }
        }

        /**
         * Handles only the back key, and only when it is released. Since both the press and the
         * release arrive here, this makes one press act once.
         */
        fun handleKeyEvent(
            bottomSheetWebViewActivationNumber: BottomSheetWebViewActivationInfo,
            keyCode: Int,
            keyEvent: KeyEvent
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action ==
                KeyEvent.ACTION_UP
            ) {
                if ((bottomSheetWebViewActivationNumber.getCachedView(R.id.webView) as ObservableWebView).canGoBack()) {
                    (bottomSheetWebViewActivationNumber.getCachedView(R.id.webView) as ObservableWebView).goBack()
                } else {
                    bottomSheetWebViewActivationNumber.mBottomSheetDialog.cancel()
                }
                return true
            }
            // Any other key or action is passed on to the dialog's default handling.
            return false
        }
    }
}

/*
 * Shows a web page inside a bottom-sheet dialog whose content is this view, and reports to a
 * listener when the sheet is cancelled. The constructor inflates the layout and attaches it to the
 * dialog, then sets up the sheet behaviour and the WebView. loadUrlAndShow then loads a page and
 * opens the dialog. JavaScript in the page calls WebAppInterface methods to set the shared scroll
 * and completion flags, which the sheet callback and the cancel listener read. Back navigation
 * steps through WebView history first and cancels the dialog only when none is left, and each
 * cancel passes the completion flag to the listener.
 */
package elravo.care.widgets.bottomsheetwebview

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
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import elravo.care.R
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.utils.applyDarkMode
import elravo.care.utils.findActivity

@SuppressLint("ViewConstructor")
class BottomSheetWebView : FrameLayout {
  /**
   * Cancelling this dialog from handleBack, from dismiss, or by the back key or a touch outside
   * fires the cancel listener set in the constructor.
   */
  internal val mBottomSheetDialog: BottomSheetDialog
  private var onQuesBackPressedListener: OnQuestionaireBackPressedListener? = null
  @Volatile private var onTop = false
  /**
   * Written from the page's JavaScript thread and read by the sheet callback on the UI thread,
   * hence volatile.
   */
  @Volatile private var onScroll = false
  private var mCurrentWebViewScrollY = 0
  /**
   * Becomes true once the page calls doneQuestionaire and is never reset here; its value at cancel
   * time is what the listener receives.
   */
  @Volatile private var isQuestionaireDone = false

  /**
   * The second argument is stored as the back-press listener, so the fragment passed must
   * implement that listener interface.
   */
  constructor(
    context: Context,
    onQuesBackPressedListener: HomeFragment
  ) : super(context) {
    mBottomSheetDialog = BottomSheetDialog(context)
    this.onQuesBackPressedListener = onQuesBackPressedListener
    onTop = true

    // Inflation must come first, because setContentView and every findViewById below depend on the
    // inflated children.
    inflate(context, R.layout.view_bottomsheet_webview, this)
    mBottomSheetDialog.setContentView(this)
    val bottomSheetView: View? =
      mBottomSheetDialog.window?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
    // Clears the Material sheet container's background so that only the inflated layout's own
    // drawing shows.
    bottomSheetView?.run { setBackgroundResource(android.R.color.transparent) }
    // Routes every cancel path into the single listener report.
    mBottomSheetDialog.setOnCancelListener {
      onQuestionaireBackPressed()
    }

    // The parent exists only after setContentView; if it is not a View, the sheet behaviour is
    // left unconfigured.
    val parentView = parent as? View
    parentView?.run {
      val behavior = BottomSheetBehavior.from(this)
      val displayMetrics = DisplayMetrics()
      val activity = context.findActivity() as Activity
      activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
      // Peek height equals the full display height in pixels, so a 1920 px tall screen gives a
      // 1920 px peek and the sheet opens at full height.
      behavior.peekHeight =
        (displayMetrics.heightPixels * 1.0f).toInt()

      behavior.addBottomSheetCallback(object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
          // Keep the sheet expanded while the page content is being scrolled
          if (newState == STATE_DRAGGING) {
            // onScroll is true after the page reported scrolling and false after it reported being
            // at its top, so a drag is forced back to expanded unless the page is at its top.
            if (onScroll) {
              behavior.state = STATE_EXPANDED
            }
          }
        }

        override fun onSlide(
          bottomSheet: View,
          slideOffset: Float
        ) {
        }
      })
    }

    findViewById<ObservableWebView>(R.id.webView).settings.javaScriptEnabled =
      true
    findViewById<ObservableWebView>(R.id.webView).settings.domStorageEnabled =
      true
    findViewById<ObservableWebView>(R.id.webView).settings.cacheMode =
      WebSettings.LOAD_DEFAULT
    applyDarkMode(findViewById<ObservableWebView>(R.id.webView))
    // Exposes WebAppInterface to page scripts as the global object Android, for example
    // Android.ontop().
    findViewById<ObservableWebView>(R.id.webView).addJavascriptInterface(
      WebAppInterface(),
      "Android"
    )
    findViewById<ObservableWebView>(R.id.webView).webChromeClient =
      WebChromeClient()

    findViewById<ObservableWebView>(R.id.webView).webViewClient =
      object : WebViewClient() {
        // Loads every navigation in this same WebView, and returning true stops the default
        // handling, so links stay in the sheet and build the history that handleBack walks.
        override fun shouldOverrideUrlLoading(
          view: WebView,
          request: WebResourceRequest
        ): Boolean {
          view.loadUrl(request.url.toString())
          return true
        }
      }

    // Records the latest vertical offset reported by ObservableWebView.
    findViewById<ObservableWebView>(R.id.webView).setOnScrollChangedCallback(object : ObservableWebView.OnScrollChangeListener {
      override fun onScrolled(scrollY: Int) {
        mCurrentWebViewScrollY = scrollY
      }
    })

    findViewById<FrameLayout>(R.id.layChatFaqBack).setOnClickListener {
      handleBack()
    }
  }

  /**
   * Goes one page back in WebView history if possible; otherwise it cancels the dialog, which
   * triggers the cancel listener and so the back-press report.
   */
  internal fun handleBack() {
    if (findViewById<ObservableWebView>(R.id.webView).canGoBack()) {
      findViewById<ObservableWebView>(R.id.webView).goBack()
    } else {
      mBottomSheetDialog.cancel()
    }
  }

  /**
   * Starts the load before showing, so the page may still be loading when the sheet appears.
   */
  fun loadUrlAndShow(url: String) {
    findViewById<ObservableWebView>(R.id.webView).loadUrl(url)
    mBottomSheetDialog.show()
  }

  fun dismiss() {
    mBottomSheetDialog.cancel()
  }

  /**
   * Passes whether the page has called doneQuestionaire, and does nothing when no listener is set.
   */
  private fun onQuestionaireBackPressed() {
    if (onQuesBackPressedListener != null)
      onQuesBackPressedListener!!.onQuestionaireBackPressed(isQuestionaireDone)
  }

  /**
   * Page JavaScript calls these methods on a WebView background thread, not the UI thread, which
   * is why the shared flags are volatile.
   */
  inner class WebAppInterface {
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
    fun doneQuestionaire() {
      isQuestionaireDone = true
    }

    @JavascriptInterface
    fun ondismiss() {
    // handleBack touches the WebView and the dialog, so it is posted to this view's UI-thread
    // handler.
    handler.post {
       handleBack()
    }
    }

  }
}

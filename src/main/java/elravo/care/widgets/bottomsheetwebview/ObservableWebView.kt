/*
 * A WebView that forwards the new vertical offset of each scroll change to one optional listener,
 * which setOnScrollChangedCallback sets or clears with null.
 */
package elravo.care.widgets.bottomsheetwebview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    private var onScrollChangedCallback: OnScrollChangeListener? = null

    /**
     * Runs the base handling first, then reports t, the new top scroll offset in pixels.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
      super.onScrollChanged(l, t, oldl, oldt)
      if (onScrollChangedCallback != null) onScrollChangedCallback!!.onScrolled(t)
  }

  fun setOnScrollChangedCallback(
    scrollChangedCallback: OnScrollChangeListener?
  ) {
    onScrollChangedCallback = scrollChangedCallback
  }

  interface OnScrollChangeListener {
    fun onScrolled(scrollY: Int)
  }
}

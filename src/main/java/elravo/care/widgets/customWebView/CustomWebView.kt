package elravo.care.widgets.customWebView

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView used for the terms and privacy pages. It keeps the scroll gesture while the page can
 * scroll, so a surrounding bottom sheet does not take it.
 */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // At the top edge the parent may take the drag again.
        parent?.requestDisallowInterceptTouchEvent(!clampedY || scrollY > 0)
    }
}

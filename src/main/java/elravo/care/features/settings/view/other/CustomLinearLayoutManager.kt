/*
 * A vertical list layout manager whose vertical scrolling can be switched off through
 * disableScroll; the shown code has no call that turns it back on.
 */
package elravo.care.features.settings.view.other

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

open class CustomLinearLayoutManager(context: Context) :
    LinearLayoutManager(context) {
    private var isScrollEnabled = true

    fun disableScroll() {
        isScrollEnabled = false
    }

    // Scrolling is allowed only until it has been disabled
    final override fun canScrollVertically(): Boolean {
        return isScrollEnabled && super.canScrollVertically()
    }
}

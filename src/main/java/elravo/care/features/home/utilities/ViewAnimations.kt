package elravo.care.features.home.utilities

import android.view.View

/**
 * Shows the view by fading it in, or fades it out and then sets the given visibility (GONE or
 * INVISIBLE), over 300 ms. A fade in progress is replaced by the new one.
 */
fun View.animateVisibilityWithFade(visibility: Int) {
    animate().cancel()
    if (visibility == View.VISIBLE) {
        alpha = 0f
        this.visibility = View.VISIBLE
        animate().alpha(1f).setDuration(300L).setListener(null)
    } else {
        animate().alpha(0f).setDuration(300L).withEndAction {
            this.visibility = visibility
            alpha = 1f
        }
    }
}

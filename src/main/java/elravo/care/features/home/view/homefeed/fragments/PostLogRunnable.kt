package elravo.care.features.home.view.homefeed.fragments

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R

/**
 * Clears the post-logging overlay when it is still visible, otherwise hands
 * over to the companion.
 */
class PostLogRunnable(private val fragment: HomeFragment) : Runnable {

    override fun run() {
        // The view may be gone when this fires; a null view counts as not visible and goes to the
        // companion.
        if (fragment.view?.findViewById<ConstraintLayout>(R.id.cnslPostLogging)?.visibility == View.VISIBLE) {
            fragment.hidePostLoggingView()
        } else {
            HomeFragment.onPostLoggingNotVisible()
        }
    }
}

/*
 * Applies a fixed alpha to a TextView each time it runs.
 */
package elravo.care.utils

import android.widget.TextView

class AlphaAnimRunnable(private val view: TextView, private val alpha: Float) : Runnable {
    override fun run() {
        view.alpha = alpha
    }
}

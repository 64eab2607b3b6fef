/*
 * On animation start, kind 0 notifies ClapFAB about its own view, and any other kind makes the
 * view visible through the setVisible extension.
 */
package app.ui.touch

import android.view.View
import com.github.florent37.viewanimator.AnimationListener
import elravo.care.features.magazine.clapfab.ClapFAB
import elravo.care.utils.setVisible

class VisibilityAnimationListener(
    private val view: View,
    private val kind: Int
) : AnimationListener.Start {

    override fun onStart() {
        when (kind) {
            0 -> ClapFAB.onAnimationStarted(view as ClapFAB)
            else -> {
                val view = (view)
                view.setVisible()
            }
        }
    }
}

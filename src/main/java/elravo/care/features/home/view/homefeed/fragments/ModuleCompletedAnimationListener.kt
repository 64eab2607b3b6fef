/*
 * Fades the module-completed overlay out once its animation ends or is cancelled, looking the
 * overlay up through the fragment's view on each callback.
 */
package elravo.care.features.home.view.homefeed.fragments

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R
import elravo.care.features.home.utilities.animateVisibilityWithFade

/**
 * Animator listener for the module-completed overlay.
 */
class ModuleCompletedAnimationListener(private val fragment: HomeFragment) : Animator.AnimatorListener {
    override fun onAnimationEnd(p0: Animator) {
        fragment.requireView().findViewById<ConstraintLayout>(R.id.clModuleComplete).animateVisibilityWithFade(View.GONE)
    }
    /**
     * A cancelled animation also hides the overlay, so it doesn't stay on screen; requireView
     * throws if the fragment has no view.
     */
    override fun onAnimationCancel(p0: Animator) {
        fragment.requireView().findViewById<ConstraintLayout>(R.id.clModuleComplete).animateVisibilityWithFade(View.GONE)
    }
    override fun onAnimationStart(p0: Animator) {}
    override fun onAnimationRepeat(p0: Animator) {}
}

/*
 * Chains two animations: when the watched one ends, shows the slider thumb view and starts the
 * given ValueAnimator, so that animator runs only after the first finishes.
 */
package elravo.care.features.logging.insights

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import elravo.care.utils.visible

internal class SliderThumbEndListener(private val activity: CareyInsightActivity, private val animator: ValueAnimator) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.lvSliderThumb.visible()
        animator.start()
    }
}

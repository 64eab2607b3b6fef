/*
 * Starts two property animators when a view animation ends, animatorRef first and then animator,
 * so both begin together once the view animation finishes.
 */
package elravo.care.features.logging.insights.bindings

import android.animation.ValueAnimator
import android.view.animation.Animation

class ActivityProgressAnimationListener(
    private val animatorRef: ValueAnimator,
    private val animator: ValueAnimator
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        animatorRef.start()
        animator.start()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // No-op
    }
}

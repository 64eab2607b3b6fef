/*
 * Chains a view animation into the next stage. When it ends, the given animator starts and the
 * holder's three insight text views all begin the same fade animation.
 */
package elravo.care.features.logging.insights.bindings

import android.animation.ValueAnimator
import android.view.animation.Animation
import elravo.care.features.logging.insights.bindings.InsightActivityRVAdapter.CareyL1ViewHolder

class InitViewsAnimationListener(
    private val animator: ValueAnimator,
    private val holder: CareyL1ViewHolder,
    private val fadeAnimation: Animation
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }
    /**
     * The work is done only on end, so the text views stay still until the first animation
     * completes.
     */
    override fun onAnimationEnd(animation: Animation?) {
        animator.start()
        holder.binding.tvDiaryScripts.startAnimation(fadeAnimation)
        holder.binding.tvInsightAlias.startAnimation(fadeAnimation)
        holder.binding.tvInsightValue.startAnimation(fadeAnimation)
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}

/*
 * Starts the slider animators after a view animation ends, running as many level animators as the
 * level reaches. lowAnimator starts in every case, with a duration that grows with the level: 200,
 * 400 or 800 ms. Recommended also starts recommendedAnimator. Any other level additionally chains
 * highAnimator to start when recommendedAnimator ends.
 */
package elravo.care.features.logging.insights.bindings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.Animation

class SliderChainAnimationListener(
    private val level :String,
    private val lowAnimator: ValueAnimator,
    private val recommendedAnimator: ValueAnimator,
    private val highAnimator: ValueAnimator
) : Animation.AnimationListener{
    override fun onAnimationStart(animation: Animation) {
        // no-op
    }

    override fun onAnimationEnd(animation: Animation) {

        when(level){
            "low" ->{
                lowAnimator.setDuration(200L)
            }
            "recommended"->{
                recommendedAnimator.start()
                lowAnimator.setDuration(400L)
            }
            else-> {
                // Every level string other than "low" and "recommended" takes this branch, not
                // only "high".
                recommendedAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator) {
                        highAnimator.start()
                    }
                })
                recommendedAnimator.start()
                lowAnimator.setDuration(800L)
            }
        }
        // The duration is set in each branch before this start, so it applies to this run.
        lowAnimator.start()

    }

    override fun onAnimationRepeat(animation: Animation) {
        // no-op
    }
}

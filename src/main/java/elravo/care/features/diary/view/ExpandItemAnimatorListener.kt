/*
 * Animator update listener that turns an expand arrow in proportion to the animation's progress.
 */
package elravo.care.features.diary.view

import android.animation.ValueAnimator
import android.widget.ImageView
import java.util.Objects

class ExpandItemAnimatorListener(
            private val fragment: DiaryFragmentNew,
            private val arrowView: ImageView?,
        ) : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Throws ClassCastException if the animator does not produce Float values.
                val value = animation.animatedValue as Float
                Objects.requireNonNull(fragment)
                // Rotates the arrow up to half a turn
                val rotation = 180 * value
                // A value of 0.5 gives 90 degrees and 1.0 gives 180; a null arrow view is skipped.
                arrowView?.setRotation(rotation)
            }
        }

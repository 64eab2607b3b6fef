/*
 * When a slider animation ends, clears the slider's secondary progress and puts the pointer
 * drawable above the label that matches the level. "low" marks tvLess, "recommended" marks
 * tvNormal, and any other string marks tvHigh.
 */
package elravo.care.features.logging.insights

import elravo.care.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.content.ContextCompat

internal class SliderLevelEndListener(private val activity: CareyInsightActivity, private val level: String) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Clears the secondary track fill, so only the primary progress shows after the animation.
        activity.sbSlider.secondaryProgress = 0
        // Matching is exact, so "Low" or "high" falls to else and marks tvHigh. Pointers already
        // set on other labels are not removed here, and the top drawable replaces any left, right
        // or bottom drawables on the label.
        when (level) {
            "low" -> {
                activity.tvLess.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(activity, R.drawable.ic_slider_pointer),
                    null, null
                )
            }
            "recommended" -> {
                activity.tvNormal.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(activity, R.drawable.ic_slider_pointer),
                    null, null
                )
            }
            else -> {
                activity.tvHigh.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    ContextCompat.getDrawable(activity, R.drawable.ic_slider_pointer),
                    null, null
                )
            }
        }
    }
}

package app.callbacks2

import android.animation.ValueAnimator
import android.widget.LinearLayout
import elravo.care.R
import elravo.care.features.chat.view.CareHistorySearchActivity

/**
 * Moves the search bar of [activity] to the animated Y value; both kinds do the same.
 */
public class SearchBarAnimatorListener(
    val activity: CareHistorySearchActivity,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The animator must produce Int values. A float animator makes this cast throw.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = animator.animatedValue as Int
                // Sets the bar's visual Y in pixels. For example, a value of 120 puts its top 120
                // px below the parent's top.
                activity.findViewById<LinearLayout>(R.id.llsearch).y = value.toFloat()
            }
            else -> {
                val value = animator.animatedValue as Int
                activity.findViewById<LinearLayout>(R.id.llsearch).y = value.toFloat()
            }
        }
    }
}

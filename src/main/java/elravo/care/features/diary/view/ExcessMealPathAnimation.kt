/*
 * Flies bar from its current x and y along a cubic curve toward anchorView while scaling it from 1
 * to 0.2, with both animations lasting fragment.animationDuration. This is the last move of the
 * excess-meal chain. When the animation stops, a StreaksIntroAnimator takes over. It receives the
 * four remaining views, bar with its start coordinates, progressBar and onEnd, and 1 as its last
 * argument where ProgressBarPathAnimation passes 0.
 */
package elravo.care.features.diary.view

import android.graphics.Path
import android.view.View
import com.github.florent37.viewanimator.ViewAnimator
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.R

class ExcessMealPathAnimation(
    private val bar: CircularProgressBar,
    private val anchorView: View,
    private val fragment: StreaksFragment,
    private val firstView: View,
    private val secondView: View,
    private val thirdView: View,
    private val fourthView: View,
    private val progressBar: CircularProgressBar,
    private val onEnd: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each offset is the bar size divided by 2.5 and truncated, so a 200 px tall bar gives a
        // vertical offset of 80.
        val verticalOffset =
            (bar.height / 2.5).toInt()
        val horizontalOffset =
            (bar.width / 2.5).toInt()

        // End point: the anchor's window position minus the offsets,
        // with y taken relative to the view inside the intro step container.
        val locationArray = IntArray(2).also {
            anchorView.getLocationInWindow(it)
        }

        val xEnd = (locationArray[0] - horizontalOffset).toFloat()
        // Example: anchor window y 1200, offset 80 and widget window y 400 give yEnd = 1200 - 80 -
        // 400 = 720.
        val yEnd =
            (locationArray[1] - verticalOffset).toFloat() - IntArray(2).also {
                fragment.requireView().findViewById<View>(
                    R.id.streaks_intro_step2
                ).findViewById<View>(R.id.healthConnectPermissionWidget).getLocationInWindow(it)
            }[1]

        // The start is read before the animation moves the view, so StreaksIntroAnimator gets the
        // bar's original position.
        val xStart = bar.x
        val yStart = bar.y

        bar.x = xStart
        bar.y = yStart
        ViewAnimator
            .animate(bar)
            .path(Path().apply {
                moveTo(xStart, yStart)
                // The first control point equals the start, and the second divides the coordinate
                // sums by 0.7 and 1.2. For x from 100 to 400 that puts it at 500 / 0.7 ≈ 714,
                // beyond the end, so the curve bows outward.
                cubicTo(xStart, yStart, (xStart + xEnd) / 0.7f, (yStart + yEnd) / 1.2f, xEnd, yEnd)
            })
            .duration(fragment.animationDuration)
            .andAnimate(bar)
            .scale(1f, 0.2f)
            .duration(fragment.animationDuration)
            .start()
            .onStop(
                StreaksIntroAnimator(
                    firstView,
                    fragment,
                    secondView,
                    bar,
                    xStart,
                    yStart,
                    thirdView,
                    fourthView,
                    progressBar,
                    onEnd,
                    1
                )
            )
    }
}

/*
 * Calls setVisible on bar, then flies progressBar along a cubic curve toward anchorView while
 * scaling it from 1 to 0.2 over fragment.animationDuration. This is the last step of the
 * progress-bar chain. The offsets come from progressBar's size, so the target is measured for the
 * moving view. When the animation stops, a StreaksIntroAnimator receives the remaining views,
 * progressBar with its start x and y, bar, onEnd and 0.
 */
package elravo.care.features.diary.view

import android.graphics.Path
import android.view.View
import com.github.florent37.viewanimator.ViewAnimator
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.R
import elravo.care.utils.setVisible

class ProgressBarPathAnimation(
    private val bar: CircularProgressBar,
    private val progressBar: CircularProgressBar,
    private val anchorView: View,
    private val fragment: StreaksFragment,
    private val firstView: View,
    private val secondView: View,
    private val thirdView: View,
    private val fourthView: View,
    private val onEnd: () -> Unit
) : () -> Unit {
    override fun invoke() {
        bar.setVisible()

        // For a 150 px wide bar the horizontal offset is (150 / 2.5).toInt() = 60, which moves the
        // end point 60 px left of the anchor.
        val verticalOffset = (progressBar.height / 2.5).toInt()
        val horizontalOffset = (progressBar.width / 2.5).toInt()

        // End point: the anchor's window position minus the offsets,
        // with y taken relative to the view inside the intro step container.
        val locationArray = IntArray(2).also {
            anchorView.getLocationInWindow(it)
        }

        val xEnd = (locationArray[0] - horizontalOffset).toFloat()
        val yEnd =
            (locationArray[1] - verticalOffset).toFloat() - IntArray(2).also {
                fragment.requireView().findViewById<View>(
                    R.id.streaks_intro_step2
                ).findViewById<View>(R.id.healthConnectPermissionWidget).getLocationInWindow(it)
            }[1]

        // The start is read before the animation moves the view, and StreaksIntroAnimator receives
        // it.
        val xStart = progressBar.x
        val yStart = progressBar.y
        progressBar.x = xStart
        progressBar.y = yStart
        ViewAnimator
            .animate(progressBar)
            .path(Path().apply {
                moveTo(xStart, yStart)
                // A start x of 50 and an end x of 350 put the second control point at 400 / 0.7 ≈
                // 571, past the end, so the curve can swing beyond the end x before it arrives.
                cubicTo(xStart, yStart, (xStart + xEnd) / 0.7f, (yStart + yEnd) / 1.2f, xEnd, yEnd)
            })
            .duration(fragment.animationDuration)
            .andAnimate(progressBar)
            .scale(1f, 0.2f)
            .duration(fragment.animationDuration)
            .start()
            .onStop(
                StreaksIntroAnimator(
                    firstView,
                    fragment,
                    secondView,
                    progressBar,
                    xStart,
                    yStart,
                    thirdView,
                    fourthView,
                    bar,
                    onEnd,
                    0
                )
            )
    }
}

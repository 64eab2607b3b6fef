/*
 * Passes startColor, fragment.progressBarForegroundWidthIntro and a fixed colour to bar, animates
 * bar to 5 percent over 100 ms and, after 100 ms, hands a ProgressBarPathAnimation to
 * postDelayedTask. This is the second step of the progress-bar chain. The bars swap in that step:
 * setVisible is called on progressBar and this bar is the one that travels. firstView becomes the
 * anchor, and second to fifth shift down to first to fourth.
 */
package elravo.care.features.diary.view

import android.view.View
import androidx.core.content.ContextCompat
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.utils.postDelayedTask

class ProgressBarSetupAction(
    private val bar: CircularProgressBar,
    private val fragment: StreaksFragment,
    private val startColor: Int,
    private val progressBar: CircularProgressBar,
    private val firstView: View,
    private val secondView: View,
    private val thirdView: View,
    private val fourthView: View,
    private val fifthView: View,
    private val onEnd: () -> Unit
) : () -> Unit {
    override fun invoke() {
        bar.n(ContextCompat.getColor(fragment.Z1(), startColor))
        bar.o(fragment.progressBarForegroundWidthIntro)
        bar.z(ContextCompat.getColor(fragment.Z1(), EXCESS_MEAL_BAR_BACKGROUND_COLOR))
        bar.p(0.5f)
        bar.D(false)
        bar.setProgressWithAnimation(
            FIRST_BLINK_PERCENTAGE,
            BLINK_DURATION
        )
        // The delay equals the 100 ms animation, so the path move starts as the 5 percent fill is
        // due to end.
        postDelayedTask(
            fragment,
            BLINK_DURATION,
            ProgressBarPathAnimation(
                bar = progressBar,
                progressBar = bar,
                anchorView = firstView,
                fragment = fragment,
                firstView = secondView,
                secondView = thirdView,
                thirdView = fourthView,
                fourthView = fifthView,
                onEnd = onEnd
            )
        )
    }

    companion object {
        private const val FIRST_BLINK_PERCENTAGE = 5f
        private const val BLINK_DURATION = 100L
        private const val EXCESS_MEAL_BAR_BACKGROUND_COLOR = 2131100333
    }
}

/*
 * Passes the companion colours and fragment.progressBarForegroundWidthIntro to bar, animates bar
 * to 5 percent over 100 ms and, after the same 100 ms, hands an ExcessMealPathAnimation to
 * postDelayedTask. This is the fourth step of the excess-meal chain. The views shift by one:
 * firstView becomes the path's anchor, and second to fifth become its first to fourth.
 */
package elravo.care.features.diary.view

import android.view.View
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.utils.postDelayedTask

class ExcessMealStyleAction(
    private val bar: CircularProgressBar,
    private val fragment: StreaksFragment,
    private val firstView: View,
    private val secondView: View,
    private val thirdView: View,
    private val fourthView: View,
    private val fifthView: View,
    private val progressBar: CircularProgressBar,
    private val onEnd: () -> Unit
) : () -> Unit {
    override fun invoke() {
        bar.r(null)
        bar.A(fragment.resources.getColor(EXCESS_MEAL_GRADIENT_COLOR_END))
        bar.n(fragment.resources.getColor(EXCESS_MEAL_GRADIENT_COLOR_START))
        bar.s()

        bar.r(null)
        bar.t(fragment.progressBarForegroundWidthIntro)
        bar.o(fragment.progressBarForegroundWidthIntro)
        bar.p(0.5f)
        bar.setProgressWithAnimation(
            FIRST_BLINK_PERCENTAGE,
            BLINK_DURATION
        )

        // Using BLINK_DURATION as the delay hands over the path move just as the 5 percent
        // animation is due to finish.
        postDelayedTask(
            fragment,
            BLINK_DURATION,
            ExcessMealPathAnimation(
                bar = bar,
                fragment = fragment,
                anchorView = firstView,
                firstView = secondView,
                secondView = thirdView,
                thirdView = fourthView,
                fourthView = fifthView,
                onEnd = onEnd,
                progressBar = progressBar
            )
        )
    }

    companion object {
        private const val EXCESS_MEAL_GRADIENT_COLOR_START = 2131100165
        private const val EXCESS_MEAL_GRADIENT_COLOR_END = 2131100333
        private const val FIRST_BLINK_PERCENTAGE = 5f
        private const val BLINK_DURATION = 100L
    }
}

/*
 * Passes colours, fragment.progressBarForegroundWidthIntro and fixed values to bar, animates it to
 * 20 percent over 300 ms and queues an ExcessMealProgressStyleAction with postDelayedTask. This is
 * the second step of the excess-meal chain. The bars swap in the next step, which calls setVisible
 * on this step's progressBar and works on this bar.
 */
package elravo.care.features.diary.view

import android.view.View
import androidx.core.content.ContextCompat
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.utils.postDelayedTask

class ExcessMealSetupAction(
    private val bar: CircularProgressBar,
    private val fragment: StreaksFragment,
    private val progressBar: CircularProgressBar,
    private val firstView: View,
    private val secondView: View,
    private val thirdView: View,
    private val fourthView: View,
    private val fifthView: View,
    private val onEnd: () -> Unit
) : () -> Unit {
    override fun invoke() {
        bar.n(ContextCompat.getColor(fragment.Z1(), EXCESS_MEAL_GRADIENT_COLOR_END_IN_TOP_HALF))
        bar.o(fragment.progressBarForegroundWidthIntro)
        bar.z(ContextCompat.getColor(fragment.Z1(), EXCESS_MEAL_BAR_BACKGROUND_COLOR))
        bar.p(0.5f)
        bar.D(false)
        bar.setProgressWithAnimation(
            FIRST_BLINK_PERCENTAGE,
            BLINK_DURATION
        )
        // HALF_BLINK_DURATION is 250 ms against a 300 ms fill, so the next step begins about 50 ms
        // before the 20 percent animation ends.
        postDelayedTask(
            fragment,
            HALF_BLINK_DURATION,
            ExcessMealProgressStyleAction(
                bar = progressBar,
                progressBar = bar,
                fragment = fragment,
                firstView = firstView,
                secondView = secondView,
                thirdView = thirdView,
                fourthView = fourthView,
                fifthView = fifthView,
                onEnd = onEnd
            )
        )
    }

    companion object {
        private const val EXCESS_MEAL_BAR_BACKGROUND_COLOR = 2131100333
        private const val FIRST_BLINK_PERCENTAGE = 20f
        private const val BLINK_DURATION = 300L
        private const val HALF_BLINK_DURATION = 250L
        private const val EXCESS_MEAL_GRADIENT_COLOR_END_IN_TOP_HALF = 2131099824
    }
}

/*
 * Passes the companion values to progressBar after calling setVisible on bar, then fills
 * progressBar to 100 over fragment.animationDuration. This is the third step of the excess-meal
 * chain. It then hands an ExcessMealStyleAction to postDelayedTask. The two bars swap roles when
 * that step is built, so the next step works on this step's progressBar, which is the bar
 * ExcessMealStartAction began with.
 */
package elravo.care.features.diary.view

import android.view.View
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.utils.postDelayedTask
import elravo.care.utils.setVisible

class ExcessMealProgressStyleAction(
    private val bar: CircularProgressBar,
    private val progressBar: CircularProgressBar,
    private val fragment: StreaksFragment,
    private val firstView: View,
    private val secondView: View,
    private val thirdView: View,
    private val fourthView: View,
    private val fifthView: View,
    private val onEnd: () -> Unit
) : () -> Unit {
    override fun invoke() {
        bar.setVisible()
        progressBar.D(true)
        progressBar.v(PROGRESS_BAR_WIDTH_EXCESS_MEAL)
        progressBar.v(PROGRESS_BAR_GAP_DEGREES)
        progressBar.C(PROGRESS_BAR_GAP_ANGLE)
        progressBar.q(fragment.resources.getColor(EXCESS_MEAL_GRADIENT_COLOR_START))
        progressBar.p(1f)
        progressBar.A(fragment.resources.getColor(EXCESS_MEAL_GRADIENT_COLOR_END))

        // The fill runs for animationDuration, but the next step is handed over BLINK_DURATION
        // (100) earlier. With a 1000 ms duration it starts at 900 ms, while the bar is still
        // reaching full.
        progressBar.setProgressWithAnimation(
            FIRST_BLINK_PROGRESS,
            fragment.animationDuration
        )
        // Swapping progressBar and bar here returns each bar to the role it had in
        // ExcessMealStartAction.
        postDelayedTask(
            fragment,
            fragment.animationDuration - BLINK_DURATION,
            ExcessMealStyleAction(
                bar = progressBar,
                fragment = fragment,
                firstView = firstView,
                secondView = secondView,
                thirdView = thirdView,
                fourthView = fourthView,
                fifthView = fifthView,
                onEnd = onEnd,
                progressBar = bar
            )
        )
    }

    companion object {
        private const val EXCESS_MEAL_GRADIENT_COLOR_START = 2131100165
        private const val EXCESS_MEAL_GRADIENT_COLOR_END = 2131100372
        private const val PROGRESS_BAR_GAP_ANGLE = 75f
        private const val PROGRESS_BAR_WIDTH_EXCESS_MEAL = 0.6f
        private const val FIRST_BLINK_PROGRESS = 100f
        private const val BLINK_DURATION = 100

        private const val PROGRESS_BAR_GAP_DEGREES = 0.1f
    }
}

/*
 * Starts the excess-meal chain: it passes one colour value to bar and fills bar to 100 over
 * fragment.animationDuration. It then queues ExcessMealSetupAction with every argument passed
 * through unchanged.
 */
package elravo.care.features.diary.view

import android.view.View
import androidx.core.content.ContextCompat
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.utils.postDelayedTask

class ExcessMealStartAction(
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
        bar.z(ContextCompat.getColor(fragment.Z1(), 2131100372))
        bar.setProgressWithAnimation(100f, fragment.animationDuration)

        // The delay is 100 less than the fill, so with a 600 ms duration the setup step is handed
        // over at 500 ms, while bar is still filling.
        postDelayedTask(
            fragment,
            fragment.animationDuration - 100,
            ExcessMealSetupAction(
                bar = bar,
                fragment = fragment,
                progressBar = progressBar,
                firstView = firstView,
                secondView = secondView,
                thirdView = thirdView,
                fourthView = fourthView,
                fifthView = fifthView,
                onEnd = onEnd
            )
        )
    }
}

/*
 * Starts the progress-bar chain: it passes one colour value to bar and fills bar to 100 over
 * fragment.animationDuration. It then queues ProgressBarSetupAction with the views and bars passed
 * through.
 */
package elravo.care.features.diary.view

import android.view.View
import androidx.core.content.ContextCompat
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.utils.postDelayedTask

class ProgressBarStartAction(
    private val bar: CircularProgressBar,
    private val fragment: StreaksFragment,
    private val endColor: Int,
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
        bar.setProgressWithAnimation(
            100f,
            fragment.animationDuration
        )
        // endColor is handed on as the next step's startColor. The delay of animationDuration
        // minus 100, for example 700 ms for an 800 ms fill, starts the setup before the fill
        // completes.
        postDelayedTask(
            fragment,
            fragment.animationDuration - 100,
            ProgressBarSetupAction(
                bar = bar,
                fragment = fragment,
                startColor = endColor,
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

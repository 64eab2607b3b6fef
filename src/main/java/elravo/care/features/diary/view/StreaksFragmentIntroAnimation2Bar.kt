/*
 * The second intro step fills the inner ring to 100 over one animation duration. It then posts an
 * IntroProgressRunnable with 1, set to run 100 ms before that fill finishes.
 */
package elravo.care.features.diary.view

import android.os.Handler
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.R

class StreaksFragmentIntroAnimation2Bar(private val fragment: StreaksFragment) : () -> Unit {
    override fun invoke() {
        with(
            fragment.requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner)
        ) {
            setProgressWithAnimation(100f, fragment.getAnimationDuration())
        }
        Handler().postDelayed(
            IntroProgressRunnable(fragment, 1),
            fragment.getAnimationDuration() - 100
        )
    }
}

/*
 * Starts the streaks intro sequence, a chain of steps timed from the fragment's animation
 * duration. It fills the outer intro ring to 100 over one duration and posts an
 * IntroProgressRunnable 100 ms before that fill ends. It then schedules the inner-ring step at
 * half the duration and the calendar reveal at twice the duration. Every step looks up its views
 * through requireView, so each must run while the fragment's view exists.
 */
package elravo.care.features.diary.view

import android.os.Handler
import androidx.core.content.ContextCompat
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.R
import elravo.care.utils.postDelayedTask

class StreaksFragmentIntroAnimation2(private val fragment: StreaksFragment) : () -> Unit {
    override fun invoke() {
        with(
            fragment.requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner)
        ) {
            q(ContextCompat.getColor(fragment.requireContext(), 2131099824))
        }
        with(
            fragment.requireView().findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter)
        ) {
            setProgressWithAnimation(
                100f,
                fragment.getAnimationDuration()
            )
        }
        // Handler() with no Looper argument binds to the calling thread's looper, so this must run
        // on a thread that has one.
        Handler().postDelayed(
            IntroProgressRunnable(fragment, 0),
            fragment.getAnimationDuration() - 100
        )
        fragment.postDelayedTask(
            fragment.getAnimationDuration() / 2,
            StreaksFragmentIntroAnimation2Bar(fragment)
        )
        fragment.postDelayedTask(
            fragment.getAnimationDuration()
                + fragment.getAnimationDuration(),
            StreaksFragmentIntroAnimation2View(fragment)
        )
    }
}

/*
 * Runs the second stage of the streaks intro when invoked. It finds the stage-2 rings, title and
 * description in the fragment's current view. It hands them, with IntroAnimationPart2Inner as the
 * next step, to the fragment's shared progress-bar animation.
 */
package elravo.care.features.diary.view

import android.widget.TextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.R

/**
 * callback for part 2 animation
 *
 */
class IntroAnimationPart2(val fragment: StreaksFragment) : () -> Unit {
    override fun invoke() {
        // requireView throws if the fragment has no view, so this callback must fire while the
        // fragment's view still exists.
        val streaksIntroProgressBarInner = fragment.requireView()
            .findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner)
        val streaksIntroProgressBarInner2 = fragment.requireView()
            .findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner2)
        val streaksIntroProgressBarInner1 = fragment.requireView()
            .findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner2)
        val streaksIntroProgressBarOuter2 = fragment.requireView()
            .findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter2)
        val tvTitle: TextView = fragment.requireView()
            .findViewById(R.id.tvTitle2)
        val tvDescription: TextView = fragment.requireView()
            .findViewById(R.id.tvDescription2)
        val streaksIntroProgressBarInnerPlaceHolder = fragment.requireView()
            .findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInnerPlaceholder)

        // Whether and when the next stage runs depends on animateProgressBarDefault invoking the
        // callback passed last.
        fragment.animateProgressBarDefault(
            streaksIntroProgressBarInner,
            streaksIntroProgressBarInner2,
            streaksIntroProgressBarInner1,
            streaksIntroProgressBarOuter2,
            tvTitle,
            tvDescription,
            streaksIntroProgressBarInnerPlaceHolder,
            IntroAnimationPart2Inner(fragment),
        )
    }
}

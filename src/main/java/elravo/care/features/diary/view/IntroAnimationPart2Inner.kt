/*
 * Runs the inner part of the streaks intro's second stage. It finds the stage-3 rings, texts and
 * placeholder, and makes two zero-valued calls on the inner ring. It then schedules two tasks on
 * the fragment: the excess-meal ring animation and IntroAnimationPart2Delayed.
 */
package elravo.care.features.diary.view

import android.widget.TextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.R
import elravo.care.utils.postDelayedTask

/**
 * callback for part 2 inner animation
 *
 */
class IntroAnimationPart2Inner(val fragment: StreaksFragment) : () -> Unit {
    override fun invoke() {
        val streaksIntroProgressBarInner = fragment.requireView()
            .findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner)
        val streaksIntroProgressBarInner3 = fragment.requireView()
            .findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner3)
        val streaksIntroProgressBarOuter3 = fragment.requireView()
            .findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInner3)
        val streaksIntroProgressBarOuterP3 = fragment.requireView()
            .findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarOuter3)
        val tvTitle: TextView = fragment.requireView()
            .findViewById(R.id.tvTitle3)
        val tvDescription: TextView = fragment.requireView()
            .findViewById(R.id.tvDescription3)
        val streaksIntroProgressBarInnerPlaceHolder = fragment.requireView()
            .findViewById<CircularProgressBar>(R.id.streaksIntroProgressBarInnerPlaceholder)
        // IntroAnimationPart2Callback is referenced without being constructed, so the same
        // instance is handed on at each run.
        val introAnimationPart2Callback = IntroAnimationPart2Callback

        streaksIntroProgressBarInner.apply {
            p(0f)
            C(0f)
        }
        // Starts the excess-meal animation after a delay of 200, handing it the stage-3 views and
        // IntroAnimationPart2Callback.
        fragment.postDelayedTask(
            200,
            // Excess animation
            AnimateProgressBarForExcessMeal(
                streaksIntroProgressBarInner,
                fragment,
                streaksIntroProgressBarInnerPlaceHolder,
                streaksIntroProgressBarInner3,
                tvTitle,
                tvDescription,
                streaksIntroProgressBarOuter3,
                streaksIntroProgressBarOuterP3,
                introAnimationPart2Callback
            )
        )
        // Both tasks are posted at the same moment, so this delay runs alongside the excess
        // animation rather than after it; an animationDuration of 500, for example, fires it at
        // 2000 after invocation.
        fragment.postDelayedTask((fragment.animationDuration * 4), IntroAnimationPart2Delayed(fragment))
    }
}

/*
 * Runs one intro or coach-mark step chosen by kind. Kinds 0 and 1 set up the outer and inner
 * streaks intro progress bars. They use the same call sequence with different view ids and colour
 * values, then animate each bar to 5 over 100 ms. Kind 2 asks a StreaksFragment to refresh its
 * corner backgrounds. Any other kind treats the fragment as a DiaryFragmentNew and shows its coach
 * mark after a delay. A wrong fragment type for a kind fails at the cast when the runnable runs.
 */
package elravo.care.features.diary.view

import com.mikhaellopez.circularprogressbar.CircularProgressBar
import elravo.care.R
import elravo.care.base.BaseFragment
import elravo.care.utils.postDelayedTask

class IntroProgressRunnable(
    val fragment: BaseFragment<*>,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Each call looks the view up again and casts it. A missing view or a view that is
                // not a CircularProgressBar fails the cast.
                val f = fragment as StreaksFragment
                (f.findCachedViewById(R.id.streaksIntroProgressBarOuter) as CircularProgressBar)
                    .n(comparators.U0().getColor(2131100225))
                (f.findCachedViewById(R.id.streaksIntroProgressBarOuter) as CircularProgressBar)
                    .t(f.progressBarForegroundWidthIntro)
                (f.findCachedViewById(R.id.streaksIntroProgressBarOuter) as CircularProgressBar)
                    .o(f.progressBarForegroundWidthIntro)
                (f.findCachedViewById(R.id.streaksIntroProgressBarOuter) as CircularProgressBar)
                    .p(0.5f)
                (f.findCachedViewById(R.id.streaksIntroProgressBarOuter) as CircularProgressBar)
                    .D(false)
                (f.findCachedViewById(R.id.streaksIntroProgressBarOuter) as CircularProgressBar)
                    .setProgressWithAnimation(5f, 100L)
            }

            // This mirrors kind 0 for the inner bar. Changes to one sequence likely need matching
            // changes in the other.
            1 -> {
                val f = fragment as StreaksFragment
                (f.findCachedViewById(R.id.streaksIntroProgressBarInner) as CircularProgressBar)
                    .n(comparators.U0().getColor(2131099824))
                (f.findCachedViewById(R.id.streaksIntroProgressBarInner) as CircularProgressBar)
                    .t(f.progressBarForegroundWidthIntro)
                (f.findCachedViewById(R.id.streaksIntroProgressBarInner) as CircularProgressBar)
                    .o(f.progressBarForegroundWidthIntro)
                (f.findCachedViewById(R.id.streaksIntroProgressBarInner) as CircularProgressBar)
                    .p(0.5f)
                (f.findCachedViewById(R.id.streaksIntroProgressBarInner) as CircularProgressBar)
                    .D(false)
                (f.findCachedViewById(R.id.streaksIntroProgressBarInner) as CircularProgressBar)
                    .setProgressWithAnimation(5f, 100L)
            }

            2 -> {
                val f = fragment as StreaksFragment
                f.updateCornerBackgrounds()
            }

            else -> {
                val f = fragment as DiaryFragmentNew
                // showCoachMark runs 300 ms after this runnable executes, not at the moment it is
                // posted.
                f.postDelayedTask(300) { f.showCoachMark() }
            }
        }
    }
}

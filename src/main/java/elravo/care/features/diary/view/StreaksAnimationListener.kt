/*
 * Chains the end of the streaks intro through stop callbacks. Kind 0 fades in the calendar and
 * days header together, and when that finishes it starts a kind 1 listener. Kind 1 records that
 * the intro has been shown, hides the intro root and shows the streaks menu. Any other kind fades
 * out the intro views.
 */
package elravo.care.features.diary.view

import android.widget.FrameLayout
import com.github.florent37.viewanimator.AnimationListener
import com.github.florent37.viewanimator.ViewAnimator
import com.kizitonwose.calendarview.CalendarView
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.utils.reportError
import elravo.care.utils.setGone

class StreaksAnimationListener(
    val fragment: StreaksFragment,
    val kind: Int
) : AnimationListener.Stop {
    override fun onStop() {
        when (kind) {
            0 -> {
                val f = fragment
                val builder = ViewAnimator.animate(f.findCachedViewById(R.id.calendarView) as CalendarView)
                builder.property("alpha", 0f, 1f)
                builder.duration(f.animationDuration)
                // andAnimate adds the header to the same animation, so the kind 1 listener fires
                // once, after both fades.
                val headerBuilder = builder.andAnimate(f.findCachedViewById(R.id.daysHeaderLayout))
                headerBuilder.property("alpha", 0f, 1f)
                headerBuilder.duration(f.animationDuration)
                headerBuilder.start().onStop(StreaksAnimationListener(f, 1))
            }

            1 -> {
                val f = fragment
                // If any step throws, the error is reported and the remaining steps are skipped.
                // The intro flag is cleared first, so it stays off even if hiding the root fails.
                try {
                    f.introPreferences.setShowIntro(false)
                    (f.findCachedViewById(R.id.streaks_intro_root) as FrameLayout).setGone()
                    f.showStreaksMenu()
                    ElravoAnalytics().logDebugEvent("${f.getTag}: startIntroAnimation completed")
                } catch (e: Exception) {
                    reportError(e)
                }
            }

            else -> {
                val f = fragment
                f.fadeOutIntroViews()
            }
        }
    }
}

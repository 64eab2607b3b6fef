/*
 * Delayed task for the daily goals screen, chosen by action: 0 animates the pbDailyGoals indicator
 * up to 100, and any other value runs the activity's completion sequence instead.
 */
package elravo.care.features.home.view.homefeed

import com.google.android.material.progressindicator.CircularProgressIndicator
import elravo.care.R

class DailyGoalsDelayedRunnable(
    private val activity: DailyGoalsCompletedActivity,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> activity.findViewById<CircularProgressIndicator>(R.id.pbDailyGoals)
                .setProgressCompat(100, true)
            else -> DailyGoalsCompletedActivity.runCompletionSequence(activity)
        }
    }
}

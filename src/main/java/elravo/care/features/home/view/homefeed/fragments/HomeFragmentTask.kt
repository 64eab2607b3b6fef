/*
 * Runs deferred home-screen updates as a Runnable, with branch choosing which HomeFragment step to
 * perform, so callers can post them to a Handler or view. Branches 7 and 8 form a chain: 7 posts a
 * new task with branch 8 onto the home RecyclerView, and 8 then schedules the coachmarks 100 ms
 * later.
 */
package elravo.care.features.home.view.homefeed.fragments

import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.utils.postDelayedTask

class HomeFragmentTask(private val fragment: HomeFragment, private val branch: Int) : Runnable {

    override fun run() {
        when (branch) {
            0 -> {
                fragment.updateActivityGoalProgress()
            }
            1 -> {
                HomeFragment.logActivityProgress(fragment)
            }
            2 -> {
                fragment.updateMealGoalProgress()
            }
            3 -> {
                HomeFragment.logMealProgress(fragment)
            }
            4 -> {
                HomeFragment.updateDailyGoalsCompleteView(fragment)
            }
            5 -> {
                JourneyRefreshAction(fragment).invoke()
            }
            6 -> {
                HomeFragment.updateStepsProgress(fragment)
            }
            7 -> {
                // Posting to rvHome queues the next step behind messages already waiting on the
                // main thread, such as a pending layout pass of the list. requireView throws if
                // the fragment has no view at this point.
                fragment.requireView().findViewById<RecyclerView>(R.id.rvHome).post(HomeFragmentTask(fragment, 8))
            }
            else -> {
                // Branch 8 and any unknown value end here, waiting another 100 ms before showing
                // the coachmarks.
                fragment.postDelayedTask(100L, ShowCoachmarksAction(fragment))
            }
        }
    }
}

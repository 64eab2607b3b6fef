/*
 * Handles swipes on the coach-mark overlay: a left swipe moves the parent diary tab bar to its
 * second tab and advances the fragment's spotlight to the next target.
 */
package elravo.care.features.diary.view

import android.content.Context
import elravo.care.R
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.OnSwipeTouchListener
import elravo.care.widgets.customnavigation.CustomNavControl

class CoachMarkSwipeWithTargetsListener internal constructor(
    private val fragment: DiaryFragmentNew,
    private val targets: ArrayList<CoachmarkTarget>,
    context: Context,
) : OnSwipeTouchListener(context) {
    override fun onSwipeLeft() {
        // Failures here are swallowed, so the spotlight still advances even when the tab bar
        // cannot be reached.
        try {
            val diaryTab = (fragment.parentFragment as DiaryMainFragment).requireView().findViewById<CustomNavControl>(R.id.tbDiary)
            diaryTab.getChildAt(0).alpha = 0.5f
            diaryTab.getChildAt(1).alpha = 1.0f
            diaryTab.getChildAt(2).alpha = 0.5f
            diaryTab.selectAndNotify(1)
        } catch (_: Exception) { }
        fragment.spotlight?.next()
        // The coach marks end on this swipe only when exactly two targets were given; any other
        // count leaves the spotlight running.
        if (targets.size == 2) {
            fragment.finishCoachMark()
        }
    }
}

/*
 * Handles swipes on the coach-mark overlay: a left swipe moves the parent diary tab bar to its
 * third tab, then ends the coach marks.
 */
package elravo.care.features.diary.view

import android.content.Context
import elravo.care.R
import elravo.care.coachmarks.library.OnSwipeTouchListener
import elravo.care.widgets.customnavigation.CustomNavControl

class CoachMarkSwipeListener internal constructor(
    private val fragment: DiaryFragmentNew,
    context: Context,
) : OnSwipeTouchListener(context) {
    override fun onSwipeLeft() {
        // Any failure, such as a parent that is not DiaryMainFragment or a tab bar with too few
        // children, is swallowed so finishCoachMark below still runs.
        try {
            val diaryTab = (fragment.parentFragment as DiaryMainFragment).requireView().findViewById<CustomNavControl>(R.id.tbDiary)
            diaryTab.getChildAt(0).alpha = 0.5f
            diaryTab.getChildAt(1).alpha = 0.5f
            diaryTab.getChildAt(2).alpha = 1.0f
            diaryTab.selectAndNotify(2)
        } catch (_: Exception) { }
        fragment.finishCoachMark()
    }
}

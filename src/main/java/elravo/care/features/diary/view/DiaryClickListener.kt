/*
 * Handles clicks for two screens, chosen by kind. Kinds 0 and 1 step a coach-mark walkthrough on a
 * DiaryFragmentNew. They recolour its background and the parent DiaryMainFragment's header, dim
 * tab bar children 1 and 2 against child 0, and advance the spotlight. They end the coach mark
 * when target holds one element. Any other kind opens the day-wise streaks sheet for the tapped
 * calendar day of a StreaksFragment, passing its goal data and targets flag.
 */
package elravo.care.features.diary.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.base.BaseFragment
import elravo.care.features.diary.view.bottomsheets.StreaksDayWiseBottomSheetFragment
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.widgets.customnavigation.CustomNavControl

class DiaryClickListener(
    val fragment: BaseFragment<*>,
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) = when (kind) {
        0,1 -> {
            val f = fragment as DiaryFragmentNew
            // Only the size of this list is read, and it is used to detect the last step.
            @Suppress("UNCHECKED_CAST") val targets = target as ArrayList<Any>
            f.requireView().findViewById<FrameLayout>(R.id.parentLayout)
                .applyBackgroundColor(f.requireContext().getColor(R.color.app_background))
            (f.parentFragment as DiaryMainFragment).requireView().findViewById<ConstraintLayout>(R.id.clDiaryHeaderMenu).applyBackgroundColor(
                f.requireContext().getColor(R.color.coachmark_overlay_primary)
            )

            // If the tab bar has fewer than three children, the missing child makes a later line
            // throw. That exception is swallowed, and any alpha already set stays applied.
            try {
                (f.parentFragment as DiaryMainFragment).requireView().findViewById<CustomNavControl>(R.id.tbDiary).getChildAt(0).alpha = 1.0f
                (f.parentFragment as DiaryMainFragment).requireView().findViewById<CustomNavControl>(R.id.tbDiary).getChildAt(1).alpha = 0.5f
                (f.parentFragment as DiaryMainFragment).requireView().findViewById<CustomNavControl>(R.id.tbDiary).getChildAt(2).alpha = 0.5f
            } catch (e: Exception) {
            }
            f.spotlight?.next()
            // With a one-element list the spotlight is advanced and then finished at once. Larger
            // lists only advance.
            if (targets.size == 1) {
                f.finishCoachMark()
            }
            // Unit gives this branch the same type as the other branch of the expression-bodied
            // onClick.
            Unit
        }
        else -> {
            val f = fragment as StreaksFragment
            val container = target as StreaksFragmentInitDayViewContainer
            ElravoAnalytics().logDebugEvent("${f.tag}: day clicked: ${container.day.date}")
            val today = container.day.date
            val data = f.dataGoals
            val targetsEnabled = f.isTargetsEnabled
            // These three keys are the argument names the sheet receives. The date and goal data
            // go in as Serializable values.
            val bundle = Bundle()
            bundle.putSerializable("date", today)
            bundle.putSerializable("streaksData", data)
            bundle.putBoolean("targetsEnabled", targetsEnabled)
            val sheet = StreaksDayWiseBottomSheetFragment()
            sheet.arguments = bundle
            sheet.show(
                f.requireActivity().supportFragmentManager,
                "appDetailsBottomSheetFragment"
            )
        }
    }
}

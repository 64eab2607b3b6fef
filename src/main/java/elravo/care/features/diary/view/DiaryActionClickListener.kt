/*
 * Routes a click to one action chosen by kind, casting target to the type that kind expects. Kinds
 * 0 to 3 act on an InsightsDetailsActivity: 0 closes it, and 1, 2 and 3 pick the daily, weekly or
 * monthly interval. Any other kind treats target as a DiaryMainFragment and opens the streaks
 * legend bottom sheet.
 */
package elravo.care.features.diary.view

import android.view.View
import androidx.fragment.app.DialogFragment
import elravo.care.features.diary.view.bottomsheets.StreaksLegendsBottomSheetFragment

class DiaryActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * target is cast only when the view is tapped, so a kind paired with the wrong target type
     * fails with a ClassCastException on click, not at construction.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as InsightsDetailsActivity
                activity.finish()
            }
            1 -> {
                val activity = target as InsightsDetailsActivity
                activity.selectDailyInterval()
            }
            2 -> {
                val activity = target as InsightsDetailsActivity
                activity.selectWeeklyInterval()
            }
            3 -> {
                val activity = target as InsightsDetailsActivity
                activity.selectMonthlyInterval()
            }
            else -> {
                val fragment = target as DiaryMainFragment
                val sheet: DialogFragment = StreaksLegendsBottomSheetFragment()
                // The callback is set through the sheet class, not the new instance, and this
                // happens before show.
                StreaksLegendsBottomSheetFragment.setCallback(fragment)
                sheet.show(fragment.requireActivity().supportFragmentManager, "streaksLegendsBottomSheetFragment"
                )
            }
        }
    }
}

/*
 * Runs one diary main-screen step chosen by kind. Kind 0 rebuilds the tbDiary tab bar from feature
 * flags, selects the logs tab, shows the shimmer, and posts a kind 1 task onto the tab bar. Kind 1
 * waits 500 ms and then reselects the fragment's lastMenusSelected tab. Any other kind scrolls to
 * the selected tab. Each step looks tbDiary up again from the fragment's view, so that view must
 * exist when the task runs.
 */
package elravo.care.features.diary.view

import androidx.appcompat.widget.AppCompatImageView
import com.facebook.shimmer.ShimmerFrameLayout
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.postDelayedTask
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyImageTint
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.customnavigation.NavBarItem

class DiaryMainTask(
    val fragment: DiaryMainFragment,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val f = fragment
                // Clearing first keeps repeated runs from stacking duplicate tab views.
                f.requireView().findViewById<CustomNavControl>(R.id.tbDiary).removeAllViews()
                val tabItems = ArrayList<NavBarItem>()
                tabItems.add(NavBarItem(0, f.getString(R.string.tb_logs), "all_log.json", -1, -1, -1))
                // index counts only the tabs actually added, so ids stay contiguous. For example,
                // with insights off and streaks on, streaks gets id 1, not 2.
                var index = 0
                if (AppFlagsUtil.isIsgEnabled()) {
                    index++
                    tabItems.add(NavBarItem(index, f.getString(R.string.tb_insight), "insight.json", -1, -1, -1))
                }
                if (AppFlagsUtil.isStkEnabled()) {
                    index++
                    tabItems.add(NavBarItem(index, f.getString(R.string.tb_streaks), "calendar.json", -1, -1, -1))
                }

                CustomNavControl.initItems(
                    f.requireView().findViewById<CustomNavControl>(R.id.tbDiary),
                    tabItems,
                    CustomNavControl.ItemLayoutType.HORIZONTAL_ALIGNED,
                    f
                )

                // Logs is shown first. The saved selection is restored later by the posted kind 1
                // task.
                f.requireView().findViewById<CustomNavControl>(R.id.tbDiary).selectItemById(0)

                ElravoAnalytics().logDebugEvent("DiaryMainFragment: bindTabBar completed")
                f.requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDiary).setVisible()
                f.requireView().findViewById<CustomNavControl>(R.id.tbDiary).post(DiaryMainTask(f, 1))
                f.requireView().findViewById<AppCompatImageView>(R.id.ivStreaksInfo).applyImageTint(null)
            }

            1 -> {
                val f = fragment
                // lastMenusSelected is read when the delayed block runs, 500 ms later, not when it
                // is scheduled.
                f.postDelayedTask(500L) {
                    f.requireView().findViewById<CustomNavControl>(R.id.tbDiary)
                        .selectItemById(f.lastMenusSelected)
                }
            }

            else -> {
                val f = fragment
                f.scrollToSelectedTab()
            }
        }
    }
}

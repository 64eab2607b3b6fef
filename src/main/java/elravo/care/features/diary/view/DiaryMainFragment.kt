/*
 * Shows the diary pages in a ViewPager2 kept in step with a scrollable tab bar: a swipe selects
 * the tab whose id matches the page and scrolls the bar to it, and a tab tap moves the pager, so
 * tab ids must equal page indices. Either path then shows the info icon only on the streaks tab.
 */
package elravo.care.features.diary.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_diary_main.*
import elravo.care.R
import elravo.care.features.diary.view.adapter.DiaryAdapter
import elravo.care.features.diary.view.bottomsheets.StreaksLegendsBottomSheetFragment
import elravo.care.utils.setGone
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.customnavigation.NavBarItem

@AndroidEntryPoint
class DiaryMainFragment : Hilt_DiaryMainFragment<DiaryViewModel>(),
    CustomNavControl.IOnNavigationItemSelectedListener,
    StreaksLegendsBottomSheetFragment.LegendsBottomSheetCallbacks {
    /**
     * Activity-scoped, so it is shared with the activity's other fragments and lasts beyond this
     * fragment's view.
     */
    val viewModelObj: DiaryViewModel by activityViewModels()

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun getLayoutId() = R.layout.fragment_diary_main

    lateinit var diaryAdapter: DiaryAdapter
    internal var lastMenusSelected: Int = DEFAULT_TAB_INDEX

    // Shows the streaks info icon only when the given tab is the streaks tab
    private fun updateStreaksInfoVisibility(item: NavBarItem?) {
        // A null item gives a null name, which never equals the title, so the icon is hidden; the
        // match is case-sensitive.
        if (!item?.getMenuName().equals(getString(R.string.streaks), ignoreCase = false)) {
            ivStreaksInfo.setGone()
        } else {
            ivStreaksInfo.visibility = View.VISIBLE
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Step 0 runs at once, before the adapter exists; step 2 is posted and runs after
        // onViewCreated has returned.
        DiaryMainTask(this, 0).run()
        DiaryPagesSetupAction(this)()
        view.post(DiaryMainTask(this, 2))
        vpDiary.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Ignores a position already recorded; swiping from page 0 to 2 stores 2, selects
                // tab 2 and smooth-scrolls the bar to the x offset that call returns.
                if (lastMenusSelected != position) {
                    lastMenusSelected = position
                    val scrollTo = (tbDiary.selectItemById(position))
                    scrollviewNavBar.smoothScrollTo(scrollTo, 0)
                    updateStreaksInfoVisibility(tbDiary.getCurrentSelectedItem())
                }
            }
        })
        ivStreaksInfo.setOnClickListener(DiaryActionClickListener(this, 4))
    }

    /** Draws attention to an info button: a short pulse, with the hint as its tooltip. */
    fun animateInfoButton(button: View, anchorId: Int, hintRes: Int) {
        TooltipCompat.setTooltipText(button, getString(hintRes))
        // Scales up to 1.2 over 300 ms, then back to 1 over another 300 ms, 600 ms in all.
        button.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300L).withEndAction {
            button.animate().scaleX(1f).scaleY(1f).setDuration(300L).start()
        }.start()
    }

    /** Selects the remembered tab and scrolls the tab bar to it. */
    fun scrollToSelectedTab() {
        val scrollTo = (tbDiary.selectItemById(lastMenusSelected))
        scrollviewNavBar.smoothScrollTo(scrollTo, 0)
        updateStreaksInfoVisibility(tbDiary.getCurrentSelectedItem())
    }

    override fun onItemSelected(item: NavBarItem) {
        vpDiary.setCurrentItem(item.getMenuId(), true)
        updateStreaksInfoVisibility(item)
    }

    override fun onDismissed() {
        // Needs the adapter set up in onViewCreated, or the lateinit read throws; nothing happens
        // when no streaks page is returned.
        diaryAdapter.getStreaksFragment()?.startIntroAnimation()
    }

}

/*
 * Supplies the diary pager's pages: a diary page always, plus an insight page and a streaks page
 * when their AppFlagsUtil flags are on. It keeps references to the last diary fragment it created
 * and to the streaks fragment made for position 2.
 */
package elravo.care.features.diary.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.diary.view.DiaryFragmentNew
import elravo.care.features.diary.view.InsightFragment
import elravo.care.features.diary.view.StreaksFragment
import elravo.care.utils.AppFlagsUtil

class DiaryAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    /**
     * One page plus one per enabled flag, so 1 to 3, fixed at construction.
     */
    private var count: Int = 1
    private var diaryFragmentObj: DiaryFragmentNew? = null
    private var streaksFragmentObj: StreaksFragment? = null

    init {
        if (AppFlagsUtil.isIsgEnabled()) {
            count++
        }
        if (AppFlagsUtil.isStkEnabled()) {
            count++
        }
    }

    override fun createFragment(position: Int): Fragment {
        ElravoAnalytics().logDebugEvent("DiaryAdapter: createFragment position:${position}")
        return when (position) {
            0 -> {
                DiaryFragmentNew().also { diaryFragmentObj = it }
            }
            // With only the streaks flag on, position 1 is a StreaksFragment, and that instance is
            // not kept in streaksFragmentObj.
            1 -> {
                if(AppFlagsUtil.isIsgEnabled()) {
                    InsightFragment()
                }else{
                    StreaksFragment()
                }
            }
            2 -> {
                StreaksFragment().also { streaksFragmentObj = it }
            }
            else -> {
                DiaryFragmentNew().also { diaryFragmentObj = it }
            }
        }
    }

    /**
     * Returns the last instance created, or null before createFragment has made one.
     */
    fun getDiaryFragment(): DiaryFragmentNew? {
        return diaryFragmentObj
    }

    fun getStreaksFragment(): StreaksFragment? {
        return streaksFragmentObj
    }

    override fun getItemCount(): Int = count
}

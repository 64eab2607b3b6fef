/*
 * Finishes the diary page setup: hides the loading shimmer, then creates the adapter and attaches
 * it to the pager.
 */
package elravo.care.features.diary.view

import kotlinx.android.synthetic.main.fragment_diary_main.*
import elravo.care.features.diary.view.adapter.DiaryAdapter
import elravo.care.utils.setGone

internal class DiaryPagesSetupAction(private val fragment: DiaryMainFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.shimmerDiary.setGone()
        fragment.diaryAdapter = DiaryAdapter(fragment)
        fragment.vpDiary.adapter = fragment.diaryAdapter
        // Keeps one page on each side of the current one alive.
        fragment.vpDiary.offscreenPageLimit = 1
    }

}

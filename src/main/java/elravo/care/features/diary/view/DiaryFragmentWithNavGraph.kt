/*
 * Hosts the diary's navigation graph and passes a steps filter request down to the diary page
 * inside it. The request looks at the first child fragment, then at that fragment's first child.
 * It acts only when that fragment is a DiaryMainFragment whose adapter currently yields a diary
 * fragment. A failed lookup gets one delayed retry.
 */
package elravo.care.features.diary.view

import elravo.care.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.analytics.ElravoAnalytics
import elravo.care.utils.postDelayedTask

@AndroidEntryPoint
class DiaryFragmentWithNavGraph :
    Hilt_DiaryFragmentWithNavGraph<DiaryViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_diary_with_nav_graph

    /**
     * Scoped to the activity, so this is the same DiaryViewModel instance that other fragments of
     * that activity obtain through activityViewModels.
     */
    private val viewModelObj: DiaryViewModel by activityViewModels()

    fun applyStepsFilter() {
        ElravoAnalytics().logDebugEvent("DiaryFragmentWithNavGraph: applyStepsFilter")
        try {
            // Indexing [0] throws while either child list is still empty, and that exception is
            // what schedules the delayed retry; a first child of another type does nothing and
            // schedules no retry.
            if (childFragmentManager.fragments[0].childFragmentManager.fragments[0] is DiaryMainFragment) {
                (childFragmentManager.fragments[0].childFragmentManager.fragments[0] as DiaryMainFragment)
                    .diaryAdapter.getDiaryFragment()?.applyStepsFilter()
            }
        }catch (ignored:Exception) {
            try {
                // Retry once the child fragments have had time to attach
                postDelayedTask(1000L) {
                    // This second attempt is the last one: any failure here is dropped, with no
                    // logging and no further retry.
                    try {
                        if (childFragmentManager.fragments[0].childFragmentManager.fragments[0] is DiaryMainFragment) {
                            (childFragmentManager.fragments[0].childFragmentManager.fragments[0] as DiaryMainFragment)
                                .diaryAdapter.getDiaryFragment()?.applyStepsFilter()
                        }
                    } catch (ignored: Exception) {

                    }
                }
            } catch (ignored: Exception) {

            }
        }
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}

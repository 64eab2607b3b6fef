/*
 * Builds and starts a guided spotlight tour over the diary screen. The log button step is queued
 * first and unconditionally. The two header steps follow only when their AppFlagsUtil checks pass,
 * so the tour has one to three steps. Any earlier spotlight on the fragment is finished before the
 * new one is stored. The new one starts only if the enclosing DiaryFragmentWithNavGraph is not
 * hidden, and every exception is swallowed, so a failure anywhere just means no tour.
 */
package elravo.care.features.diary.view

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import elravo.care.R
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.utils.AppFlagsUtil

class ShowCoachMarkAction(private val diaryFragment: DiaryFragmentNew) : () -> Unit {
    override fun invoke() {
        try {
            // Insertion order is the order the spotlight steps through, and this same list is
            // later handed to the click and touch listeners.
            val targetList = arrayListOf<CoachmarkTarget>()
            // requireView throws if the fragment's view does not exist, which ends the whole
            // method in the outer catch with nothing shown.
            val entryView =
                diaryFragment.requireView().findViewById<FloatingActionButton>(R.id.fabLog)

            // inflate with a non-null root attaches the layout to this FrameLayout and returns the
            // FrameLayout itself, so tooltip is the wrapper, not the inflated layout's own root.
            val target = FrameLayout(diaryFragment.requireContext())
            val tooltip = diaryFragment.layoutInflater
                .inflate(R.layout.coachmark_tooltip_log_button, target)

            val secondTarget = CoachmarkTarget.Builder().apply {
                anchorToView(entryView)
                setShape(RoundedRectangle(entryView))
                setOverlay(tooltip)
                setListener(ThirdTargetListener())
            }.build()
            // The connecting line for this step runs from the log button to the title view inside
            // its tooltip.
            val linePathTo = tooltip.findViewById<View>(R.id.tvCoachMarkTitle)
            secondTarget.setLinePathViewTarget(
                CoachmarkTarget.LinePathViewTarget(
                    entryView,
                    linePathTo,
                    0.5f,
                    -0.2f,
                    -0.05f,
                    0.5f,
                    0f,
                    0.3f,
                    0f,
                    0.1f,
                )
            )
            secondTarget.setTitle(diaryFragment.getString(R.string.coach_mark_logbutton_title))
            secondTarget.setDescription(diaryFragment.getString(R.string.coach_mark_logbutton_desc))
            secondTarget.setThumbLottieTarget(
                CoachmarkTarget.ThumbLottieTarget(R.raw.tap_thumb_lottie, -0.8f, -0.3f, entryView)
            )
            // Registers work to run before this step is initialised, built around the same diary
            // fragment.
            secondTarget.setTasksBeforeInit(ApplyParentLayoutBackground(diaryFragment))
            targetList += secondTarget
            // First Section Starts from here
            val insightsView =
                (diaryFragment.parentFragment as DiaryMainFragment).requireView()
                    .findViewById<ConstraintLayout>(R.id.clDiaryHeaderMenu)

            val firstTargetLayout = FrameLayout(diaryFragment.requireContext())
            val firstTooltipLayout = diaryFragment.layoutInflater
                .inflate(R.layout.coachmark_tooltip_header, firstTargetLayout)

            val firstTarget = CoachmarkTarget.Builder().apply {
                anchorToView(insightsView)
                // Sized from the header's current height and width, so a header that has not been
                // laid out yet gives a zero-sized shape.
                setShape(
                    RoundedRectangle(
                        insightsView.height.toFloat(),
                        insightsView.width.toFloat(),
                        0f,
                    ),
                )
                setOverlay(firstTooltipLayout)
                setListener(FirstTargetListener())
            }.build()

            firstTarget.setTitle(diaryFragment.getString(R.string.coach_mark_insights_title))
            firstTarget.setDescription(diaryFragment.getString(R.string.coach_mark_insights_desc))
            firstTarget.setThumbLottieTarget(
                CoachmarkTarget.ThumbLottieTarget(R.raw.swipe_thumb_lottie, .2f, .4f),
            )
            // The target is built either way but only enters the tour when this flag is on.
            if (AppFlagsUtil.isIsgEnabled()) {
                targetList += firstTarget
            }
            // Second Section Starts from here
            val streaksView =
                (diaryFragment.parentFragment as DiaryMainFragment).requireView()
                    .findViewById<ConstraintLayout>(R.id.clDiaryHeaderMenu)

            val secondTargetLayout = FrameLayout(diaryFragment.requireContext())
            val secondTooltipLayout = diaryFragment.layoutInflater
                .inflate(R.layout.coachmark_tooltip_header, secondTargetLayout)

            val nextTarget = CoachmarkTarget.Builder().apply {
                anchorToView(streaksView)
                setShape(
                    RoundedRectangle(
                        streaksView.height.toFloat(),
                        streaksView.width.toFloat(),
                        0f,
                    ),
                )
                setOverlay(secondTooltipLayout)
                setListener(SecondTargetListener())
            }.build()

            nextTarget.setTitle(diaryFragment.getString(R.string.coach_mark_streaks_title))
            nextTarget.setDescription(diaryFragment.getString(R.string.coach_mark_streaks_desc))
            nextTarget.setThumbLottieTarget(
                CoachmarkTarget.ThumbLottieTarget(R.raw.swipe_thumb_lottie, .2f, .4f),
            )
            if (AppFlagsUtil.isStkEnabled()) {
                targetList += nextTarget
            }

            // Finishing the old spotlight before replacing the reference keeps an earlier tour
            // from being left running under the new one.
            diaryFragment.spotlight?.finish()
            diaryFragment.spotlight =
                Spotlight.Builder(diaryFragment.requireActivity())
                    .setTargets(targetList)
                    .setCancelable()
                    .setAnimation(DecelerateInterpolator(2f))
                    .setOnSpotlightListener(SpotlightListenerNoOp())
                    .build()

            // Stays false when any fragment in the parent chain is null or not a
            // DiaryFragmentWithNavGraph, because the failed cast is caught, so in that case the
            // spotlight starts.
            var isNavGraphHidden = false

            try {
                isNavGraphHidden =
                    (diaryFragment.parentFragment?.parentFragment?.parentFragment as DiaryFragmentWithNavGraph)
                        .isHidden
            } catch (ignored: Exception) {
            }

            // The spotlight is only started while the hosting nav graph fragment is shown
            if (!isNavGraphHidden) {
                diaryFragment.spotlight?.start()
            }

            // Listeners are attached after the start call; the title and close views of the log
            // button tooltip both get a DiaryClickListener over the same list, differing only in
            // the index argument.
            tooltip.findViewById<View>(R.id.tvCoachMarkTitle).setOnClickListener(
                DiaryClickListener(diaryFragment, targetList, 0),
            )

            tooltip.findViewById<View>(R.id.btnClose).setOnClickListener(
                DiaryClickListener(diaryFragment, targetList, 1),
            )
            // Each header tooltip gets a touch listener on its close button, and only the first
            // one's listener is given the target list.
            firstTooltipLayout.findViewById<View>(R.id.btnClose).setOnTouchListener(
                CoachMarkSwipeWithTargetsListener(diaryFragment, targetList, diaryFragment.requireContext()),
            )
            secondTooltipLayout.findViewById<View>(R.id.btnClose).setOnTouchListener(
                CoachMarkSwipeListener(diaryFragment, diaryFragment.requireContext()),
            )
        } catch (ignored: Exception) {
        }
    }
}

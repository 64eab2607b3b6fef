/*
 * Switches a lesson screen's header between two looks as its NestedScrollView scrolls, depending
 * on whether the vPlaceholder view is still partly on screen. Kind 0 needs a LessonActivity and
 * can also start the lesson feedback coachmark at the end of the content. Other kinds need a
 * LessonAudioActivity and also toggle the bottom bar. The same scrollBounds Rect is refilled on
 * each scroll event.
 */
package elravo.care.features.home.view.lessons

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.postDelayedTask
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundColor

class LessonScrollListener(
  private val activity: BaseActivity<*>,
  private val scrollBounds: Rect,
  private val kind: Int,
) : NestedScrollView.OnScrollChangeListener {
  override fun onScrollChange(
    v: NestedScrollView,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int,
  ) {
    when (kind) {
      0 -> {
        val a = activity as LessonActivity
        // getLocalVisibleRect writes the visible part into scrollBounds and returns true while any
        // of the placeholder shows; the header background switches between the two literal values
        // given to applyBackgroundColor.
        if (a.findCachedViewById(R.id.vPlaceholder).getLocalVisibleRect(scrollBounds)) {
          (a.findCachedViewById(R.id.web_view_title) as TextView).setInvisible()
          (a.findCachedViewById(R.id.img_back) as ImageView).setVisible()
          (a.findCachedViewById(R.id.img_back_blue) as ImageView).setGone()
          a.findCachedViewById(R.id.vLining).setInvisible()
          (a.findCachedViewById(R.id.clHeader) as ConstraintLayout)
            .applyBackgroundColor(2131100372)
        } else {
          (a.findCachedViewById(R.id.web_view_title) as TextView).setVisible()
          (a.findCachedViewById(R.id.img_back) as ImageView).setGone()
          a.findCachedViewById(R.id.vLining).setVisible()
          (a.findCachedViewById(R.id.img_back_blue) as ImageView).setVisible()
          (a.findCachedViewById(R.id.clHeader) as ConstraintLayout)
            .applyBackgroundColor(2131100222)
        }
        // The end check only runs while tvEmojiTitle is visible. With a 2400 px content child in
        // an 800 px view, it matches only at scrollY 1600, and only while sEcmEnabled is set and
        // sLessonFeedbackEnabled is not.
        if ((a.findCachedViewById(R.id.tvEmojiTitle) as TextView).visibility == View.VISIBLE) {
          // Scrolled to the very end of the content
          if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight) && AppFlagsUtil.sEcmEnabled && !AppFlagsUtil.sLessonFeedbackEnabled) {
            // Appends the lesson_feedback tag to the stored comma-joined flags, syncs them through
            // the view model, then starts the coachmark 100 ms later.
            AppFlagsUtil.pref.saveCoachmarkFlags("${AppFlagsUtil.pref.coachmarkFlags},lesson_feedback")
            a.viewModel.syncCoachmarkFlags()
            a.postDelayedTask(100L) { a.startCoachmark() }
          }
        }
      }
      else -> {
        val a = activity as LessonAudioActivity
        // This is the same placeholder test, but this screen also hides the bottom bar while the
        // placeholder shows and restores it otherwise.
        if (a.findCachedViewById(R.id.vPlaceholder).getLocalVisibleRect(scrollBounds)) {
          (a.findCachedViewById(R.id.web_view_title) as TextView).setInvisible()
          (a.findCachedViewById(R.id.img_back) as ImageView).setVisible()
          (a.findCachedViewById(R.id.img_back_blue) as ImageView).setGone()
          a.findCachedViewById(R.id.vLining).setInvisible()
          (a.findCachedViewById(R.id.clHeader) as ConstraintLayout)
            .applyBackgroundColor(2131100372)
          (a.findCachedViewById(R.id.clBottomView) as ConstraintLayout).setInvisible()
        } else {
          (a.findCachedViewById(R.id.web_view_title) as TextView).setVisible()
          (a.findCachedViewById(R.id.img_back) as ImageView).setGone()
          a.findCachedViewById(R.id.vLining).setVisible()
          (a.findCachedViewById(R.id.img_back_blue) as ImageView).setVisible()
          (a.findCachedViewById(R.id.clBottomView) as ConstraintLayout).setVisible()
          (a.findCachedViewById(R.id.clHeader) as ConstraintLayout)
            .applyBackgroundColor(2131100285)
        }
      }
    }
  }
}

/*
 * Handles taps on lesson screens, with kind choosing the action and what target must be. Kinds 0
 * to 2 pass the target Dialog to the superb, good or bad completion handler of
 * LessonAudioPortraitActivity; other kinds need a LessonActivity and a ConstraintLayout target.
 */
package elravo.care.features.home.view.lessons

import elravo.care.R
import android.app.Dialog
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.base.BaseActivity
import elravo.care.utils.theming.applyBackgroundColor

class LessonClickListener(
  private val activity: BaseActivity<*>,
  private val target: Any,
  private val kind: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> (activity as LessonAudioPortraitActivity).showSuperbCompletion(target as Dialog)
      1 -> (activity as LessonAudioPortraitActivity).showGoodCompletion(target as Dialog)
      2 -> (activity as LessonAudioPortraitActivity).showBadCompletion(target as Dialog)
      else -> {
        val a = activity as LessonActivity
        // When spotlight is null, only the background is reset.
        a.spotlight?.finish()
        (target as ConstraintLayout).applyBackgroundColor(R.color.surface_secondary)
      }
    }
  }
}

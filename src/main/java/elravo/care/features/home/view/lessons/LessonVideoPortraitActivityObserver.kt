/*
 * Forwards LiveData values to a LessonVideoPortraitActivity, with kind picking the handler. Only
 * kind 2 shows a toast on a failed save, and it needs a non-null result. Kinds 0 and 1 pass a
 * nullable chapter or lesson on, and 3, 4, 5 and every higher kind each give a nullable save
 * result to their own handler.
 */
package elravo.care.features.home.view.lessons

import android.widget.Toast
import androidx.lifecycle.Observer
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity

class LessonVideoPortraitActivityObserver(
  private val activity: LessonVideoPortraitActivity,
  private val kind: Int,
) : Observer<Any?> {
  override fun onChanged(t: Any?) {
    when (kind) {
      0 -> activity.handleChapter(t as ChapterEntity?)
      1 -> activity.bindLesson(t as LessonQuizEntity?)
      2 -> {
        if (!(t as GenericResponseData).isSuccess) {
          Toast.makeText(activity, "Error saving data", Toast.LENGTH_SHORT).show()
        }
      }
      3 -> activity.onLessonSaved(t as GenericResponseData?)
      4 -> activity.onMarkSaved(t as GenericResponseData?)
      5 -> activity.onFeedbackSaved(t as GenericResponseData?)
      else -> activity.onSaveFailed(t as GenericResponseData?)
    }
  }
}

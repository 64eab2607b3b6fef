/*
 * Forwards LiveData values to a LessonAudioPortraitActivity, choosing the handler by kind. Kinds 0
 * and 3 only show a toast on a failed save and need a non-null result; 1 and 2 pass a nullable
 * chapter or lesson on; 4, 5, 6 and every higher kind each send a nullable save result to their
 * own finishing handler.
 */
package elravo.care.features.home.view.lessons

import android.widget.Toast
import androidx.lifecycle.Observer
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity

class LessonAudioPortraitActivityObserver(
  private val activity: LessonAudioPortraitActivity,
  private val kind: Int,
) : Observer<Any?> {
  override fun onChanged(t: Any?) {
    when (kind) {
      0 -> {
        if (!(t as GenericResponseData).isSuccess) {
          Toast.makeText(activity, "Error saving data", Toast.LENGTH_SHORT).show()
        }
      }
      1 -> activity.updateCareyCardPresence(t as ChapterEntity?)
      2 -> activity.bindLesson(t as LessonQuizEntity?)
      3 -> {
        if (!(t as GenericResponseData).isSuccess) {
          Toast.makeText(activity, "Error saving data", Toast.LENGTH_SHORT).show()
        }
      }
      4 -> activity.finishWithResult(t as GenericResponseData?)
      5 -> activity.finishOnMarkSaveError(t as GenericResponseData?)
      6 -> activity.finishOnFeedbackSaveError(t as GenericResponseData?)
      else -> activity.finishOnSaveError(t as GenericResponseData?)
    }
  }
}

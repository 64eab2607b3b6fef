/*
 * Forwards LiveData values to a LessonAudioActivity, with kind choosing the handler and the cast.
 * Kinds 0 and 1 cast to non-null chapter and lesson types, so a null value there fails the cast,
 * and kinds above 4 pass a nullable save result to handleSaveResult.
 */
package elravo.care.features.home.view.lessons

import android.widget.Toast
import androidx.lifecycle.Observer
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity

class LessonAudioActivityObserver(
  private val activity: LessonAudioActivity,
  private val kind: Int,
) : Observer<Any?> {
  override fun onChanged(t: Any?) {
    when (kind) {
      0 -> activity.handleChapterData(t as ChapterEntity)
      1 -> activity.showLesson(t as LessonQuizEntity)
      // Kinds 2 to 4 need a non-null result and only show a toast when the save failed.
      2 -> {
        if (!(t as GenericResponseData).isSuccess) {
          Toast.makeText(activity, "Error saving data", Toast.LENGTH_SHORT).show()
        }
      }
      3 -> {
        if (!(t as GenericResponseData).isSuccess) {
          Toast.makeText(activity, "Error saving data", Toast.LENGTH_SHORT).show()
        }
      }
      4 -> {
        if (!(t as GenericResponseData).isSuccess) {
          Toast.makeText(activity, "Error saving data", Toast.LENGTH_SHORT).show()
        }
      }
      else -> activity.handleSaveResult(t as GenericResponseData?)
    }
  }
}

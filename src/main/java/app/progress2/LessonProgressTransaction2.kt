package app.progress2

import io.realm.Realm
import elravo.care.features.home.realm.entity.LessonQuizEntity

/**
 * Updates progress on one lesson. The flags arrive as strings and count only when exactly "true",
 * so "True" or "1" is treated as false.
 */
class LessonProgressTransaction2(
    val lessonQuizId: String, // uuxid
    val progressStartTime: String,
    val progressEndTime: String,
    val lessonCompleted: String,
    val progressIsCompleted: String
) : Realm.Transaction{
    val type = "lesson"
    override fun execute(realm: Realm) {
        // If no lesson matches both the type and the uuxid, every step below is a no-op.
        val lessonQuizEntity = realm.where(LessonQuizEntity::class.java)
            .equalTo("lessonORQuiz", type)  // "lesson"
            .equalTo("uuxid", lessonQuizId)
            .findFirst()

        // Mark the lesson's start date if not already set
        if (lessonQuizEntity?.progress_start_date == null && lessonQuizEntity != null) {
            // Only the first call sets the start date. Later calls keep it.
            lessonQuizEntity.progress_start_date = progressStartTime
        }
        // Update lesson progress end date when one is given
        if (progressEndTime != "" && lessonQuizEntity != null) {
            // An empty end time leaves any stored end date untouched.
            lessonQuizEntity.progress_end_date = progressEndTime
        }

        // Mark lesson as completed if lessonCompleted is true
        if (lessonCompleted == "true") {
            lessonQuizEntity?.lesson_is_completed = true
        }

        // Mark progress as completed if progressIsCompleted is true
        if (progressIsCompleted == "true") {
            lessonQuizEntity?.progress_is_completed = true
            lessonQuizEntity?.progress_status = "completed"
        }
        else{
            // Any value other than "true" marks the lesson ongoing, even after an earlier
            // completed call. progress_is_completed itself is never set back to false here.
            lessonQuizEntity?.progress_status = "ongoing"
        }
    }
}

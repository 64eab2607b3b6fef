/*
 * A Realm transaction that moves progress forward after a quiz finishes. It marks the quiz
 * completed first. When markChapterCompleted is "true", it completes the chapter, then marks the
 * module's next unstarted chapter and that chapter's first unstarted step as "ongoing". Otherwise
 * it only marks the next unstarted step in the current chapter as "ongoing". An unstarted entry
 * has a null or empty progress_status.
 */
package app.progress2

import io.realm.Realm
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.home.realm.entity.ModuleEntity

class ProgressUpdateTransaction(
    private val questionId: String,
    private val markChapterCompleted: String,
    private val chapterId: String,
    private val moduleId: String,
    private val endTime: String
) : Realm.Transaction {
    private val isCompleted: Boolean = true

    override fun execute(realm: Realm) {
        // Matching also requires lessonORQuiz "quiz", so a lesson uuxid finds nothing. The chapter
        // updates below still run in that case.
        val quiz =
            realm.where(LessonQuizEntity::class.java).equalTo("uuxid", questionId)
                .equalTo("lessonORQuiz", "quiz").findFirst()

        quiz?.apply {
            progress_is_completed = isCompleted
            progress_end_date = endTime
            progress_status = "completed"
        }

        if (isCompleted) {
            // Only the exact lowercase string "true" counts; "True" takes the else branch.
            if (markChapterCompleted == "true") {
                val chapter =
                    realm.where(ChapterEntity::class.java).equalTo("uuxid", chapterId).findFirst()
                chapter?.apply {
                    progress_is_completed = true
                    progress_status = "completed"
                }

                // The first chapter of the module without a status becomes the ongoing one
                val module =
                    realm.where(ModuleEntity::class.java).equalTo("uuxid", moduleId).findFirst()
                // The chapter completed just above now has a status, so it is skipped. The first
                // chapter in list order with no status is chosen. Example: statuses [completed,
                // completed, null, null] pick the third chapter.
                val nextChapter =
                    module?.chapter_data?.where()?.isNull("progress_status")?.or()
                        ?.equalTo("progress_status", "")?.findFirst()
                nextChapter?.apply {
                    progress_status = "ongoing"
                }
                // This is null when the module or every one of its chapters already has a status,
                // and then no step changes.
                val nextStep =
                    nextChapter?.lesson_quiz_data?.where()?.isNull("progress_status")
                        ?.or()?.equalTo("progress_status", "")
                        ?.findFirst()
                nextStep?.apply {
                    progress_status = "ongoing"
                }
            } else {
                val chapter =
                    realm.where(ChapterEntity::class.java).equalTo("uuxid", chapterId).findFirst()

                // The quiz completed above is skipped here for the same reason. For steps
                // [completed, completed, "", null], the third step becomes ongoing.
                val stepToUpdate =
                    chapter?.lesson_quiz_data?.where()?.isNull("progress_status")
                        ?.or()?.equalTo("progress_status", "")
                        ?.findFirst()
                stepToUpdate?.progress_status = "ongoing"
            }
        }
    }
}

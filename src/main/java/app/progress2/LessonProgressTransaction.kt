/*
 * Runs one of three Realm write steps inside a single transaction, chosen by kind. Kind 0 clears
 * the answer state of one question matched on five ids, kind 1 advances chapter and lesson
 * progress from string flags, and any other value passes the captured arguments and the realm to
 * ReminderDao.fillAlarmsForDay. Each branch casts the five untyped arguments itself, so the caller
 * must pass them in the order and types that branch expects, or execute throws ClassCastException.
 */
package app.progress2

import io.realm.Realm
import org.joda.time.DateTime
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.ModuleEntity
import elravo.care.features.home.realm.entity.QuestionEntity
import elravo.care.features.settings.realm.dao.ReminderDao
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatOption
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.utils.logException

/**
 * Realm transaction with five captured arguments whose behaviour is selected by [kind].
 */
class LessonProgressTransaction(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val fourthArg: Any?, val fifthArg: Any?, val kind: Int) : Realm.Transaction {

    override fun execute(realm: Realm) {
        when (kind) {
            // A question matches only when all five ids equal the captured strings. findFirst
            // gives null when none match, and the safe calls then make the whole branch a no-op.
            0 -> realm.where(QuestionEntity::class.java).equalTo("uuxid", firstArg as String).equalTo("quizUUXID", secondArg as String).equalTo("levelUUXID", thirdArg as String).equalTo("moduleUUXID", fourthArg as String).equalTo("chapterUUXID", fifthArg as String).findFirst()?.apply {
                // Setting the selection to -1 and clearing the completed, attempted and option
                // fields makes the question read as unanswered.
                this.selected_option = -1
                this.progress_is_completed = false
                this.is_attempted = false
                this.selected_option_text = ""
                this.selected_option_is_correct = false
            }?.let { realm.copyFromRealm(it) }
            1 -> {
                val lessonCompleted = firstArg as String
                val progressIsCompleted = secondArg as String
                val markChapterComplete = thirdArg as String
                val chapterIdDataFk = fourthArg as String
                val moduleId = fifthArg as String
                // The flags arrive as strings, and only the exact text "true" counts. Any other
                // text, such as "True" or "1", leaves every record unchanged.
                if (lessonCompleted == "true" && progressIsCompleted == "true") {
                    if (markChapterComplete == "true") {
                        val chapter = realm.where(ChapterEntity::class.java).equalTo("uuxid", chapterIdDataFk).findFirst()
                        chapter?.apply { progress_is_completed = true }
                        chapter?.apply { progress_status = "completed" }
                        // This picks the module's first chapter whose progress_status is null or
                        // empty and marks it ongoing. The chapter completed just above now has
                        // status "completed", so it cannot be picked. If every chapter already has
                        // a status, the result is null.
                        val nextChapterToStartAt = realm.where(ModuleEntity::class.java).equalTo("uuxid", moduleId).findFirst()?.chapter_data?.where()?.isNull("progress_status")?.or()?.equalTo("progress_status", "")?.findFirst()?.apply { this.progress_status = "ongoing" }
                        // Inside that next chapter, the first lesson or quiz with no status is
                        // also marked ongoing.
                        nextChapterToStartAt?.lesson_quiz_data?.where()?.isNull("progress_status")?.or()?.equalTo("progress_status", "")?.findFirst()?.apply { this.progress_status = "ongoing" }

                        // Analytics errors are caught and logged so they cannot abort the Realm
                        // transaction. If no chapter matched, id and name are sent as empty
                        // strings.
                        try {
                            val event = HashMap<String, String>()
                            event.put("id", chapter?.id ?: "")
                            event.put("name", chapter?.title ?: "")
                            ElravoAnalytics().trackEvent("Chapter completed", event, true)
                        } catch (e: Exception) {
                            e.logException()
                        }

                        // This event is sent even when no next chapter was found, with an empty id
                        // and name.
                        try {
                            val event = HashMap<String, String>()
                            event.put("id", nextChapterToStartAt?.id ?: "")
                            event.put("name", nextChapterToStartAt?.title ?: "")
                            ElravoAnalytics().trackEvent("Chapter started", event, true)
                        } catch (e: Exception) {
                            e.logException()
                        }

                    }
                    else {
                        // When the chapter is not being completed, only the next unstarted lesson
                        // or quiz in the same chapter is set ongoing.
                        val lesson = realm.where(ChapterEntity::class.java).equalTo("uuxid", chapterIdDataFk).findFirst()
                        lesson?.lesson_quiz_data?.where()?.isNull("progress_status")?.or()?.equalTo("progress_status", "")?.findFirst()?.apply { this.progress_status = "ongoing" }
                    }
                }
            }
            else -> ReminderDao.fillAlarmsForDay(firstArg as RepeatOption, secondArg as ArrayList<AlarmEntity>, thirdArg as ReminderDao, fourthArg as ArrayList<AlarmEntity>, fifthArg as DateTime, realm)
        }
    }
}

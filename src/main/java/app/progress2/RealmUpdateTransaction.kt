/*
 * Applies one of several targeted Realm updates chosen by mode. In most modes key finds the record
 * and payload supplies the new value. Modes 0 to 5 act on quiz, carey card, magazine, chapter
 * progress, caregiver and file records, and any other value sets a linked Google or Apple email on
 * the profile. Apart from mode 3, a lookup that finds nothing means no write.
 */
package app.progress2

import io.realm.Realm
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.home.realm.entity.CareyCardEntity
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.home.realm.entity.MagazineEntity
import elravo.care.features.home.realm.entity.ModuleEntity
import elravo.care.features.settings.realm.entity.CareGiverDetailsEntity
import elravo.care.features.settings.realm.entity.FileEntity
import elravo.care.features.settings.realm.entity.ProfileDetailsEntity
import elravo.care.utils.Constants
import elravo.care.utils.logException

class RealmUpdateTransaction(val key: String, val payload: String, val mode: Int) : Realm.Transaction {
    override fun execute(realm: Realm) {
        when (mode) {
            0 -> {
                // The query matches on uuxid and also requires lessonORQuiz to be "quiz", so a
                // lesson with the same uuxid is left alone.
                val quizEntity = realm.where(LessonQuizEntity::class.java).equalTo(
                    "uuxid",
                    key
                ).equalTo("lessonORQuiz", "quiz").findFirst()
                // quizEntity is a managed object, so assigning the field here is enough for the
                // change to be stored when the transaction commits.
                quizEntity?.progress_start_date = payload
                quizEntity?.let { realm.copyFromRealm(it) }
            }

            1 -> {
                // Mode 1 marks the card's trigger as pending and records payload as the selected
                // text. The card is managed, so both values persist on commit.
                val carey=   realm.where(CareyCardEntity::class.java).equalTo("uuxid",key).findFirst()
                carey?.isTriggerPending = true
                carey?.triggerSelectedText=payload



            }

            2 -> {
                val magazineEntity = realm.where(MagazineEntity::class.java)
                    .equalTo("uuxid", key)
                    .findFirst()
                // payload becomes total_likes, and the magazine is marked completed in the same
                // step.
                magazineEntity?.apply {
                    total_likes = payload
                    progress_is_completed = true
                }
            }

            3 -> {
                // In mode 3, key is the uuxid of the finished chapter and payload is the uuxid of
                // the module that contains it.
                val chapterEntity = realm.where(ChapterEntity::class.java)
                    .equalTo("uuxid", key)
                    .findFirst()?.apply {
                        progress_is_completed = true
                        progress_status = "completed"
                    }

                // Update module and related chapter/lesson status
                val nextChapter = realm.where(ModuleEntity::class.java)
                    .equalTo("uuxid", payload)
                    .findFirst()?.chapter_data?.where()?.isNull("progress_status")?.or()?.equalTo("progress_status", "")
                    ?.findFirst()?.apply {
                        // Runs only when the module exists and one of its chapters has a null or
                        // empty progress_status. The first such chapter in list order becomes
                        // ongoing. The chapter just finished is skipped because its status is now
                        // "completed". Example: chapter statuses completed, completed, null make
                        // the third chapter ongoing.
                        progress_status = "ongoing"
                        // The same rule applies one level down: the first lesson or quiz in the
                        // new chapter with a null or empty status becomes ongoing. If there is
                        // none, nothing changes.
                        lesson_quiz_data?.where()?.isNull("progress_status")
                            ?.or()?.equalTo("progress_status", "")?.findFirst()?.apply {
                                progress_status = "ongoing"
                            }
                    }

                // Each analytics call has its own try, so a failure on the completion event does
                // not stop the start event. Neither exception escapes, so neither can cancel the
                // transaction.
                try {
                    val map = HashMap<String, Any>()
                    map["id"] = chapterEntity?.id ?: ""
                    map["name"] = chapterEntity?.title ?: ""
                    ElravoAnalytics().trackEvent("Chapter completed", map, true)
                } catch (e: Exception) {
                    logException(e)
                }
                try {
                    val map = HashMap<String, Any>()
                    // nextChapter is null when no unstarted chapter remains, and the start event
                    // is then still sent with an empty id and name.
                    map["id"] = nextChapter?.id ?: ""
                    map["name"] = nextChapter?.title ?: ""
                    ElravoAnalytics().trackEvent("Chapter started", map, true)
                } catch (e: Exception) {
                    logException(e)
                }
            }

            4 -> {
                // In mode 4, key is the caregiver's current id and payload is the new id.
                val model = realm.where(CareGiverDetailsEntity::class.java).equalTo("id", key)
                    .findFirst()
                // The id is changed on a detached copy, so the stored row keeps its old id.
                // copyToRealmOrUpdate then writes the copy under the new id.
                model?.let { realm.copyFromRealm(it) }?.apply {
                    id = payload
                    realm.copyToRealmOrUpdate(this)
                    // When the ids differ, the old row is removed so only the renamed record
                    // remains. When they are equal, the write above updated that same row, and
                    // deleting it would lose the data.
                    if (key!=payload) {
                        model?.deleteFromRealm()
                    }
                }


            }

            5 -> {
                // In mode 5, key is the download's trackId and payload is the new download status.
                val entity = realm.where(FileEntity::class.java).equalTo(
                    "trackId",
                    key
                ).findFirst()
                if (entity != null) {
                    entity.downloadStatus = payload
                    // location is rebuilt by plain string concatenation of Constants.baseUrl and
                    // the file name. For example, a base of "B/" and a name of "a.pdf" give
                    // "B/a.pdf".
                    entity.location = Constants.baseUrl + entity.name
                    realm.copyToRealmOrUpdate(entity)
                }
            }


            else -> {
                // Any mode above 5 or below 0 lands here. The first profile record is edited as a
                // detached copy and then saved with copyToRealmOrUpdate.
                val entity = realm.where(ProfileDetailsEntity::class.java).findFirst()
                    ?.let { realm.copyFromRealm(it) }
                if (entity != null) {
                    // A key of exactly "google" sets the Google email and its verified flag. Any
                    // other key, including an empty or misspelled one, sets the Apple fields.
                    if (key == "google") {
                        entity.googleEmail = payload
                        entity.googleEmailVerified = true
                    } else {
                        entity.appleEmail = payload
                        entity.appleEmailVerified = true

                    }
                    realm.copyToRealmOrUpdate(entity)
                }
            }
        }
    }
}

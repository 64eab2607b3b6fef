/*
 * Sets one field on a single Realm record. key and count act as the lookup value or the new value,
 * depending on kind. Kind 0 and kind 1 change nothing when no record matches. Kind 2 creates its
 * record if it is missing.
 */
package R

import io.realm.Realm
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.magazine.entity.MagazineProgressResponseData

// Kind 0 sets a message's upload observer id, kind 1 a quiz retry count, kind 2 magazine feedback.
class RealmUpdateTransaction(
    val key: String,
    val count: Int,
    val kind: Int
) : Realm.Transaction {

    /**
     * The feedback text becomes key and the magazine id becomes count, so kind 2 finds its record
     * through count.
     */
    constructor(magazineId: Int, feedback: String) : this(feedback, magazineId, 2)

    override fun execute(realm: Realm) {
        when (kind) {
            0 -> {
                val messageObject = realm.where(MessageEntity::class.java)
                    .equalTo("trackId", key)
                    .findFirst()
                // Here count is the new observer id, not a tally. ObserverStatusTransaction later
                // finds the message by this id.
                messageObject?.uploadObserverId = count
                messageObject?.let { realm.copyToRealmOrUpdate(it) }
            }
            1 -> {
                // Only the quiz entry with this uuxid matches; a lesson with the same uuxid is
                // skipped.
                val quizObject = realm.where(LessonQuizEntity::class.java)
                    .equalTo("uuxid", key)
                    .equalTo("lessonORQuiz", "quiz")
                    .findFirst()
                quizObject?.retryNumber = count
                quizObject?.let { realm.copyFromRealm(it) }
            }
            else -> {
                // If no progress record exists for this magazine id, a new one is created with
                // count as its primary key. The feedback is then stored on the found or new
                // record.
                val date = realm.where(MagazineProgressResponseData::class.java)
                    .equalTo("magazine_id_data_fk", count)
                    .findFirst()
                    ?: realm.createObject(MagazineProgressResponseData::class.java, count)
                date?.set_helpful(key)
            }
        }
    }
}

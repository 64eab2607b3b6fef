/*
 * Records a chosen answer on one stored question, matched by its own id plus its quiz, level,
 * module and chapter ids, inside a Realm write. When no question matches, nothing changes.
 */
package app.progress2

import io.realm.Realm
import elravo.care.features.home.realm.entity.QuestionEntity

class QuizAnswerTransaction(
    val questionId: String,
    val quizId: String,
    val levelId: String,
    val moduleId: String,
    val chapterId: String,
    val selectedOption: Int
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val questionEntity = realm.where(QuestionEntity::class.java)
            .equalTo("uuxid", questionId)
            .equalTo("quizUUXID", quizId)
            .equalTo("levelUUXID", levelId)
            .equalTo("moduleUUXID", moduleId)
            .equalTo("chapterUUXID", chapterId)
            .findFirst()

        questionEntity?.apply {
            this.selected_option = selectedOption
            this.progress_is_completed = true
            this.is_attempted = true
            // selectedOption indexes options directly, so it must be within range. A null option
            // gives the text "null" through toString, and a null is_correct leaves
            // selected_option_is_correct unchanged.
            this.selected_option_text = this.options[selectedOption]?.text.toString()
            this.options[selectedOption]?.is_correct?.let { selected_option_is_correct = it }
        }

        if (questionEntity != null) {
            realm.copyFromRealm(questionEntity)
        }
    }
}

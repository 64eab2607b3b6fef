package elravo.care.features.home.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * The answer given to one question: the selected option's index and whether the question is done.
 */
@RealmClass
open class QuestionProgressEntity : RealmObject() {
    @PrimaryKey
    var id: String? = ""
    var trackId: String? = ""
    var answerSelected: Int = 0
    var isCompleted: Boolean = false
}

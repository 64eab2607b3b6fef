/*
 * Holds a questionnaire's id, title and type along with mutable user, language and session fields.
 */
package elravo.care.features.home.data

data class QuestionaireResponseData (
    var id: Int = 0,
    var title: String = "",
    var type: String = "",
    var userId: String = "",
    var languageId: String = "",
    var sessionid: String = ""
)

/*
 * Holds one quiz question's data in public mutable properties, each starting as 0, false, an empty
 * string or an empty list, so an instance made with no arguments is complete and callers set only
 * what they have.
 */
package elravo.care.features.home.view.quiz.data

class QuestionItem {
    var chapter_id_data_fk: Int=0
    /**
     * Each instance starts with its own empty list, so two questions never share options unless
     * one list is assigned to both.
     */
    var options:ArrayList<OptionItem> = ArrayList()
    var is_attempted: Boolean=false
    var level_id_data_fk: Int=0
    var progress_is_completed: Boolean=false
    var id: Int=0
    var module_id_data_fk: Int=0
    var retry_number: Int=0
    var quiz_id_data_fk: Int=0
    /**
     * selected_option and option_count are plain numbers with no tie to options; nothing here
     * keeps them in step with the list's size.
     */
    var selected_option: Int=0
    var option_count: Int=0
    var selected_option_is_correct: Boolean=false
    var uuxid:String= ""
    var correct_explanation: String=""
    var progress_status:String= ""
    var progress_updated_at:String= ""
    var progress_start_date:String= ""
    var progress_end_date:String= ""
    var quizUUXID:String= ""
    var moduleUUXID:String= ""
    var chapterUUXID:String= ""
    var wrong_explanation: String=""
    var title: String= ""
    var detailed_text: String= ""
    var type: String= ""
    var levelUUXID: String= ""
    var selected_option_text: String= ""
}

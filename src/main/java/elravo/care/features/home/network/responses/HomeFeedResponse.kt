/*
 * Describes the JSON body of the home feed response as nested Gson-mapped data classes. The tree
 * runs from a top-level status envelope down through levels, modules, chapters, subparts, question
 * sets, options and option media. Every constructor parameter in every class here has a default,
 * so Kotlin generates a no-argument constructor, and Gson calls it before overwriting only the
 * fields whose @SerializedName key appears in the JSON. Keys missing from the JSON therefore keep
 * their defaults, and unknown keys are skipped. Every property is a val, so the tree is not
 * changed through these classes after parsing.
 */
package elravo.care.features.home.network.responses

import com.google.gson.annotations.SerializedName

data class HomeFeedResponse(

    @SerializedName("status")
    val status: Int = 0,


    @SerializedName("successCode")
    val successCode: String? = "",


    @SerializedName("helpUrl")
    val helpUrl: String? = "",


    @SerializedName("language")
    val language: String? = "",


    @SerializedName("data")
    val `data`: Data? = Data(),
)
{


    /**
     * Payload holding the therapy summary, the level tree in level_data and the homefeed_* fields.
     * Each homefeed_*_array and homefeed_updated_at is typed String, so Gson accepts a JSON string
     * there, or a number, which its String adapter reads as text. A JSON array or object under
     * those keys makes parsing fail. Gson writes fields by reflection, so an explicit
     * "level_data":null stores null despite the non-nullable type. Elements may also be null:
     * [null, {...}] gives a two-element list whose first entry is null.
     */
    data class Data(


        @SerializedName("therapy_data")
        val therapy_data: TherapyData? = TherapyData(),


        @SerializedName("level_data")
        val level_data: List<LevelData?> = arrayListOf(),

        @SerializedName("homefeed_updated_at")
        val homefeed_updated_at: String? = "",

        @SerializedName("homefeed_level_array")
        val homefeed_level_array: String? = "",

        @SerializedName("homefeed_module_array")
        val homefeed_module_array: String? = "",

        @SerializedName("homefeed_chapter_array")
        val homefeed_chapter_array: String? = "",

        @SerializedName("homefeed_lesson_array")
        val homefeed_lesson_array: String? = "",

        @SerializedName("homefeed_quiz_array")
        val homefeed_quiz_array: String? = "",


        @SerializedName("homefeed_question_array")
        val homefeed_question_array: String? = "",

        @SerializedName("homefeed_intent_array")
        val homefeed_intent_array: String? = "",


        @SerializedName("homefeed_feedback_array")
        val homefeed_feedback_array: String? = "",

        @SerializedName("homefeed_carey_card_array")
        val homefeed_carey_card_array: String? = "",

        @SerializedName("homefeed_magazine_array")
        val homefeed_magazine_array: String? = "",

        @SerializedName("homefeed_media_array")
        val homefeed_media_array: String? = "",

        @SerializedName("homefeed_user_array")
        val homefeed_user_array: String? = "",

        @SerializedName("homefeed_staging_patient")
        val homefeed_staging_patient: Boolean? = false,


        ) {
        // Progress record for the therapy as a whole, using the same progress and uuxid keys that
        // repeat in the deeper classes of this file. Start, end and update times arrive as strings
        // and are not parsed here, so their format is whatever the server sends.
        // progress_is_completed becomes false when the key is missing and null only when the JSON
        // sends null.
        data class TherapyData(
            @SerializedName("uuxid")
            val uuxid: String? = "",
            @SerializedName("progress_status")
            val progress_status: String? = "",
            @SerializedName("progress_updated_at")
            val progress_updated_at: String? = "",
            @SerializedName("progress_is_completed")
            val progress_is_completed: Boolean? = false,
            @SerializedName("progress_start_date")
            val progress_start_date: String? = "",
            @SerializedName("progress_end_date")
            val progress_end_date: String? = ""
        )

        // One level in the tree, with its modules nested in module_data. module_count is a
        // separate server value, and nothing here keeps it equal to module_data.size: module_count
        // 3 with two modules parses without complaint. image_media reuses the media type from
        // GetMediaResponse, so changing that type changes what this key accepts. As a data class,
        // equals and hashCode cover every property, including the whole nested module list, so
        // comparing two levels walks the full subtree beneath them.
        data class LevelData(


            @SerializedName("id")
            val id: String? = "",


            @SerializedName("title")
            val title: String? = "",


            @SerializedName("detailed_text")
            val detailed_text: String? = "",


            @SerializedName("complexity_level")
            val complexity_level: String? = "",


            @SerializedName("tags")
            val tags: String? = "",


            @SerializedName("module_count")
            val module_count: Int? = 0,


            @SerializedName("module_data")
            val module_data: List<ModuleData?> = arrayListOf(),


            @SerializedName("image_media")
            val image_media: GetMediaResponse.Data.MediaData? = GetMediaResponse.Data.MediaData(),


            @SerializedName("progress_status")
            val progress_status: String? = "",


            @SerializedName("progress_updated_at")
            val progress_updated_at: String? = "",


            @SerializedName("progress_is_completed")
            val progress_is_completed: Boolean? = false,


            @SerializedName("progress_start_date")
            val progress_start_date: String? = "",


            @SerializedName("progress_end_date")
            val progress_end_date: String? = "",

            @SerializedName("uuxid")
            val uuxid: String? = ""

        ) {
            // One module inside a level, holding its chapters in chapter_data, with chapter_count
            // again reported independently of the list size. The body of this class also declares
            // Feedback and CareyCardData. ChapterData and the subpart data refer to those two
            // types by simple name through this enclosing scope, so moving them out of ModuleData
            // would require qualifying those references. x_unlock_date and unlock_time are plain
            // strings kept exactly as received.
            data class ModuleData(


                @SerializedName("id")
                val id: String? = "",


                @SerializedName("title")
                val title: String? = "",


                @SerializedName("detailed_text")
                val detailed_text: String? = "",


                @SerializedName("complexity_level")
                val complexity_level: String? = "",

                @SerializedName("conditions")
                val conditions: String? = "",

                @SerializedName("tags")
                val tags: String? = "",


                @SerializedName("chapter_count")
                val chapter_count: Int? = 0,

                @SerializedName("chapter_data")
                val chapter_data: List<ChapterData?> = arrayListOf(),


                @SerializedName("progress_status")
                val progress_status: String? = "",


                @SerializedName("progress_updated_at")
                val progress_updated_at: String? = "",


                @SerializedName("progress_is_completed")
                val progress_is_completed: Boolean? = false,


                @SerializedName("progress_start_date")
                val progress_start_date: String? = "",


                @SerializedName("progress_end_date")
                val progress_end_date: String? = "",

                @SerializedName("uuxid")
                val uuxid: String? = "",

                @SerializedName("x_unlock_date")
                val x_unlock_date: String? = "",

                @SerializedName("unlock_time")
                val unlock_time: String? = ""

            ) {
                // One chapter, whose subpart_data lists its subparts; it also carries a single
                // carey card, a feedback form and a magazine entry. Building it with no arguments,
                // as Gson does before filling fields, creates a default instance of each of those
                // nested objects. So chapter JSON lacking carey_card_data still yields a non-null
                // CareyCardData whose id is "0". The chapter's own id also defaults to "0" rather
                // than empty, so code testing for a missing id must know which default each class
                // uses.
                data class ChapterData(


                    @SerializedName("id")
                    val id: String? = "0",


                    @SerializedName("title")
                    val title: String? = "",


                    @SerializedName("detailed_text")
                    val detailed_text: String? = "",


                    @SerializedName("complexity_level")
                    val complexity_level: String? = "",

                    @SerializedName("tags")
                    val tags: String? = "",


                    @SerializedName("subpart_count")
                    val subpart_count: Int? = 0,

                    @SerializedName("carey_card_count")
                    val carey_card_count: Int? = 0,


                    @SerializedName("magazine_count")
                    val magazine_count: Int? = 0,

                    @SerializedName("allow_feedback")
                    val allow_feedback: Boolean? = false,


                    @SerializedName("image_media")
                    val image_media: GetMediaResponse.Data.MediaData? = GetMediaResponse.Data.MediaData(),

                    @SerializedName("carey_card_data")
                    val carey_card_data: CareyCardData? = CareyCardData(),


                    @SerializedName("feedback")
                    val feedback: Feedback? = Feedback(),


                    @SerializedName("magazine_data")
                    val magazine_data: GetMagazinesByIdResponse.Data.MagazineData? =
                        GetMagazinesByIdResponse.Data.MagazineData(),


                    @SerializedName("subpart_data")
                    val subpart_data: List<LessonQuizData?> = arrayListOf(),


                    @SerializedName("progress_status")
                    val progress_status: String? = "",


                    @SerializedName("progress_updated_at")
                    val progress_updated_at: String? = "",


                    @SerializedName("progress_is_completed")
                    val progress_is_completed: Boolean? = false,


                    @SerializedName("progress_start_date")
                    val progress_start_date: String? = "",


                    @SerializedName("progress_end_date")
                    val progress_end_date: String? = "",

                    @SerializedName("uuxid")
                    val uuxid: String = ""


                ) {
                    // One entry of a chapter's subpart list: type and id sit on this wrapper,
                    // while the content itself is under data. The wrapper's id is a String while
                    // the inner Data.id is an Int, and nothing here ties the two values together.
                    // A missing data key gives a default Data whose numeric id is 0.
                    data class LessonQuizData(


                        @SerializedName("type")
                        val type: String? = "",


                        @SerializedName("id")
                        val id: String? = "",

                        @SerializedName("data")
                        val `data`: Data? = Data(),

                        ) {
                        /**
                         * One class covers every subpart kind: content and media fields sit beside
                         * scoring fields such as total_question, pass_score, total_retry and
                         * question_mapping. Whichever keys a given JSON entry omits keep their
                         * defaults; for example, an entry without question_mapping still has a
                         * QuestionMapping with four empty sets. The Kotlin property media_data is
                         * filled from the JSON key media. time_to_finish is a Double, so a JSON 5
                         * becomes 5.0.
                         */
                        data class Data(


                            @SerializedName("id")
                            val id: Int? = 0,


                            @SerializedName("title")
                            val title: String? = "",


                            @SerializedName("allow_feedback")
                            val allow_feedback: Boolean? = false,


                            @SerializedName("feedback")
                            val feedback: Feedback? = Feedback(),


                            @SerializedName("tags")
                            val tags: String? = "",

                            @SerializedName("detailed_text")
                            val detailed_text: String? = "",

                            @SerializedName("retry_content")
                            val retry_content: String? = "",


                            @SerializedName("success_content")
                            val success_content: String? = "",

                            @SerializedName("total_question")
                            val total_question: Int? = 0,

                            @SerializedName("pass_score")
                            val pass_score: Int? = 0,


                            @SerializedName("total_retry")
                            val total_retry: Int? = 0,


                            @SerializedName("retry_number")
                            val retry_number: Int? = 0,

                            @SerializedName("sub_title")
                            val sub_title: String? = "",

                            @SerializedName("content")
                            val content: String? = "",

                            @SerializedName("type")
                            val type: String? = "",


                            @SerializedName("complexity_level")
                            val complexity_level: String? = "",


                            @SerializedName("time_to_finish")
                            val time_to_finish: Double? = 0.0,


                            @SerializedName("media_orientation")
                            val media_orientation: String? = "",


                            @SerializedName("media")
                            val media_data: List<GetMediaResponse.Data.MediaData?>? = arrayListOf(),


                            @SerializedName("progress_status")
                            val progress_status: String? = "",


                            @SerializedName("progress_updated_at")
                            val progress_updated_at: String? = "",


                            @SerializedName("progress_is_completed")
                            val progress_is_completed: Boolean? = false,

                            @SerializedName("progress_start_date")
                            val progress_start_date: String? = "",

                            @SerializedName("progress_end_date")
                            val progress_end_date: String? = "",


                            @SerializedName("question_mapping")
                            val question_mapping: QuestionMapping? = QuestionMapping(),

                            @SerializedName("uuxid")
                            val uuxid: String? = ""


                            ) {


                            // Groups questions under exactly four fixed keys, set_0 through set_3.
                            // Gson skips unknown keys, so a set_4 in the JSON is dropped without
                            // error. Each set may be an empty list when the key is missing, null
                            // when the JSON says null, or a list with null entries. There is no
                            // indexed access, so choosing a set by number means branching over
                            // these four properties.
                            data class QuestionMapping(


                                @SerializedName("set_0")
                                val set_0: List<QuestionData?>? = arrayListOf(),


                                @SerializedName("set_1")
                                val set_1: List<QuestionData?>? = arrayListOf(),


                                @SerializedName("set_2")
                                val set_2: List<QuestionData?>? = arrayListOf(),


                                @SerializedName("set_3")
                                val set_3: List<QuestionData?>? = arrayListOf(),

                                ) {
                                /**
                                 * A single question with its options and the stored answer state.
                                 * Unlike the outer classes, every property here except uuxid is
                                 * declared non-nullable with a default, such as selected_option 0
                                 * and is_attempted false. Those defaults only cover missing keys,
                                 * because Gson still writes an explicit JSON null into these
                                 * fields by reflection. option_count is a separate server number
                                 * and is not checked against options.size.
                                 */
                                data class QuestionData(
                                    @SerializedName("id")
                                    val id: Int = 0,

                                    @SerializedName("title")
                                    val title: String = "",

                                    @SerializedName("detailed_text")
                                    val detailed_text: String = "",


                                    @SerializedName("type")
                                    val type: String = "",


                                    @SerializedName("option_count")
                                    val option_count: Int = 0,


                                    @SerializedName("options")
                                    val options: List<OptionData?> = arrayListOf(),


                                    @SerializedName("correct_explanation")
                                    val correct_explanation: String = "",

                                    @SerializedName("wrong_explanation")
                                    val wrong_explanation: String = "",

                                    @SerializedName("progress_status")
                                    val progress_status: String = "",


                                    @SerializedName("progress_updated_at")
                                    val progress_updated_at: String = "",


                                    @SerializedName("progress_is_completed")
                                    val progress_is_completed: Boolean = false,


                                    @SerializedName("progress_start_date")
                                    val progress_start_date: String = "",


                                    @SerializedName("progress_end_date")
                                    val progress_end_date: String = "",

                                    @SerializedName("retry_number")
                                    val retry_number: Int = 0,


                                    @SerializedName("selected_option")
                                    val selected_option: Int = 0,


                                    @SerializedName("selected_option_is_correct")
                                    val selected_option_is_correct: Boolean = false,


                                    @SerializedName("selected_option_text")
                                    val selected_option_text: String = "",


                                    @SerializedName("is_attempted")
                                    val is_attempted: Boolean = false,
                                    
                                    @SerializedName("uuxid")
                                    val uuxid: String? = ""
                                ) {

                                    // One answer choice: its text, whether it is correct, and
                                    // optional media. The Kotlin property media_option is filled
                                    // from the JSON key media_id. That value is read as a full
                                    // object, so it must be a JSON object or null; a bare number
                                    // under media_id makes Gson fail because it expects an object
                                    // there.
                                    data class OptionData(
                                        @SerializedName("text")
                                        val text: String? = "",

                                        @SerializedName("is_correct")
                                        val is_correct: Boolean? = false,

                                        @SerializedName("media_id")
                                        val media_option: MediaData? = MediaData(),

                                        ) {
                                        /**
                                         * Media record local to options and distinct from
                                         * GetMediaResponse.Data.MediaData used elsewhere in this
                                         * file, so changes to one type do not reach the other. All
                                         * fields are non-nullable with defaults. size is a Float,
                                         * so a JSON 1024 becomes 1024.0f, and paths and timestamps
                                         * are kept as the raw strings sent.
                                         */
                                        data class MediaData(
                                            @SerializedName("id")
                                            val id: Int = 0,


                                            @SerializedName("title")
                                            val title: String = "",


                                            @SerializedName("detailed_text")
                                            val detailed_text: String = "",

                                            @SerializedName("path")
                                            val path: String = "",


                                            @SerializedName("thumbnail_path")
                                            val thumbnail_path: String = "",

                                            @SerializedName("size")
                                            val size: Float = 0f,

                                            @SerializedName("mime")
                                            val mime: String = "",


                                            @SerializedName("type")
                                            val type: String = "",


                                            @SerializedName("created_at")
                                            val created_at: String = "",

                                            @SerializedName("updated_at")
                                            val updated_at: String = ""

                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Feedback form reached from ChapterData.feedback or from a subpart's
                // Data.feedback. Question and option fields are raw strings:
                // feedback_main_question and negative_feedback_question default to "0". The two
                // option fields are single strings and are not split here. ask_negative_feedback
                // becomes false when absent. feedback_response_json is held as a string, so any
                // JSON inside it has to be parsed separately by whoever reads it.
                data class Feedback(
                    @SerializedName("id")
                    val id: String? = "0",


                    @SerializedName("title")
                    val title: String? = "",


                    @SerializedName("detailed_text")
                    val detailed_text: String? = "",


                    @SerializedName("type")
                    val type: String? = "",


                    @SerializedName("feedback_main_question")
                    val feedback_main_question: String? = "0",


                    @SerializedName("feedback_main_question_options_count")
                    val feedback_main_question_options_count: Int? = 0,

                    @SerializedName("feedback_main_question_text_options")
                    val feedback_main_question_text_options: String? = "",


                    @SerializedName("ask_negative_feedback")
                    val ask_negative_feedback: Boolean? = false,

                    @SerializedName("negative_feedback_question")
                    val negative_feedback_question: String? = "0",


                    @SerializedName("negative_feedback_options")
                    val negative_feedback_options: String? = "",

                    @SerializedName("tags")
                    val tags: String? = "",


                    @SerializedName("media")
                    val media: List<GetMediaResponse.Data.MediaData?>? = arrayListOf(),


                    @SerializedName("feedback_response_json")
                    val feedback_response_json: String? = "",


                    @SerializedName("progress_status")
                    val progress_status: String? = "",


                    @SerializedName("progress_updated_at")
                    val progress_updated_at: String? = "",


                    @SerializedName("progress_is_completed")
                    val progress_is_completed: Boolean? = false,


                    @SerializedName("progress_start_date")
                    val progress_start_date: String? = "",


                    @SerializedName("progress_end_date")
                    val progress_end_date: String? = "",

                    @SerializedName("uuxid")
                    val uuxid: String? = ""
                )

                // Card attached to a chapter through carey_card_data, carrying display fields, an
                // IntentData and its own progress. options is one string with text_option_count
                // reported beside it, and nothing here splits or counts it. add_select_option is
                // the only non-nullable Boolean in this class and defaults to false. id defaults
                // to "0", as in ChapterData and Feedback.
                data class CareyCardData(

                    @SerializedName("id")
                    val id: String? = "0",


                    @SerializedName("title")
                    val title: String? = "",


                    @SerializedName("detailed_text")
                    val detailed_text: String? = "",


                    @SerializedName("complexity_level")
                    val complexity_level: String? = "",

                    @SerializedName("type")
                    val type: String? = "",


                    @SerializedName("sub_type")
                    val sub_type: String? = "",

                    @SerializedName("tag_title")
                    val tag_title: String? = "",

                    @SerializedName("tags")
                    val tags: String? = "",


                    @SerializedName("intent")
                    val intent: IntentData? = IntentData(),


                    @SerializedName("intent_button_text")
                    val intent_button_text: String? = "",

                    @SerializedName("add_select_option")
                    val add_select_option: Boolean = false,


                    @SerializedName("color")
                    val color: String? = "",


                    @SerializedName("text_option_count")
                    val text_option_count: Int? = 0,


                    @SerializedName("options")
                    val options: String? = "",

                    @SerializedName("image_media")
                    val image_media: GetMediaResponse.Data.MediaData? = GetMediaResponse.Data.MediaData(),


                    @SerializedName("progress_status")
                    val progress_status: String? = "",


                    @SerializedName("progress_updated_at")
                    val progress_updated_at: String? = "",


                    @SerializedName("progress_is_completed")
                    val progress_is_completed: Boolean? = false,


                    @SerializedName("progress_start_date")
                    val progress_start_date: String? = "",


                    @SerializedName("progress_end_date")
                    val progress_end_date: String? = "",

                    @SerializedName("uuxid")
                    val uuxid: String? = ""
                ) {

                    // Target linked from a card, read together with intent_button_text on
                    // CareyCardData. Card JSON without an intent key still gets this object, with
                    // id "0" and an empty url, while "intent":null gives null. Code that checks
                    // only for null therefore treats the missing-key case as present.
                    data class IntentData(
                        @SerializedName("id")
                        val id: String? = "0",


                        @SerializedName("title")
                        val title: String? = "",


                        @SerializedName("detailed_text")
                        val detailed_text: String? = "",


                        @SerializedName("url")
                        val url: String? = ""


                        )


                }
            }


        }
    }


}

/*
 * Converts home-feed data between three shapes: string request parameters for fetching the feed, a
 * tree of Realm entity objects built from a HomeFeedResponse, and view-layer quiz objects read
 * back out of stored entities. The response becomes a PatientProgramDataEntity nested as levels,
 * then modules, then chapters, then lessons or quizzes, then four question sets, then options,
 * with toTherapyEntity filling the therapy branch. On the way back, LessonQuizEntity.toQuizItem
 * calls toQuestionItems once for each stored question set. The functions share no state and each
 * call builds fresh objects. Required fields are unwrapped with !!, so one missing value aborts
 * the whole conversion with a NullPointerException instead of returning a partial result.
 */
package elravo.care.features.home.mapper

import io.realm.RealmList
import elravo.care.features.home.network.responses.HomeFeedResponse
import elravo.care.features.home.realm.entity.AuthorEntity
import elravo.care.features.home.realm.entity.CareyCardEntity
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.FeedbackEntity
import elravo.care.features.home.realm.entity.IntentEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.home.realm.entity.LevelEntity
import elravo.care.features.home.realm.entity.MagazineEntity
import elravo.care.features.home.realm.entity.MediaEntity
import elravo.care.features.home.realm.entity.ModuleEntity
import elravo.care.features.home.realm.entity.OptionsEntity
import elravo.care.features.home.realm.entity.PatientProgramDataEntity
import elravo.care.features.home.realm.entity.QuestionEntity
import elravo.care.features.home.realm.entity.QuestionSets
import elravo.care.features.home.realm.entity.TherapyEntity
import elravo.care.features.home.view.quiz.data.MediaItem
import elravo.care.features.home.view.quiz.data.OptionItem
import elravo.care.features.home.view.quiz.data.QuestionItem
import elravo.care.features.home.view.quiz.data.QuestionSetsItem
import elravo.care.features.home.view.quiz.data.QuizItem

// Builds the request parameters used to fetch the home feed.
fun homeFeedRequestParams(
    updatedAt: String,
    levelArray: String,
    moduleArray: String,
    chapterArray: String,
    lessonArray: String,
    quizArray: String,
    questionArray: String,
    intentArray: String,
    feedbackArray: String,
    careyCardArray: String,
    magazineArray: String,
    mediaArray: String,
    userArray: String,
    therapyId: String,
    languageId: String,
    isStagingPatient: Boolean
): Map<String, String> {
    // Keys are fixed parameter names. Each value is passed through unchanged, so an empty string
    // stays in the map as an empty parameter rather than being dropped. The result is a HashMap,
    // so iterating it does not follow the insertion order below.
    val map = hashMapOf("homefeed_updated_at" to updatedAt, "homefeed_level_array" to levelArray)
    map["homefeed_module_array"] = moduleArray
    map["homefeed_chapter_array"] = chapterArray
    map["homefeed_lesson_array"] = lessonArray
    map["homefeed_quiz_array"] = quizArray
    map["homefeed_question_array"] = questionArray
    map["homefeed_intent_array"] = intentArray
    map["homefeed_feedback_array"] = feedbackArray
    map["homefeed_carey_card_array"] = careyCardArray
    map["homefeed_magazine_array"] = magazineArray
    map["homefeed_media_array"] = mediaArray
    map["homefeed_user_array"] = userArray
    map["therapy_id"] = therapyId
    map["language_id"] = languageId
    // The Boolean is the only non-string input. toString turns it into "true" or "false" so the
    // map can stay Map<String, String>.
    map["homefeed_staging_patient"] = isStagingPatient.toString()
    return map
}

/**
 * Builds the entity tree top-down. Each level, module and chapter entity is filled in completely,
 * children included, before it is appended to its parent's list. Null elements in level_data,
 * module_data, chapter_data and subpart_data are skipped by filterNotNull. Required fields use !!,
 * and a null in any of them throws before anything is returned.
 */
fun toPatientProgramDataEntity(data: HomeFeedResponse): PatientProgramDataEntity {
    val entity = PatientProgramDataEntity()
    // data.language and data.data must be non-null. The later data.data!! calls re-check the same
    // reference each time.
    entity.language = data.language!!
    // The response's homefeed_updated_at value is stored in the entity field named
    // homefeed_has_update.
    entity.homefeed_has_update = data.data!!.homefeed_updated_at
    // toTherapyEntity accepts a null argument and then returns an entity whose fields are all
    // null, so therapy_data is never null after this line.
    entity.therapy_data = toTherapyEntity(data.data!!.therapy_data)
    // Levels keep the order of the response list, minus any null entries.
    for (level in data.data!!.level_data.filterNotNull()) {
        val levelEntity = LevelEntity()
        levelEntity.uuxid = level.uuxid
        // id, title, detailed_text, complexity_level, tags and module_count are required, and a
        // null in any of them throws. uuxid and the progress fields are copied as they are, nulls
        // included.
        levelEntity.id = level.id!!
        levelEntity.title = level.title!!
        levelEntity.detailed_text = level.detailed_text!!
        levelEntity.complexity_level = level.complexity_level!!
        levelEntity.tags = level.tags!!
        levelEntity.module_count = level.module_count!!
        levelEntity.progress_end_date = level.progress_end_date
        levelEntity.progress_start_date = level.progress_start_date
        levelEntity.progress_status = level.progress_status
        levelEntity.progress_is_completed = level.progress_is_completed
        levelEntity.progress_updated_at = level.progress_updated_at
        // The level image entity is always created. When image_media is absent, its strings become
        // "" and its size becomes 0.0f. The chapter, magazine and card images further down keep
        // nulls instead.
        val mediaDataEntity = MediaEntity()
        mediaDataEntity.id = level.image_media?.id ?: ""
        mediaDataEntity.title = level.image_media?.title ?: ""
        mediaDataEntity.thumbnail_path = level.image_media?.thumbnail_path ?: ""
        mediaDataEntity.path = level.image_media?.path ?: ""
        mediaDataEntity.type = level.image_media?.type ?: ""
        mediaDataEntity.mime = level.image_media?.mime ?: ""
        mediaDataEntity.detailed_text = level.image_media?.detailed_text ?: ""
        mediaDataEntity.size = level.image_media?.size ?: 0.0f
        levelEntity.image_media = mediaDataEntity
        // Modules are appended to this level only after their chapters are built, so the order of
        // the nested loops decides the order inside every child list.
        for (module in level.module_data.filterNotNull()) {
            val moduleEntity = ModuleEntity()
            moduleEntity.uuxid = module.uuxid
            // Required module fields are unwrapped with !!. unlock_time and x_unlock_date may stay
            // null.
            moduleEntity.id = module.id!!
            moduleEntity.title = module.title!!
            moduleEntity.conditions = module.conditions!!
            moduleEntity.complexity_level = module.complexity_level!!
            moduleEntity.chapter_count = module.chapter_count!!
            moduleEntity.tags = module.tags!!
            moduleEntity.detailed_text = module.detailed_text!!
            moduleEntity.progress_end_date = module.progress_end_date
            moduleEntity.progress_start_date = module.progress_start_date
            moduleEntity.progress_status = module.progress_status
            moduleEntity.progress_is_completed = module.progress_is_completed
            moduleEntity.progress_updated_at = module.progress_updated_at
            moduleEntity.unlock_time = module.unlock_time
            moduleEntity.x_unlock_date = module.x_unlock_date
            // Each non-null chapter is built in full, including feedback, magazine, card, subparts
            // and image, before it is added to the module.
            for (chapter in module.chapter_data.filterNotNull()) {
                val chapterEntity = ChapterEntity()
                chapterEntity.uuxid = chapter.uuxid
                // id, title, detailed_text, allow_feedback, complexity_level, subpart_count, tags,
                // carey_card_count and magazine_count are required for every chapter.
                chapterEntity.id = chapter.id!!
                chapterEntity.title = chapter.title!!
                chapterEntity.detailed_text = chapter.detailed_text!!
                chapterEntity.allow_feedback = chapter.allow_feedback!!
                chapterEntity.complexity_level = chapter.complexity_level!!
                chapterEntity.subpart_count = chapter.subpart_count!!
                chapterEntity.tags = chapter.tags!!
                chapterEntity.carey_card_count = chapter.carey_card_count!!
                chapterEntity.magazine_count = chapter.magazine_count!!
                chapterEntity.progress_end_date = chapter.progress_end_date
                chapterEntity.progress_start_date = chapter.progress_start_date
                chapterEntity.progress_status = chapter.progress_status
                chapterEntity.progress_is_completed = chapter.progress_is_completed
                chapterEntity.progress_updated_at = chapter.progress_updated_at
                // A FeedbackEntity is attached even when chapter.feedback is null, and in that
                // case every field on it is null. Unlike the quiz feedback built later, this one
                // fills neither response_files_array nor media.
                val feedBackEntity = FeedbackEntity()
                feedBackEntity.uuxid = chapter.feedback?.uuxid
                feedBackEntity.id = chapter.feedback?.id
                feedBackEntity.title = chapter.feedback?.title
                feedBackEntity.tags = chapter.feedback?.tags
                feedBackEntity.type = chapter.feedback?.type
                feedBackEntity.negative_feedback_options = chapter.feedback?.negative_feedback_options
                feedBackEntity.detailed_text = chapter.feedback?.detailed_text
                feedBackEntity.ask_negative_feedback = chapter.feedback?.ask_negative_feedback
                feedBackEntity.negative_feedback_question = chapter.feedback?.negative_feedback_question
                feedBackEntity.feedback_main_question = chapter.feedback?.feedback_main_question
                feedBackEntity.feedback_main_question_options_count = chapter.feedback?.feedback_main_question_options_count
                feedBackEntity.feedback_main_question_text_options = chapter.feedback?.feedback_main_question_text_options
                feedBackEntity.feedback_response_json = chapter.feedback?.feedback_response_json
                feedBackEntity.progress_end_date = chapter.feedback?.progress_end_date
                feedBackEntity.progress_start_date = chapter.feedback?.progress_start_date
                feedBackEntity.progress_status = chapter.feedback?.progress_status
                feedBackEntity.progress_is_completed = chapter.feedback?.progress_is_completed
                feedBackEntity.progress_updated_at = chapter.feedback?.progress_updated_at
                chapterEntity.feedback = feedBackEntity
                // The magazine, its image, its author and the author's profile image are always
                // created. A missing magazine_data leaves all four as objects with null fields, so
                // a reader has to inspect the fields rather than check whether the object exists.
                val magazineDataEntity = MagazineEntity()
                magazineDataEntity.uuxid = chapter.magazine_data?.uuxid
                magazineDataEntity.id = chapter.magazine_data?.id
                magazineDataEntity.title = chapter.magazine_data?.title
                magazineDataEntity.category = chapter.magazine_data?.category
                magazineDataEntity.og_description = chapter.magazine_data?.og_description
                magazineDataEntity.content = chapter.magazine_data?.content
                magazineDataEntity.total_likes = chapter.magazine_data?.total_likes
                magazineDataEntity.progress_end_date = chapter.magazine_data?.progress_end_date
                magazineDataEntity.progress_start_date = chapter.magazine_data?.progress_start_date
                magazineDataEntity.progress_status = chapter.magazine_data?.progress_status
                magazineDataEntity.progress_is_completed = chapter.magazine_data?.progress_is_completed
                magazineDataEntity.progress_updated_at = chapter.magazine_data?.progress_updated_at
                // The magazine image reads imageMedia, a camelCase property, while the other
                // sources in this function use image_media.
                val mediaDataEntity1 = MediaEntity()
                mediaDataEntity1.id = chapter.magazine_data?.imageMedia?.id
                mediaDataEntity1.title = chapter.magazine_data?.imageMedia?.title
                mediaDataEntity1.thumbnail_path = chapter.magazine_data?.imageMedia?.thumbnail_path
                mediaDataEntity1.path = chapter.magazine_data?.imageMedia?.path
                mediaDataEntity1.type = chapter.magazine_data?.imageMedia?.type
                mediaDataEntity1.mime = chapter.magazine_data?.imageMedia?.mime
                mediaDataEntity1.detailed_text = chapter.magazine_data?.imageMedia?.detailed_text
                mediaDataEntity1.size = chapter.magazine_data?.imageMedia?.size
                magazineDataEntity.image_media = mediaDataEntity1
                val authorEntity = AuthorEntity()
                authorEntity.id = chapter.magazine_data?.author_data?.id
                authorEntity.display_bio = chapter.magazine_data?.author_data?.display_bio
                authorEntity.display_name = chapter.magazine_data?.author_data?.display_name
                authorEntity.profile_pic_uploaded = chapter.magazine_data?.author_data?.profile_pic_uploaded
                // This path goes through author_data and then profile_image. If either step is
                // null, every field set here is null.
                val mediaDataEntity2 = MediaEntity()
                mediaDataEntity2.id = chapter.magazine_data?.author_data?.profile_image?.id
                mediaDataEntity2.title = chapter.magazine_data?.author_data?.profile_image?.title
                mediaDataEntity2.thumbnail_path = chapter.magazine_data?.author_data?.profile_image?.thumbnail_path
                mediaDataEntity2.path = chapter.magazine_data?.author_data?.profile_image?.path
                mediaDataEntity2.type = chapter.magazine_data?.author_data?.profile_image?.type
                mediaDataEntity2.mime = chapter.magazine_data?.author_data?.profile_image?.mime
                mediaDataEntity2.detailed_text = chapter.magazine_data?.author_data?.profile_image?.detailed_text
                mediaDataEntity2.size = chapter.magazine_data?.author_data?.profile_image?.size
                authorEntity.image_media = mediaDataEntity2
                magazineDataEntity.author = authorEntity
                chapterEntity.magazine_data = magazineDataEntity
                // The card entity and the intent entity below follow the same always-create rule.
                // The card's options and text_option_count are copied as sent, with no check
                // against each other.
                val careyCardEntity = CareyCardEntity()
                careyCardEntity.uuxid = chapter.carey_card_data?.uuxid
                careyCardEntity.id = chapter.carey_card_data?.id
                careyCardEntity.title = chapter.carey_card_data?.title
                careyCardEntity.detailed_text = chapter.carey_card_data?.detailed_text
                careyCardEntity.complexity_level = chapter.carey_card_data?.complexity_level
                careyCardEntity.type = chapter.carey_card_data?.type
                careyCardEntity.sub_type = chapter.carey_card_data?.sub_type
                careyCardEntity.tag_title = chapter.carey_card_data?.tag_title
                careyCardEntity.tags = chapter.carey_card_data?.tags
                careyCardEntity.intent_button_text = chapter.carey_card_data?.intent_button_text
                careyCardEntity.options = chapter.carey_card_data?.options
                careyCardEntity.color = chapter.carey_card_data?.color
                careyCardEntity.text_option_count = chapter.carey_card_data?.text_option_count
                careyCardEntity.progress_end_date = chapter.carey_card_data?.progress_end_date
                careyCardEntity.progress_start_date = chapter.carey_card_data?.progress_start_date
                careyCardEntity.progress_status = chapter.carey_card_data?.progress_status
                careyCardEntity.progress_is_completed = chapter.carey_card_data?.progress_is_completed
                careyCardEntity.progress_updated_at = chapter.carey_card_data?.progress_updated_at
                val mediaDataEntity3 = MediaEntity()
                mediaDataEntity3.id = chapter.carey_card_data?.image_media?.id
                mediaDataEntity3.title = chapter.carey_card_data?.image_media?.title
                mediaDataEntity3.thumbnail_path = chapter.carey_card_data?.image_media?.thumbnail_path
                mediaDataEntity3.path = chapter.carey_card_data?.image_media?.path
                mediaDataEntity3.type = chapter.carey_card_data?.image_media?.type
                mediaDataEntity3.mime = chapter.carey_card_data?.image_media?.mime
                mediaDataEntity3.detailed_text = chapter.carey_card_data?.image_media?.detailed_text
                mediaDataEntity3.size = chapter.carey_card_data?.image_media?.size
                careyCardEntity.image_media = mediaDataEntity3
                // The intent is attached even when the card or its intent is missing, and then it
                // carries only null fields.
                val intentEntity = IntentEntity()
                intentEntity.id = chapter.carey_card_data?.intent?.id
                intentEntity.title = chapter.carey_card_data?.intent?.title
                intentEntity.detailed_text = chapter.carey_card_data?.intent?.detailed_text
                intentEntity.url = chapter.carey_card_data?.intent?.url
                careyCardEntity.intent = intentEntity
                chapterEntity.carey_card_data = careyCardEntity
                // Each non-null subpart becomes one LessonQuizEntity, whether it is a lesson or a
                // quiz. quizData.type goes to lessonORQuiz, while quizData.data?.type goes to
                // type, so the two type fields come from different levels of the response.
                for (quizData in chapter.subpart_data.filterNotNull()) {
                    val lessonQuizEntity = LessonQuizEntity()
                    // Every field here reads through quizData.data?, so a subpart whose data is
                    // null still produces an entity, with null fields. The question blocks below
                    // run only when question_mapping exists, which means data is non-null there.
                    lessonQuizEntity.uuxid = quizData.data?.uuxid
                    lessonQuizEntity.id = quizData.data?.id
                    lessonQuizEntity.title = quizData.data?.title
                    lessonQuizEntity.lessonORQuiz = quizData.type
                    lessonQuizEntity.sub_title = quizData.data?.sub_title
                    lessonQuizEntity.content = quizData.data?.content
                    lessonQuizEntity.time_to_finish = quizData.data?.time_to_finish
                    lessonQuizEntity.media_orientation = quizData.data?.media_orientation
                    lessonQuizEntity.type = quizData.data?.type
                    lessonQuizEntity.detailed_text = quizData.data?.detailed_text
                    lessonQuizEntity.success_content = quizData.data?.success_content
                    lessonQuizEntity.retry_content = quizData.data?.retry_content
                    lessonQuizEntity.complexity_level = quizData.data?.complexity_level
                    lessonQuizEntity.total_question = quizData.data?.total_question
                    // The response's retry_number is stored as retryNumber, the field that
                    // toQuizItem later passes to setRetryNumber.
                    lessonQuizEntity.retryNumber = quizData.data?.retry_number
                    lessonQuizEntity.pass_score = quizData.data?.pass_score
                    lessonQuizEntity.total_retry = quizData.data?.total_retry
                    lessonQuizEntity.allow_feedback = quizData.data?.allow_feedback
                    lessonQuizEntity.progress_end_date = quizData.data?.progress_end_date
                    lessonQuizEntity.progress_start_date = quizData.data?.progress_start_date
                    lessonQuizEntity.progress_status = quizData.data?.progress_status
                    lessonQuizEntity.progress_is_completed = quizData.data?.progress_is_completed
                    lessonQuizEntity.progress_updated_at = quizData.data?.progress_updated_at

                    // A new QuestionSets object is created for each subpart. Questions are added
                    // only through the lists it already holds, so if QuestionSets starts any of
                    // set_0 to set_3 as null, the matching questions are skipped without an error.
                    val questionSetsEntity = QuestionSets()
                    // The blocks for set_0 to set_3 repeat the question mapping, each writing into
                    // its own list. A change to how a question is mapped has to be made in each
                    // block.
                    quizData.data?.question_mapping?.set_0?.let {
                        questionSetsEntity.set_0?.let { set0 ->
                            it.filterNotNull().forEachIndexed { _, data ->
                                val questionEntity = QuestionEntity()
                                // Null questions are dropped by filterNotNull. The index from
                                // forEachIndexed is unused, and each question is appended in turn,
                                // so the set keeps the response order.
                                questionEntity.uuxid = data.uuxid
                                questionEntity.id = data.id
                                questionEntity.title = data.title
                                questionEntity.detailed_text = data.detailed_text
                                questionEntity.type = data.type
                                // option_count is copied as sent and is never compared with the
                                // number of options actually added below.
                                questionEntity.option_count = data.option_count

                                // Null options are skipped. Options are appended only when the new
                                // QuestionEntity's options list is non-null; otherwise the
                                // question is stored with no options.
                                data.options.filterNotNull().forEach { optionData ->
                                    questionEntity.options?.add(
                                        OptionsEntity().apply {
                                            text = optionData.text
                                            is_correct = optionData.is_correct
                                            // media_option stays unset when the option has no
                                            // media. Otherwise a MediaEntity is built, and its id
                                            // is stored in string form: 42 becomes "42", which
                                            // toQuestionItems later parses back to 42 with toInt.
                                            optionData.media_option?.let { mediaOption ->
                                                media_option = MediaEntity().apply {
                                                    id = mediaOption.id?.toString()
                                                    title = mediaOption.title
                                                    detailed_text = mediaOption.detailed_text
                                                    path = mediaOption.path
                                                    thumbnail_path = mediaOption.thumbnail_path
                                                    size = mediaOption.size
                                                    mime = mediaOption.mime
                                                    type = mediaOption.type
                                                }
                                            }
                                        }
                                    )
                                }

                                // The explanations are copied as they are, null included, with no
                                // default.
                                questionEntity.correct_explanation = data.correct_explanation
                                questionEntity.wrong_explanation = data.wrong_explanation

                                // These foreign keys tie each question to its quiz, level, module
                                // and chapter. The quiz id must be non-null. The level, module and
                                // chapter ids must be non-null and accepted by toInt(), or the
                                // whole conversion fails.
                                questionEntity.quiz_id_data_fk = quizData.data!!.id!!
                                questionEntity.level_id_data_fk = level.id!!.toInt()
                                questionEntity.module_id_data_fk = module.id!!.toInt()
                                questionEntity.chapter_id_data_fk = chapter.id!!.toInt()

                                // The quiz, level and module uuxids are unwrapped with !!, so a
                                // question cannot be stored without them.
                                questionEntity.quizUUXID = quizData.data!!.uuxid!!
                                questionEntity.levelUUXID = level.uuxid!!
                                questionEntity.moduleUUXID = module.uuxid!!
                                questionEntity.chapterUUXID = chapter.uuxid

                                // Missing progress strings default to "". progress_is_completed,
                                // retry_number and the selection fields are copied as they are,
                                // nulls included.
                                questionEntity.progress_status = data.progress_status ?: ""
                                questionEntity.progress_updated_at = data.progress_updated_at ?: ""
                                questionEntity.progress_is_completed = data.progress_is_completed
                                questionEntity.progress_start_date = data.progress_start_date ?: ""
                                questionEntity.progress_end_date = data.progress_end_date ?: ""
                                questionEntity.retry_number = data.retry_number
                                questionEntity.selected_option = data.selected_option
                                questionEntity.selected_option_is_correct = data.selected_option_is_correct
                                questionEntity.selected_option_text = data.selected_option_text ?: ""
                                questionEntity.is_attempted = data.is_attempted

                                // Appended to the set_0 list that came with the new QuestionSets.
                                set0.add(questionEntity)
                            }
                        }
                    }

                    // A question's set is recorded only by the list it is added to, because
                    // nothing on QuestionEntity marks set_1 versus set_0.
                    quizData.data?.question_mapping?.set_1?.let {
                        questionSetsEntity.set_1?.let { set1 ->
                            it.filterNotNull().forEachIndexed { _, data ->
                                val questionEntity = QuestionEntity()
                                questionEntity.uuxid = data.uuxid
                                questionEntity.id = data.id
                                questionEntity.title = data.title
                                questionEntity.detailed_text = data.detailed_text
                                questionEntity.type = data.type
                                questionEntity.option_count = data.option_count

                                // The same rules apply here: null options are skipped, and options
                                // are kept only if the entity's options list exists.
                                data.options.filterNotNull().forEach { optionData ->
                                    questionEntity.options?.add(
                                        OptionsEntity().apply {
                                            text = optionData.text
                                            is_correct = optionData.is_correct
                                            optionData.media_option?.let { mediaOption ->
                                                media_option = MediaEntity().apply {
                                                    id = mediaOption.id?.toString()
                                                    title = mediaOption.title
                                                    detailed_text = mediaOption.detailed_text
                                                    path = mediaOption.path
                                                    thumbnail_path = mediaOption.thumbnail_path
                                                    size = mediaOption.size
                                                    mime = mediaOption.mime
                                                    type = mediaOption.type
                                                }
                                            }
                                        }
                                    )
                                }

                                questionEntity.correct_explanation = data.correct_explanation
                                questionEntity.wrong_explanation = data.wrong_explanation

                                // The same key requirements as in set_0 apply: a null id, or one
                                // toInt() rejects, aborts the conversion.
                                questionEntity.quiz_id_data_fk = quizData.data!!.id!!
                                questionEntity.level_id_data_fk = level.id!!.toInt()
                                questionEntity.module_id_data_fk = module.id!!.toInt()
                                questionEntity.chapter_id_data_fk = chapter.id!!.toInt()

                                questionEntity.quizUUXID = quizData.data!!.uuxid!!
                                questionEntity.levelUUXID = level.uuxid!!
                                questionEntity.moduleUUXID = module.uuxid!!
                                questionEntity.chapterUUXID = chapter.uuxid!!

                                questionEntity.progress_status = data.progress_status ?: ""
                                questionEntity.progress_updated_at = data.progress_updated_at ?: ""
                                questionEntity.progress_is_completed = data.progress_is_completed
                                questionEntity.progress_start_date = data.progress_start_date ?: ""
                                questionEntity.progress_end_date = data.progress_end_date ?: ""
                                questionEntity.retry_number = data.retry_number
                                questionEntity.selected_option = data.selected_option
                                questionEntity.selected_option_is_correct = data.selected_option_is_correct
                                questionEntity.selected_option_text = data.selected_option_text ?: ""
                                questionEntity.is_attempted = data.is_attempted

                                // Appended to set_1 in response order.
                                set1.add(questionEntity)
                            }
                        }
                    }

                    // When the response has no set_2, this block is skipped and the list stays as
                    // QuestionSets created it.
                    quizData.data?.question_mapping?.set_2?.let {
                        questionSetsEntity.set_2?.let { set2 ->
                            it.filterNotNull().forEachIndexed { _, data ->
                                val questionEntity = QuestionEntity()
                                questionEntity.uuxid = data.uuxid
                                questionEntity.id = data.id
                                questionEntity.title = data.title
                                questionEntity.detailed_text = data.detailed_text
                                questionEntity.type = data.type
                                questionEntity.option_count = data.option_count

                                // Options for set_2 questions go through the same skip-null and
                                // media rules as above.
                                data.options.filterNotNull().forEach { optionData ->
                                    questionEntity.options?.add(
                                        OptionsEntity().apply {
                                            text = optionData.text
                                            is_correct = optionData.is_correct
                                            optionData.media_option?.let { mediaOption ->
                                                media_option = MediaEntity().apply {
                                                    id = mediaOption.id?.toString()
                                                    title = mediaOption.title
                                                    detailed_text = mediaOption.detailed_text
                                                    path = mediaOption.path
                                                    thumbnail_path = mediaOption.thumbnail_path
                                                    size = mediaOption.size
                                                    mime = mediaOption.mime
                                                    type = mediaOption.type
                                                }
                                            }
                                        }
                                    )
                                }

                                questionEntity.correct_explanation = data.correct_explanation
                                questionEntity.wrong_explanation = data.wrong_explanation

                                // The quiz, level, module and chapter keys are required here in
                                // the same way.
                                questionEntity.quiz_id_data_fk = quizData.data!!.id!!
                                questionEntity.level_id_data_fk = level.id!!.toInt()
                                questionEntity.module_id_data_fk = module.id!!.toInt()
                                questionEntity.chapter_id_data_fk = chapter.id!!.toInt()

                                questionEntity.quizUUXID = quizData.data!!.uuxid!!
                                questionEntity.levelUUXID = level.uuxid!!
                                questionEntity.moduleUUXID = module.uuxid!!
                                questionEntity.chapterUUXID = chapter.uuxid!!

                                questionEntity.progress_status = data.progress_status ?: ""
                                questionEntity.progress_updated_at = data.progress_updated_at ?: ""
                                questionEntity.progress_is_completed = data.progress_is_completed
                                questionEntity.progress_start_date = data.progress_start_date ?: ""
                                questionEntity.progress_end_date = data.progress_end_date ?: ""
                                questionEntity.retry_number = data.retry_number
                                questionEntity.selected_option = data.selected_option
                                questionEntity.selected_option_is_correct = data.selected_option_is_correct
                                questionEntity.selected_option_text = data.selected_option_text ?: ""
                                questionEntity.is_attempted = data.is_attempted

                                // Appended to set_2 in response order.
                                set2.add(questionEntity)
                            }
                        }
                    }

                    // set_3 is the last of the four sets. Nothing checks the sets against
                    // total_question.
                    quizData.data?.question_mapping?.set_3?.let {
                        questionSetsEntity.set_3?.let { set3 ->
                            it.filterNotNull().forEachIndexed { _, data ->
                                val questionEntity = QuestionEntity()
                                questionEntity.uuxid = data.uuxid
                                questionEntity.id = data.id
                                questionEntity.title = data.title
                                questionEntity.detailed_text = data.detailed_text
                                questionEntity.type = data.type
                                questionEntity.option_count = data.option_count

                                // Options for set_3 questions are mapped with the same rules.
                                data.options.filterNotNull().forEach { optionData ->
                                    questionEntity.options?.add(
                                        OptionsEntity().apply {
                                            text = optionData.text
                                            is_correct = optionData.is_correct
                                            optionData.media_option?.let { mediaOption ->
                                                media_option = MediaEntity().apply {
                                                    id = mediaOption.id?.toString()
                                                    title = mediaOption.title
                                                    detailed_text = mediaOption.detailed_text
                                                    path = mediaOption.path
                                                    thumbnail_path = mediaOption.thumbnail_path
                                                    size = mediaOption.size
                                                    mime = mediaOption.mime
                                                    type = mediaOption.type
                                                }
                                            }
                                        }
                                    )
                                }

                                questionEntity.correct_explanation = data.correct_explanation
                                questionEntity.wrong_explanation = data.wrong_explanation

                                // The foreign keys are required for set_3 questions as for the
                                // others.
                                questionEntity.quiz_id_data_fk = quizData.data!!.id!!
                                questionEntity.level_id_data_fk = level.id!!.toInt()
                                questionEntity.module_id_data_fk = module.id!!.toInt()
                                questionEntity.chapter_id_data_fk = chapter.id!!.toInt()

                                questionEntity.quizUUXID = quizData.data!!.uuxid!!
                                questionEntity.levelUUXID = level.uuxid!!
                                questionEntity.moduleUUXID = module.uuxid!!
                                questionEntity.chapterUUXID = chapter.uuxid!!

                                questionEntity.progress_status = data.progress_status ?: ""
                                questionEntity.progress_updated_at = data.progress_updated_at ?: ""
                                questionEntity.progress_is_completed = data.progress_is_completed
                                questionEntity.progress_start_date = data.progress_start_date ?: ""
                                questionEntity.progress_end_date = data.progress_end_date ?: ""
                                questionEntity.retry_number = data.retry_number
                                questionEntity.selected_option = data.selected_option
                                questionEntity.selected_option_is_correct = data.selected_option_is_correct
                                questionEntity.selected_option_text = data.selected_option_text ?: ""
                                questionEntity.is_attempted = data.is_attempted

                                // Appended to set_3 in response order.
                                set3.add(questionEntity)
                            }
                        }
                    }

                    // Assigned even when no set received questions, so every lesson or quiz gets a
                    // QuestionSets object, never null.
                    lessonQuizEntity.question_mapping = questionSetsEntity

                    // The quiz feedback is always created, like the chapter feedback.
                    // feedback_response_json is written to both response_files_array and
                    // feedback_response_json, so those two fields hold the same value.
                    val feedBackEntity = FeedbackEntity()
                    feedBackEntity.uuxid = quizData.data?.feedback?.uuxid
                    feedBackEntity.id = quizData.data?.feedback?.id
                    feedBackEntity.title = quizData.data?.feedback?.title
                    feedBackEntity.tags = quizData.data?.feedback?.tags
                    feedBackEntity.type = quizData.data?.feedback?.type
                    feedBackEntity.response_files_array = quizData.data?.feedback?.feedback_response_json
                    feedBackEntity.negative_feedback_options = quizData.data?.feedback?.negative_feedback_options
                    feedBackEntity.detailed_text = quizData.data?.feedback?.detailed_text
                    feedBackEntity.ask_negative_feedback = quizData.data?.feedback?.ask_negative_feedback
                    feedBackEntity.negative_feedback_question = quizData.data?.feedback?.negative_feedback_question
                    feedBackEntity.feedback_main_question = quizData.data?.feedback?.feedback_main_question
                    feedBackEntity.feedback_main_question_options_count = quizData.data?.feedback?.feedback_main_question_options_count
                    feedBackEntity.feedback_main_question_text_options = quizData.data?.feedback?.feedback_main_question_text_options
                    feedBackEntity.feedback_response_json = quizData.data?.feedback?.feedback_response_json
                    feedBackEntity.progress_end_date = quizData.data?.feedback?.progress_end_date
                    feedBackEntity.progress_start_date = quizData.data?.feedback?.progress_start_date
                    feedBackEntity.progress_status = quizData.data?.feedback?.progress_status
                    feedBackEntity.progress_is_completed = quizData.data?.feedback?.progress_is_completed
                    feedBackEntity.progress_updated_at = quizData.data?.feedback?.progress_updated_at
                    // Every entry in the media list produces a MediaEntity, and a null entry gives
                    // one with all-null fields because the list is not filtered. A null list adds
                    // nothing. feedBackEntity.media is used as a non-null list.
                    quizData.data?.feedback?.media?.forEach { mediaList ->
                        val mediaDataEntity = MediaEntity()
                        mediaDataEntity.id = mediaList?.id
                        mediaDataEntity.title = mediaList?.title
                        mediaDataEntity.thumbnail_path = mediaList?.thumbnail_path
                        mediaDataEntity.path = mediaList?.path
                        mediaDataEntity.type = mediaList?.type
                        mediaDataEntity.mime = mediaList?.mime
                        mediaDataEntity.detailed_text = mediaList?.detailed_text
                        mediaDataEntity.size = mediaList?.size
                        feedBackEntity.media.add(mediaDataEntity)
                    }
                    lessonQuizEntity.feedback = feedBackEntity

                    // Same rule as the feedback media: null entries become all-null MediaEntity
                    // objects. Here, though, media?.add drops every entry without an error if the
                    // lesson's media list is null.
                    quizData.data?.media_data?.forEach { data ->
                        val mediaDataEntity = MediaEntity()
                        mediaDataEntity.id = data?.id
                        mediaDataEntity.title = data?.title
                        mediaDataEntity.thumbnail_path = data?.thumbnail_path
                        mediaDataEntity.path = data?.path
                        mediaDataEntity.type = data?.type
                        mediaDataEntity.mime = data?.mime
                        mediaDataEntity.detailed_text = data?.detailed_text
                        mediaDataEntity.size = data?.size
                        lessonQuizEntity.media?.add(mediaDataEntity)
                    }
                    // The lesson is appended only after its questions, feedback and media are set.
                    // Lessons therefore appear in the chapter in subpart order.
                    chapterEntity.lesson_quiz_data.add(lessonQuizEntity)
                }
                // The chapter image is built after the subpart loop. It is always present, with
                // null fields when chapter.image_media is missing, unlike the level image, which
                // gets "" and 0.0f.
                val mediaDataEntity4 = MediaEntity()
                mediaDataEntity4.id = chapter.image_media?.id
                mediaDataEntity4.title = chapter.image_media?.title
                mediaDataEntity4.thumbnail_path = chapter.image_media?.thumbnail_path
                mediaDataEntity4.path = chapter.image_media?.path
                mediaDataEntity4.type = chapter.image_media?.type
                mediaDataEntity4.mime = chapter.image_media?.mime
                mediaDataEntity4.detailed_text = chapter.image_media?.detailed_text
                mediaDataEntity4.size = chapter.image_media?.size
                // Stored as media_data on the chapter, even though the source field is
                // image_media.
                chapterEntity.media_data = mediaDataEntity4
                // The chapter joins its module only after everything inside it is built.
                moduleEntity.chapter_data.add(chapterEntity)
            }
            // The module joins its level only after all its chapters are added.
            levelEntity.module_data.add(moduleEntity)
        }
        // The level joins the root entity only after its whole subtree is built.
        entity.level_data.add(levelEntity)
    }
    // The returned tree has one entry per non-null level in the response, and nothing here saves
    // it.
    return entity
}

/**
 * Maps each stored question to a new QuestionItem, keeping the list order. toQuizItem calls this
 * once for each non-null set. A question with a null uuxid or a null options list throws, so one
 * bad question fails the whole set.
 */
fun RealmList<QuestionEntity>.toQuestionItems(): ArrayList<QuestionItem> {
    // The RealmList's entries are first copied into a plain ArrayList, and the mapping iterates
    // that copy. The elements are the same objects; only the list holding them is new.
    val realmListToArrayList = arrayListOf<QuestionEntity>()
    realmListToArrayList.apply {
        addAll(this@toQuestionItems)
    }

    return arrayListOf<QuestionItem>().apply {
        realmListToArrayList.forEach { item ->
            add(
                QuestionItem().apply {
                    // uuxid!! throws if a question was stored without a uuxid.
                    uuxid = item.uuxid!!
                    id = item.id
                    title = item.title
                    detailed_text = item.detailed_text
                    type = item.type
                    option_count = item.option_count
                    // Each option becomes a new OptionItem, in the stored order.
                    options = arrayListOf<OptionItem>().apply {
                        // The inner realmListToArrayList and item shadow the outer names. Inside
                        // this block, item is the OptionsEntity, not the question, which matters
                        // when editing the option lines below.
                        val realmListToArrayList = arrayListOf<OptionsEntity>().apply {
                            // A null options list throws here. An empty list simply produces no
                            // OptionItem.
                            addAll(item.options!!)
                        }
                        realmListToArrayList.forEach { item ->
                            add(
                                OptionItem().apply {
                                    // Null text becomes "" and null is_correct becomes false, so
                                    // every OptionItem has concrete values, unlike the question
                                    // fields below.
                                    text = item.text ?: ""
                                    isCorrect = item.is_correct ?: false
                                    // Only options with media get a MediaItem. The string id is
                                    // parsed with toInt: "42" becomes 42, null stays null, and a
                                    // non-numeric string throws NumberFormatException.
                                    item.media_option?.let { mediaOption ->
                                        mediaItem = MediaItem().apply {
                                            setId(mediaOption.id?.toInt())
                                            setTitle(mediaOption.title)
                                            setDetailedText(mediaOption.detailed_text)
                                            setPath(mediaOption.path)
                                            setThumbnailPath(mediaOption.thumbnail_path)
                                            setSize(mediaOption.size)
                                            setMime(mediaOption.mime)
                                            setType(mediaOption.type)
                                        }
                                    }
                                }
                            )
                        }
                    }
                    // The remaining question fields are copied as they are, with no defaults, so
                    // nulls stored by the mapper reach the view item.
                    correct_explanation = item.correct_explanation
                    wrong_explanation = item.wrong_explanation
                    progress_status = item.progress_status
                    progress_updated_at = item.progress_updated_at
                    progress_is_completed = item.progress_is_completed
                    progress_start_date = item.progress_start_date
                    progress_end_date = item.progress_end_date
                    retry_number = item.retry_number
                    selected_option = item.selected_option
                    selected_option_is_correct = item.selected_option_is_correct
                    selected_option_text = item.selected_option_text
                    is_attempted = item.is_attempted
                    // The foreign keys and uuxids are carried over unchanged, so the item still
                    // points to the same quiz, level, module and chapter as the stored question.
                    quiz_id_data_fk = item.quiz_id_data_fk
                    level_id_data_fk = item.level_id_data_fk
                    module_id_data_fk = item.module_id_data_fk
                    chapter_id_data_fk = item.chapter_id_data_fk
                    quizUUXID = item.quizUUXID
                    levelUUXID = item.levelUUXID
                    moduleUUXID = item.moduleUUXID
                    chapterUUXID = item.chapterUUXID
                }
            )
        }
    }

}

/**
 * Converts a stored lesson or quiz into a QuizItem, replacing nulls with "", 0 or false. Only the
 * fields set below are carried over; media, feedback, content, sub_title and lessonORQuiz do not
 * reach the QuizItem.
 */
fun LessonQuizEntity.toQuizItem(): QuizItem {
    return QuizItem().apply {
        setUuxid(this@toQuizItem.uuxid ?: "")
        // A quiz stored without an id becomes id 0, which can match other quizzes that also lacked
        // one.
        setId(this@toQuizItem.id ?: 0)
        setTitle(this@toQuizItem.title ?: "")
        setDetailedText(this@toQuizItem.detailed_text ?: "")
        setType(this@toQuizItem.type ?: "")
        setTotalQuestion(this@toQuizItem.total_question ?: 0)
        setPassScore(this@toQuizItem.pass_score ?: 0)
        setTotalRetry(this@toQuizItem.total_retry ?: 0)
        // Reads retryNumber, the field that toPatientProgramDataEntity filled from the response's
        // retry_number.
        setRetryNumber(this@toQuizItem.retryNumber ?: 0)
        setProgressStatus(this@toQuizItem.progress_status ?: "")
        setProgressUpdatedAt(this@toQuizItem.progress_updated_at ?: "")
        // An unknown completion state is reported as not completed.
        setProgressIsCompleted(this@toQuizItem.progress_is_completed ?: false)
        setProgressStartDate(this@toQuizItem.progress_start_date ?: "")
        setProgressEndDate(this@toQuizItem.progress_end_date ?: "")
        setSuccessContent(this@toQuizItem.success_content ?: "")
        setRetryContent(this@toQuizItem.retry_content ?: "")

        // Each stored set is converted with toQuestionItems and appended to the matching set0 to
        // set3 list of a new QuestionSetsItem. For example, a stored set_0 with 3 questions and a
        // null set_1 gives set0 three items, while set1 stays as QuestionSetsItem created it.
        // Lists that QuestionSetsItem starts as null receive nothing.
        setQuestionMapping(QuestionSetsItem().apply {
            this@toQuizItem.question_mapping?.set_0?.let { list ->
                set0?.addAll(list.toQuestionItems())
            }
            this@toQuizItem.question_mapping?.set_1?.let { list ->
                set1?.addAll(list.toQuestionItems())
            }
            this@toQuizItem.question_mapping?.set_2?.let { list ->
                set2?.addAll(list.toQuestionItems())
            }
            this@toQuizItem.question_mapping?.set_3?.let { list ->
                set3?.addAll(list.toQuestionItems())
            }
        })

    }
}

/**
 * Copies uuxid and the progress fields only. A null argument yields a TherapyEntity with every
 * field null, so this never returns null.
 */
private fun toTherapyEntity(data: HomeFeedResponse.Data.TherapyData?): TherapyEntity {
    val therapyDataEntity = TherapyEntity()
    therapyDataEntity.uuxid = data?.uuxid
    therapyDataEntity.progress_end_date = data?.progress_end_date
    therapyDataEntity.progress_start_date = data?.progress_start_date
    therapyDataEntity.progress_status = data?.progress_status
    therapyDataEntity.progress_is_completed = data?.progress_is_completed
    therapyDataEntity.progress_updated_at = data?.progress_updated_at
    return therapyDataEntity
}

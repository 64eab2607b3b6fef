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
    // Every value is sent as a String. The key names are fixed strings the request relies on, so
    // renaming one changes what is sent.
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
    // Boolean.toString() sends the literal text "true" or "false".
    map["homefeed_staging_patient"] = isStagingPatient.toString()
    return map
}

/**
 * Maps the whole home feed response into one Realm entity tree: therapy, then levels, modules,
 * chapters and each chapter's subparts. Any required field that is null throws a
 * NullPointerException, so the call either returns a complete tree or fails with no partial
 * result.
 */
fun toPatientProgramDataEntity(data: HomeFeedResponse): PatientProgramDataEntity {
    val entity = PatientProgramDataEntity()
    // Throws if the response has no language or no data block. That happens before any level is
    // read.
    entity.language = data.language!!
    // homefeed_has_update is filled from homefeedUpdatedAt, not from a separate flag in the
    // response.
    entity.homefeed_has_update = data.data!!.homefeedUpdatedAt
    // toTherapyEntity accepts null, so a missing therapy block still yields a TherapyEntity, with
    // every field null.
    entity.therapy_data = toTherapyEntity(data.data!!.therapyData)
    for (level in data.data!!.levelData) {
        val levelEntity = LevelEntity()
        levelEntity.uuxid = level.uuxid
        // id, title, detailedText, complexityLevel, tags and moduleCount are required for each
        // level. A null in any of them aborts the whole mapping, while the progress fields below
        // may stay null.
        levelEntity.id = level.id!!
        levelEntity.title = level.title!!
        levelEntity.detailed_text = level.detailedText!!
        levelEntity.complexity_level = level.complexityLevel!!
        levelEntity.tags = level.tags!!
        levelEntity.module_count = level.moduleCount!!
        levelEntity.progress_end_date = level.progressEndDate
        levelEntity.progress_start_date = level.progressStartDate
        levelEntity.progress_status = level.progressStatus
        levelEntity.progress_is_completed = level.progressIsCompleted
        levelEntity.progress_updated_at = level.progressUpdatedAt
        // A level always gets an image MediaEntity. When imageMedia or one of its fields is
        // absent, strings become "" and size becomes 0.0f, so this entity never holds nulls. The
        // chapter, magazine, author and carey card media further down keep nulls instead.
        val mediaDataEntity = MediaEntity()
        mediaDataEntity.id = level.imageMedia?.id ?: ""
        mediaDataEntity.title = level.imageMedia?.title ?: ""
        mediaDataEntity.thumbnail_path = level.imageMedia?.thumbnailPath ?: ""
        mediaDataEntity.path = level.imageMedia?.path ?: ""
        mediaDataEntity.type = level.imageMedia?.type ?: ""
        mediaDataEntity.mime = level.imageMedia?.mime ?: ""
        mediaDataEntity.detailed_text = level.imageMedia?.detailedText ?: ""
        mediaDataEntity.size = level.imageMedia?.size ?: 0.0f
        levelEntity.image_media = mediaDataEntity
        for (module in level.moduleData) {
            val moduleEntity = ModuleEntity()
            moduleEntity.uuxid = module.uuxid
            // id, title, conditions, complexityLevel, chapterCount, tags and detailedText are
            // required for each module. A null aborts the mapping.
            moduleEntity.id = module.id!!
            moduleEntity.title = module.title!!
            moduleEntity.conditions = module.conditions!!
            moduleEntity.complexity_level = module.complexityLevel!!
            moduleEntity.chapter_count = module.chapterCount!!
            moduleEntity.tags = module.tags!!
            moduleEntity.detailed_text = module.detailedText!!
            moduleEntity.progress_end_date = module.progressEndDate
            moduleEntity.progress_start_date = module.progressStartDate
            moduleEntity.progress_status = module.progressStatus
            moduleEntity.progress_is_completed = module.progressIsCompleted
            moduleEntity.progress_updated_at = module.progressUpdatedAt
            moduleEntity.unlock_time = module.unlockTime
            moduleEntity.x_unlock_date = module.xUnlockDate
            for (chapter in module.chapterData) {
                val chapterEntity = ChapterEntity()
                chapterEntity.uuxid = chapter.uuxid
                // Required chapter fields. A null in any of them aborts the mapping, and so do the
                // !! reads of these ids further down.
                chapterEntity.id = chapter.id!!
                chapterEntity.title = chapter.title!!
                chapterEntity.detailed_text = chapter.detailedText!!
                chapterEntity.allow_feedback = chapter.allowFeedback!!
                chapterEntity.complexity_level = chapter.complexityLevel!!
                chapterEntity.subpart_count = chapter.subpartCount!!
                chapterEntity.tags = chapter.tags!!
                chapterEntity.carey_card_count = chapter.careyCardCount!!
                chapterEntity.magazine_count = chapter.magazineCount!!
                chapterEntity.progress_end_date = chapter.progressEndDate
                chapterEntity.progress_start_date = chapter.progressStartDate
                chapterEntity.progress_status = chapter.progressStatus
                chapterEntity.progress_is_completed = chapter.progressIsCompleted
                chapterEntity.progress_updated_at = chapter.progressUpdatedAt
                // A FeedbackEntity is attached even when chapter.feedback is null. In that case
                // every field is null, so readers can't rely on a null feedback to mean "none".
                val feedBackEntity = FeedbackEntity()
                feedBackEntity.uuxid = chapter.feedback?.uuxid
                feedBackEntity.id = chapter.feedback?.id
                feedBackEntity.title = chapter.feedback?.title
                feedBackEntity.tags = chapter.feedback?.tags
                feedBackEntity.type = chapter.feedback?.type
                feedBackEntity.negative_feedback_options = chapter.feedback?.negativeFeedbackOptions
                feedBackEntity.detailed_text = chapter.feedback?.detailedText
                feedBackEntity.ask_negative_feedback = chapter.feedback?.askNegativeFeedback
                feedBackEntity.negative_feedback_question = chapter.feedback?.negativeFeedbackQuestion
                feedBackEntity.feedback_main_question = chapter.feedback?.feedbackMainQuestion
                feedBackEntity.feedback_main_question_options_count = chapter.feedback?.feedbackMainQuestionOptionsCount
                feedBackEntity.feedback_main_question_text_options = chapter.feedback?.feedbackMainQuestionTextOptions
                feedBackEntity.feedback_response_json = chapter.feedback?.feedbackResponseJson
                feedBackEntity.progress_end_date = chapter.feedback?.progressEndDate
                feedBackEntity.progress_start_date = chapter.feedback?.progressStartDate
                feedBackEntity.progress_status = chapter.feedback?.progressStatus
                feedBackEntity.progress_is_completed = chapter.feedback?.progressIsCompleted
                feedBackEntity.progress_updated_at = chapter.feedback?.progressUpdatedAt
                chapterEntity.feedback = feedBackEntity
                // As with feedback, a chapter always gets a MagazineEntity, plus a nested image
                // MediaEntity and AuthorEntity. When magazineData is absent, all of their fields
                // are null.
                val magazineDataEntity = MagazineEntity()
                magazineDataEntity.uuxid = chapter.magazineData?.uuxid
                magazineDataEntity.id = chapter.magazineData?.id
                magazineDataEntity.title = chapter.magazineData?.title
                magazineDataEntity.category = chapter.magazineData?.category
                magazineDataEntity.og_description = chapter.magazineData?.ogDescription
                magazineDataEntity.content = chapter.magazineData?.content
                magazineDataEntity.total_likes = chapter.magazineData?.totalLikes
                magazineDataEntity.progress_end_date = chapter.magazineData?.progressEndDate
                magazineDataEntity.progress_start_date = chapter.magazineData?.progressStartDate
                magazineDataEntity.progress_status = chapter.magazineData?.progressStatus
                magazineDataEntity.progress_is_completed = chapter.magazineData?.progressIsCompleted
                magazineDataEntity.progress_updated_at = chapter.magazineData?.progressUpdatedAt
                val mediaDataEntity1 = MediaEntity()
                mediaDataEntity1.id = chapter.magazineData?.imageMedia?.id
                mediaDataEntity1.title = chapter.magazineData?.imageMedia?.title
                mediaDataEntity1.thumbnail_path = chapter.magazineData?.imageMedia?.thumbnailPath
                mediaDataEntity1.path = chapter.magazineData?.imageMedia?.path
                mediaDataEntity1.type = chapter.magazineData?.imageMedia?.type
                mediaDataEntity1.mime = chapter.magazineData?.imageMedia?.mime
                mediaDataEntity1.detailed_text = chapter.magazineData?.imageMedia?.detailedText
                mediaDataEntity1.size = chapter.magazineData?.imageMedia?.size
                magazineDataEntity.image_media = mediaDataEntity1
                // The author and its profile image are built even when authorData is missing, with
                // null fields in that case.
                val authorEntity = AuthorEntity()
                authorEntity.id = chapter.magazineData?.authorData?.id
                authorEntity.display_bio = chapter.magazineData?.authorData?.displayBio
                authorEntity.display_name = chapter.magazineData?.authorData?.displayName
                authorEntity.profile_pic_uploaded = chapter.magazineData?.authorData?.profilePicUploaded
                val mediaDataEntity2 = MediaEntity()
                mediaDataEntity2.id = chapter.magazineData?.authorData?.profileImage?.id
                mediaDataEntity2.title = chapter.magazineData?.authorData?.profileImage?.title
                mediaDataEntity2.thumbnail_path = chapter.magazineData?.authorData?.profileImage?.thumbnailPath
                mediaDataEntity2.path = chapter.magazineData?.authorData?.profileImage?.path
                mediaDataEntity2.type = chapter.magazineData?.authorData?.profileImage?.type
                mediaDataEntity2.mime = chapter.magazineData?.authorData?.profileImage?.mime
                mediaDataEntity2.detailed_text = chapter.magazineData?.authorData?.profileImage?.detailedText
                mediaDataEntity2.size = chapter.magazineData?.authorData?.profileImage?.size
                authorEntity.image_media = mediaDataEntity2
                magazineDataEntity.author = authorEntity
                chapterEntity.magazine_data = magazineDataEntity
                // A CareyCardEntity, with its image and intent, is always attached. A missing
                // careyCardData gives entities whose fields are all null.
                val careyCardEntity = CareyCardEntity()
                careyCardEntity.uuxid = chapter.careyCardData?.uuxid
                careyCardEntity.id = chapter.careyCardData?.id
                careyCardEntity.title = chapter.careyCardData?.title
                careyCardEntity.detailed_text = chapter.careyCardData?.detailedText
                careyCardEntity.complexity_level = chapter.careyCardData?.complexityLevel
                careyCardEntity.type = chapter.careyCardData?.type
                careyCardEntity.sub_type = chapter.careyCardData?.subType
                careyCardEntity.tag_title = chapter.careyCardData?.tagTitle
                careyCardEntity.tags = chapter.careyCardData?.tags
                careyCardEntity.intent_button_text = chapter.careyCardData?.intentButtonText
                careyCardEntity.options = chapter.careyCardData?.options
                careyCardEntity.color = chapter.careyCardData?.color
                careyCardEntity.text_option_count = chapter.careyCardData?.textOptionCount
                careyCardEntity.progress_end_date = chapter.careyCardData?.progressEndDate
                careyCardEntity.progress_start_date = chapter.careyCardData?.progressStartDate
                careyCardEntity.progress_status = chapter.careyCardData?.progressStatus
                careyCardEntity.progress_is_completed = chapter.careyCardData?.progressIsCompleted
                careyCardEntity.progress_updated_at = chapter.careyCardData?.progressUpdatedAt
                val mediaDataEntity3 = MediaEntity()
                mediaDataEntity3.id = chapter.careyCardData?.imageMedia?.id
                mediaDataEntity3.title = chapter.careyCardData?.imageMedia?.title
                mediaDataEntity3.thumbnail_path = chapter.careyCardData?.imageMedia?.thumbnailPath
                mediaDataEntity3.path = chapter.careyCardData?.imageMedia?.path
                mediaDataEntity3.type = chapter.careyCardData?.imageMedia?.type
                mediaDataEntity3.mime = chapter.careyCardData?.imageMedia?.mime
                mediaDataEntity3.detailed_text = chapter.careyCardData?.imageMedia?.detailedText
                mediaDataEntity3.size = chapter.careyCardData?.imageMedia?.size
                careyCardEntity.image_media = mediaDataEntity3
                val intentEntity = IntentEntity()
                intentEntity.id = chapter.careyCardData?.intent?.id
                intentEntity.title = chapter.careyCardData?.intent?.title
                intentEntity.detailed_text = chapter.careyCardData?.intent?.detailedText
                intentEntity.url = chapter.careyCardData?.intent?.url
                careyCardEntity.intent = intentEntity
                chapterEntity.carey_card_data = careyCardEntity
                // Each subpart becomes one LessonQuizEntity. They are appended in response order,
                // so lesson_quiz_data keeps the server's sequence.
                for (quizData in chapter.subpartData) {
                    val lessonQuizEntity = LessonQuizEntity()
                    lessonQuizEntity.uuxid = quizData.data?.uuxid
                    lessonQuizEntity.id = quizData.data?.id
                    lessonQuizEntity.title = quizData.data?.title
                    // lessonORQuiz holds the subpart's outer type. The inner data.type is stored
                    // separately in type on the next lines.
                    lessonQuizEntity.lessonORQuiz = quizData.type
                    lessonQuizEntity.sub_title = quizData.data?.subTitle
                    lessonQuizEntity.content = quizData.data?.content
                    lessonQuizEntity.time_to_finish = quizData.data?.timeToFinish
                    lessonQuizEntity.media_orientation = quizData.data?.mediaOrientation
                    lessonQuizEntity.type = quizData.data?.type
                    lessonQuizEntity.detailed_text = quizData.data?.detailedText
                    lessonQuizEntity.success_content = quizData.data?.successContent
                    lessonQuizEntity.retry_content = quizData.data?.retryContent
                    lessonQuizEntity.complexity_level = quizData.data?.complexityLevel
                    lessonQuizEntity.total_question = quizData.data?.totalQuestion
                    lessonQuizEntity.retryNumber = quizData.data?.retryNumber
                    lessonQuizEntity.pass_score = quizData.data?.passScore
                    lessonQuizEntity.total_retry = quizData.data?.totalRetry
                    lessonQuizEntity.allow_feedback = quizData.data?.allowFeedback
                    lessonQuizEntity.progress_end_date = quizData.data?.progressEndDate
                    lessonQuizEntity.progress_start_date = quizData.data?.progressStartDate
                    lessonQuizEntity.progress_status = quizData.data?.progressStatus
                    lessonQuizEntity.progress_is_completed = quizData.data?.progressIsCompleted
                    lessonQuizEntity.progress_updated_at = quizData.data?.progressUpdatedAt

                    // Questions are grouped into four fixed sets, set_0 to set_3. The four blocks
                    // below copy them the same way, so a field change must be made in all four.
                    val questionSetsEntity = QuestionSets()
                    // Questions are copied only when the response has set0 and the new
                    // QuestionSets already holds a non-null set_0 list. If either is null, this
                    // set is skipped silently and stays empty or null.
                    quizData.data?.questionMapping?.set0?.let {
                        questionSetsEntity.set_0?.let { set0 ->
                            it.forEachIndexed { _, data ->
                                val questionEntity = QuestionEntity()
                                questionEntity.uuxid = data.uuxid
                                questionEntity.id = data.id
                                questionEntity.title = data.title
                                questionEntity.detailed_text = data.detailedText
                                questionEntity.type = data.type
                                questionEntity.option_count = data.optionCount

                                // Options keep the response order. If questionEntity.options is
                                // null, the add is skipped and the question is stored without
                                // options.
                                data.options.forEach { optionData ->
                                    questionEntity.options?.add(
                                        OptionsEntity().apply {
                                            text = optionData.text
                                            is_correct = optionData.isCorrect
                                            optionData.mediaOption?.let { mediaOption ->
                                                media_option = MediaEntity().apply {
                                                    // The media id is stored as text, for example 42
                                                    // becomes "42". toQuestionItems parses it back with
                                                    // toInt().
                                                    id = "${mediaOption.id}"
                                                    title = mediaOption.title
                                                    detailed_text = mediaOption.detailedText
                                                    path = mediaOption.path
                                                    thumbnail_path = mediaOption.thumbnailPath
                                                    size = mediaOption.size
                                                    mime = mediaOption.mime
                                                    type = mediaOption.type
                                                }
                                            }
                                        }
                                    )
                                }

                                questionEntity.correct_explanation = data.correctExplanation
                                questionEntity.wrong_explanation = data.wrongExplanation

                                // Each question carries its quiz, level, module and chapter ids
                                // and uuxids. These must be non-null, or the whole mapping throws.
                                // The three Int ids are the toInt() form of the response ids.
                                questionEntity.quiz_id_data_fk = quizData.data!!.id!!
                                questionEntity.level_id_data_fk = level.id!!.toInt()
                                questionEntity.module_id_data_fk = module.id!!.toInt()
                                questionEntity.chapter_id_data_fk = chapter.id!!.toInt()

                                // quizUUXID, levelUUXID and moduleUUXID must be non-null here, or
                                // the mapping throws.
                                questionEntity.quizUUXID = quizData.data!!.uuxid!!
                                questionEntity.levelUUXID = level.uuxid!!
                                questionEntity.moduleUUXID = module.uuxid!!
                                questionEntity.chapterUUXID = chapter.uuxid

                                // Missing progress strings and selectedOptionText are stored as
                                // "", so these question fields never hold null.
                                questionEntity.progress_status = data.progressStatus ?: ""
                                questionEntity.progress_updated_at = data.progressUpdatedAt ?: ""
                                questionEntity.progress_is_completed = data.progressIsCompleted
                                questionEntity.progress_start_date = data.progressStartDate ?: ""
                                questionEntity.progress_end_date = data.progressEndDate ?: ""
                                questionEntity.retry_number = data.retryNumber
                                questionEntity.selected_option = data.selectedOption
                                questionEntity.selected_option_is_correct = data.selectedOptionIsCorrect
                                questionEntity.selected_option_text = data.selectedOptionText ?: ""
                                questionEntity.is_attempted = data.isAttempted

                                // Adding to set0 puts the question into questionSetsEntity.set_0,
                                // because set0 is that same list.
                                set0.add(questionEntity)
                            }
                        }
                    }

                    // Same copy as for set_0, into set_1. It is skipped if either list is null.
                    quizData.data?.questionMapping?.set1?.let {
                        questionSetsEntity.set_1?.let { set1 ->
                            it.forEachIndexed { _, data ->
                                val questionEntity = QuestionEntity()
                                questionEntity.uuxid = data.uuxid
                                questionEntity.id = data.id
                                questionEntity.title = data.title
                                questionEntity.detailed_text = data.detailedText
                                questionEntity.type = data.type
                                questionEntity.option_count = data.optionCount

                                data.options.forEach { optionData ->
                                    questionEntity.options?.add(
                                        OptionsEntity().apply {
                                            text = optionData.text
                                            is_correct = optionData.isCorrect
                                            optionData.mediaOption?.let { mediaOption ->
                                                media_option = MediaEntity().apply {
                                                    id = "${mediaOption.id}"
                                                    title = mediaOption.title
                                                    detailed_text = mediaOption.detailedText
                                                    path = mediaOption.path
                                                    thumbnail_path = mediaOption.thumbnailPath
                                                    size = mediaOption.size
                                                    mime = mediaOption.mime
                                                    type = mediaOption.type
                                                }
                                            }
                                        }
                                    )
                                }

                                questionEntity.correct_explanation = data.correctExplanation
                                questionEntity.wrong_explanation = data.wrongExplanation

                                questionEntity.quiz_id_data_fk = quizData.data!!.id!!
                                questionEntity.level_id_data_fk = level.id!!.toInt()
                                questionEntity.module_id_data_fk = module.id!!.toInt()
                                questionEntity.chapter_id_data_fk = chapter.id!!.toInt()

                                questionEntity.quizUUXID = quizData.data!!.uuxid!!
                                questionEntity.levelUUXID = level.uuxid!!
                                questionEntity.moduleUUXID = module.uuxid!!
                                // Unlike the set_0 block, chapter.uuxid must be non-null here, or
                                // the mapping throws.
                                questionEntity.chapterUUXID = chapter.uuxid!!

                                questionEntity.progress_status = data.progressStatus ?: ""
                                questionEntity.progress_updated_at = data.progressUpdatedAt ?: ""
                                questionEntity.progress_is_completed = data.progressIsCompleted
                                questionEntity.progress_start_date = data.progressStartDate ?: ""
                                questionEntity.progress_end_date = data.progressEndDate ?: ""
                                questionEntity.retry_number = data.retryNumber
                                questionEntity.selected_option = data.selectedOption
                                questionEntity.selected_option_is_correct = data.selectedOptionIsCorrect
                                questionEntity.selected_option_text = data.selectedOptionText ?: ""
                                questionEntity.is_attempted = data.isAttempted

                                set1.add(questionEntity)
                            }
                        }
                    }

                    // Same copy as for set_0, into set_2. It is skipped if either list is null.
                    quizData.data?.questionMapping?.set2?.let {
                        questionSetsEntity.set_2?.let { set2 ->
                            it.forEachIndexed { _, data ->
                                val questionEntity = QuestionEntity()
                                questionEntity.uuxid = data.uuxid
                                questionEntity.id = data.id
                                questionEntity.title = data.title
                                questionEntity.detailed_text = data.detailedText
                                questionEntity.type = data.type
                                questionEntity.option_count = data.optionCount

                                data.options.forEach { optionData ->
                                    questionEntity.options?.add(
                                        OptionsEntity().apply {
                                            text = optionData.text
                                            is_correct = optionData.isCorrect
                                            optionData.mediaOption?.let { mediaOption ->
                                                media_option = MediaEntity().apply {
                                                    id = "${mediaOption.id}"
                                                    title = mediaOption.title
                                                    detailed_text = mediaOption.detailedText
                                                    path = mediaOption.path
                                                    thumbnail_path = mediaOption.thumbnailPath
                                                    size = mediaOption.size
                                                    mime = mediaOption.mime
                                                    type = mediaOption.type
                                                }
                                            }
                                        }
                                    )
                                }

                                questionEntity.correct_explanation = data.correctExplanation
                                questionEntity.wrong_explanation = data.wrongExplanation

                                questionEntity.quiz_id_data_fk = quizData.data!!.id!!
                                questionEntity.level_id_data_fk = level.id!!.toInt()
                                questionEntity.module_id_data_fk = module.id!!.toInt()
                                questionEntity.chapter_id_data_fk = chapter.id!!.toInt()

                                questionEntity.quizUUXID = quizData.data!!.uuxid!!
                                questionEntity.levelUUXID = level.uuxid!!
                                questionEntity.moduleUUXID = module.uuxid!!
                                questionEntity.chapterUUXID = chapter.uuxid!!

                                questionEntity.progress_status = data.progressStatus ?: ""
                                questionEntity.progress_updated_at = data.progressUpdatedAt ?: ""
                                questionEntity.progress_is_completed = data.progressIsCompleted
                                questionEntity.progress_start_date = data.progressStartDate ?: ""
                                questionEntity.progress_end_date = data.progressEndDate ?: ""
                                questionEntity.retry_number = data.retryNumber
                                questionEntity.selected_option = data.selectedOption
                                questionEntity.selected_option_is_correct = data.selectedOptionIsCorrect
                                questionEntity.selected_option_text = data.selectedOptionText ?: ""
                                questionEntity.is_attempted = data.isAttempted

                                set2.add(questionEntity)
                            }
                        }
                    }

                    // Same copy as for set_0, into set_3. It is skipped if either list is null.
                    quizData.data?.questionMapping?.set3?.let {
                        questionSetsEntity.set_3?.let { set3 ->
                            it.forEachIndexed { _, data ->
                                val questionEntity = QuestionEntity()
                                questionEntity.uuxid = data.uuxid
                                questionEntity.id = data.id
                                questionEntity.title = data.title
                                questionEntity.detailed_text = data.detailedText
                                questionEntity.type = data.type
                                questionEntity.option_count = data.optionCount

                                data.options.forEach { optionData ->
                                    questionEntity.options?.add(
                                        OptionsEntity().apply {
                                            text = optionData.text
                                            is_correct = optionData.isCorrect
                                            optionData.mediaOption?.let { mediaOption ->
                                                media_option = MediaEntity().apply {
                                                    id = "${mediaOption.id}"
                                                    title = mediaOption.title
                                                    detailed_text = mediaOption.detailedText
                                                    path = mediaOption.path
                                                    thumbnail_path = mediaOption.thumbnailPath
                                                    size = mediaOption.size
                                                    mime = mediaOption.mime
                                                    type = mediaOption.type
                                                }
                                            }
                                        }
                                    )
                                }

                                questionEntity.correct_explanation = data.correctExplanation
                                questionEntity.wrong_explanation = data.wrongExplanation

                                questionEntity.quiz_id_data_fk = quizData.data!!.id!!
                                questionEntity.level_id_data_fk = level.id!!.toInt()
                                questionEntity.module_id_data_fk = module.id!!.toInt()
                                questionEntity.chapter_id_data_fk = chapter.id!!.toInt()

                                questionEntity.quizUUXID = quizData.data!!.uuxid!!
                                questionEntity.levelUUXID = level.uuxid!!
                                questionEntity.moduleUUXID = module.uuxid!!
                                questionEntity.chapterUUXID = chapter.uuxid!!

                                questionEntity.progress_status = data.progressStatus ?: ""
                                questionEntity.progress_updated_at = data.progressUpdatedAt ?: ""
                                questionEntity.progress_is_completed = data.progressIsCompleted
                                questionEntity.progress_start_date = data.progressStartDate ?: ""
                                questionEntity.progress_end_date = data.progressEndDate ?: ""
                                questionEntity.retry_number = data.retryNumber
                                questionEntity.selected_option = data.selectedOption
                                questionEntity.selected_option_is_correct = data.selectedOptionIsCorrect
                                questionEntity.selected_option_text = data.selectedOptionText ?: ""
                                questionEntity.is_attempted = data.isAttempted

                                set3.add(questionEntity)
                            }
                        }
                    }

                    // Attached after all four sets are filled. A quiz without questionMapping
                    // still gets an empty QuestionSets.
                    lessonQuizEntity.question_mapping = questionSetsEntity

                    // Quiz feedback is always attached, even when quizData.data.feedback is null.
                    val feedBackEntity = FeedbackEntity()
                    feedBackEntity.uuxid = quizData.data?.feedback?.uuxid
                    feedBackEntity.id = quizData.data?.feedback?.id
                    feedBackEntity.title = quizData.data?.feedback?.title
                    feedBackEntity.tags = quizData.data?.feedback?.tags
                    feedBackEntity.type = quizData.data?.feedback?.type
                    // response_files_array and feedback_response_json (set below) both receive
                    // feedbackResponseJson.
                    feedBackEntity.response_files_array = quizData.data?.feedback?.feedbackResponseJson
                    feedBackEntity.negative_feedback_options = quizData.data?.feedback?.negativeFeedbackOptions
                    feedBackEntity.detailed_text = quizData.data?.feedback?.detailedText
                    feedBackEntity.ask_negative_feedback = quizData.data?.feedback?.askNegativeFeedback
                    feedBackEntity.negative_feedback_question = quizData.data?.feedback?.negativeFeedbackQuestion
                    feedBackEntity.feedback_main_question = quizData.data?.feedback?.feedbackMainQuestion
                    feedBackEntity.feedback_main_question_options_count = quizData.data?.feedback?.feedbackMainQuestionOptionsCount
                    feedBackEntity.feedback_main_question_text_options = quizData.data?.feedback?.feedbackMainQuestionTextOptions
                    feedBackEntity.feedback_response_json = quizData.data?.feedback?.feedbackResponseJson
                    feedBackEntity.progress_end_date = quizData.data?.feedback?.progressEndDate
                    feedBackEntity.progress_start_date = quizData.data?.feedback?.progressStartDate
                    feedBackEntity.progress_status = quizData.data?.feedback?.progressStatus
                    feedBackEntity.progress_is_completed = quizData.data?.feedback?.progressIsCompleted
                    feedBackEntity.progress_updated_at = quizData.data?.feedback?.progressUpdatedAt
                    // Null entries in mediaList are kept as MediaEntity objects with all fields
                    // null, so the stored list has the same length and order as the response.
                    quizData.data?.feedback?.mediaList?.forEach { mediaList ->
                        val mediaDataEntity = MediaEntity()
                        mediaDataEntity.id = mediaList?.id
                        mediaDataEntity.title = mediaList?.title
                        mediaDataEntity.thumbnail_path = mediaList?.thumbnailPath
                        mediaDataEntity.path = mediaList?.path
                        mediaDataEntity.type = mediaList?.type
                        mediaDataEntity.mime = mediaList?.mime
                        mediaDataEntity.detailed_text = mediaList?.detailedText
                        mediaDataEntity.size = mediaList?.size
                        feedBackEntity.media.add(mediaDataEntity)
                    }
                    lessonQuizEntity.feedback = feedBackEntity

                    // As with feedback media, null entries become all-null MediaEntity objects. If
                    // lessonQuizEntity.media is null, nothing is added.
                    quizData.data?.mediaData?.forEach { data ->
                        val mediaDataEntity = MediaEntity()
                        mediaDataEntity.id = data?.id
                        mediaDataEntity.title = data?.title
                        mediaDataEntity.thumbnail_path = data?.thumbnailPath
                        mediaDataEntity.path = data?.path
                        mediaDataEntity.type = data?.type
                        mediaDataEntity.mime = data?.mime
                        mediaDataEntity.detailed_text = data?.detailedText
                        mediaDataEntity.size = data?.size
                        lessonQuizEntity.media?.add(mediaDataEntity)
                    }
                    chapterEntity.lesson_quiz_data.add(lessonQuizEntity)
                }
                // The chapter image is always attached. Unlike the level image, missing fields
                // stay null here rather than "" or 0.0f.
                val mediaDataEntity4 = MediaEntity()
                mediaDataEntity4.id = chapter.imageMedia?.id
                mediaDataEntity4.title = chapter.imageMedia?.title
                mediaDataEntity4.thumbnail_path = chapter.imageMedia?.thumbnailPath
                mediaDataEntity4.path = chapter.imageMedia?.path
                mediaDataEntity4.type = chapter.imageMedia?.type
                mediaDataEntity4.mime = chapter.imageMedia?.mime
                mediaDataEntity4.detailed_text = chapter.imageMedia?.detailedText
                mediaDataEntity4.size = chapter.imageMedia?.size
                chapterEntity.media_data = mediaDataEntity4
                // The chapter is appended only after its subparts and media are set, so order
                // follows chapterData.
                moduleEntity.chapter_data.add(chapterEntity)
            }
            // Modules are appended in moduleData order, after all their chapters are built.
            levelEntity.module_data.add(moduleEntity)
        }
        // Levels are appended in levelData order. A response with an empty levelData gives an
        // entity with no levels.
        entity.level_data.add(levelEntity)
    }
    return entity
}

/**
 * Converts stored questions into view items, keeping list order. The Realm list is first copied
 * into a plain ArrayList, and that copy is what gets iterated.
 */
fun RealmList<QuestionEntity>.toQuestionItems(): ArrayList<QuestionItem> {
    val realmListToArrayList = arrayListOf<QuestionEntity>()
    realmListToArrayList.apply {
        addAll(this@toQuestionItems)
    }

    return arrayListOf<QuestionItem>().apply {
        realmListToArrayList.forEach { item ->
            add(
                QuestionItem().apply {
                    // Throws if a stored question has a null uuxid or a null options list.
                    uuxid = item.uuxid!!
                    id = item.id
                    title = item.title
                    detailedText = item.detailed_text
                    type = item.type
                    optionCount = item.option_count
                    options = arrayListOf<OptionItem>().apply {
                        val realmListToArrayList = arrayListOf<OptionsEntity>().apply {
                            addAll(item.options!!)
                        }
                        realmListToArrayList.forEach { item ->
                            add(
                                OptionItem().apply {
                                    // A null option text becomes "" and a null is_correct becomes
                                    // false, so the view item always has values.
                                    text = item.text ?: ""
                                    isCorrect = item.is_correct ?: false
                                    item.media_option?.let { mediaOption ->
                                        mediaItem = MediaItem().apply {
                                            // Parses the text id written by the mapper, for
                                            // example "42" becomes 42. A null id stays null. A
                                            // non-numeric string throws NumberFormatException.
                                            id = mediaOption.id?.toInt()
                                            title = mediaOption.title
                                            detailedText = mediaOption.detailed_text
                                            path = mediaOption.path
                                            thumbnailPath = mediaOption.thumbnail_path
                                            size = mediaOption.size
                                            mime = mediaOption.mime
                                            type = mediaOption.type
                                        }
                                    }
                                }
                            )
                        }
                    }
                    correctExplanation = item.correct_explanation
                    wrongExplanation = item.wrong_explanation
                    progressStatus = item.progress_status
                    progressUpdatedAt = item.progress_updated_at
                    progressIsCompleted = item.progress_is_completed
                    progressStartDate = item.progress_start_date
                    progressEndDate = item.progress_end_date
                    retryNumber = item.retry_number
                    selectedOption = item.selected_option
                    selectedOptionIsCorrect = item.selected_option_is_correct
                    selectedOptionText = item.selected_option_text
                    isAttempted = item.is_attempted
                    quizIdDataFk = item.quiz_id_data_fk
                    levelIdDataFk = item.level_id_data_fk
                    moduleIdDataFk = item.module_id_data_fk
                    chapterIdDataFk = item.chapter_id_data_fk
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
 * Builds a view QuizItem from the stored quiz. Null scalars become "" for text, 0 for numbers and
 * false for progressIsCompleted.
 */
fun LessonQuizEntity.toQuizItem(): QuizItem {
    return QuizItem().apply {
        uuxid = this@toQuizItem.uuxid ?: ""
        id = this@toQuizItem.id ?: 0
        title = this@toQuizItem.title ?: ""
        detailedText = this@toQuizItem.detailed_text ?: ""
        type = this@toQuizItem.type ?: ""
        totalQuestion = this@toQuizItem.total_question ?: 0
        passScore = this@toQuizItem.pass_score ?: 0
        totalRetry = this@toQuizItem.total_retry ?: 0
        retryNumber = this@toQuizItem.retryNumber ?: 0
        progressStatus = this@toQuizItem.progress_status ?: ""
        progressUpdatedAt = this@toQuizItem.progress_updated_at ?: ""
        progressIsCompleted = this@toQuizItem.progress_is_completed ?: false
        progressStartDate = this@toQuizItem.progress_start_date ?: ""
        progressEndDate = this@toQuizItem.progress_end_date ?: ""
        successContent = this@toQuizItem.success_content ?: ""
        retryContent = this@toQuizItem.retry_content ?: ""

        // Each stored set is converted separately into the matching set list of the
        // QuestionSetsItem. A set is skipped when either the stored list or the item's list is
        // null.
        questionMapping = QuestionSetsItem().apply {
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
        }

    }
}

/**
 * Never returns null. A null argument yields a TherapyEntity whose fields are all null.
 */
private fun toTherapyEntity(data: HomeFeedResponse.Data.TherapyData?): TherapyEntity {
    val therapyDataEntity = TherapyEntity()
    therapyDataEntity.uuxid = data?.uuxid
    therapyDataEntity.progress_end_date = data?.progressEndDate
    therapyDataEntity.progress_start_date = data?.progressStartDate
    therapyDataEntity.progress_status = data?.progressStatus
    therapyDataEntity.progress_is_completed = data?.progressIsCompleted
    therapyDataEntity.progress_updated_at = data?.progressUpdatedAt
    return therapyDataEntity
}

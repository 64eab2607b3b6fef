/*
 * Turns a deep-link lookup result into navigation from the home screen. The constructor's branch
 * decides how the emitted value is read: 0 treats it as a lesson, 1 as a quiz, and any other value
 * as the client record used to build the FAQ address. For lessons and quizzes, progress_status
 * picks the outcome. Completed opens the content itself, ongoing opens the current chapter for a
 * result, and anything else shows a dialog. The key is passed to the chapter screen or appended to
 * the FAQ address.
 */
package elravo.care.features.home.view.homefeed.fragments

import androidx.lifecycle.Observer
import elravo.care.R
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.home.view.faq.FAQActivity
import elravo.care.features.home.view.homefeed.ChapterActivity
import elravo.care.features.home.view.lessons.LessonActivity
import elravo.care.features.home.view.lessons.LessonAudioActivity
import elravo.care.features.home.view.lessons.LessonAudioPortraitActivity
import elravo.care.features.home.view.lessons.LessonVideoActivity
import elravo.care.features.home.view.lessons.LessonVideoPortraitActivity
import elravo.care.features.home.view.quiz.QuizFrontActivity
import elravo.care.features.onboarding.realm.entity.ClientEntity

/**
 * branch has to match the type the observed value emits, because each branch casts the value
 * unchecked and a mismatch throws ClassCastException.
 */
class DeepLinkObserver(private val fragment: HomeFragment, private val key: String, private val branch: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (branch) {
            0 -> {
                run {
                    // The cast also fails on a null value, so the observed source must emit a
                    // LessonQuizEntity here.
                    val lessonQuizEntity = o as LessonQuizEntity
                    if (lessonQuizEntity.progress_status == "completed") {
                        // type is checked for "video" before "audio", so a type containing both
                        // opens a video screen. A type with neither skips the orientation check
                        // and opens the plain lesson screen. type must be non-null here, and
                        // media_orientation must be non-null whenever type mentions video or
                        // audio.
                        if (lessonQuizEntity.type!!.contains("video")) {
                            if (lessonQuizEntity.media_orientation!!.contains("portrait")) {
                                // Example: type "video" with orientation "portrait" lands here,
                                // while "landscape" or any orientation without "portrait" goes to
                                // the next branch. All five lesson screens get the same arguments:
                                // id and uuxid as strings, empty strings and false for the other
                                // slots. A null id becomes the text "null".
                                fragment.startActivity(
                                    LessonVideoPortraitActivity.createIntent(
                                        fragment.requireContext(),
                                        lessonQuizEntity.id.toString(),
                                        "",
                                        false,
                                        lessonQuizEntity.uuxid.toString(),
                                        ""
                                    )
                                )
                            } else {
                                fragment.startActivity(
                                    LessonVideoActivity.createIntent(
                                        fragment.requireContext(),
                                        lessonQuizEntity.id.toString(),
                                        "",
                                        false,
                                        lessonQuizEntity.uuxid.toString(),
                                        ""
                                    )
                                )
                            }
                        } else if (lessonQuizEntity.type!!.contains("audio")) {
                            if (lessonQuizEntity.media_orientation!!.contains("portrait")) {
                                // Portrait audio is the one lesson screen built through newIntent
                                // rather than createIntent.
                                fragment.startActivity(
                                    LessonAudioPortraitActivity.newIntent(
                                        fragment.requireContext(),
                                        lessonQuizEntity.id.toString(),
                                        "",
                                        false,
                                        lessonQuizEntity.uuxid.toString(),
                                        ""
                                    )
                                )
                            } else {
                                fragment.startActivity(
                                    LessonAudioActivity.createIntent(
                                        fragment.requireContext(),
                                        lessonQuizEntity.id.toString(),
                                        "",
                                        false,
                                        lessonQuizEntity.uuxid.toString(),
                                        ""
                                    )
                                )
                            }
                        } else {
                            fragment.startActivity(
                                LessonActivity.createIntent(
                                    fragment.requireContext(),
                                    lessonQuizEntity.id.toString(),
                                    "",
                                    false,
                                    lessonQuizEntity.uuxid.toString(),
                                    ""
                                )
                            )
                        }
                    } else if (lessonQuizEntity.progress_status == "ongoing") {
                        // Ongoing items do not open the lesson itself. This opens whatever chapter
                        // homeViewModel currently holds, and its title, detailed_text, id and
                        // uuxid must be non-null or the !! throws.
                        val chapterEntity = fragment.homeViewModel.chapter
                        // Request code 200 is the value the fragment's result handling receives
                        // when the chapter screen returns. The "lesson" tag and key are passed
                        // through unchanged.
                        fragment.startActivityForResult(
                            ChapterActivity.createIntent(
                                fragment.requireContext(),
                                chapterEntity.title!!,
                                chapterEntity.detailed_text!!,
                                chapterEntity.id!!,
                                false,
                                false,
                                chapterEntity.uuxid!!,
                                true,
                                "lesson",
                                key
                            ), 200, null
                        )
                    } else if (lessonQuizEntity.id == null || lessonQuizEntity.id != 0) {
                        val s = fragment.getString(R.string.deeplink_dialog_lesson)
                        fragment.showDeeplinkDialog(message = s)
                    } else {
                        fragment.showDeeplinkDialog()
                    }
                }
            }
            // Follows the same flow as branch 0 for quizzes, except that every completed quiz
            // opens QuizFrontActivity with no type or orientation checks. The chapter screen is
            // tagged "quiz" instead of "lesson".
            1 -> {
                run {
                    val lessonQuizEntity = o as LessonQuizEntity
                    if (lessonQuizEntity.progress_status == "completed") {
                        fragment.startActivity(
                            QuizFrontActivity.createIntent(
                                fragment.requireContext(),
                                lessonQuizEntity.id.toString(),
                                "",
                                false,
                                lessonQuizEntity.uuxid.toString(),
                                ""
                            )
                        )
                    } else if (lessonQuizEntity.progress_status == "ongoing") {
                        val chapterEntity = fragment.homeViewModel.chapter
                        fragment.startActivityForResult(
                            ChapterActivity.createIntent(
                                fragment.requireContext(),
                                chapterEntity.title!!,
                                chapterEntity.detailed_text!!,
                                chapterEntity.id!!,
                                false,
                                false,
                                chapterEntity.uuxid!!,
                                true,
                                "quiz",
                                key
                            ), 200, null
                        )
                    } else if (lessonQuizEntity.id == null || lessonQuizEntity.id != 0) {
                        // Example: any other status with id 7 shows the quiz message, while id 0
                        // shows the default dialog.
                        val s = fragment.getString(R.string.deeplink_dialog_quiz)
                        fragment.showDeeplinkDialog(message = s)
                    } else {
                        fragment.showDeeplinkDialog()
                    }
                }
            }
            else -> {
                // Any branch other than 0 or 1 reads the value as a ClientEntity. The address is
                // built by plain concatenation: user id, program id and client id separated by
                // slashes, then key and the app language with nothing between them, then a slash
                // and the analytics value from the repository's preferences. Any null part appears
                // as the text "null".
                fragment.startActivity(
                    FAQActivity.createIntent(
                        fragment.requireContext(),
                        "https://www.app-host.example/#/faq/faqhome/v2/android/" +
                            fragment.homeViewModel.getUserId() +
                            "/" + fragment.homeViewModel.getProgramId() +
                            "/" + (o as ClientEntity).id +
                            key + fragment.getPref().appLanguage +
                            "/" + fragment.homeViewModel.homeRepo.get().getPref().getAnalytics()
                    )
                )
            }
        }
    }
}

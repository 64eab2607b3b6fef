/*
 * Holds the quiz state shared by the quiz screens. It loads quizItem and its question set from
 * Realm and derives progressList, one ProgressItem per question, which getSelectedIndex and
 * isQuizPassed read. loadQuizData must run first, because questionList is lateinit and quizItem
 * otherwise stays a default QuizItem. The persistence methods open the default Realm instance per
 * call, close it through use and call a HomeFeedDao. The rest delegate straight to HomeRepo.
 */
package elravo.care.features.home.view.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.Lazy
import io.realm.Realm
import javax.inject.Inject
import elravo.care.features.home.mapper.toQuizItem
import elravo.care.features.home.realm.dao.HomeFeedDao
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.home.view.quiz.data.ProgressAction
import elravo.care.features.home.view.quiz.data.ProgressItem
import elravo.care.features.home.view.quiz.data.QuestionItem
import elravo.care.features.home.view.quiz.data.QuizItem
import elravo.care.utils.createHomeFeedDao

class QuizViewModel @Inject constructor(private var homeRepo: Lazy<HomeRepo>): ViewModel()  {

    /* -------------------------------------------------
    Components and Variables
    ---------------------------------------------------*/
    val currentPage = MutableLiveData<Int>()
    val updateProgressList = MutableLiveData<Boolean>()

    /* -------------------------------------------------
    Declared variables
    ---------------------------------------------------*/
    val progressList = ArrayList<ProgressItem>()
    /**
     * Only loadQuizData replaces the item, but its fields stay writable from outside;
     * QuizFrontActivity sets progressStartDate.
     */
    var quizItem = QuizItem()
        private set
    /**
     * Reading this before loadQuizData throws UninitializedPropertyAccessException.
     */
    lateinit var questionList: ArrayList<QuestionItem>

    init {
        // These start values are set so observers get a value at once; toggleProgressUpdate
        // depends on updateProgressList never being null.
        currentPage.value = -1
        updateProgressList.value = false
    }

    /**
     * Returns the index of the first SELECTED item. With none, for example when all five questions
     * are answered, it returns the list size, 5.
     */
    fun getSelectedIndex(): Int {
        progressList.forEachIndexed{
                i: Int, progressItem: ProgressItem ->
            if (progressItem.progress == ProgressAction.SELECTED.value) return i
        }
        return progressList.size
    }

    /* -------------------------------------------------
    Load the quiz from Realm and build the progress list
    ---------------------------------------------------*/
    fun loadQuizData(quizUUXID: String) {
        // homeRepo.get() forces the lazy repository to be created, but the quiz is read directly
        // from Realm. The !! throws if no quiz has that uuxid. The mapped QuizItem is built before
        // use closes the instance.
        quizItem = homeRepo.get().let {
            Realm.getDefaultInstance().use { r: Realm ->
                HomeFeedDao(r).getQuizById(quizUUXID)!!
                    .toQuizItem()
            }
        }
        // retryNumber picks the question set: 1 gives set 1, 2 set 2, 3 set 3, and 0 or any other
        // value set 0.
        questionList = when(quizItem.retryNumber) {
            1 -> quizItem.questionMapping.set1
            2 -> quizItem.questionMapping.set2
            3 -> quizItem.questionMapping.set3
            else -> quizItem.questionMapping.set0
        }

        // Only the first unattempted question becomes SELECTED. Example: attempted, unattempted,
        // unattempted gives an answered item, a SELECTED item and an item with default values.
        var notFound = true
        for(question: QuestionItem in questionList) {
            val progressItem = ProgressItem()
            progressItem.trackId = question.id
            if(question.is_attempted) {
                // selected_option indexes options, so a value outside the options list throws.
                if(question.options[question.selected_option].isCorrect) {
                    progressItem.progress = ProgressAction.ANSWERED_CORRECT.value
                    progressItem.answer = question.selected_option
                } else {
                    progressItem.progress = ProgressAction.ANSWERED_WRONG.value
                    progressItem.answer = question.selected_option
                }
            } else {
                if (notFound) {
                    notFound = false
                    progressItem.progress = ProgressAction.SELECTED.value
                    progressItem.isSelected = true
                }
            }
            progressList.add(progressItem)
        }
    }

    // returns true if the quiz is really passed and false if the quiz is failed or user came back while attempting the quiz
    fun isQuizPassed(): Boolean {
        // Passes only when every question in questionList has an answer of 0 or more and the
        // correct count reaches passScore. Example: 5 questions all answered, 3 correct, passScore
        // 3 passes; with 4 answered it fails whatever the score.
        var count = 0
        var correctcount = 0
        progressList.forEach {
            if(it.answer >= 0) {
                count++
            }
        }
        if(count == questionList.size) {
            progressList.forEachIndexed {
                    index: Int, progressItem: ProgressItem ->
                progressList.let {
                    if(index < it.size && it[index].progress == ProgressAction.ANSWERED_CORRECT.value) {
                        correctcount++
                    }
                }
            }
            if(correctcount >= quizItem.passScore) {
                return true
            }
        }
        return false
    }

    fun saveQuizQuestion(questionId: String, quizId: String, levelId: String, moduleId: String, chapterId: String) {

        homeRepo.get().let {
            Realm.getDefaultInstance().use { r ->
                r.createHomeFeedDao().updateQuestionProgress(questionId, quizId, levelId, moduleId, chapterId)
            }
        }
    }

    /**
     * Forwards retryNumber to the DAO's saveQuestionAnswer.
     */
    fun saveRetryNumber(questionId: String, quizId: String, levelId: String, moduleId: String, chapterId: String, retryNumber: Int) {

        homeRepo.get().let {
            Realm.getDefaultInstance().use { r ->
                r.createHomeFeedDao().saveQuestionAnswer(questionId, quizId, levelId, moduleId, chapterId, retryNumber)
            }
        }
    }

    fun updateQuizEndTime(quizId: String, endTime: String, chapterId: String, markChapterCompleted: String, moduleId: String) {
        homeRepo.get().let {
            Realm.getDefaultInstance().use { r ->
                HomeFeedDao(r).completeChapter(quizId, endTime, chapterId, markChapterCompleted, moduleId)
            }
        }
    }

    fun updateTrackProgress(trackId: String, progress: Int) {
        homeRepo.get().let {
            Realm.getDefaultInstance().use { r ->
                r.createHomeFeedDao().updateQuizScoreAsync(trackId, progress)
            }
        }
    }

    /**
     * Returns the DAO's LiveData from updateChapterStartTimeAsync; QuizFrontActivity waits for it
     * before launching QuizActivity.
     */
    fun startQuizTracking(trackId: String, startTime: String) : MutableLiveData<Boolean>{
         return homeRepo.get().let {
             Realm.getDefaultInstance().use { r ->
                 r.createHomeFeedDao().updateChapterStartTimeAsync(trackId, startTime)
             }
        }
    }

    fun getChapterById (chapterUUXID: String): MutableLiveData<ChapterEntity> {
        return homeRepo.get().getChapterEntity(chapterUUXID)
    }

    /**
     * Calls HomeRepo.resetQuizProgress and returns its LiveData.
     */
    fun fetchChapterProgress(moduleId: Int, courseId: Int, chapterId: String): MutableLiveData<Boolean> {
        return homeRepo.get().resetQuizProgress(moduleId, courseId, chapterId)
    }

    /**
     * All values are passed as strings, in the same order as HomeRepo.saveQuestionProgress takes
     * them.
     */
    fun saveOptionSelection(levelId: String, moduleId: String, chapterId: String, quizId: String, quesId: String, selectedOptionText: String, selectedOptionIndex: String, selectedOptionIsCorrect: String, retryNumber: String) {
        homeRepo.get().saveQuestionProgress(levelId,moduleId,chapterId,quizId,quesId,selectedOptionText,selectedOptionIndex,selectedOptionIsCorrect,retryNumber)
    }

    fun submitQuizAttempt( quizId: String, startTime: String, endTime: String, score: String, retryNumber: String, markChapterCompleted: String, chapterId: String
    ): MutableLiveData<Boolean> {
        // Delegates to HomeRepo.saveQuizProgress; the caller observes the returned LiveData for
        // completion.
        return homeRepo.get().saveQuizProgress( quizId, startTime, endTime, score, retryNumber, markChapterCompleted, chapterId)
    }

    fun trackEvent(eventName: String, eventProperties: Map<String, Any>?) {
        homeRepo.get().trackEvent(eventName, eventProperties)
    }

    fun setUserId(userId: String){
        homeRepo.get().storeHomeFeedCache(userId)
    }

    fun toggleProgressUpdate() {
        // Each call flips the value, so every call gives observers a changed value.
        updateProgressList.value = !updateProgressList.value!!
    }

}

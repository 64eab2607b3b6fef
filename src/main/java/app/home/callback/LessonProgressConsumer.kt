/*
 * Consumes a lesson progress Retrofit response. Only on success does it record the lesson attempt
 * in Realm with the fields captured at construction. It then posts a success flag to liveData.
 */
package app.home.callback

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import io.realm.Realm
import retrofit2.Response
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.network.responses.LessonQuizProgressResponse
import elravo.care.features.home.realm.dao.HomeFeedDao
import elravo.care.features.home.repo.HomeRepo

class LessonProgressConsumer(
    private val repo: HomeRepo,
    private val lessonUuxid: String,
    private val startTime: String,
    private val endTime: String,
    private val isCompleted: String,
    private val chapterUuxid: String,
    private val markChapterComplete: String,
    private val moduleUuxid: String,
    private val liveData: MutableLiveData<GenericResponseData>
) :
    Consumer<Any> {
    /**
     * The lesson-completed flag sent to saveLessonAttempt is this constant, independent of the
     * isCompleted argument.
     */
    private val isLessonCompleted: String = "true"

    override fun accept(response: Any) {
        val prgResponse = response as Response<*>
        // An unsuccessful response writes nothing and posts nothing, so observers receive no value
        // at all.
        if (prgResponse.isSuccessful) {
            Realm.getDefaultInstance().use {
                HomeFeedDao(it).saveLessonAttempt(
                    lessonUuxid, startTime,
                    endTime, isCompleted, chapterUuxid, isLessonCompleted, markChapterComplete,
                    moduleUuxid
                )
            }
            val lessonProgressResponse: LessonQuizProgressResponse? =
                prgResponse.body() as LessonQuizProgressResponse?
            lessonProgressResponse?.let {
                liveData.postValue(
                    GenericResponseData().apply {
                        this.isSuccess = true
                    }
                )
            }
        }
    }
}

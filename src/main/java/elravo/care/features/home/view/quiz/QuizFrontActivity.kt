/*
 * Shows a quiz's intro screen and hands off to QuizActivity, passing that screen's result back to
 * the caller. onCreate reads the quiz and chapter identifiers from the launching intent. loadQuiz
 * then has QuizViewModel load the quiz and fills in the heading and rule texts. For the last
 * lesson quiz, it first waits for the chapter entity, because a carey card on the chapter turns
 * chapter completion off. A quiz with a start date opens QuizActivity straight away; otherwise the
 * start button stores a start time before launching it.
 */
package elravo.care.features.home.view.quiz

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Objects
import elravo.care.R
import elravo.care.utils.disableForDuration
import elravo.care.utils.nowDateTime
import elravo.care.utils.nowIsoMillis

class QuizFrontActivity : Hilt_QuizFrontActivity<QuizViewModel>(), View.OnClickListener {

    /* -------------------------------------------------
    Components and Variables
    ---------------------------------------------------*/
    private val REQUEST_CODE = 200
    val viewModelObj: QuizViewModel by viewModels()

    /**
     * Filled from the "id" extra; it stays empty when the extra is absent.
     */
    private var quizId = ""
    private var quizUUXID: String? = ""
    private var chapterId: String? = ""
    private var chapterUUXID: String? = ""
    /**
     * Passed to QuizActivity as a string, "true" or "false".
     */
    private var markChapterCompleted = "false"
    private var isLastLessonQuizItem = false
    private var isCareyCardPresent = false


    /* -------------------------------------------------
    Activity Life Cycle Method
    ---------------------------------------------------*/

    override fun getLayoutId(): Int {
        return R.layout.activity_quiz_front
    }

    /**
     * The window flag is set before super.onCreate, so it is in place when the base class sets up
     * the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Let the window extend beyond the screen bounds
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onCreate(savedInstanceState)
        // Passes the current time string to setUserId, which forwards it to
        // HomeRepo.storeHomeFeedCache.
        viewModelObj.setUserId(nowIsoMillis())
        chapterId = intent.getStringExtra("chapterId")
        chapterUUXID = intent.getStringExtra("chapterUUXID")
        // Only the last lesson quiz can request chapter completion, and only when the chapter has
        // no carey card.
        isLastLessonQuizItem = intent.getBooleanExtra("isLastLessonQuizItem", false)
        if (isLastLessonQuizItem) {
            markChapterCompleted = "true"
            // The !! throws if the "chapterUUXID" extra is missing. loadQuiz runs inside this
            // observer, so it runs each time the chapter LiveData emits.
            viewModelObj.getChapterById(chapterUUXID!!).observe(this) { chapterEntity ->
                if (chapterEntity.carey_card_data?.id != null) {
                    isCareyCardPresent = true
                    markChapterCompleted = "false"
                }
                intent?.extras?.apply {
                    // If the intent has a bundle with key uuxid in it then store that uuxid in the global variable quizUUXID
                    this.getString("id")?.let {
                        quizId = it
                    }
                    this.getString("uuxid")?.let {
                        quizUUXID = it
                        loadQuiz(it)
                    }
                }
            }
        } else {
            intent?.extras?.apply {
                // If the intent has a bundle with key uuxid in it then store that uuxid in the global variable quizUUXID
                this.getString("id")?.let {
                    quizId = it
                }
                this.getString("uuxid")?.let {
                    quizUUXID = it
                    loadQuiz(it)
                }
            }
        }
        // This runs right after the branch above; in the last lesson case loadQuiz has not run
        // yet, so the title comes from whatever quizItem holds now. Any exception here is
        // swallowed, so tracking cannot stop the screen from opening.
        try {
            val quizStartPropertiesMap = hashMapOf(
                "id" to quizId,
                "name" to viewModelObj.quizItem.title
            )
            viewModelObj.trackEvent("Quiz started", quizStartPropertiesMap)
        } catch (ex: Exception) {
        }
    }

    private fun loadQuiz(quizUUXID: String) {
        viewModelObj.loadQuizData(quizUUXID)

        // The click listeners are attached only once a "uuxid" extra has led here; without one the
        // buttons do nothing.
        findViewById<TextView>(R.id.flStartQuiz).setOnClickListener(this)
        findViewById<ImageView>(R.id.clCancel).setOnClickListener(this)

        findViewById<TextView>(R.id.tvHeading).text = viewModelObj.quizItem.title
        findViewById<TextView>(R.id.tvSubHeading).text = viewModelObj.quizItem.detailedText
        // The count is formatted into the string resource as text, e.g. 10 becomes "10" in
        // RULE_NO_OF_QUES.
        findViewById<TextView>(R.id.tvRule1).text = getString(R.string.RULE_NO_OF_QUES, "${viewModelObj.quizItem.totalQuestion}")
        findViewById<TextView>(R.id.tvRule2).text = getString(R.string.RULE_MIN_SCORE, "${viewModelObj.quizItem.passScore}")

        // A non-empty progressStartDate means the quiz was already started, so open QuizActivity right away
        val progressStartDate = viewModelObj.quizItem.progressStartDate
        if (progressStartDate != "") {
            // The !! throws if the "chapterId" extra was missing.
            startActivityForResult(QuizActivity.createIntent(this@QuizFrontActivity, quizId, isCareyCardPresent, markChapterCompleted, this.quizUUXID, chapterId!!), REQUEST_CODE)
        }
    }


    companion object {
        /**
         * A result code that makes onActivityResult launch QuizActivity again with the same
         * arguments.
         */
        private const val RESULT_RECREATE = -11

        /**
         * The extra keys written here must match those read in onCreate: "id", "chapterId",
         * "isLastLessonQuizItem", "uuxid" and "chapterUUXID".
         */
        fun createIntent(context: Context, quizId: String, chapterId: String, isLastLessonQuizItem: Boolean, quizUUXID: String, chapterUUXID: String): Intent {
            val intent = Intent(context, QuizFrontActivity::class.java)
            intent.putExtra("id", quizId)
            intent.putExtra("chapterId", chapterId)
            intent.putExtra("isLastLessonQuizItem", isLastLessonQuizItem)
            intent.putExtra("uuxid", quizUUXID)
            intent.putExtra("chapterUUXID", chapterUUXID)
            return intent
        }
    }


    /* -------------------------------------------------
    Result of QuizActivity
    ---------------------------------------------------*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // On RESULT_OK the lesson bundle is passed back to the caller
            if (resultCode == Activity.RESULT_OK) {
                val lessonBundle = data?.getBundleExtra("lessonBundle")
                // The bundle is added to this activity's own launching intent, which is returned
                // as the result; a null data intent yields a null bundle.
                setResult(Activity.RESULT_OK, intent.putExtra("lessonBundle",lessonBundle))
                finish()
            } else if (resultCode == RESULT_RECREATE) {
                startActivityForResult(QuizActivity.createIntent(this@QuizFrontActivity, quizId, isCareyCardPresent, markChapterCompleted, quizUUXID, chapterId!!), REQUEST_CODE)
            } else {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onClick(view: View?) {
        // Ids are compared against views looked up at click time; any other view falls through to
        // the empty else branch.
        when(view!!.id) {
            findViewById<ImageView>(R.id.clCancel).id -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            findViewById<TextView>(R.id.flStartQuiz).id -> {
                findViewById<TextView>(R.id.flStartQuiz).disableForDuration(1000L)

                val cal: Calendar = Calendar.getInstance()
                val startDateTime = nowDateTime()
                // 100 seconds from now
                cal.add(Calendar.SECOND, 100)
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // it will output the future date
                Objects.requireNonNull(dateFormat.format(cal.timeInMillis))

                //Setting start time
                viewModelObj.quizItem.progressStartDate = startDateTime

                // QuizActivity is launched on each emission of the returned LiveData, not when the
                // click happens.
                viewModelObj.startQuizTracking(viewModelObj.quizItem.uuxid, viewModelObj.quizItem.progressStartDate).observe(this) {
                    startActivityForResult(QuizActivity.createIntent(this@QuizFrontActivity, quizId, isCareyCardPresent, markChapterCompleted, quizUUXID, chapterId!!), REQUEST_CODE)
                }
            }
            else -> {

            }
        }
    }

}

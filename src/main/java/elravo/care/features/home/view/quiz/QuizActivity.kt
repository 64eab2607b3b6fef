/*
 * Shows a quiz as a ViewPager of question pages, with a horizontal strip of progress markers and a
 * flag for the end of the quiz. onCreate reads the extras that createIntent writes, and only when
 * "uuxid" is present does it load the quiz into the view model and wire up the pager, the strip
 * and the observers. Page swipes, strip clicks, flag clicks and the view model's currentPage all
 * end in showQuestion, which moves the pager and passes a 1-based position to the pager adapter.
 * The view model's progressList is the shared state: the page listener marks the selected entry
 * and asks for a refresh, and buildProgressItems copies it for the strip.
 */
package elravo.care.features.home.view.quiz

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import kotlinx.android.synthetic.main.activity_quiz.*
import elravo.care.R
import elravo.care.features.home.view.quiz.adapter.QuizPagerAdapter
import elravo.care.features.home.view.quiz.adapter.QuizProgressAdapter
import elravo.care.features.home.view.quiz.data.ProgressItem
import elravo.care.features.home.view.quiz.listener.QuizProgressClickListener
import elravo.care.utils.disableShortly
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class QuizActivity : Hilt_QuizActivity<QuizViewModel>(), View.OnClickListener, QuizProgressClickListener {

    /**
     * viewModels() creates the view model lazily on first use and keeps it across configuration
     * changes.
     */
    val viewModelObj: QuizViewModel by viewModels()
    private var isCareyCardPresent: Boolean = false
    private lateinit var pagerAdapter: QuizPagerAdapter
    private var quizId: String = ""
    private var quizUUXID: String? = ""
    private var markChapterCompleted: String = "false"
    private var chapterId: String? = ""
    private lateinit var progressAdapter: QuizProgressAdapter

    companion object {
        /**
         * The keys written here must match the ones onCreate reads. If uuxid is null, onCreate
         * builds no pager and adds no listeners.
         */
        fun createIntent(
            context: Context, id: String, careyCardPresent: Boolean,
            markChapterCompleted: String, uuxid: String?, chapterId: String
        ): Intent {
            return Intent(context, QuizActivity::class.java).apply {
                putExtra("id", id)
                putExtra("careyCardPresent", careyCardPresent)
                putExtra("markChapterCompleted", markChapterCompleted)
                putExtra("uuxid", uuxid)
                putExtra("chapterId", chapterId)
            }
        }
    }

    /**
     * Copies each entry field by field into a new ProgressItem, so the strip gets a snapshot.
     * Later changes to progressList reach the screen only through another call here.
     */
    private fun buildProgressItems(): ArrayList<ProgressItem> {
        val listItems = ArrayList<ProgressItem>()
        viewModelObj.progressList.forEach {
            val listItem = ProgressItem()
            listItem.trackId = it.trackId
            listItem.progress = it.progress
            listItem.isSelected = it.isSelected
            listItem.answer = it.answer
            listItems.add(listItem)
        }
        return listItems
    }

    private fun updateFlagIcon(index: Int) {
        // The flag counts as reached only when the selected index equals progressList.size, one
        // past the last marker. With 5 markers, a selected index of 5 and an index of 5 play the
        // animation. Every other case shows the static coral icon.
        if (viewModelObj.getSelectedIndex() == viewModelObj.progressList.size) {
            if (index == viewModelObj.progressList.size) {
                setVisible(lavFlag)
                setGone(ivFlag)
                lavFlag.playAnimation()
            } else {
                lavFlag.pauseAnimation()
                setGone(lavFlag)
                setVisible(ivFlag)
                ivFlag.setColorFilter(
                    ContextCompat.getColor(this, R.color.colorBrandCoral),
                    PorterDuff.Mode.SRC_IN
                )
            }
        } else {
            lavFlag.pauseAnimation()
            setGone(lavFlag)
            setVisible(ivFlag)
            ivFlag.setColorFilter(
                ContextCompat.getColor(this, R.color.colorBrandCoral),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun showQuestion(index: Int) {
        // The adapter gets a 1-based position, so index 0 becomes updateProgress(1).
        pagerAdapter.updateProgress(index + 1)
        fragment_quiz.currentItem = index
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quiz
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            clCancel.id -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            lavFlag.id -> {
                lavFlag.disableShortly()
                // Jumps to index questionList.size, one past the last question index.
                showQuestion(viewModelObj.questionList.size)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras at all, nothing below runs and the pager stays without an adapter.
        intent?.extras?.let {
            // The !! throws if the caller left out chapterId or markChapterCompleted.
            chapterId = it.getString("chapterId")!!
            markChapterCompleted = it.getString("markChapterCompleted")!!
            isCareyCardPresent = it.getBoolean("careyCardPresent")
            val id = it.getString("id")
            if (id != null) quizId = id
            val uuxid = it.getString("uuxid")
            if (uuxid != null) {
                quizUUXID = uuxid
                viewModelObj.loadQuizData(uuxid)
                pagerAdapter =
                    QuizPagerAdapter(
                        supportFragmentManager,
                        viewModelObj.questionList,
                        isCareyCardPresent,
                        markChapterCompleted,
                        quizId,
                        uuxid,
                        chapterId!!
                    )
                fragment_quiz.adapter = pagerAdapter
                fragment_quiz.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPixels: Int) {}

                    override fun onPageScrollStateChanged(state: Int) {}

                    // Clears every marker and then selects pos, but only when pos is inside the
                    // list. The page at progressList.size therefore leaves no marker selected.
                    override fun onPageSelected(pos: Int) {
                        pagerAdapter.getItem(pos)
                            .setUserVisibleHint(true)
                        viewModelObj.progressList.forEach { it.isSelected = false }
                        if (pos < viewModelObj.progressList.size) viewModelObj.progressList[pos].isSelected =
                            true
                        viewModelObj.toggleProgressUpdate()
                        updateFlagIcon(pos)
                    }
                })
                // Opens on the view model's selected index rather than on page 0.
                showQuestion(viewModelObj.getSelectedIndex())
                updateFlagIcon(viewModelObj.getSelectedIndex())
                rvProgress.layoutManager =
                    LinearLayoutManager(
                        this@QuizActivity,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                progressAdapter =
                    QuizProgressAdapter(
                        buildProgressItems(),
                        this@QuizActivity
                    )
                rvProgress.adapter = progressAdapter

                viewModelObj.updateProgressList.observe(this@QuizActivity) { updated: Boolean? ->
                    updated?.let { progressAdapter.updateList(buildProgressItems()) }
                }
                // Moves one page past the emitted index, and negative values are ignored. With 5
                // questions, an emission of 2 shows page 3. An emission of 4 gives current 5,
                // which shows page 5 and also rebuilds the strip. A value of 5 or more changes
                // nothing.
                viewModelObj.currentPage.observe(this@QuizActivity) { index: Int? ->
                    index?.let {
                        if (it >= 0) {
                            val current = it + 1
                            if (current <= viewModelObj.questionList.size) {
                                showQuestion(current)
                            }
                            if (current == viewModelObj.questionList.size) progressAdapter.updateList(
                                buildProgressItems()
                            )
                        }
                    }
                }
                // The click listeners are set only in the uuxid branch, so without it the cancel
                // button and the flag do nothing.
                clCancel.setOnClickListener(this)
                lavFlag.setOnClickListener(this)
            }
        }
    }

    /**
     * A strip click jumps straight to that index. The page listener then updates the selection and
     * the flag.
     */
    override fun onProgressClick(index: Int) {
        showQuestion(index)
    }
}

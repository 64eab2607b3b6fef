/*
 * Shows one chapter's lessons and quizzes in a horizontally snapping carousel. The list is loaded
 * from the view model by chapterUUXID and passed to ChapterListAdapter. onCreate reads the extras
 * that createIntent writes and shows a blocking progress dialog, which is dismissed when the
 * observed list arrives. When a launched lesson returns as completed, the screen either reloads
 * the list or finishes and hands a chapterBundle back to its caller. Under certain app flags it
 * also lays a spotlight coachmark over the first card, which is dismissed by tapping the overlay
 * or through onThemeChanged.
 */
package elravo.care.features.home.view.homefeed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.OnSpotlightListener
import elravo.care.coachmarks.library.OnTargetListener
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.features.home.utilities.CenterZoomLayoutManager
import elravo.care.features.home.view.homefeed.adapter.ChapterListAdapter
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.logException
import elravo.care.utils.startSpinner
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.theming.applyCardBackground

@AndroidEntryPoint
class ChapterActivity : Hilt_ChapterActivity<HomeViewModel>(), View.OnClickListener {

    companion object {
        /**
         * Each key written here must match a getXxxExtra call in onCreate. observeChapters
         * force-unwraps chapterUUXID, so callers must pass a non-null value for it.
         */
        fun createIntent(
            context: Context,
            title: String? = "",
            desc: String? = "",
            chapterId: String? = "",
            fromJourney: Boolean,
            isLastChapter: Boolean = false,
            chapterUUXID: String? = "",
            isDeeplink: Boolean = false,
            deeplinkType: String = "",
            deeplinkId: String = "",
            chapterNumber: String = ""
        ): Intent {
            val intent = Intent(context, ChapterActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("desc", desc)
            intent.putExtra("chapterId", chapterId)
            intent.putExtra("fromJourney", fromJourney)
            intent.putExtra("isLastChapter", isLastChapter)
            intent.putExtra("chapterUUXID", chapterUUXID)
            intent.putExtra("isDeeplink", isDeeplink)
            intent.putExtra("deeplinkType", deeplinkType)
            intent.putExtra("deeplinkId", deeplinkId)
            intent.putExtra("chapterNumber", chapterNumber)
            return intent
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chapter
    }

    /**
     * Lazily resolved view model scoped to this activity. It is used for tracking, loading lessons
     * and refreshing chat.
     */
    val viewModelObj: HomeViewModel by viewModels()

    private lateinit var chapterAdapter: ChapterListAdapter
    private var chapterId: String? = ""
    private var fromJourney = false
    private var chapterUUXID: String? = ""
    private var deeplinkType: String = ""
    private var isDeeplink = false
    private var isLastChapter = false
    /**
     * onActivityResult only handles results whose request code equals this value, which is 0.
     */
    private var REQUEST_CODE = 0

    /**
     * Holds the active coachmark so it can be finished before a new one is built, and again from
     * applyThemeAndDismissSpotlight.
     */
    var spotlight: Spotlight? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // progressDialog is lateinit, so it must be assigned here before showProgressDialog is
        // called. Showing it earlier would throw UninitializedPropertyAccessException.
        progressDialog = Dialog(this, R.style.full_screen_dialog)
        val window = progressDialog.window
        // A ColorDrawable of 0 is fully transparent, so only the spinner layout is visible over
        // the screen.
        if (window != null) window.setBackgroundDrawable(ColorDrawable(0))
        progressDialog.setContentView(layoutInflater.inflate(R.layout.progress_dialog, null))
        val ivProgress = progressDialog.findViewById<ImageView>(R.id.ivProgress)
        ivProgress.startSpinner()
        // The dialog cannot be cancelled by the user. Only updateChapters dismisses it.
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)

        showProgressDialog()

        findViewById<FrameLayout>(R.id.flBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.tvDesc).text = intent.getStringExtra("desc")
        chapterId = intent.getStringExtra("chapterId")
        chapterUUXID = intent.getStringExtra("chapterUUXID")
        fromJourney = intent.getBooleanExtra("fromJourney", false)
        isLastChapter = intent.getBooleanExtra("isLastChapter", false)
        isDeeplink = intent.getBooleanExtra("isDeeplink", false)
        // Calling toString on a missing extra yields the text "null" rather than a null value.
        deeplinkType = intent.getStringExtra("deeplinkType").toString()

        findViewById<TextView>(R.id.tvHeadTitle).text = intent.getStringExtra("chapterNumber")
        try {
            val map = HashMap<String, String>()
            // If the chapterId extra is absent, the !! throws. The catch logs it and the "Chapter
            // viewed" event is skipped.
            map["id"] = chapterId!!
            map["name"] = "${intent.getStringExtra("title")}"
            viewModelObj.trackEvent("Chapter viewed", map)
        } catch (e: Exception) {
            logException(e)
        }
        val centerZoomLayoutManager: CenterZoomLayoutManager = CenterZoomLayoutManager(this)
        chapterAdapter = ChapterListAdapter(this, this)
        findViewById<RecyclerView>(R.id.rvChapter).layoutManager = centerZoomLayoutManager
        findViewById<RecyclerView>(R.id.rvChapter).adapter = chapterAdapter
        // Snaps the carousel so that one card settles at a time after each fling.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rvChapter))
        // The observer is registered after the adapter is assigned, because updateChapters uses
        // chapterAdapter.
        observeChapters()

        // The coachmark is shown only when the ECM flag is on and the home flag is off.
        if (AppFlagsUtil.isEcmEnabled() && !AppFlagsUtil.isHomeEnabled()) {
            // Spotlight coachmark on the first chapter card
            findViewById<RecyclerView>(R.id.rvChapter).post {
                val spotlightTargets = ArrayList<CoachmarkTarget>()
                // The post block runs after the RecyclerView's next layout pass, so child 0 is the
                // first card actually laid out on screen.
                val targetLayout = findViewById<RecyclerView>(R.id.rvChapter).getChildAt(0).findViewById<View>(R.id.flViewTarget)
                val layoutHelpAndFeedback = FrameLayout(this)
                // inflate with a non-null root attaches the layout and returns the root.
                // inflatedAnchorLayout is therefore the FrameLayout wrapper, and the click
                // listener set further down covers the whole overlay.
                val inflatedAnchorLayout: View = layoutInflater.inflate(R.layout.coachmark_chapter, layoutHelpAndFeedback)
                val title: String = getString(R.string.coach_mark_lesson_title)
                val concept: String = getString(R.string.coach_mark_lesson_desc)
                val builder1 = CoachmarkTarget.Builder()
                builder1.anchorToView(targetLayout)
                builder1.setShape(RoundedRectangle(targetLayout))
                builder1.setOverlay(inflatedAnchorLayout)
                builder1.setListener(object : OnTargetListener {
                    override fun onStarted() {
                    }

                    override fun onEnded() {
                    }
                })
                val target2 = builder1.build()
                val inflatedLayout2 = inflatedAnchorLayout.findViewById<View>(R.id.tvCoachMarkTitle)
                // Draws a line from the highlighted card to the coachmark title view inside the
                // overlay.
                target2.linePathViewTarget = CoachmarkTarget.LinePathViewTarget(
                    targetLayout,
                    inflatedLayout2,
                    0.3f,
                    -0.05f,
                    -0.05f,
                    0.5f,
                    0.00f,
                    0.00F,
                    0.020f,
                    0.11f
                )
                target2.setIntermediatePointInLineAnimation(2)
                target2.title = title
                target2.description = concept
                target2.thumbLottieTarget = CoachmarkTarget.ThumbLottieTarget(
                    R.raw.tap_thumb_lottie,
                    0.13f,
                    0.4f,
                    targetLayout
                )

                // The screen background switches to the spotlight colour just before the coachmark
                // appears. applyThemeAndDismissSpotlight restores app_background.
                target2.setTasksBeforeInit {
                    findViewById<ConstraintLayout>(R.id.clChapter).applyBackgroundColor(R.color.spotlight_layout_background)
                }
                target2.setTasksAfterFinish {
                }
                spotlightTargets.add(target2)

                // Any earlier spotlight is finished first so that two overlays never stack.
                spotlight?.finish()
                val builder = Spotlight.Builder(this)
                    .setTargets(spotlightTargets)
                    .setCancelable()
                    .setAnimation(DecelerateInterpolator(2f))
                    .setOnSpotlightListener(object : OnSpotlightListener {
                        override fun onStarted() {
                        }

                        override fun onEnded() {
                        }
                    })
                spotlight = builder.build()
                spotlight?.start()
                // These calls run as soon as the coachmark starts, not when the user dismisses it.
                AppFlagsUtil.addHomeTab()
                viewModelObj.refreshChat()
                inflatedAnchorLayout.setOnClickListener {
                    applyThemeAndDismissSpotlight()
                }
            }
        }
        val abChapter = findViewById<CardView>(R.id.abChapter)
        abChapter.applyCardBackground()
    }

    private fun observeChapters() {
        // Each emission replaces the adapter's items and hides the progress dialog.
        // onActivityResult calls this again after a lesson that does not end the chapter.
        viewModelObj.getLessonQuizzes(chapterUUXID!!).observe(this) {
            updateChapters(it)
        }
    }

    override fun onClick(view: View?) {
        // Only the back frame is handled. Clicks on views with any other id do nothing here.
        if (view!!.id == R.id.flBack) {
            // Back returns RESULT_OK with a Boolean false extra. The completion path puts a String
            // inside chapterBundle instead.
            setResult(Activity.RESULT_OK, intent.putExtra("isChapterCompleted", false))
            finish()
        }
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: a completed lesson with isCareyCardPresent false and markChapterCompleted
        // absent reloads the list in place. If a card is present, or the flag is "true", the
        // activity finishes with a result instead.
        if ((requestCode == REQUEST_CODE) && (resultCode == Activity.RESULT_OK)) {
            val lessonBundle = data?.getBundleExtra("lessonBundle")
            if (lessonBundle?.getBoolean("isLessonCompleted", false) == true) {
                val isCareyCardPresent = lessonBundle.getBoolean("isCareyCardPresent")
                val makeChapterCompleted = lessonBundle.getString("markChapterCompleted")
                if (!isCareyCardPresent && makeChapterCompleted != "true"){
                    showProgressDialog()
                    observeChapters()
                } else {
                    setResult(RESULT_OK, intent.putExtra("chapterBundle", Bundle().apply {
                        // isLastChapter is passed back only when the chapter was opened from the
                        // journey.
                        if(fromJourney) { putBoolean("isLastChapter", isLastChapter)}
                        putString("isChapterCompleted", makeChapterCompleted)
                        putBoolean("isCareyCardPresent", isCareyCardPresent)
                    }))
                    finish()
                }
            }
        }
    }

    private fun updateChapters(chapters: List<LessonQuizEntity>) {
        chapterAdapter.updateChapters(chapters, chapterId, chapterUUXID, isDeeplink)
        // Dismissing is skipped once the activity is finishing or destroyed, because the dialog's
        // window may already be gone.
        if (!isFinishing && !isDestroyed)
            progressDialog.dismiss()
    }

    /**
     * Assigned in onCreate and shared by showProgressDialog and updateChapters.
     */
    private lateinit var progressDialog: Dialog
    private fun showProgressDialog() {
        if (!isFinishing && !isDestroyed)
            // Uses the same lifecycle guard as the dismiss in updateChapters.
            progressDialog.show()
    }

    /**
     * Public hook for theme changes. It restores the normal background and removes any coachmark
     * on screen.
     */
    fun onThemeChanged() {
        applyThemeAndDismissSpotlight()
    }

    private fun applyThemeAndDismissSpotlight() {
        // Failures here are logged rather than thrown, so a theme change or overlay tap cannot
        // crash the screen.
        try {
            val clChapter = findViewById<ConstraintLayout>(R.id.clChapter)
            clChapter.applyBackgroundColor(R.color.app_background)
            spotlight?.finish()
        } catch (e: Exception) {
            logException(e)
        }
    }

}

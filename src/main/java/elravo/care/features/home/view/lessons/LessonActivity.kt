/*
 * Shows one lesson and records its completion and rating. onCreate reads ids from the launching
 * intent, shows a blocking progress dialog and observes the lesson from HomeViewModel to fill the
 * title, reading time, header media and an HTML body in a WebView. The dialog closes when the
 * WebView reaches 100% or a session save answers. Tapping one of three emojis saves a chapter
 * session with a rating word, plays a full-screen emoji animation and blocks back; onAnimationEnd
 * then returns RESULT_OK with a "lessonBundle". completeLesson is a second way to finish, sending
 * a numeric score and returning on the save result.
 */
package elravo.care.features.home.view.lessons

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.emoji.text.EmojiCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.clevertap.android.sdk.Utils

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_lesson.*

import elravo.care.R
import elravo.care.broadcastReceiver.NetworkChangeReceiver
import com.google.android.material.snackbar.Snackbar
import elravo.care.coachmarks.library.Spotlight
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.adapter.LessonImageAdapter
import elravo.care.features.logging.success.enum_.SmileysEnumSymptoms
import elravo.care.utils.ImagesRecyclerIndicatorDecoration
import elravo.care.utils.applyDarkMode
import elravo.care.utils.createNoInternetSnackbar
import elravo.care.utils.createSuccessSnackbar
import elravo.care.utils.formatSeconds
import elravo.care.utils.hide
import elravo.care.utils.isRtl
import elravo.care.utils.nowDateTime
import elravo.care.utils.nowIsoMillis
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.show2
import elravo.care.utils.startSpinner
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.theming.applyImageTint

@AndroidEntryPoint
class LessonActivity : Hilt_LessonActivity<HomeViewModel>(), View.OnClickListener, NetworkChangeReceiver.NetworkStateReceiverListener,
    Animation.AnimationListener {
    /** Shown while the device is offline. */
    private lateinit var internetSnackbar: Snackbar
    /**
     * Assigned only when the lesson has two or more media items.
     */
    private lateinit var lessonImageAdapter: LessonImageAdapter
    /**
     * Assigned in onCreate; showProgress and dismissProgress both need it set.
     */
    private lateinit var progressDialog: Dialog

    /**
     * Written by CoachmarkShower. While it is null, the scroll listener may create the feedback
     * coachmark.
     */
    var spotlight: Spotlight? = null

    /**
     * Delegates straight to findViewById on each call; nothing is cached.
     */
    fun findCachedViewById(id: Int): View = findViewById(id)
    /**
     * Cleared once an emoji is picked, so back cannot close the screen before onAnimationEnd sets
     * the result.
     */
    private var shouldAllowBack: Boolean = true
    private var isCareyCardPresent: Boolean = false
    /**
     * Kept as the string "true" or "false" and passed unchanged to saveChapterSession and the
     * result bundle.
     */
    private var markChapterCompleted: String = "false"
    /**
     * Replaced by each value the lesson observer delivers; later code reads it with !!.
     */
    private var mLesson: LessonQuizEntity? = LessonQuizEntity()
    private var lessonId: String? = ""
    private var lessonUUXID: String? = ""
    private var chapterId: String? = ""
    private var chapterUUXID: String? = ""
    /**
     * Both times come from nowDateTime(). The completion paths compare them and read the clock
     * again when they are equal.
     */
    private var progressStartTime = ""
    private var progressEndTime = ""
    private var isLastLessonQuizItem = false
    /**
     * Created lazily by the activity-scoped viewModels delegate on first access.
     */
    val viewModelObj: HomeViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.activity_lesson

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the window lay out past the usual screen limits; it is requested before
        // super.onCreate runs.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        super.onCreate(savedInstanceState)
        // The dialog cannot be cancelled by back or an outside tap. Only dismissProgress closes
        // it, called by the WebView at 100% progress or by a session-save observer.
        progressDialog = Dialog(this, R.style.full_screen_dialog).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(this@LessonActivity.layoutInflater.inflate(R.layout.progress_view, null))
            findViewById<ImageView>(R.id.ivProgress).startSpinner()
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        showProgress()

        // Starts the reading session when the screen opens. The end time is taken when an emoji is
        // picked.
        progressStartTime = nowDateTime()
        viewModelObj.saveDeviceToken(nowIsoMillis())

        img_back.setOnClickListener(this)
        img_back_blue.setOnClickListener(this)
        txtvEmojiFirst.setOnClickListener(this)
        txtvEmojiSecond.setOnClickListener(this)
        txtvEmojiThird.setOnClickListener(this)

        // The keys match createIntent, with lessonUUXID under "uuxid". A missing extra reads as
        // null and makes the !! uses below throw.
        lessonId = intent.getStringExtra("lessonId")
        lessonUUXID = intent.getStringExtra("uuxid")
        chapterId = intent.getStringExtra("chapterId")
        chapterUUXID = intent.getStringExtra("chapterUUXID")
        isLastLessonQuizItem = intent.getBooleanExtra("isLastLessonQuizItem", false)

        // ArticleChromeClient closes the progress dialog at full load. LOAD_CACHE_ELSE_NETWORK
        // serves cached resources such as the stylesheet before going to the network.
        tvContent.webChromeClient = ArticleChromeClient()
        tvContent.settings.javaScriptEnabled = true
        tvContent.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        applyDarkMode(tvContent)

        // For the chapter's last item the chapter is marked complete, unless the chapter observer
        // finds card data. In that case completion is left "false" and isCareyCardPresent is
        // reported instead. Whichever value is set when a save runs is the one sent.
        if (isLastLessonQuizItem) {
            markChapterCompleted = "true"
            viewModelObj.getChapter(chapterUUXID!!).observe(
                this,
                Observer<ChapterEntity> { entity ->
                    if (entity.carey_card_data?.id != null) {
                        isCareyCardPresent = true
                        markChapterCompleted = "false"
                    }
                }
            )
        }

        // Runs on every emission for this lesson, so the header, body and emoji row are rebuilt
        // each time the record changes.
        viewModelObj.getLessonQuizById(lessonUUXID!!).observe(
            this,
            Observer<LessonQuizEntity?> { entity ->
                mLesson = entity
                tvTitle.text = mLesson!!.title
                web_view_title.text = mLesson!!.title

                // Analytics failures are caught and ignored so they never stop the screen from
                // rendering.
                try {
                    val eventProperties =
                        hashMapOf<String, String>("id" to mLesson!!.id.toString(), "name" to mLesson!!.title.toString())
                    viewModelObj.trackEvent("Lesson started", eventProperties)
                } catch (e: Exception) {
                }

                // time_to_finish is truncated to Int and passed through formatSeconds. A null
                // value reaches the string resource as null.
                tvTimeToRead.text =
                    getString(R.string.lesson_minutes, mLesson!!.time_to_finish?.toInt()?.formatSeconds())

                // A lesson already marked "completed" hides the rating row. Otherwise the three
                // emoji labels are filled once EmojiCompat reports it is initialized, using the
                // NONE, MILD and MODERATE symbols.
                if (mLesson!!.progress_status == "completed") {
                    tvEmojiTitle.hide()
                    lLemojiHolder.hide()
                } else {
                    EmojiCompat.get().registerInitCallback(
                        object : EmojiCompat.InitCallback() {
                            override fun onInitialized() {
                                txtvEmojiFirst.text =
                                    EmojiCompat.get().process(SmileysEnumSymptoms.NONE.unicode)
                                txtvEmojiSecond.text =
                                    EmojiCompat.get().process(SmileysEnumSymptoms.MILD.unicode)
                                txtvEmojiThird.text =
                                    EmojiCompat.get().process(SmileysEnumSymptoms.MODERATE.unicode)
                            }
                        }
                    )
                }

                // The media count picks the header. Zero hides the header frame, one image goes to
                // ivLesson, and two or more go to a horizontal pager. A null list also hides the
                // header frame.
                when (mLesson!!.media?.size) {
                    0, null -> flLesson.visibility = View.GONE
                    // With exactly one image, the status tint shows and the spacer is hidden. The
                    // image is then fetched as a bitmap from the first media path.
                    1 -> {
                        vStatusTint.setVisible()
                        vSpace.setGone()
                        // submit() loads off the main thread, so the listener posts the bitmap to
                        // ivLesson on the UI thread itself. Returning false from both callbacks
                        // leaves Glide's normal handling in place.
                        Glide.with(this).asBitmap()
                            .load("https://media.example/${mLesson!!.media!!.get(0)?.path}")
                            .listener(object : RequestListener<Bitmap> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any,
                                    target: Target<Bitmap?>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    Utils.runOnUiThread { ivLesson.setImageBitmap(resource) }
                                    return false
                                }
                            }).submit()
                    }
                    else -> {
                        // With two or more images, the single-image views are hidden and the
                        // horizontal pager shows every media item.
                        vStatusTint.setGone()
                        ivLesson.setGone()
                        vSpace.setGone()

                        rvLessonImageSwipe.setVisible()

                        val layoutManager = LinearLayoutManager(
                            this,
                            LinearLayoutManager.HORIZONTAL, false
                        )
                        lessonImageAdapter = LessonImageAdapter()
                        rvLessonImageSwipe.setLayoutManager(layoutManager)
                        rvLessonImageSwipe.setAdapter(lessonImageAdapter)

                        // PagerSnapHelper makes each swipe settle on exactly one image.
                        val pagerSnapHelper = PagerSnapHelper()
                        pagerSnapHelper.attachToRecyclerView(rvLessonImageSwipe)

                        lessonImageAdapter.setImageIdList(mLesson!!.media!!)
                        rvLessonImageSwipe.addItemDecoration(ImagesRecyclerIndicatorDecoration(this))
                    }
                }

                // The page is a head with a stylesheet link followed by the lesson content inside
                // a body. The body gets dir="rtl" when isRtl() is true so the text flows right to
                // left.
                val htmlContent = buildString {
                    append(
                        "<HTML><HEAD><LINK href=\"https://console.example/assets" +
                                "/css/therapyandroid.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD>"
                    )
                    if (isRtl()) append("<body dir=\"rtl\">") else append("<body>")
                    append(mLesson!!.content).append("</body></HTML>")
                }
                // With a null base URL the page gets a blank origin, so only absolute URLs such as
                // the stylesheet's resolve.
                tvContent.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)

                // The start time is saved only when the lesson has no start date yet, so reopening
                // a lesson keeps its first start.
                if (mLesson!!.progress_start_date == null) {
                    viewModelObj.saveChapterStartTime(progressStartTime, lessonUUXID)
                }
            }
        )

        val scrollBounds = Rect()
        nsHome.getHitRect(scrollBounds)
        // getLocalVisibleRect returns true when any part of clFeedback is visible and writes that
        // part into scrollBounds. The spotlight null check limits this listener to creating one
        // coachmark.
        nsHome.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
                // Shows the feedback coachmark once the feedback card scrolls into view
                if (clFeedback.getLocalVisibleRect(scrollBounds) && spotlight == null) {
                    CoachmarkShower(this).invoke()
                }
            }
        )

        // Must exist before any network callback, since both callbacks below use it.
        internetSnackbar = createNoInternetSnackbar(true)

        tvContent.applyBackgroundColor(R.color.parsable_content_background)
        img_back_blue.applyImageTint(R.color.icon_alt_3_tint)
    }

    override fun onNetworkLost() {
        internetSnackbar.show()
    }

    /**
     * A success snackbar appears only if the offline snackbar is still on screen. Regaining a
     * connection that was never reported lost shows nothing.
     */
    override fun onNetworkAvailable() {
        if (internetSnackbar.isShown) {
            createSuccessSnackbar(true)
        }
    }

    /**
     * Showing a dialog on a finishing or destroyed activity fails on its window, so both helpers
     * skip the call then.
     */
    private fun showProgress() {
        if (!isFinishing && !isDestroyed) {
            progressDialog.show()
        }
    }

    private fun dismissProgress() {
        if (!isFinishing && !isDestroyed) {
            progressDialog.dismiss()
        }
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    /**
     * Called only for the emoji popup animation registered in onClick. The result bundle is added
     * to the launching intent, which goes back as RESULT_OK data, and the screen closes without
     * waiting for the session save.
     */
    override fun onAnimationEnd(animation: Animation?) {
        val bundle = Bundle()
        bundle.putString("markChapterCompleted", markChapterCompleted)
        bundle.putBoolean("isLessonCompleted", true)
        bundle.putBoolean("isCareyCardPresent", isCareyCardPresent)
        setResult(Activity.RESULT_OK, intent.putExtra("lessonBundle", bundle))
        finish()
    }

    /**
     * Back does nothing after an emoji is picked, until onAnimationEnd or completeLesson finishes
     * the screen.
     */
    override fun onBackPressed() {
        if (shouldAllowBack) {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // Both back buttons are disabled first so a second tap cannot run this branch again
            // before finish takes effect.
            R.id.img_back, R.id.img_back_blue -> {
                img_back.isEnabled = false
                img_back_blue.isEnabled = false
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            // The three emoji branches follow the same steps. They differ only in the symbol shown
            // and the rating word saved: NONE gives "superb", MILD gives "good" and MODERATE gives
            // "bad". In this branch the first label already shows NONE, so its text is left as is.
            R.id.txtvEmojiFirst -> {
                try {
                    val eventProperties =
                        hashMapOf<String, String>("id" to lessonId.toString(), "name" to tvTitle.text.toString())
                    viewModelObj.trackEvent("Lesson completed", eventProperties)
                } catch (e: Exception) {}
                val symptom = SmileysEnumSymptoms.NONE
                tvEmojiTitle.text = getString(R.string.here_we_go_again)
                tvEmojiDoneTitle.show2()
                txtvEmojiSecond.hide()
                txtvEmojiThird.hide()
                txtvEmojiFirst.isEnabled = false
                img_back.setGone()
                img_back_blue.setGone()
                progressEndTime = nowDateTime()
                flMain.setVisible()
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
                }
                // A hardware layer with a SCREEN transfer mode makes the background animation
                // lighten what is under it instead of covering it.
                lottieBackground.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                lottieBackground.playAnimation()

                txtvEmojiFullScreen.text = EmojiCompat.get().process(symptom.unicode)
                val popupAnim = AnimationUtils.loadAnimation(this, R.anim.scale_up_emoji)
                txtvEmojiFullScreen.startAnimation(popupAnim)
                shouldAllowBack = false
                popupAnim.setAnimationListener(this)
                // If the clock strings match, for example when the tap falls within the same time
                // unit nowDateTime reports, the end time is read again.
                if (progressStartTime == progressEndTime) progressEndTime = nowDateTime()
                // This observer only dismisses the progress dialog. The activity result is set by
                // onAnimationEnd whether or not the save succeeds.
                viewModelObj.saveChapterSession(
                    lessonId!!,
                    progressStartTime,
                    progressEndTime,
                    "true",
                    chapterId!!,
                    markChapterCompleted,
                    lessonUUXID!!,
                    chapterUUXID!!,
                    "superb"
                ).observe(
                    this,
                    Observer<GenericResponseData> { data: GenericResponseData? ->
                        dismissProgress()
                    }
                )
            }

            // Same steps as the first emoji. MILD replaces the first label, the others hide, and
            // "good" is saved.
            R.id.txtvEmojiSecond -> {
                try {
                    val eventProperties =
                        hashMapOf<String, String>("id" to lessonId.toString(), "name" to tvTitle.text.toString())
                    viewModelObj.trackEvent("Lesson completed", eventProperties)
                } catch (e: Exception) {}
                val symptom2 = SmileysEnumSymptoms.MILD
                tvEmojiTitle.text = getString(R.string.here_we_go_again)
                tvEmojiDoneTitle.show2()
                txtvEmojiSecond.hide()
                txtvEmojiThird.hide()
                txtvEmojiFirst.text = EmojiCompat.get().process(symptom2.unicode)
                txtvEmojiFirst.isEnabled = false
                img_back.setGone()
                img_back_blue.setGone()
                progressEndTime = nowDateTime()
                flMain.setVisible()
                val paint2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
                }
                lottieBackground.setLayerType(View.LAYER_TYPE_HARDWARE, paint2)
                lottieBackground.playAnimation()

                txtvEmojiFullScreen.text = EmojiCompat.get().process(symptom2.unicode)
                val popupAnim2 = AnimationUtils.loadAnimation(this, R.anim.scale_up_emoji)
                txtvEmojiFullScreen.startAnimation(popupAnim2)
                shouldAllowBack = false
                popupAnim2.setAnimationListener(this)
                if (progressStartTime == progressEndTime) progressEndTime = nowDateTime()
                viewModelObj.saveChapterSession(
                    lessonId!!,
                    progressStartTime,
                    progressEndTime,
                    "true",
                    chapterId!!,
                    markChapterCompleted,
                    lessonUUXID!!,
                    chapterUUXID!!,
                    "good"
                ).observe(
                    this,
                    Observer<GenericResponseData> { data: GenericResponseData? ->
                        dismissProgress()
                    }
                )
            }

            // Same steps as the first emoji. MODERATE replaces the first label, the others hide,
            // and "bad" is saved.
            R.id.txtvEmojiThird -> {
                try {
                    val eventProperties =
                        hashMapOf<String, String>("id" to lessonId.toString(), "name" to tvTitle.text.toString())
                    viewModelObj.trackEvent("Lesson completed", eventProperties)
                } catch (e: Exception) {}
                val symptom3 = SmileysEnumSymptoms.MODERATE
                tvEmojiTitle.text = getString(R.string.here_we_go_again)
                tvEmojiDoneTitle.show2()
                txtvEmojiSecond.hide()
                txtvEmojiThird.hide()
                txtvEmojiFirst.text = EmojiCompat.get().process(symptom3.unicode)
                txtvEmojiFirst.isEnabled = false
                img_back.setGone()
                img_back_blue.setGone()
                progressEndTime = nowDateTime()
                flMain.setVisible()
                val paint3 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
                }
                lottieBackground.setLayerType(View.LAYER_TYPE_HARDWARE, paint3)
                lottieBackground.playAnimation()

                txtvEmojiFullScreen.text = EmojiCompat.get().process(symptom3.unicode)
                val popupAnim3 = AnimationUtils.loadAnimation(this, R.anim.scale_up_emoji)
                txtvEmojiFullScreen.startAnimation(popupAnim3)
                shouldAllowBack = false
                popupAnim3.setAnimationListener(this)
                if (progressStartTime == progressEndTime) progressEndTime = nowDateTime()
                viewModelObj.saveChapterSession(
                    lessonId!!,
                    progressStartTime,
                    progressEndTime,
                    "true",
                    chapterId!!,
                    markChapterCompleted,
                    lessonUUXID!!,
                    chapterUUXID!!,
                    "bad"
                ).observe(
                    this,
                    Observer<GenericResponseData> { data: GenericResponseData? ->
                        dismissProgress()
                    }
                )
            }
        }
    }

    /**
     * Finishes the lesson with a numeric score and no emoji animation. It requires the observed
     * lesson to carry a feedback id, because of the !! on it. The screen closes only after the
     * session save answers.
     */
    fun completeLesson(score: Int) {
        showProgress()

        try {
            val eventProperties =
                hashMapOf<String, String>("id" to lessonId.toString(), "name" to tvTitle.text.toString())
            viewModelObj.trackEvent("Lesson completed", eventProperties)
        } catch (e: Exception) {}

        // The score is sent as a string. The feedback result is observed, but its value is not
        // used.
        viewModelObj.submitFeedback(
            lessonId!!, chapterId!!, mLesson?.feedback?.id!!, score.toString()
        ).observe(
            this,
            Observer<GenericResponseData> { data: GenericResponseData? -> }
        )

        if (progressStartTime == progressEndTime) progressEndTime = nowDateTime()
        // The session is saved without a rating word. Its success decides the result: RESULT_OK
        // with the same bundle as onAnimationEnd, or RESULT_CANCELED plus an error toast.
        viewModelObj.saveChapterSession(
            lessonId!!,
            progressStartTime,
            progressEndTime,
            "true",
            chapterId!!,
            markChapterCompleted,
            lessonUUXID!!,
            chapterUUXID!!
        ).observe(
            this,
            Observer<GenericResponseData> { data ->
                dismissProgress()
                if (data.isSuccess) {
                    val bundle = Bundle()
                    bundle.putString("markChapterCompleted", markChapterCompleted)
                    bundle.putBoolean("isLessonCompleted", true)
                    bundle.putBoolean("isCareyCardPresent", isCareyCardPresent)
                    setResult(RESULT_OK, intent.putExtra("lessonBundle", bundle))
                    finish()
                } else {
                    setResult(RESULT_CANCELED)
                    finish()
                    Toast.makeText(this, "Error saving data", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * Dismisses the progress dialog when the page reports 100%. The dismiss helper tolerates
     * repeat calls and an activity that is going away.
     */
    inner class ArticleChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100) {
                dismissProgress()
            }
        }
    }

    companion object {
        /**
         * Builds the launch intent under the exact keys onCreate reads. The lesson's second id is
         * stored as "uuxid", not as "lessonUUXID".
         */
        fun createIntent(
            context: Context,
            lessonId: String,
            chapterId: String,
            isLastLessonQuizItem: Boolean,
            lessonUUXID: String,
            chapterUUXID: String
        ): Intent {
            val intent = Intent(context, LessonActivity::class.java)
            intent.putExtra("lessonId", lessonId)
            intent.putExtra("chapterId", chapterId)
            intent.putExtra("isLastLessonQuizItem", isLastLessonQuizItem)
            intent.putExtra("uuxid", lessonUUXID)
            intent.putExtra("chapterUUXID", chapterUUXID)
            return intent
        }
    }
}

/*
 * Plays a lesson's audio through ExoPlayer beside its HTML text in a WebView, then records the
 * lesson as done when the user taps one of three emoji ratings. onCreate reads the intent extras
 * and builds the progress dialog and the player. It then observes the lesson from HomeViewModel,
 * and also the chapter when this is a chapter's last item. showLesson fills the views, prepares
 * the audio and loads the page; a full page load hides the dialog. Play taps toggle playback
 * together with two scrolling visualizer animators and a one-second Handler tick that refreshes
 * the timer. A rating tap blocks back and saves the session with its rating, and either the save
 * result or the end of the emoji animation sets RESULT_OK with a lessonBundle and finishes.
 */
package elravo.care.features.home.view.lessons

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.emoji.text.EmojiCompat
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_lesson_audio.*
import elravo.care.R
import elravo.care.broadcastReceiver.NetworkChangeReceiver
import com.google.android.material.snackbar.Snackbar
import elravo.care.base.BaseActivity
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.logging.success.enum_.SmileysEnumSymptoms
import elravo.care.utils.applyDarkMode
import elravo.care.utils.createNoInternetSnackbar
import elravo.care.utils.createSuccessSnackbar
import elravo.care.utils.formatDuration
import elravo.care.utils.formatSeconds
import elravo.care.utils.gone
import elravo.care.utils.hide
import elravo.care.utils.isRtl
import elravo.care.utils.loadGifImage
import elravo.care.utils.nowDateTime
import elravo.care.utils.nowIsoMillis
import elravo.care.utils.show
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.theming.applyImageTint
import elravo.care.utils.visible

/**
 * Hosts the lesson screen and receives its own clicks, network changes, player state and the
 * rating emoji's view animation, so all these callbacks share the fields below.
 */
@AndroidEntryPoint
class LessonAudioActivity : Hilt_LessonAudioActivity<HomeViewModel>(), View.OnClickListener, NetworkChangeReceiver.NetworkStateReceiverListener, Player.EventListener,
    Animation.AnimationListener {
    /** Shown while the device is offline. */
    private lateinit var internetSnackbar: Snackbar

    /**
     * Filled from the intent extras in onCreate; the empty defaults are replaced by whatever
     * getStringExtra returns, which can be null.
     */
    private var lessonId: String? = ""
    private var chapterId: String? = ""
    private var isLastLessonQuizItem: Boolean = false
    private var chapterUUXID: String? = ""
    private var lessonUUXID: String? = ""
    /**
     * Kept as the text "true" or "false" because it goes as a string both to the save calls and
     * into the result bundle. onCreate sets it to "true" for a chapter's last item, and
     * handleChapterData sets it back to "false" when the chapter has a card.
     */
    private var markChapterCompleted = "false"
    /**
     * Set by handleChapterData and handed back to the caller in the result bundle.
     */
    private var isCareyCardPresent: Boolean = false

    /**
     * Replaced by showLesson with the observed lesson; completeLesson reads its feedback id.
     */
    private var mLesson: LessonQuizEntity? = LessonQuizEntity()
    private var player: SimpleExoPlayer? = null
    /**
     * Built in showLesson from the first media entry and read only there.
     */
    private lateinit var url: String
    /**
     * True after playback reaches STATE_ENDED, so the next play tap restarts from zero instead of
     * toggling.
     */
    private var isReload = false
    /**
     * Cleared once a rating is tapped, so onBackPressed ignores back while the completion
     * animation and save run.
     */
    private var shouldAllowBack: Boolean = true
    /**
     * The start is stamped in onCreate and the end on a rating tap; both are sent with the saved
     * session.
     */
    private var progressStartTime = ""
    private var progressEndTime = ""
    /**
     * Placeholders; onCreate replaces both with the scrolling animators for the two visualizer
     * views.
     */
    private var anim: ObjectAnimator = ObjectAnimator()
    private var animBottom: ObjectAnimator = ObjectAnimator()
    /**
     * Non-cancelable loading overlay shown from onCreate and completeLesson, hidden when the page
     * finishes loading or a save result arrives.
     */
    private lateinit var progressDialog: Dialog

    private val viewModelObj: HomeViewModel by viewModels()
    /**
     * Returns the same Hilt-provided viewModelObj; every view-model call in this class goes
     * through one of the two.
     */
    fun getViewModel11(): HomeViewModel = viewModelObj
    override fun getLayoutId(): Int {
        return R.layout.activity_lesson_audio
    }

    /**
     * Runs only for a chapter's last item, since onCreate observes the chapter only then. A
     * chapter with a card id overrides the "true" set in onCreate, so finishing this lesson does
     * not report the chapter as completed, and it flags the card for the caller.
     */
    internal fun handleChapterData(entity: ChapterEntity) {
        if (entity.carey_card_data?.id != null) {
            isCareyCardPresent = true
            markChapterCompleted = "false"
        }
    }

    /**
     * Runs each time the observed lesson emits, so it may run more than once; each run rebinds the
     * views, re-prepares the player and reloads the page.
     */
    internal fun showLesson(mLesson: LessonQuizEntity) {
        this.mLesson = mLesson
        // A lesson already completed hides the rating prompt; otherwise the three rating labels
        // get their emoji once EmojiCompat has finished loading.
        if (mLesson.progress_status == "completed") {
            tvEmojiTitle.hide()
            lLemojiHolder.hide()
        } else {
            EmojiCompat.get().registerInitCallback(object : EmojiCompat.InitCallback() {
                override fun onInitialized() {
                    txtvEmojiFirst.text =
                        EmojiCompat.get().process(SmileysEnumSymptoms.NONE.unicode)
                    txtvEmojiSecond.text =
                        EmojiCompat.get().process(SmileysEnumSymptoms.MILD.unicode)
                    txtvEmojiThird.text =
                        EmojiCompat.get().process(SmileysEnumSymptoms.MODERATE.unicode)
                }
            })
        }
        tvTitle.text = mLesson.title
        web_view_title.text = mLesson.title

        // Analytics failures are swallowed so they never stop the lesson from showing.
        try {
            val mHashMap = HashMap<String?, String?>()
            mHashMap["id"] = mLesson.id.toString()
            mHashMap["name"] = mLesson.title.toString()
            getViewModel11().trackEvent("Lesson started", mHashMap)
        } catch (e: Exception) {
        }
        // A null time_to_finish sets the label text to null, which shows as empty.
        tvTimeToRead.text = mLesson.time_to_finish?.let { it.toInt().formatSeconds() }
        Glide.with(this)
            .load(
                StringBuilder("https://media.example/")
                    .append(mLesson.media?.get(0)?.thumbnail_path)
                    .toString()
            )
            .into(ivThumbnail)

        url = StringBuilder("https://media.example/")
            .append(mLesson.media?.get(0)?.path?.replace(" ", "%20"))
            .toString()
        // Stops any current playback so a re-emitted lesson does not start on its own; playback
        // starts only from a play tap.
        player?.playWhenReady = false

        val uri = Uri.parse(url)
        val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(DefaultHttpDataSourceFactory())
            .createMediaSource(uri)
        // Passing true for resetPosition and false for resetState starts the new source from its
        // beginning.
        player?.prepare(mediaSource, true, false)

        // The lesson's content is wrapped in a full HTML page that links the shared stylesheet.
        val content: StringBuilder =
            StringBuilder("<HTML><HEAD><LINK href=\"https://console.example/assets/css/therapyandroid.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD>")

        // Right-to-left locales get dir="rtl" on the body so the text flows from the right.
        if (isRtl()) {
            content.append("<body dir=\"rtl\">")
        } else {
            content.append("<body>")
        }
        content
            .append(mLesson.content)
            .append("</body></HTML>")
        // The asset base URL lets relative references in the content resolve against the app's
        // assets folder.
        tvContent.loadDataWithBaseURL(
            "file:///android_asset/",
            content.toString(),
            "text/html",
            "UTF-8",
            null
        )
        // Only a lesson with no stored start date saves a start time; progressStartTime was
        // stamped in onCreate.
        if (mLesson.progress_start_date == null) {
            getViewModel11().saveChapterStartTime(progressStartTime, lessonUUXID)
        }
    }

    /**
     * Hides the overlay. On success it returns RESULT_OK with the same lessonBundle as
     * onAnimationEnd. On failure or a null response it finishes without setting a result, so the
     * caller gets the default RESULT_CANCELED, and a toast is shown.
     */
    internal fun handleSaveResult(r: GenericResponseData?) {
        hideProgressDialog()
        if (r?.isSuccess == true) {
            val b = Bundle()
            b.putString("markChapterCompleted", markChapterCompleted)
            b.putBoolean("isLessonCompleted", true)
            b.putBoolean("isCareyCardPresent", isCareyCardPresent)
            // putExtra returns the launching intent itself, so the result carries the original
            // extras plus the bundle.
            val returnIntent = intent.putExtra("lessonBundle", b)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else {
            finish()
            Toast.makeText(this, "Error saving data", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Builds the launch intent; its keys must match the ones onCreate reads, with the lesson
         * UUXID stored under "uuxid".
         */
        fun createIntent(
            context: Context,
            lessonId: String,
            chapterId: String,
            isLast: Boolean,
            lessonUUXID: String,
            chapterUUXID: String
        ): Intent {
            val intent = Intent(context, LessonAudioActivity::class.java)
            intent.putExtra("lessonId", lessonId)
            intent.putExtra("chapterId", chapterId)
            intent.putExtra("isLastLessonQuizItem", isLast)
            intent.putExtra("uuxid", lessonUUXID)
            intent.putExtra("chapterUUXID", chapterUUXID)
            return intent
        }
    }

    /**
     * Main-thread handler that drives the timer tick; onDestroy removes the pending tick.
     */
    private val mHandler = Handler()
    private val updateProgressAction = Runnable {
        updateAudioTimer()
    }

    /**
     * Writes "current / total" from the player and reposts itself one second later. Once started,
     * it keeps ticking even while playback is paused, until onDestroy removes it.
     */
    private fun updateAudioTimer() {
        tvAudioTimer.text = (player?.let { formatDuration(it.currentPosition) }.toString() + " / "
                + player?.let { formatDuration(it.duration) })
        val delayMs = TimeUnit.SECONDS.toMillis(1)
        mHandler.postDelayed(updateProgressAction, delayMs)
    }

    /**
     * Hides the loading overlay once the WebView reports the page fully loaded.
     */
    inner class ArticleChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, progress: Int) {
            super.onProgressChanged(view, progress)
            if (progress == 100) hideProgressDialog()
        }
    }

    /**
     * Shows the success snackbar only while the offline snackbar is on screen, so a network that
     * was never lost shows nothing.
     */
    override fun onNetworkAvailable() {
        if (internetSnackbar.isShown) {
            createSuccessSnackbar(true)
        }
    }

    override fun onNetworkLost() {
        internetSnackbar.show()
    }


    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.img_back, R.id.img_back_blue -> finish()
            // Both play buttons share one toggle, so the top and bottom controls stay in step.
            R.id.ibPlay, R.id.ibPlayBottom -> {
                // After playback has ended, restarts both animators, seeks to the start of the
                // first window and begins playing.
                if (isReload) {
                    anim.start()
                    animBottom.start()
                    isReload = false
                    player?.seekTo(0, 0)
                    player?.playWhenReady = true
                    ibPlay.setImageResource(R.drawable.ic_svg_pause)
                    ibPlayBottom.setImageResource(R.drawable.ic_svg_pause)
                    mHandler.post(updateProgressAction)
                    return
                }
                // Icons and animators follow the state before the flip at the end of this branch.
                // If playing, it shows play icons and pauses the animators. If stopped, it shows
                // pause icons, resumes or starts them and starts the tick.
                if (player?.playWhenReady!!) {
                    anim.pause()
                    animBottom.pause()
                    ibPlay.setImageResource(R.drawable.ic_svg_play)
                    ibPlayBottom.setImageResource(R.drawable.ic_svg_play)
                } else {
                    // A paused animator resumes where the visualizer stopped; otherwise it starts
                    // fresh.
                    if (anim.isPaused) {
                        anim.resume()
                        animBottom.resume()
                    } else {
                        anim.start()
                        animBottom.start()
                    }

                    ibPlay.setImageResource(R.drawable.ic_svg_pause)
                    ibPlayBottom.setImageResource(R.drawable.ic_svg_pause)
                    mHandler.post(updateProgressAction)
                }
                if (player == null) return
                // Flips playback last, after the visuals were chosen from the old state.
                player!!.playWhenReady = !player!!.playWhenReady
            }
            // Each of the three rating buttons runs the same completion steps and differs only in
            // the emoji shown and the rating text saved. The first shows NONE and saves "superb",
            // the second MILD with "good", and the third MODERATE with "bad".
            R.id.txtvEmojiFirst -> {
                try {
                    val mHashMap = HashMap<String?, String?>()
                    mHashMap["id"] = lessonId.toString()
                    mHashMap["name"] = tvTitle.text.toString()
                    getViewModel11().trackEvent("Lesson completed", mHashMap)
                } catch (e: Exception) {
                }
                // The first button stays on screen, disabled, to show the chosen emoji while the
                // other two are hidden.
                tvEmojiTitle.text = getString(R.string.great_job_you_ve_completed_lesson)
                tvEmojiDoneTitle.show()
                txtvEmojiSecond.hide()
                txtvEmojiThird.hide()
                txtvEmojiFirst.isEnabled = false
                ibPlay.gone()
                progressEndTime = nowDateTime()
                flMain.visible()
                // Draws the Lottie background in a hardware layer with SCREEN blending, which
                // lightens what lies under it.
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
                lottieBackground.setLayerType(LottieAnimationView.LAYER_TYPE_HARDWARE, paint)
                lottieBackground.playAnimation()
                val emoji: SmileysEnumSymptoms = SmileysEnumSymptoms.NONE
                txtvEmojiFullScreen.text = EmojiCompat.get().process(emoji.unicode)
                val animFadein: Animation =
                    AnimationUtils.loadAnimation(this, R.anim.scale_up_emoji)
                txtvEmojiFullScreen.startAnimation(animFadein)
                // Back is blocked from here on, and the listener returns the result when the emoji
                // scaling ends.
                shouldAllowBack = false
                animFadein.setAnimationListener(this)
                // Takes the end time again when it matches the start stamp from onCreate.
                if (progressStartTime == progressEndTime) {
                    progressEndTime = nowDateTime()
                }
                // The save result also finishes through handleSaveResult, so whichever of it and
                // the animation end comes first closes the screen.
                getViewModel11().saveChapterSession(
                    lessonId!!,
                    progressStartTime,
                    progressEndTime,
                    "true",
                    chapterId!!,
                    markChapterCompleted,
                    lessonUUXID!!,
                    chapterUUXID!!,
                    "superb"
                )
                    .observe(
                        this@LessonAudioActivity,
                        { r -> handleSaveResult(r) }
                    )
            }
            R.id.txtvEmojiSecond -> {
                try {
                    val mHashMap = HashMap<String?, String?>()
                    mHashMap["id"] = lessonId.toString()
                    mHashMap["name"] = tvTitle.text.toString()
                    getViewModel11().trackEvent("Lesson completed", mHashMap)
                } catch (e: Exception) {
                }
                tvEmojiTitle.text = getString(R.string.great_job_you_ve_completed_lesson)
                tvEmojiDoneTitle.show()
                txtvEmojiSecond.hide()
                txtvEmojiThird.hide()
                // The first button takes the chosen emoji because it is the one left visible.
                txtvEmojiFirst.text = EmojiCompat.get().process(SmileysEnumSymptoms.MILD.unicode)
                txtvEmojiFirst.isEnabled = false
                ibPlay.gone()
                progressEndTime = nowDateTime()
                flMain.visible()
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
                lottieBackground.setLayerType(LottieAnimationView.LAYER_TYPE_HARDWARE, paint)
                lottieBackground.playAnimation()
                txtvEmojiFullScreen.text =
                    EmojiCompat.get().process(SmileysEnumSymptoms.MILD.unicode)
                val animFadein: Animation =
                    AnimationUtils.loadAnimation(this, R.anim.scale_up_emoji)
                txtvEmojiFullScreen.startAnimation(animFadein)
                shouldAllowBack = false
                animFadein.setAnimationListener(this)
                if (progressStartTime == progressEndTime) {
                    progressEndTime = nowDateTime()
                }
                getViewModel11().saveChapterSession(
                    lessonId!!,
                    progressStartTime,
                    progressEndTime,
                    "true",
                    chapterId!!,
                    markChapterCompleted,
                    lessonUUXID!!,
                    chapterUUXID!!,
                    "good"
                )
                    .observe(
                        this@LessonAudioActivity,
                        { r -> handleSaveResult(r) }
                    )
            }
            R.id.txtvEmojiThird -> {
                try {
                    val mHashMap = HashMap<String?, String?>()
                    mHashMap["id"] = lessonId.toString()
                    mHashMap["name"] = tvTitle.text.toString()
                    getViewModel11().trackEvent("Lesson completed", mHashMap)
                } catch (e: Exception) {
                }
                tvEmojiTitle.text = getString(R.string.great_job_you_ve_completed_lesson)
                tvEmojiDoneTitle.show()
                txtvEmojiSecond.hide()
                txtvEmojiThird.hide()
                txtvEmojiFirst.text =
                    EmojiCompat.get().process(SmileysEnumSymptoms.MODERATE.unicode)
                txtvEmojiFirst.isEnabled = false
                ibPlay.gone()
                progressEndTime = nowDateTime()
                flMain.visible()
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
                lottieBackground.setLayerType(LottieAnimationView.LAYER_TYPE_HARDWARE, paint)
                txtvEmojiFullScreen.text =
                    EmojiCompat.get().process(SmileysEnumSymptoms.MODERATE.unicode)
                val animFadein: Animation =
                    AnimationUtils.loadAnimation(this, R.anim.scale_up_emoji)
                lottieBackground.playAnimation()
                txtvEmojiFullScreen.startAnimation(animFadein)
                shouldAllowBack = false
                animFadein.setAnimationListener(this)
                if (progressStartTime == progressEndTime) {
                    progressEndTime = nowDateTime()
                }
                getViewModel11().saveChapterSession(
                    lessonId!!,
                    progressStartTime,
                    progressEndTime,
                    "true",
                    chapterId!!,
                    markChapterCompleted,
                    lessonUUXID!!,
                    chapterUUXID!!,
                    "bad"
                )
                    .observe(
                        this@LessonAudioActivity,
                        { r -> handleSaveResult(r) }
                    )
            }
        }

    }

    /**
     * Back is ignored once a rating tap has cleared shouldAllowBack.
     */
    override fun onBackPressed() {
        if (shouldAllowBack) {
            super.onBackPressed()
        }
    }

    private fun showProgressDialog() {
        // Skips when the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) progressDialog.show()
    }

    /**
     * Uses the same guard as showProgressDialog; handleSaveResult calls it before finish, so the
     * dismiss still runs.
     */
    private fun hideProgressDialog() {
        if (!isFinishing && !isDestroyed) progressDialog.dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the window lay out beyond the screen bounds; the flag is set before super.onCreate.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        super.onCreate(savedInstanceState)

        // Transparent, non-cancelable overlay with an animated image. It is shown right away and
        // hidden by the WebView client or a save result.
        progressDialog = Dialog(this, R.style.NewDialog)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setContentView(layoutInflater.inflate(R.layout.layout_progress_dialog, null))
        val imageView: ImageView = progressDialog.findViewById<ImageView>(R.id.ivProgress)
        imageView.loadGifImage()
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)

        showProgressDialog()
        // Start stamp for this session; showLesson also uses it as the lesson's start time when
        // none is stored.
        progressStartTime = nowDateTime()
        getViewModel11().saveDeviceToken(nowIsoMillis())
        img_back.setOnClickListener(this)
        img_back_blue.setOnClickListener(this)
        txtvEmojiFirst.setOnClickListener(this)
        txtvEmojiSecond.setOnClickListener(this)
        txtvEmojiThird.setOnClickListener(this)
        ibPlay.setOnClickListener(this)
        ibPlayBottom.setOnClickListener(this)
        // The UUXID extras are unwrapped with !! below, so they must be present; createIntent
        // always supplies them.
        lessonId = intent.getStringExtra("lessonId")
        lessonUUXID = intent.getStringExtra("uuxid")
        chapterId = intent.getStringExtra("chapterId")
        chapterUUXID = intent.getStringExtra("chapterUUXID")
        isLastLessonQuizItem = intent.getBooleanExtra("isLastLessonQuizItem", false)

        tvContent.setWebChromeClient(ArticleChromeClient())
        // JavaScript runs in the lesson HTML. Cached resources are used whenever present, even if
        // stale, and the network only otherwise.
        tvContent.getSettings().setJavaScriptEnabled(true)
        tvContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        applyDarkMode(tvContent)
        // A chapter's last item marks the chapter complete, unless the chapter observed next has a
        // card, in which case handleChapterData resets the flag.
        if (isLastLessonQuizItem) {
            markChapterCompleted = "true"
        }
        if (isLastLessonQuizItem) {
            viewModelObj.getChapter(chapterUUXID!!).observe(
                this, { r: ChapterEntity ->
                    handleChapterData(r)
                }
            )
        }
        // This observer is registered before the player is built, but LiveData delivers only once
        // the activity is started, so player is set by the time showLesson runs.
        viewModelObj.getLessonQuizById(lessonUUXID!!).observe(
            this, { r: LessonQuizEntity? ->
                showLesson(r!!)
            }
        )
        // Uses default renderers, track selection and load control. The player also feeds
        // exoVideoView and reports its state to onPlayerStateChanged.
        player = SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this))
            .setTrackSelector(DefaultTrackSelector(this))
            .setLoadControl(DefaultLoadControl())
            .build()
        exoVideoView.player = player
        player?.addListener(this)


        // scrollBounds starts as the scroll view's hit rect and is overwritten by each
        // getLocalVisibleRect call.
        val scrollBounds = Rect()
        nestedScrollView.getHitRect(scrollBounds)
        nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                if (clock_holder.getLocalVisibleRect(scrollBounds)) {
                    // While clock_holder is at least partly visible, the footer prompts to keep
                    // reading and nudges the view down by 100 pixels. Otherwise the footer shows
                    // the read time and the audio timer joined by " | ".
                    tvReadPosition.text = getString(R.string.scroll_to_continue_reading)
                    nestedScrollView.smoothScrollBy(0, 100)
                } else {
                    tvReadPosition.text = "${tvTimeToRead.text} | ${tvAudioTimer.text}"
                }
            })
        internetSnackbar = createNoInternetSnackbar(true)

        // The scrubbers only follow playback and take no touch input
        playerVisualizerView.setOnTouchListener { v, event -> true }
        playerVisualizerViewBottom.setOnTouchListener { v, event -> true }

        // Each visualizer scrolls linearly from its current scrollX to 300000 over 3,500,000 ms,
        // about 58 minutes, or roughly 86 pixels per second. Pausing and resuming in onClick and
        // onPause keep them in step with playback.
        anim = ObjectAnimator.ofInt(playerVisualizerView, "scrollX", 300000)
        anim.interpolator = LinearInterpolator()
        anim.duration = 3500000
        animBottom = ObjectAnimator.ofInt(playerVisualizerViewBottom, "scrollX", 300000)
        animBottom.interpolator = LinearInterpolator()
        animBottom.duration = 3500000

        tvContent.applyBackgroundColor(R.color.app_background)
        img_back_blue.applyImageTint(R.color.blue)
    }

    /**
     * The tick is removed first so no timer update touches the views after destruction; the player
     * is then released and cleared.
     */
    override fun onDestroy() {
        mHandler.removeCallbacks(updateProgressAction)
        super.onDestroy()
        player?.also {
            it.removeListener(this)
            player?.release()
            player = null
        }
    }

    /**
     * Leaving the screen pauses playback and the visuals. Nothing restarts them on return, so
     * playback resumes only from a play tap.
     */
    override fun onPause() {
        if (player?.playWhenReady!!) {
            anim.pause()
            animBottom.pause()
            ibPlay.setImageResource(R.drawable.ic_svg_play)
            ibPlayBottom.setImageResource(R.drawable.ic_svg_play)
        }
        player?.playWhenReady = false
        super.onPause()
    }

    /**
     * ENDED ends both animators, which jumps them to their final scroll, sets isReload and shows
     * replay icons. ibPlay is shown again because a rating tap may have hidden it.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            anim.end()
            animBottom.end()
            isReload = true
            ibPlay.setImageResource(R.drawable.ic_svg_replay)
            ibPlayBottom.setImageResource(R.drawable.ic_svg_replay)
            ibPlay.show()
            ibPlay.invalidate()
        }
        if (playbackState == Player.STATE_BUFFERING) {
            Log.e("XXC", "Buffering")
        }
        if (playbackState == Player.STATE_IDLE) {
            Log.e("XXC", "idle")
        }
        // Fills the timer once when ready, so the duration shows before any play tap starts the
        // tick.
        if (playbackState == Player.STATE_READY) {
            Log.e("XXC", "ready")
            tvAudioTimer.text = (player?.let { formatDuration(it.currentPosition) }.toString() + " / "
                    + player?.let { formatDuration(it.duration) })
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    /**
     * Called when the full-screen emoji scale animation ends; returns the same lessonBundle as
     * handleSaveResult and finishes.
     */
    override fun onAnimationEnd(animation: Animation?) {
        val b = Bundle()
        b.putString("markChapterCompleted", markChapterCompleted)
        b.putBoolean("isLessonCompleted", true)
        b.putBoolean("isCareyCardPresent", isCareyCardPresent)
        val returnIntent = intent.putExtra("lessonBundle", b)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onAnimationStart(animation: Animation?) {}


    /**
     * Sends the chosen feedback as text together with the lesson's feedback id and ignores that
     * response. It then saves the session through saveChapterSessionDefaults, whose result goes to
     * handleSaveResult. mLesson.feedback and both ids must be non-null.
     */
    fun completeLesson(choosenFeedback: Int) {
        showProgressDialog()
        try {
            val mHashMap = HashMap<String?, String?>()
            mHashMap["id"] = lessonId.toString()
            mHashMap["name"] = tvTitle.text.toString()
            getViewModel11().trackEvent("Lesson completed", mHashMap)
        } catch (e: Exception) {
        }
        getViewModel11().submitFeedback(
            lesson_id = lessonId!!, chapter_id = chapterId!!, feedback_id =
            mLesson?.feedback?.id!!, emoji = "${choosenFeedback}"
        )
            .observe(
                this@LessonAudioActivity,
                { }
            )
        // Takes the end stamp again only when it equals the start stamp.
        if (progressStartTime == progressEndTime) {
            progressEndTime = nowDateTime()
        }
        getViewModel11().saveChapterSessionDefaults(
            lessonId!!,
            progressStartTime,
            progressEndTime,
            "true",
            chapterId!!,
            markChapterCompleted,
            lessonUUXID!!, chapterUUXID!!
        )
            .observe(
                this@LessonAudioActivity,
                Observer { r ->
                    handleSaveResult(r)
                }
            )
    }
}

/*
 * Plays a lesson's video in an ExoPlayer, shows the lesson's HTML body in a WebView, and collects
 * a three-emoji rating that saves the lesson session and returns a result bundle to the caller.
 * onCreate reads the ids that createIntent put in the intent, builds the progress dialog and the
 * player, then observes the view model: the lesson feeds bindLesson, which fills the views,
 * prepares the media and loads the HTML, and, for the last item of a chapter, the chapter feeds
 * handleChapter. Tapping an emoji records the end time, saves the session and plays a full-screen
 * emoji animation, whose end sets RESULT_OK and finishes. The isFullScreen flag is shared by
 * onClick, onPlayerStateChanged and onBackPressed, which all move the player between exoVideoView
 * and exoVideoViewFullscreen.
 */
package elravo.care.features.home.view.lessons

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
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
import androidx.emoji.text.EmojiCompat
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_lesson_video.*

import elravo.care.R
import elravo.care.broadcastReceiver.NetworkChangeReceiver
import com.google.android.material.snackbar.Snackbar
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.logging.success.enum_.SmileysEnumSymptoms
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
import elravo.care.utils.show
import elravo.care.utils.show2
import elravo.care.utils.startSpinner
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.theming.applyImageTint

/**
 * The activity is its own click, network-state, player-event and animation listener, so each
 * registration below passes this and the matching callbacks are the overrides further down.
 */
@AndroidEntryPoint
class LessonVideoActivity : Hilt_LessonVideoActivity<HomeViewModel>(), View.OnClickListener, NetworkChangeReceiver.NetworkStateReceiverListener,
    Player.EventListener, Animation.AnimationListener {
    /** Shown while the device is offline. */
    private lateinit var internetSnackbar: Snackbar

    /**
     * Set on STATE_BUFFERING and cleared on the next STATE_READY, so onPlayerStateChanged can tell
     * a resume after a stall from a plain start or unpause and leave the controller alone in the
     * first case.
     */
    private var afterBuffering: Boolean = false
    /**
     * Built in onCreate, then released and nulled in onDestroy; the player!! uses in onClick,
     * onPlayerStateChanged and onBackPressed depend on running between those two points.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Assigned in onCreate before the first showProgress call; as a lateinit it throws if
     * showProgress or hideProgress runs before that.
     */
    private lateinit var progressDialog: Dialog
    /**
     * Set by bindLesson to the same string that is parsed into the media source.
     */
    private lateinit var url: String
    /**
     * Replaced by bindLesson with the lesson from the view model; completeLesson reads
     * feedback?.id with !!, so it throws if the bound lesson has no feedback.
     */
    private var mLesson: LessonQuizEntity? = LessonQuizEntity()
    /**
     * These four ids come from the intent extras and stay null if a key is missing; onCreate and
     * every save call dereference lessonUUXID, chapterUUXID, lessonId and chapterId with !!, so
     * they need createIntent's extras to be present.
     */
    private var lessonId: String? = ""
    private var lessonUUXID: String? = ""
    private var chapterId: String? = ""
    private var chapterUUXID: String? = ""
    /**
     * When true, onCreate sets markChapterCompleted to "true" and also observes the chapter.
     */
    private var isLastLessonQuizItem: Boolean = false
    /**
     * Set only by handleChapter and returned in the result bundle.
     */
    private var isCareyCardPresent: Boolean = false
    /**
     * Start is stamped in onCreate and end when the user rates; both are sent to
     * saveChapterSession as strings.
     */
    private var progressStartTime: String = ""
    private var progressEndTime: String = ""
    /**
     * Kept as a "true"/"false" string because it goes as is to saveChapterSession and the result
     * bundle. Example: a last item whose chapter has carey_card_data with an id is first set to
     * "true" in onCreate, then reset to "false" when handleChapter's observer fires.
     */
    private var markChapterCompleted: String = "false"

    /**
     * The isFinishing/isDestroyed guard keeps the dialog from being dismissed once the activity is
     * closing, because the WebView progress callback and the save observers reach this method on
     * their own timing.
     */
    private fun hideProgress() {
        if (!isFinishing && !isDestroyed) {
            progressDialog.dismiss()
        }
    }

    /**
     * Same guard as hideProgress, so a late caller cannot show a dialog on a closing activity.
     */
    private fun showProgress() {
        if (!isFinishing && !isDestroyed) {
            progressDialog.show()
        }
    }

    /**
     * Sends the completion event, submits the numeric feedback as a string (3 becomes "3"), then
     * saves the session marked "true"; the save's observer, onLessonSaved, hides the dialog, sets
     * the result and finishes.
     */
    fun completeLesson(feedback: Int) {
        showProgress()
        // Any exception while building or sending the tracking event is swallowed, so the saves
        // below still run.
        try {
            val data = HashMap<String, String>()
            data["id"] = lessonId.toString()
            data["name"] = tvTitle.text.toString()
            viewModelObj.trackEvent("Lesson completed", data)
        } catch (ex: Exception) {
            // Do nothing here
        }

        // The returned LiveData is observed with an empty observer, so the feedback reply is not
        // used here.
        viewModelObj.submitFeedback(lessonId!!, chapterId!!, mLesson?.feedback?.id!!, "$feedback")
            .observe(this, Observer { })

        // When end equals start, as when both fall on the same nowDateTime reading, end is read
        // again before saving.
        if (progressStartTime == progressEndTime) {
            progressEndTime = nowDateTime()
        }

        // Arguments are lesson id, start, end, "true", chapter id, markChapterCompleted and the
        // two uuxids; the reply goes to onLessonSaved.
        viewModelObj.saveChapterSession(
            lessonId!!,
            progressStartTime,
            progressEndTime,
            "true",
            chapterId!!,
            markChapterCompleted,
            lessonUUXID!!,
            chapterUUXID!!
        ).observe(this, Observer { onLessonSaved(this, it) })
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onClick(v: View?) {
        // Only the eight views registered in onCreate route here, so each id below is one of them.
        when (v!!.id) {
            R.id.img_back, R.id.img_back_blue -> {
                // Both back buttons are disabled before finish so a second tap during closing
                // cannot call finish again.
                img_back.isEnabled = false
                img_back_blue.isEnabled = false
                finish()
            }
            // Swaps the thumbnail for the player view, rewinds to window 0 at position 0 and
            // starts playback, hiding both controllers so the video starts unobstructed.
            R.id.ibPlay -> {
                ibPlay.hide()
                ivThumbnail.visibility = View.GONE
                exoVideoView.visibility = View.VISIBLE
                player?.seekTo(0, 0)
                player?.playWhenReady = true
                exoVideoView.hideController()
                exoVideoViewFullscreen?.hideController()
            }
            // The three emoji branches share one flow and differ only in the glyph and the rating
            // string: First gives NONE and "superb", Second MILD and "good", Third MODERATE and
            // "bad".
            R.id.txtvEmojiFirst -> {
                try {
                    val data = HashMap<String, String>()
                    data["id"] = lessonId.toString()
                    data["name"] = tvTitle.text.toString()
                    viewModelObj.trackEvent("Lesson completed", data)
                } catch (ex: Exception) {
                    // Do nothing here
                }

                // The other two emoji are hidden and the first one disabled, so a second tap
                // cannot start another save, and the back and play buttons are removed.
                tvEmojiTitle.text = getString(R.string.awesome_well_done)
                tvEmojiDoneTitle.show2()
                txtvEmojiSecond.hide()
                txtvEmojiThird.hide()
                txtvEmojiFirst.isEnabled = false
                img_back_blue.setGone()
                img_back.setGone()
                ibPlay.setGone()
                // The end of the session is the moment the rating is tapped.
                progressEndTime = nowDateTime()

                flMain.setVisible()
                // A hardware layer drawn with a SCREEN xfermode makes the Lottie background blend
                // by brightening what lies beneath it instead of covering it.
                val xFerMode = Paint(Paint.ANTI_ALIAS_FLAG)
                xFerMode.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
                lottieBackground.setLayerType(View.LAYER_TYPE_HARDWARE, xFerMode)
                lottieBackground.playAnimation()
                txtvEmojiFullScreen.text = EmojiCompat.get().process(
                    SmileysEnumSymptoms.NONE.unicode
                )
                val animation: Animation =
                    AnimationUtils.loadAnimation(this, R.anim.scale_up_emoji)
                txtvEmojiFullScreen.startAnimation(animation)
                // Back presses are ignored from here on; onAnimationEnd is what closes the screen.
                shouldAllowBack = false
                // onAnimationEnd is the callback that returns the result and finishes.
                animation.setAnimationListener(this)

                if (progressStartTime == progressEndTime) {
                    progressEndTime = nowDateTime()
                }

                // This observer only hides the dialog; finishing is driven by the animation's end,
                // not by this reply.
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
                ).observe(this, Observer { hideProgress() })
            }
            // Same flow as the first emoji, with MILD and "good".
            R.id.txtvEmojiSecond -> {
                try {
                    val data = HashMap<String, String>()
                    data["id"] = lessonId.toString()
                    data["name"] = tvTitle.text.toString()
                    viewModelObj.trackEvent("Lesson completed", data)
                } catch (ex: Exception) {
                    // Do nothing here
                }

                tvEmojiTitle.text = getString(R.string.awesome_well_done)
                tvEmojiDoneTitle.show2()
                txtvEmojiSecond.hide()
                txtvEmojiThird.hide()
                // The first emoji is reused to display the picked glyph, since the other two are
                // now hidden.
                txtvEmojiFirst.text = EmojiCompat.get().process(
                    SmileysEnumSymptoms.MILD.unicode
                )
                txtvEmojiFirst.isEnabled = false
                img_back_blue.setGone()
                img_back.setGone()
                ibPlay.setGone()
                progressEndTime = nowDateTime()

                flMain.setVisible()
                val xFerMode = Paint(Paint.ANTI_ALIAS_FLAG)
                xFerMode.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
                lottieBackground.setLayerType(View.LAYER_TYPE_HARDWARE, xFerMode)
                lottieBackground.playAnimation()
                txtvEmojiFullScreen
                    .text =
                        EmojiCompat.get()
                            .process(SmileysEnumSymptoms.MILD.unicode)
                val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.scale_up_emoji)
                txtvEmojiFullScreen.startAnimation(animation)
                shouldAllowBack = false
                animation.setAnimationListener(this)

                if (progressStartTime == progressEndTime) {
                    progressEndTime = nowDateTime()
                }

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
                ).observe(this, Observer { hideProgress() })
            }
            // Same flow as the first emoji, with MODERATE and "bad".
            R.id.txtvEmojiThird -> {
                try {
                    val data = HashMap<String, String>()
                    data["id"] = lessonId.toString()
                    data["name"] = tvTitle.text.toString()
                    viewModelObj.trackEvent("Lesson completed", data)
                } catch (ex: Exception) {
                    // Do nothing here
                }

                tvEmojiTitle.text = getString(R.string.awesome_well_done)
                tvEmojiDoneTitle.show2()
                txtvEmojiSecond.hide()
                txtvEmojiThird.hide()
                // As in the second branch, the first emoji shows the picked MODERATE glyph.
                txtvEmojiFirst.text = EmojiCompat.get().process(
                    SmileysEnumSymptoms.MODERATE.unicode
                )
                txtvEmojiFirst.isEnabled = false
                img_back_blue.setGone()
                img_back.setGone()
                ibPlay.setGone()
                progressEndTime = nowDateTime()

                flMain.setVisible()
                val xFerMode = Paint(Paint.ANTI_ALIAS_FLAG)
                xFerMode.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
                lottieBackground.setLayerType(View.LAYER_TYPE_HARDWARE, xFerMode)
                lottieBackground.playAnimation()
                txtvEmojiFullScreen
                    .text =
                        EmojiCompat.get()
                            .process(SmileysEnumSymptoms.MODERATE.unicode)
                val animation: Animation =
                    AnimationUtils.loadAnimation(this, R.anim.scale_up_emoji)
                txtvEmojiFullScreen.startAnimation(animation)
                shouldAllowBack = false
                animation.setAnimationListener(this)

                if (progressStartTime == progressEndTime) {
                    progressEndTime = nowDateTime()
                }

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
                ).observe(this, Observer { hideProgress() })
            }
            // switchTargetView moves the same player's output from the inline view to the
            // full-screen view without preparing it again; landscape orientation and
            // FLAG_FULLSCREEN then take over the whole screen.
            R.id.ivFullScreen -> {
                isFullScreen = true
                exoVideoViewFullscreen.visibility = View.VISIBLE
                PlayerView.switchTargetView(
                    player!!,
                    exoVideoView,
                    exoVideoViewFullscreen
                )
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                exoVideoViewFullscreen.showController()
            }
            // Reverses the full-screen branch: portrait, hide the full-screen view, move the
            // player back inline and clear FLAG_FULLSCREEN.
            R.id.ivFullScreenExit -> {
                isFullScreen = false
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                exoVideoViewFullscreen.visibility = View.GONE
                PlayerView.switchTargetView(
                    player!!,
                    exoVideoViewFullscreen,
                    exoVideoView
                )
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                exoVideoView.showController()
            }
        }
    }

    /**
     * True only between the full-screen button and one of three exits, ivFullScreenExit,
     * STATE_ENDED or a back press, each of which moves the player back to exoVideoView in
     * portrait.
     */
    private var isFullScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen decorations; it is set
        // before super.onCreate runs.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        super.onCreate(savedInstanceState)

        // A transparent dialog with a spinning image that cannot be dismissed by touch or back; it
        // is shown at once and hidden by the WebView reaching 100 or by a save reply.
        progressDialog = Dialog(this, R.style.ProgressDialogTransparent)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setContentView(layoutInflater.inflate(R.layout.layout_progress_bar, null))
        val progressThumb = progressDialog.findViewById<ImageView>(R.id.ivProgress)
        progressThumb.startSpinner()
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        showProgress()

        // Session start, later compared with and paired with progressEndTime.
        progressStartTime = nowDateTime()
        viewModelObj.saveDeviceToken(nowIsoMillis())

        // Every registered view routes its clicks to onClick.
        img_back.setOnClickListener(this)
        img_back_blue.setOnClickListener(this)
        txtvEmojiFirst.setOnClickListener(this)
        txtvEmojiSecond.setOnClickListener(this)
        txtvEmojiThird.setOnClickListener(this)
        ibPlay.setOnClickListener(this)
        ivFullScreen.setOnClickListener(this)
        ivFullScreenExit.setOnClickListener(this)

        // Keys match those written by createIntent; the lesson's uuxid is stored under "uuxid".
        lessonId = intent.getStringExtra("lessonId")
        lessonUUXID = intent.getStringExtra("uuxid")
        chapterId = intent.getStringExtra("chapterId")
        chapterUUXID = intent.getStringExtra("chapterUUXID")
        isLastLessonQuizItem = intent.getBooleanExtra("isLastLessonQuizItem", false)

        // ArticleChromeClient hides the dialog when loading reaches 100; LOAD_CACHE_ELSE_NETWORK
        // uses cached resources whenever present, even if stale, before going to the network.
        tvContent.webChromeClient = ArticleChromeClient()
        tvContent.settings.javaScriptEnabled = true
        tvContent.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        applyDarkMode(tvContent)

        val viewModel = viewModelObj

        // handleChapter may later put markChapterCompleted back to "false", because its observer
        // fires after this assignment.
        if (isLastLessonQuizItem) {
            markChapterCompleted = "true"
            viewModel.getChapter(chapterUUXID!!)
                .observe(this, Observer { handleChapter(this, it) })
        }

        // it!! throws if the lesson LiveData emits null.
        viewModel.getLessonQuizById(lessonUUXID!!)
            .observe(this, Observer { bindLesson(this, it!!) })

        // The player has no media until bindLesson prepares a source, so it stays empty until the
        // lesson arrives.
        player = SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this))
            .setTrackSelector(DefaultTrackSelector(this))
            .setLoadControl(DefaultLoadControl())
            .build()
        exoVideoView.setPlayer(player)
        player?.addListener(this)

        // Created once here; onNetworkLost shows it and onNetworkAvailable checks whether it is
        // showing.
        internetSnackbar = createNoInternetSnackbar(true)

        tvContent.applyBackgroundColor(R.color.webview_background)
        img_back_blue.applyImageTint(R.color.neonBlueEgg)
    }

    /**
     * The listener is removed before release so no player callbacks reach the destroyed activity;
     * nulling makes later player?. calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.let {
            it.removeListener(this)
        }
        player?.release()
        player = null
    }

    /**
     * Pauses without releasing, so the prepared media and position survive until the user resumes.
     */
    override fun onPause() {
        player?.playWhenReady = false
        super.onPause()
    }

    /**
     * ExoPlayer calls this on changes to either the state or playWhenReady; the STATE_ENDED branch
     * returns to portrait if needed and restores the thumbnail and play button, whose handler
     * replays from position 0.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            if (isFullScreen) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                exoVideoViewFullscreen.visibility = View.GONE
                PlayerView.switchTargetView(
                    player!!,
                    exoVideoViewFullscreen,
                    exoVideoView
                )
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // isFullScreen is true inside this branch, so the toggle sets it to false.
                isFullScreen = !isFullScreen
            }
            ivThumbnail.visibility = View.VISIBLE
            exoVideoView.visibility = View.GONE
            ibPlay.setImageResource(R.drawable.ic_rounded_play)
            ibPlay.show()
            ibPlay.invalidate()
        }
        // Example: READY, then BUFFERING on a stall, then READY with playWhenReady sets and clears
        // afterBuffering and leaves the controller as it was, while a plain unpause reaches READY
        // with the flag false and hides both controllers.
        if (playbackState == Player.STATE_BUFFERING) {
            Log.e("XXC", "Buffering")
            afterBuffering = true
        }
        if (playbackState == Player.STATE_IDLE) {
            Log.e("XXC", "idle")
        }
        if (playbackState == Player.STATE_READY) {
            Log.e("XXC", "ready")
            if (playWhenReady) {
                if (!afterBuffering) {
                    exoVideoView.hideController()
                    exoVideoViewFullscreen?.hideController()
                }
            }
            afterBuffering = false
        }
    }

    /**
     * The success snackbar appears only if the offline one is showing, so it never shows without a
     * prior loss.
     */
    override fun onNetworkAvailable() {
        if (internetSnackbar.isShown) {
            createSuccessSnackbar(true)
        }
    }

    override fun onNetworkLost() {
        internetSnackbar.show()
    }

    /**
     * While shouldAllowBack is false, back does nothing; in full screen the first back only
     * returns to the inline player.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        if (shouldAllowBack) {
            if (isFullScreen) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                exoVideoViewFullscreen.visibility = View.GONE
                PlayerView.switchTargetView(
                    player!!,
                    exoVideoViewFullscreen,
                    exoVideoView
                )
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                isFullScreen = !isFullScreen
                return
            }
            super.onBackPressed()
        }
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    /**
     * Builds the same bundle as onLessonSaved's success branch and returns it under the
     * "lessonBundle" extra before finishing.
     */
    override fun onAnimationEnd(animation: Animation?) {

        val bundle = Bundle()
        bundle.putString("markChapterCompleted", markChapterCompleted)
        bundle.putBoolean("isLessonCompleted", true)
        bundle.putBoolean("isCareyCardPresent", isCareyCardPresent)
        // The bundle is added to this activity's own launching intent, so the extras from
        // createIntent go back with it.
        setResult(Activity.RESULT_OK, intent.putExtra("lessonBundle", bundle))
        finish()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun getLayoutId(): Int = R.layout.activity_lesson_video

    /**
     * The viewModels delegate resolves lazily on first use, and the companion functions reach it
     * through the activity.
     */
    val viewModelObj: HomeViewModel by viewModels()

    /**
     * Cleared by every emoji branch and never set back to true in this class.
     */
    private var shouldAllowBack = true

    /**
     * A progress of 100 means the page has finished loading, which ends the dialog shown in
     * onCreate; if it never reaches 100, the dialog stays up.
     */
    inner class ArticleChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100) {
                hideProgress()
            }
        }
    }

    companion object {
        /**
         * Writes the five extras that onCreate reads back, with the lesson's uuxid under the key
         * "uuxid".
         */
        fun createIntent(
            context: Context,
            lessonId: String,
            chapterId: String,
            isLastLessonQuizItem: Boolean,
            lessonUUXID: String,
            chapterUUXID: String
        ): Intent =
            Intent(context, LessonVideoActivity::class.java).apply {
                putExtra("lessonId", lessonId)
                putExtra("chapterId", chapterId)
                putExtra("isLastLessonQuizItem", isLastLessonQuizItem)
                putExtra("uuxid", lessonUUXID)
                putExtra("chapterUUXID", chapterUUXID)
            }

        /**
         * Companion functions take the activity as a parameter and can reach its private members.
         * On failure, the activity finishes without setting a result and shows the toast with the
         * activity as context.
         */
        fun onLessonSaved(
            activity: LessonVideoActivity,
            data: GenericResponseData
        ) {
            activity.hideProgress()
            if (data.isSuccess) {
                val bundle = Bundle()
                bundle.putString("markChapterCompleted", activity.markChapterCompleted)
                bundle.putBoolean("isLessonCompleted", true)
                bundle.putBoolean("isCareyCardPresent", activity.isCareyCardPresent)
                activity.setResult(Activity.RESULT_OK, activity.intent.putExtra("lessonBundle", bundle))
                activity.finish()
            } else {
                activity.finish()
                Toast.makeText(activity, "Error saving data", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * A chapter whose carey_card_data has an id marks the card as present and forces
         * markChapterCompleted to "false", overriding the "true" set for a last item in onCreate.
         */
        fun handleChapter(
            activity: LessonVideoActivity,
            chapter: ChapterEntity
        ) {
            if (chapter.carey_card_data?.id != null) {
                activity.isCareyCardPresent = true
                activity.markChapterCompleted = "false"
            }
        }

        /**
         * A lesson already "completed" hides the title and the emoji row, so it cannot be rated
         * again. Otherwise, the three glyphs are set once EmojiCompat reports it is initialized;
         * registering after initialization still delivers that callback.
         */
        fun bindLesson(
            activity: LessonVideoActivity,
            mLesson: LessonQuizEntity
        ) {
            if (mLesson.progress_status == "completed") {
                activity.tvEmojiTitle.hide()
                activity.lLemojiHolder.hide()
            } else {
                EmojiCompat.get().registerInitCallback(
                    object : EmojiCompat.InitCallback() {
                        override fun onInitialized() {
                            activity.txtvEmojiFirst.text =
                                EmojiCompat.get().process(SmileysEnumSymptoms.NONE.unicode)
                            activity.txtvEmojiSecond.text =
                                EmojiCompat.get().process(SmileysEnumSymptoms.MILD.unicode)
                            activity.txtvEmojiThird.text =
                                EmojiCompat.get().process(SmileysEnumSymptoms.MODERATE.unicode)
                        }
                    }
                )
            }

            activity.mLesson = mLesson

            activity.tvTitle.text = mLesson.title
            activity.web_view_title.text = mLesson.title

            try {
                val data = HashMap<String, String>()
                data["id"] = mLesson.id.toString()
                data["name"] = mLesson.title.toString()
                activity.viewModelObj.trackEvent("Lesson started", data)
            } catch (ex: Exception) {
                // Do nothing here
            }

            // A null time_to_finish leaves the text null; otherwise, the number of seconds is
            // formatted for display.
            val time = mLesson.time_to_finish?.toInt()?.formatSeconds()
            activity.tvTimeToRead.text = time

            // The thumbnail comes from the first media item's thumbnail_path appended to the
            // storage prefix.
            Glide.with(activity)
                .load(StringBuilder().append("https://storage.example/media/").append(mLesson.media?.get(0)?.thumbnail_path).toString())
                .into(activity.ivThumbnail)

            // get(0) needs a non-empty media list and the !! needs that item to be non-null;
            // spaces become %20 so the URI parses, for example "intro clip.mp4" becomes
            // "intro%20clip.mp4".
            val urldata = StringBuilder().append("https://storage.example/media/")
                .append(mLesson.media?.get(0)!!.path?.replace(" ", "%20"))
                .toString()

            activity.url = urldata

            // Held paused until the play button starts playback at position 0.
            activity.player?.playWhenReady = false

            val uri = Uri.parse(urldata)
            val mediaSource = ProgressiveMediaSource.Factory(DefaultHttpDataSourceFactory()).createMediaSource(uri)
            // resetPosition true starts from the beginning; resetState false keeps the player's
            // existing state while the new source is attached.
            activity.player?.prepare(mediaSource, true, false)

            // The lesson HTML is wrapped with a stylesheet link, and in right-to-left locales the
            // body gets dir="rtl" so the text lays out from the right.
            val html = StringBuilder().append("<HTML><HEAD><LINK href=\"https://console.example/assets/css/therapyandroid.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD>")
            if (activity.isRtl()) {
                html.append("<body dir=\"rtl\">")
            } else {
                html.append("<body>")
            }

            val content = html.append(mLesson.content)
                .append("</body></HTML>")

            // The asset base URL resolves relative references in the content against the app's
            // assets; the null history URL leaves no history entry.
            activity.tvContent.loadDataWithBaseURL(
                "file:///android_asset/",
                content.toString(), "text/html", "UTF-8",
                null
            )
        }
    }
}

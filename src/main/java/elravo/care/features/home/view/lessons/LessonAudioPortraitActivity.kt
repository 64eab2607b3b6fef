/*
 * Plays one lesson's audio from its first media entry and, once playback ends, gathers a rating
 * that completes the lesson. onCreate reads the ids, starts the chapter and lesson lookups and
 * builds the player. bindLesson fills the screen and prepares the audio paused, so sound starts
 * only at a tap. The end of playback opens the rating dialog, completeLesson posts the feedback
 * and the session, and finishWithResult closes the screen.
 */
package elravo.care.features.home.view.lessons

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.home.data.GenericResponseData
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.utils.nowDateTime
import elravo.care.features.home.realm.entity.MediaEntity

/**
 * An audio lesson laid out in portrait: the lesson's picture, its title and text, and a play button.
 * When the audio ends the user rates the lesson (superb, good or bad); the rating and the lesson's
 * progress are posted and the screen closes with the lesson bundle, as LessonAudioActivity does.
 */
@AndroidEntryPoint
class LessonAudioPortraitActivity : Hilt_LessonAudioPortraitActivity<HomeViewModel>(), Player.EventListener {

    private var lessonId: String = ""
    private var chapterId: String = ""
    private var lessonUUXID: String = ""
    private var chapterUUXID: String = ""
    /**
     * Kept as the text "true" or "false" because it goes as text to saveChapterSession and into
     * the result bundle; only the last lesson of a chapter sets it true.
     */
    private var markChapterCompleted = "false"
    private var isCareyCardPresent = false
    private var lesson: LessonQuizEntity? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Set once in onCreate, so the stored session runs from the opening of the screen to the
     * completion, not from the start of playback.
     */
    private var progressStartTime = ""
    /**
     * Starts at idle so the first ended state counts as new; onPlayerStateChanged compares against
     * it so that an ending the player repeats opens only one dialog.
     */
    private var lastPlaybackState = Player.STATE_IDLE

    private val viewModelObj: HomeViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_lesson_audio_portrait

    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressStartTime = nowDateTime()
        lessonId = intent.getStringExtra("lessonId") ?: ""
        chapterId = intent.getStringExtra("chapterId") ?: ""
        lessonUUXID = intent.getStringExtra("uuxid") ?: ""
        chapterUUXID = intent.getStringExtra("chapterUUXID") ?: ""
        // The last lesson of a chapter completes it, unless the chapter still has a Carey card.
        if (intent.getBooleanExtra("isLastLessonQuizItem", false)) {
            markChapterCompleted = "true"
            // Looked up only for the last lesson; updateCareyCardPresence is the method that sets
            // the flag back to false.
            viewModelObj.getChapter(chapterUUXID).observe(this, LessonAudioPortraitActivityObserver(this, 1))
        }
        viewModelObj.getLessonQuizById(lessonUUXID).observe(this, LessonAudioPortraitActivityObserver(this, 2))
        player = SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this))
            .setTrackSelector(DefaultTrackSelector(this))
            .setLoadControl(DefaultLoadControl())
            .build()
        player?.addListener(this)
        findViewById<View>(R.id.img_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.ibPlay).setOnClickListener { togglePlayback() }
    }

    fun updateCareyCardPresence(chapter: ChapterEntity?) {
        // Any Carey card id on the chapter keeps the chapter open and is reported in the result
        // bundle; a null chapter or one without card data changes nothing.
        if (chapter?.carey_card_data?.id != null) {
            isCareyCardPresent = true
            markChapterCompleted = "false"
        }
    }

    fun bindLesson(entity: LessonQuizEntity?) {
        // A null lesson returns at once: the screen stays empty and lesson stays null, so a later
        // completion sends no feedback.
        lesson = entity ?: return
        findViewById<TextView>(R.id.tvTitle).text = entity.title
        findViewById<TextView>(R.id.tvContent).text = entity.content
        viewModelObj.trackEvent("Lesson started", mapOf("id" to entity.id.toString(), "name" to entity.title))
        Glide.with(this).load("https://media.example/" + entity.media?.firstOrNull()?.thumbnail_path)
            .into(findViewById<ImageView>(R.id.ivThumbnail))
        // Spaces become %20 so the URL parses: "week one/intro.mp3" becomes
        // "week%20one/intro.mp3". With no media or no path the method returns here, so nothing is
        // prepared and no start time is saved.
        val path = entity.media?.firstOrNull()?.path?.replace(" ", "%20") ?: return
        player?.playWhenReady = false
        // The two flags reset the position to the start but keep the player's other state.
        player?.prepare(
            ProgressiveMediaSource.Factory(DefaultHttpDataSourceFactory())
                .createMediaSource(Uri.parse("https://media.example/$path")), true, false
        )
        // Only a lesson without a stored start date records one, so a reopened lesson keeps its
        // first start time.
        if (entity.progress_start_date == null) viewModelObj.saveChapterStartTime(progressStartTime, lessonUUXID)
    }

    private fun togglePlayback() {
        val p = player ?: return
        // After the end, the position returns to zero and the flag is forced false, so the toggle
        // below turns it true and a tap on the replay icon plays again from the start.
        if (p.playbackState == Player.STATE_ENDED) {
            p.seekTo(0)
            p.playWhenReady = false
        }
        p.playWhenReady = !p.playWhenReady
        findViewById<ImageView>(R.id.ibPlay)
            .setImageResource(if (p.playWhenReady) R.drawable.ic_svg_pause else R.drawable.ic_svg_play)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED && lastPlaybackState != Player.STATE_ENDED) {
            findViewById<ImageView>(R.id.ibPlay).setImageResource(R.drawable.ic_svg_replay)
            showFeedbackDialog()
        }
        lastPlaybackState = playbackState
    }

    /** Asks how the lesson was; each answer completes the lesson with its score. */
    internal fun showFeedbackDialog() {
        // An ending reported while the screen is closing asks nothing.
        if (isFinishing) return
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_lesson_feedback)
        dialog.findViewById<View>(R.id.txtvEmojiFirst).setOnClickListener(LessonClickListener(this, dialog, 0))
        dialog.findViewById<View>(R.id.txtvEmojiSecond).setOnClickListener(LessonClickListener(this, dialog, 1))
        dialog.findViewById<View>(R.id.txtvEmojiThird).setOnClickListener(LessonClickListener(this, dialog, 2))
        dialog.show()
    }

    /**
     * Scores run from 3 for superb down to 1 for bad and go as text with the feedback.
     */
    fun showSuperbCompletion(dialog: Dialog) = completeLesson(dialog, 3)

    fun showGoodCompletion(dialog: Dialog) = completeLesson(dialog, 2)

    fun showBadCompletion(dialog: Dialog) = completeLesson(dialog, 1)

    /** A feedback row picked in TextFeedBackAdapter completes the lesson with that score. */
    fun submitFeedbackRating(score: Int) = completeLesson(null, score)

    private fun completeLesson(dialog: Dialog?, score: Int) {
        dialog?.dismiss()
        viewModelObj.trackEvent("Lesson completed", mapOf("id" to lessonId, "name" to lesson?.title))
        // Feedback is posted only when the lesson has a feedback id; the session below is saved in
        // every case.
        lesson?.feedback?.id?.let { feedbackId ->
            viewModelObj.submitFeedback(lessonId, chapterId, feedbackId, score.toString())
                .observe(this, LessonFeedbackObserver.LESSON_AUDIO_PORTRAIT_FEEDBACK)
        }
        viewModelObj.saveChapterSession(
            lessonId, progressStartTime, nowDateTime(), "true", chapterId, markChapterCompleted, lessonUUXID, chapterUUXID
        ).observe(this, LessonAudioPortraitActivityObserver(this, 4))
    }

    /** Closes with the lesson bundle once its progress is stored; a failure closes with a message. */
    fun finishWithResult(result: GenericResponseData?) {
        // A null result counts as a failure; then no result is set, so the caller gets the default
        // RESULT_CANCELED, and the screen still closes after the message.
        if (result?.isSuccess == true) {
            val bundle = Bundle()
            bundle.putString("markChapterCompleted", markChapterCompleted)
            bundle.putBoolean("isLessonCompleted", true)
            bundle.putBoolean("isCareyCardPresent", isCareyCardPresent)
            setResult(Activity.RESULT_OK, intent.putExtra("lessonBundle", bundle))
        } else {
            Toast.makeText(this, "Error saving data", Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    fun finishOnMarkSaveError(result: GenericResponseData?) = finishWithResult(result)

    fun finishOnFeedbackSaveError(result: GenericResponseData?) = finishWithResult(result)

    fun finishOnSaveError(result: GenericResponseData?) = finishWithResult(result)

    override fun onPause() {
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener goes before release, and clearing the field makes togglePlayback and
        // onPause do nothing after this point.
        player?.removeListener(this)
        player?.release()
        player = null
    }

    companion object {
        /** A tap in the media's dialog closes it and asks for the lesson feedback (MultiClickListener 3). */
        fun showMediaFeedback(dialog: Dialog, activity: LessonAudioPortraitActivity, mediaEntity: MediaEntity) {
            dialog.dismiss()
            activity.showFeedbackDialog()
        }

        /**
         * The extra keys must match those onCreate reads; "uuxid" carries the lesson's UUXID.
         */
        fun newIntent(
            context: Context,
            lessonId: String,
            chapterId: String,
            isLast: Boolean,
            lessonUUXID: String,
            chapterUUXID: String
        ): Intent = Intent(context, LessonAudioPortraitActivity::class.java)
            .putExtra("lessonId", lessonId)
            .putExtra("chapterId", chapterId)
            .putExtra("isLastLessonQuizItem", isLast)
            .putExtra("uuxid", lessonUUXID)
            .putExtra("chapterUUXID", chapterUUXID)
    }
}

/*
 * Plays one lesson's video from its first media entry and, once it ends, asks whether the lesson
 * helped; any answer, even closing the question, completes the lesson. onCreate reads the ids,
 * starts the chapter and lesson lookups and binds a new player to the on-screen view. bindLesson
 * prepares the video and starts it at once. completeLesson posts the feedback when there is a
 * score and always stores the session; onLessonSaved or onSaveFailed then closes the screen.
 */
package elravo.care.features.home.view.lessons

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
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
 * A video lesson filmed in portrait, shown full height. When the video ends the user says whether
 * it helped (or closes the question); the answer and the lesson's progress are posted and the
 * screen closes with the lesson bundle, as LessonVideoActivity does.
 */
@AndroidEntryPoint
class LessonVideoPortraitActivity : Hilt_LessonVideoPortraitActivity<HomeViewModel>(), Player.EventListener {

    private var lessonId: String = ""
    private var chapterId: String = ""
    private var lessonUUXID: String = ""
    private var chapterUUXID: String = ""
    /**
     * Kept as the text "true" or "false" because it is passed as text to both save calls and into
     * the bundle; only the last lesson of a chapter sets it true.
     */
    private var markChapterCompleted = "false"
    private var isCareyCardPresent = false
    private var lesson: LessonQuizEntity? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Set once in onCreate, so the stored session spans from the opening of the screen to the
     * answer.
     */
    private var progressStartTime = ""
    /**
     * Starts at idle so the first ended state reported counts as a new ending.
     */
    private var lastPlaybackState = Player.STATE_IDLE

    private val viewModelObj: HomeViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_lesson_video_portrait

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
            // Looked up only for the last lesson; handleChapter is the method that sets the flag
            // back to false.
            viewModelObj.getChapter(chapterUUXID).observe(this, LessonVideoPortraitActivityObserver(this, 0))
        }
        viewModelObj.getLessonQuizById(lessonUUXID).observe(this, LessonVideoPortraitActivityObserver(this, 1))
        player = SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this))
            .setTrackSelector(DefaultTrackSelector(this))
            .setLoadControl(DefaultLoadControl())
            .build()
        player?.addListener(this)
        // Bound here, before any source exists, so the view shows whatever bindLesson later
        // prepares on this same player.
        findViewById<PlayerView>(R.id.exoVideoView).player = player
        findViewById<View>(R.id.img_back).setOnClickListener { finish() }
    }

    fun handleChapter(chapter: ChapterEntity?) {
        // Any Carey card id keeps the chapter open and is reported in the bundle; a null chapter
        // or one without card data changes nothing.
        if (chapter?.carey_card_data?.id != null) {
            isCareyCardPresent = true
            markChapterCompleted = "false"
        }
    }

    fun bindLesson(entity: LessonQuizEntity?) {
        // A null lesson returns at once, leaving lesson null, so a later completion sends no
        // feedback.
        lesson = entity ?: return
        findViewById<TextView>(R.id.tvTitle).text = entity.title
        viewModelObj.trackEvent("Lesson started", mapOf("id" to entity.id.toString(), "name" to entity.title))
        // Spaces become %20 so the URL parses: "week one/intro.mp4" becomes
        // "week%20one/intro.mp4". Without a media path the method returns here, so nothing plays
        // and no start time is saved.
        val path = entity.media?.firstOrNull()?.path?.replace(" ", "%20") ?: return
        player?.prepare(
            ProgressiveMediaSource.Factory(DefaultHttpDataSourceFactory())
                .createMediaSource(Uri.parse("https://media.example/$path")), true, false
        )
        // Unlike the audio screen, playback starts by itself as soon as the source is ready.
        player?.playWhenReady = true
        // Only a lesson without a stored start date records one, so a reopened lesson keeps its
        // first.
        if (entity.progress_start_date == null) viewModelObj.saveChapterStartTime(progressStartTime, lessonUUXID)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The state is recorded before the dialog check, so an ending the player reports again
        // yields false here and only the change into the ended state opens a dialog.
        val justEnded = playbackState == Player.STATE_ENDED && lastPlaybackState != Player.STATE_ENDED
        lastPlaybackState = playbackState
        if (justEnded && !isFinishing) showFeedbackDialog()
    }

    /** Asks whether the lesson helped; each answer completes the lesson. */
    internal fun showFeedbackDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_lesson_helpful)
        dialog.findViewById<View>(R.id.btnYes).setOnClickListener(PortraitDialogClickListener(this, dialog, 0))
        dialog.findViewById<View>(R.id.btnNo).setOnClickListener(PortraitDialogClickListener(this, dialog, 1))
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener(PortraitDialogClickListener(this, dialog, 2))
        dialog.show()
    }

    /** A feedback row picked in TextFeedBackAdapter completes the lesson with that score. */
    fun submitFeedbackRating(score: Int) = completeLesson(score)

    /** The lesson is complete; feedback is sent only when the user gave a score. */
    private fun completeLesson(score: Int?) {
        viewModelObj.trackEvent("Lesson completed", mapOf("id" to lessonId, "name" to lesson?.title))
        val feedbackId = lesson?.feedback?.id
        // Feedback needs both a score and a feedback id on the lesson; a closed question sends
        // none.
        if (score != null && feedbackId != null) {
            viewModelObj.submitFeedback(lessonId, chapterId, feedbackId, score.toString())
                .observe(this, LessonVideoPortraitActivityObserver(this, 5))
        }
        val endTime = nowDateTime()
        // A closed question, with no score, saves through saveChapterSessionDefaults; an answer
        // saves through saveChapterSession. Both get the same arguments, with the lesson marked
        // done.
        val progress = if (score == null) {
            viewModelObj.saveChapterSessionDefaults(lessonId, progressStartTime, endTime, "true", chapterId, markChapterCompleted, lessonUUXID, chapterUUXID)
        } else {
            viewModelObj.saveChapterSession(lessonId, progressStartTime, endTime, "true", chapterId, markChapterCompleted, lessonUUXID, chapterUUXID)
        }
        progress.observe(this, LessonVideoPortraitActivityObserver(this, 3))
    }

    /** Closes with the lesson bundle once its progress is stored. */
    fun onLessonSaved(result: GenericResponseData?) {
        // A null or failed result goes to onSaveFailed, which shows the message and closes without
        // a result, so the caller gets the default RESULT_CANCELED.
        if (result?.isSuccess != true) return onSaveFailed(result)
        val bundle = Bundle()
        bundle.putString("markChapterCompleted", markChapterCompleted)
        bundle.putBoolean("isLessonCompleted", true)
        bundle.putBoolean("isCareyCardPresent", isCareyCardPresent)
        setResult(Activity.RESULT_OK, intent.putExtra("lessonBundle", bundle))
        finish()
    }

    fun onMarkSaved(result: GenericResponseData?) = onLessonSaved(result)

    fun onFeedbackSaved(result: GenericResponseData?) {
        // A failed feedback post only shows the message; the screen stays open.
        if (result?.isSuccess != true) Toast.makeText(this, "Error saving data", Toast.LENGTH_SHORT).show()
    }

    fun onSaveFailed(result: GenericResponseData?) {
        Toast.makeText(this, "Error saving data", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onPause() {
        // Pauses when the screen leaves the foreground; the position is kept.
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener goes before release; clearing the field makes onPause do nothing
        // afterwards.
        player?.removeListener(this)
        player?.release()
        player = null
    }

    companion object {
        /** A tap in the media's dialog closes it and asks for the lesson feedback (MultiClickListener 4). */
        fun showMediaFeedback(dialog: Dialog, activity: LessonVideoPortraitActivity, mediaEntity: MediaEntity) {
            dialog.dismiss()
            activity.showFeedbackDialog()
        }

        /**
         * The extra keys must match those onCreate reads; "uuxid" carries the lesson's UUXID.
         */
        fun createIntent(
            context: Context,
            lessonId: String,
            chapterId: String,
            isLast: Boolean,
            lessonUUXID: String,
            chapterUUXID: String
        ): Intent = Intent(context, LessonVideoPortraitActivity::class.java)
            .putExtra("lessonId", lessonId)
            .putExtra("chapterId", chapterId)
            .putExtra("isLastLessonQuizItem", isLast)
            .putExtra("uuxid", lessonUUXID)
            .putExtra("chapterUUXID", chapterUUXID)

        /** The lesson helped. */
        @JvmStatic
        fun `onConfirm$lambda$8`(activity: LessonVideoPortraitActivity, dialog: Dialog) {
            dialog.dismiss()
            // Yes scores 3 and No scores 1, sent as text with the feedback.
            activity.completeLesson(3)
        }

        /** The lesson did not help. */
        @JvmStatic
        fun `onCancel$lambda$9`(activity: LessonVideoPortraitActivity, dialog: Dialog) {
            dialog.dismiss()
            activity.completeLesson(1)
        }

        /** Closed without an answer: the lesson still counts as done. */
        @JvmStatic
        fun `onDismiss$lambda$7`(activity: LessonVideoPortraitActivity, dialog: Dialog) {
            dialog.dismiss()
            // Null means no score: the lesson is still saved as done, but no feedback is posted.
            activity.completeLesson(null)
        }
    }
}

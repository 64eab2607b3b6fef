/*
 * Shows a chapter's lessons and quizzes as cards in a RecyclerView and opens the matching screen
 * when one is tapped. The host activity calls updateChapters with the entity list. That call
 * replaces the adapter's data, rebuilds the step indicator decoration from per-item status bitmaps
 * and triggers a full rebind. It reads the RecyclerView saved in onAttachedToRecyclerView, so the
 * adapter must be attached first. onBindViewHolder styles each card from its lessonORQuiz,
 * progress_status and type values, and the holder's click handler picks a lesson, media or quiz
 * activity and starts it for a result through the chapter activity.
 */
package elravo.care.features.home.view.homefeed.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import elravo.care.R
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.home.view.homefeed.ChapterActivity
import elravo.care.features.home.view.lessons.LessonActivity
import elravo.care.features.home.view.lessons.LessonAudioActivity
import elravo.care.features.home.view.lessons.LessonAudioPortraitActivity
import elravo.care.features.home.view.lessons.LessonVideoActivity
import elravo.care.features.home.view.lessons.LessonVideoPortraitActivity
import elravo.care.features.home.view.quiz.QuizFrontActivity
import elravo.care.utils.ChapterRecyclerIndicatorDecoration
import elravo.care.utils.disableForDuration
import elravo.care.utils.inflateLayout
import elravo.care.utils.vibrateAndShake

/**
 * The ChapterActivity decodes the status bitmaps and starts every launched screen, while mContext
 * only resolves the type label strings during binding.
 */
class ChapterListAdapter(chapterActivity: ChapterActivity, private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val chapterContext: ChapterActivity
    private val chapterImageList: ArrayList<Int>
    /**
     * Chapter identifiers passed to every launched screen; updateChapters turns a null argument
     * into an empty string, and they stay empty until it runs.
     */
    private var chapterId: String
    private var chapterUUXID: String
    /**
     * Rows in display order; item count, binding and clicks all index into it, and updateChapters
     * clears and refills this same list object rather than replacing it.
     */
    private val mergeList: ArrayList<LessonQuizEntity>
    /**
     * Set only by onAttachedToRecyclerView; updateChapters reads it, so calling that before the
     * adapter is attached throws because the lateinit value is still unset.
     */
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Passed as the request code on every launch; nothing shown here assigns it after its initial
     * 0.
     */
    private var REQUEST_CODE = 0
    /**
     * Selected and deselected icon for each of the three indicator states: completed, ongoing, and
     * anything else.
     */
    private var bitmapDoneDeselcted: Bitmap? = null
    private var bitmapDefaultDeselcted: Bitmap? = null
    private var bitmapLockDeselcted: Bitmap? = null
    private var bitmapDoneSelcted: Bitmap? = null
    private var bitmapDefaultSelcted: Bitmap? = null
    private var bitmapLockSelcted: Bitmap? = null
    private var isDeeplink = false

    init {
        // onBindViewHolder picks a background by item position, cycling through this list of
        // four.
        chapterImageList = ArrayList(listOf<Int>(
                R.drawable.ic_lesson_chapter_bg_1,
                R.drawable.ic_lesson_chapter_bg_3,
                R.drawable.ic_lesson_chapter_bg_2,
                R.drawable.ic_lesson_chapter_bg_4))
        chapterId = ""
        chapterUUXID = ""
        mergeList = ArrayList()
        this.chapterContext = chapterActivity
        // Decoded once per adapter, so every indicator later built in updateChapters shares these
        // same bitmaps.
        bitmapDoneDeselcted = BitmapFactory.decodeResource(this.chapterContext.resources, R.drawable.ic_check_circle_deselected)
        bitmapDefaultDeselcted = BitmapFactory.decodeResource(this.chapterContext.resources, R.drawable.ic_current_circle_deselect)
        bitmapLockDeselcted = BitmapFactory.decodeResource(this.chapterContext.resources, R.drawable.ic_lock_circle_deselect)
        bitmapDoneSelcted = BitmapFactory.decodeResource(this.chapterContext.resources, R.drawable.ic_check_circle_selected)
        bitmapDefaultSelcted = BitmapFactory.decodeResource(this.chapterContext.resources, R.drawable.ic_current_circle_select)
        bitmapLockSelcted = BitmapFactory.decodeResource(this.chapterContext.resources, R.drawable.ic_lock_circle_select)
        // Shuffled once per adapter, so the background order differs between adapter instances but
        // stays fixed while this one lives.
        Collections.shuffle(chapterImageList)
    }

    fun updateChapters(chapterData: List<LessonQuizEntity>, chapterId: String?, chapterUUXID: String?, isDeeplink: Boolean) {
        // This stays set until the first bind of an "ongoing" row, which clicks that row once and
        // clears it.
        this.isDeeplink = isDeeplink
        // Parallel to chapterData: index i of each list holds the icon for row i. For statuses
        // [completed, ongoing, null] the selected list is [done, current, lock], and the
        // deselected list follows the same order.
        val bitmapSelectList = ArrayList<Bitmap>()
        val bitmapDeSelectList = ArrayList<Bitmap>()
        this.chapterId = chapterId ?: ""
        this.chapterUUXID = chapterUUXID ?: ""
        for (`object` in chapterData) {
            // Any status other than completed or ongoing, null included, maps to the lock icons,
            // matching the locked styling in onBindViewHolder.
            when (`object`.progress_status) {

                "completed" -> {
                    bitmapSelectList.add(bitmapDoneSelcted!!)
                    bitmapDeSelectList.add(bitmapDoneDeselcted!!)
                }

                "ongoing" -> {
                    bitmapSelectList.add(bitmapDefaultSelcted!!)
                    bitmapDeSelectList.add(bitmapDefaultDeselcted!!)
                }

                else -> {
                    bitmapSelectList.add(bitmapLockSelcted!!)
                    bitmapDeSelectList.add(bitmapLockDeselcted!!)
                }
            }
        }
        mergeList.clear()
        mergeList.addAll(chapterData)
        // Replace any previous step indicator with one built for the new data
        while (mRecyclerView.itemDecorationCount > 0) {
            mRecyclerView.removeItemDecorationAt(0)
        }
        // The decoration's icons line up with the rows only while mergeList keeps the order these
        // lists were built in.
        mRecyclerView.addItemDecoration(ChapterRecyclerIndicatorDecoration(chapterContext, bitmapSelectList, bitmapDeSelectList))
        // Full rebind, since the whole list may have changed; this is also where the deep-link tap
        // can fire.
        notifyDataSetChanged()
    }

    /**
     * Each row is restyled from scratch in a lesson or a quiz branch, because recycled holders
     * keep whatever the previous row set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as ChapterViewHolder
        val model = mergeList[position]
        // Background cycles by position: with four images, position 5 uses index 5 % 4 = 1 of the
        // shuffled list.
        mHolder.ivLesson.setImageResource(chapterImageList[position % chapterImageList.size])
        if (model.lessonORQuiz == "lesson") {
            // Each status branch sets every visibility flag explicitly so nothing leaks from a
            // recycled row; unlocked rows raise the icon to translationZ 30, versus 6 for locked
            // ones.
            when (model.progress_status) {

                "ongoing" -> {
                    mHolder.ivLessonIcon.translationZ = 30f
                    mHolder.ivLock.visibility = View.GONE
                    mHolder.flLock.visibility = View.GONE
                    mHolder.tvLock.visibility = View.GONE
                    mHolder.tvLessonTitle.visibility = View.VISIBLE
                    mHolder.tvLessonType.visibility = View.VISIBLE
                    mHolder.ivCompleted.visibility = View.GONE
                    // Opened from a deep link: open the ongoing item right away
                    if (isDeeplink) { isDeeplink = false; mHolder.view.performClick() }
                }

                "completed" -> {
                    mHolder.ivLessonIcon.translationZ = 30f
                    // Completed rows show the lock frame in green with the check mark, where
                    // ongoing rows hide the frame entirely.
                    mHolder.flLock.setBackgroundResource(R.drawable.rounded_green_ll_4)
                    mHolder.ivLock.visibility = View.GONE
                    mHolder.flLock.visibility = View.VISIBLE
                    mHolder.tvLock.visibility = View.GONE
                    mHolder.tvLessonTitle.visibility = View.VISIBLE
                    mHolder.tvLessonType.visibility = View.VISIBLE
                    mHolder.ivCompleted.visibility = View.VISIBLE
                }

                else -> {
                    // Every status that is neither ongoing nor completed, null included, is styled
                    // as locked: title and type hidden, lock text shown.
                    mHolder.ivLessonIcon.translationZ = 6f
                    mHolder.flLock.setBackgroundResource(R.drawable.rounded_grey_ll_4)
                    mHolder.ivLock.visibility = View.VISIBLE
                    mHolder.flLock.visibility = View.VISIBLE
                    mHolder.tvLock.visibility = View.VISIBLE
                    mHolder.tvLessonTitle.visibility = View.GONE
                    mHolder.tvLessonType.visibility = View.GONE
                    mHolder.ivCompleted.visibility = View.GONE
                }
            }
            mHolder.tvLessonTitle.text = model.title
            // Any exception while styling by type falls back to the same default lesson styling as
            // the else branch; a null type reaches that else branch without throwing.
            try {
                // Matching here is by exact string, while onClick uses contains, so a type that
                // merely contains "video" gets default styling yet still opens a video screen.
                when (model.type) {
                    "audio" -> {
                        mHolder.tvLessonType.text = mContext.getString(R.string.audio)
                        mHolder.ivLessonIcon.setImageResource(R.drawable.ic_lesson_type_music)
                        mHolder.cvMain.setCardBackgroundColor(ContextCompat.getColor(mHolder.view.context, R.color.lessonAudio))
                    }

                    "image" -> {
                        mHolder.tvLessonType.text = mContext.getString(R.string.lesson)
                        mHolder.ivLessonIcon.setImageResource(R.drawable.ic_lesson_type_image)
                        mHolder.cvMain.setCardBackgroundColor(ContextCompat.getColor(mHolder.view.context, R.color.lessonImage))
                    }

                    "video" -> {
                        mHolder.tvLessonType.text = mContext.getString(R.string.video)
                        mHolder.ivLessonIcon.setImageResource(R.drawable.ic_lesson_type_camera)
                        mHolder.cvMain.setCardBackgroundColor(ContextCompat.getColor(mHolder.view.context, R.color.lessonVideo))
                    }

                    else -> {
                        mHolder.tvLessonType.text = mContext.getString(R.string.lesson)
                        mHolder.ivLessonIcon.setImageResource(R.drawable.ic_lesson_type_default)
                        mHolder.cvMain.setCardBackgroundColor(ContextCompat.getColor(mHolder.view.context, R.color.lesson))
                    }
                }
            } catch (e: Exception) {
                mHolder.tvLessonType.text = mContext.getString(R.string.lesson)
                mHolder.ivLessonIcon.setImageResource(R.drawable.ic_lesson_type_default)
                mHolder.cvMain.setCardBackgroundColor(ContextCompat.getColor(mHolder.view.context, R.color.lesson))
            }
        } else {
            // Quizzes use the same status styling as lessons; only the label, icon and card colour
            // set below differ, and those are the same for every quiz.
            when (model.progress_status) {

                "ongoing" -> {
                    mHolder.ivLessonIcon.translationZ = 30f
                    mHolder.ivLock.visibility = View.GONE
                    mHolder.flLock.visibility = View.GONE
                    mHolder.tvLock.visibility = View.GONE
                    mHolder.tvLessonTitle.visibility = View.VISIBLE
                    mHolder.tvLessonType.visibility = View.VISIBLE
                    mHolder.ivCompleted.visibility = View.GONE
                    // Opened from a deep link: open the ongoing item right away
                    if (isDeeplink) { isDeeplink = false; mHolder.view.performClick() }
                }

                "completed" -> {
                    mHolder.ivLessonIcon.translationZ = 30f
                    mHolder.flLock.setBackgroundResource(R.drawable.rounded_green_ll_4)
                    mHolder.ivLock.visibility = View.GONE
                    mHolder.flLock.visibility = View.VISIBLE
                    mHolder.tvLock.visibility = View.GONE
                    mHolder.tvLessonTitle.visibility = View.VISIBLE
                    mHolder.tvLessonType.visibility = View.VISIBLE
                    mHolder.ivCompleted.visibility = View.VISIBLE
                }

                else -> {
                    mHolder.ivLessonIcon.translationZ = 6f
                    mHolder.flLock.setBackgroundResource(R.drawable.rounded_grey_ll_4)
                    mHolder.ivLock.visibility = View.VISIBLE
                    mHolder.flLock.visibility = View.VISIBLE
                    mHolder.tvLock.visibility = View.VISIBLE
                    mHolder.tvLessonTitle.visibility = View.GONE
                    mHolder.tvLessonType.visibility = View.GONE
                    mHolder.ivCompleted.visibility = View.GONE
                }
            }
            mHolder.tvLessonType.text = mContext.getString(R.string.quiz)
            mHolder.tvLessonTitle.text = model.title
            mHolder.ivLessonIcon.setImageResource(R.drawable.ic_lesson_type_comment)
            mHolder.cvMain.setCardBackgroundColor(ContextCompat.getColor(mHolder.view.context, R.color.quiz))
        }
    }

    /**
     * Lessons and quizzes share one layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChapterViewHolder(parent.inflateLayout(R.layout.item_chapter_lesson, false))
    }

    val getRequestCode: Int
        get() = REQUEST_CODE
    val getChapterId: String
        get() = chapterId
    /**
     * Returns the live list, so changes made through it reach the adapter without any notify call.
     */
    val getMergeList: ArrayList<LessonQuizEntity>
        get() = mergeList
    val getChapterUUXID: String
        get() = chapterUUXID

    override fun getItemCount(): Int {
        return mergeList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        mRecyclerView = recyclerView
    }

    /**
     * Each holder registers itself as its row's click listener at creation, so both real taps and
     * the bind-time performClick reach onClick.
     */
    inner class ChapterViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val tvLessonType: TextView = itemView.findViewById(R.id.tvLessonType)
        val ivLesson: ImageView = itemView.findViewById(R.id.ivLesson)
        val ivLessonIcon: ImageView = itemView.findViewById(R.id.ivLessonIcon)
        val clChapterItem: ConstraintLayout = itemView.findViewById(R.id.clChapterItem)
        val cvMain: CardView = itemView.findViewById(R.id.cvMain)
        val tvLessonTitle: TextView = itemView.findViewById(R.id.tvLessonTitle)
        val ivLock: ImageView = itemView.findViewById(R.id.ivLock)
        val flLock: FrameLayout = itemView.findViewById(R.id.flLock)
        val tvLock: TextView = itemView.findViewById(R.id.tvLock)
        var ivCompleted: ImageView = itemView.findViewById(R.id.ivCompleted)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            view.disableForDuration(800)
            // True when the tapped row is the last one: with four rows, position 3 gives 3 + 1 ==
            // 4. Every launched screen receives it.
            val isLastClick = adapterPosition + 1 == mergeList.size
            val model = mergeList[adapterPosition]
            // Runs on every tap before the lock check, so locked rows trigger it too.
            chapterContext.onThemeChanged()
            if (model.lessonORQuiz == "lesson") {
                // Only a null status blocks the tap here: the lock icon shakes and nothing is
                // launched.
                if (model.progress_status == null) {
                    ivLock.vibrateAndShake()
                } else {
                    when {
                        // Checked with contains and in this order, so a type containing both
                        // "video" and "audio" opens a video screen; type and media_orientation
                        // must be non-null for unlocked lessons, or the !! throws.
                        model.type!!.contains("video") -> {
                            // A media_orientation containing "portrait" selects the portrait
                            // activity; any other value uses the default one.
                            if (model.media_orientation!!.contains("portrait")) {
                                chapterContext.startActivityForResult(
                                        LessonVideoPortraitActivity.createIntent(this.view.context, model.id.toString(), chapterId, isLastClick, model.uuxid.toString(), chapterUUXID), REQUEST_CODE)
                            } else {
                                chapterContext.startActivityForResult(
                                        LessonVideoActivity.createIntent(this.view.context, model.id.toString(), chapterId, isLastClick, model.uuxid.toString(), chapterUUXID), REQUEST_CODE)
                            }
                        }

                        model.type!!.contains("audio") -> {
                            if (model.media_orientation!!.contains("portrait")) {
                                chapterContext.startActivityForResult(
                                        LessonAudioPortraitActivity.newIntent(this.view.context, model.id.toString(), chapterId, isLastClick, model.uuxid.toString(), chapterUUXID), REQUEST_CODE)
                            } else {
                                chapterContext.startActivityForResult(
                                        LessonAudioActivity.createIntent(this.view.context, model.id.toString(), chapterId, isLastClick, model.uuxid.toString(), chapterUUXID), REQUEST_CODE)
                            }
                        }

                        else -> {
                            // Types matching neither video nor audio, such as image, open the
                            // general lesson screen.
                            chapterContext.startActivityForResult(
                                    LessonActivity.createIntent(this.view.context, model.id.toString(), chapterId, isLastClick, model.uuxid.toString(), chapterUUXID), REQUEST_CODE)
                        }
                    }
                }
            } else {
                if (model.progress_status == null) {
                    ivLock.vibrateAndShake()
                } else {
                    // Unlocked quizzes open the quiz front screen with the same arguments lessons
                    // receive.
                    chapterContext.startActivityForResult(
                            QuizFrontActivity.createIntent(this.view.context, model.id.toString(), chapterId, isLastClick, model.uuxid.toString(), chapterUUXID), REQUEST_CODE)
                }
            }
        }
    }
}

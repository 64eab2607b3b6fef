/*
 * Shows a module's chapters as horizontal cards that are either unlocked or locked. Binding picks
 * the state from each chapter's progress_status and the module-level isTimerShown flag. Unlocked
 * cards load their cover through Glide from the chapter's media path. Locked cards show a
 * placeholder drawable and a lock overlay. A tap on an unlocked card sets isLastChapter and asks
 * the hosting JourneyLevelActivity to start ChapterActivity for a result. A tap on a locked card
 * only shakes the lock icon.
 */
package elravo.care.features.home.view.homefeed.adapter

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.random.Random
import elravo.care.R
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.view.homefeed.ChapterActivity
import elravo.care.features.home.view.homefeed.JourneyLevelActivity
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.vibrateAndShake
import elravo.care.utils.inflateLayout

class JourneyModuleChapterListAdapter(
    list: ArrayList<ChapterEntity>,
    private var context: JourneyLevelActivity, private var isTimerShown: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Private copy of the constructor list, so later changes to the caller's list do not reach
     * this adapter; every position indexes this copy.
     */
    private val chapterList = ArrayList<ChapterEntity>()
    /**
     * Placeholder drawables used only for locked cards.
     */
    private var chapterImageList: ArrayList<Int> =
        arrayListOf(
            R.drawable.chapter_one,
            R.drawable.chapter_three,
            R.drawable.chapter_two,
        )
    /**
     * Written on each unlocked tap and passed to ChapterActivity; true only when the tapped card
     * is the final entry of chapterList.
     */
    var isLastChapter = false

    init {
        // Shuffled once per adapter instance, so separate modules' adapters can order their
        // placeholders differently.
        chapterImageList.shuffle()
        chapterList.addAll(list)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val v = parent.inflateLayout(R.layout.item_chapter_horizontal, false)
        return ChapterViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val holderChapter = holder as ChapterViewHolder
        val data = chapterList[position]
        // The chapter number is 1-based: position 0 shows the chapter string followed by "1". The
        // click handler reuses this text as chapterNumber.
        holderChapter.tvChapterNumber.text =
            context.getString(R.string.chapter) + " " + (position + 1).toString()
        holderChapter.tvChapterName.text = data.title
        // A chapter is unlocked only when it has a progress status and the module's countdown is
        // not showing. While the timer runs, every chapter renders locked, even ones that have
        // progress.
        if (data.progress_status != null && !isTimerShown) {
            holderChapter.ivChapterLockBackground.setGone()
            holderChapter.ivChapter.setVisible()
            holderChapter.flGradient.setVisible()
            // An unlocked chapter must have media_data, or the !! throws during binding.
            Glide.with(holder.view.context).asBitmap().load(
                StringBuilder("https://media.example/")
                    .append(data.media_data!!.path)
                    .toString(),
            )
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning false leaves failure handling to Glide's own request.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The listener returns true below, which tells Glide the resource is
                        // handled, so the bitmap is set here on the UI thread instead of by the
                        // target.
                        ThreadUtils.runOnUiThread {
                            holderChapter.ivChapter.setImageBitmap(resource)
                        }
                        return true
                    }
                })
                .into(holderChapter.ivChapter)
            // Each branch sets every overlay's visibility and the text colour because holders are
            // recycled; otherwise a card last bound as locked would keep its lock views.
            holderChapter.flLock.setGone()
            holderChapter.ivLock.setGone()
            holderChapter.tvChapterName.setTextColor(
                ContextCompat.getColor(
                    holderChapter.view.context,
                    R.color.black,
                ),
            )
            holderChapter.tvChapterName.setVisible()
            holderChapter.tvChapterNumber.setVisible()
        } else {
            // Random.nextInt(0, 2) excludes the upper bound, so the index is 0 or 1 into the
            // shuffled list.
            holderChapter.ivChapterLockBackground.setImageResource(
                chapterImageList[Random.nextInt(0, 2)],
            )
            holderChapter.flLock.setVisible()
            holderChapter.ivLock.setVisible()
            holderChapter.ivChapterLockBackground.setVisible()
            // INVISIBLE rather than GONE keeps the image's layout space, so locked and unlocked
            // cards stay the same size.
            holderChapter.ivChapter.setInvisible()
            holderChapter.flGradient.setGone()
            holderChapter.tvChapterName.setTextColor(
                ContextCompat.getColor(
                    holderChapter.view.context,
                    R.color.grey,
                ),
            )
            holderChapter.tvChapterName.setVisible()
            holderChapter.tvChapterNumber.setVisible()
        }
    }

    override fun getItemCount() = chapterList.size

    /**
     * Inner class so the click handler can read chapterList and context and write isLastChapter.
     */
    inner class ChapterViewHolder(val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var tvChapterName = view.findViewById<TextView>(R.id.tvChapterName)
        var ivChapter = view.findViewById<ImageView>(R.id.ivChapter)
        var cvMain = view.findViewById<CardView>(R.id.cvMain)
        var ivChapterLockBackground = view.findViewById<ImageView>(R.id.ivChapterLockBackground)
        var ivLock = view.findViewById<ImageView>(R.id.ivLock)
        var tvChapterNumber = view.findViewById<TextView>(R.id.tvChapterNumber)
        var flLock = view.findViewById<FrameLayout>(R.id.flLock)
        var flGradient = view.findViewById<FrameLayout>(R.id.flGradient)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The click reads visibility rather than isTimerShown. isShown is false whenever
            // flLock or any ancestor is not visible, so only cards bound in the unlocked branch
            // open.
            if (chapterList[adapterPosition].progress_status != null && !flLock.isShown) {
                // For example, with 5 chapters, adapterPosition of 4 gives 4 + 1 == 5, which is true.
                isLastChapter =
                    (adapterPosition + 1) == chapterList.size
                // Starting from the activity routes the result back to JourneyLevelActivity with
                // request code 200. The title, detailed_text, id and uuxid must be non-null, or !!
                // throws on tap.
                context.startActivityForResult(
                    ChapterActivity.createIntent(
                        view.context,
                        chapterList[adapterPosition].title!!,
                        chapterList[adapterPosition].detailed_text!!,
                        chapterList[adapterPosition].id!!,
                        fromJourney = true,
                        isLastChapter = isLastChapter,
                        chapterUUXID = chapterList[adapterPosition].uuxid!!,
                        chapterNumber = tvChapterNumber.text.toString(),
                    ),
                    200,
                )
            } else {
                // Locked cards give feedback only and open nothing.
                ivLock.vibrateAndShake()
            }
        }
    }
}

/*
 * Shows a list of strings as tappable rows and reports a tap back to the hosting lesson screen.
 * The adapter keeps its own copy of the strings and the activity it was given. Each row's holder
 * handles its own click: it checks which of five lesson activity types that activity is, then
 * calls completeLesson or submitFeedbackRating on it with a 1-based index.
 */
package elravo.care.features.home.view.homefeed.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.home.view.lessons.LessonActivity
import elravo.care.features.home.view.lessons.LessonAudioActivity
import elravo.care.features.home.view.lessons.LessonAudioPortraitActivity
import elravo.care.features.home.view.lessons.LessonVideoActivity
import elravo.care.features.home.view.lessons.LessonVideoPortraitActivity
import elravo.care.utils.inflate

class TextFeedBackAdapter(list: List<String>, activty: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemList: ArrayList<String> = ArrayList()
    /**
     * Replaced in init by the activity passed to the constructor; onClick dispatches on this
     * field's runtime type.
     */
    private var context: Activity = Activity()

    init {
        // Copies the entries, so adding to or removing from the caller's list later does not
        // change the rows shown.
        itemList.addAll(list)
        this.context = activty
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = ChapterViewHolder(
        parent.inflate(R.layout.layout_text_feedback, false),
    )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder creates only ChapterViewHolder instances.
        val mViewHolder = holder as ChapterViewHolder
        mViewHolder.tvTitle.text = itemList[position]
    }

    override fun getItemCount() = itemList.size

    inner class ChapterViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view),
        View.OnClickListener {
        /**
         * The !! throws if layout_text_feedback has no view with id tvTitle.
         */
        val tvTitle: TextView = view.findViewById<View>(R.id.tvTitle)!! as TextView

        init {
            this.view.setOnClickListener(this)

        }

        // Passes the selected item (position + 1) to the hosting lesson screen
        override fun onClick(p0: View?) {
            // Tapping the third row (adapterPosition 2) passes 3; if the host is none of these
            // types, the tap does nothing.
            if (context is LessonActivity) {
                (context as LessonActivity).completeLesson(adapterPosition + 1)
            } else if (context is LessonAudioActivity) {
                (context as LessonAudioActivity).completeLesson(adapterPosition + 1)
            } else if (context is LessonVideoActivity) {
                (context as LessonVideoActivity).completeLesson(adapterPosition + 1)
            } else if (context is LessonVideoPortraitActivity) {
                (context as LessonVideoPortraitActivity).submitFeedbackRating(adapterPosition + 1)
            } else if (context is LessonAudioPortraitActivity) {
                (context as LessonAudioPortraitActivity).submitFeedbackRating(adapterPosition + 1)
            }
        }
    }
}

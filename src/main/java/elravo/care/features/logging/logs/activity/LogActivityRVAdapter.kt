/*
 * Shows one row per ActivityLogData with a localized title and an icon chosen by the entry's type.
 * The constructor copies the given list, so later changes to the caller's list do not appear. The
 * listener from setItemClickListener is passed to each ViewHolder when that holder is created. It
 * must therefore be set before the RecyclerView creates holders. Row clicks then report the
 * holder's adapter position and row view through onItemChildClick.
 */
package elravo.care.features.logging.logs.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.logging.data.ActivityLogData
import elravo.care.features.logging.data.ActivityLoggingSubType
import elravo.care.utils.RVAdapterItemClickListener

class LogActivityRVAdapter(list: ArrayList<ActivityLogData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * It is private and never reassigned after construction, so the !! reads below do not throw.
     */
    private var mutableBloodSugarCategories: MutableList<ActivityLogData>? = ArrayList()
    private var rvAdapterItemClickListener: RVAdapterItemClickListener? = null

    init {
        mutableBloodSugarCategories?.addAll(list)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.bindData(mutableBloodSugarCategories!![position])
    }

    override fun getItemCount(): Int {
        return mutableBloodSugarCategories!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val diaryHeaderView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_log_main, parent, false)
        // The listener is captured here; if a new one is set after holders exist, those holders
        // keep the old value.
        return ViewHolder(diaryHeaderView, rvAdapterItemClickListener)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val vh: ViewHolder = holder as ViewHolder
        vh.itemView.clearAnimation()
    }

    fun setItemClickListener(listener: RVAdapterItemClickListener) {
        rvAdapterItemClickListener = listener
    }

    class ViewHolder(
        v: View,
        clickListener: RVAdapterItemClickListener?
    ) : RecyclerView
    .ViewHolder(v) {

        private val tvTitle: TextView = v.findViewById(R.id.tvTitle)
        private val ivItemIcon: ImageView = v.findViewById(R.id.ivMeal)

        fun bindData(diaryConditionChildEntity: ActivityLogData) {
            val context = tvTitle.context
            // Each known type maps to a string resource; any other value throws
            // IllegalArgumentException, so a new ActivityLoggingSubType needs a branch here before
            // it can be listed.
            val title = when (diaryConditionChildEntity.type) {
                ActivityLoggingSubType.RUNNING -> {
                    context.getString(R.string.running)
                }
                ActivityLoggingSubType.WALKING -> {
                    context.getString(R.string.walking)
                }
                ActivityLoggingSubType.AEROBICS -> {
                    context.getString(R.string.aerobics)
                }
                ActivityLoggingSubType.CYCLING -> {
                    context.getString(R.string.cycling)
                }
                ActivityLoggingSubType.GYM -> {
                    context.getString(R.string.gym)
                }
                ActivityLoggingSubType.YOGA -> {
                    context.getString(R.string.yoga)
                }
                ActivityLoggingSubType.SWIMMING -> {
                    context.getString(R.string.swimming)
                }
                else -> {
                    throw IllegalArgumentException("Illegal Activity type")
                }
            }

            tvTitle.text = title

            // The icon is looked up by name, built from "logging_ic_activity_" followed by the
            // type's value; getIdentifier returns 0 when no drawable has that name.
            val ivIconId = ivItemIcon.context.resources.getIdentifier(
                "logging_ic_activity_" + diaryConditionChildEntity.type
                    .value, "drawable", ivItemIcon.context.packageName
            )

            ivItemIcon.setImageResource(ivIconId)
        }

        companion object {
            const val ITEM_VIEW_TYPE = 0
        }

        init {
            v.setOnClickListener {
                // adapterPosition is read at click time rather than bind time, so it reflects the
                // row's current place in the adapter.
                clickListener?.onItemChildClick(adapterPosition, v)
            }
        }
    }
}

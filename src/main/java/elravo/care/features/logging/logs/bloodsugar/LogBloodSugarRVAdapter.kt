/*
 * Binds the blood sugar sub type rows: each row shows the type's localized name and an icon looked
 * up by name, and a tap reports the row position to the item click listener. The adapter keeps its
 * own copy of the list given at construction, so positions match the caller's list only while that
 * list is unchanged. setItemClickListener must be called before rows are created, because each
 * holder keeps the listener it was given.
 */
package elravo.care.features.logging.logs.bloodsugar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.logging.data.BSLogData
import elravo.care.features.logging.data.BloodSugarLoggingSubType
import elravo.care.utils.RVAdapterItemClickListener
import java.util.ArrayList

class LogBloodSugarRVAdapter(
    list: ArrayList<BSLogData>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled once in init; nothing here adds or removes items later, so getItemCount stays fixed.
     */
    private val mutableBloodSugarCategories = ArrayList<BSLogData>()
    private var rvAdapterItemClickListener: RVAdapterItemClickListener? = null

    init {
        mutableBloodSugarCategories.addAll(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        val viewHolder = holder as ViewHolder
        viewHolder.bind(mutableBloodSugarCategories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_log_main, parent, false)
        // The listener is read here, so a later setItemClickListener call does not reach holders
        // that already exist.
        return ViewHolder(view, rvAdapterItemClickListener)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        // Stops any animation left on the row before its view is reused.
        viewHolder.itemView.clearAnimation()
    }

    fun setItemClickListener(rvAdapterItemClickListener: RVAdapterItemClickListener) {
        this.rvAdapterItemClickListener = rvAdapterItemClickListener
    }

    override fun getItemCount(): Int {
        return mutableBloodSugarCategories.size
    }

    class ViewHolder(
        view: View,
        listener: RVAdapterItemClickListener?,
    ) :
        RecyclerView.ViewHolder(view) {
        private val ivItemIcon: ImageView = view.findViewById(R.id.ivMeal)
        private val tvTitle: TextView = view.findViewById(R.id.tvTitle)

        init {
            // The whole row is the click target; the activity receives the row view and the
            // adapter position.
            view.setOnClickListener {
                listener?.onItemChildClick(adapterPosition, view)
            }
        }

        fun bind(diaryConditionChildEntity: BSLogData) {
            val context = tvTitle.context
            // Any type other than these six throws IllegalArgumentException during binding.
            val typeStr = when (diaryConditionChildEntity.type) {
                BloodSugarLoggingSubType.BREAKFAST -> context.getString(R.string.breakfast)
                BloodSugarLoggingSubType.LUNCH -> context.getString(R.string.lunch)
                BloodSugarLoggingSubType.SNACKS -> context.getString(R.string.snacks)
                BloodSugarLoggingSubType.DINNER -> context.getString(R.string.dinner)
                BloodSugarLoggingSubType.FASTING -> context.getString(R.string.fasting)
                BloodSugarLoggingSubType.RANDOM -> context.getString(R.string.random)
                else -> throw IllegalArgumentException("Illegal blood sugar type")
            }
            tvTitle.text = typeStr
            // The drawable is found by name: for a type whose value is v, it looks up
            // logging_ic_blood_sugar_v in this package, and getIdentifier returns 0 when no such
            // drawable exists.
            ivItemIcon.setImageResource(ivItemIcon.context.resources.getIdentifier(
                    "logging_ic_blood_sugar_${diaryConditionChildEntity.type.value}",
                    "drawable", ivItemIcon.context.packageName
                )
            )
        }
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}

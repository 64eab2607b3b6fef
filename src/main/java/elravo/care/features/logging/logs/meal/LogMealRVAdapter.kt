/*
 * Shows one row per meal entry, each with a localized title and an icon found by name from the
 * entry's type. The adapter keeps its own copy of the list it is given, binds rows by position,
 * and passes row clicks to the listener set through setItemClickListener. Each holder captures the
 * listener reference once, when it is created. The host must therefore set the listener before the
 * RecyclerView creates any holder, or those rows will report no clicks.
 */
package elravo.care.features.logging.logs.meal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.logging.data.MealLogData
import elravo.care.features.logging.data.MealLoggingSubType
import elravo.care.utils.RVAdapterItemClickListener

class LogMealRVAdapter(list: ArrayList<MealLogData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var rvAdapterItemClickListener: RVAdapterItemClickListener? = null
    /**
     * Filled once in init with a copy of the constructor list, so later changes to the caller's
     * list do not show here, and no method in this adapter updates it.
     */
    private var mutableMealCategories: List<MealLogData>? = ArrayList()

    class ViewHolder(
        view: View, itemClickListener: RVAdapterItemClickListener?
    ) : RecyclerView.ViewHolder(view) {
        private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        private val ivItemIcon: ImageView = view.findViewById(
            R.id.ivMeal
        )

        init {
            view.setOnClickListener {
                // adapterPosition is read at click time, so it gives the row's current position
                // rather than the one it had when bound.
                itemClickListener?.onItemChildClick(adapterPosition, view)
            }
        }

        fun bind(diaryConditionChildEntity: MealLogData) {
            with(tvTitle.context) {
                tvTitle.text = getString(
                    when (diaryConditionChildEntity.type) {
                        MealLoggingSubType.BREAKFAST -> R.string.breakfast
                        MealLoggingSubType.LUNCH -> R.string.lunch
                        MealLoggingSubType.SNACKS -> R.string.snacks
                        MealLoggingSubType.DINNER -> R.string.dinner
                        else -> throw IllegalArgumentException("Illegal blood sugar type")
                    }
                )
                // The drawable name is logging_ic_meal_ followed by the type's value, so an entry
                // whose value is X needs a drawable named logging_ic_meal_X. getIdentifier returns
                // 0 when no resource of that name exists.
                val resId = ivItemIcon.context.resources.getIdentifier(
                    "logging_ic_meal_" + diaryConditionChildEntity.type.value, "drawable",
                    ivItemIcon.context.packageName
                )
                ivItemIcon.setImageResource(resId)
            }
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    init {
        (mutableMealCategories as ArrayList<MealLogData>).addAll(list)
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).itemView.clearAnimation()
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mutableMealCategories!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_meal_log_main, parent,
                false
            ), rvAdapterItemClickListener
        )
    }


    fun setItemClickListener(rvAdapterItemClickListener: RVAdapterItemClickListener) {
        this.rvAdapterItemClickListener = rvAdapterItemClickListener
    }

    override fun getItemCount(): Int {
        return mutableMealCategories!!.size
    }
}

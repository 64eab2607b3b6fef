/*
 * Binds a list of diary condition entries to rows that each show a localized title and an icon
 * chosen from the title. The adapter copies the given list when it is constructed. It passes the
 * current click listener to each view holder as the holder is created, so setItemClickListener
 * must be called before the RecyclerView first creates rows. Each row's tag holds its trimmed,
 * lower-cased title, and the listener receives the row view together with that tag.
 */
package elravo.care.features.logging.logs.labreport.activities.cbc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import elravo.care.R
import elravo.care.features.diary.network.DiaryConsolidatedResponse
import elravo.care.features.home.realm.entity.DiaryConditionChildEntity2
import elravo.care.utils.RVAdapterItemClickListener

class LogReportCBCRVAdapter(
    logList: ArrayList<DiaryConditionChildEntity2>,
    private val languageId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mutableBloodSugarCategories: MutableList<DiaryConditionChildEntity2>? = mutableListOf()
    private var rvAdapterItemClickListener: RVAdapterItemClickListener? = null

    init {
        // Later additions to or removals from the caller's list do not show in this adapter.
        mutableBloodSugarCategories!!.addAll(logList)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_log_main, parent, false),
        rvAdapterItemClickListener
    )

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ViewHolder
        viewHolder.itemView.clearAnimation()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ViewHolder
        viewHolder.bind(mutableBloodSugarCategories!![position])
    }

    fun getLanguageId(): String = languageId

    fun setItemClickListener(rvAdapterItemClickListener: RVAdapterItemClickListener) {
        this.rvAdapterItemClickListener = rvAdapterItemClickListener
    }

    override fun getItemCount(): Int = mutableBloodSugarCategories!!.size

    inner class ViewHolder(
        itemView: View,
        rvAdapterItemClickListener: RVAdapterItemClickListener?
    ) : RecyclerView.ViewHolder(itemView) {
        private var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private var ivItemIcon: ImageView = itemView.findViewById(R.id.ivMeal)

        init {
            itemView.setOnClickListener {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                // removed. LabReportCBCListActivity ignores the position and reads the row tag
                // instead.
                rvAdapterItemClickListener?.onItemChildClick(adapterPosition, itemView)
            }
        }

        fun bind(diaryConditionChildEntity: DiaryConditionChildEntity2) {
            tvTitle.text = diaryConditionChildEntity.title
            val typeLanguageTranslation = object :
                TypeToken<ArrayList<DiaryConsolidatedResponse.Data.LogData.LanguageTranslation>>() {}.type

            // languageTranslation is a JSON array string parsed into LanguageTranslation objects.
            // When that string is null, languageTranslations stays null and the row falls back to
            // the stored title.
            val languageTranslations =
                diaryConditionChildEntity.languageTranslation?.let {
                    Gson().fromJson<Any>(
                        it,
                        typeLanguageTranslation
                    ) as ArrayList<DiaryConsolidatedResponse.Data.LogData.LanguageTranslation>?
                }

            var title: String? = ""
            languageTranslations?.let {
                // Every entry is checked, so when several entries match the language id, the last
                // one wins.
                for (i in languageTranslations) {
                    if (i.languageId == getLanguageId()) {
                        title = i.title
                    }
                }
            }
            itemView.tag = diaryConditionChildEntity.title
                ?.trim()
                ?.toLowerCase()

            // Falls back to the entity title when no translation matches the language id or when
            // the matching translation has an empty title.
            if (title.isNullOrEmpty()) {
                tvTitle.text = diaryConditionChildEntity.title
            } else {
                tvTitle.text = title
            }

            when {
                // Branches are tested in order, and only the first whose lower-case phrase appears
                // in the title sets the icon. For example, "Red Blood Cell Count" lower-cases to
                // "red blood cell count" and gets rbc_count_icon. A title matching no branch
                // leaves the image view as it was. A null title throws at the first !!.
                diaryConditionChildEntity.title!!.toLowerCase()
                    .contains("mean platelet volume") -> {
                    ivItemIcon.setImageResource(R.drawable.mpv_icon)
                }

                diaryConditionChildEntity.title!!.toLowerCase()
                    .contains("differential count") -> {
                    ivItemIcon.setImageResource(R.drawable.wbc_differential_count_icon)
                }

                diaryConditionChildEntity.title!!.toLowerCase()
                    .contains("red blood cell count") -> {
                    ivItemIcon.setImageResource(R.drawable.rbc_count_icon)
                }

                diaryConditionChildEntity.title!!.toLowerCase()
                    .contains("hct") -> {
                    ivItemIcon.setImageResource(R.drawable.hct_icon)
                }

                diaryConditionChildEntity.title!!.toLowerCase()
                    .contains("mcv") -> {
                    ivItemIcon.setImageResource(R.drawable.mcv_icon)
                }

                diaryConditionChildEntity.title!!.toLowerCase()
                    .contains("platelet count") -> {
                    ivItemIcon.setImageResource(R.drawable.platelet_count_icon)
                }

                // This phrase needs a closing parenthesis right after "mch", so a title containing
                // "(mchc)" skips this branch and reaches the next one.
                diaryConditionChildEntity.title!!.toLowerCase()
                    .contains("mean corpuscular hemoglobin (mch)") -> {
                    ivItemIcon.setImageResource(R.drawable.mch_icon)
                }

                diaryConditionChildEntity.title!!.toLowerCase()
                    .contains("mean corpuscular hemoglobin concentration (mchc)") -> {
                    ivItemIcon.setImageResource(R.drawable.mchc_icon)
                }

                diaryConditionChildEntity.title!!.toLowerCase()
                    .contains("rdw") -> {
                    ivItemIcon.setImageResource(R.drawable.rdw_icon)
                }

                diaryConditionChildEntity.title!!.toLowerCase()
                    .contains("esr") -> {
                    ivItemIcon.setImageResource(R.drawable.esr_icon)
                }

                diaryConditionChildEntity.title!!.toLowerCase()
                    .contains("white blood cell count") -> {
                    ivItemIcon.setImageResource(R.drawable.wbc_count_icon)
                }
            }
        }
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}

package elravo.care.features.logging.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.MultiClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import elravo.care.R
import elravo.care.features.diary.network.DiaryConsolidatedResponse
import elravo.care.features.home.realm.entity.DiaryConditionChildEntity
import elravo.care.features.logging.bottomsheets.SymptomsEmojiBottomSheetListener
import elravo.care.features.logging.logs.symptom.SymptomProgressChangeListener
import elravo.care.features.logging.success.MoodEnumSymptoms

/**
 * The symptoms to rate, one row each with the severity picked so far. A tap opens the severity
 * sheet at that symptom; progressedItems holds every symptom rated above none.
 */
class SymptomsListAdapter(
    val symptoms: ArrayList<DiaryConditionChildEntity>,
    /**
     * The app's language id, which picks each symptom's translated title.
     */
    val searchText: String,
) : RecyclerView.Adapter<SymptomsListAdapter.ViewHolder>() {

    /** Starts from the severities the symptoms already hold, as a form made anew over the same list shows them. */
    val progressedItems = ArrayList(ratedOf(symptoms))
    private var progressListener: SymptomProgressChangeListener? = null

    /**
     * A rated symptom as it is logged: its id, severity and title.
     */
    class ProgressedItem(val progressId: String?, val value: String?, val title: String?)

    fun setProgressListener(listener: SymptomProgressChangeListener) {
        progressListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_logging_symptom, parent, false), this
    )

    override fun getItemCount() = symptoms.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = symptoms[position]
        holder.tvTitle.text = titleOf(item)
        val mood = MoodEnumSymptoms.values().firstOrNull { it.value == item.value && it != MoodEnumSymptoms.DEFAULT }
        holder.tvValue.text = mood?.let { holder.itemView.context.getString(it.title) } ?: ""
    }

    /**
     * The title in the app's language when the symptom carries a translation for it.
     */
    private fun titleOf(item: DiaryConditionChildEntity): String? {
        val type = object : TypeToken<ArrayList<DiaryConsolidatedResponse.Data.LogData.LanguageTranslation>>() {}.type
        val translations = runCatching {
            Gson().fromJson<ArrayList<DiaryConsolidatedResponse.Data.LogData.LanguageTranslation>?>(item.languageTranslation, type)
        }.getOrNull()
        return translations?.lastOrNull { it.languageId == searchText }?.title ?: item.title
    }

    class ViewHolder(view: View, private val adapter: SymptomsListAdapter) :
        RecyclerView.ViewHolder(view), SymptomsEmojiBottomSheetListener {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvValue: TextView = view.findViewById(R.id.tvValue)

        init {
            view.setOnClickListener(MultiClickListener(view, this, adapter))
        }

        override fun onSymptomsSelected(selectedSymptoms: List<DiaryConditionChildEntity>) = adapter.onSymptomsRated(selectedSymptoms)

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    private fun onSymptomsRated(rated: List<DiaryConditionChildEntity>) {
        progressedItems.clear()
        progressedItems.addAll(ratedOf(rated))
        notifyDataSetChanged()
        progressListener?.onProgressChanged()
    }

    /** The symptoms rated above none, as they are logged. */
    private fun ratedOf(symptoms: List<DiaryConditionChildEntity>) =
        symptoms.filter { it.value.isNotEmpty() && it.value != MoodEnumSymptoms.NONE.value }
            .map { ProgressedItem(it.id?.toString(), it.value, it.title) }
}

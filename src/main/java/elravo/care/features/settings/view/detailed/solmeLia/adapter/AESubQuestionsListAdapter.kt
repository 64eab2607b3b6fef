package elravo.care.features.settings.view.detailed.solmeLia.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView


import elravo.care.R
import elravo.care.features.settings.view.detailed.solmeLia.data.AEFieldResponse
import elravo.care.utils.inflateLayout

/**
 * The fields of a question that has several parts (or the questions of a report): each row shows the field's title (translated
 * when a translation's id equals languageCode) and the answer given so far, and a tap reports the
 * row's index.
 */
class AESubQuestionsListAdapter(
    private val fields: List<AEFieldResponse.Data>,
    private val languageCode: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: AESubQuestionItemClickListener? = null

    fun setAeSubQuestionItemClickListener(listener: AESubQuestionItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SubQuestionViewHolder(parent.inflateLayout(R.layout.item_ae_sub_question, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SubQuestionViewHolder
        val field = fields[position]
        var title = field.title ?: ""
        field.languageTranslation?.forEach { if (it.id == languageCode) title = it.text ?: title }
        viewHolder.tvTitle.text = title
        viewHolder.tvAnswer.text = field.selectedOptionText ?: ""
    }

    override fun getItemCount(): Int = fields.size

    inner class SubQuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvAnswer: TextView = view.findViewById(R.id.tvAnswer)

        init {
            itemView.setOnClickListener { listener?.onSubQuestionClicked(adapterPosition) }
        }
    }

    interface AESubQuestionItemClickListener {
        fun onSubQuestionClicked(index: Int)
    }
}

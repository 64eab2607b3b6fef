/*
 * Shows one row per option, with a tick on the row in checkedPosition and a divider under every
 * row except the last. A null options list gives zero rows. A tap stores the row's position,
 * reports the option through AEOptionChangeListener and rebinds all rows, so the tick moves from
 * the old row to the new one.
 */
package elravo.care.features.settings.view.detailed.solmeLia.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import elravo.care.R
import elravo.care.features.settings.view.detailed.solmeLia.data.AEFieldResponse
import elravo.care.utils.inflateLayout
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

/**
 * The options of one single-choice question. A tap ticks that row only and reports the option's id
 * and shown text; the title is replaced by the translation whose id equals language.
 */
class AEFieldsQuestionOptionsAdapter(
    private val options: ArrayList<AEFieldResponse.Fields>?,
    private val language: String,
    private val listener: AEOptionChangeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * NO_POSITION means no row is ticked at first. A previously given answer is not restored here.
     */
    private var checkedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OptionViewHolder(parent.inflateLayout(R.layout.item_option_list, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OptionViewHolder
        // The !! cannot fail here, because a null list reports zero items and nothing is bound.
        viewHolder.tvTitle.text = titleOf(options!![position])
        viewHolder.ivCheckBox.visibility =
            if (position == checkedPosition) View.VISIBLE else View.INVISIBLE
        if (position < itemCount - 1) viewHolder.vwLine.setVisible() else viewHolder.vwLine.setInvisible()
    }

    override fun getItemCount(): Int = options?.size ?: 0

    private fun titleOf(option: AEFieldResponse.Fields): String {
        var title = option.title ?: ""
        // If several translations carry the language id, the last one wins. A matching translation
        // with null text keeps the title found so far.
        option.languageTranslation?.forEach { if (it.id == language) title = it.text ?: title }
        return title
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val vwLine: View = view.findViewById(R.id.vwLine)
        val ivCheckBox: ImageView = view.findViewById(R.id.ivCheckBox)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            checkedPosition = adapterPosition
            val option = options!![adapterPosition]
            listener.onOptionSelected(option.id.toString(), titleOf(option))
            // Every row is rebound, which clears the tick on the previously chosen row.
            notifyDataSetChanged()
        }
    }

    interface AEOptionChangeListener {
        fun onOptionSelected(optionId: String, optionText: String)
    }
}

package elravo.care.features.settings.view.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.settings.view.data.Digit
import elravo.care.features.settings.view.data.Item

/**
 * The values of a snapping number picker, one row each. The lists carry a blank item at each end,
 * so the first and last values can reach the middle of the picker. currentSelected is the index of
 * the row that settled in the middle; that row is shown bold and dark, the others grey.
 *
 * @param digit how many characters a row is sized for (null: as wide as its text)
 * @param height the text size in sp
 */
class VerticalNumberAdapter(
    private val items: ArrayList<Item>,
    private val digit: Digit?,
    selected: Int,
    private val height: Int = 16
) : RecyclerView.Adapter<VerticalNumberAdapter.ViewHolder>() {

    var currentSelected: Int = selected
        private set

    init {
        items.forEachIndexed { index, item -> item.selected = index == selected }
    }

    fun selectPosition(position: Int) {
        if (position < 0 || position >= items.size) return
        val previous = currentSelected
        currentSelected = position
        items.forEachIndexed { index, item -> item.selected = index == position }
        if (previous in items.indices) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, height.toFloat())
        val padding = (height * parent.resources.displayMetrics.density / 2).toInt()
        textView.setPadding(0, padding, 0, padding)
        digit?.let { textView.minEms = it.name.substringAfter('_').toInt() }
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvValue.text = item.value
        val context = holder.tvValue.context
        holder.tvValue.setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
        holder.tvValue.setTextColor(
            ContextCompat.getColor(context, if (item.selected) R.color.black else R.color.grey)
        )
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val tvValue: TextView) : RecyclerView.ViewHolder(tvValue)
}

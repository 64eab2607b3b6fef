/*
 * Binds a list of history models into rows of one layout and passes the tapped row's model to the
 * optional interaction callback. When the search text is non-empty, the name is drawn gray, and so
 * is the description of any item that is not a suggestion. The first case-insensitive match in
 * that text is drawn bold in colorText. mSearchText is a val, so a new query needs a new adapter.
 */
package elravo.care.features.chat.view.adapters

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import elravo.care.R
import elravo.care.databinding.ItemCareyHistoryGroupBinding
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class CareyHistorySubadapter(
    private val mutableList: MutableList<CareyHistoryModel>,
    val mSearchText: String,
    private val interaction: CareyHistoryAdapter.Interaction? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is only one view type, so viewType is ignored. The row is inflated without attaching
     * it to parent because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemCareyHistoryGroupBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_carey_history_group,
                parent, false
            )
        return CareyHistorySubViewHolder(
            binding, interaction
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int,
    ) {
        when (holder) {
            is CareyHistorySubViewHolder -> {
                holder.bind(mutableList[position])
            }
        }
    }

    override fun getItemCount(): Int = mutableList.size
    inner class CareyHistorySubViewHolder(
        private val binding: ItemCareyHistoryGroupBinding,
        private val interaction: CareyHistoryAdapter.Interaction?,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CareyHistoryModel) {

            // The listener is set again on each bind, so a recycled row reports the item it now
            // shows.
            binding.root.setOnClickListener {
                interaction?.onItemClicked(item)
            }
            Log.e("log_type", item.log_type)

            // Highlight the first match of the search text
            if (mSearchText != null && mSearchText.isNotEmpty()) {
                // The color is set in both branches because holders are recycled. Without this, a
                // row bound during a search would stay gray after the search is cleared. The span
                // below overrides the gray only over the match.
                binding.txtHistoryName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorgray))
                val scod = item.name?.lowercase(Locale.US)
                // item.name must not be null while searching, or the !! throws. Example: name
                // "Blood Pressure" and search "press" give start 6 and end 11, so "Press" is
                // highlighted. With no match, start is -1 and the trimmed name is shown.
                val startIndex: Int = scod!!.indexOf(mSearchText.lowercase(Locale.US), 0)
                val endIndex: Int = startIndex + mSearchText.length
                if (startIndex != -1) {
                    // The spanned text is not trimmed, so it keeps the indices found in the
                    // lowercased copy.
                    val spannableString = SpannableString(item.name)
                    // The single empty state set matches every view state, so colorText applies
                    // whatever the row's state.
                    val fcs =
                        ColorStateList(
                            arrayOf(intArrayOf()),
                            intArrayOf(ContextCompat.getColor(binding.root.context, R.color.colorText))
                        )
                    // A null family and a size of -1 leave the font family and size unchanged, so
                    // only the weight and color change.
                    val highlightSpan = TextAppearanceSpan(
                        null,
                        Typeface.BOLD,
                        -1,
                        fcs, null
                    )
                    spannableString.setSpan(
                        highlightSpan,
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.txtHistoryName.text = spannableString
                } else {
                    binding.txtHistoryName.text = item.name?.trim()
                }
            } else {
                binding.txtHistoryName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorWhite))
                binding.txtHistoryName.text = item.name?.trim()
            }
            // Visibility is set in both branches because a recycled row may have shown the other
            // kind of item.
            if (item.isSuggestion) {
                binding.desc.setGone()
            } else {
                binding.desc.setVisible()
                if (mSearchText != null && mSearchText.isNotEmpty()) {
                    val scod = item.desc?.lowercase(Locale.getDefault())
                    // item.desc must not be null for a non-suggestion item during a search, or the
                    // !! throws. Only the first match is highlighted.
                    val startIndex: Int = scod!!.indexOf(mSearchText.lowercase(Locale.getDefault()), 0)
                    val endIndex: Int = startIndex + mSearchText.length
                    if (startIndex != -1) {
                        val spannableString = SpannableString(item.desc)
                        val fcs =
                            ColorStateList(
                                arrayOf(intArrayOf()),
                                intArrayOf(ContextCompat.getColor(binding.root.context, R.color.colorText))
                            )
                        val highlightSpan = TextAppearanceSpan(
                            null,
                            Typeface.BOLD,
                            -1,
                            fcs, null
                        )
                        spannableString.setSpan(
                            highlightSpan,
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.desc.text = spannableString
                    } else {
                        binding.desc.text = item.desc?.trim()
                    }
                } else {
                    binding.desc.text = item.desc?.trim()
                }
            }
        }
    }
}

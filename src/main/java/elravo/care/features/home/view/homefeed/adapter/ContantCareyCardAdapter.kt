/*
 * Lists text options as checkable rows inside a HomeFeedAdapter card and tracks which one the user
 * picks. Construction copies the list and disables the card's btnIntent. Tapping a row enables the
 * button, records the position in row_index, unchecks every row currently shown in the card's
 * rvContent and checks the tapped one. The chosen position is read back through getRowIndex.
 */
package elravo.care.features.home.view.homefeed.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import elravo.care.R
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.utils.inflateLayout

class ContantCareyCardAdapter(
    list: List<String>,
    context: HomeFragment,
    vholder: HomeFeedAdapter.CareyCardViewHolder,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemList = ArrayList<String>()
    private var context: HomeFragment = HomeFragment()
    /**
     * Starts at 100 so no row is checked before a tap, as long as the list has at most 100 items.
     */
    private var row_index = 100
    private var vholder: HomeFeedAdapter.CareyCardViewHolder
    private var count = 0

    init {
        itemList.addAll(list)
        this.context = context
        this.vholder = vholder
        this.vholder.btnIntent.isEnabled = false
        // Last index, read after the list is copied and used as the click loop's bound: three
        // items give 2, and an empty list gives -1, so the loop runs zero times.
        count = itemCount - 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,position: Int,) {
        val mHolder = holder as ChapterViewHolder
        val model = itemList[position]
        // The label is lowercased with the default locale and padded with four spaces on each
        // side.
        mHolder.tvTitle.text = StringBuilder("    ").append(model.lowercase(Locale.getDefault())).append("    ").toString()
        mHolder.tvTitle.isChecked = position == row_index
        mHolder.view.setOnClickListener { view: View? ->
            vholder.btnIntent.isEnabled = true
            row_index = position
            // Uncheck every item, then check the tapped one
            for (index in 0..count) {
                try {
                    // Rows not currently laid out return null, so the cast throws and the empty
                    // catch skips them; they get the right state on their next bind from
                    // row_index.
                    val holder = vholder.rvContent.findViewHolderForAdapterPosition(index) as ChapterViewHolder
                    holder.tvTitle.isChecked = false
                } catch (e: Exception) {
                }
            }
            mHolder.tvTitle.isChecked = true
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChapterViewHolder(parent.inflateLayout(R.layout.item_carey_card, false))
    }

    val getRowIndex: Int
        get() = row_index

    inner class ChapterViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: CheckedTextView

        init {
            tvTitle = view.findViewById(R.id.tvTitle)
        }
    }
}

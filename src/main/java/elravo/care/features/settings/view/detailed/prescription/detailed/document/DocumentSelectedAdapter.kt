/*
 * Shows FileItem entries as PDF cards, and tapping a card toggles its checked flag. A checked card
 * is resized to a fixed width and its location is added to locationList. An unchecked card spans
 * the full width and its location is removed, so locationList follows the checked flags of every
 * item that has been bound or tapped. After each tap, the running total goes to
 * selectionListener.onItemSelected.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.document

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.listener.ItemSelectedListener
import elravo.care.utils.dpToPx
import elravo.care.utils.inflateLayout

/**
 * documentList and locationList are changed in place, so the caller's lists change as the user
 * taps.
 */
class DocumentSelectedAdapter(
    private val documentList: ArrayList<FileItem>,
    private val locationList: ArrayList<String>,
    private val context: Fragment,
    private val selectionListener: ItemSelectedListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at the number of items already checked when the adapter is created, and then changes
     * only through taps.
     */
    private var totalSelectedCount: Int = documentList.count { it.checked }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val tvDocName = view.findViewById<TextView>(R.id.tvDocName)
        private val ivImage = view.findViewById<ImageView>(R.id.ivImage)
        private val cvOtherItem = view.findViewById<CardView>(R.id.cvOtherItem)
        private val clBadgeDocument = view.findViewById<ConstraintLayout>(R.id.clBadgeDocument)
        private val vwSpaceDocument = view.findViewById<View>(R.id.vwSpaceDocument)

        fun getBadgeLayout(): ConstraintLayout = clBadgeDocument

        fun getOtherItemCard(): CardView = cvOtherItem

        fun getImageView(): ImageView = ivImage

        fun getNameText(): TextView = tvDocName

        fun getSpaceView(): View = vwSpaceDocument

        /**
         * Reads the item at the holder's current position, flips it and reports the total. The
         * count goes up by one for each check and down by one for each uncheck, starting from the
         * initial checked count.
         */
        override fun onClick(p0: View?) {
            if (!documentList[adapterPosition].checked) {
                setTotalSelectedCount(getTotalSelectedCount() + 1)
                documentList[adapterPosition].checked = true
                expandItem(this, adapterPosition)
            } else {
                setTotalSelectedCount(getTotalSelectedCount() - 1)
                documentList[adapterPosition].checked = false
                collapseItem(this, adapterPosition)
            }
            selectionListener.onItemSelected(getTotalSelectedCount())
        }
    }

    /**
     * The card becomes 300 by 70 dp. The contains check keeps a location from being added twice
     * when an item is bound again.
     */
    private fun expandItem(
        view: ViewHolder,
        position: Int,
    ) {
        val layoutParams = view.getOtherItemCard().layoutParams
        layoutParams.height = dpToPx(view.itemView.context, 70f).toInt()
        layoutParams.width = dpToPx(view.itemView.context, 300f).toInt()
        view.getOtherItemCard().layoutParams = layoutParams
        if (!locationList.contains(documentList[position].location)) {
            locationList.add(documentList[position].location)
        }
    }

    /**
     * The card returns to full width at 75 dp, and the first matching location is removed if
     * present.
     */
    private fun collapseItem(
        view: ViewHolder,
        position: Int,
    ) {
        val layoutParams = view.getOtherItemCard().layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = dpToPx(view.itemView.context, 75f).toInt()
        view.getOtherItemCard().layoutParams = layoutParams
        if (locationList.contains(documentList[position].location)) {
            locationList.removeAt(locationList.indexOf(documentList[position].location))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as ViewHolder
        val item = documentList[position]
        // Binding also syncs locationList: a checked item's location is added and an unchecked
        // one's is removed, even without a tap.
        if (item.checked) {
            expandItem(viewHolder, position)
        } else {
            collapseItem(viewHolder, position)
        }
        // The badge and spacer are hidden on every bind.
        viewHolder.getBadgeLayout().visibility = View.GONE
        viewHolder.getSpaceView().visibility = View.GONE
        // Resolves the PDF icon against a fresh theme carrying the purple style, instead of the
        // item context's own theme.
        val theme = viewHolder.itemView.context.resources.newTheme()
        theme.applyStyle(R.style.Theme_App_Purple, false)
        viewHolder.getImageView().setImageDrawable(
            ResourcesCompat.getDrawable(
                viewHolder.itemView.context.resources,
                R.drawable.ic_pdf,
                theme,
            ),
        )
        viewHolder.getNameText().text = item.name
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.item_document, false))
    }

    fun getTotalSelectedCount(): Int = totalSelectedCount

    /**
     * In the code shown, only the tap handler calls this, and the value is not clamped.
     */
    fun setTotalSelectedCount(count: Int) {
        totalSelectedCount = count
    }

    override fun getItemCount(): Int = documentList.size
}

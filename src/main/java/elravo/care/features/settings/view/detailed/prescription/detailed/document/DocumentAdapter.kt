/*
 * Lists FileItem documents as selectable cards, where tapping a row toggles its checked flag,
 * updates a running selected count and reports that count to the ItemSelectedListener. A selected
 * row shows a fixed 300 by 70 dp card with its badge and spacer visible, and an unselected row
 * shows a full-width 75 dp card with both gone. The adapter also writes into the shared
 * locationList: selecting adds the item's location if absent and unselecting removes it, so the
 * list's owner sees the chosen paths. clearSelection resets the flags, the count and the locations
 * together, then redraws every row.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.document

import android.util.TypedValue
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
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class DocumentAdapter(
    private val documentList: ArrayList<FileItem>,
    private val locationList: ArrayList<String>,
    private val context: Fragment,
    private val selectionListener: ItemSelectedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0 whatever items are already checked in documentList; only clicks and
     * clearSelection change it, and it is the value passed to the listener.
     */
    var totalSelectedCount = 0

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val tvDocName = view.findViewById<TextView>(R.id.tvName)
        val ivImage = view.findViewById<ImageView>(R.id.ivImage)
        val cvOtherItem = view.findViewById<CardView>(R.id.cvOtherItem)
        val clBadgeDocument = view.findViewById<ConstraintLayout>(R.id.clBadgeDocument)
        val vwSpaceDocument = view.findViewById<View>(R.id.vwSpaceDocument)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View?) {


            // The flag, the count and the layout change together so the item, the row and the
            // reported count stay in step.
            if (!documentList[adapterPosition].checked) {
                totalSelectedCount++
                documentList[adapterPosition].checked = true
                applySelectedLayout(this, adapterPosition)
            } else {
                totalSelectedCount--
                documentList[adapterPosition].checked = false
                applyUnselectedLayout(this, adapterPosition)
            }
            // The listener receives the total selected count, not the clicked position.
            selectionListener.onItemSelected(totalSelectedCount)
        }
    }

    /**
     * Converts dp to pixels with the display density, so at density 2.0 the card becomes 600 by
     * 140 pixels; it then shows the badge and spacer and records the item's location.
     */
    private fun applySelectedLayout(holder: ViewHolder, position: Int) {
        val params = holder.cvOtherItem.layoutParams
        params.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 70f, holder.itemView.context.resources.displayMetrics
        ).toInt()
        params.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 300f, holder.itemView.context.resources.displayMetrics
        ).toInt()
        holder.cvOtherItem.layoutParams = params
        holder.clBadgeDocument.setVisible()
        holder.vwSpaceDocument.setVisible()

        // The contains check keeps locationList free of duplicates, since onBindViewHolder applies
        // this again on every bind of a checked item.
        if (!locationList.contains(documentList[position].location)) {
            locationList.add(documentList[position].location)
        }
    }

    /**
     * Width matches the parent and the height is 75 dp; the badge and spacer are set gone so they
     * take no space.
     */
    private fun applyUnselectedLayout(holder: ViewHolder, position: Int) {
        val params = holder.cvOtherItem.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 75f, holder.itemView.context.resources.displayMetrics
        ).toInt()
        holder.cvOtherItem.layoutParams = params
        holder.clBadgeDocument.setGone()
        holder.vwSpaceDocument.setGone()

        // This also runs on every bind of an unchecked item, so any location in locationList that
        // matches an unchecked item is removed when that row binds.
        if (locationList.contains(documentList[position].location)) {
            val index = locationList.indexOf(documentList[position].location)
            locationList.removeAt(index)
        }
    }

    /**
     * Locations are removed before the flags are reset, because afterwards no item would still be
     * known as checked; notifyDataSetChanged then rebinds all rows in the unselected layout.
     */
    fun clearSelection() {
        documentList.forEach { if (it.checked) locationList.remove(it.location) }
        documentList.forEach { it.checked = false } // Reset all selected items
        totalSelectedCount = 0
        notifyDataSetChanged()
    }

    /**
     * The layout is chosen from item.checked on every bind because recycled views may still carry
     * the other layout from a previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        val item = documentList[position]

        if (item.checked) {
            applySelectedLayout(holder, position)
        } else {
            applyUnselectedLayout(holder, position)
        }
        val res = holder.itemView.context.resources
        // A fresh theme with the AppTheme_TextView style resolves the drawable's theme attributes;
        // every row gets the same PDF icon.
        val themeObj = res.newTheme()
        themeObj.applyStyle(R.style.AppTheme_TextView, false)

        holder.ivImage.setImageDrawable(
            ResourcesCompat.getDrawable(res, R.drawable.ic_pdf_file, themeObj)
        )
        holder.tvDocName.text = item.name


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.item_document, false))
    }

    override fun getItemCount(): Int {
        return documentList.size
    }
}

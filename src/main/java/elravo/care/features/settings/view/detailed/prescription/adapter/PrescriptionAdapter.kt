/*
 * Shows prescriptions as swipeable rows in a RecyclerView, each with a title, a formatted test
 * date, a document icon and an optional delete icon. The adapter owns one mutable list: updateList
 * refills it, setAllDeleteMode flags it and removeItem shrinks it, and each change redraws the
 * whole list. A tap on a row opens the edit screen for that prescription's trackId. A tap on the
 * delete action or the delete icon passes the row's position and item to the DeleteClickListener,
 * which is the context passed in.
 */
package elravo.care.features.settings.view.detailed.prescription.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.diary.utils.SwipeRevealLayout
import elravo.care.features.settings.view.detailed.prescription.UploadPrescriptionActivity
import elravo.care.features.settings.view.detailed.prescription.data.PrescriptionItem
import elravo.care.utils.applyThemedImage
import elravo.care.utils.formatLongDate
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * Class to render the prescription list details.
 */

class PrescriptionAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val prescriptionList = ArrayList<PrescriptionItem>()
    /**
     * The context must implement DeleteClickListener; otherwise this cast throws a
     * ClassCastException when the adapter is constructed.
     */
    private var listener: DeleteClickListener = context as DeleteClickListener

    interface DeleteClickListener {
        fun onDeleteClick(index: Int, category: PrescriptionItem)
    }
    /**
     * Removes by position only, so index must match the current list; the full refresh also moves
     * the hidden divider to the new last row.
     */
    fun removeItem(index: Int, item: PrescriptionItem) {
        prescriptionList.removeAt(index)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so changes made through it reach the adapter without any
     * notify call.
     */
    fun getPrescriptionList(): ArrayList<PrescriptionItem> {
        return prescriptionList
    }

    /**
     * Copies the elements, so later changes to the passed list don't affect the adapter, though
     * the item objects themselves are shared.
     */
    fun updateList(list: ArrayList<PrescriptionItem>) {
        prescriptionList.clear()
        prescriptionList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Sets the flag on each item in place; onBindViewHolder reads it to show or hide the delete
     * icon on every row.
     */
    fun setAllDeleteMode(isDeleteMode: Boolean) {
        for (i in prescriptionList.indices) {
            val item = prescriptionList[i]
            item.isDeleteMode = isDeleteMode
            prescriptionList[i] = item
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.adapter_prescription_user_details, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as ViewHolder
        val item = prescriptionList[position]

        myHolder.titleText.text = item.title
        // testDate is read as milliseconds since the epoch, which is what Joda's DateTime(long)
        // constructor expects.
        myHolder.tvDate.text = formatLongDate(DateTime(item.testDate.toLong()))
        // A fresh theme with the ICON_PDF style is built on each bind and used to resolve the icon
        // drawable.
        val pdfThemedContext = myHolder.itemView.context.resources.newTheme().apply {
            applyStyle(R.style.ICON_PDF, false)
        }

        myHolder.ivImage.setImageDrawable(
            ResourcesCompat.getDrawable(
                myHolder.itemView.context.resources,
                R.drawable.ic_icon_doc_uploaded,
                pdfThemedContext
            )
        )
        if (item.isDeleteMode)
            myHolder.imgvDelete.setVisible()
        else
            myHolder.imgvDelete.setGone()

        applyThemedImage(myHolder.ivArrow.context, myHolder.ivArrow)

        // Only the last row hides its divider: with three items, position 2 has none and positions
        // 0 and 1 show one.
        if ((prescriptionList.size - 1) == position) myHolder.vwDivider.setGone()
        else myHolder.vwDivider.setVisible()
    }

    override fun getItemCount(): Int {
        return prescriptionList.size
    }

    /**
     * Class to render the prescription list details item.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
        val ivArrow: ImageView = itemView.findViewById(R.id.ivArrow)
        val titleText: TextView = itemView.findViewById(R.id.titleText)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val vwDivider: View = itemView.findViewById(R.id.vwDivider)
        val imgvDelete: ImageView = itemView.findViewById(R.id.imgv_delete)
        private val srLayout: SwipeRevealLayout = itemView.findViewById(R.id.sr_layout)
        private val deleteAction: ConstraintLayout = itemView.findViewById(R.id.delete_action)

        private val cnslSwipeMain: ConstraintLayout = itemView.findViewById(R.id.cnslSwipeMain)
        init {
            cnslSwipeMain.setOnClickListener(this)
            deleteAction.setOnClickListener(this)
            imgvDelete.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition can be -1 while a row is being removed, and the list lookup then
            // throws. The catch ignores that and any other failure, including a context that is
            // not an Activity, so the tap does nothing.
            try {
                val clickedId = v?.id
                if (clickedId != null && clickedId == cnslSwipeMain.id) {
                    val intent = UploadPrescriptionActivity.newIntent(
                        itemView.context,
                        prescriptionList[adapterPosition].trackId
                    )
                    (itemView.context as Activity).startActivityForResult(intent, 0)
                } else if (clickedId != null && clickedId == deleteAction.id) {
                    // The delete action calls setRevealed(true) before notifying the listener,
                    // while the delete icon notifies it directly.
                    srLayout.setRevealed(true)
                    listener.onDeleteClick(adapterPosition, prescriptionList[adapterPosition])
                } else if (clickedId != null && clickedId == imgvDelete.id) {
                    listener.onDeleteClick(adapterPosition, prescriptionList[adapterPosition])
                }
            } catch (ex: Exception) {
            }
        }
    }
}

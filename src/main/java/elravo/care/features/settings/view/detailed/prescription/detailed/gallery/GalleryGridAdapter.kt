/*
 * Shows image files in a grid where tapping a card toggles its checked state. Checked cards shrink
 * to a 95dp square and show an overlay and spacer. Unchecked cards fill the width at 112dp tall.
 * Each layout change also keeps the caller's shared locationList in step. checkedCount changes on
 * every toggle and deletion and is reported to selectionListener. deleteCheckedFiles removes
 * checked items from both the list and the disk, and clearSelection unchecks everything without
 * deleting. Glide loads each image while the view stays hidden, and the view is shown only once
 * the load succeeds.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.gallery

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.listener.ItemSelectedListener
import elravo.care.features.settings.view.detailed.prescription.listener.showPreviewListener
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

/**
 * list and locationList are mutated in place, so the caller's own ArrayList instances see every
 * add and remove. checkedCount starts from the caller's value and is only ever adjusted relative
 * to it.
 */
class GalleryGridAdapter(
    private val list: ArrayList<FileItem>,
    private val locationList: ArrayList<String>,
    private val selectionListener: ItemSelectedListener,
    private val showPreviewListener: showPreviewListener,
    private var checkedCount: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        val ivGrid: ImageView = itemView.findViewById(R.id.ivGrid)
        val cvOtherItem: CardView = itemView.findViewById(R.id.cvOtherItem)
        val clChecked: ConstraintLayout = itemView.findViewById(R.id.clChecked)
        val vwSpace: View = itemView.findViewById(R.id.vwSpace)
    }

    // Converts a dp value to pixels for this view's display.
    private fun View.resolveDimension(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Switches a holder to the checked look and records the item's location. As an example, on a
     * display with density 2.0, 95dp resolves to 190px for both sides.
     */
    private fun applyCheckedLayout(
        holder: ViewHolder,
        item: FileItem,
    ) {
        val layoutParams: ViewGroup.LayoutParams = holder.cvOtherItem.layoutParams
        layoutParams.height = holder.itemView.resolveDimension(95f).toInt()
        layoutParams.width = holder.itemView.resolveDimension(95f).toInt()
        holder.cvOtherItem.layoutParams = layoutParams
        holder.clChecked.setVisible()
        holder.vwSpace.setVisible()
        // Items are rebound as the user scrolls, so this guard keeps a checked item from being
        // added to locationList a second time.
        if (!locationList.contains(item.location)) {
            locationList.add(item.location)
        }
    }

    /**
     * Switches a holder to the unchecked look. The width is set to MATCH_PARENT and only the
     * height is converted from dp.
     */
    private fun applyUncheckedLayout(
        holder: ViewHolder,
        item: FileItem,
    ) {
        val layoutParams: ViewGroup.LayoutParams = holder.cvOtherItem.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = holder.itemView.resolveDimension(112f).toInt()
        holder.cvOtherItem.layoutParams = layoutParams
        holder.clChecked.setGone()
        holder.vwSpace.setGone()
        // indexOf plus removeAt drops only the first matching entry. Any duplicates added
        // elsewhere would remain.
        if (locationList.contains(item.location)) {
            val position: Int = locationList.indexOf(item.location)
            locationList.removeAt(position)
        }
    }

    /**
     * Works in two passes. Removing from list inside the first loop would throw
     * ConcurrentModificationException. The count drops once per checked item, so with checkedCount
     * 3 and two checked items the listener receives 1.
     */
    fun deleteCheckedFiles() {
        val itemsToRemove = ArrayList<FileItem>()
        for (item: FileItem in list) {
            if (item.checked) {
                itemsToRemove.add(item)
                checkedCount--
            }
        }
        for (item in itemsToRemove) {
            locationList.remove(item.location)
            // A file is deleted only when its location exists on disk. Missing paths are still
            // removed from both lists.
            if (File(item.location).exists()) {
                File(item.location).delete()
            }
        }
        list.removeAll(itemsToRemove)
        selectionListener.onItemSelected(checkedCount)
        notifyDataSetChanged()
    }

    /**
     * Flags, locationList entries and the count reset here.
     */
    fun clearSelection() {
        // The location of every item is removed, not only the checked ones. Each remove call drops
        // just one matching entry.
        for (item in list) {
            locationList.remove(item.location)
            item.checked = false
        }
        checkedCount = 0
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The layout is chosen again on every bind because holders are recycled. A holder that
        // last showed a checked item must be reset.
        val item: FileItem = list[position]
        if (item.checked) {
            // The cast relies on every holder coming from onCreateViewHolder, which always creates
            // this inner ViewHolder.
            applyCheckedLayout(holder as ViewHolder, item)
        } else {
            applyUncheckedLayout(holder as ViewHolder, item)
        }
        // The image is hidden before loading so a recycled holder never shows the previous item's
        // picture. It is made visible only in onResourceReady, so after a failed load it stays
        // invisible.
        holder.ivGrid.setInvisible()
        Glide
            .with(holder.itemView.context)
            .load(item.location)
            .listener(
                object : RequestListener<Drawable> {
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean,
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        holder.ivGrid.setVisible()
                        // Returning false lets Glide still set the drawable into ivGrid itself.
                        return false
                    }
                },
            ).into(holder.ivGrid)
        // The listener captures this bind's item. A later bind of the same holder replaces it with
        // the new item.
        holder.cvOtherItem.setOnClickListener {
            item.toggleItemChecked(this, holder)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.item_image_vertical, false))
    }

    override fun getItemCount(): Int = list.size

    companion object {
        /**
         * Flips the flag, adjusts the adapter's count and restyles the tapped holder directly,
         * with no notify call. It then reports the new count. For example, tapping an unchecked
         * card with a count of 2 sends 3.
         */
        internal fun FileItem.toggleItemChecked(
            adapter: GalleryGridAdapter,
            holder: ViewHolder,
        ) {
            if (checked) {
                checked = false
                adapter.checkedCount--
                adapter.applyUncheckedLayout(holder, this)
            } else {
                checked = true
                adapter.checkedCount++
                adapter.applyCheckedLayout(holder, this)
            }
            adapter.selectionListener.onItemSelected(adapter.checkedCount)
        }
    }
}

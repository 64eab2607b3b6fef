/*
 * Shows image files in the same card layout as the selectable grid, but with no click handling.
 * The overlay and spacer are always hidden. An item's checked flag still sets the card size: 95dp
 * square when checked, or full width and 112dp tall otherwise. Binding also adds or removes the
 * item's location in the shared locationList. Because of this, locationList changes only as items
 * are bound on screen. Glide loads each image and reveals the view only after a successful load.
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
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.listener.ItemSelectedListener
import elravo.care.features.settings.view.detailed.prescription.listener.showPreviewListener
import elravo.care.utils.inflateLayout
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

class GallerySelectedGridAdapter(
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

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Smart-casts the holder for the rest of the method. This works because onCreateViewHolder
        // only ever returns this inner ViewHolder.
        holder as ViewHolder
        val item: FileItem = list[position]
        // Both views are hidden whatever the checked state, so no check overlay is ever drawn in
        // this grid.
        holder.clChecked.visibility = View.GONE
        holder.vwSpace.visibility = View.GONE
        if (item.checked) {
            val layoutParams: ViewGroup.LayoutParams = holder.cvOtherItem.layoutParams
            layoutParams.height = holder.itemView.resolveDimension(95f).toInt()
            layoutParams.width = holder.itemView.resolveDimension(95f).toInt()
            holder.cvOtherItem.layoutParams = layoutParams
            // Guards against duplicates when the same checked item is bound again after scrolling.
            if (!locationList.contains(item.location)) {
                locationList.add(item.location)
            }
        } else {
            val layoutParams: ViewGroup.LayoutParams = holder.cvOtherItem.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = holder.itemView.resolveDimension(112f).toInt()
            holder.cvOtherItem.layoutParams = layoutParams
            // Only the first matching location is removed.
            if (locationList.contains(item.location)) {
                val position1: Int = locationList.indexOf(item.location)
                locationList.removeAt(position1)
            }
        }
        // The image stays hidden until Glide reports it ready. A recycled card therefore never
        // shows a stale picture, and a failed load leaves it blank.
        holder.ivGrid.setInvisible()
        Glide
            .with(holder.itemView.context)
            .load(item.location)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean,
                    ): Boolean = false

                    // Returning false lets Glide put the drawable into ivGrid as usual. This
                    // callback only toggles visibility.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        holder.ivGrid.setVisible()
                        return false
                    }
                },
            ).into(holder.ivGrid)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Uses the same layout as GalleryGridAdapter, so the view ids looked up in ViewHolder
        // match.
        val view: View =
            parent.inflateLayout(R.layout.item_image_vertical, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = list.size
}

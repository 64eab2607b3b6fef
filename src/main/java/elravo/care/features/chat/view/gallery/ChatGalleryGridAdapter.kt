/*
 * Renders gallery items as grid cells and reports taps to a GallerySelectedListener. It keeps its
 * own list, filled in init and replaced whole by updateItems, and never changes an item's checked
 * flag itself. A tap asks the listener for the opposite of the bound flag, and the listener then
 * supplies a new list through updateItems. Checked cells shrink to 95dp squares with the overlay
 * shown; unchecked cells fill the column width at 112dp high.
 */
package elravo.care.features.chat.view.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.utilities.loadThumbnail
import elravo.care.utils.dpToPx
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class ChatGalleryGridAdapter(
    fileList: List<GalleryFileItem>,
    gallerySelectListener: GallerySelectedListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own list, so later changes to the caller's list are not shown until
     * updateItems is called.
     */
    private val fileItemList = mutableListOf<GalleryFileItem>()
    private var gallerySelectedListener: GallerySelectedListener? = null

    init {
        fileItemList.addAll(fileList)
        gallerySelectedListener = gallerySelectListener
        // Stable ids are the positions (see getItemId), so an id stays with its slot rather than
        // with the file.
        setHasStableIds(true)
    }

    fun updateItems(fileList: List<GalleryFileItem>) {
        fileItemList.clear()
        fileItemList.addAll(fileList)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position has its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * An empty list gives a count of 0.
     */
    override fun getItemCount(): Int = if (fileItemList.size > 0) fileItemList.size else 0

    class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imvPhoto = view.findViewById<ImageView>(R.id.imvPhoto)
        private val imvChatVideoPlay = view.findViewById<ImageView>(R.id.imvChatVideoPlay)
        private val cvItem = view.findViewById<CardView>(R.id.cvItem)
        private val layChecked = view.findViewById<ConstraintLayout>(R.id.layChecked)
        private val space = view.findViewById<View>(R.id.space)

        fun bind(
            item: GalleryFileItem,
            listener: GallerySelectedListener?,
        ) {
            // The thumbnail is loaded from the file path on every bind.
            loadThumbnail(imvPhoto, item.location)
            if (item.mediaType == "video") {
                imvChatVideoPlay.setVisible()
            } else {
                imvChatVideoPlay.setGone()
            }

            // Both branches set size and visibility, because the same holder is rebound when an
            // item's checked state flips.
            if (item.isChecked) {
                val layoutParams = cvItem.layoutParams
                layoutParams.height = dpToPx(itemView.context, 95f).toInt()
                layoutParams.width = dpToPx(itemView.context, 95f).toInt()
                cvItem.layoutParams = layoutParams
                layChecked.setVisible()
                space.setVisible()
            } else {
                val layoutParams = cvItem.layoutParams
                layoutParams.height = dpToPx(itemView.context, 112f).toInt()
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                cvItem.layoutParams = layoutParams
                layChecked.setGone()
                space.setGone()
            }
            // The listener gets the item as it was bound, together with the negated flag; for
            // example, tapping an unchecked cell sends true.
            cvItem.setOnClickListener { listener?.onItemSelected(item, !item.isChecked) }
        }
    }

    /**
     * The cast holds because onCreateViewHolder creates only GalleryViewHolder instances.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as GalleryViewHolder).bind(fileItemList[position], gallerySelectedListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_gallery_chat, parent, false)
        return GalleryViewHolder(view)
    }
}

/*
 * Drives a RecyclerView strip with an "add" tile at position 0, followed by one media tile for
 * each GalleryPreview in fileList. Items come in through the constructor or setFileList, and
 * onCreateViewHolder and onBindViewHolder then choose a header or media holder by view type.
 * Tapping the add tile calls onAddClicked, and tapping a media tile goes to the selected listener
 * through GalleryStripClickListener. The remove icon asks the add listener to confirm deletion by
 * file index. Each media tile's adapter position is one higher than its index in fileList.
 */
package elravo.care.features.diary.view.infusionsite.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.chat.data.GalleryPreview
import elravo.care.features.chat.utilities.loadBitmapInto
import elravo.care.features.chat.utilities.loadThumbnail
import elravo.care.features.chat.view.preview.GalleryStripClickListener
import elravo.care.features.chat.view.preview.GalleryStripSelectedListener
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteGalleryPreviewFragment
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * The add listener parameter is typed as the fragment but stored as the nested
 * GalleryStripAddListener, so that fragment has to implement this interface.
 */
class InfusionSiteGalleryPreviewStripAdapter(
    imgPathList: List<GalleryPreview>,
    galleryStripSelectedListener: GalleryStripSelectedListener,
    galleryStripAddListener: InfusionSiteGalleryPreviewFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter's own list of previews, filled by addAll, so the caller's list is not held
     * here; later changes reach the strip only through setFileList.
     */
    private val fileList: MutableList<GalleryPreview> = mutableListOf()
    private var selectedListener: GalleryStripSelectedListener? = null
    private var addListener: GalleryStripAddListener? = null

    init {
        fileList.addAll(imgPathList)
        selectedListener = galleryStripSelectedListener
        addListener = galleryStripAddListener
        // Stable ids come from getItemId, which returns the position itself.
        setHasStableIds(true)
    }

    /**
     * Replaces every preview at once; notifyDataSetChanged rebinds all tiles, including the add
     * tile.
     */
    fun setFileList(fileList: List<GalleryPreview>) {
        this.fileList.clear()
        this.fileList.addAll(fileList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With three previews the count is 4: position 0 is the add tile and positions 1 to 3 show
        // fileList[0] to fileList[2]; with no previews only the add tile remains.
        return if (fileList.size > 0) 1 + fileList.size else 1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder.itemViewType) {
            VIEW_TYPE_ADD -> {
                holder as InfusionSiteGalleryPreviewStripAdapter.HeaderViewHolder
                holder.bind(addListener)
            }
            VIEW_TYPE_DEFAULT -> {
                holder as InfusionSiteGalleryPreviewStripAdapter.NormalViewHolder
                // Position 0 always has VIEW_TYPE_ADD, so every position reaching here is at least
                // 1 and position - 1 is a valid fileList index.
                holder.bind(
                    galleryPreview = fileList[position - 1],
                    position = position,
                    listener = selectedListener
                )
            }
            else -> {
                holder as InfusionSiteGalleryPreviewStripAdapter.NormalViewHolder
                holder.bind(
                    galleryPreview = fileList[position - 1],
                    position = position,
                    listener = selectedListener,
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ADD) {
            HeaderViewHolder(
                parent.inflateLayout(R.layout.item_preview_gallery_strip_add, false)
            )
        } else {
            NormalViewHolder(
                parent.inflateLayout(R.layout.item_preview_gallery_strip_media, false)
            )
        }
    }

    /**
     * An id matches a slot, not a file, so after a removal the file that moves into a slot takes
     * over that slot's id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // The first position always holds the "add" tile, media items follow it
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_ADD else VIEW_TYPE_DEFAULT
    }

    /**
     * onAddClicked is called from the add tile, and confirmDelete receives a fileList index, not
     * an adapter position.
     */
    interface GalleryStripAddListener {
        fun onAddClicked()
        fun confirmDelete(index: Int)
    }

    inner class NormalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val cvNormalPreview = view.findViewById<CardView>(R.id.cvNormalPreview)
        private val cvSelectedPreview = view.findViewById<CardView>(R.id.cvSelectedPreview)
        private val imvNormalPreview = view.findViewById<ImageView>(R.id.imvNormalPreview)
        private val imvSelectedPreview = view.findViewById<ImageView>(R.id.imvSelectedPreview)
        private val imvVideoPlayButton = view.findViewById<ImageView>(R.id.imvVideoPlayButton)
        private val imvSelectedVideoPlayButton =
            view.findViewById<ImageView>(R.id.imvSelectedVideoPlayButton)
        private val ivRemoveImage = view.findViewById<ImageView>(R.id.ivRemoveImage)

        @Suppress("NestedBlockDepth")
        fun bind(
            galleryPreview: GalleryPreview,
            position: Int,
            listener: GalleryStripSelectedListener?
        ) {
            // PDFs get a bitmap only when pdfThumb is set; every other media type is loaded from
            // the file location.
            if (galleryPreview.file.mediaType == "pdf") {
                if (galleryPreview.pdfThumb != null) {
                    galleryPreview.pdfThumb?.let { loadBitmapInto(imvNormalPreview, it) }
                    galleryPreview.pdfThumb?.let { loadBitmapInto(imvSelectedPreview, it) }
                }
            } else {
                // The normal and the selected image are both loaded, so a change of selection only
                // has to swap card visibility.
                loadThumbnail(imvNormalPreview, galleryPreview.file.location)
                loadThumbnail(imvSelectedPreview, galleryPreview.file.location)
            }
            // Only the "video" media type shows the play icon, on both cards.
            if (galleryPreview.file.mediaType == "video") {
                imvVideoPlayButton.setVisible()
                imvSelectedVideoPlayButton.setVisible()
            } else {
                imvVideoPlayButton.setGone()
                imvSelectedVideoPlayButton.setGone()
            }
            // isSelected decides which of the two cards is visible; the other is set to gone.
            if (galleryPreview.isSelected) {
                cvSelectedPreview.setVisible()
                cvNormalPreview.setGone()
            } else {
                cvNormalPreview.setVisible()
                cvSelectedPreview.setGone()
            }

            // The position passed here still includes the add-tile offset, unlike the index given
            // to confirmDelete.
            itemView.setOnClickListener(
                GalleryStripClickListener(
                    listener,
                    position,
                    1
                )
            )

            // bindingAdapterPosition is read when the icon is tapped, so it gives the tile's
            // current slot; for example, slot 2 yields confirmDelete(1), the second preview.
            ivRemoveImage.setOnClickListener {
                // Media items are shifted by one because of the leading "add" tile
                addListener?.confirmDelete(bindingAdapterPosition - 1)
            }
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val cvAdd: CardView = view.findViewById(R.id.cvAdd)

        fun bind(listener: GalleryStripAddListener?) {
            // If the listener is null, tapping the add tile does nothing.
            cvAdd.setOnClickListener { listener?.onAddClicked() }
        }
    }

    companion object {
        private const val VIEW_TYPE_ADD = 1
        private const val VIEW_TYPE_DEFAULT = 2
    }
}

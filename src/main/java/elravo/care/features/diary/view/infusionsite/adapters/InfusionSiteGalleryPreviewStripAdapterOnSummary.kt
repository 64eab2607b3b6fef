/*
 * Shows GalleryPreview media tiles for a summary screen, one tile per entry and no add tile, so
 * adapter positions equal fileList indexes. Data comes from the constructor or setFileList, which
 * replaces the list and rebinds everything. getItemViewType always returns VIEW_TYPE_DEFAULT, so
 * onCreateViewHolder builds only NormalViewHolder from the summary media layout. Each tile shows
 * its selected card and sends taps to the selected listener through GalleryStripClickListener.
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
import elravo.care.features.chat.view.preview.GalleryStripAddClickListener
import elravo.care.features.chat.view.preview.GalleryStripAddListener
import elravo.care.features.chat.view.preview.GalleryStripClickListener
import elravo.care.features.chat.view.preview.GalleryStripSelectedListener
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class InfusionSiteGalleryPreviewStripAdapterOnSummary(
    imgPathList: List<GalleryPreview>,
    selectedListener: GalleryStripSelectedListener,
    addListener: GalleryStripAddListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets its own copy of the previews through addAll; it changes only through setFileList.
     */
    private val fileList: MutableList<GalleryPreview> = mutableListOf()
    private var selectedListener: GalleryStripSelectedListener? = null
    private var addListener: GalleryStripAddListener? = null

    init {
        fileList.addAll(imgPathList)
        this.selectedListener = selectedListener
        this.addListener = addListener
        setHasStableIds(true)
    }

    /**
     * Clears the list and fills it from the new one, then notifyDataSetChanged rebinds every tile.
     */
    fun setFileList(list: List<GalleryPreview>) {
        fileList.clear()
        fileList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder.itemViewType) {
            VIEW_TYPE_ADD -> {
                holder as HeaderViewHolder
                holder.bind(addListener)
            }
            VIEW_TYPE_DEFAULT -> {
                holder as NormalViewHolder
                // No offset is applied here: position 0 shows fileList[0], the first preview.
                holder.bind(
                    galleryPreview = fileList[position],
                    position = position,
                    listener = selectedListener
                )
            }
            else -> {
                holder as NormalViewHolder
                holder.bind(
                    galleryPreview = fileList[position],
                    position = position,
                    listener = selectedListener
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
                parent.inflateLayout(R.layout.item_preview_gallery_strip_media_summary, false)
            )
        }
    }

    /**
     * An empty list shows no tiles at all, because no add tile is counted.
     */
    override fun getItemCount(): Int {
        return fileList.size
    }

    /**
     * As the stable id is the position, ids follow slots rather than particular files.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // The summary strip shows media items only, without an "add" tile
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_DEFAULT
    }

    inner class NormalViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val cvNormalPreview = view.findViewById<CardView>(R.id.cvNormalPreview)
        private val cvSelectedPreview = view.findViewById<CardView>(R.id.cvSelectedPreview)
        private val imvNormalPreview = view.findViewById<ImageView>(R.id.imvNormalPreview)
        private val imvSelectedPreview = view.findViewById<ImageView>(R.id.imvSelectedPreview)
        private val imvVideoPlayButton = view.findViewById<ImageView>(R.id.imvVideoPlayButton)
        private val imvSelectedVideoPlayButton =
            view.findViewById<ImageView>(R.id.imvSelectedVideoPlayButton)

        fun bind(
            galleryPreview: GalleryPreview,
            position: Int,
            listener: GalleryStripSelectedListener?
        ) {
            // PDFs show pdfThumb only when it is set, and other media load a thumbnail from the
            // file location; both cards get the same image.
            if (galleryPreview.file.mediaType == "pdf") {
                if (galleryPreview.pdfThumb != null) {
                    galleryPreview.pdfThumb?.let { loadBitmapInto(imvNormalPreview, it) }
                    galleryPreview.pdfThumb?.let { loadBitmapInto(imvSelectedPreview, it) }
                }
            } else {
                loadThumbnail(imvNormalPreview, galleryPreview.file.location)
                loadThumbnail(imvSelectedPreview, galleryPreview.file.location)
            }
            // Only the "video" media type shows the play icon on both cards.
            if (galleryPreview.file.mediaType == "video") {
                imvVideoPlayButton.setVisible()
                imvSelectedVideoPlayButton.setVisible()
            } else {
                imvVideoPlayButton.setGone()
                imvSelectedVideoPlayButton.setGone()
            }
            // The selected card is shown whatever the value of isSelected.
            cvSelectedPreview.setVisible()
            cvNormalPreview.setGone()
            // The position given to the click listener is the fileList index itself, because this
            // strip has no leading tile.
            itemView.setOnClickListener(GalleryStripClickListener(listener, position, 2))
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val cvAdd: CardView = view.findViewById(R.id.cvAdd)

        fun bind(listener: GalleryStripAddListener?) {
            // The add click is wrapped in GalleryStripAddClickListener along with the constant 1.
            cvAdd.setOnClickListener(GalleryStripAddClickListener(listener, 1))
        }
    }

    companion object {
        /**
         * These values are compared against holder.itemViewType and the viewType in
         * onCreateViewHolder.
         */
        private const val VIEW_TYPE_ADD = 1
        private const val VIEW_TYPE_DEFAULT = 2
    }
}

/*
 * Shows an add button followed by one preview per file in a strip. Position 0 is a
 * HeaderViewHolder, and every later position p binds fileList[p - 1] in a NormalViewHolder. View
 * types 1 and 2 keep the two layouts apart from onCreateViewHolder through onBindViewHolder.
 * updateFileList swaps the whole list and redraws. Selection state is read from each
 * GalleryPreview, and taps only notify the listeners, which must supply a new list for the strip
 * to change.
 */
package elravo.care.features.chat.view.preview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.chat.data.GalleryPreview
import elravo.care.features.chat.utilities.loadBitmapInto
import elravo.care.features.chat.utilities.loadThumbnail
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class ChatGalleryPreviewStripAdapter(
    imgPathList: List<GalleryPreview>,
    galleryStripSelectedListener: GalleryStripSelectedListener,
    galleryStripAddListener: GalleryStripAddListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Seeded from the constructor list in init, then replaced wholesale by updateFileList.
   */
  private val fileList = mutableListOf<GalleryPreview>()
  /**
   * Nullable, but init assigns both listeners from the non-null constructor arguments.
   */
  private var selectedListener: GalleryStripSelectedListener? = null
  private var addListener: GalleryStripAddListener? = null

  fun updateFileList(fileList: List<GalleryPreview>) {
    this.fileList.clear()
    this.fileList.addAll(fileList)
    notifyDataSetChanged()
  }

  init {
    this.fileList.addAll(imgPathList)
    this.selectedListener = galleryStripSelectedListener
    this.addListener = galleryStripAddListener
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    // One extra slot for the header, so 3 previews give 4 items; an empty list still gives 1, so
    // the add button always shows.
    return when (fileList.size > 0) {
      true -> 1 + fileList.size
      false -> 1
    }
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getItemViewType(position: Int): Int {
    // Only position 0 is type 1 (the header); every other position is type 2.
    return when (position == 0) {
      true -> 1
      false -> 2
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder.itemViewType) {
      1 -> {
        (holder as HeaderViewHolder).bindAddButton(addListener)
      }
      // Subtracts 1 to skip the header, so position 1 binds fileList[0].
      2 -> {
        (holder as NormalViewHolder).bindPreview(
            galleryPreview = fileList[position - 1],
            position = position,
            listener = selectedListener,
        )
      }
      else -> {
        (holder as NormalViewHolder).bindPreview(
            galleryPreview = fileList[position - 1],
            position = position,
            listener = selectedListener,
        )
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Inflates the header layout only for type 1; any other type gets the preview layout.
    return when (viewType == 1) {
      true -> HeaderViewHolder(parent.inflateLayout(R.layout.header_gallery_preview, false))
      false -> NormalViewHolder(parent.inflateLayout(R.layout.item_gallery_preview, false))
    }
  }

  inner class NormalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val cvNormalPreview: CardView = view.findViewById(R.id.cvNormalPreview)
    private val cvSelectedPreview: CardView = view.findViewById(R.id.cvSelectedPreview)
    private val imvNormalPreview: ImageView = view.findViewById(R.id.imvNormalPreview)
    private val imvSelectedPreview: ImageView = view.findViewById(R.id.imvSelectedPreview)
    private val imvVideoPlayButton: ImageView = view.findViewById(R.id.imvVideoPlayButton)
    private val imvSelectedVideoPlayButton: ImageView = view.findViewById(R.id.imvSelectedVideoPlayButton)

    /**
     * Loads the same image into both the normal and the selected card, so a change of selection
     * only swaps which card is visible.
     */
    fun bindPreview(
        galleryPreview: GalleryPreview,
        position: Int,
        listener: GalleryStripSelectedListener?,
    ) {
      // loading thumbnail for relevant media type
      if (galleryPreview.file.mediaType == "pdf") {
        // A pdf with a null pdfThumb loads nothing, leaving both image views as they were.
        galleryPreview.pdfThumb?.let {
          loadBitmapInto(imvNormalPreview, it)
          loadBitmapInto(imvSelectedPreview, it)
        }
      } else {
        loadThumbnail(imvNormalPreview, galleryPreview.file.location)
        loadThumbnail(imvSelectedPreview, galleryPreview.file.location)
      }
      // play button shown for only video media type
      if (galleryPreview.file.mediaType == "video") {
        imvVideoPlayButton.setVisible()
        imvSelectedVideoPlayButton.setVisible()
      } else {
        imvVideoPlayButton.setGone()
        imvSelectedVideoPlayButton.setGone()
      }
      // gallery selection view
      if (galleryPreview.isSelected) {
        cvSelectedPreview.setVisible()
        cvNormalPreview.setGone()
      } else {
        cvNormalPreview.setVisible()
        cvSelectedPreview.setGone()
      }
      // Reports the adapter position, header included, captured at bind time; tapping the first
      // preview sends 1, not 0.
      itemView.setOnClickListener { listener?.onStripSelected(position) }
    }
  }

  inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val cvAdd: CardView = view.findViewById(R.id.cvAdd)

    /**
     * The header holds no data; binding only wires the add card's tap to the listener.
     */
    fun bindAddButton(listener: GalleryStripAddListener?) {
      cvAdd.setOnClickListener { listener?.onAddClicked() }
    }
  }
}

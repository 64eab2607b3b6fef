/*
 * Shows chat gallery files as grid cells. updateFileList replaces the held list and redraws, and
 * GalleryViewHolder binds each cell from the file at its position. Binding picks which photo, play
 * icon and PDF views show by mediaType, loads a thumbnail, and sizes the card by whether the file
 * is checked. Taps do not change anything here: they go to the GallerySelectedListener with the
 * wanted new checked state, so a change only shows after the caller passes an updated list back
 * in.
 */
package elravo.care.features.chat.view.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import elravo.care.R
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.utilities.loadThumbnail
import elravo.care.features.chat.view.gallery.GallerySelectedListener
import elravo.care.utils.resolveDimension
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class ChatMediaGridAdapter(gallerySelectListener: GallerySelectedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Backing list owned by the adapter, filled only by copying elements from the list handed to
   * updateFileList.
   */
  private val fileItemList = mutableListOf<GalleryFileItem>()
  private var gallerySelectedListener = gallerySelectListener

  init {
    notifyDataSetChanged()
  }

  /**
   * Replaces every item rather than diffing, so all visible cells are rebound; an empty list
   * leaves the grid with zero cells.
   */
  fun updateFileList(fileList: List<GalleryFileItem>) {
    fileItemList.clear()
    fileItemList.addAll(fileList)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    // Both branches give the list size, so an empty list yields 0.
    return when (fileItemList.size > 0) {
      true -> fileItemList.size
      false -> 0
    }
  }

  /**
   * Ids are the position, so an id follows the slot, not the file, when the list changes.
   */
  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getItemViewType(position: Int): Int {
    return position
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as GalleryViewHolder).bindItem(fileItemList[position], gallerySelectedListener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return GalleryViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_media_chat, parent, false),
    )
  }

  inner class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val imvPhoto: ImageView = view.findViewById(R.id.imvPhoto)
    private val imvChatVideoPlay: ImageView = view.findViewById(R.id.imvChatVideoPlay)
    private val cvItem: CardView = view.findViewById(R.id.cvItem)
    private val layMediaItem: ConstraintLayout = view.findViewById(R.id.layMediaItem)
    private val layChecked: ConstraintLayout = view.findViewById(R.id.layChecked)
    private val space: View = view.findViewById(R.id.space)
    private val imvPdfThumb: ImageView = view.findViewById(R.id.imvPdfThumb)
    private val txvPdfTitle: TextView = view.findViewById(R.id.txvPdfTitle)
    private val txvPdf: TextView = view.findViewById(R.id.txvPdf)

    /**
     * Sets the visibility of every part on each bind so nothing carries over from an earlier bind;
     * a mediaType other than image, video or pdf leaves the visibilities as earlier binds set
     * them.
     */
    fun bindItem(chatImageItem: GalleryFileItem, listener: GallerySelectedListener?) {
      when (chatImageItem.mediaType) {
        "image" -> {
          layMediaItem.setBackgroundResource(R.color.drawable_gallery_grid_item)
          imvPhoto.setVisible()
          imvChatVideoPlay.setGone()
          imvPdfThumb.setGone()
          txvPdfTitle.setGone()
          txvPdf.setGone()
        }
        "video" -> {
          layMediaItem.setBackgroundResource(R.color.drawable_gallery_grid_item)
          imvPhoto.setVisible()
          imvChatVideoPlay.setVisible()
          imvPdfThumb.setGone()
          txvPdfTitle.setGone()
          txvPdf.setGone()
        }
        "pdf" -> {
          layMediaItem.setBackgroundResource(R.color.drawable_pdf_chat_item)
          imvPhoto.setGone()
          imvChatVideoPlay.setGone()
          imvPdfThumb.setVisible()
          txvPdfTitle.setVisible()
          txvPdf.setVisible()
        }
      }
      // The thumbnail and title are set for every type, even into views hidden for that type; for
      // example, a pdf still loads into the hidden imvPhoto.
      loadThumbnail(imvPhoto, chatImageItem.location)
      txvPdfTitle.text = chatImageItem.name
      // Checked cells take the resolveDimension value for 95f on both sides and show the check
      // overlay and spacer; unchecked cells take the 112f height and full width.
      when (chatImageItem.isChecked) {
        true -> {
          val params = cvItem.layoutParams
          params.height = itemView.context.resolveDimension(95f).toInt()
          params.width = itemView.context.resolveDimension(95f).toInt()
          cvItem.layoutParams = params
          layChecked.setVisible()
          space.setVisible()
        }
        false -> {
          val params = cvItem.layoutParams
          params.height = itemView.context.resolveDimension(112f).toInt()
          // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the card fills the cell width.
          params.width = -1
          cvItem.layoutParams = params
          layChecked.setGone()
          space.setGone()
        }
      }
      // Sends the negated flag, so tapping an unchecked file reports true and the listener must
      // store the new state.
      cvItem.setOnClickListener { listener?.onItemSelected(chatImageItem, !chatImageItem.isChecked) }
    }
  }
}

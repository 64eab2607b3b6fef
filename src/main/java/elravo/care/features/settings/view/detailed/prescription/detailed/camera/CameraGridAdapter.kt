/*
 * Shows a grid of image files headed by a camera tile and lets the user check images and delete
 * them. Adapter position 0 is the header, whose tap only calls cameraOpenListener; every later
 * position shows list[position - 1], loaded by Glide. Selection is kept in two places that must
 * agree: each FileItem's checked flag and the shared checkedCount, which decides whether a tap
 * toggles an item or asks for a preview. Changes to the count go to selectionListener.
 * deleteSelected and clearSelection change the caller's list in place and then rebind every row.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.camera

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.listener.ItemSelectedListener
import elravo.care.features.settings.view.detailed.prescription.listener.OnDeleteSeletedListener
import elravo.care.features.settings.view.detailed.prescription.listener.OpenCameraListener
import elravo.care.features.settings.view.detailed.prescription.listener.showPreviewListener
import elravo.care.utils.dpToPx
import elravo.care.utils.inflateLayout
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

class CameraGridAdapter(
  private val mContext: Context,
  private val list: ArrayList<FileItem>,
  internal val cameraOpenListener: OpenCameraListener,
  private val selectionListener: ItemSelectedListener,
  private val deleteSeletedListener: OnDeleteSeletedListener,
  private val showPreviewListener: showPreviewListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * View type codes from getItemViewType, tested in onCreateViewHolder: 1 for adapter position 0,
   * 2 for every other position.
   */
  private val ITEM_VIEW_TYPE_HEADER = 1
  private val ITEM_VIEW_TYPE_ITEM = 2
  /**
   * Number of checked items. Above zero, taps toggle selection. At zero, taps open a preview and a
   * long click starts selection.
   */
  private var checkedCount = 0

  /**
   * Gives one card the checked look: it shrinks from full width and dp_112 high to a fixed 95dp
   * square and shows the overlay and spacer. It increments checkedCount but does not set
   * item.checked, so callers set the flag themselves.
   */
  private fun checkItem(holder: OtherItemViewHolder) {
    checkedCount++
    val height: Int = dpToPx(mContext, 95f).toInt()
    val width: Int = dpToPx(mContext, 95f).toInt()
    val params = holder.cvOtherItem.layoutParams
    params.height = height
    params.width = width
    holder.cvOtherItem.layoutParams = params
    holder.clChecked.setVisible()
    holder.vwSpace.setVisible()
  }

  /**
   * Checked items are collected first so the list is not changed while it is being iterated. The
   * count drops once per match, for example from 3 to 0 when three are checked.
   */
  fun deleteSelected() {
    val removeList = ArrayList<FileItem>()
    for (item in list) {
      if (item.checked) {
        removeList.add(item)
        checkedCount--
      }
    }
    // Each file is deleted from disk before its entry leaves the list. A missing file is skipped,
    // and the result of delete() is not checked.
    for (item in removeList) {
      if (File(item.location).exists()) {
        File(item.location).delete()
      }
    }
    // The new count is reported before the rows are rebound, and the delete listener is called
    // last, when the list is already shorter.
    list.removeAll(removeList)
    selectionListener.onItemSelected(checkedCount)
    notifyDataSetChanged()
    deleteSeletedListener.onDeleteSelected()
  }

  /**
   * Resets every flag and the count to zero, then rebinds all rows so each card goes back to full
   * size. selectionListener is not called here.
   */
  fun clearSelection() {
    for (item in list) {
      item.checked = false
    }
    checkedCount = 0
    notifyDataSetChanged()
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == 0) ITEM_VIEW_TYPE_HEADER else ITEM_VIEW_TYPE_ITEM
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val height: Int
    if (holder is HeaderViewHolder) {
      // The header card is full width and dp_112 high, the same size as an unchecked image card.
      height = holder.itemView.context.resources.getDimension(R.dimen.dp_112).toInt()
      holder.firstItem.apply {
        val params = layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = height
        layoutParams = params
      }
      // A header tap never touches selection.
      holder.firstItem.setOnClickListener {
        cameraOpenListener.onOpenCamera()
      }
    } else if (holder is OtherItemViewHolder) {
      // position 0 is the camera header, so items are shifted by one
      val item = list[position - 1]
      // A recycled cell is first reset to the unchecked look, with the image hidden, the card full
      // size and the overlay and spacer gone, before this item's checked state is applied.
      holder.ivGrid.setInvisible()
      height = holder.itemView.context.resources.getDimension(R.dimen.dp_112).toInt()
      holder.cvOtherItem.apply {
        val params = layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = height
        layoutParams = params
      }
      holder.clChecked.setGone()
      holder.vwSpace.setGone()
      // A checked item gets the 95dp checked look back; checkedCount already includes it.
      if (item.checked) {
        val size: Int = dpToPx(mContext, 95f).toInt()
        holder.cvOtherItem.apply {
          val params = layoutParams
          params.width = size
          params.height = size
          layoutParams = params
        }
        holder.clChecked.setVisible()
        holder.vwSpace.setVisible()
      }
      Glide.with(holder.itemView.context)
          .load(item.location)
          .apply(RequestOptions().placeholder(R.color.image_placeholder))
          .listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
              e: GlideException?,
              model: Any?,
              target: Target<Drawable?>?,
              isFirstResource: Boolean
            ): Boolean {
              // Returning false leaves failure handling to Glide. Nothing here makes ivGrid
              // visible, so a failed image stays hidden.
              return false
            }

            override fun onResourceReady(
              resource: Drawable?,
              model: Any,
              target: Target<Drawable?>?,
              dataSource: DataSource,
              isFirstResource: Boolean
            ): Boolean {
              // Only a successful load reveals the image. Returning false lets Glide still put the
              // drawable into ivGrid.
              holder.ivGrid.setVisible()
              return false
            }
          })
          .into(holder.ivGrid)

      // The position used here is captured at bind time. With any item checked, a tap toggles this
      // item; otherwise it asks for a preview of list index position - 1. Either way the count is
      // reported afterwards.
      holder.cvOtherItem.setOnClickListener {
        if (checkedCount > 0) {
          if (list[position - 1].checked) {
            //uncheck
            list[position - 1].checked = false
            checkedCount--
            //set height and width of card
            val height: Int = holder.itemView.context.resources.getDimension(R.dimen.dp_112).toInt()
            val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
            val params = holder.cvOtherItem.layoutParams
            params.width = width
            params.height = height
            holder.cvOtherItem.layoutParams = params
            holder.clChecked.setGone()
            holder.vwSpace.setGone()
          } else {
            //check
            list[position - 1].checked = true
            checkItem(holder)
          }
        } else {
          showPreviewListener.onShowPreview(position - 1)
        }
        selectionListener.onItemSelected(checkedCount)
      }

      // Only works when nothing is checked. It then checks this item, so the count goes from 0 to
      // 1, and returns true to consume the event. Otherwise it returns false and the long click is
      // not consumed.
      holder.cvOtherItem.setOnLongClickListener {
        if (checkedCount == 0) {
          checkItem(holder)
          list[position - 1].checked = true
          selectionListener.onItemSelected(checkedCount)
          return@setOnLongClickListener true
        }
        return@setOnLongClickListener false
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == ITEM_VIEW_TYPE_HEADER) {
      val view = parent.inflateLayout(R.layout.header_grid, false)
      HeaderViewHolder(view)
    } else {
      val view = parent.inflateLayout(R.layout.cell_grid, false)
      OtherItemViewHolder(view)
    }
  }

  override fun getItemCount(): Int {
    // One extra row for the camera header, so an empty list still shows the header: size 0 gives a
    // count of 1.
    return list.size + 1
  }

  inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val firstItem: CardView = view.findViewById(R.id.cvFirstItem)
  }

  /**
   * Views of one image cell: the picture, the card that is resized and clicked, and the overlay
   * and spacer shown only while checked.
   */
  inner class OtherItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ivGrid: ImageView = view.findViewById(R.id.ivGrid)
    val cvOtherItem: CardView = view.findViewById(R.id.cvOtherItem)
    val clChecked: View = view.findViewById(R.id.clChecked)
    val vwSpace: View = view.findViewById(R.id.vwSpace)
  }
}

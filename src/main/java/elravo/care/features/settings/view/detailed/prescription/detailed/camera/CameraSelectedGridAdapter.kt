/*
 * Shows the same checkable image grid without a camera header, so each adapter position is the
 * index into the caller's list. A long click while nothing is checked starts selection. After
 * that, taps toggle items, and when nothing is checked a tap asks showPreviewListener for a
 * preview. Each item's checked flag and the shared checkedCount must agree. Every change goes to
 * selectionListener, and deleteSelected and clearSelection change the list in place before
 * rebinding every row.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.camera

import android.content.Context
import android.graphics.drawable.Drawable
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

class CameraSelectedGridAdapter(
  private val mContext: Context,
  private val list: ArrayList<FileItem>,
  private val cameraOpenListener: OpenCameraListener,
  private val selectionListener: ItemSelectedListener,
  private val deleteSeletedListener: OnDeleteSeletedListener,
  private val showPreviewListener: showPreviewListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * View type codes, but getItemViewType is not overridden and onCreateViewHolder ignores
   * viewType, so neither value is used.
   */
  private val ITEM_VIEW_TYPE_HEADER = 1
  private val ITEM_VIEW_TYPE_ITEM = 2
  /**
   * Number of checked items. It is shared by the click handlers, deleteSelected and
   * clearSelection.
   */
  private var checkedCount = 0

  /**
   * Switches one card to the checked 95dp square with the overlay and spacer shown, and increments
   * checkedCount. Callers set item.checked themselves.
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
   * Collects the checked items before removing any, so the list is not changed while it is being
   * iterated, and lowers the count once per removed item. Files that exist on disk are deleted
   * first. Then the list shrinks, the count is reported, all rows rebind and the delete listener
   * runs.
   */
  fun deleteSelected() {
    val removeList = ArrayList<FileItem>()
    for (item in list) {
      if (item.checked) {
        removeList.add(item)
        checkedCount--
      }
    }
    for (item in removeList) {
      if (File(item.location).exists()) {
        File(item.location).delete()
      }
    }
    list.removeAll(removeList)
    selectionListener.onItemSelected(checkedCount)
    notifyDataSetChanged()
    deleteSeletedListener.onDeleteSelected()
  }

  /**
   * Unchecks every item, zeroes the count and rebinds all rows without calling selectionListener.
   */
  fun clearSelection() {
    for (item in list) {
      item.checked = false
    }
    checkedCount = 0
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val height: Int

    if (holder is OtherItemViewHolder) {
      val item = list[position]
      // A recycled cell is reset to the unchecked look, hidden image and a full-width card 112dp
      // high, before the checked state is applied.
      holder.ivGrid.setInvisible()
      height = dpToPx(mContext, 112f).toInt()
      holder.cvOtherItem.apply {
        val params = layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = height
        layoutParams = params
      }
      holder.clChecked.setGone()
      holder.vwSpace.setGone()
      // checkItem always increments the count, so the count is lowered first. Rebinding an item
      // that is already counted leaves the total unchanged, for example 2 stays 2.
      if (item.checked) {
        checkedCount--
        checkItem(holder)
      }
      Glide.with(holder.itemView.context)
          .load(item.location)
          .apply(RequestOptions().placeholder(R.color.image_placeholder))
          .listener(object : RequestListener<Drawable?> {
            // Returning false leaves failure handling to Glide, and the image stays hidden.
            override fun onLoadFailed(
              e: GlideException?,
              model: Any?,
              target: Target<Drawable?>?,
              isFirstResource: Boolean
            ): Boolean {
              return false
            }

            // Only a successful load makes ivGrid visible. Returning false lets Glide still set
            // the drawable.
            override fun onResourceReady(
              resource: Drawable?,
              model: Any,
              target: Target<Drawable?>?,
              dataSource: DataSource,
              isFirstResource: Boolean
            ): Boolean {
              holder.ivGrid.setVisible()
              return false
            }
          })
          .into(holder.ivGrid)

      // The position here is captured at bind time and is the list index itself. With any item
      // checked, a tap toggles that item; otherwise it requests a preview. The count is reported
      // in both cases.
      holder.cvOtherItem.setOnClickListener {
        if (checkedCount > 0) {
          if (list[position].checked) {
            //uncheck
            list[position].checked = false
            checkedCount--
            //set height and width of card
            val uncheckedHeight: Int = dpToPx(mContext, 112f).toInt()
            val uncheckedWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
            val params = holder.cvOtherItem.layoutParams
            params.width = uncheckedWidth
            params.height = uncheckedHeight
            holder.cvOtherItem.layoutParams = params
            holder.clChecked.setGone()
            holder.vwSpace.setGone()
          } else {
            //check
            list[position].checked = true
            checkItem(holder)
          }
        } else {
          showPreviewListener.onShowPreview(position)
        }
        selectionListener.onItemSelected(checkedCount)
      }

      // Starts selection only when nothing is checked, taking the count from 0 to 1 and consuming
      // the event. Otherwise it returns false.
      holder.cvOtherItem.setOnLongClickListener {
        if (checkedCount == 0) {
          checkItem(holder)
          list[position].checked = true
          selectionListener.onItemSelected(checkedCount)
          return@setOnLongClickListener true
        }
        return@setOnLongClickListener false
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // There is a single view type, so every row inflates cell_grid.
    val view = parent.inflateLayout(R.layout.cell_grid, false)
    return OtherItemViewHolder(view)
  }

  override fun getItemCount(): Int {
    // There is no header row, so an empty list gives zero rows.
    return list.size
  }

  inner class OtherItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ivGrid: ImageView = view.findViewById(R.id.ivGrid)
    val cvOtherItem: CardView = view.findViewById(R.id.cvOtherItem)
    val clChecked: ConstraintLayout = view.findViewById(R.id.clChecked)
    val vwSpace: View = view.findViewById(R.id.vwSpace)
  }
}

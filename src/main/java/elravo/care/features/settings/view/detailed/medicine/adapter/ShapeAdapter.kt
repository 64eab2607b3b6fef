/*
 * Shows a list of shape images where at most one shape is meant to be highlighted. The index of
 * the checked shape is held in checkedItemPosition, and a negative value shows every shape at full
 * opacity. Once a shape is checked, checked shapes are drawn opaque and all others at 0.3 alpha. A
 * click that changes the choice moves the checked flag, updates the index, reports the position to
 * the listener and redraws all rows.
 */
package elravo.care.features.settings.view.detailed.medicine.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R
import elravo.care.features.settings.view.detailed.medicine.data.ShapeOption
import elravo.care.features.settings.view.detailed.medicine.listener.OnClickShapeListener
import elravo.care.utils.inflateLayout

class ShapeAdapter(
    val shapeList: ArrayList<ShapeOption>,
    val shapeListener: OnClickShapeListener?,
    var checkedItemPosition: Int,
    @setparam:SuppressLint("SupportAnnotationUsage") var theme: Resources.Theme
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShapeViewHolder).apply {
            val shapeResponse = shapeList[position]

            // Binding can only set the flag, never clear it; clearing happens in onClick.
            if (checkedItemPosition == position) {
                shapeResponse.checked = true
            }
            val shapeDrawable = ResourcesCompat.getDrawable(
                holder.itemView.context.resources,
                shapeResponse.shapeId, theme
            )

            ivShape.setImageDrawable(shapeDrawable)

            // With no selection (negative index) nothing is dimmed.
            if (checkedItemPosition >= 0) {
                if (shapeResponse.checked) {
                    ivShape.alpha = 1f
                } else {
                    ivShape.alpha = 0.3f
                }
            } else {
                ivShape.alpha = 1f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShapeViewHolder(parent.inflateLayout(R.layout.draw_medicine_shapes, false))
    }

    override fun getItemCount(): Int {
        return shapeList.size
    }

    inner class ShapeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        val ivShape: ImageView = itemView.findViewById(R.id.ivShape)

        override fun onClick(view: View?) {
            // Only acts when checkedItemPosition differs from the tapped shape's id.
            if (checkedItemPosition != shapeList[bindingAdapterPosition].id) {
                shapeList[bindingAdapterPosition].checked = true
                // Clears the previous shape only when one was checked, because a negative index
                // would fail to look up.
                if (checkedItemPosition >= 0) shapeList[checkedItemPosition].checked = false
                checkedItemPosition = bindingAdapterPosition
                if (shapeListener != null) shapeListener.onShapeSelected(bindingAdapterPosition)
                // Rebinds every row, because both the old and the new shape change opacity.
                notifyDataSetChanged()
            }
        }
    }
}
